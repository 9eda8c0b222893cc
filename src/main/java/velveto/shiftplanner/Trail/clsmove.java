/*
 * Turns touch events on one view into horizontal positions clamped to a line panel. _initialize
 * stores the view, the event prefix, the line and the target module, then hooks the Gestures touch
 * listener, which delivers DOWN, MOVE and UP to _touch_gestures. DOWN records the start, MOVE
 * computes and clamps a new left, and UP ends the drag. _pressed ties these together, so a MOVE or
 * UP without a DOWN before it does nothing. Only the X coordinate affects the position.
 */
package velveto.shiftplanner.Trail;

import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Lets the user drag a view sideways along a line panel. While the finger moves it raises
 * <event>_Change(newLeft) on the target with the left the view should take (its centre kept on
 * the line); the target moves the view itself. On release it raises <event>_Up. Only subs that
 * exist on the target are called.
 */
public class clsmove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsmove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsmove", ba);
                return;
            }
        }
        // Raised on every call, so it resets the fields before _initialize assigns them again.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * A touch point in the view's own coordinates.
 */
public static class _touchdata{
public boolean IsInitialized;
public int X;
public int Y;
public void Initialize() {
IsInitialized = true;
X = 0;
Y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Position and size of a view.
 */
public static class _layoutdata{
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public Gestures _g = null;
public ConcreteViewWrapper _obj = null;
public PanelWrapper _line = null;
/**
 * Module whose <event>_Change and <event>_Up subs receive the drag.
 */
public Object _vmodule = null;
public String _veventname = "";
public clsmove._touchdata _vtouchdata = null;
public int _x0 = 0;
public int _x1 = 0;
/**
 * Set by DOWN and cleared by UP; MOVE and UP act only while it is set.
 */
public boolean _pressed = false;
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
// Fresh objects here are overwritten by _initialize, except _g, whose listener is attached there.
_g = new Gestures();
_obj = new ConcreteViewWrapper();
_line = new PanelWrapper();
_vmodule = new Object();
_veventname = "";
_vtouchdata = new clsmove._touchdata();
_x0 = 0;
_x1 = 0;
_pressed = false;
return "";
}
public String  _initialize(BA _ba,ConcreteViewWrapper _vobject,String _veventname1,Object _lineobject,Object _vmodule1) throws Exception{
innerInitialize(_ba);
_obj = _vobject;
_veventname = _veventname1;
// _lineobject must be a ViewGroup; any other view fails this cast with a ClassCastException.
_line.setObject((ViewGroup)(_lineobject));
_vmodule = _vmodule1;
_vtouchdata.Initialize();
// The listener is attached last, so every field the handler reads is already set.
_g.SetOnTouchListener(ba,(android.view.View)(_obj.getObject()),"Touch_Gestures");
return "";
}
/**
 * Always returns true, so the view keeps receiving the gesture.
 */
public boolean  _touch_gestures(Object _v,int _id,int _action,float _x,float _y) throws Exception{
int _newleft = 0;
int _minleft = 0;
int _maxleft = 0;
// switchObjectToInt maps DOWN, MOVE and UP to 0, 1 and 2 by their position. Any other action falls
// to default and changes nothing, so _pressed stays as it is.
switch (BA.switchObjectToInt(_action,_g.ACTION_DOWN,_g.ACTION_MOVE,_g.ACTION_UP)) {
case 0: {
// _x0 is the press point in parent coordinates and _x1 the view's left at that time.
_x0 = (int) (_obj.getLeft()+_x);
_x1 = _obj.getLeft();
// Kept as whole pixels.
_vtouchdata.X = (int) (_x);
_vtouchdata.Y = (int) (_y);
_pressed = __c.True;
 break; }
case 1: {
if (_pressed) {
// The finger's parent position stays left + x however far the view has moved.
_newleft = (int) (_x1+(_obj.getLeft()+_x)-_x0);
// the view's centre may go from the line's left end to its right end
_minleft = (int) (_line.getLeft()-_obj.getWidth()/(double)2);
_maxleft = (int) (_line.getLeft()+_line.getWidth()-_obj.getWidth()/(double)2);
// The minimum is applied first and the maximum second, so on a line narrower than nothing the
// maximum wins.
if (_newleft<_minleft) {
_newleft = _minleft;};
if (_newleft>_maxleft) {
_newleft = _maxleft;};
// Raised on every MOVE, even when the clamped value is the same as last time.
if (__c.SubExists(ba,_vmodule,_veventname+"_Change")) {
__c.CallSubNew2(ba,_vmodule,_veventname+"_Change",(Object)(_newleft));
 };
 };
 break; }
case 2: {
if (_pressed) {
// Cleared before _Up is raised, so any later MOVE is ignored until the next DOWN.
_pressed = __c.False;
if (__c.SubExists(ba,_vmodule,_veventname+"_Up")) {
__c.CallSubNew(ba,_vmodule,_veventname+"_Up");
 };
 };
 break; }
default: {
 break; }
}
;
return __c.True;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and reports every name as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
