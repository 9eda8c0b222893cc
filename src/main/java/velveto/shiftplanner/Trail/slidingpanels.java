/*
 * Lays out a row of equal-width pages inside a parent panel and shifts the whole row sideways, so
 * one page shows, or a point between two pages. It can do this at once or in an eased slide driven
 * by a timer. _modefullscreen builds the pages and _start places them at once. _jumptopanel sets
 * up a slide, and _tmrslide_tick moves it forward step by step until it lands on the target. Each
 * move goes through _placepanels, which sets every page's left edge and records the position in
 * _shownpos. _initialize must come first because it sets the parent and the timer, and the pages
 * come only from _modefullscreen.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Pages side by side in a parent panel, one page showing at a time. _modefullscreen makes the
 * pages (_panels), each as large as the parent; _start shows a page at once and _jumptopanel
 * slides to a page. Page i sits at left (i - shown page) × parent width.
 */
public class slidingpanels extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; the first instance to initialize fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance; in shell mode it raises CREATE and returns
     * before class_globals is raised.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.slidingpanels");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.slidingpanels", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _panels = null;
public String _eventname = "";
public Object _module = null;
public int _animationduration = 0;
public int _speedscroll = 0;
/**
 * Target page of the last _start or _jumptopanel call; it is set when a slide begins, not when the
 * slide ends.
 */
public int _currentpanel = 0;
public anywheresoftware.b4a.objects.Timer _tmrslide = null;
public int _tickinterval = 0;
/**
 * Total steps of the current slide; _tickcount counts the steps already taken.
 */
public int _ticks = 0;
public int _tickcount = 0;
/**
 * Start and end positions of a slide in page units; _shownpos is the position last passed to
 * _placepanels, which is where the pages are now.
 */
public double _startpos = 0;
public double _endpos = 0;
public double _shownpos = 0;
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
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_panels = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
_eventname = "";
_module = new Object();
// Default slide time in milliseconds, replaced by the value passed to _initialize.
_animationduration = (int) (300);
_speedscroll = (int) (1);
_currentpanel = (int) (0);
_tmrslide = new anywheresoftware.b4a.objects.Timer();
// about 60 steps per second
_tickinterval = (int) (16);
_ticks = (int) (0);
_tickcount = (int) (0);
_startpos = 0;
_endpos = 0;
_shownpos = 0;
return "";
}
/**
 * _eventname and _module are kept for the owner; no event is raised. _animms is the default
 * slide time. The last flag is not used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname1,int _animms,anywheresoftware.b4a.objects.PanelWrapper _parent1,Object _module1,boolean _flag) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_animationduration = _animms;
_parent = _parent1;
_module = _module1;
// The timer fires every _tickinterval ms but stays disabled, so ticks only run once _jumptopanel
// enables it.
_tmrslide.Initialize(ba,"tmrSlide",(long) (_tickinterval));
_tmrslide.setEnabled(__c.False);
return "";
}
/**
 * Creates _count pages filling the parent, the first one showing. The flag is not used.
 */
public String  _modefullscreen(int _count,boolean _flag) throws Exception{
int _i = 0;
// Stops any running slide so no tick moves the new pages toward an old target.
_tmrslide.setEnabled(__c.False);
_panels = new anywheresoftware.b4a.objects.PanelWrapper[_count];
{
final int step1 = 1;
final int limit1 = (int) (_count-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_panels[_i] = new anywheresoftware.b4a.objects.PanelWrapper();
_panels[_i].Initialize(ba,"");
// Page i starts at left i × width; with a width of 720, page 2 sits at 1440, which matches
// _placepanels at position 0.
_parent.AddView((android.view.View)(_panels[_i].getObject()),(int) (_i*_parent.getWidth()),(int) (0),_parent.getWidth(),_parent.getHeight());
 }
};
// Records page 0 as showing, which agrees with the placement just made.
_currentpanel = (int) (0);
_shownpos = 0;
return "";
}
/**
 * Speed factor of the slide: the slide time is divided by it (values below 1 count as 1).
 */
