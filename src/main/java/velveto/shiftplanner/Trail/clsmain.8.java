/*
 * Builds and arranges the views of a screen on a host panel: a date header or date and money bars,
 * a year grid, and the fast-change controls with their cancel and confirm handlers. Three pools
 * (labels, month sub-panels and shadow panels) each hold views in a list. An index counter is the
 * position of the next view to hand out, and when the counter equals the list size a new view is
 * created and appended. When _old_load is true the pools are skipped and every call creates a
 * fresh view with an event name. _initialize must run first, since it stores the host panel that
 * _formatcontrols adds the date label to.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _datebarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _moneybarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pansubtime = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _newmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panshadow = null;
public anywheresoftware.b4a.objects.PanelWrapper _panrightrand = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfastchoose = null;
/**
 * Shown and hidden through its own _setvisible; _fastcancel_click hides it together with
 * _panfastchoose.
 */
public velveto.shiftplanner.Trail.clsinterface _panswitch = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public int _font_size_list_zeit = 0;
public int _sizeleftdate = 0;
public int _sizeheightdate = 0;
public int _sizewidthdate = 0;
public anywheresoftware.b4a.objects.collections.List _lstlblfastchange = null;
public boolean _showui = false;
public boolean _ismodefastchange = false;
/**
 * Names separated by "|"; _getwochtentagid splits this string again on every call.
 */
public String _text_wochentage = "";
public anywheresoftware.b4a.objects.collections.List _lstlabelpool = null;
public anywheresoftware.b4a.objects.collections.List _lstpanelmonthsubpool = null;
public anywheresoftware.b4a.objects.collections.List _lstshadowpool = null;
/**
 * Each counter is the pool index handed out next, so the views below it are in use for the current
 * build; a counter equal to its pool's size means the pool is exhausted.
 */
public int _last_panelmonthsub_pool_id = 0;
public int _last_label_pool_id = 0;
public int _lastshadowpool_id = 0;
/**
 * When true, all three pool getters bypass their pools and leave the counters untouched.
 */
public boolean _old_load = false;
public boolean _isshowpansubtime = false;
public anywheresoftware.b4a.objects.PanelWrapper _tmpact = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.ocolor _ocolor = null;

public anywheresoftware.b4a.objects.PanelWrapper  _createyearfield() throws Exception{
int _gap = 0;
int _w1 = 0;
int _h1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _pyear = null;
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
anywheresoftware.b4a.objects.PanelWrapper _bartop = null;
anywheresoftware.b4a.objects.PanelWrapper _barbottom = null;
anywheresoftware.b4a.objects.PanelWrapper _bar = null;
int _top = 0;
int _left = 0;
_gap = __c.DipToCurrent((int) (1));
// One sixth of the screen width minus the gap; for example a 1080 px screen with a 3 px gap gives
// 180 - 3 = 177 px per field.
_w1 = (int) ((__c.PerXToCurrent((float) (100),ba)/(double)6)-_gap);
// Half of 77% of the screen height minus the gap, so two rows of fields fit into that part of the
// screen.
_h1 = (int) ((__c.PerYToCurrent((float) (77),ba)/(double)2)-_gap);
_pyear = new anywheresoftware.b4a.objects.PanelWrapper();
_pyear.Initialize(ba,"panYear");
_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bg.Initialize(ba,"");
_bartop = new anywheresoftware.b4a.objects.PanelWrapper();
_bartop.Initialize(ba,"");
_barbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_barbottom.Initialize(ba,"");
// The top bar starts 3% of the screen height plus 2 dip below the top of _bgpanel and is 3%
// shorter than one row.
_bgpanel.AddView((android.view.View)(_bartop.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (3),ba)+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),(int) (_h1-__c.PerYToCurrent((float) (3),ba)));
_bartop.setColor(__c.Colors.Red);
// The bottom bar starts one row height below the top bar's offset, so the two bars stack with no
// overlap.
_bgpanel.AddView((android.view.View)(_barbottom.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (3),ba)+_h1+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),_h1);
_barbottom.setColor(__c.Colors.Red);
_top = __c.PerYToCurrent((float) (0),ba);
_left = (int) (0);
// the left position of the next field is computed from the index of the current one
for (int _i = 0; _i <= 6; _i++) {
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(ba,"panYear");
_bartop.AddView((android.view.View)(_bar.getObject()),_left,_top,_w1,_h1);
_bar.setColor(__c.Colors.Blue);
// Computed after the bar is added, so it positions the bar of the next pass; with w1 = 177 and gap
// = 3, the bar added when _i is 3 starts at 2*177 + 2*3 = 360.
_left = (int) ((_i*_w1)+(_i*_gap));
}
_bg.setColor(global._color.Liste_Trennfarbe);
// The returned panel sits 1 dip inside _bg on each side, so the separator colour shows as a thin
// border.
_bg.AddView((android.view.View)(_pyear.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(int) (_w1-__c.DipToCurrent((int) (1))),(int) (_h1-__c.DipToCurrent((int) (1))));
return _pyear;
}
public String  _fastcancel_click() throws Exception{
LabelWrapper _ulbl = null;
_panfastchoose.setVisible(__c.False);
_panswitch._setvisible(__c.False);
_ismodefastchange = __c.False;
_isshowpansubtime = __c.False;
// One wrapper is reused for every label in the loop by pointing it at each view in turn.
_ulbl = new LabelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = _lstlblfastchange;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_ulbl.setObject(((android.widget.TextView)(group3.Get(index3))));
_ulbl.setVisible(__c.False);
 }
};
// The check keeps a cancel that comes before the time panel was ever created from failing.
if (_pansubtime.IsInitialized()) {
_pansubtime.RemoveView();};
return "";
}
public String  _fastok_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is cast to a ViewGroup, so this handler expects the clicked view to be a panel.
_btn.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_btn.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),global._ok_click).getObject()));
// Lets the new ok image be drawn before _savefast runs.
__c.DoEvents();
_savefast();
if (_pansubtime.IsInitialized()) {
_pansubtime.RemoveView();};
_isshowpansubtime = __c.False;
return "";
}
public String  _format(int _value) throws Exception{
// Pads single digits to two characters: 7 gives "07", 12 stays "12".
if (_value<10) { 
return "0"+BA.NumberToString(_value);
 }else {
return BA.NumberToString(_value);
 }
}
public String  _formatcontrols() throws Exception{
int _h = 0;
_moneybarpanel.setVisible(__c.False);
_datebarpanel.setVisible(__c.False);
// The old date label is detached and released before a new one is built, so repeated calls leave
// only one label on the host panel.
if (_lbldate.IsInitialized()) {
_lbldate.RemoveView();
_lbldate.setObject((android.widget.TextView)(__c.Null));
 };
// Without _showui the bars stay hidden and a full-width date label becomes the header, with the
// navigation buttons placed left of the menu button.
if (_showui==__c.False) { 
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate.Initialize(ba,"panToday");
_tmpact.AddView((android.view.View)(_lbldate.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (8),ba));
_lbldate.setText(global._date.MonthString+" "+BA.NumberToString(global._date.Year));
_lbldate.setTextSize((float) (global._layout.FontSizeLowerBig));
_lbldate.setTextColor(global._standarddatefontcolor);
_lbldate.setColor(__c.Colors.Black);
_lbldate.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),global._texture_bg_menu_banner).getObject()));
_lbldate.setHeight(_newmenu.getHeight());
// grow the date label and the menu button when the text needs more room
_h = _strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbldate.getObject()),_lbldate.getText());
if (_h>_lbldate.getHeight()) { 
_lbldate.setHeight(_h);
_newmenu.setHeight(_h);
 };
