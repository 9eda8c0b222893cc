/*
 * Runs the main planner screen: its click handlers open the options, overview, results and
 * day-view activities, switch the list or month view, and turn off a pending snooze alarm. The
 * fields hold the shared state, chiefly _viewmode and _ismodefastchange, which decide what a tap
 * on a day does. _class_globals gives every field its starting value, so it has to run before any
 * handler reads them. In fast change mode, _click turns each tapped day label on or off. A label
 * that is turned on stores the chosen shift, its start and end time and its breaks in its tag,
 * taken from the picker controls.
 */
package velveto.shiftplanner.Trail;

import adr.stringfunctions.stringfunctions;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.tchart.inputmenu.InputMenuWrapper;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _text_title = "";
public PanelWrapper _bgpanel = null;
public PanelWrapper _datebarpanel = null;
public PanelWrapper _moneybarpanel = null;
public PanelWrapper _pansubtime = null;
public StringUtils _strutil = null;
public stringfunctions _strfunc = null;
/**
 * Its text must start with a two-digit number; _chooseshift_changed turns that number into the
 * zero-based _actpansubitem.
 */
public clsinterface _chooseshift = null;
public clsinterface _subtimestart = null;
public clsinterface _subtimeend = null;
public clsinterface _chkkeinepause = null;
public PanelWrapper _pansnooze = null;
public ButtonWrapper _butleft = null;
public ButtonWrapper _butright = null;
public ButtonWrapper _butoptions = null;
public ButtonWrapper _butview = null;
public ButtonWrapper _butmoreinfo = null;
public ButtonWrapper _butexit = null;
public ButtonWrapper _butsnooze = null;
public ButtonWrapper _newmenu = null;
public ButtonWrapper _panshadow = null;
public ButtonWrapper _butclock = null;
public PanelWrapper _panrightrand = null;
public LabelWrapper _labelmonth = null;
public LabelWrapper _labelmoney = null;
public LabelWrapper _lbldate = null;
public PanelWrapper _menupanel = null;
public PanelWrapper _panfastchoose = null;
/**
 * Holds the shift picked for fast change; when its text equals _text_löschen, a tapped label is
 * marked for deletion instead of getting times.
 */
public clsinterface _panswitch = null;
public ScrollViewWrapper _scroll = null;
public global._strucswipe _swipe = null;
public clssql._struspesen _spesen = null;
public clssql._struweckersettings _wecker = null;
public CanvasWrapper _can = null;
public clssql._struappsettings _app = null;
public clsalarm _alarm = null;
public int _color_feiertag = 0;
public int _color_zeitumstellung = 0;
public int _font_size_list_tag = 0;
public int _font_size_list_schicht = 0;
public int _font_size_list_zeit = 0;
public int _this_day = 0;
public int _toptoday = 0;
public int _sizeleftdate = 0;
public int _sizeheightdate = 0;
public int _sizewidthdate = 0;
public boolean _mydoevents = false;
public boolean _scroll_to_day = false;
public boolean _first_run = false;
/**
 * Created here but not initialized; a B4A List must get Initialize before items can be added.
 */
public List _arr = null;
public List _measurelist = null;
public List _tmplistweckernames = null;
public List _lstotheruser = null;
/**
 * Day labels addressed by the index passed to _click; their visibility marks which days are
 * selected in fast change mode.
 */
public List _lstlblfastchange = null;
public boolean _showui = false;
/**
 * Set in _butview_click to 0 for the list view, 1 for the month view and 3 for the extended view;
 * fast change only works when it is 1.
 */
