/*
 * A segmented switch bar: `createpanels` fills the parent view given to `initialize` with a
 * background panel and splits its width evenly into one tappable column per item. A highlight
 * panel sits behind the selected column. A column click runs `setnew`, which either jumps the
 * highlight to the target column or starts the timer, whose tick moves it a fixed pixel amount
 * until it reaches `_targetplace`. `changefontcolor` then restyles every label, and the click is
 * reported to the sub named by `_evname` plus "_Clicked" in module `_modname`. `_nowid`,
 * `_rowssize` and the parallel label lists are the state these steps share, so `initialize` must
 * come before `createpanels`, and `createpanels` before any click or `gettext`.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsswitchbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static, so every instance shares it; the first instance to initialize fills it by reflection
	 * and later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * When `ba` already exists the creation block is skipped but `class_globals` still runs, so a
	 * second `initialize` call resets every field to its default. In shell mode the method returns
	 * after raising CREATE, without running `class_globals`.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsswitchbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(ba)) {
				ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsswitchbar", ba);
				return;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _mytime = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Index of the selected item; it is updated as soon as a move starts, not when the highlight
 * arrives.
 */
public int _nowid = 0;
/**
 * Width in pixels of one column, truncated; the highlight's left edge for item i is `_rowssize*i`.
 */
public int _rowssize = 0;
/**
 * Number of timer ticks a move is split into.
 */
public int _steps = 0;
/**
 * Timer interval in milliseconds used when a move starts.
 */
public int _myspeed = 0;
/**
 * Signed pixels added to the highlight's left edge on each tick.
 */
public int _moveticks = 0;
public int _targetplace = 0;
public int _mylabelheight = 0;
public int _myfontcolor = 0;
public int _myfontcolorchecked = 0;
public anywheresoftware.b4a.objects.PanelWrapper _bgpan = null;
public anywheresoftware.b4a.objects.PanelWrapper _panback = null;
/**
 * Parent view, cast to a ViewGroup in `createpanels`.
 */
public Object _obj = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public String _modname = "";
public String _evname = "";
/**
 * `_itemlist`, `_lbllist` and `_lblbglist` run in parallel: index i in each belongs to the same
 * column.
 */
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
public anywheresoftware.b4a.objects.collections.List _lbllist = null;
public anywheresoftware.b4a.objects.collections.List _lblbglist = null;
/**
 * Two gradient stops each: `_cols1` for the highlight, `_cols2` for the whole bar.
 */
public int[] _cols1 = null;
public int[] _cols2 = null;
public boolean _myroundedborders = false;
public boolean _myanimate = false;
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
/**
 * Walks the labels by index and reads the matching column panel from `_lblbglist` at the same
 * index. It then refits each label's font through `formatdropdownlabel`, because changing the text
 * style also requires repositioning the label.
 */
public String  _changefontcolor() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _panobj = null;
int _i = 0;
if (_lbllist.IsInitialized()==__c.True) { 
{
final int step3 = 1;
final int limit3 = (int) (_lbllist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_lbllist.Get(_i)));
_panobj = new anywheresoftware.b4a.objects.PanelWrapper();
_panobj.setObject((android.view.ViewGroup)(_lblbglist.Get(_i)));
// the selected item is drawn bold in the checked color
if (_i==_nowid) { 
_lbl.setTextColor(_myfontcolorchecked);
_lbl.setTypeface(__c.Typeface.DEFAULT_BOLD);
_formatdropdownlabel(_panobj,_lbl,_lbl.getText());
 }else {
_lbl.setTextColor(_myfontcolor);
_lbl.setTypeface(__c.Typeface.DEFAULT);
_formatdropdownlabel(_panobj,_lbl,_lbl.getText());
 }
 }
}
;
 };
