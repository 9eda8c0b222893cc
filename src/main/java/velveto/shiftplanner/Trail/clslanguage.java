/*
 * Serves localized UI texts from the spreadsheet asset language.xls, where column 0 names the
 * activity, column 1 holds the text key and the later columns hold translations. Initialization
 * picks the language from the stored app settings, falling back to the device locale, and sets the
 * language id, the German flag and the 24-hour flag. It then indexes the first row of each
 * activity name. Text lookups keep the rows of the most recently requested activity in two
 * parallel lists and reload them only when a different activity is asked for. _initialize must run
 * before _gettext, because it sets the column used for translations.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import jxl.Sheet;

public class clslanguage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; it is filled from the class's methods on the first
     * initialization only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // A BA is created only once per instance, so later calls skip straight to raising
            // class_globals.
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clslanguage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                // In shell mode only CREATE is raised, and the method returns before
                // class_globals.
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clslanguage", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _language = "";
/**
 * Also fixes the translation column as _langid+1: German reads column 2 and all other languages
 * read column 3.
 */
public int _langid = 0;
public anywheresoftware.b4a.objects.collections.List _lstidnames = null;
public anywheresoftware.b4a.objects.collections.List _lstid = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _rexc = null;
/**
 * Kept open between _loaddata calls; it is opened lazily on first use.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _rtable = null;
public boolean _lang_de = false;
public anywheresoftware.b4a.objects.collections.List _lstindentification = null;
public anywheresoftware.b4a.objects.collections.List _lstresult = null;
/**
 * Activity whose rows are currently cached; an empty string means nothing has been loaded yet.
 */
