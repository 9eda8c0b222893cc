/*
 * Builds and refreshes the main month screen on the tmpAct activity with the Basic4android (B4A)
 * view wrappers. Create loads strings and app settings, then paints the interface. Resume checks a
 * set of one-shot flags on main and global, which decide whether to redraw the whole screen,
 * redraw one day, scroll, or skip work; each flag is cleared once it has been handled. Swiping
 * moves the global date one month and rebuilds the panels, with _mydoevents blocking re-entry. The
 * snooze bar is rebuilt on every resume from svcwecker's snooze state.
 */
package velveto.shiftplanner.Trail;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _moneybarpanel = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.PanelWrapper _pansnooze = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butoptions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butmoreinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsnooze = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butclock = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmoney = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.shiftplanner.Trail.clssql._struappsettings _app = null;
public int _font_size_list_tag = 0;
public int _font_size_list_schicht = 0;
public int _font_size_list_zeit = 0;
/**
 * Index of a day row; on the first resume it is multiplied by the row height to get the scroll
 * offset.
 */
public int _this_day = 0;
/**
 * Set while swipescreen rebuilds a month, so a second swipe during the rebuild is ignored.
 */
public boolean _mydoevents = false;
public boolean _first_run = false;
public boolean _showui = false;
public int _viewmode = 0;
public String _text_weekdays_short = "";
public String _text_snooze = "";
public String _text_wecker_noch = "";
public String _text_tage_aktiv = "";
public String _text_wecker_deaktiviert = "";
public boolean _ischangedpansubtime = false;
/**
 * Saved scroll offset that resume restores once; -1 means nothing is pending.
 */
public int _scrollpos = 0;
public anywheresoftware.b4a.objects.PanelWrapper _tmpact = null;
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.ospesen _ospesen = null;
public velveto.shiftplanner.Trail.dateutils _dateutils = null;
public velveto.shiftplanner.Trail.xtermin _xtermin = null;
public velveto.shiftplanner.Trail.mnumain _mnumain = null;
public velveto.shiftplanner.Trail.svcwecker _svcwecker = null;
/**
 * Removes any old snooze button, then builds the bar only while svcwecker reports snooze; with no
 * snooze, nothing is shown.
 */
public String  _showsnooze() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblsnooze = null;
_lblsnooze = new anywheresoftware.b4a.objects.LabelWrapper();
if (_butsnooze.IsInitialized()) { 
_butsnooze.RemoveView();
 };
if (_svcwecker._issnooze) { 
if (_butsnooze.IsInitialized()==__c.False) { 
_butsnooze.Initialize(ba,"butSnooze");
 };
_butsnooze.RemoveView();
// red gradient background of the snooze bar
final int[] _marray = new int[2];
_marray[(int) (0)] = __c.Colors.ARGB((int) (161),(int) (255),(int) (0),(int) (0));
_marray[(int) (1)] = __c.Colors.ARGB((int) (161),(int) (220),(int) (0),(int) (0));
final anywheresoftware.b4a.objects.drawable.GradientDrawable _draw = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_draw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_marray);
_draw.setCornerRadius((float) (10));
_lblsnooze.Initialize(ba,"");
if (_pansnooze.IsInitialized()==__c.False) { 
_pansnooze.Initialize(ba,"butSnooze");
 };
_pansnooze.RemoveView();
// Pins the panel to the bottom edge. For example, with a screen height of 1000 and HeightMoneyBar
// at 130, 3%y is 30, so the height is 100 and the top is 900.
_tmpact.AddView((android.view.View)(_pansnooze.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-(_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))),__c.PerXToCurrent((float) (100),ba),(int) (_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba)));
_pansnooze.setBackground(_draw.getObject());
_butsnooze.Initialize(ba,"butSnooze");
// Scales the button by TabletRatio, which is stored as text and parsed here; a non-numeric value
// throws NumberFormatException.
_pansnooze.AddView((android.view.View)(_butsnooze.getObject()),__c.PerXToCurrent((float) (2),ba),(int) (0),(int) ((__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio))),(int) ((_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_butsnooze.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_snooze_activ).getObject()));
_pansnooze.AddView((android.view.View)(_lblsnooze.getObject()),(int) (_butsnooze.getLeft()+_butsnooze.getWidth()+__c.PerXToCurrent((float) (2),ba)),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (10),ba));
_lblsnooze.setText((Object)(_text_snooze));
_lblsnooze.setTextColor(__c.Colors.White);
_lblsnooze.setTextSize((float) (_global._layout.FontSizeLowerBig));
_lblsnooze.setHeight(_strutil.MeasureMultilineTextHeight(_lblsnooze.getObject(),_lblsnooze.getText()));
// center the text vertically next to the button
_lblsnooze.setTop((int) ((_butsnooze.getTop()+(_butsnooze.getHeight()/(double)2)-(_lblsnooze.getHeight()/(double)2))));
if (_showui) { 
// With _showui set, the bar moves up so it sits directly above the money bar instead of over it.
_pansnooze.setTop((int) (_moneybarpanel.getTop()-_pansnooze.getHeight()));
 };
 };
