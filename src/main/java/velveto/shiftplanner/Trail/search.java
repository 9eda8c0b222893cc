/*
 * Walks a directory tree, collects the files whose names match a search phrase and hands the list
 * to a caller. _search and _search2 first store the phrase and the exact and case flags in fields,
 * then call _find, which reads those fields at every recursive level. _search delivers the list at
 * once to Search_Results in the module given to _initialize, while _search2 queues it for a named
 * module and sub. A phrase containing '*' requires every part to appear in the name; otherwise '|'
 * separates alternatives matched either exactly or as substrings, and an empty phrase lists
 * everything.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class search extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.search");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.search", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
        public Common __c = null;
        public Object _mymodule = null;
        /**
         * Stored already lowercased when _iscase is false, so _find can compare it against
         * lowercased file names.
         */
        public String _phrase = "";
        /**
         * Consulted only in the '|' branch of _find; phrases containing '*' always match their
         * parts as substrings.
         */
        public boolean _isexact = false;
        public boolean _iscase = false;
        public main _main = null;
        public global _global = null;
        public widgetservice _widgetservice = null;
        public widgetservice1 _widgetservice1 = null;
        public omain _omain = null;
        public oupdatelog _oupdatelog = null;
        public uusers _uusers = null;
        public ointerval _ointerval = null;
        public ocolor _ocolor = null;
        public mnuschichten _mnuschichten = null;
        public xtagesansicht _xtagesansicht = null;
        public oresults _oresults = null;
        public wweckeroverview _wweckeroverview = null;
        public wweckersettings _wweckersettings = null;
        public wweckervorlage _wweckervorlage = null;
        public uusersetting _uusersetting = null;
        public xnumberdialog _xnumberdialog = null;
        public owizard _owizard = null;
        public odayedit _odayedit = null;
        public odayrulesoverview _odayrulesoverview = null;
        public oschichtedit _oschichtedit = null;
        public ofinanzeinstellungen _ofinanzeinstellungen = null;
        public oxtrasetting _oxtrasetting = null;
        public oschichtzuschlag _oschichtzuschlag = null;
        public oxtraschichtedit _oxtraschichtedit = null;
        public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
        public ospesen _ospesen = null;
        public ospesenvorlage _ospesenvorlage = null;
        public ourlaubstage _ourlaubstage = null;
        public ouberstunden _ouberstunden = null;
        public ozeitkonto _ozeitkonto = null;
        public ospeziellesachen _ospeziellesachen = null;
        public wringtoneoverview _wringtoneoverview = null;
        public wringtoneedit _wringtoneedit = null;
        public osupport _osupport = null;
        public xbackup _xbackup = null;
        public ofeiertageedit _ofeiertageedit = null;
        public ofeiertage _ofeiertage = null;
        public dateutils _dateutils = null;
        public oxubersicht _oxubersicht = null;
        public xtermin _xtermin = null;
        public omusicchoose _omusicchoose = null;
        public modwidget _modwidget = null;
        public mnumain _mnumain = null;
        public moverview _moverview = null;
        public wscreenwecker _wscreenwecker = null;
        public svcwecker _svcwecker = null;
        public oxinfo _oxinfo = null;
        public pubersicht _pubersicht = null;
        public pbuchungubersicht _pbuchungubersicht = null;
        public xhelp _xhelp = null;
        public odayrulesedit _odayrulesedit = null;
        public tmpactivity _tmpactivity = null;
        public modchooseschicht _modchooseschicht = null;
        public osonderzahlungen _osonderzahlungen = null;
        public prubrikoverview _prubrikoverview = null;
        public prubrikedit _prubrikedit = null;
        public pbuchungverwalten _pbuchungverwalten = null;
        public pmulti _pmulti = null;
        public poptions _poptions = null;
        public okumulative _okumulative = null;
        public modnotizen _modnotizen = null;
        public uihelper _uihelper = null;
        public emusic _emusic = null;
