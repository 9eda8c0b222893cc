/*
 * Builds and runs the main month screen: it loads the translated UI texts, shortens labels to fit
 * a width, routes taps on the pop-up menu, redraws one day's panel and builds the quick-choice
 * bar. The methods share field state: `_arr` holds the day panels, `_viewmode` decides whether a
 * day is replaced alone or the whole month is rebuilt, and `_showminipanel` with `_pointofpress`
 * drive the menu toggle. `_loadstrings` must run before `_modifypanel`, which indexes
 * `_lstwochentage`, and before `_paintfastchoosemenu`, which appends `_text_löschen` as a choice.
 * `_paintfastchoosemenu` also needs `_tmpact`, `_panfastchoose`, `_panswitch`, `_chkkeinepause`,
 * `_newmenu` and `_datebarpanel` to be created first.
 */
package velveto.shiftplanner.Trail;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public PanelWrapper _datebarpanel = null;
	public PanelWrapper _moneybarpanel = null;
	public clsinterface _chkkeinepause = null;
	public ButtonWrapper _newmenu = null;
	public ButtonWrapper _panshadow = null;
	public ButtonWrapper _butclock = null;
	public PanelWrapper _menupanel = null;
	public PanelWrapper _panfastchoose = null;
	public clsinterface _panswitch = null;
	public clssql._struspesen _spesen = null;
	public clssql._struweckersettings _wecker = null;
	public clsalarm _alarm = null;
	/**
	 * Day panels indexed by zero-based day of the month; `_modifypanel` reads entry `_xml` as a
	 * ViewGroup and in view mode 0 overwrites it with the rebuilt panel.
	 */
	public List _arr = null;
	/**
	 * In `_modifypanel`, 0 replaces just the changed day panel and 1 rebuilds all panels of the
	 * month; any other value redraws nothing there.
	 */
	public int _viewmode = 0;
	/**
	 * Whether the pop-up menu is currently shown; `_newmenu_click` flips it together with the menu
	 * and shadow visibility.
	 */
	public boolean _showminipanel = false;
	/**
	 * Weekday names split from `_text_wochentage`, looked up in `_modifypanel` at weekday number
	 * minus one.
	 */
	public List _lstwochentage = null;
	/**
	 * Vertical pixel position where the menu was requested; above 0 it centres the next menu
	 * opening, and it is reset to 0 once used.
	 */
	public int _pointofpress = 0;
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
	/**
	 * Container that `_paintfastchoosemenu` adds the quick-choice bar and its drop-down to.
	 */
	public PanelWrapper _tmpact = null;
	public global _global = null;
	public uusers _uusers = null;
	public dateutils _dateutils = null;
/**
 * Looks up every label once through `_global._gettranslate`, taking most keys from the "oMain"
 * group and the rest from "Setting", so the other methods read plain fields instead of translating
 * again.
 */