return "";
}
public String  _showwochentagename() throws Exception{
anywheresoftware.b4a.objects.collections.List _wochentage = null;
anywheresoftware.b4a.objects.LabelWrapper _lblday = null;
int _top = 0;
int _left = 0;
int _i = 0;
_left = 0;
_lblday = new anywheresoftware.b4a.objects.LabelWrapper();
_top = 0;
_wochentage = new anywheresoftware.b4a.objects.collections.List();
_wochentage.Initialize();
_left = __c.PerXToCurrent((float) (5),ba);
_top = __c.PerYToCurrent((float) (0),ba);
_text_weekdays_short = _global._gettranslate(ba,"oMain","TEXT_TAGE_KURZ");
// Splits the translated text on the pipe character, so the number of columns equals the number of
// pipe-separated entries.
_wochentage.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_text_weekdays_short)));
{
final int step4 = 1;
final int limit4 = (int) (_wochentage.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
final String _tag = BA.ObjectToString(_wochentage.Get(_i));
// Initializing again on each pass gives the wrapper a new label, so every day gets its own view.
_lblday.Initialize(ba,"");
_lblday.setTextSize((float) (_global._layout.FontSizeSmall));
_lblday.setText((Object)(_tag));
_lblday.setTextColor(_global._color.Liste_Schriftfarbe);
_bgpanel.AddView((android.view.View)(_lblday.getObject()),_left,_top,__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (8),ba));
// one column per weekday
_left = (int) (_left+((__c.PerXToCurrent((float) (100),ba)/(double)7)));
 }
};
return "";
}
public String  _spesen_click() throws Exception{
__c.StartActivity(ba,_ospesen.getObject());
return "";
}
public String  _subitemchanged_changed() throws Exception{
// Marks the sub-time panel as changed and switches the clock button to its clicked image.
_ischangedpansubtime = __c.True;
_butclock.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"clockclick.png").getObject()));
return "";
}
public String  _swipescreen(boolean _onback) throws Exception{
int _myyear = 0;
int _mymonth = 0;
_myyear = _global._date.Year;
_mymonth = _global._date.MonthID;
// guard against re-entry while the month is being rebuilt
if (_mydoevents==__c.False) { 
_mydoevents = __c.True;
if (_onback) { 
// Going back from month 1 wraps to month 12 of the previous year, for example 1/2024 becomes
// 12/2023.
if (_mymonth>1) { 
_mymonth = (int) (_mymonth-1);
 }else {
_myyear = (int) (_myyear-1);
_mymonth = (int) (12);
 };
 };
if (_onback==__c.False) { 
// Going forward from month 12 wraps to month 1 of the next year.
if (_mymonth<12) { 
_mymonth = (int) (_mymonth+1);
 }else {
_myyear = (int) (_myyear+1);
_mymonth = (int) (1);
 };
 };
// The global date is updated before the label and the panels are rebuilt, so both read the new
// month.
_global._setnewdate(ba,_mymonth,_myyear);
_labelmonth.setText((Object)(_global._date.MonthString+" "+BA.NumberToString(_global._date.Year)));
_addpanels(_myyear,(byte) _mymonth);
_mydoevents = __c.False;
 };
return "";
}
public String  _tmpact_create(boolean _firsttime) throws Exception{
_global._stoptimer(ba,"Begin Create");
// Global layout setup runs only if it has not happened yet; the settings load that follows reads
// global._mysql.
if (_global._layout.IsInitialized==__c.False) { 
_global._initializeall(ba);
 };
// Strings are loaded before painting, so the interface is drawn with the current texts.
_loadstrings();
_app = _global._mysql._getappsettings();
// _showui takes the same truth value as UIVerstecken.
if (_app.UIVerstecken==__c.False) { 
_showui = __c.False;
 }else {
_showui = __c.True;
 };
_paintinterface();
_global._stoptimer(ba,"After Create");
return "";
}
public boolean  _tmpact_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = __c.False;
// Only the menu key is handled: it opens mnumain with _do_close cleared and consumes the key, and
// any other key returns false.
switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_MENU)) {
case 0: {
_mnumain._do_close = __c.False;
__c.StartActivity(ba,_mnumain.getObject());
_handled = __c.True;
 break; }
}
;
return _handled;
}
public String  _tmpact_resume() throws Exception{
// The _dont_refresh flag skips one resume entirely and is then cleared.
if (_main._dont_refresh) { 
_main._dont_refresh = __c.False;
 }else {
_global._checksafemode(ba);
// A failed automatic backup is logged and ignored, so the resume carries on.
try { _global._getusercls(ba)._backupdatabase("Autobackup");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.Log("Fehler"); }
;
_app = _global._mysql._getappsettings();
if (_app.UIVerstecken==__c.False) { 
_showui = __c.False;
 }else {
_showui = __c.True;
 };
// While _close_omain is set, this resume clears it and skips all refresh work.
if (_global._close_omain) { 
_global._close_omain = __c.False;
 }else {
if (_main._do_refresh==__c.True) { 
_loadstrings();
_paintinterface();
// List font sizes come from layout.Ratio, for example 11 × 1.5 gives 16 after truncation; tablets
// use FontSizeSmall for the time text instead.
_font_size_list_tag = (int) ((11*Double.parseDouble(_global._layout.Ratio)));
_font_size_list_schicht = (int) (_global._layout.FontSizeNormal);
_font_size_list_zeit = (int) ((10*Double.parseDouble(_global._layout.Ratio)));
if (_global._layout.Is_Tablet) { 
_font_size_list_zeit = (int) (_global._layout.FontSizeSmall);};
_createpictures();
_main._do_refresh = __c.False;
_global._date.Monate = _dateutils._getmonthnamesgerman(ba);
_labelmonth.setText((Object)(_global._date.MonthString+" "+BA.NumberToString(_global._date.Year)));
 };
if (_main._one_day_refresh) { 
// Redraws only the flagged day, then resets the id to -1.
_modifypanel(_main._one_day_refresh_id);
_main._one_day_refresh = __c.False;
_main._one_day_refresh_id = (int) (-1);
 };
// On the first resume in view mode 0, it scrolls to the current day, for example day 10 with a
// FieldHeight of 80 gives 800.
if (_first_run && _viewmode==0) { 
__c.DoEvents();
_scroll.setScrollPosition((int) (_this_day*_global._layout.FieldHeight));
_first_run = __c.False;
 };
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_coins).getObject()));
_butoptions.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_options).getObject()));
_labelmoney.setText((Object)(""));
// In shift-alarm-only mode, the coins button is hidden and the view button takes its place. The
// money label shows remaining test days or the deactivated text.
if (_global._shiftalarm_only) { 
_labelmoney.setTextSize((float) (_global._layout.FontSizeVerySmall));
_butmoreinfo.setVisible(__c.False);
_butview.setLeft(_butmoreinfo.getLeft());
if (_global._testversion) { 
if (_global._testversion_over==__c.False) { 
_labelmoney.setText((Object)(_text_wecker_noch+" "+BA.NumberToString(_dateutils._daysleft(ba))+" "+_text_tage_aktiv));
 }else {
_labelmoney.setText((Object)(_text_wecker_deaktiviert));
 };
 };
_labelmoney.setHeight(_strutil.MeasureMultilineTextHeight(_labelmoney.getObject(),_labelmoney.getText()));
_labelmoney.setTop((int) (_moneybarpanel.getHeight()-_labelmoney.getHeight()));
// center the text horizontally in the money bar
int _mywith = _getmeasurewidthsize(_labelmoney.getText(),(int) (_labelmoney.getTextSize()));
// Centers the label: a 600 px bar and a 200 px text give a left of 300 - 100 = 200.
_labelmoney.setLeft((int) ((_moneybarpanel.getWidth()/(double)2)-(_mywith/(double)2)));
 };
_showsnooze();
// Restores a pending scroll offset once, then resets it to -1.
if (_scrollpos>-1 && _scroll.IsInitialized()) { 
__c.DoEvents();
_scroll.setScrollPosition(_scrollpos);
_scrollpos = (int) (-1);
 };
_global._stoptimer(ba,"After load");
 };
 };
return "";
}
public String  _tt_click() throws Exception{
return "";
}
public String  _xtermin_click() throws Exception{
// Starts xtermin with its day of the month set to "1".
_xtermin._tag_des_monats = BA.NumberToString(1);
__c.StartActivity(ba,_xtermin.getObject());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatching. Only "PLEASECLOSE" is routed; any other name returns
// SubNotFound.
BA.senderHolder.set(sender);
switch (BA.switchObjectToInt(sub,"PLEASECLOSE")){
case 0: {
return _pleaseclose();
}
}
return BA.SubDelegator.SubNotFound;
}
}
