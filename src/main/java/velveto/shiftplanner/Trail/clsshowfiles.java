/*
 * Lists the folders and .ogg/.mp3 files that a search under "mnt" finds, as tappable rows in a
 * host scroll view, and plays a chosen range of the selected file. _initialize binds the scroll
 * view and the callback target, and _show starts the search through the search object. The results
 * come back through callSub into _search_results, and _showpanels then builds one row per
 * subfolder and file of _nowroot from _lstpathes. Row and button clicks change _nowroot and
 * repaint, or load, play, pause and stop the media player. _timplay counts playback time against
 * _playto, and _raisechoose reports each started file to the host module. Panel ids and
 * play-button indexes are positions in _lstpanels and _lstplaybuttons, which every repaint
 * rebuilds, so any stored index is only valid until the next _showpanels.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsshowfiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so the first instance fills it by reflection and every later
     * instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance, so calling _initialize again only re-runs
        // the globals event below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsshowfiles");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode only the CREATE event is raised and the method returns without running
            // the class globals.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsshowfiles", ba);
                return;
            }
        }
        // Raising class_globals runs _class_globals, which must happen before _initialize reads
        // _mplay or the labels.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When set, the next _startplay keeps _playfrom and _playposition instead of zeroing them, and
 * then clears this flag.
 */
public boolean _dont_reset = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public velveto.shiftplanner.Trail.search _mysearch = null;
public anywheresoftware.b4a.objects.Timer _timsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsuche = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactpath = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplay = null;
public anywheresoftware.b4a.objects.Timer _timplay = null;
public String _text_suche = "";
public String _text_keine_gefunden = "";
public String _text_first_field = "";
public int _color_font = 0;
public int _color_line = 0;
public int _font_size_search = 0;
public int _font_size_act_path = 0;
public String _path_pic_folder = "";
public String _path_pic_folder_up = "";
public String _path_pic_play = "";
public String _path_pic_stop = "";
public String _mymodname = "";
public String _myeventname = "";
/**
 * Full file paths delivered by the search, each ending in a file name, for example "mnt/a/x.mp3".
 */
public anywheresoftware.b4a.objects.collections.List _lstpathes = null;
/**
 * Next panel id to hand out, which is also the index the next panel gets in _lstpanels.
 */
public int _panids = 0;
/**
 * Y position where the next row is placed inside the scroll panel, advanced by each painted row.
 */
public int _mytop = 0;
public int _panheight = 0;
/**
 * Index in _lstpanels of the highlighted row.
 */
public int _actitem = 0;
public anywheresoftware.b4a.objects.collections.List _lstplaybuttons = null;
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
public String _nowroot = "";
/**
 * Index in _lstplaybuttons of the loaded file, or -1 when none is selected.
 */
public int _playitem = 0;
public long _playfrom = 0L;
public long _playto = 0L;
/**
 * Estimated playback position in milliseconds, advanced by the play timer rather than read from
 * the player.
 */
public long _playposition = 0L;
public boolean _playpause = false;
public String _actfilename = "";
/**
 * True after _stopplay, so the next tap on the same file row replays the range through
 * _playaftermove.
 */
public boolean _finishedafterplay = false;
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
public String  _add(Object _myview,int _myleft,int _mytop2,int _mywidth,int _myheight) throws Exception{
// Every row and label goes onto the scroll view's inner panel, not the scroll view itself.
_myscroll.getPanel().AddView((android.view.View)(_myview),_myleft,_mytop2,_mywidth,_myheight);
return "";
}
public String  _butfolder_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// the folder button's tag holds the folder name
_nowroot = _nowroot+"/"+BA.ObjectToString(_but.getTag());
_showpanels();
return "";
}
public String  _butmedia_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
String[] _parts;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// tag: panel id|play button index|file name
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_but.getTag()));
// A button tap starts its file only when nothing is playing; while any file plays, any play button
// stops the current one.
if (_playitem==-1 || _mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
// Clearing _playitem first makes _startplay take its start branch even if this is the same item.
_playitem = (int) (-1);
_colorpanel((int)(Double.parseDouble(_parts[(int) (0)])));
_startplay(_parts[(int) (2)],(int)(Double.parseDouble(_parts[(int) (1)])));
 }else {
_stopplay();
 };
