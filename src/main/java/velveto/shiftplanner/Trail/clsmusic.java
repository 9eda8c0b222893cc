/*
 * Drives a two-handle range selector for choosing a start and an end point inside a song of known
 * length, built from panels placed inside a host panel that the caller supplies. _initialize
 * stores the host module and the event prefixes and fills in default textures. _setdurationsong
 * then lays out the track, both handles and a time label through _show, and enables the handles.
 * The MoveLeft/MoveRight change handlers move a handle and call _drawline, which stretches the
 * middle bar and calls _calc to turn pixel positions into millisecond positions and refresh the
 * label. Releasing a handle sends its position to the host module, and the get and set methods
 * read or place the range in whole seconds.
 */
package velveto.shiftplanner.Trail;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmusic extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by every instance; it is loaded from this class on the first
 * innerInitialize and reused after that.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * The module named here receives, on handle release, a call to "<prefix>_Click" built from the
 * matching prefix below.
 */
public String _modname = "";
public String _evnameleft = "";
public String _evnameright = "";
/**
 * Host panel; _show clears it and sizes everything from its getWidth and getHeight, so it needs
 * its final size before _show runs.
 */
public PanelWrapper _pan = null;
/**
 * _line is the full track; _line2 is the bar drawn between the two handles.
 */
public PanelWrapper _line = null;
public PanelWrapper _butlinks = null;
public PanelWrapper _butrechts = null;
public LabelWrapper _lbl = null;
public clsmove _leftmove = null;
public clsmove _rightmove = null;
public PanelWrapper _line2 = null;
/**
 * Texture locations; _testmode fills any empty ones, and _show loads all four bitmaps from them.
 */
public String _mylinetexturedir = "";
public String _mylinetexturefilename = "";
public String _mybuttonlefttexturedir = "";
public String _mybuttonlefttexturefilename = "";
public String _mybuttonrighttexturedir = "";
public String _mybuttonrighttexturefilename = "";
public String _mymiddlelinetexturedir = "";
public String _mymiddlelinetexturefilename = "";
/**
 * Song length. Setters multiply seconds by 1000 and getters divide by 1000, so this value and both
 * positions are in milliseconds.
 */
public int _myduration = 0;
/**
 * Pixel baselines taken in _show from where the handles are first placed; _calc measures against
 * them.
 */
public int _maxlenght = 0;
public int _initialleft = 0;
/**
 * Track insets in percent of the panel: 35 from the top and bottom, and 8 from each side.
 */
public int _percentheight = 0;
public int _percentwidth = 0;
public int _butwidth = 0;
public int _butheight = 0;
/**
 * Selected range in ms. Each _calc rewrites it from the handle pixels, so a value set directly is
 * replaced by the pixel-derived one on the next drag or _drawline.
 */
public int _leftpostion = 0;
public int _rightposition = 0;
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
 * Builds the BA only once per instance. In shell mode it raises CREATE and returns without running
 * class_globals; otherwise class_globals resets the fields.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsmusic");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsmusic", this.ba);