_lbldate.setTypeface(__c.Typeface.DEFAULT_BOLD);
_butleft.BringToFront();
_butright.BringToFront();
_panshadow.BringToFront();
_panrightrand.BringToFront();
_newmenu.BringToFront();
_menupanel.BringToFront();
_newmenu.setVisible(__c.True);
// The right button sits 4% of the screen width left of the menu button, and the left button sits a
// further 2% left of the right one.
_butright.setLeft((int) (_newmenu.getLeft()-_butright.getWidth()-__c.PerXToCurrent((float) (4),ba)));
_butleft.setLeft((int) (_butright.getLeft()-_butleft.getWidth()-__c.PerXToCurrent((float) (2),ba)));
_butleft.setHeight(_lbldate.getHeight());
_butright.setHeight(_lbldate.getHeight());
// Whichever of the scroll view or _bgpanel is showing is moved below the header and stretched to
// the bottom of the screen.
if (_scroll.getVisible()==__c.True) { 
_scroll.setTop(_lbldate.getHeight());
_scroll.setVisible(__c.True);
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_scroll.getTop()));
 }else {
_bgpanel.setTop(_lbldate.getHeight());
_bgpanel.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_bgpanel.getTop()));
 };
 }else {
// The date bar grows to at least the button height so the buttons fit inside it.
if (_butleft.getHeight()>_datebarpanel.getHeight()) { 
_datebarpanel.setHeight(_butleft.getHeight());};
_moneybarpanel.setVisible(__c.True);
_moneybarpanel.BringToFront();
_datebarpanel.setVisible(__c.True);
_scroll.setTop(_datebarpanel.getHeight());
// The scroll view fills the space between the date bar and the money bar.
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_datebarpanel.getHeight()-_moneybarpanel.getHeight()));
_newmenu.setVisible(__c.False);
// With the menu button hidden, the buttons are anchored to the right edge with a 2% margin.
_butright.setLeft((int) (__c.PerXToCurrent((float) (100),ba)-_butright.getWidth()-__c.PerXToCurrent((float) (2),ba)));
_butleft.setLeft((int) (_butright.getLeft()-_butleft.getWidth()-__c.PerXToCurrent((float) (2),ba)));
if (_scroll.getVisible()==__c.True) { 
_scroll.setTop(_datebarpanel.getHeight());
_scroll.setVisible(__c.True);
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_scroll.getTop()-_moneybarpanel.getHeight()));
 }else {
_bgpanel.setTop(_datebarpanel.getHeight());
_bgpanel.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_bgpanel.getTop()));
 };
 };