return "";
}
public String  _butup_click() throws Exception{
// Cuts off the last path segment, for example "mnt/a/b" becomes "mnt/a"; the root "mnt" gets no up
// row, so this is not reached there through that row.
_nowroot = _nowroot.substring((int) (0),_nowroot.lastIndexOf("/"));
_showpanels();
return "";
}
public String  _class_globals() throws Exception{
_dont_reset = false;
_myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mysearch = new velveto.shiftplanner.Trail.search();
_mysearch._initialize(ba,this);
_timsearch = new anywheresoftware.b4a.objects.Timer();
_lblsuche = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsuche.Initialize(ba,"");
_lblactpath = new anywheresoftware.b4a.objects.LabelWrapper();
_lblactpath.Initialize(ba,"");
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_mplay = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_timplay = new anywheresoftware.b4a.objects.Timer();
// Ticks once per second, which matches the 1000 ms step added in _timplay_tick.
_timplay.Initialize(ba,"timPlay",(long) (1000));
_text_suche = "";
_text_keine_gefunden = "";
_text_first_field = ". . .";
_color_font = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_line = anywheresoftware.b4a.keywords.Common.Colors.White;
_font_size_search = (int) (15);
_font_size_act_path = (int) (12);
_path_pic_folder = "folder.png";
_path_pic_folder_up = "folderup.png";
_path_pic_play = "playerstart.png";
_path_pic_stop = "playerstop.png";
_mymodname = "";
_myeventname = "";
_lstpathes = new anywheresoftware.b4a.objects.collections.List();
_lstpathes.Initialize();
_panids = 0;
_mytop = 0;
// default height of one entry panel
_panheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba);
_actitem = 0;
_lstplaybuttons = new anywheresoftware.b4a.objects.collections.List();
_lstplaybuttons.Initialize();
_lstpanels = new anywheresoftware.b4a.objects.collections.List();
_lstpanels.Initialize();
// The search also starts from "mnt", so every path in _lstpathes begins with this root.
_nowroot = "mnt";
_playitem = (int) (-1);
_playfrom = 0L;
_playto = 0L;
_playposition = 0L;
_playpause = false;
_actfilename = "";
_finishedafterplay = false;
return "";
}
public String  _colorpanel(int _itm) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _actpan = null;
_actpan = new anywheresoftware.b4a.objects.PanelWrapper();
// Clears the highlight on the previous row before highlighting the new one; _lstpanels must hold
// both indexes.
_actpan.setObject((android.view.ViewGroup)(_lstpanels.Get(_actitem)));
_actpan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_actpan.setObject((android.view.ViewGroup)(_lstpanels.Get(_itm)));
_actpan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Lets the UI redraw the highlight before the caller goes on to load or play a file.
anywheresoftware.b4a.keywords.Common.DoEvents();
_actitem = _itm;
return "";
}
public String  _endplay() throws Exception{
_mplay.Stop();
return "";
}
public String  _getfilename() throws Exception{
return _actfilename;
}
public String  _getfolderpath() throws Exception{
return _nowroot;
}
public String  _getpath(String _root) throws Exception{
// Keeps everything up to and including the last "/", for example "mnt/a/x.mp3" gives "mnt/a/"; a
// path without "/" gives "".
_root = _root.substring((int) (0),_root.lastIndexOf("/")+1);
return _root;
}
public long  _getplayfromposition() throws Exception{
return _playfrom;
}
public long  _getplaytoposition() throws Exception{
return _playto;
}
public int  _getreglerlinks() throws Exception{
return (int) (_playfrom);
}
public int  _getreglerrechts() throws Exception{
return (int) (_playto);
}
/**
 * Scans every found path, so it costs one pass over _lstpathes per listing, and drops duplicates.
 */