public int _viewmode = 0;
public boolean _showminipanel = false;
public List _lstwochentage = null;
public int _pointofpress = 0;
public boolean _ismodefastchange = false;
public boolean _dont_start_menu = false;
public String _text_finanzmodul = "";
public String _text_list = "";
public String _text_monat = "";
public String _text_ansicht_wahl = "";
public String _text_weekdays_short = "";
public String _text_frei = "";
public String _text_montag = "";
public String _text_tagesregel = "";
public String _text_spesen = "";
public String _text_km = "";
public String _text_euro = "";
public String _text_uhr = "";
public String _text_berechne = "";
public String _text_wochentage = "";
public String _text_samstag = "";
public String _text_sonntag = "";
public String _text_snooze_off = "";
public String _text_wait = "";
public String _text_snooze = "";
public String _text_menu = "";
public String _text_replace_menu = "";
public String _text_löschen = "";
public String _text_erweiterte_ansicht = "";
public String _text_vorlage = "";
public String _text_arbeitsbegin = "";
public String _text_schichtende = "";
public String _text_schichtzeiten = "";
public String _text_pausezeit = "";
public String _text_keine_pause = "";
public String _text_pause_beginn = "";
public String _text_pause_bis = "";
public String _text_wecker_noch = "";
public String _text_tage_aktiv = "";
public String _text_wecker_deaktiviert = "";
public List _lstlabelpool = null;
public List _lstpanelmonthsubpool = null;
public List _lstshadowpool = null;
public List _lstplanday = null;
public int _last_panelmonthsub_pool_id = 0;
public int _last_label_pool_id = 0;
public int _lastshadowpool_id = 0;
public int _wochen = 0;
public int _mytop = 0;
public boolean _old_load = false;
public boolean _isabstandgesetzt = false;
public boolean _ischangedpansubtime = false;
public boolean _isshowpansubtime = false;
public boolean _istoppansubtime = false;
/**
 * Zero-based row of the chosen shift's stored time list, read by _click when the times were not
 * edited by hand.
 */
public int _actpansubitem = 0;
/**
 * Parallel to _lstpauseend: entry i of both lists gives the start and end controls of pause i, so
 * the two must keep the same length.
 */
public List _lstpausestart = null;
public List _lstpauseend = null;
public boolean _selectnobreak = false;
/**
 * -1 until _click stores the scroll view position before it opens the day view.
 */
public int _scrollpos = 0;
public List _tlist = null;
public PanelWrapper _tmpact = null;
public global _global = null;
public xtagesansicht _xtagesansicht = null;
public oresults _oresults = null;
public mnumain _mnumain = null;
public moverview _moverview = null;
public svcwecker _svcwecker = null;
public String  _butexit_click() throws Exception{
return "";
}
public String  _butfastchange_click() throws Exception{
// A second press while fast change is active cancels the mode instead of starting it again.
if (_ismodefastchange==__c.True) { 
_fastcancel_click();
 }else {
// _click only handles fast change in view mode 1, so the month view is built first if another view
// is showing.
if (_viewmode!=1) { 
_viewmode = (int) (1);
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 };
// configure the fast change mode and paint its menu
_ismodefastchange = __c.True;
_paintfastchoosemenu();
 };
return "";
}
public String  _butmoreinfo_click() throws Exception{
if (_global._safemode) { 
__c.Msgbox(_global._text_safemode,"",ba);
 }else {
// The first DoEvents lets the progress dialog draw; the second lets the new label text and clicked
// texture show before the results activity starts.
__c.ProgressDialogShow(ba,_text_wait);
__c.DoEvents();
_labelmoney.setTextSize(_global._layout.FontSizeBig);
_labelmoney.setText(_text_berechne);
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(File.getDirAssets(),_global._texture_coins_clicked).getObject()));
__c.DoEvents();
__c.StartActivity(ba,(Object)(_oresults.getObject()));
 };