return "";
}
public String  _class_globals() throws Exception{
// The 200 ms interval is replaced by `_myspeed` whenever `setnew` starts a move.
_mytime = new anywheresoftware.b4a.objects.Timer();
_mytime.Initialize(ba,"myTime",200L);
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_nowid = 0;
_rowssize = 0;
_steps = (int) (8);
_myspeed = (int) (30);
_moveticks = (int) (0);
_targetplace = (int) (0);
_mylabelheight = (int) (0);
// `Colors.Black` is opaque and not zero, so the zero check in `createpanels` keeps this default.
_myfontcolor = __c.Colors.Black;
_myfontcolorchecked = __c.Colors.White;
_bgpan = new anywheresoftware.b4a.objects.PanelWrapper();
_bgpan.Initialize(ba,"");
_panback = new anywheresoftware.b4a.objects.PanelWrapper();
_obj = new Object();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_modname = "";
_evname = "";
_itemlist = new anywheresoftware.b4a.objects.collections.List();
_lbllist = new anywheresoftware.b4a.objects.collections.List();
_lbllist.Initialize();
_lblbglist = new anywheresoftware.b4a.objects.collections.List();
_lblbglist.Initialize();
_cols1 = new int[(int) (2)];
;
_cols2 = new int[(int) (2)];
;
_myroundedborders = __c.True;
_myanimate = __c.True;
return "";
}
/**
 * Does nothing until `createpanels` has initialized `_panback`, so `setroundedborders` may be
 * called earlier. Corner radius is 15 px when rounded and 0 otherwise.
 */
public String  _colorbg() throws Exception{
int _r = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
if (_panback.IsInitialized()==__c.True) { 
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_r = (int) (0);
if (_myroundedborders==__c.True) { 
_r = (int) (15);};
_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols1);
_gd1.setCornerRadius((float) (_r));
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BL_TR"),_cols2);
_gd2.setCornerRadius((float) (_r));
_panback.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
_bgpan.setBackground((android.graphics.drawable.Drawable)(_gd2.getObject()));
 };
return "";
}
/**
 * Lays out column r at left `_rowssize*r`; for example, a 300 px bar with 3 items gives columns at
 * 0, 100 and 200. Each label and column panel is appended to the lists in the same order as the
 * items.
 */
public String  _createitems() throws Exception{
int _r = 0;
Object _o = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _panobj = null;
_r = 0;
{
final anywheresoftware.b4a.BA.IterableList group4 = _itemlist;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_o = group4.Get(index4);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_panobj = new anywheresoftware.b4a.objects.PanelWrapper();
_panobj.Initialize(ba,"PanButtonBar");
// one clickable column per item, side by side
_bgpan.AddView((android.view.View)(_panobj.getObject()),(int) (_rowssize*_r),(int) (0),_rowssize,_bgpan.getHeight());
// The item itself becomes the tag so a click can find its index with `IndexOf`; duplicate items
// all resolve to the first one.
_panobj.setTag(_o);
_panobj.AddView((android.view.View)(_lbl.getObject()),__c.PerXToCurrent((float) (5),ba),(int) (0),(int) (_panobj.getWidth()-_panobj.getWidth()/(double)100*1),__c.PerYToCurrent((float) (15),ba));
_formatdropdownlabel(_panobj,_lbl,BA.ObjectToString(_o));
_lbl.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_lbl.setTop((int) (_bgpan.getHeight()/(double)2-_lbl.getHeight()/(double)2));
_lbllist.Add((Object)(_lbl.getObject()));
_lblbglist.Add((Object)(_panobj.getObject()));
_r = (int) (_r+1);
 }
};
// Runs once all labels exist, so the entry at `_nowid` gets the checked style.
_changefontcolor();
return "";
}
/**
 * Rebuilds the bar from scratch: it clears the label lists, replaces the background panel inside
 * the parent and recomputes column width and colors. It adds the highlight at column 0 and then
 * creates one column per item.
 */