public anywheresoftware.b4a.objects.collections.List  _getsubfiles(String _pathtestlong) throws Exception{
anywheresoftware.b4a.objects.collections.List _out;
String _subfile;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
String _pathtest;
_out = new anywheresoftware.b4a.objects.collections.List();
_out.Initialize();
_pathtest = "";
group7 = _lstpathes;
index7 = 0;
groupLen7 = group7.getSize();
while (index7 < groupLen7) {
_pathtest = BA.ObjectToString(group7.Get(index7));
index7++;
// only files lying directly in this folder
if ((_getpath(_pathtest)).equals(_pathtestlong+"/")) { 
// For example "mnt/a/x.mp3" with folder "mnt/a" yields "x.mp3"; files in deeper folders fail the
// equality above.
_subfile = _pathtest.replace(_pathtestlong+"/","");
if (_out.IndexOf((Object)(_subfile))==-1) { 
_out.Add((Object)(_subfile));
 };
 };
 }
;
return _out;
}
/**
 * Walks the folder part of every found path and returns the distinct names of the folders directly
 * below the given one.
 */
public anywheresoftware.b4a.objects.collections.List  _getsubfolders(String _pathtestlong) throws Exception{
anywheresoftware.b4a.objects.collections.List _out;
String _subfolder;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
String _pathtest;
_out = new anywheresoftware.b4a.objects.collections.List();
_out.Initialize();
_pathtest = "";
group7 = _lstpathes;
index7 = 0;
groupLen7 = group7.getSize();
while (index7 < groupLen7) {
_pathtest = BA.ObjectToString(group7.Get(index7));
index7++;
_pathtest = _getpath(_pathtest);
// The trailing "/" keeps "mnt/ab/" from counting as a subfolder of "mnt/a".
if (_pathtest.startsWith(_pathtestlong+"/")) { 
_subfolder = _pathtest.replace(_pathtestlong+"/","");
// reduce the remaining path to its first folder name
if (_subfolder.indexOf("/")>-1) { 
// Example: folder "mnt", path "mnt/a/b/" leaves "a/b/", this step gives "a/b" and the next one
// gives "a".
_subfolder = _subfolder.substring((int) (0),_subfolder.lastIndexOf("/"));
 };
if (_subfolder.indexOf("/")>-1) { 
_subfolder = _subfolder.substring((int) (0),_subfolder.indexOf("/"));
 };
// A file lying directly in the folder leaves an empty name, which is skipped, as are names already
// collected.
if (_out.IndexOf((Object)(_subfolder))==-1 && (_subfolder).equals("") == false) { 
_out.Add((Object)(_subfolder));
 };
 };
 }
;
return _out;
}
/**
 * The module and event names are used later by _raisechoose to call back the host; the texts come
 * from the language class.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll2,String _modname,String _eventname) throws Exception{
innerInitialize(_ba);
velveto.shiftplanner.Trail.clslanguage _mylang = null;
_mylang = new velveto.shiftplanner.Trail.clslanguage();
_mylang._initialize(ba);
_text_suche = _mylang._gettext("Musicswitch","TEXT_SUCHE");
_text_keine_gefunden = _mylang._gettext("Musicswitch","TEXT_KEINE_GEFUNDEN");
_myscroll = _myscroll2;
_mymodname = _modname;
_myeventname = _eventname;
// Player events are raised with the MPlay prefix, so playback end reaches _mplay_complete.
_mplay.Initialize2(ba,"MPlay");
return "";
}
public String  _markfield(String _name2) throws Exception{
int _i;
anywheresoftware.b4a.objects.PanelWrapper _actpan = null;
String[] _parts;
{
final int step1 = 1;
final int limit1 = (int) (_lstpanels.getSize()-1);
_i = (int) (0) ;
// Linear search over the current rows, stopping at the first panel whose name part equals the
// given name.
for (;_i <= limit1 ;_i = _i + step1 ) {
_actpan = new anywheresoftware.b4a.objects.PanelWrapper();
_actpan.setObject((android.view.ViewGroup)(_lstpanels.Get(_i)));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_actpan.getTag()));
if ((_name2).equals(_parts[(int) (1)])) { 
// Index 2 is the panel id and index 3 the play button index, which file rows (f tags) carry.
_actitem = (int)(Double.parseDouble(_parts[(int) (2)]));
// keeps the start position on the next startplay
_dont_reset = anywheresoftware.b4a.keywords.Common.True;
// Marking the file as the current item makes a later tap on its row go down the same-item branch
// of _pantouch_click.
_playitem = (int)(Double.parseDouble(_parts[(int) (3)]));
_colorpanel(_actitem);
break;
 };
 }
};
return "";
}
public String  _mplay_complete() throws Exception{
// When the file ends on its own, the button icon and timer are reset the same way as a manual
// stop.
_stopplay();
return "";
}
public String  _paintinfosearch() throws Exception{
// Replaces any current listing with the animated search label only.
_myscroll.getPanel().RemoveAllViews();
_add(_lblsuche.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_lblsuche.setTextColor(_color_font);
_lblsuche.setTextSize((float) (_font_size_search));
// Starts with one dot; _timsearch_tick then cycles the dots.
_lblsuche.setText(_text_suche+".");
return "";
}
/**
 * Builds one row at _mytop for a folder, a file or the up entry, and registers it in _lstpanels so
 * its id matches its list index.
 */
