/*
 * Runs an Android screen on the B4A runtime for entering or editing a record with a name, a
 * Lastschrift/Gutschrift choice, a default amount and a Rubrik. onCreate builds the process-wide
 * BA, then polls until the root layout has a size. After that, afterFirstLayout builds the
 * activity BA, runs _globals to create the views and texts, and raises activity_create, which
 * calls _initializeme and _paint before activity_resume. Every static event method reaches its
 * views through mostCurrent, so they only work while an instance is current. Amounts go out to
 * xnumberdialog and come back through its static _result on resume, and _save validates the form
 * and stores it through global._buchung.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class pbuchungverwalten extends Activity implements B4AActivity{
	/**
	 * Points at the instance currently in front. onCreate and onResume set it, and onPause clears
	 * it to null, so the static event methods below must only run between resume and pause.
	 */
	public static pbuchungverwalten mostCurrent;
	/**
	 * Shared between onCreate and WaitForLayout: onCreate resets it to false, and the first poll
	 * that sees a non-zero width sets it to true, so later queued polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. While it is true, onCreate
	 * builds a new process BA instead of finishing an older instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the result of subExists for activity_keypress: null means it has not been looked up
     * yet, and after the first key press it is never checked again.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation the process-wide BA is built and its event subs are loaded from
        // this class. Later creations reuse it and finish any stale earlier instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.pbuchungverwalten");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pbuchungverwalten).");
				p.finish();
			}
		}
        // The title bar is removed before setContentView, because Android only accepts window
        // features requested before content is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The weak link to an activity BA is dropped until afterFirstLayout builds a new one, so
        // nothing reaches views of a half-built screen.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Sizes are unknown until Android has laid out the root view, so building the UI is
        // deferred to a poll that runs every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls until the root layout has a real width. It then pins the layout params to the measured
	 * size and calls afterFirstLayout exactly once per creation.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null if the activity was paused before layout finished; the poll then
			// stops without building anything.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    
    /**
     * Builds the activity BA, runs the process globals and then _globals, and raises
     * activity_create followed by activity_resume. The order matters: _globals creates the view
     * wrappers that _initializeme and _paint, called from activity_create, then use.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.pbuchungverwalten");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this screen are numbered from scratch.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.pbuchungverwalten", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pbuchungverwalten) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another activity or finish this one, which changes
		// mostCurrent; resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pbuchungverwalten) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the class still loads on platform
        // levels below 11, where the method does not exist.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is called reflectively with 1, the Android constant for
				        // showing the item in the action bar if there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture, so a click raises
			// "<name>_click" in lower case, matching how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 /**
  * Forwards a menu item click to the process BA as the item's click event, with the item title as
  * sender. It always reports the click as handled.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		 processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
 }
	public static Class<?> getObject() {
		return pbuchungverwalten.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
			    if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			        HandleKeyDelayed hk = new HandleKeyDelayed();
			        hk.kc = keyCode;
			        BA.handler.post(hk);
			        return true;
			    }
                else if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return true;
                }
			}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result, meaning no value came back, or true both consume the key; only an
            // explicit false lets Android handle it.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before the first layout finished; then no
        // pause event is raised and mostCurrent is not cleared.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pbuchungverwalten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so the event fires after Android finishes
        	// its own resume; ResumeMessage drops it if another instance became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume for the instance captured at onResume, but only if it is still
     * mostCurrent when the posted message runs. The weak reference does not keep a closed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pbuchungverwalten) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises activity_keypress for a key code. It is used directly from onKeyDown and posted for
	 * the back key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true if the key was consumed. Example: with the sub returning false and keyCode
		 * the back key, the activity finishes and true is returned; with false and any other key,
		 * false lets Android handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
     private static void initializeGlobals() {
        // Raises the globals event, which reaches _globals and creates this activity's view
        // wrappers and texts.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }
     /**
      * Runs the process globals of the main class by reflection, using the app's package name plus
      * ".main". Any failure, such as a missing class or method, is rethrown as a RuntimeException
      * and stops creation.
      */
     public static void initializeProcessGlobals() {
    	 try {
             Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Title passed to the activity; _globals sets it.
 */
public static String  _actname = "";
public static String  _text_save = "";
public static String  _text_cancel = "";
public static String  _text_titel = "";
public static String  _text_name = "";
public static String  _text_lastschrift = "";
public static String  _text_gutschrift = "";
public static String  _text_rubrik = "";
public static String  _text_betrag = "";
public static String  _text_euro = "";
public static String  _text_fehler_lastschrift = "";
public static String  _text_fehler_name = "";
public static String  _text_fehler_betrag = "";
public static String  _text_fehler_vorhanden = "";
public static String  _text_fehler_rubrik = "";
/**
 * Only the view fields and _ritem below hang off the instance; the text, color and _newitem fields
 * are static and shared by every instance.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public static int _color_line = 0;
public static int _color_topbar = 0;
public static int _color_buttons = 0;
public static int _schriftgröße = 0;
public static int _schriftfarbe = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
/**
 * Holds the Lastschrift choice. Checked means Typ 0 in both _save and _callme; otherwise
 * _optgutschrift stands for Typ 1.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optlastschrift = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optgutschrift = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrubrik = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butrubrik = null;
/**
 * A label, not an edit field: the amount is only changed through xnumberdialog on click and read
 * back on resume.
 */
public anywheresoftware.b4a.objects.LabelWrapper _txtbetrag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbetrag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleuro = null;
/**
 * Set by _recall from the chosen Rubrik; _paint reads nothing from it, and _save takes the Rubrik
 * from the button text instead.
 */
public velveto.shiftplanner.Trail.clsbuchung._strurubrik _ritem = null;
/**
 * True when _callme was called with an empty name. _save then refuses a name that already exists;
 * when false, an existing name is overwritten by the same record.
 */
public static boolean _newitem = false;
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
public velveto.shiftplanner.Trail.pmulti _pmulti = null;
public velveto.shiftplanner.Trail.poptions _poptions = null;
public velveto.shiftplanner.Trail.okumulative _okumulative = null;
public velveto.shiftplanner.Trail.modnotizen _modnotizen = null;
public velveto.shiftplanner.Trail.uihelper _uihelper = null;
public velveto.shiftplanner.Trail.emusic _emusic = null;

/**
 * Builds the screen: _initializeme must run first because it initializes the OK, cancel and title
 * views with their event names, which _paint then adds to the layout.
 */
public static String  _activity_create(boolean firstTime) throws Exception{
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean userClosed) throws Exception{
return "";
}
/**
 * Picks up a result left by xnumberdialog. Clearing it afterwards means a later resume, for
 * example after returning from the Rubrik list, does not apply the same amount again.
 */
public static String  _activity_resume() throws Exception{
// take over the amount entered in the number dialog
if (!xnumberdialog._result.equals("")) {
mostCurrent._txtbetrag.setText(xnumberdialog._result);
}
xnumberdialog._result = "";
return "";
}
/**
 * Adds a view to the activity at absolute pixel coordinates; _paint passes values converted from
 * screen percentages.
 */
public static String  _add(Object view,int left,int top,int width,int height) throws Exception{
mostCurrent._activity.AddView((View) view, left, top, width, height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
public static String  _butrubrik_click() throws Exception{
// Opens the Rubrik list. The chosen Rubrik is shown again on this screen through _recall.
Common.StartActivity(mostCurrent.activityBA, prubrikoverview.getObject());
return "";
}
/**
 * Prepares the form for a new or an existing entry. An empty name marks a new entry; any other
 * name loads the stored record into the views.
 */
public static String  _callme(String name) throws Exception{
if (name.equals("")) {
_newitem = true;
} else {
clsbuchung buchung = global._buchung(mostCurrent.activityBA);
clsbuchung._strubuchung item = buchung._getbuchung(name);
mostCurrent._butrubrik.setText(buchung._getnamerubrik(item.RubrikID));
mostCurrent._butrubrik.setColor(buchung._getcolorrubrik(item.RubrikID));
mostCurrent._butrubrik.setTextColor(buchung._getcolorrubrikschrift(item.RubrikID));
mostCurrent._txtname.setText(item.Name);
// The name is what _getbuchung looked the record up by, so it is locked while editing this record.
mostCurrent._txtname.setEnabled(false);
mostCurrent._txtbetrag.setText(item.Betrag);
// Typ 0 selects Lastschrift and any other value Gutschrift, matching how _save writes 0 or 1.
if (item.Typ == 0) {
mostCurrent._optlastschrift.setChecked(true);
} else {
mostCurrent._optgutschrift.setChecked(true);
}
}
return "";
}
/**
 * Creates the view wrappers, fills the German UI texts and takes colors and font size from global.
 * It runs before activity_create, so _paint can use all of these.
 */
public static String  _globals() throws Exception{
_actname = "pBuchungVerwalten";
// The OK, cancel and title views are only constructed here; _initializeme initializes them with
// their event names.
mostCurrent._butok = new ButtonWrapper();
mostCurrent._butcancel = new ButtonWrapper();
mostCurrent._lbltitel = new LabelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblname.Initialize(mostCurrent.activityBA, "");
mostCurrent._txtname = new EditTextWrapper();
mostCurrent._txtname.Initialize(mostCurrent.activityBA, "");
mostCurrent._optlastschrift = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optlastschrift.Initialize(mostCurrent.activityBA, "");
mostCurrent._optgutschrift = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optgutschrift.Initialize(mostCurrent.activityBA, "");
mostCurrent._lblrubrik = new LabelWrapper();
mostCurrent._lblrubrik.Initialize(mostCurrent.activityBA, "");
mostCurrent._butrubrik = new ButtonWrapper();
// The event prefix makes a click on this button raise butrubrik_click.
mostCurrent._butrubrik.Initialize(mostCurrent.activityBA, "butRubrik");
mostCurrent._txtbetrag = new LabelWrapper();
// The event prefix makes a tap on the amount label raise txtbetrag_click, which opens the number
// dialog.
mostCurrent._txtbetrag.Initialize(mostCurrent.activityBA, "txtBetrag");
mostCurrent._lblbetrag = new LabelWrapper();
mostCurrent._lblbetrag.Initialize(mostCurrent.activityBA, "");
mostCurrent._lbleuro = new LabelWrapper();
mostCurrent._lbleuro.Initialize(mostCurrent.activityBA, "");
_text_save = "Speichern";
_text_cancel = "Abbrechen";
_text_titel = "Buchungsvorlage";
_text_name = "Name";
_text_lastschrift = "Lastschrift";
_text_gutschrift = "Gutschrift";
_text_rubrik = "Rubrik";
_text_betrag = "Standardbetrag";
// The euro sign, shown next to the amount.
_text_euro = "\u20ac";
_text_fehler_lastschrift = "Bitte Lastschrift oder Gutschrift ausw\u00e4hlen.";
_text_fehler_name = "Bitte Namen f\u00fcr die Buchung angeben.";
_text_fehler_betrag = "Der ausgew\u00e4hlte Betrag ist keine Zahl.";
_text_fehler_vorhanden = "Eine Buchung mit dem Namen ist schon vorhanden.";
_text_fehler_rubrik = "Bitte Rubrik w\u00e4hlen";
_color_line = global._color.Menu_SchriftExplain;
// white
_color_topbar = -1;
// -1 is the ARGB value 0xFFFFFFFF, opaque white, used for the button texts.
_color_buttons = -1;
_schriftgröße = global._layout.FontSizeNormal;
_schriftfarbe = global._color.Menu_Schrift;
// Starts as an empty Rubrik record so it is never null before _recall runs.
mostCurrent._ritem = new clsbuchung._strurubrik();
// Defaults to editing an existing entry until _callme is called with an empty name.
_newitem = false;
return "";
}
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(_actname);
mostCurrent._butok.Initialize(mostCurrent.activityBA, "butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA, "butCancel");
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA, "lblTitel");
return "";
}
/**
 * Lays out every view as a percentage of the screen. Each later row's top is derived from the top
 * of a view placed earlier, so the placement order matters. Any exception is stored with
 * setLastException instead of being thrown.
 */
public static String  _paint() throws Exception{
try {
// bottom bar with the save and cancel buttons
PanelWrapper bottomBar = new PanelWrapper();
bottomBar.Initialize(mostCurrent.activityBA, "");
// The bottom bar covers the last 10% of the height: on a 1000 px tall screen it starts at 900 and
// is 100 high, and both buttons sit 10 px inside it and are 80 px tall.
mostCurrent._activity.AddView(bottomBar.getObject(), 0,
        Common.PerYToCurrent(90.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
bottomBar.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu_banner_finanzen).getObject());
bottomBar.AddView(mostCurrent._butok.getObject(),
        Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
bottomBar.AddView(mostCurrent._butcancel.getObject(),
        Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
// top bar
PanelWrapper topBar = new PanelWrapper();
topBar.Initialize(mostCurrent.activityBA, "");
topBar.setColor(global._color.Balken_Hintergrundfarbe);
// _add places views straight on the activity, so the title label lies over the top bar, not inside
// it.
_add(topBar.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
topBar.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu_banner_finanzen).getObject());
_add(mostCurrent._lbltitel.getObject(),
        Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
_add(mostCurrent._lblname.getObject(),
        Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
_add(mostCurrent._txtname.getObject(),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
// The option row starts 7% below the name row: with the name label at 100 px on a 1000 px screen,
// both options are placed at 170.
_add(mostCurrent._optlastschrift.getObject(),
        Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
        mostCurrent._lblname.getTop() + Common.PerYToCurrent(7.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
_add(mostCurrent._optgutschrift.getObject(),
        Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
        mostCurrent._lblname.getTop() + Common.PerYToCurrent(7.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
// Amount row base is 10% below the options: 170 + 100 = 270, and the label and amount field are
// drawn 1% lower, at 280.
int betragTop = mostCurrent._optlastschrift.getTop() + Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
_add(mostCurrent._lblbetrag.getObject(),
        Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(1.0F, mostCurrent.activityBA) + betragTop,
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
_add(mostCurrent._txtbetrag.getObject(),
        Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(1.0F, mostCurrent.activityBA) + betragTop,
        Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
// The euro sign starts 1% of the width after the amount field ends: on a 1000 px wide screen, 600
// + 300 + 10 = 910.
_add(mostCurrent._lbleuro.getObject(),
        mostCurrent._txtbetrag.getLeft() + mostCurrent._txtbetrag.getWidth()
        + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
        betragTop + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
// The Rubrik row is 10% below the amount label: 280 + 100 = 380 on a 1000 px screen. The Rubrik
// button sits at 380 and its label 2% lower, at 400.
int rubrikTop = mostCurrent._lblbetrag.getTop() + Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
_add(mostCurrent._lblrubrik.getObject(),
        Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(2.0F, mostCurrent.activityBA) + rubrikTop,
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
_add(mostCurrent._butrubrik.getObject(),
        Common.PerXToCurrent(40.0F, mostCurrent.activityBA), rubrikTop,
        Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
// separator lines
PanelWrapper line1 = new PanelWrapper();
line1.Initialize(mostCurrent.activityBA, "");
line1.setColor(_color_line);
// The first 1 dip line sits at the top of the option row (170 in the example), and the second 8%
// further down (250), between the options and the amount.
_add(line1.getObject(), 0,
        mostCurrent._lblname.getTop() + Common.PerYToCurrent(7.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
PanelWrapper line2 = new PanelWrapper();
line2.Initialize(mostCurrent.activityBA, "");
line2.setColor(_color_line);
_add(line2.getObject(), 0,
        mostCurrent._optlastschrift.getTop() + Common.PerYToCurrent(8.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu).getObject());
mostCurrent._lbltitel.setText(_text_titel);
mostCurrent._lbltitel.setTextColor(_color_topbar);
mostCurrent._lbltitel.setTextSize(global._layout.FontSizeBig);
mostCurrent._butok.setText(_text_save);
mostCurrent._butok.setTextColor(_color_buttons);
mostCurrent._butok.setTextSize(global._layout.FontSizeSmall);
mostCurrent._butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_button).getObject());
mostCurrent._butcancel.setText(_text_cancel);
mostCurrent._butcancel.setTextSize(global._layout.FontSizeSmall);
mostCurrent._butcancel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_button).getObject());
mostCurrent._butcancel.setTextColor(_color_buttons);
mostCurrent._lblname.setTextSize(_schriftgröße);
mostCurrent._lblname.setTextColor(_schriftfarbe);
mostCurrent._lblname.setText(_text_name);
mostCurrent._optlastschrift.setText(_text_lastschrift);
mostCurrent._optlastschrift.setTextSize(_schriftgröße);
mostCurrent._optlastschrift.setTextColor(_schriftfarbe);
// Lastschrift is preselected, so in practice the check in _save for neither option being checked
// is only reached if both are unchecked in code.
mostCurrent._optlastschrift.setChecked(true);
mostCurrent._optgutschrift.setText(_text_gutschrift);
mostCurrent._optgutschrift.setTextSize(_schriftgröße);
mostCurrent._optgutschrift.setTextColor(_schriftfarbe);
mostCurrent._lblname.setTextSize(_schriftgröße);
mostCurrent._lblname.setTextColor(_schriftfarbe);
mostCurrent._lblname.setText(_text_name);
mostCurrent._lblrubrik.setTextSize(_schriftgröße);
mostCurrent._lblrubrik.setTextColor(_schriftfarbe);
mostCurrent._lblrubrik.setText(_text_rubrik);
mostCurrent._lblbetrag.setTextSize(_schriftgröße);
mostCurrent._lblbetrag.setTextColor(_schriftfarbe);
mostCurrent._lblbetrag.setText(_text_betrag);
mostCurrent._lbleuro.setTextSize(_schriftgröße + 3);
mostCurrent._lbleuro.setTextColor(_schriftfarbe);
mostCurrent._lbleuro.setText(_text_euro);
// Shrinks the name field's current font size by one unit rather than using the shared font size.
mostCurrent._txtname.setTextSize(mostCurrent._txtname.getTextSize() - 1.0F);
mostCurrent._txtbetrag.setTextSize(_schriftgröße + 2);
// white background, black text
mostCurrent._txtbetrag.setColor(-1);
// -16777216 is 0xFF000000, opaque black.
mostCurrent._txtbetrag.setTextColor(-16777216);
// "Keine" is the marker for no Rubrik chosen; _save rejects the form while the button still shows
// it.
mostCurrent._butrubrik.setText("Keine");
mostCurrent._butrubrik.setTextColor(_color_buttons);
mostCurrent._butrubrik.setTextSize(global._layout.FontSizeNormal);
} catch (Exception e) {
processBA.setLastException(e);
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows the given Rubrik on the button, or re-applies the current button text when the argument is
 * empty. It loads the Rubrik record through global._buchung to color the button.
 */
public static String  _recall(String rubrik) throws Exception{
clsbuchung buchung = global._buchung(mostCurrent.activityBA);
if (rubrik.equals("")) {
rubrik = mostCurrent._butrubrik.getText();
}
mostCurrent._butrubrik.setText(rubrik);
mostCurrent._ritem = buchung._getrubrik(rubrik);
// A color of 0 is fully transparent in ARGB, which would hide the button background.
if (mostCurrent._ritem.Farbe == 0) {
// fall back to gray
mostCurrent._ritem.Farbe = -7829368;
}
mostCurrent._butrubrik.setColor(mostCurrent._ritem.Farbe);
return "";
}
/**
 * Normalises the inputs, then checks them in a fixed order and shows the message of the first
 * failed check. Only when all checks pass is the entry stored and the activity finished.
 */
public static String  _save() throws Exception{
clsbuchung buchung = global._buchung(mostCurrent.activityBA);
mostCurrent._txtbetrag.setText(mostCurrent._txtbetrag.getText().replace(" ", ""));
mostCurrent._txtbetrag.setText(mostCurrent._txtbetrag.getText().replace("\n", ""));
// Every space is removed from the name, not only leading and trailing ones: "Miete Mai" becomes
// "MieteMai".
mostCurrent._txtname.setText(mostCurrent._txtname.getText().replace(" ", ""));
if (!mostCurrent._optgutschrift.getChecked() && !mostCurrent._optlastschrift.getChecked()) {
Common.Msgbox(_text_fehler_lastschrift, "", mostCurrent.activityBA);
} else if (mostCurrent._txtname.getText().equals("")) {
Common.Msgbox(_text_fehler_name, "", mostCurrent.activityBA);
} else if (mostCurrent._txtbetrag.getText().equals("")) {
Common.Msgbox(_text_fehler_betrag, "", mostCurrent.activityBA);
} else if (!Common.IsNumber(mostCurrent._txtbetrag.getText().replace(",", "."))) {
Common.Msgbox(_text_fehler_betrag, "", mostCurrent.activityBA);
} else if (mostCurrent._butrubrik.getText().equals("Keine")) {
Common.Msgbox(_text_fehler_rubrik, "", mostCurrent.activityBA);
} else if (buchung._existsbuchung(mostCurrent._txtname.getText()) && _newitem) {
Common.Msgbox(_text_fehler_vorhanden, "", mostCurrent.activityBA);
} else {
clsbuchung._strubuchung item = new clsbuchung._strubuchung();
item.Initialize();
// The Rubrik is stored by the id looked up from the button text, not by the text itself.
item.RubrikID = buchung._getidrubrik(mostCurrent._butrubrik.getText());
item.Name = mostCurrent._txtname.getText();
item.Betrag = mostCurrent._txtbetrag.getText();
if (mostCurrent._optlastschrift.getChecked()) {
item.Typ = 0;
} else {
item.Typ = 1;
}
global._buchung(mostCurrent.activityBA)._setbuchung(item);
if (mostCurrent._butrubrik.getText().equals("Fixkosten")) {
Common.ToastMessageShow("Fixkosten werden automatisch zu den Monate hinzugef\u00fcgt.", false);
}
// Entries whose Rubrik id is 0 also get their name and amount passed on to _changefix after being
// stored.
if (item.RubrikID == 0) {
global._buchung(mostCurrent.activityBA)._changefix(item.Name, item.Betrag);
}
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Opens xnumberdialog through its CallMe sub with the current amount prefixed by the euro sign.
 * The dialog's answer comes back through xnumberdialog._result, which _activity_resume reads when
 * this screen returns.
 */
public static String  _txtbetrag_click() throws Exception{
Common.CallSubDelayed2(mostCurrent.activityBA, xnumberdialog.getObject(), "CallMe",
        "\u20ac" + mostCurrent._txtbetrag.getText());
return "";
}
}
