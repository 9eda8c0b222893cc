/*
 * Lets the user drag a view sideways with one finger, and reports clicks, long clicks and layout
 * changes to a caller module by calling subs named from an event prefix. _initialize stores the
 * view, the line panel that bounds the drag and the target module, then sends the view's touch
 * events through Gestures to _touch_gestures. That handler keeps the active pointer ids in _touch
 * and records where the press started. It also starts a 500 ms timer whose tick raises the long
 * click, and on release it raises a click only if the finger stayed within _movingtouch.
 * _touch_gestures and the timer share the _singleclick flag, so at most one of click or long click
 * fires per press.
 */
package velveto.shiftplanner.Trail;

import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pinchzoomandmove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods; the first instance loads it and every later instance of this
     * class reuses it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only on the first call. In shell mode it raises CREATE and
     * returns before the globals are set. Otherwise it raises class_globals, which recreates the
     * working objects, so a second call resets all state.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.pinchzoomandmove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.pinchzoomandmove", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
        public Common __c = null;
        public Gestures _g = null;
        public List _touch = null;
        /**
         * _x0 and _y0 hold the press point in the parent's coordinates (view position plus touch
         * offset), and _x1 holds the view's left edge at that moment; the move and release checks
         * measure against them.
         */
        public int _x0 = 0;
        public int _y0 = 0;
        public int _x1 = 0;
        public boolean _singleclick = false;
        /**
         * Distance in pixels, set to 40 dip in _class_globals, that a finger may travel before the
         * press stops counting as a click and the long click timer is cancelled.
         */
        public int _movingtouch = 0;
        public Object _vmodule = null;
        public Timer _timerlc = null;
        public ConcreteViewWrapper _obj = null;
        public String _veventname = "";
        public long _timepress = 0L;
        public clsmove._touchdata _vtouchdata = null;
        /**
         * One _layoutdata instance is refilled and passed on every _Change call, so the receiver
         * gets the same object each time.
         */
        public clsmove._layoutdata _layoutchange = null;
        public PanelWrapper _line = null;
        public int _lineleft = 0;
        public int _linewidth = 0;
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
public String  _changesizeorposition() throws Exception{
// Does nothing unless the target module has a <event>_Change sub; otherwise it copies the view's
// current bounds into _layoutchange and calls that sub at once.
if (__c.SubExists(ba,_vmodule,_veventname+"_Change")) {
_layoutchange.Left = _obj.getLeft();
_layoutchange.Top = _obj.getTop();
_layoutchange.Width = _obj.getWidth();
_layoutchange.Height = _obj.getHeight();
__c.CallSubNew2(ba,_vmodule,_veventname+"_Change",(Object)(_layoutchange));
 };
return "";
}
public String  _class_globals() throws Exception{
_g = new Gestures();
_touch = new List();
_x0 = 0;
_y0 = 0;
_x1 = 0;
_singleclick = false;
_movingtouch = __c.DipToCurrent((int) (40));
_vmodule = new Object();
_timerlc = new Timer();
_obj = new ConcreteViewWrapper();
_veventname = "";
_timepress = 0L;
_vtouchdata = new clsmove._touchdata();
_layoutchange = new clsmove._layoutdata();
_line = new PanelWrapper();
_lineleft = 0;
_linewidth = 0;
return "";
}
public String  _getlineobject(Object _lineobject) throws Exception{
// The line panel's left and width are read only here, so later moves or resizes of that panel do
// not change the drag limits.
_line.setObject((ViewGroup)(_lineobject));
_lineleft = _line.getLeft();
_linewidth = _line.getWidth();
return "";
}
public String  _initialize(BA _ba,ConcreteViewWrapper _vobject,String _veventname1,Object _lineobject,Object _vmodule1) throws Exception{
// innerInitialize must run first because it raises class_globals, which creates _touch, _timerlc,
// _vtouchdata and _line; without it the calls below would hit null fields.
innerInitialize(_ba);
_touch.Initialize();
_obj = _vobject;
_vmodule = _vmodule1;
_getlineobject(_lineobject);
_veventname = _veventname1;
_vtouchdata.Initialize();
// a press held for 500 ms counts as a long click
_timerlc.Initialize(ba,"TimerLC",(long) (500));
// Touch events reach _touch_gestures through the Touch_Gestures name, so that sub name must stay
// in step with this string.
_g.SetOnTouchListener(ba,(android.view.View)(_obj.getObject()),"Touch_Gestures");
return "";
}
public String  _timerlc_tick() throws Exception{
// The tick stops the timer so it fires once per press. The long click is raised only while
// _singleclick is still set (a second pointer clears it), and clearing the flag afterwards keeps
// the following ACTION_UP from also raising a click.
_timerlc.setEnabled(__c.False);
if (__c.SubExists(ba,_vmodule,_veventname+"_LongClick")) {
if (_singleclick) { 
__c.CallSubNew2(ba,_vmodule,_veventname+"_LongClick",(Object)(_vtouchdata));
_singleclick = __c.False;
 };};
return "";
}
public boolean  _touch_gestures(Object _v,int _id,int _action,float _x,float _y) throws Exception{
int _move = 0;
int _xx = 0;
// Maps the actions to cases 0 to 4 in the order listed; any other action falls to default and is
// only consumed.
switch (BA.switchObjectToInt(_action,_g.ACTION_DOWN,_g.ACTION_POINTER_DOWN,_g.ACTION_MOVE,_g.ACTION_POINTER_UP,_g.ACTION_UP)) {
case 0: {
_touch.Add((Object)(_id));
_singleclick = __c.True;
_timepress = __c.DateTime.getNow();
// Example: a view left of 100 and a touch x of 20 give _x0 = 120 and _x1 = 100, so the press point
// stays fixed in the parent while the view moves.
_x0 = (int) (_obj.getLeft()+_x);
_y0 = (int) (_obj.getTop()+_y);
_x1 = _obj.getLeft();
_vtouchdata.X = (int) (_x);
_vtouchdata.Y = (int) (_y);
_timerlc.setEnabled(__c.True);
 break; }
case 1: {
_touch.Add((Object)(_id));
if (_touch.getSize()==2) { 
_move = (int) (_g.GetX((int)(BA.ObjectToNumber(_touch.Get((int) (0)))))-_g.GetX((int)(BA.ObjectToNumber(_touch.Get((int) (1))))));
 };
// Once a second pointer lands, this press can no longer raise a click or a long click.
_singleclick = __c.False;
 break; }
case 2: {
// For the first 100 ms after the press, the anchors are re-taken from the move events, so the drag
// starts from where the finger has settled.
if (__c.DateTime.getNow()-_timepress<100) { 
_x0 = (int) (_obj.getLeft()+_x);
_y0 = (int) (_obj.getTop()+_y);
_x1 = _obj.getLeft();
 };
// one finger move
if (_touch.getSize()==1) { 
_xx = 0;
// Only the left edge is computed, so vertical motion never moves the view. Example: with _x1 and
// left both 100, _x0 at 120 and GetX returning 30, _xx = 100 + 30 + 100 - 120 = 110, and the view
// shifts 10 pixels right.
_xx = (int) (_x1+_g.GetX((int)(BA.ObjectToNumber(_touch.Get((int) (0)))))+_obj.getLeft()-_x0);
// only move while the view's centre stays within the line panel
if (_xx+_obj.getWidth()/(double)2>_lineleft && _xx+_obj.getWidth()/(double)2<_lineleft+_linewidth) { 
_obj.setLeft(_xx);
 };
// Moving more than _movingtouch horizontally from the press left, or vertically from the press
// point, cancels the pending long click. _Change is still raised on every one-finger move, even
// when the new position was rejected.
if (__c.Abs(_xx-_x1)>_movingtouch || __c.Abs(_obj.getTop()+_y-_y0)>_movingtouch) { 
_timerlc.setEnabled(__c.False);
 };
_changesizeorposition();
 };
 break; }
case 3: {
// remove the lifted pointer
{
final int step41 = 1;
final int limit41 = (int) (_touch.getSize()-1);
// Only the first entry equal to the lifted id is removed, and then the loop stops.
for (int i = (int) (0); (step41 > 0 && i <= limit41) || (step41 < 0 && i >= limit41); i = ((int)(0 + i + step41))) {
if (_touch.Get(i).equals((Object)(_id))) { 
_touch.RemoveAt(i);
if (true) break;
 };
 }
};
 break; }
case 4: {
// Clearing the list resets pointer tracking for the next press, and stopping the timer prevents a
// late long click.
_touch.Clear();
_timerlc.setEnabled(__c.False);
// A click needs the release to land within _movingtouch of the press on both axes, with
// _singleclick still set.
if (__c.Abs(_obj.getLeft()+_x-_x0)<_movingtouch && __c.Abs(_obj.getTop()+_y-_y0)<_movingtouch && _singleclick) { 
if (__c.SubExists(ba,_vmodule,_veventname+"_Click")) {
__c.CallSubNew2(ba,_vmodule,_veventname+"_Click",(Object)(_vtouchdata));
 };
 };
 break; }
default: {
 break; }
}
;
// Always returns true, so the touch is reported as handled.
return __c.True;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, leaving the call to the runtime's own
// sub lookup.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