public String  _paintpanel(String _name,boolean _folder) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.PanelWrapper _paninfo = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(ba,"panTouch");
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt.Initialize(ba,"");
// no "up" entry at the top folder
if ((_name).equals(_text_first_field) && (_lblactpath.getText()).equals("mnt")) { 
return "";
 };
// The row is placed at full width first; its height is corrected below once the label text is
// measured.
_add(_pan.getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panheight);
if ((_name).equals(_text_first_field)) { 
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butUp");
// The up row tag carries the placeholder name, which _pantouch_click checks to go one level up
// instead of down.
_pan.AddView((android.view.View)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_folder_up).getObject()));
// panel tag: F (folder)|name|panel id
_pan.setTag((Object)("F|"+_name+"|"+BA.NumberToString(_panids)));
 }else if(_folder) { 
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butFolder");
_pan.AddView((android.view.View)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba));
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_folder).getObject()));
_but.setTag((Object)(_name));
_pan.setTag((Object)("F|"+_name+"|"+BA.NumberToString(_panids)));
 }else {
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butMedia");
_pan.AddView((android.view.View)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba));
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
// Button tag for _butmedia_click; the current list size is the index this button gets in the Add
// below.
_but.setTag((Object)(BA.NumberToString(_panids)+"|"+BA.NumberToString(_lstplaybuttons.getSize())+"|"+_name));
// panel tag: f (file)|name|panel id|play button index
_pan.setTag((Object)("f|"+_name+"|"+BA.NumberToString(_panids)+"|"+BA.NumberToString(_lstplaybuttons.getSize())));
_lstplaybuttons.Add((Object)(_but.getObject()));
 };