return "";
}
public String  _getdimensionsdateliste(anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.LabelWrapper _lbltype) throws Exception{
boolean _resizing = false;
// The search starts 30 above the large font size and steps down by one per pass.
_lbl.setTextSize((float) (global._layout.FontSizeBig+30));
// shrink the text size until the text fits into the label height
while (_resizing!=__c.True) {
if (_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-1));
 }else {
_sizeheightdate = (int) (_lbl.getTextSize());
_resizing = __c.True;
 };
 }
;
_sizewidthdate = _getmeasurewidthsize(_lbl.getText(),_sizeheightdate);
// Centres the text horizontally: a 600 px panel with 200 px of text gives a left of 200.
_sizeleftdate = (int) (_panel.getWidth()/(double)2-_sizewidthdate/(double)2);
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _getlabelfrompool(String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// On the old path each label gets the given event name and is never stored in the pool.
if (_old_load) { 
_lbl.Initialize(ba,_eventname);
 }else {
// A counter equal to the pool size means every pooled label is in use, so a new label with no
// event name is appended; for example a size of 3 and a counter of 3 give a pool of 4 and a
// counter of 4.
if (_lstlabelpool.getSize()==_last_label_pool_id) { 
_lbl.Initialize(ba,"");
_lstlabelpool.Add((Object)(_lbl.getObject()));
 }else {
// reuse a pooled label and reset its appearance
_lbl.setObject((android.widget.TextView)(_lstlabelpool.Get(_last_label_pool_id)));
// A reused label is detached from its former parent so the caller can add it again.
_lbl.RemoveView();
_lbl.setVisible(__c.True);
_lbl.setText("");
_lbl.setTag((Object)(""));
_lbl.setTextColor(global._color.Liste_Schriftfarbe);
_lbl.setTypeface(__c.Typeface.DEFAULT);
_lbl.setTextSize((float) (_font_size_list_zeit));
_lbl.setColor(__c.Colors.Transparent);
 };
_last_label_pool_id = (int) (_last_label_pool_id+1);
if (_lbl.IsInitialized()==__c.False) { 
_lbl.Initialize(ba,"");};
 };
return _lbl;
}
public int  _getmeasurestringheight() throws Exception{
// The height is measured on the sample text "Test" at four below the large font size.
return (int) (_can.MeasureStringHeight("Test",__c.Typeface.DEFAULT,global._layout.FontSizeBig-4));
}
public int  _getmeasurewidth(String _vtext) throws Exception{
// The width is always measured at text size 12, whatever size the caller will draw at.
return (int) (_can.MeasureStringWidth(_vtext,__c.Typeface.DEFAULT,12));
}
public int  _getmeasurewidthsize(String _vtext,int _vsize) throws Exception{
return (int) (_can.MeasureStringWidth(_vtext,__c.Typeface.DEFAULT,_vsize));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getmonthsubpanelfrompool() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
if (_old_load) { 
_pan.Initialize(ba,"panMonth");
 }else {
// Pooled month panels all carry the "panMonth" event, just like the ones created on the old path.
if (_lstpanelmonthsubpool.getSize()==_last_panelmonthsub_pool_id) { 
_pan.Initialize(ba,"panMonth");
_lstpanelmonthsubpool.Add((Object)(_pan.getObject()));
 }else {
_pan.setObject((android.view.ViewGroup)(_lstpanelmonthsubpool.Get(_last_panelmonthsub_pool_id)));
_pan.RemoveView();
// Children from the previous use are removed so the caller fills an empty panel.
_pan.RemoveAllViews();
_pan.setVisible(__c.True);
 };
_last_panelmonthsub_pool_id = (int) (_last_panelmonthsub_pool_id+1);
 };
return _pan;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getshadowfrompool(String _newid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clrs = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Two translucent blacks, alpha 150 and then 180, darkening from left to right.
_clrs = new int[]{__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),__c.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0))};
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_clrs);
_gd.setCornerRadius((float) (2));
if (_old_load) { 
_pan.Initialize(ba,_newid);
 }else {
if (_lstshadowpool.getSize()==_lastshadowpool_id) { 
_pan.Initialize(ba,"");
_lstshadowpool.Add((Object)(_pan.getObject()));
 }else {
_pan.setObject((android.view.ViewGroup)(_lstshadowpool.Get(_lastshadowpool_id)));
_pan.RemoveView();
_pan.setVisible(__c.True);
 };
// The gradient is set only on the pooled path.
_pan.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_lastshadowpool_id = (int) (_lastshadowpool_id+1);
 };
return _pan;
}
public int  _getwochtentagid(String _wtag) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_text_wochentage)));
// Returns the position of the name in the split list, or -1 when it is absent; for "a|b|c", "b"
// gives 1.
return _lst.IndexOf((Object)(_wtag));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
innerInitialize(_ba);
// The host panel must be stored before _tmpact_create runs.
_tmpact = _pan;
_tmpact_create(__c.True);
return "";
}
public String  _layout_click() throws Exception{
// Opens the activity held by _ocolor.
__c.StartActivity(ba,(Object)(_ocolor.getObject()));
return "";
}
}