public String  _setspeedscroll(int _speed) throws Exception{
_speedscroll = _speed;
// A speed of zero would divide by zero when _jumptopanel works out the step count, and a negative
// speed would give a negative count.
if (_speedscroll<1) {
_speedscroll = (int) (1);};
return "";
}
/**
 * Shows page _page at once.
 */
public String  _start(int _page) throws Exception{
_tmrslide.setEnabled(__c.False);
// Clamps the page into 0 to last, then places the pages without animation.
_currentpanel = _limitpage(_page);
_placepanels((double) (_currentpanel));
return "";
}
/**
 * Clamps a page index: with 3 pages, 5 becomes 2 and -1 becomes 0. With no pages the index first
 * becomes -1 and then 0.
 */
public int  _limitpage(int _page) throws Exception{
if (_page>_panels.length-1) {
_page = (int) (_panels.length-1);};
if (_page<0) {
_page = (int) (0);};
return _page;
}
/**
 * Places the pages so that position _pos (a page number, may lie between two pages) shows.
 */
public String  _placepanels(double _pos) throws Exception{
int _i = 0;
int _w = 0;
_w = _parent.getWidth();
_shownpos = _pos;
{
final int step1 = 1;
final int limit1 = (int) (_panels.length-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
// Left edge = round((i − pos) × w). With w = 720 and pos = 1.5, page 1 goes to −360 and page 2 to
// 360, so half of each page shows.
_panels[_i].setLeft((int) (Math.round((_i-_pos)*_w)));
 }
};
return "";
}
/**
 * Slides to page _page within _duration ms (divided by the speed factor). A duration of 1 or less
 * moves at once. The third argument is not used.
 */
public String  _jumptopanel(int _page,int _duration,int _unused) throws Exception{
double _from = 0;
_page = _limitpage(_page);
// Checked after clamping; with no pages there is nothing to move and the timer state is left as it
// is.
if (_panels.length==0) {
return "";};
// A slide still running continues from where its pages are now.
_from = _shownpos;
// The old timer is stopped before its start and end positions are overwritten.
_tmrslide.setEnabled(__c.False);
_currentpanel = _page;
// Steps = duration ÷ speed ÷ tick interval, truncated. For example, 300 ms at speed 1 gives
// 300/1/16 = 18.75, so 18 steps; at speed 2 it gives 9.375, so 9 steps.
_ticks = (int) (_duration/(double)_speedscroll/_tickinterval);
// Fewer than 2 steps (under 32 ms at speed 1) or a duration of 1 or less skips the animation and
// places the target page at once.
if (_duration<=1 || _ticks<2) {
_placepanels((double) (_page));
return "";
 };
_startpos = _from;
_endpos = (double) (_page);
// Resets the step count so the first tick computes step 1 of the new slide.
_tickcount = (int) (0);
_tmrslide.setEnabled(__c.True);
return "";
}
public String  _tmrslide_tick() throws Exception{
double _t = 0;
_tickcount = (int) (_tickcount+1);
// The final step places exactly _endpos and stops the timer, so the slide ends on the page itself
// and not on a rounded eased value.
if (_tickcount>=_ticks) {
_tmrslide.setEnabled(__c.False);
_placepanels(_endpos);
return "";
 };
// ease out: fast start, slow end
_t = _tickcount/(double)_ticks;
// Ease-out curve: at step 9 of 18, t = 0.5 becomes 1 − 0.25 = 0.75, so three quarters of the
// distance is covered at half the time.
_t = 1-(1-_t)*(1-_t);
_placepanels(_startpos+(_endpos-_startpos)*_t);
return "";
}
/**
 * Stores the sender for the runtime and answers SubNotFound for every name, so no sub of this
 * class can be called by name through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