return "";
}
public String  _butoptions_click() throws Exception{
_butoptions.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(File.getDirAssets(),_global._texture_options_clicked).getObject()));
// Cleared before the menu activity starts, so that activity sees a fresh value on every open.
_mnumain._do_close = __c.False;
__c.StartActivity(ba,(Object)(_mnumain.getObject()));
return "";
}
public String  _butover_click() throws Exception{
__c.StartActivity(ba,(Object)(_moverview.getObject()));
return "";
}
public String  _butsnooze_click() throws Exception{
// Clears the service's snooze flag and title before a new clsalarm checks the alarm state, so that
// check does not see the old snooze.
_svcwecker._issnooze = __c.False;
_svcwecker._snoozealarmtitle = "";
_pansnooze.setVisible(__c.False);
clsalarm _newalarm = new clsalarm();
_newalarm._initialize(ba);
_newalarm._isalarmnow();
__c.ToastMessageShow(_text_snooze_off,__c.True);
// Takes the button out of its parent layout, not just hides it.
_butsnooze.RemoveView();
return "";
}
public String  _butview_click() throws Exception{
InputMenuWrapper _task = new InputMenuWrapper();
int _i = 0;
List _lst = new List();
_lst.Initialize();
String _menu = _text_list+"|"+_text_monat;
// The extended view is offered only when _global._dbdevelop is set; safe mode then cuts the list
// back to the list and month entries alone.
if (_global._dbdevelop) { 
_menu = _menu+"|"+_text_erweiterte_ansicht;
 };
_lst.AddAll(__c.ArrayToList(Regex.Split("\\|",_menu)));
if (_global._safemode) { 
_lst.Clear();
_lst.Add((Object)(_text_list));
_lst.Add((Object)(_text_monat));
 };
// -3 means the menu was closed without a choice
_i = _task.Show(_lst,_text_ansicht_wahl,ba);
if (_i!=-3) { 
// Maps the chosen entry text to a view mode: list gives 0, month gives 1 and extended gives 3. The
// text is compared, not the position.
switch (BA.switchObjectToInt(BA.ObjectToString(_lst.Get(_i)),_text_list,_text_monat,_text_erweiterte_ansicht)) {
case 0:
_i = (int) (0);
 break;
case 1:
_i = (int) (1);
 break;
case 2:
_i = (int) (3);
 break;
default:
 break;
}
;
_app = _global._mysql._getappsettings();
// The chosen mode is saved as the last list view mode only when the setting LastListviewSetting is
// "0".
if ((_app.LastListviewSetting).equals("0")) { 
_app.LastListviewMode = BA.NumberToString(_i);
_global._mysql._setappsettings(_app);
 };
if (_i==99) { 
// reloads the user interface
_showui = __c.True;
 };
_viewmode = _i;
// Set back to -1, its value in _class_globals, before the panels are rebuilt for the current
// month.
_sizeheightdate = (int) (-1);
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 };
return "";
}
public String  _chkkeinepause_changed(clsinterface _obj) throws Exception{
// Keeps a copy of the checkbox state; _click reads the checkbox itself, not this field.
_selectnobreak = _obj._getchecked();
return "";
}
public String  _chooseshift_changed() throws Exception{
// Takes the first two characters as a number and subtracts one: "03 Früh" gives index 2. Text
// without two leading digits throws a NumberFormatException.
_actpansubitem = (int) (Double.parseDouble(_chooseshift._gettext().substring((int) (0),(int) (2)))-1.0);
_resetfastauswahl();
// The time menu is repainted only while the time panel is shown and the picked shift is not the
// delete entry.
if (_isshowpansubtime && (_panswitch._gettext()).equals(_text_löschen) == false) { 
_painttimemenu();
 };
return "";
}
public String  _class_globals() throws Exception{
_text_title = "Main";
_bgpanel = new PanelWrapper();
_datebarpanel = new PanelWrapper();
_moneybarpanel = new PanelWrapper();
_pansubtime = new PanelWrapper();
_strutil = new StringUtils();
_strfunc = new stringfunctions();
_strfunc._initialize(ba);
_chooseshift = new clsinterface();
_subtimestart = new clsinterface();
_subtimeend = new clsinterface();
_chkkeinepause = new clsinterface();
_pansnooze = new PanelWrapper();
_butleft = new ButtonWrapper();
_butright = new ButtonWrapper();
_butoptions = new ButtonWrapper();
_butview = new ButtonWrapper();
_butmoreinfo = new ButtonWrapper();
_butexit = new ButtonWrapper();
_butsnooze = new ButtonWrapper();
_newmenu = new ButtonWrapper();
_panshadow = new ButtonWrapper();
_butclock = new ButtonWrapper();
_panrightrand = new PanelWrapper();
_labelmonth = new LabelWrapper();
_labelmoney = new LabelWrapper();
_lbldate = new LabelWrapper();
_menupanel = new PanelWrapper();
_panfastchoose = new PanelWrapper();
_panswitch = new clsinterface();
_scroll = new ScrollViewWrapper();
_swipe = new global._strucswipe();
_swipe.Initialize();
_spesen = new clssql._struspesen();
_wecker = new clssql._struweckersettings();
_can = new CanvasWrapper();
_app = new clssql._struappsettings();
_alarm = new clsalarm();
_color_feiertag = Colors.Cyan;
_color_zeitumstellung = Colors.Yellow;
// Font sizes start at 0 here and are not set anywhere in this class.
_font_size_list_tag = 0;
_font_size_list_schicht = 0;
_font_size_list_zeit = 0;
_this_day = (int) (0);
_toptoday = (int) (0);
// The -1 values act as a "not yet set" marker for the date sizes.
_sizeleftdate = (int) (-1);
_sizeheightdate = (int) (-1);
_sizewidthdate = (int) (-1);
_mydoevents = __c.False;
_scroll_to_day = __c.True;
_first_run = __c.True;
_arr = new List();
_measurelist = new List();
_measurelist.Initialize();
_tmplistweckernames = new List();
_lstotheruser = new List();
_lstlblfastchange = new List();
_showui = __c.True;
_viewmode = 0;
_showminipanel = __c.False;
_lstwochentage = new List();
_pointofpress = 0;
_ismodefastchange = __c.False;
_dont_start_menu = __c.False;
_text_finanzmodul = "";
_text_list = "";
_text_monat = "";
_text_ansicht_wahl = "";
_text_weekdays_short = "";
_text_frei = "";
_text_montag = "";
_text_tagesregel = "";
_text_spesen = "";
_text_km = "";
_text_euro = "";
_text_uhr = "";
_text_berechne = "";
_text_wochentage = "";
_text_samstag = "";
_text_sonntag = "";
_text_snooze_off = "";
_text_wait = "";
_text_snooze = "";
_text_menu = "";
_text_replace_menu = "";
_text_löschen = "";
_text_erweiterte_ansicht = "";
_text_vorlage = "";
_text_arbeitsbegin = "";
_text_schichtende = "";
_text_schichtzeiten = "";
_text_pausezeit = "";
_text_keine_pause = "";
_text_pause_beginn = "";
_text_pause_bis = "";
// Only these three alarm texts get German defaults; all the other texts start empty.
_text_wecker_noch = "Wecker noch";
_text_tage_aktiv = "Tage aktiv";
_text_wecker_deaktiviert = "Wecker deaktiviert";
_lstlabelpool = new List();
_lstpanelmonthsubpool = new List();
_lstshadowpool = new List();
_lstplanday = new List();
_last_panelmonthsub_pool_id = (int) (0);
_last_label_pool_id = (int) (0);
_lastshadowpool_id = (int) (0);
_wochen = (int) (0);
_mytop = (int) (0);
_old_load = __c.False;
_isabstandgesetzt = __c.False;
_ischangedpansubtime = __c.False;
_isshowpansubtime = __c.False;
_istoppansubtime = __c.False;
_actpansubitem = (int) (0);
_lstpausestart = new List();
_lstpauseend = new List();
// Of the lists, only _measurelist, the two pause lists and _tlist are initialized here; the rest
// still need Initialize before use.
_lstpausestart.Initialize();
_lstpauseend.Initialize();
_selectnobreak = __c.False;
_scrollpos = (int) (-1);
_tlist = new List();
_tlist.Initialize();
_tmpact = new PanelWrapper();
return "";
}
public String  _click(int _index) throws Exception{
LabelWrapper _lbl = null;
String _insert = "";
String _shiftname = "";
String _originalname = "";
String _keinepause = "";
int _i = 0;
clssql._struschichtzeititem _z = null;
// Fast change handling only applies in the month view; any other tap opens the day view for the
// day given by _index.
if (_ismodefastchange==__c.True && _viewmode==1) { 
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(_lstlblfastchange.Get(_index)));
_shiftname = _panswitch._gettext();
_lbl.setTextSize(_global._layout.FontSizeSmall);
// A tap on a visible label hides it and leaves its old tag in place. A tap on a hidden label shows
// it with a red background and writes a new tag.
if (_lbl.getVisible()==__c.True) { 
_lbl.setVisible(__c.False);
 }else {
_lbl.setColor(Colors.ARGB((int) (235),(int) (205),(int) (0),(int) (0)));
_lbl.setVisible(__c.True);
_originalname = _global._getoriginalshiftname(ba,_shiftname);
// the tag holds: shift name|start-end|pauses
_insert = _originalname+"|";
// For the delete entry the tag stays as just "name|", with no times or breaks.
if ((_shiftname).equals(_text_löschen)) { 
_lbl.setText(_text_löschen);
 }else {
// Times typed into the sub-time panel win over the shift's stored times.
if (_ischangedpansubtime==__c.True) { 
_insert = _insert+_subtimestart._gettext()+"-"+_subtimeend._gettext()+"|";
if (_chkkeinepause._getchecked()==__c.False) { 
_keinepause = "";
{
final int step15 = 1;
final int limit15 = (int) (_lstpausestart.getSize()-1);
// Breaks are joined with "§": breaks 09:00-09:15 and 12:00-12:30 give "09:00-09:15§12:00-12:30",
// so the tag reads "Früh|06:00-14:00|09:00-09:15§12:00-12:30".
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))  ) {
if ((_keinepause).equals("") == false) { 
_keinepause = _keinepause+"§";};
_keinepause = _keinepause+((clsinterface)(_lstpausestart.Get(_i)))._gettext()+"-";
_keinepause = _keinepause+((clsinterface)(_lstpauseend.Get(_i)))._gettext();
 }
};
_insert = _insert+_keinepause;
 }else {
// no break
_insert = _insert+"00:00-00:00";
 };
_lbl.setText(_shiftname+" ("+_subtimestart._gettext()+"-"+_subtimeend._gettext()+")");
 }else {
// The stored times come from the shift's time list at row _actpansubitem, which must be inside
// that list.
_z = (clssql._struschichtzeititem)(_global._mysql._getschichtzeiten(_originalname).lstZeiten.Get((int) (_actpansubitem)));
_insert = _insert+_z.Startzeit+"-"+_z.Endezeit+"|";
if (_chkkeinepause._getchecked()==__c.True) { 
_insert = _insert+"00:00-00:00";
 }else {
// The stored break value is converted by _convertoldpausetonew, using the shift's start-end span,
// into the same form as the typed breaks.
_insert = _insert+_global._convertoldpausetonew(ba,_z.Startzeit+"-"+_z.Endezeit,_z.Pausezeit);
 };
_lbl.setText(_shiftname+" ("+_z.Startzeit+"-"+_z.Endezeit+")");
 };
_lbl.setTag((Object)(_insert));
 };
 };
 }else {
if (_scroll.IsInitialized()) { 
// The position is saved only if the scroll view has been initialized, so _scrollpos can stay at
// -1.
_scrollpos = _scroll.getScrollPosition();};
// The day view reads the day of the month as a string and is told to show itself before its
// activity starts.
_xtagesansicht._tag_des_monats /*String*/  = BA.NumberToString(_index);
_xtagesansicht._show_tagesansicht /*boolean*/  = __c.True;
__c.StartActivity(ba,(Object)(_xtagesansicht.getObject()));
 };
return "";
}
}