_pan.AddView((android.view.View)(_lblt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lblt.setTextColor(_color_font);
_lblt.setTextSize((float) (_font_size_search));
_lblt.setText(_name);
// Long names wrap, so the label is sized to the measured text height.
_lblt.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblt.getObject()),_lblt.getText()));
// Adds 1% of the screen height as padding but never goes below _panheight; for example, on an 1000
// px high screen a 100 px label gives 110 and a 40 px label gives the minimum 80.
_pan.setHeight((int) (_lblt.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
if (_pan.getHeight()<_panheight) { 
_pan.setHeight(_panheight);
 };
// separator line at the bottom of the panel
_paninfo = new anywheresoftware.b4a.objects.PanelWrapper();
_paninfo.Initialize(ba,"");
// Placed at the final panel height minus one dip, so the line sits on the lower edge.
_pan.AddView((android.view.View)(_paninfo.getObject()),(int) (0),(int) (_pan.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_pan.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_paninfo.setColor(_color_line);
_lstpanels.Add((Object)(_pan.getObject()));
// The next row starts right under this one, whatever height it ended with.
_mytop = (int) (_mytop+_pan.getHeight());
_panids = (int) (_panids+1);
return "";
}
public String  _pantouch_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String[] _parts;
anywheresoftware.b4a.objects.ButtonWrapper _butmed = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pan.getTag()));
// The row is highlighted first, before any navigation or playback.
_colorpanel((int)(Double.parseDouble(_parts[(int) (2)])));
switch (BA.switchObjectToInt(_parts[(int) (0)],"F","f")) {
case 0: {
// The up row goes one level up, any other folder row one level down; both repaint the list and
// stop playback.
if ((_parts[(int) (1)]).equals(_text_first_field)) { 
_nowroot = _nowroot.substring((int) (0),_nowroot.lastIndexOf("/"));
_showpanels();
 }else {
_nowroot = _nowroot+"/"+_parts[(int) (1)];
_showpanels();
 };
 break; }
case 1: {
// A tap on a different file stops whatever is playing and loads the new one.
if (_playitem!=(double)(Double.parseDouble(_parts[(int) (3)]))) { 
if (_mplay.IsPlaying()) { 
_stopplay();
 };
_startplay(_parts[(int) (1)],(int)(Double.parseDouble(_parts[(int) (3)])));
 }else {
// After a stop the tap replays the stored range instead of toggling pause.
if (_finishedafterplay) { 
_playaftermove();
_finishedafterplay = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_playpause) { 
_playpause = anywheresoftware.b4a.keywords.Common.False;
// Resuming needs the timer again, because a tick during the pause found the player idle and
// disabled it.
_mplay.Play();
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_butmed = new anywheresoftware.b4a.objects.ButtonWrapper();
_butmed.setObject((android.widget.Button)(_lstplaybuttons.Get((int)(Double.parseDouble(_parts[(int) (3)])))));
_butmed.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
 }else {
_playpause = anywheresoftware.b4a.keywords.Common.True;
// The timer is not stopped here; its next tick sees the paused player and disables itself.
_mplay.Pause();
_butmed = new anywheresoftware.b4a.objects.ButtonWrapper();
_butmed.setObject((android.widget.Button)(_lstplaybuttons.Get((int)(Double.parseDouble(_parts[(int) (3)])))));
_butmed.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
 };
 };
 };
 break; }
}
;
return "";
}
public String  _playaftermove() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butmed = null;
// Does nothing when the file no longer exists in the current folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_nowroot,_actfilename)) { 
_mplay.Load(_nowroot,_actfilename);
// A zero end position means no range end was set yet, so the whole file up to its duration is
// used.
if (_playto==0) { 
_playto = _mplay.getDuration();
 };
// Both the player and the timer estimate start from _playfrom, so the tick count measures from
// there.
_mplay.setPosition((int) (_playfrom));
_playposition = _playfrom;
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mplay.Play();
_butmed = new anywheresoftware.b4a.objects.ButtonWrapper();
_butmed.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_butmed.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
 };