public String  _loadstrings() throws Exception{
_text_finanzmodul = _global._gettranslate(ba,"oMain","TEXT_FINANZMODUL");
_text_list = _global._gettranslate(ba,"oMain","TEXT_LISTE");
_text_monat = _global._gettranslate(ba,"oMain","TEXT_MONAT");
_text_ansicht_wahl = _global._gettranslate(ba,"oMain","TEXT_ANSICHT");
_text_weekdays_short = _global._gettranslate(ba,"oMain","TEXT_TAGE_KURZ");
_text_frei = _global._gettranslate(ba,"oMain","TEXT_FREI");
_text_montag = _global._gettranslate(ba,"oMain","TEXT_MONTAG");
// The separator is appended here, so users of `_text_spesen` get the label and " : " together.
_text_spesen = _global._gettranslate(ba,"oMain","TEXT_SPESEN")+" : ";
_text_euro = _global._gettranslate(ba,"oMain","SETT_WÄHRUNG");
_text_wochentage = _global._gettranslate(ba,"oMain","TEXT_TAGE_LANG");
_text_samstag = _global._gettranslate(ba,"oMain","TEXT_SAMSTAG");
_text_sonntag = _global._gettranslate(ba,"oMain","TEXT_SONNTAG");
_text_snooze_off = _global._gettranslate(ba,"oMain","TEXT_SCHLUMMERN_AUS");
_text_wait = _global._gettranslate(ba,"oMain","TEXT_WAIT");
_text_snooze = _global._gettranslate(ba,"oMain","TEXT_SNOOZE");
_text_menu = _global._gettranslate(ba,"oMain","TEXT_MENU");
_text_erweiterte_ansicht = _global._gettranslate(ba,"oMain","TEXT_ERWEITERTE_ANSICHT");
// A leading "-" is prefixed to the translated text before it is stored.
_text_replace_menu = "-"+_global._gettranslate(ba,"oMain","TEXT_REPLACE_MENU");
_text_vorlage = _global._gettranslate(ba,"oMain","TEXT_VORLAGE");
_text_arbeitsbegin = _global._gettranslate(ba,"oMain","TEXT_ARBEITSBEGIN");
_text_schichtende = _global._gettranslate(ba,"oMain","TEXT_SCHICHTENDE");
_text_schichtzeiten = _global._gettranslate(ba,"oMain","TEXT_SCHICHTZEITEN");
_text_pausezeit = _global._gettranslate(ba,"oMain","TEXT_PAUSEZEIT");
_text_keine_pause = _global._gettranslate(ba,"oMain","TEXT_KEINE_PAUSE");
_text_pause_beginn = _global._gettranslate(ba,"oMain","TEXT_PAUSE_BEGINN");
_text_pause_bis = _global._gettranslate(ba,"oMain","TEXT_PAUSE_BIS");
_text_tagesregel = _global._gettranslate(ba,"Setting","SETT_TAGESREGEL");
_text_löschen = _global._gettranslate(ba,"Setting","SETT_LÖSCHEN");
_text_uhr = _global._gettranslate(ba,"Setting","SETT_UHR");
// Three dots are appended to this label as loaded.
_text_berechne = _global._gettranslate(ba,"Setting","SETT_BERECHNE")+"...";
_text_km = _global._gettranslate(ba,"Setting","SETT_KM");
// weekday names are stored as one "|"-separated string
_lstwochentage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_wochentage));
return "";
}
/**
 * Returns `_textstring` unchanged when its measured width at `_textsize` is within `_maxwidth`;
 * otherwise it returns the longest prefix that fits with a margin, followed by "..". A null input
 * yields an empty string.
 */
public String  _measurestring(String _textstring,int _maxwidth,int _textsize) throws Exception{
if (_textstring== null) { 
return "";};
String _oldstring = _textstring;
if (_getmeasurewidthsize(_textstring,_textsize)>_maxwidth) { 
// shorten one character at a time until the text plus ".." fits
while (anywheresoftware.b4a.keywords.Common.True) {
// Drops the last character; the loop ends only through a fit or an empty remainder.
_textstring = _textstring.substring((int) (0),_textstring.length()-1);
// If no prefix fits, the whole original text is returned rather than an empty or dotted string.
if (_textstring.equals("")) { 
if (true) return _oldstring;};
// The limit is reduced by 3% of the screen width to leave room for the two dots; with 1080 px wide
// that is about 32 px off `_maxwidth`.
if (_getmeasurewidthsize(_textstring,_textsize)<=(_maxwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba))) { 
_textstring = _textstring+"..";
if (true) break;
 };
 }
}else {
_textstring = _oldstring;
 };
if (true) return _textstring;
return "";
}
public String  _menucloseme_click() throws Exception{
return "";
}
/**
 * `_l` is the position of the tapped menu entry. The switch only sets flags, and the actions run
 * afterwards in a fixed order: more info, view, then either shift or users and fast change. For
 * example, `_l` 2 opens the view normally but the users screen in shift-alarm-only mode.
 */
