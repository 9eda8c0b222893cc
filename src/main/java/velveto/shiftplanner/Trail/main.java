/*
 * Serves as the app's launcher activity: it forwards Android lifecycle callbacks as named events
 * through a process-wide BA object, and it defines the handlers for those events. onCreate builds
 * the process BA on the first creation in a process, installs a BALayout and polls until the
 * layout has a size. afterFirstLayout then creates the per-activity BA, runs the process globals
 * of every listed module once per process, runs the per-instance globals, and raises
 * activity_create followed by activity_resume. The static mostCurrent holds the visible instance
 * and is cleared on pause, so event handlers and posted runnables check it before acting. Most
 * handlers delegate their work to a clsmain instance that _globals creates.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Static field pointing at the instance that last ran onCreate or onResume; onPause sets it to
	 * null. Static event handlers reach instance state through it, so they assume an instance is
	 * active.
	 */
	public static main mostCurrent;
	/**
	 * Static flag, reset in each onCreate and set by WaitForLayout once the layout has a non-zero
	 * width, so that afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; onCreate reads it
	 * to decide whether to build processBA, and it is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the module initializers run once per process, even
     * though afterFirstLayout calls it on every creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created in onCreate when isFirst is true; every lifecycle
	 * method after that assumes it is non-null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Collected through addMenuItem and turned into real menu entries in onCreateOptionsMenu;
     * stays null when no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused, unfinished instance, so that a later onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists, so that subExists is looked up once per
     * instance rather than on every key press; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static String _version = "";
	public static boolean _isschichtwecker = false;
	public static boolean _do_refresh = false;
	public static boolean _one_day_refresh = false;
	public static int _one_day_refresh_id = 0;
	public static boolean _dont_refresh = false;
	/**
	 * Set to False in _globals and then to True in _configapp; activity_create reads it after both
	 * have run, so the True value is the one it sees.
	 */
	public static boolean _showwecker = false;
	public Common __c = null;
	public ScrollViewWrapper _sc = null;
	public clsmain _cls = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Clears the shared activity BA so that nothing in the process uses a BA from an older
        // instance before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Setup that needs the view's measured size is deferred; WaitForLayout polls every 5 ms
        // until the layout has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // Skips setup when another instance has become current while this one was waiting for
        // layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the new activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.main", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, before the per-instance globals. Both run before
        // activity_create, because the handler relies on the state they set.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the create event, so that every later creation reports firstTime as false.
        isFirst = false;
        // Checked again because activity_create runs app code; if mostCurrent no longer points
        // here, the resume event is not raised for this instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and up, the options menu is rebuilt through reflection so that items
        // added during activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false when no items were added leaves the menu unshown.
        super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem menuItem = menu.add(bmi.title);
            if (bmi.drawable != null)
                menuItem.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // addToBar items are asked to show in the action bar; reflection keeps the
                    // call off API levels below 11.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each click raises "<eventName>_click", with the event name lower-cased using BA.cul
            // so that it matches the handler lookup.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler exists, so a missing handler costs no event dispatch.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // On API level 18 and up, the back key is posted and always reported as handled. Other
        // keys, and the back key on older levels, are dispatched at once; the default handling
        // runs only when the handler returns false.
        if (onKeySubExist) {
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                // Back key is handled after the current event has finished.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            } else {
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result from the handler is treated like true, so the key-up is consumed and
            // the default handling is skipped.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        this.setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before setup raises no
        // pause event.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event receives isFinishing, which tells a user close apart from a pause the
        // system may undo.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered, so that the next onCreate can finish it
        // if it is still alive.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<>(this);
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume, because afterFirstLayout raises activity_resume
        // itself. Later resumes post a ResumeMessage, which raises the event once the current
        // message has finished.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from started activities go to processBA, which routes them to the waiting
        // caller.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Raises the globals event, which runs _globals; it is called on every creation, unlike
     * initializeProcessGlobals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static boolean isAnyActivityVisible() {
        // Returns true when any one of the listed classes holds a non-null mostCurrent. The
        // non-short-circuit | operators read every one of them.
        return mostCurrent != null | omain.mostCurrent != null | oupdatelog.mostCurrent != null
                | uusers.mostCurrent != null | ointerval.mostCurrent != null | ocolor.mostCurrent != null
                | mnuschichten.mostCurrent != null | xtagesansicht.mostCurrent != null | oresults.mostCurrent != null
                | wweckeroverview.mostCurrent != null | wweckersettings.mostCurrent != null
                | wweckervorlage.mostCurrent != null | uusersetting.mostCurrent != null
                | xnumberdialog.mostCurrent != null | owizard.mostCurrent != null | odayedit.mostCurrent != null
                | odayrulesoverview.mostCurrent != null | oschichtedit.mostCurrent != null
                | ofinanzeinstellungen.mostCurrent != null | oxtrasetting.mostCurrent != null
                | oschichtzuschlag.mostCurrent != null | oxtraschichtedit.mostCurrent != null
                | oxtraschichtzuschlaegeubersicht.mostCurrent != null | ospesen.mostCurrent != null
                | ospesenvorlage.mostCurrent != null | ourlaubstage.mostCurrent != null
                | ouberstunden.mostCurrent != null | ozeitkonto.mostCurrent != null
                | ospeziellesachen.mostCurrent != null | wringtoneoverview.mostCurrent != null
                | wringtoneedit.mostCurrent != null | osupport.mostCurrent != null | xbackup.mostCurrent != null
                | ofeiertageedit.mostCurrent != null | ofeiertage.mostCurrent != null | oxubersicht.mostCurrent != null
                | xtermin.mostCurrent != null | omusicchoose.mostCurrent != null | mnumain.mostCurrent != null
                | moverview.mostCurrent != null | wscreenwecker.mostCurrent != null | oxinfo.mostCurrent != null
                | pubersicht.mostCurrent != null | pbuchungubersicht.mostCurrent != null | xhelp.mostCurrent != null
                | odayrulesedit.mostCurrent != null | tmpactivity.mostCurrent != null
                | modchooseschicht.mostCurrent != null | osonderzahlungen.mostCurrent != null
                | prubrikoverview.mostCurrent != null | prubrikedit.mostCurrent != null
                | pbuchungverwalten.mostCurrent != null | pmulti.mostCurrent != null | poptions.mostCurrent != null
                | okumulative.mostCurrent != null | emusic.mostCurrent != null;
    }

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        // The flag is set before the calls, so when an initializer throws, none of them run again
        // in this process; the exception is rethrown unchecked.
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            global._process_globals();
            widgetservice._process_globals();
            widgetservice1._process_globals();
            omain._process_globals();
            oupdatelog._process_globals();
            uusers._process_globals();
            ointerval._process_globals();
            ocolor._process_globals();
            mnuschichten._process_globals();
            xtagesansicht._process_globals();
            oresults._process_globals();
            wweckeroverview._process_globals();
            wweckersettings._process_globals();
            wweckervorlage._process_globals();
            uusersetting._process_globals();
            xnumberdialog._process_globals();
            owizard._process_globals();
            odayedit._process_globals();
            odayrulesoverview._process_globals();
            oschichtedit._process_globals();
            ofinanzeinstellungen._process_globals();
            oxtrasetting._process_globals();
            oschichtzuschlag._process_globals();
            oxtraschichtedit._process_globals();
            oxtraschichtzuschlaegeubersicht._process_globals();
            ospesen._process_globals();
            ospesenvorlage._process_globals();
            ourlaubstage._process_globals();
            ouberstunden._process_globals();
            ozeitkonto._process_globals();
            ospeziellesachen._process_globals();
            wringtoneoverview._process_globals();
            wringtoneedit._process_globals();
            osupport._process_globals();
            xbackup._process_globals();
            ofeiertageedit._process_globals();
            ofeiertage._process_globals();
            dateutils._process_globals();
            oxubersicht._process_globals();
            xtermin._process_globals();
            omusicchoose._process_globals();
            modwidget._process_globals();
            mnumain._process_globals();
            moverview._process_globals();
            wscreenwecker._process_globals();
            svcwecker._process_globals();
            oxinfo._process_globals();
            pubersicht._process_globals();
            pbuchungubersicht._process_globals();
            xhelp._process_globals();
            odayrulesedit._process_globals();
            tmpactivity._process_globals();
            modchooseschicht._process_globals();
            osonderzahlungen._process_globals();
            prubrikoverview._process_globals();
            prubrikedit._process_globals();
            pbuchungverwalten._process_globals();
            pmulti._process_globals();
            poptions._process_globals();
            okumulative._process_globals();
            modnotizen._process_globals();
            uihelper._process_globals();
            emusic._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * _checkforspell always returns true, so the body always runs. Each step reads or changes _global,
 * and the body ends by building the UI through _startvarnew.
 */
public static String _activity_create(boolean _firstTime) throws Exception{
if (_checkforspell()) { 
// sets the edition's flags, which _initializeall reads to check the trial's end
_configapp();
if (_firstTime) { 
// _initializeall runs only on the first creation in the process; later creations reuse the state
// it set up.
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
if (mostCurrent._global._dbdevelop) { 
// In the development setup, _shiftalarm_only is loaded from the stored app settings.
mostCurrent._global._shiftalarm_only = mostCurrent._global._mysql._getappsettings().SHIFTALARM;
 };
// Both branches set _shiftalarm_only to False. They differ in _hide_shiftalarm and in whether the
// svcwecker service is stopped or restarted.
if (_showwecker==Common.False) { 
mostCurrent._global._shiftalarm_only = Common.False;
mostCurrent._global._hide_shiftalarm = Common.True;
Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._svcwecker.getObject()));
 }else {
mostCurrent._global._shiftalarm_only = Common.False;
mostCurrent._global._hide_shiftalarm = Common.False;
mostCurrent._global._restartweckerservice(mostCurrent.activityBA);
 };
// The widgets are refreshed on every creation, whichever branch ran.
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
_startvarnew(_firstTime);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (_keycode) {
// The back key calls _gotohome and returns True, so HandleKeyDelayed does not finish the activity.
// Other keys return whatever _tmpact_keypress decides.
case 4: {
mostCurrent._global._gotohome(mostCurrent.activityBA);
return Common.True;
 }
}
;
return mostCurrent._cls._tmpact_keypress(_keycode);
}
public static String  _activity_resume() throws Exception{
// Every resume is forwarded to clsmain, including the first one raised from afterFirstLayout.
mostCurrent._cls._tmpact_resume();
return "";
}
public static boolean  _checkforspell() throws Exception{
return Common.True;
}
public static String  _chkkeinepause_changed(velveto.shiftplanner.Trail.clsinterface _obj) throws Exception{
mostCurrent._cls._chkkeinepause_changed(_obj);
return "";
}
public static String  _chooseshift_changed() throws Exception{
mostCurrent._cls._chooseshift_changed();
return "";
}
public static String  _configapp() throws Exception{
// Runs on every activity_create, after _globals, so these values replace the ones set during
// globals initialisation.
mostCurrent._global._testversion = Common.True;
mostCurrent._global._dbdevelop = Common.False;
_showwecker = Common.True;
return "";
}
public static String  _globals() throws Exception{
mostCurrent._sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's size is 100 percent of the activity height, computed from activityBA, which
// must already exist; afterFirstLayout creates it before it raises globals.
mostCurrent._sc.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_showwecker = Common.False;
// A new clsmain is made on each creation, so it is tied to the current activity and replaces the
// previous instance's one.
mostCurrent._cls = new clsmain();
return "";
}
public static String  _pansubtime_click() throws Exception{
mostCurrent._cls._pansubtime_click();
return "";
}
public static String  _panswitch_changed() throws Exception{
mostCurrent._cls._panswitch_changed();
return "";
}
public static String  _process_globals() throws Exception{
_version = "1.01";
_isschichtwecker = Common.False;
_do_refresh = Common.False;
_one_day_refresh = Common.False;
// -1 is the starting value of _one_day_refresh_id.
_one_day_refresh_id = (int) (-1);
_dont_refresh = Common.False;
return "";
}
/**
 * Builds the screen and then may open follow-up screens. The _firstrun parameter is not read.
 */
public static String  _startvarnew(boolean _firstrun) throws Exception{
PanelWrapper _pan = null;
mostCurrent._global._mysql._showupdatetext();
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// The panel covers the whole activity, from 0,0 to 100 percent of its width and height, and
// becomes clsmain's root container.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cls._initialize(mostCurrent.activityBA,_pan);
// _initialize must come before _resume, because _resume works on the panel that _initialize
// received.
mostCurrent._cls._resume();
// The update log opens only outside shift-alarm-only mode. Its flag is cleared afterwards, so it
// opens once until set again.
if (mostCurrent._global._shiftalarm_only==Common.False && mostCurrent._global._updateshowui) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oupdatelog.getObject()));
mostCurrent._global._updateshowui = Common.False;
 };
// The wizard opens under the same condition; clearing _create_db keeps a later creation from
// opening it again.
if (mostCurrent._global._shiftalarm_only==Common.False && mostCurrent._global._create_db) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._owizard.getObject()));
mostCurrent._global._create_db = Common.False;
 };
return "";
}
public static String  _subitemchanged_changed() throws Exception{
mostCurrent._cls._subitemchanged_changed();
return "";
}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Does nothing when the activity that posted the message has since been paused or
            // replaced, so a resume is never raised for a stale instance.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null or true result means the key was handled. Otherwise the back key finishes the
            // activity and still counts as handled, and any other key is left to the default
            // handling.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item's title is passed as the event sender.
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Polls until the layout has been measured, then finishes the activity setup.
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when setup has already run or no instance is current, for example because the
            // activity was paused while the message waited.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is fixed into the layout parameters, so that later views are sized
            // against stable dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