return "";
}
public String  _playtoplay(int _myposition) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butmed = null;
_mplay.Load(_nowroot,_actfilename);
// start 3 seconds before the end position
_playfrom = (long) (_myposition-3000);
_mplay.setPosition((int) (_playfrom));
_playposition = _playfrom;
_playto = (long) (_myposition);
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mplay.Play();
_butmed = new anywheresoftware.b4a.objects.ButtonWrapper();
_butmed.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_butmed.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
return "";
}
public String  _raisechoose() throws Exception{
int _myduration = 0;
// -1 tells the host that nothing was playing when the choice was reported.
_myduration = (int) (-1);
if (_mplay.IsPlaying()) { 
_myduration = _mplay.getDuration();
 };
// Delayed call, so the host sub named by the event name plus "_Click" runs after this one returns,
// with the duration as its argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodname,_myeventname+"_Click",(Object)(_myduration));
return "";
}
public boolean  _search_results(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
// Runs on the SEARCH_RESULTS callback and only stores the list; the rows are painted by
// _showpanels.
_lstpathes = _lst;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// In both branches the dot animation stops; an empty result leaves the not-found text visible and
// returns False.
if (_lstpathes.getSize()==0) { 
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblsuche.setText(_text_keine_gefunden);
return anywheresoftware.b4a.keywords.Common.False;
 }else {
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblsuche.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public String  _setfolderpicture(String _mypic) throws Exception{
_path_pic_folder = _mypic;
return "";
}
public String  _setfolderuppicture(String _mypic) throws Exception{
_path_pic_folder_up = _mypic;
return "";
}
public String  _setpath(String _path,String _file) throws Exception{
// Only an existing file changes the folder; otherwise the listing and selection stay as they are.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_file)) { 
_nowroot = _path;
_actfilename = _file;
// Repainting first is required, because _showpanels rebuilds the rows that _markfield then
// searches.
_showpanels();
_markfield(_file);
 };
return "";
}
public String  _setplayfromposition(long _myposition) throws Exception{
// Starts the loaded file if it is idle so the seek below takes effect on a running player.
if (_mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mplay.Play();
 };
_mplay.setPosition((int) (_myposition));
_playfrom = _myposition;
_playposition = _myposition;
// Keeps an end position that is already set; only an unset one falls back to the file duration.
if (_playto==0) { 
_playto = _mplay.getDuration();
 };
return "";
}
public String  _setplaytoposition(long _myposition) throws Exception{
_playtoplay((int) (_myposition));
return "";
}
public String  _setreglerlinks(int _linker) throws Exception{
// Only the start moves; the stored end position is kept and the range plays again from the new
// start.
_playfrom = _linker;
_playaftermove();
return "";
}
public String  _setreglerrechts(int _rechter) throws Exception{
// 3 seconds lead-in before the end position
_playfrom = (long) (_rechter-3000);
// For example, 90000 plays from 87000 to 90000, so the end can be checked by ear.
_playto = (long) (_rechter);
_playaftermove();
return "";
}
public String  _show() throws Exception{
// With no paths yet the search is started first; otherwise the stored results are listed again
// without a new search.
if (_lstpathes.getSize()==0) { 
if ((_startsearch()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
return "";
 };
 };
_showpanels();
return "";
}
public String  _showpanels() throws Exception{
anywheresoftware.b4a.objects.collections.List _folders = null;
String _folder = "";
anywheresoftware.b4a.objects.collections.List _files = null;
String _s = "";
// Both lists are rebuilt in the order the rows are painted below, so old ids and indexes become
// invalid here.
_lstpanels.Clear();
_lstplaybuttons.Clear();
// panel ids start again at 0 for each listing
_panids = (int) (0);
_actitem = (int) (0);
_myscroll.getPanel().RemoveAllViews();
_playitem = (int) (-1);
// Leaving a folder always stops playback, because the old play buttons are removed.
_mplay.Stop();
_add(_lblactpath.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblactpath.setText(_nowroot);
_lblactpath.setTextColor(_color_font);
_lblactpath.setTextSize((float) (_font_size_act_path));
_lblactpath.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblactpath.getObject()),_lblactpath.getText()));
// Rows start directly under the measured path label.
_mytop = (int) (_lblactpath.getHeight());
// The up row comes first, then all folders, then all files of _nowroot.
_paintpanel(_text_first_field,anywheresoftware.b4a.keywords.Common.False);
_folders = new anywheresoftware.b4a.objects.collections.List();
_folders = _getsubfolders(_nowroot);
{
final anywheresoftware.b4a.BA.IterableList group5 = _folders;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_folder = BA.ObjectToString(group5.Get(index5));
_paintpanel(_folder,anywheresoftware.b4a.keywords.Common.True);
 }
};
_files = new anywheresoftware.b4a.objects.collections.List();
_files = _getsubfiles(_nowroot);
{
final anywheresoftware.b4a.BA.IterableList group7 = _files;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_s = BA.ObjectToString(group7.Get(index7));
_paintpanel(_s,anywheresoftware.b4a.keywords.Common.False);
 }
};
// Sizes the scroll content to the last row plus 1% of the screen height so the last row can be
// scrolled into view.
_myscroll.getPanel().setHeight((int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
return "";
}
public String  _startplay(String _name,int _itm) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butplay = null;
// a second click on the playing item stops it
if (_playitem==_itm) { 
_stopplay();
 }else {
_butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
// Must be a valid index in _lstplaybuttons, taken from a tag of the current listing.
_butplay.setObject((android.widget.Button)(_lstplaybuttons.Get(_itm)));
_mplay.Load(_nowroot,_name);
_mplay.Play();
_playitem = _itm;
_butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
// Normally a new file plays from its start; after _markfield the stored start position is kept
// once.
if (_dont_reset==anywheresoftware.b4a.keywords.Common.False) { 
_playposition = (long) (0);
_playfrom = (long) (0);
 }else {
_dont_reset = anywheresoftware.b4a.keywords.Common.False;
 };
// _playto is the absolute end position, the file's duration, e.g. 180000 for a 180000 ms file.
_playto = (long) (_mplay.getDuration());
// Timer counting starts together with Play, so its estimate stays in step with the player.
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_playpause = anywheresoftware.b4a.keywords.Common.False;
_actfilename = _name;
// Reports the choice to the host while the player is running, so the real duration is passed.
_raisechoose();
_finishedafterplay = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public String  _startsearch() throws Exception{
_paintinfosearch();
// The dot animation runs every 100 ms until _search_results stops it.
_timsearch.Initialize(ba,"timSearch",(long) (100));
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,_text_suche);
// Searches for .ogg and .mp3 files under "mnt"; the results reach this class through callSub.
_mysearch._search("mnt",".ogg|.mp3",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _stopplay() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butplay = null;
_butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
// Uses the icon of the current item, so _playitem must point into _lstplaybuttons.
_butplay.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_mplay.Stop();
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
// the next click on this item replays the selected range
_finishedafterplay = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _timplay_tick() throws Exception{
// A paused or finished player turns the timer off, so no time is counted while idle.
if (_mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// timer interval is 1000 ms
_playposition = (long) (_playposition+1000);
// For example, with _playfrom 0 and _playto 180000 playback stops on the 180th tick.
if (_playposition>=_playto) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_stopplay();
 };
 };
return "";
}
public String  _timsearch_tick() throws Exception{
// The longest ending is tested first, because "..." also ends with ".." and "."; the text cycles
// one, two, three dots and back.
if (_lblsuche.getText().endsWith("...")) { 
_lblsuche.setText(_text_suche+".");
 }else if (_lblsuche.getText().endsWith("..")) { 
_lblsuche.setText(_text_suche+"...");
 }else if (_lblsuche.getText().endsWith(".")) { 
_lblsuche.setText(_text_suche+"..");
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender works inside the called sub.
BA.senderHolder.set(sender);
// SEARCH_RESULTS is the only sub dispatched here; any other name is reported as not found.
if (BA.fastSubCompare(sub, "SEARCH_RESULTS"))
	return _search_results((anywheresoftware.b4a.objects.collections.List) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