public String  _createpanels(int _fontsize,anywheresoftware.b4a.objects.collections.List _items,int[] _colors1,int[] _colors2) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.PanelWrapper();
_tmp.setObject((android.view.ViewGroup)(_obj));
_bgpan = new anywheresoftware.b4a.objects.PanelWrapper();
_lbllist.Clear();
_lblbglist.Clear();
_itemlist = _items;
if (_myfontcolor==0) { 
_myfontcolor = __c.Colors.White;};
_bgpan.Initialize(ba,"");
_panback.Initialize(ba,"PanButtonBar");
_tmp.RemoveAllViews();
_tmp.AddView((android.view.View)(_bgpan.getObject()),(int) (0),(int) (0),_tmp.getWidth(),_tmp.getHeight());
// For example, a 320 px bar with 3 items gives 106, leaving 2 px unused at the right.
_rowssize = (int) (_bgpan.getWidth()/(double)_items.getSize());
// A colors array of exactly two entries is copied as is; for any other length only element 0 is
// read, so an empty array fails at that index.
if (_colors1.length==2) { 
_cols1[(int) (0)] = _colors1[(int) (0)];
_cols1[(int) (1)] = _colors1[(int) (1)];
 }else {
if (_cols1[(int) (0)]==0) { 
_cols1[(int) (0)] = __c.Colors.ARGB((int) (100),(int) (100),(int) (149),(int) (237));
 };
// a single color fills both gradient stops
_cols1[(int) (0)] = _colors1[(int) (0)];
_cols1[(int) (1)] = _colors1[(int) (0)];
 };
if (_colors2.length==2) { 
_cols2[(int) (0)] = _colors2[(int) (0)];
_cols2[(int) (1)] = _colors2[(int) (1)];
 }else {
if (_cols2[(int) (0)]==0) { 
_cols2[(int) (0)] = __c.Colors.ARGB((int) (100),(int) (100),(int) (149),(int) (237));
 };
_cols2[(int) (0)] = _colors2[(int) (0)];
_cols2[(int) (1)] = _colors2[(int) (0)];
 };
// `_panback` was initialized above, so the gradients are applied here.
_colorbg();
_bgpan.AddView((android.view.View)(_panback.getObject()),(int) (0),__c.PerYToCurrent((float) (0),ba),_rowssize,_bgpan.getHeight());
_createitems();
// The columns were added after the highlight; sending it to the back keeps the labels drawn over
// it.
_panback.SendToBack();
return "";
}
/**
 * Starts at the app's big font size and lowers it by one until the bold-measured width (plus 1% of
 * screen width) fits the label and the wrapped height is below the parent's height. It then
 * centers the label using that measured width.
 */
public String  _formatdropdownlabel(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.LabelWrapper _lab,String _txt) throws Exception{
int _MaxFontSize = 0;
boolean _found = false;
int _w = 0;
int _h = 0;
double _TextEffectiveLeft = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_MaxFontSize = _global._layout.FontSizeBig;
_found = __c.False;
_w = 0;
_h = 0;
_TextEffectiveLeft = 0;
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// temporary panel that only hosts the canvas used to measure the text
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// The canvas needs a view to draw on; this tiny panel is removed again at the end.
_bgpan.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (2),ba),__c.PerXToCurrent((float) (2),ba));
_can.Initialize((android.view.View)(_p.getObject()));
_lab.setText(_txt);
// shrink the font until the text fits the label width and the parent height
while (_found==__c.False) {
_lab.setTextSize(_MaxFontSize);
_w = (int) (_can.MeasureStringWidth(_lab.getText(),__c.Typeface.DEFAULT_BOLD,_MaxFontSize)+__c.PerXToCurrent((float) (1),ba));
if (_w<=_lab.getWidth()) { 
_h = _strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),_lab.getText());
if (_h<_parent.getHeight()) { 
_found = __c.True;
 }else {
_MaxFontSize = (int) (_MaxFontSize-1);
 };
 }else {
_MaxFontSize = (int) (_MaxFontSize-1);
 };
 }
;
_lab.setTextSize(_MaxFontSize);
_lab.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),_lab.getText()));
_lab.setTop((int) (_bgpan.getHeight()/(double)2-_lab.getHeight()/(double)2));
// For example, a 100 px parent with a measured width of 60 gives a left edge of 20, then shifted
// by 1% of screen width.
_TextEffectiveLeft = _parent.getWidth()/(double)2-_w/(double)2;
_lab.setLeft((int) (_TextEffectiveLeft+__c.PerXToCurrent((float) (1),ba)));
_p.RemoveView();
_p.setObject((android.view.ViewGroup)(__c.Null));
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(__c.Null);
return "";
}
public int  _getfontcolor() throws Exception{
if (true) return _myfontcolor;
return 0;
}
public int  _getlabelheight() throws Exception{
if (true) return _mylabelheight;
return 0;
}
public int  _getspeed() throws Exception{
if (true) return _myspeed;
return 0;
}
/**
 * Reads the label at `_nowid`, whose text was set from the item by `ObjectToString`.
 */