public String _oldact = "";
public boolean _is24format = false;
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.widgetservice _widgetservice = null;
public velveto.shiftplanner.Trail.widgetservice1 _widgetservice1 = null;
public velveto.shiftplanner.Trail.omain _omain = null;
public velveto.shiftplanner.Trail.oupdatelog _oupdatelog = null;
public velveto.shiftplanner.Trail.uusers _uusers = null;
public velveto.shiftplanner.Trail.ointerval _ointerval = null;
public velveto.shiftplanner.Trail.ocolor _ocolor = null;
public velveto.shiftplanner.Trail.mnuschichten _mnuschichten = null;
public velveto.shiftplanner.Trail.xtagesansicht _xtagesansicht = null;
public velveto.shiftplanner.Trail.oresults _oresults = null;
public velveto.shiftplanner.Trail.wweckeroverview _wweckeroverview = null;
public velveto.shiftplanner.Trail.wweckersettings _wweckersettings = null;
public velveto.shiftplanner.Trail.wweckervorlage _wweckervorlage = null;
public velveto.shiftplanner.Trail.uusersetting _uusersetting = null;
public velveto.shiftplanner.Trail.xnumberdialog _xnumberdialog = null;
public velveto.shiftplanner.Trail.owizard _owizard = null;
public velveto.shiftplanner.Trail.odayedit _odayedit = null;
public velveto.shiftplanner.Trail.odayrulesoverview _odayrulesoverview = null;
public velveto.shiftplanner.Trail.oschichtedit _oschichtedit = null;
public velveto.shiftplanner.Trail.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.shiftplanner.Trail.oxtrasetting _oxtrasetting = null;
public velveto.shiftplanner.Trail.oschichtzuschlag _oschichtzuschlag = null;
public velveto.shiftplanner.Trail.oxtraschichtedit _oxtraschichtedit = null;
public velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.shiftplanner.Trail.ospesen _ospesen = null;
public velveto.shiftplanner.Trail.ospesenvorlage _ospesenvorlage = null;
public velveto.shiftplanner.Trail.ourlaubstage _ourlaubstage = null;
public velveto.shiftplanner.Trail.ouberstunden _ouberstunden = null;
public velveto.shiftplanner.Trail.ozeitkonto _ozeitkonto = null;
public velveto.shiftplanner.Trail.ospeziellesachen _ospeziellesachen = null;
public velveto.shiftplanner.Trail.wringtoneoverview _wringtoneoverview = null;
public velveto.shiftplanner.Trail.wringtoneedit _wringtoneedit = null;
public velveto.shiftplanner.Trail.osupport _osupport = null;
public velveto.shiftplanner.Trail.xbackup _xbackup = null;
public velveto.shiftplanner.Trail.ofeiertageedit _ofeiertageedit = null;
public velveto.shiftplanner.Trail.ofeiertage _ofeiertage = null;
public velveto.shiftplanner.Trail.dateutils _dateutils = null;
public velveto.shiftplanner.Trail.oxubersicht _oxubersicht = null;
public velveto.shiftplanner.Trail.xtermin _xtermin = null;
public velveto.shiftplanner.Trail.omusicchoose _omusicchoose = null;
public velveto.shiftplanner.Trail.modwidget _modwidget = null;
public velveto.shiftplanner.Trail.mnumain _mnumain = null;
public velveto.shiftplanner.Trail.moverview _moverview = null;
public velveto.shiftplanner.Trail.wscreenwecker _wscreenwecker = null;
public velveto.shiftplanner.Trail.svcwecker _svcwecker = null;
public velveto.shiftplanner.Trail.oxinfo _oxinfo = null;
public velveto.shiftplanner.Trail.pubersicht _pubersicht = null;
public velveto.shiftplanner.Trail.pbuchungubersicht _pbuchungubersicht = null;
public velveto.shiftplanner.Trail.xhelp _xhelp = null;
public velveto.shiftplanner.Trail.odayrulesedit _odayrulesedit = null;
public velveto.shiftplanner.Trail.tmpactivity _tmpactivity = null;
public velveto.shiftplanner.Trail.modchooseschicht _modchooseschicht = null;
public velveto.shiftplanner.Trail.osonderzahlungen _osonderzahlungen = null;
public velveto.shiftplanner.Trail.prubrikoverview _prubrikoverview = null;
public velveto.shiftplanner.Trail.prubrikedit _prubrikedit = null;
public velveto.shiftplanner.Trail.pbuchungverwalten _pbuchungverwalten = null;
public velveto.shiftplanner.Trail.pmulti _pmulti = null;
public velveto.shiftplanner.Trail.poptions _poptions = null;
public velveto.shiftplanner.Trail.okumulative _okumulative = null;
public velveto.shiftplanner.Trail.modnotizen _modnotizen = null;
public velveto.shiftplanner.Trail.uihelper _uihelper = null;
public velveto.shiftplanner.Trail.emusic _emusic = null;
public String  _class_globals() throws Exception{
// "de" or "int" (international)
_language = "de";
// German=1, other languages=2
_langid = (int) (1);
_lstidnames = new anywheresoftware.b4a.objects.collections.List();
_lstid = new anywheresoftware.b4a.objects.collections.List();
_rexc = new anywheresoftware.b4a.objects.WorkbookWrapper();
_rtable = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_lang_de = __c.False;
_lstindentification = new anywheresoftware.b4a.objects.collections.List();
_lstresult = new anywheresoftware.b4a.objects.collections.List();
_oldact = "";
_is24format = __c.False;
return "";
}
/**
 * Runs its body at most once, because _lstid stays initialized after the first pass.
 */
public String  _fillids() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper _refc = null;
// This local shadows the field, so the workbook opened here never replaces the sheet that
// _loaddata reuses.
anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _rtable = null;
int _i = 0;
if (_lstid.IsInitialized()) { 
return "";};
_refc = new anywheresoftware.b4a.objects.WorkbookWrapper();
_rtable = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_lstid.Initialize();
_lstidnames.Initialize();
_refc.Initialize(__c.File.getDirAssets(),"language.xls");
_rtable = _refc.GetSheet((int) (0));
// Remember the first row of every distinct name in column 0
{
final int step5 = 1;
final int limit5 = (int) (_rtable.getRowsCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
final String _idx = _rtable.GetCellValue((int) (0),_i);
// IndexOf is a linear scan, so the whole pass is quadratic in rows. Example: names a, a, b in rows
// 0–2 give _lstidnames [a, b] and _lstid [0, 2].
if (_lstidnames.IndexOf((Object)(_idx))==-1) { 
_lstidnames.Add((Object)(_idx));
_lstid.Add((Object)(_i));
 };
 }
};
// Only strings and row numbers were copied into the lists, so the sheet can be dropped and the
// workbook closed.
_rtable.setObject((Sheet)(__c.Null));
_refc.Close();
return "";
}
/**
 * Calls Locale.getDefault().getLanguage() through reflection and returns a code such as "de".
 */