public String  _menupanel_click(int _l) throws Exception{
boolean _doshift = false;
boolean _doview = false;
boolean _domoreinfo = false;
boolean _dousers = false;
boolean _dofastchange = false;
_doshift = false;
_doview = false;
_domoreinfo = false;
_dousers = false;
_dofastchange = false;
// in shift-alarm-only mode the "more info" entry is missing, so the later entries move up by one
switch (_l) {
// Entry 0 means the same in both modes; after the options handler it still reaches the else branch
// below, which toggles the menu.
case 0: {
_butoptions_click();
 break; }
case 1: {
if (_global._shiftalarm_only) { 
_doview = anywheresoftware.b4a.keywords.Common.True;
 }else {
_domoreinfo = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
if (_global._shiftalarm_only) { 
_dousers = anywheresoftware.b4a.keywords.Common.True;
 }else {
_doview = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 3: {
if (_global._shiftalarm_only) { 
_dofastchange = anywheresoftware.b4a.keywords.Common.True;
 }else {
_dousers = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 4: {
if (_global._shiftalarm_only) { 
_doshift = anywheresoftware.b4a.keywords.Common.True;
 }else {
_dofastchange = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
// Only the full menu has a sixth entry; in shift-alarm-only mode entry 4 already maps to shift.
case 5: {
_doshift = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_domoreinfo) { 
_butmoreinfo_click();};
if (_doview) { 
_butview_click();};
// The shift entry toggles the menu before jumping home, so the menu state is switched before the
// home screen is shown.
if (_doshift) { 
_newmenu_click();
_global._gotohome(ba);
 }else {
// Users and fast change can't both be set by one tap, but the menu is toggled after either one,
// and also for an `_l` that matched no case.
if (_dousers) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_uusers.getObject()));};
if (_dofastchange) { 
_butfastchange_click();};
_newmenu_click();
 };
return "";
}
public String  _menupanelempty_click() throws Exception{
return "";
}
/**
 * `_xml` is the zero-based day whose panel is refreshed. Month spesen, alarm, spesen and wecker
 * settings are loaded for `_global._date` before the panel is rebuilt from the month lists at the
 * same index.
 */
public String  _modifypanel(int _xml) throws Exception{
PanelWrapper _liste = null;
clsxtraday _xtraday = null;
anywheresoftware.b4a.objects.collections.List _entrys = null;
anywheresoftware.b4a.objects.collections.List _entrysmonth = null;
int _top = 0;
anywheresoftware.b4a.objects.collections.List _dayzeiten = null;
String _dayname = "";
String _daywork = "";
anywheresoftware.b4a.objects.collections.List _daymonthworkzeiten = null;
anywheresoftware.b4a.objects.collections.List _daymonthplatz = null;
anywheresoftware.b4a.objects.collections.List _dayentrysextra = null;
anywheresoftware.b4a.objects.collections.List _dayspesenlist = null;
_liste = new anywheresoftware.b4a.objects.PanelWrapper();
_xtraday = new clsxtraday();
_xtraday._initialize(ba);
_entrys = new anywheresoftware.b4a.objects.collections.List();
_entrysmonth = new anywheresoftware.b4a.objects.collections.List();
// One entry per day of the month, read at index `_xml` further down.
_entrysmonth = _global._mysql._getmonthspesenlist(_global._date.MonthID,_global._date.Year);
_alarm = new clsalarm();
_alarm._initialize(ba);
// The alarm object is bound to the displayed month and year before any panel is built.
_alarm._month = _global._date.MonthID;
_alarm._year = _global._date.Year;
_spesen = _global._mysql._getspesensetting();
_wecker = _global._mysql._getweckersettings();
_top = 0;
_liste.setObject((ViewGroup) _arr.Get(_xml));
// The field height is taken as the normal height of a day panel, so a taller panel counts as
// expanded.
if (_liste.getHeight()>_global._layout.FieldHeight && _viewmode==0) { 
// an expanded day panel cannot be replaced alone, so everything is redrawn
_createpictures();
 }else {
_dayzeiten = new anywheresoftware.b4a.objects.collections.List();
_dayname = "";
_daywork = "";
_daymonthworkzeiten = new anywheresoftware.b4a.objects.collections.List();
_daymonthplatz = new anywheresoftware.b4a.objects.collections.List();
_dayspesenlist = new anywheresoftware.b4a.objects.collections.List();
// The date passed is day `_xml`+1; a returned weekday number of 1 selects index 0 of
// `_lstwochentage`.
_dayname = BA.ObjectToString(_lstwochentage.Get(_dateutils._getwochentag3(ba,(_xml+1),_global._date.MonthID,_global._date.Year)-1));
_daywork = BA.ObjectToString(_global._data.SchichtMonth.Get(_xml));
// The day's shift string is split on "-", working times on "$" and places on "-", so those
// characters act as separators in the stored data.
_dayzeiten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_daywork));
_daymonthworkzeiten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_global._data.ArbeitszeitenMonth.Get(_xml))));
_daymonthplatz = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_global._data.ArbeitsorteMonth.Get(_xml))));
// The same day is queried twice, with flag 0 for the regular entries and flag 1 for the extra
// entries.
_entrys = _xtraday._getdayentry(_xml,_global._date.MonthID,_global._date.Year,(byte) (0));
_dayentrysextra = _xtraday._getdayentry(_xml,_global._date.MonthID,_global._date.Year,(byte) (1));
_dayspesenlist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_entrysmonth.Get(_xml))));
switch (_viewmode) {
case 0:
// The old panel's top is kept so the rebuilt panel takes the same vertical slot in the list.
_top = _liste.getTop();
_liste = _createfieldliste(BA.NumberToString(_xml+1),_dayname,_dayzeiten,_daymonthworkzeiten,_daymonthplatz,_entrys,_dayentrysextra,_dayspesenlist);
_liste.setTop(_top);
// The tag keeps the zero-based day index so that later handling can tell which day the panel
// belongs to.
_liste.setTag((Object)(_xml));
// Storing the new view in `_arr` keeps the list in step, so the next call for this day wraps the
// rebuilt panel.
_arr.Set(_xml,(Object)(_liste.getObject()));
 break;
case 1:
// In mode 1 the whole month is rebuilt from year and month, not only day `_xml`.
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 break;
}
;
// These per-refresh objects are released after the rebuild; this happens only on the single-panel
// path, not after `_createpictures`.
_alarm = (clsalarm) (clsalarm) (anywheresoftware.b4a.keywords.Common.Null);
_wecker = (clssql._struweckersettings) (clssql._struweckersettings) (anywheresoftware.b4a.keywords.Common.Null);
_spesen = (clssql._struspesen) (clssql._struspesen) (anywheresoftware.b4a.keywords.Common.Null);
_xtraday = (clsxtraday) (clsxtraday) (anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
/**
 * Toggles the pop-up menu; each call first places it and then shows or hides it together with the
 * shadow.
 */
public String  _newmenu_click() throws Exception{
if (_pointofpress>0) { 
// center the menu on the pressed point, kept between the top menu and the bottom edge
_menupanel.setTop((int) (_pointofpress-(_menupanel.getHeight()/(double)2)));
// The clamps run in order: below the top menu button, then above the screen bottom, then above a
// visible money bar. A later clamp wins, so on a short screen the menu may overlap the button.
// Example: press at 800 px with a 400 px menu gives top 600.
if (_menupanel.getTop()<_newmenu.getTop()+_newmenu.getHeight()) { 
_menupanel.setTop(_newmenu.getTop()+_newmenu.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));};
if (_menupanel.getTop()+_menupanel.getHeight()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_menupanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_menupanel.getHeight());};
if (_moneybarpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True && _menupanel.getTop()+_menupanel.getHeight()>_moneybarpanel.getTop()) { 
_menupanel.setTop(_moneybarpanel.getTop()-_menupanel.getHeight());};
// Clearing the press point means the next toggle without a new press places the menu directly
// under the menu button.
_pointofpress = 0;
 }else {
// Without a press point the menu sits 1% of the screen height below the menu button.
_menupanel.setTop(_newmenu.getTop()+_newmenu.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
 };
if (_showminipanel==anywheresoftware.b4a.keywords.Common.False) { 
_menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showminipanel = anywheresoftware.b4a.keywords.Common.True;
_panshadow.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showminipanel = anywheresoftware.b4a.keywords.Common.False;
_panshadow.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the quick-choice bar across the top of `_tmpact`. It holds an OK panel at the right, a
 * clock button panel to its left, a cancel button at the left and a drop-down list filling the gap
 * between them.
 */
public String  _paintfastchoosemenu() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _drawable = null;
int _c1 = 0;
int _c2 = 0;
int _cornerradius = 0;
anywheresoftware.b4a.objects.PanelWrapper _butup = null;
anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
anywheresoftware.b4a.objects.PanelWrapper _panclock = null;
int _width = 0;
int _height = 0;
anywheresoftware.b4a.objects.collections.List _automatikvalues = null;
// Two opaque colours of near-equal shade are drawn top to bottom with square corners.
_c1 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (135),(int) (206),(int) (235));
_c2 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (125),(int) (196),(int) (225));
_cornerradius = (int) (0.0);
_drawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
_drawable.setCornerRadius((float) (_cornerradius));
_butup = new anywheresoftware.b4a.objects.PanelWrapper();
_butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_butclock = new anywheresoftware.b4a.objects.ButtonWrapper();
// Button size scales with `TabletRatio`, parsed from a string, so a non-numeric value throws here.
// Example: 1080 px wide with ratio "1.0" gives a width of about 118 px.
_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),ba)*Double.parseDouble(_global._layout.TabletRatio));
_height = (int) ((_newmenu.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba))*Double.parseDouble(_global._layout.TabletRatio));
_automatikvalues = new anywheresoftware.b4a.objects.collections.List();
_panfastchoose.Initialize(ba,"panFastChoose");
// The bar spans the full screen width and is as high as the menu button.
_tmpact.AddView((android.view.View)(_panfastchoose.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_newmenu.getHeight());
_panfastchoose.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_butup.Initialize(ba,"FastOK");
// The OK panel is right-aligned so its right edge ends at 99% of the screen width, 1% of the
// screen height from the top.
_panfastchoose.AddView((android.view.View)(_butup.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba)-_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_width,_height);
_butup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_global._ok_button).getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butup.getObject()));
_panclock = new anywheresoftware.b4a.objects.PanelWrapper();
_panclock.Initialize(ba,"butClock");
// The clock panel sits 4% of the screen width left of the OK panel; it is wider by 2% of the
// screen width and as high as the date bar.
_panfastchoose.AddView((android.view.View)(_panclock.getObject()),_butup.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)-_width,(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)+_width,_datebarpanel.getHeight());
_butclock.Initialize(ba,"butClock");
_panclock.AddView((android.view.View)(_butclock.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_width,_height);
_butclock.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clock.png").getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butclock.getObject()));
_butcancel.Initialize(ba,"FastCancel");
_panfastchoose.AddView((android.view.View)(_butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_width,_height);
_butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_global._texture_delete).getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butcancel.getObject()));
_panswitch._initialize(ba,"oMain","panSwitch");
// the drop-down fills the space between the cancel button and the clock panel
_width = (int) (_panclock.getLeft()-_butcancel.getWidth()-_butcancel.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba));
// The drop-down goes into `_tmpact` rather than the bar, starting 3% of the screen width right of
// the cancel button and as high as the bar.
_tmpact.AddView((android.view.View)(_panswitch._createdropdownmenu().getObject()),_butcancel.getLeft()+_butcancel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),(int) (0),_width,_panfastchoose.getHeight());
_panswitch._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_automatikvalues.Initialize();
// Choices come from `_global._getlistshowfast`, and the delete label is appended as the last
// choice.
_automatikvalues = _global._getlistshowfast(ba);
_automatikvalues.Add((Object)(_text_löschen));
// The first choice is passed as the initial selection, together with a ScrollView wrapper that
// holds no view.
_panswitch._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) anywheresoftware.b4a.keywords.Common.Null),_automatikvalues,BA.ObjectToString(_automatikvalues.Get((int) (0))),"");
_chkkeinepause._initialize(ba,"","");
return "";
}
}