return;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
// Converts the button positions into percent of the track and then into milliseconds of the song
public String  _calc() throws Exception{
String _lpercent = "";
String _rpercent = "";
// Example with a panel 1000 px wide and handles 100 px wide: the line sits at 80 and is 840 wide,
// the left handle at 30 and the right at 870, so _initialleft is 130, _maxlenght is 740 and the
// divisor is 740-130+100 = 710. Left gives (130-130)*100/710 = 0 and right gives (870-130)*100/710
// ≈ 104.2.
_lpercent = BA.NumberToString(((_butlinks.getLeft()+_butlinks.getWidth()-_initialleft)*100)/(double)(_maxlenght-_initialleft+_butlinks.getWidth()));
_rpercent = BA.NumberToString(((_butrechts.getLeft()-_initialleft)*100)/(double)(_maxlenght-_initialleft+_butlinks.getWidth()));
anywheresoftware.b4a.keywords.Common.Log("LCalcSek : "+BA.NumberToString(_butlinks.getLeft()));
// Values within 1% of the start, or above 98%, snap to the exact ends, so the 104.2 above becomes
// 100 and covers the whole song.
if (Double.parseDouble(_lpercent)<1) { 
_lpercent = BA.NumberToString(0);
 };
if (Double.parseDouble(_rpercent)>98.0) { 
_rpercent = BA.NumberToString(100);
 };
// Continuing the example with a 200000 ms song: 0 and 200000 ms, and the label reads "00:00 -
// 03:20".
_leftpostion = (int) ((_myduration/(double)100)*Double.parseDouble(_lpercent));
_rightposition = (int) ((_myduration/(double)100)*Double.parseDouble(_rpercent));
_lbl.setText((Object)(_converttominutes((long) (_leftpostion/(double)1000))+" - "+_converttominutes((long) (_rightposition/(double)1000))));
return "";
}
public String  _class_globals() throws Exception{
_modname = "";
_evnameleft = "";
_evnameright = "";
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(ba,"");
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_line.Initialize(ba,"Tes1t");
_butlinks = new anywheresoftware.b4a.objects.PanelWrapper();
_butlinks.Initialize(ba,"butLinks");
_butrechts = new anywheresoftware.b4a.objects.PanelWrapper();
_butrechts.Initialize(ba,"butRechts");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_leftmove = new clsmove();
_rightmove = new clsmove();
_line2 = new anywheresoftware.b4a.objects.PanelWrapper();
_line2.Initialize(ba,"");
_mylinetexturedir = "";
_mylinetexturefilename = "";
_mybuttonlefttexturedir = "";
_mybuttonlefttexturefilename = "";
_mybuttonrighttexturedir = "";
_mybuttonrighttexturefilename = "";
_mymiddlelinetexturedir = "";
_mymiddlelinetexturefilename = "";
_myduration = 0;
_maxlenght = 0;
_initialleft = 0;
_percentheight = (int) (35);
_percentwidth = (int) (8);
_butwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba);
_butheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),ba);
_leftpostion = 0;
_rightposition = 0;
return "";
}
// Formats a number of seconds as "mm:ss" (minutes within the hour)
public String  _converttominutes(long _i) throws Exception{
double _sec = 0;
double _min = 0;
// Seconds become ms. Modulo one hour drops whole hours, so 3725 s leaves 125000 ms within the hour
// and 5000 ms within the minute, giving "02:05". NumberFormat pads to two digits with no fraction.
_i = (long) (_i*1000);
_min = _i%3600000L;
_sec = _i%60000L;
return anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_min/(double)60000),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((long) (_sec/(double)1000),(int) (2),(int) (0));
}
public String  _drawline() throws Exception{
// The bar runs from the left handle's right edge to the right handle's left edge, the same edges
// _calc reads.
_line2.setLeft(_butlinks.getLeft()+_butlinks.getWidth());
_line2.setWidth((int) (_butrechts.getLeft()-_line2.getLeft()));
_calc();
return "";
}
public long  _getrduration() throws Exception{
// The r getters truncate to whole seconds; the s getters give the same values as mm:ss. Duration
// is end minus start.
return (long) (((_rightposition-_leftpostion)/(double)1000));
}
public long  _getrendeseconds() throws Exception{
return (long) (_rightposition/(double)1000);
}
public long  _getrstartseconds() throws Exception{
return (long) (_leftpostion/(double)1000);
}
public String  _getsduration() throws Exception{
return _converttominutes((long) ((_rightposition-_leftpostion)/(double)1000));
}
public String  _getsendeseconds() throws Exception{
return _converttominutes((long) (_rightposition/(double)1000));
}
public String  _getsstartseconds() throws Exception{
return _converttominutes((long) (_leftpostion/(double)1000));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panx,String _mn,String _evleft,String _evright) throws Exception{
// innerInitialize must run first, because class_globals would wipe the values stored next. A
// caller may still replace the public texture fields before _setdurationsong, since _show is what
// loads them.
innerInitialize(_ba);
_modname = _mn;
_evnameleft = _evleft;
_evnameright = _evright;
_pan = _panx;
_testmode();
return "";
}
public String  _moveleft_change(int _newvalue) throws Exception{
// Stops the left handle's right edge from passing the right handle's left edge; with the right
// handle at 600 and a width of 100, a request of 550 becomes 500.
if (_newvalue+_butlinks.getWidth()>_butrechts.getLeft()) { 
_newvalue = (int) (_butrechts.getLeft()-_butlinks.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
 };
_butlinks.setLeft(_newvalue);
_drawline();
return "";
}
public String  _moveleft_up() throws Exception{
// CallSubDelayed2 runs the host's "<prefix>_Click" sub after the current event finishes, passing
// the start in ms.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modname,_evnameleft+"_Click",(Object)(_leftpostion));
return "";
}
public String  _moveright_change(int _newvalue) throws Exception{
// A position left of the left handle's right edge is ignored: the right handle stays where it is
// and nothing is redrawn.
if (_newvalue>=_butlinks.getLeft()+_butlinks.getWidth()) { 
if (_newvalue<_butlinks.getLeft()+_butlinks.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba)) { 
_newvalue = (int) (_butlinks.getLeft()+_butlinks.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba));
 };
_butrechts.setLeft(_newvalue);
_drawline();
 };