public String  _gettext() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_lbllist.Get(_nowid)));
if (true) return _lbl.getText();
return "";
}
/**
 * The parent is stored as a plain object and must be a view group by the time `createpanels` runs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,String _sub,String _ev) throws Exception{
innerInitialize(_ba);
_obj = _parent;
_modname = _sub;
_evname = _ev;
return "";
}
/**
 * Moves the highlight one step and clamps it to the target once it reaches or passes it. For
 * example, `_rowssize` 106 over 8 steps gives 13 px per tick: 104 after 8 ticks, and the 9th tick
 * reaches 117 and clamps to 106. A zero step also stops on the first tick.
 */
public String  _mytime_tick() throws Exception{
_panback.setLeft((int) (_panback.getLeft()+_moveticks));
// negative ticks move towards the left
if (_moveticks<0) { 
if (_panback.getLeft()<=_targetplace) { 
_panback.setLeft(_targetplace);
_mytime.setEnabled(__c.False);
_changefontcolor();
 };
 }else {
if (_panback.getLeft()>=_targetplace) { 
_panback.setLeft(_targetplace);
_mytime.setEnabled(__c.False);
_changefontcolor();
 };
 };
return "";
}
/**
 * The sender is the column panel whose tag holds the item.
 */
public String  _panbuttonbar_click() throws Exception{
int _tonow = 0;
anywheresoftware.b4a.objects.PanelWrapper _panboxed = null;
_panboxed = new anywheresoftware.b4a.objects.PanelWrapper();
_panboxed.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_tonow = _itemlist.IndexOf(_panboxed.getTag());
if (_tonow!=_nowid) { 
_setnew(_tonow);
 };
// Runs even when the same item is tapped again, as does the callback below.
_changefontcolor();
// Passes the new index to the sub named `_evname` plus "_Clicked" in module `_modname`.
__c.CallSubNew2(ba,_modname,_evname+"_Clicked",(Object)(_tonow));
return "";
}
public String  _setanimation(boolean _animate) throws Exception{
_myanimate = _animate;
return "";
}
public String  _setfontcolor(int _fcol) throws Exception{
_myfontcolor = _fcol;
_changefontcolor();
return "";
}
public String  _setfontcolorchecked(int _fcol) throws Exception{
_myfontcolorchecked = _fcol;
if (_lbllist.IsInitialized()==__c.True) { 
_changefontcolor();
 };
return "";
}
public String  _setlabelheight(int _height) throws Exception{
_mylabelheight = _height;
return "";
}
/**
 * Ignored while the timer is running, so a tap during a move does not redirect the highlight,
 * although the click callback still fires.
 */
public String  _setnew(int _to) throws Exception{
if (_mytime.getEnabled()==__c.False) { 
if (_myspeed==0) { 
// A speed of zero would give a zero interval, so it falls back to 300 ms.
_myspeed = (int) (300);};
// distance per timer tick, split into the configured number of steps
if (_to>_nowid) { 
// Moving from 0 to 2 with 100 px columns and 8 steps gives 25 px per tick; moving back from 2 to 0
// gives -25.
_moveticks = (int) (((_rowssize*_to-_nowid*_rowssize)/(double)_steps));
 }else {
_moveticks = (int) (0-(_nowid*_rowssize-_rowssize*_to)/(double)_steps);
 };
_targetplace = (int) (_rowssize*_to);
_nowid = _to;
// Without animation the highlight jumps to the target and the labels are restyled at once.
if (_myanimate==__c.True) { 
_mytime.setInterval(_myspeed);
_mytime.setEnabled(__c.True);
 }else {
_panback.setLeft(_targetplace);
_changefontcolor();
 };
 };
return "";
}
/**
 * Re-applies the gradients immediately so the new radius shows.
 */
public String  _setroundedborders(boolean _choice) throws Exception{
_myroundedborders = _choice;
_colorbg();
return "";
}
/**
 * Takes effect at the next move started by `setnew`.
 */
public String  _setspeed(int _speed) throws Exception{
_myspeed = _speed;
return "";
}
/**
 * Stores the sender and reports `SubNotFound` for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