public String  _class_globals() throws Exception{
_mymodule = new Object();
_phrase = "";
_isexact = false;
_iscase = false;
return "";
}
public List  _find(String _path) throws Exception{
List _lst = null;
List _files = null;
int _i = 0;
String _file_name = "";
List _lst2 = null;
int _i2 = 0;
String _searchfor = "";
String[] _regex = null;
List _found = null;
String _phras = "";
_lst = new List();
_files = new List();
_lst.Initialize();
_files = __c.File.ListFiles(_path);
// When ListFiles returns an uninitialized list, the empty result is returned.
if (_files.IsInitialized()) { 
{
final int step4 = 1;
final int limit4 = (int) (_files.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_file_name = BA.ObjectToString(_files.Get(_i));
// keep the UI responsive
__c.DoEvents();
if (__c.File.IsDirectory(_path,_file_name)) { 
// recurse into the subdirectory
_lst2 = new List();
// Subdirectory results are already full paths, and they are appended after the entries found
// earlier in this folder.
_lst2 = _find(_path+"/"+_file_name);
if (_lst2.getSize()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_lst2.getSize()-1);
for (_i2 = (int) (0); (step11 > 0 && _i2 <= limit11) || (step11 < 0 && _i2 >= limit11); _i2 = ((int)(0 + _i2 + step11))) {
_lst.Add(_lst2.Get(_i2));
 }
};
 };
__c.DoEvents();
 }else if ((_phrase).equals("")) { 
// With an empty phrase, only the bare file name is added, without its folder, unlike in the other
// branches.
_lst.Add((Object)(_file_name));
 }else if (_phrase.indexOf("*")>-1) { 
// skip database journal files
if (_file_name.indexOf("-journal")<=-1) { 
_searchfor = _phrase;
// Example: the phrase shift*plan splits into shift and plan, and myplanshift.db matches because
// each part only has to occur somewhere in the name, in any order.
_regex = __c.Regex.Split("\\*",_searchfor);
_found = new List();
_found.Initialize();
final String[] group19 = _regex;
final int groupLen19 = group19.length;
for (int index19 = 0;index19 < groupLen19 ;index19++ ){
_phras = group19[index19];
// Without case sensitivity, the name is lowercased to meet the already lowercased phrase.
if ((_iscase ? _file_name : _file_name.toLowerCase()).indexOf(_phras)>-1) { 
_found.Add((Object)(__c.True));
 }else {
_found.Add((Object)(__c.False));
 };
 }
;
// every part of the phrase must occur in the file name
if (_found.IndexOf((Object)(__c.False))==-1) { 
_lst.Add((Object)(_path+"/"+_file_name));
 };
_found.setObject((java.util.List)(__c.Null));
 };
 }else {
// '|' separates alternative phrases
_regex = __c.Regex.Split("\\|",_phrase);
__c.DoEvents();
final String[] group37 = _regex;
final int groupLen37 = group37.length;
// Each alternative is tested on its own and adds the path by itself, so a name matching two
// alternatives appears twice; for example, ab.txt with a|b in substring mode.
for (int index37 = 0;index37 < groupLen37 ;index37++ ){
_phras = group37[index37];
if (_isexact) { 
if (_iscase) { 
if ((_file_name).equals(BA.ObjectToString(_phras))) { 
_lst.Add((Object)(_path+"/"+_file_name));
 };
 }else {
// equalsIgnoreCase lets the lowercased phrase match names of any case in exact mode.
if (_file_name.equalsIgnoreCase(BA.ObjectToString(_phras))) { 
_lst.Add((Object)(_path+"/"+_file_name));
 };
 };
 }else if (_iscase) { 
if (_file_name.contains(BA.ObjectToString(_phras))) { 
_lst.Add((Object)(_path+"/"+_file_name));
 };
 }else {
// Only the file name is lowered here; this relies on _search having already lowered the phrase.
if (_file_name.toLowerCase().contains(BA.ObjectToString(_phras))) { 
_lst.Add((Object)(_path+"/"+_file_name));
 };
 };
 }
;
 };
 }
};
return _lst;
 }else {
return _lst;
 }
}
public String  _initialize(BA _ba,Object _object) throws Exception{
// innerInitialize raises class_globals, which resets _mymodule, so the module must be stored after
// this call.
innerInitialize(_ba);
_mymodule = _object;
return "";
}
public String  _search(String _path,String _phrase1,boolean _isexact1,boolean _iscase1) throws Exception{
_isexact = _isexact1;
_iscase = _iscase1;
if (_iscase) { 
_phrase = _phrase1;
 }else {
_phrase = _phrase1.toLowerCase();
 };
// The whole tree is searched on the calling thread before Search_Results is called; the DoEvents
// calls inside _find only let queued messages run in the meantime.
__c.CallSubNew2(getActivityBA(),_mymodule,"Search_Results",(Object)(_find(_path)));
return "";
}
public String  _search2(String _path,String _phrase,boolean _isexact1,boolean _iscase1,String _module,String _subname) throws Exception{
List _lst = null;
_isexact = _isexact1;
_iscase = _iscase1;
if (_iscase) { 
this._phrase = _phrase;
 }else {
this._phrase = _phrase.toLowerCase();
 };
_lst = new List();
_lst = _find(_path);
// CallSubDelayed2 queues the call to the named module and sub instead of running it immediately.
__c.CallSubDelayed2(getActivityBA(),_module,_subname,(Object)(_lst));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, leaving the call to the runtime's own
// sub lookup.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