public String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_ref.RunStaticMethod("java.util.Locale","getDefault",(Object[])(__c.Null),(String[])(__c.Null)));
return BA.ObjectToString(_ref.RunMethod("getLanguage"));
}
/**
 * Returns "notext" when the key is absent for the activity and "notranslation" when its cell is
 * empty; otherwise it returns the cell text.
 */
public String  _gettext(String _act,String _identification) throws Exception{
int _iid = 0;
String _result = "";
// Reload the texts only when the activity changed
if (_oldact.equals(_act)==__c.False) { 
_loaddata(_act);
 };
_iid = _lstindentification.IndexOf((Object)(_identification));
if (_iid==-1) { 
return "notext";
 }else {
_result = BA.ObjectToString(_lstresult.Get(_iid));
if ((_result).equals("")) { 
return "notranslation";};
return _result;
 }
}
/**
 * The locale is read first, so it can serve as the fallback when no language has been stored in
 * the settings.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
velveto.shiftplanner.Trail.clssql._struappsettings _appsettings = null;
_language = _getdefaultlanguage();
// The settings database helper is initialized on demand before its settings are read.
if (_global._mysql.IsInitialized()==__c.False) { 
_global._mysql._initialize(ba);};
_appsettings = _global._mysql._getappsettings();
// No language stored yet: derive it from the device locale
if (_appsettings.Language==0) { 
if ((_language).equals("de")) { 
_appsettings.Language = (int) (1);}
else {
_appsettings.Language = (int) (2);};
// The shift-alarm-only mode forces German, but only when no language had been stored.
if (_global._shiftalarm_only) { 
_appsettings.Language = (int) (1);};
 };
// A stored value other than 1 or 2 leaves the locale code in place; the switch then maps anything
// but "de" to language id 2. Example: with stored value 0 and locale "fr", Language becomes 2, so
// "int" is used and _langid is 2.
if (_appsettings.Language==1) { 
_language = "de";};
if (_appsettings.Language==2) { 
_language = "int";};
switch (BA.switchObjectToInt(_language,"de")) {
case 0: {
_langid = (int) (1);
_lang_de = __c.True;
_is24format = __c.True;
 break; }
default: {
_langid = (int) (2);
_lang_de = __c.False;
_is24format = __c.False;
 break; }
}
;
// The row index is built last, after the language has been settled.
_fillids();
return "";
}
// Loads the texts of one activity into memory
public String  _loaddata(String _act) throws Exception{
int _i = 0;
// The sheet is opened on the first load and reused for every later activity.
if (_rtable.IsInitialized()==__c.False) { 
_rexc.Initialize(__c.File.getDirAssets(),"language.xls");
_rtable = _rexc.GetSheet((int) (0));
 };
if (_lstindentification.IsInitialized()==__c.False) { 
_lstindentification.Initialize();};
if (_lstresult.IsInitialized() == __c.False) { 
_lstresult.Initialize();};
// Both lists are cleared together so that the same position links a key to its translation, for
// the current activity only.
_lstindentification.Clear();
_lstresult.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_rtable.getRowsCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_rtable.GetCellValue((int) (0),_i)).equals(_act)) { 
_lstindentification.Add((Object)(_rtable.GetCellValue((int) (1),_i)));
// With _langid 1 this reads column 2; empty cells are stored as "" and surface as "notranslation"
// in _gettext.
_lstresult.Add((Object)(_rtable.GetCellValue((int) (_langid+1),_i)));
 };
 }
};
// This is set after the rows are loaded, so _gettext reloads only when the activity name changes.
_oldact = _act;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name; no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