return "";
}
public String  _moveright_up() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_modname,_evnameright+"_Click",(Object)(_rightposition));
return "";
}
public String  _setdurationsong(long _i) throws Exception{
// Narrowed to int, so lengths beyond int range wrap.
_myduration = (int) (_i);
_show();
// _show leaves both handles disabled, so they are enabled only after it returns.
_butlinks.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_butrechts.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Places the left button according to the current start position
public String  _setleftbuttonpos() throws Exception{
String _x = "";
String _berechnung = "";
int _newleft = 0;
// Example with line left 80, width 840 and handles 100: 50000 of 200000 ms is 25%, the span is
// 840-80-50 = 710, and round(177.5) = 178, plus 80 minus 50 gives 208.
_x = BA.NumberToString((_leftpostion*100)/(double)_myduration);
_x = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_x),(int) (2)));
_berechnung = BA.NumberToString(_line.getWidth()-_line.getLeft()-_butrechts.getWidth()/(double)2);
_newleft = (int) ((int) anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_berechnung)/(double)100*Double.parseDouble(_x))+_line.getLeft()-_butlinks.getWidth()/(double)2);
anywheresoftware.b4a.keywords.Common.Log("----------------");
anywheresoftware.b4a.keywords.Common.Log("Procent : "+_x);
anywheresoftware.b4a.keywords.Common.Log("LeftLine ; "+BA.NumberToString(_line.getLeft()));
anywheresoftware.b4a.keywords.Common.Log("WidthLine : "+_berechnung);
anywheresoftware.b4a.keywords.Common.Log("WidthBut : "+BA.NumberToString(_butlinks.getWidth()));
anywheresoftware.b4a.keywords.Common.Log("LeftCalc : "+BA.NumberToString(_newleft));
_butlinks.setLeft(_newleft);
return "";
}
public String  _setrendeseconds(long _i) throws Exception{
// _calc runs first so that its recompute cannot overwrite the end set next. The right handle is
// not moved, so the next _calc derives the end from its pixels again.
_calc();
_rightposition = (int) (_i*1000);
_lbl.setText((Object)(_converttominutes((long) (_leftpostion/(double)1000))+" - "+_converttominutes((long) (_rightposition/(double)1000))));
return "";
}
public String  _setrstartseconds(long _i) throws Exception{
// _drawline calls _calc, which recomputes the start from the handle just placed; in the example
// above, 50 s comes back as 50140 ms, still shown as 00:50.
_leftpostion = (int) (_i*1000);
_setleftbuttonpos();
_drawline();
return "";
}
public String  _show() throws Exception{
int _gesamtpercent = 0;
// Clearing first lets _show run again and re-add the same views.
_pan.RemoveAllViews();
// One percent of the panel width, truncated to int; a width of 1000 gives 10, so the track starts
// at 80 and is 840 wide.
_gesamtpercent = (int) (_pan.getWidth()/(double)100);
// The top sits at 35% of the panel height and the height is h minus 70% of h, which is 30%. _line2
// starts with the same bounds until _drawline.
_pan.AddView((android.view.View)(_line.getObject()),(int) (_percentwidth*_gesamtpercent),(int) (_pan.getHeight()/(double)100*_percentheight),_pan.getWidth()-_percentwidth*2*_gesamtpercent,(int) (_pan.getHeight()-_pan.getHeight()/(double)100*(_percentheight*2)));
_pan.AddView((android.view.View)(_line2.getObject()),(int) (_percentwidth*_gesamtpercent),(int) (_pan.getHeight()/(double)100*_percentheight),_pan.getWidth()-_percentwidth*2*_gesamtpercent,(int) (_pan.getHeight()-_pan.getHeight()/(double)100*(_percentheight*2)));
// Handles are centred on the track ends; the top is half a handle above the track top plus 2% of
// the activity height.
_pan.AddView((android.view.View)(_butlinks.getObject()),(int) (_line.getLeft()-_butwidth/(double)2),(int) (_line.getTop()-_butheight/(double)2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba)),_butwidth,_butheight);
_pan.AddView((android.view.View)(_butrechts.getObject()),(int) (_line.getLeft()+_line.getWidth()-_butwidth/(double)2),(int) (_line.getTop()-_butheight/(double)2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba)),_butwidth,_butheight);
// Each clsmove receives its handle, an event prefix matching the _moveleft_ or _moveright_
// handlers, the track view and this instance.
_leftmove._initialize(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_butlinks.getObject())),"MoveLeft",_line.getObject(),this);
_rightmove._initialize(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_butrechts.getObject())),"MoveRight",_line.getObject(),this);
_butlinks.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_butrechts.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pan.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_line.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_mylinetexturedir,_mylinetexturefilename).getObject()));
_line2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_mymiddlelinetexturedir,_mymiddlelinetexturefilename).getObject()));
_butlinks.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_mybuttonlefttexturedir,_mybuttonlefttexturefilename).getObject()));
_butrechts.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_mybuttonrighttexturedir,_mybuttonrighttexturefilename).getObject()));
// Must follow the AddView calls, because it reads the positions they set.
_maxlenght = (int) (_butrechts.getLeft()-(_butlinks.getLeft()+_butlinks.getWidth()));
_initialleft = (int) (_butlinks.getLeft()+_butlinks.getWidth());
_calc();
return "";
}
// Fills in default textures from the assets and a default duration where none is set
public String  _testmode() throws Exception{
// Only empty values are replaced. Since class_globals has just cleared them, a normal start gets
// asset textures.
if ((_mylinetexturedir).equals("")) { 
_mylinetexturedir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
 };
if ((_mybuttonlefttexturedir).equals("")) { 
_mybuttonlefttexturedir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
 };
if ((_mybuttonrighttexturedir).equals("")) { 
_mybuttonrighttexturedir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
 };
if ((_mymiddlelinetexturedir).equals("")) { 
_mymiddlelinetexturedir = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
 };
if ((_mylinetexturefilename).equals("")) { 
_mylinetexturefilename = "line.gif";
 };
if ((_mybuttonlefttexturefilename).equals("")) { 
_mybuttonlefttexturefilename = "dot.jpg";
 };
if ((_mybuttonrighttexturefilename).equals("")) { 
_mybuttonrighttexturefilename = "dot.jpg";
 };
if ((_mymiddlelinetexturefilename).equals("")) { 
_mymiddlelinetexturefilename = "line2.gif";
 };
// A zero length becomes 100 so that _calc and _setleftbuttonpos have a non-zero base.
if (_myduration==0) { 
_myduration = (int) (100);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
// Records the sender and returns SubNotFound, so no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
