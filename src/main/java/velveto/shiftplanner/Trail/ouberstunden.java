/*
 * Shows and edits one overtime settings record read through global._mysql. The record covers an
 * on/off switch, a fixed or variable hours target, one of four account modes, an hourly rate, an
 * account starting balance with its month and year, and a payout threshold. The lifecycle methods
 * near the top wait for the first real layout, then raise activity_create, which loads the record
 * and the translated texts and builds the screen. The static handlers below share state through
 * static fields and mostCurrent: edit handlers copy control text into those fields, _paintnew
 * rebuilds the scrolling form from them whenever the switch, mode or target type changes, and
 * _save writes them back before closing.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;

public class ouberstunden extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen; it is set in onCreate and onResume and cleared in
	 * onPause, and static handlers reach every view and field through it.
	 */
	public static ouberstunden mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a non-zero width, so afterFirstLayout
	 * runs only once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher; it is created once, on the first onCreate, and kept across
	 * later instances.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused, unfinished instance, so the next onCreate can finish it instead of
     * leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Activity name handed to each clsinterface so their events reach this module's subs, and to
     * the date dialog so its result comes back here.
     */
    public static String _actname = "";
    public static String _text_uberstunden_aktiv = "";
    public static String _text_maximal_fest = "";
    public static String _text_modus_direkt = "";
    public static String _text_modus_manuell = "";
    public static String _text_modus_automatisch = "";
    public static String _text_modus_bummeln = "";
    public static String _text_ausgezahlt_ab = "";
    public static String _text_stundenkonto_header = "";
    public static String _text_stundenlohn_fur = "";
    public static String _text_stundenlohn = "";
    public static String _text_sollstunden = "";
    public static String _text_soll_menu_fix = "";
    public static String _text_soll_menu_variabel = "";
    /**
     * Spinner entries joined with "|" as fixed text, then variable text; _createsollstunden splits
     * the string again, so index 0 means fixed and index 1 means variable.
     */
    public static String _text_sollstunde_spinner = "";
    public static String _text_faktor_tag = "";
    public static String _text_konto_modus = "";
    public static String _text_automatisch_auszahlen = "";
    public static String _text_abbrechen = "";
    public static String _text_entspricht = "";
    public static String _text_stundenkonto_stand = "";
    /**
     * Layout metrics filled by _initvar from percentages of the screen; the heights and gaps are
     * scaled by the layout's tablet ratio, and _widthtext is not.
     */
    public static int _heighttext = 0;
    public static int _widthtext = 0;
    public static int _heightfield = 0;
    /**
     * _delta is the gap below a row and _cdelta the smaller gap under a header; both also enter
     * the height each section frame gets.
     */
    public static int _delta = 0;
    public static int _cdelta = 0;
    /**
     * Payout threshold in hours, kept in the record's HelpString field.
     */
    public static String _auszahlungsstunden = "";
    /**
     * Mirror of the on/off checkbox; when false, _paintnew leaves the scroll panel empty.
     */
    public static boolean _showinterface = false;
    /**
     * Running y position in the scroll panel; each _create... method places rows at it and
     * advances it, and _paintnew resets it to 0 and uses its final value as the panel height.
     */
    public static int _mytop = 0;
    /**
     * True for a fixed target and false for a variable one, which the record marks with a leading
     * "v" in StundenMin.
     */
    public static boolean _issollclear = false;
    /**
     * Selected account mode as a string, "0" to "3", matching the order of the four mode
     * checkboxes.
     */
    public static String _checkedoption = "";
    public static String _kontostart = "";
    /**
     * Datum as loaded, in "month$year" form; _save restores it when the switch is off.
     */
    public static String _datum = "";
    public static String _stundenlohn = "";
    /**
     * Month name taken from _mlist together with the year; _save turns it back into a month number
     * by its position in _mlist.
     */
    public static String _monat = "";
    public static int _jahr = 0;
    /**
     * Target hours or factor without the "v" marker; _save adds the marker again from the spinner
     * selection.
     */
    public static String _mindestsoll = "";
    public Common __c = null;
    public ScrollViewWrapper _scroll = null;
    public clsinterface _spisoll = null;
    public clsinterface _txtuberstundenab = null;
    public clsinterface _txtstulo = null;
    public clsinterface _txtauszahlab = null;
    public clsinterface _chkauszahldirekt = null;
    public clsinterface _chkauszahlkeine = null;
    public clsinterface _chkauszahlsammeln = null;
    public clsinterface _chkauszahlauto = null;
    public clsinterface _chkaktiv = null;
    public clsinterface _txtstunden = null;
    /**
     * Overtime record loaded by _lade_daten; _save changes this same object and writes it back.
     */
    public clssql._struueberstunden _myuberstunden = null;
    /**
     * Label of the balance row, kept as a field so _xgetdate_return can update its text once a new
     * month or year is chosen.
     */
    public clsinterface _linekonto = null;
    /**
     * German month names from dateutils; positions 0 to 11 stand for months 1 to 12.
     */
    public List _mlist = null;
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

public static Class<?> getObject() {
		return ouberstunden.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// On the first creation the process dispatcher and device scale are set up; on later ones
		// a paused earlier instance is finished so that one copy remains.
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ouberstunden");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ouberstunden).");
				p.finish();
			}
		}
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
        // Clears the dispatcher's link to an old activity context; afterFirstLayout sets it to the
        // new one once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Layout sizes are unknown until Android has measured the view, so creation continues in
		// WaitForLayout instead of here.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls every 5 ms until the root layout has a width, fixes its current size in the layout
	 * params, then starts afterFirstLayout; it quits if layout already finished or the activity
	 * was paused meanwhile.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
	 * Finishes creation once sizes are known. It builds the activity dispatcher and wrapper, runs
	 * the globals sub so all views and fields exist, raises activity_create, and then raises
	 * activity_resume, since the earlier onResume had no dispatcher to post to.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ouberstunden");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ouberstunden", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must run before activity_create because the create code uses the clsinterface
        // objects and the scroll view that _globals makes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ouberstunden) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have caused a pause, which clears mostCurrent; in that case resume
		// is left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ouberstunden) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so the menu is rebuilt with any items added during
				// activity_create; errors are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu entries until Android asks for the options menu; the list is built lazily on
	 * the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no collected items no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // Value 1 is Android's show-as-action-if-room flag, used only for
				            // items marked for the action bar.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased because sub lookup is done with lowercase names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether an activity_keypress sub exists is looked up once and cached for later key
        // presses.
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on the back key is handled through a posted runnable and always reported
			// as consumed here; other keys are handled at once and fall back to Android if not
			// consumed.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result on back
		 * finishes the activity; any other false result lets Android handle the key.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as key-down: a null or true result from activity_keyup consumes the key.
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the one that started the
		// activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no wrapper yet, so no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ouberstunden) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs stop.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak link so a destroyed instance is never finished again.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume returns, but only if the instance that posted it is
     * still the current one.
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
            BA.LogInfo("** Activity (ouberstunden) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from here are passed to the dispatcher, which routes them
		// to waiting subs.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which runs _globals and resets every field of this module.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
	// process globals live in the application's main module
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

/**
 * Builds the whole screen. The shared layout is initialized if needed, then metrics and month
 * names, then texts, then data and views. _initvar must come before _initializeme because
 * _lade_daten looks up month names in _mlist. _loadstrings must also come first, since the mode
 * tags compared in _chkmodus_changed are those texts.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only makes sure the shared layout is initialized; the views built in activity_create stay as
 * they are.
 */
public static String _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Adds a view to the inner panel of the scroll view at the given position and size.
 */
public static String  _add(Object _view,int _x,int _y,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_x,_y,_width,_height);
return "";
}
/**
 * Closes without saving; values edited on screen are discarded.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Asks the help module to open with this screen's key; it is called delayed so the help module can
// start first.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oUberstunden"));
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Keeps _showinterface in step with the switch and redraws, which builds or clears the whole form.
 */
public static String  _chkaktiv_changed(clsinterface _me) throws Exception{
if (mostCurrent._chkaktiv._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_showinterface = anywheresoftware.b4a.keywords.Common.True;
 }else {
_showinterface = anywheresoftware.b4a.keywords.Common.False;
 };
_paintnew();
return "";
}
// the four mode checkboxes behave like radio buttons; one of them always stays checked
public static String  _chkmodus_changed(clsinterface _me) throws Exception{
// Set to true if any mode box other than the one just unchecked is still checked.
boolean _alleausser0 = false;
if (_me._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
// All four boxes are cleared and the clicked one checked again, so only one stays selected.
mostCurrent._chkauszahldirekt._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkauszahlkeine._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkauszahlsammeln._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkauszahlauto._setchecked(anywheresoftware.b4a.keywords.Common.False);
_me._setchecked(anywheresoftware.b4a.keywords.Common.True);
// The box is identified by its tag, which holds its translated label; the tag picks the mode
// digit, for example the "bummeln" text gives "1".
if ((_me._tag).equals(_text_modus_direkt)) { 
_checkedoption = "0";};
if ((_me._tag).equals(_text_modus_bummeln)) { 
_checkedoption = "1";};
if ((_me._tag).equals(_text_modus_manuell)) { 
_checkedoption = "2";};
if ((_me._tag).equals(_text_modus_automatisch)) { 
_checkedoption = "3";};
// Redraws because the mode decides which sections follow the mode list.
_paintnew();
 }else {
_alleausser0 = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._chkauszahldirekt._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_alleausser0 = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._chkauszahlkeine._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_alleausser0 = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._chkauszahlsammeln._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_alleausser0 = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._chkauszahlauto._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_alleausser0 = anywheresoftware.b4a.keywords.Common.True;
 };
// Unchecking the only checked box is reversed here, and no redraw is needed because nothing
// changed.
if (_alleausser0==anywheresoftware.b4a.keywords.Common.False) { 
_me._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_paintnew();
 };
 };
return "";
}
/**
 * Builds the automatic payout section, shown only in mode "3". A header frame holds one hour field
 * for _auszahlungsstunden, and the frame is then stretched to enclose that row.
 */
public static String  _createauszahlen() throws Exception{
clsinterface _punkt = null;
clsinterface _linemaximal = null;
_linemaximal = new clsinterface();
_punkt = new clsinterface();
_linemaximal._initialize(mostCurrent.activityBA,"","");
_add(_linemaximal._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linemaximal._settextsize(mostCurrent._global._layout.FontSizeSmall);
_linemaximal._setvalue(_text_automatisch_auszahlen);
// Rows start one small gap below the header; the header's own height before _setheight is the 5%y
// it was added with.
_mytop = (int) (_linemaximal._gettop()+_linemaximal._getheight()+_cdelta);
mostCurrent._txtauszahlab._initialize(mostCurrent.activityBA,_actname,"txtAuszahlAb");
// Value field is right-aligned so its right edge sits at 90% of the width.
_add(mostCurrent._txtauszahlab._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtauszahlab._setmode(mostCurrent._txtauszahlab._mode_hour);
mostCurrent._txtauszahlab._setvalue(_auszahlungsstunden);
_punkt._initialize(mostCurrent.activityBA,"","");
_add(_punkt._createlabelline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_punkt._setlabelobject(mostCurrent._txtauszahlab);
_punkt._settext(_text_ausgezahlt_ab);
_mytop = (int) (_punkt._gettop()+_punkt._getheight()+_delta);
// Frame height covers header and rows and drops the last row gap. For example, with header top 0,
// _mytop 200, _delta 20 and _cdelta 10, the height is 190.
_linemaximal._setheight(_mytop-_linemaximal._gettop()-_delta+_cdelta);
return "";
}
/**
 * Builds the mode section: a header and four checkboxes in the order direct, none, manual,
 * automatic, each shown as a radio button and tagged with its label for _chkmodus_changed.
 */
public static String  _createoptions() throws Exception{
clsinterface _line = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_line._settextsize(mostCurrent._global._layout.FontSizeSmall);
_line._setvalue(_text_konto_modus);
// The header gap is half of _cdelta here, unlike the other sections.
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta/(double)2);
mostCurrent._chkauszahldirekt._initialize(mostCurrent.activityBA,_actname,"chkModus");
_add(mostCurrent._chkauszahldirekt._createcheckbox().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahldirekt._settext(_text_modus_direkt);
mostCurrent._chkauszahldirekt._tag = _text_modus_direkt;
mostCurrent._chkauszahldirekt._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkauszahldirekt._gettop()+mostCurrent._chkauszahldirekt._getheight()+_delta);
mostCurrent._chkauszahlkeine._initialize(mostCurrent.activityBA,_actname,"chkModus");
_add(mostCurrent._chkauszahlkeine._createcheckbox().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlkeine._settext(_text_modus_bummeln);
mostCurrent._chkauszahlkeine._tag = _text_modus_bummeln;
mostCurrent._chkauszahlkeine._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkauszahlkeine._gettop()+mostCurrent._chkauszahlkeine._getheight()+_delta);
mostCurrent._chkauszahlsammeln._initialize(mostCurrent.activityBA,_actname,"chkModus");
_add(mostCurrent._chkauszahlsammeln._createcheckbox().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlsammeln._settext(_text_modus_manuell);
mostCurrent._chkauszahlsammeln._tag = _text_modus_manuell;
mostCurrent._chkauszahlsammeln._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkauszahlsammeln._gettop()+mostCurrent._chkauszahlsammeln._getheight()+_delta);
mostCurrent._chkauszahlauto._initialize(mostCurrent.activityBA,_actname,"chkModus");
_add(mostCurrent._chkauszahlauto._createcheckbox().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlauto._settext(_text_modus_automatisch);
mostCurrent._chkauszahlauto._tag = _text_modus_automatisch;
mostCurrent._chkauszahlauto._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkauszahlauto._gettop()+mostCurrent._chkauszahlauto._getheight()+_delta);
_line._setheight(_mytop-_line._gettop()-_delta+_cdelta);
// Checks the box matching _checkedoption; a value outside "0" to "3" matches no case and leaves
// all four unchecked.
switch (BA.switchObjectToInt(_checkedoption,"0","1","2","3")) {
case 0:
mostCurrent._chkauszahldirekt._setchecked(anywheresoftware.b4a.keywords.Common.True);
_checkedoption = "0";
 break;
case 1:
mostCurrent._chkauszahlkeine._setchecked(anywheresoftware.b4a.keywords.Common.True);
_checkedoption = "1";
 break;
case 2:
mostCurrent._chkauszahlsammeln._setchecked(anywheresoftware.b4a.keywords.Common.True);
_checkedoption = "2";
 break;
case 3:
mostCurrent._chkauszahlauto._setchecked(anywheresoftware.b4a.keywords.Common.True);
_checkedoption = "3";
 break;
}
;
return "";
}
/**
 * Builds the target section: a dropdown choosing fixed or variable, then one value field. A fixed
 * target uses an hour field labelled with the fixed-target text; a variable one uses a factor
 * field labelled with the factor text.
 */
public static String  _createsollstunden() throws Exception{
clsinterface _punkt = null;
clsinterface _line = null;
anywheresoftware.b4a.objects.collections.List _mitems = null;
String _text = "";
int _index = 0;
_line = new clsinterface();
_punkt = new clsinterface();
_punkt._initialize(mostCurrent.activityBA,"","");
_mitems = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_sollstunde_spinner));
_text = "";
_index = (int) (0);
// Spinner index 1 is the variable entry and index 0 the fixed one, as _text_sollstunde_spinner is
// joined fixed first.
if (_issollclear==anywheresoftware.b4a.keywords.Common.False) { 
_text = _text_faktor_tag;
_index = (int) (1);
 }else {
_text = _text_maximal_fest;
_index = (int) (0);
 };
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._settextsize(mostCurrent._global._layout.FontSizeSmall);
_line._setvalue(_text_sollstunden);
_mytop = (int) (_line._getheight()+_cdelta);
mostCurrent._spisoll._initialize(mostCurrent.activityBA,_actname,"SpiSoll");
_add(mostCurrent._spisoll._createdropdownmenu().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The dropdown needs the scroll view and its items, and starts on the entry matching the current
// target type.
mostCurrent._spisoll._initdropdownmenu(mostCurrent._scroll,_mitems,BA.ObjectToString(_mitems.Get(_index)),"");
_mytop = (int) (mostCurrent._spisoll._gettop()+mostCurrent._spisoll._getheight()+_delta);
mostCurrent._txtuberstundenab._initialize(mostCurrent.activityBA,_actname,"txtUberstundenAb");
// Field starts at 65% of the width (90% minus 25%) and is 17% wide.
_add(mostCurrent._txtuberstundenab._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),_heighttext);
if (_issollclear==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtuberstundenab._setmode(mostCurrent._txtuberstundenab._mode_hour);
 }else {
mostCurrent._txtuberstundenab._setmode(mostCurrent._txtuberstundenab._mode_factor);
 };
// The same stored number is shown either as hours or as a factor, following the target type.
mostCurrent._txtuberstundenab._setvalue(_mindestsoll);
_add(_punkt._createlabelline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_punkt._setlabelobject(mostCurrent._txtuberstundenab);
_punkt._settext(_text);
_mytop = (int) (_punkt._gettop()+_punkt._getheight()+_delta);
_line._setheight(_mytop-_line._gettop()-_delta+_cdelta);
return "";
}
/**
 * Builds the hours account section: a calendar button, a signed hour field for the starting
 * balance and a label naming the month and year of that balance.
 */
public static String  _createstundenkonto() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _pic = null;
clsinterface _line = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_line._settextsize(mostCurrent._global._layout.FontSizeSmall);
_line._setvalue(_text_stundenkonto_header);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
_pic = new anywheresoftware.b4a.objects.ButtonWrapper();
_pic.Initialize(mostCurrent.activityBA,"picCalender");
// TabletRatio is stored as text and parsed to a double to scale the button.
_add((android.view.View)(_pic.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_pic.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_calender).getObject()));
mostCurrent._txtstunden._initialize(mostCurrent.activityBA,_actname,"txtStunden");
_add(mostCurrent._txtstunden._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstunden._setmode(mostCurrent._txtstunden._mode_hour);
mostCurrent._txtstunden._setvalue(_kontostart);
// Allows negative balances as well as positive ones.
mostCurrent._txtstunden._setplusminus(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._linekonto._initialize(mostCurrent.activityBA,"","");
// Label starts 1% of the width to the right of the calendar button.
_add(mostCurrent._linekonto._createlabelline().getObject(),(int) (_pic.getLeft()+_pic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._linekonto._setlabelobject(mostCurrent._txtstunden);
mostCurrent._linekonto._settext(_text_stundenkonto_stand+" "+_monat+" "+BA.NumberToString(_jahr));
_mytop = (int) (mostCurrent._linekonto._gettop()+mostCurrent._linekonto._getheight()+_delta);
_line._setheight(_mytop-_line._gettop()-_delta+_cdelta);
return "";
}
/**
 * Builds the hourly rate section. When the record is wage-based the field can switch between
 * percent and a fixed amount; otherwise it only takes an amount.
 */
public static String  _createstundenlohn() throws Exception{
clsinterface _punkt = null;
clsinterface _line = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_punkt = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_line._settextsize(mostCurrent._global._layout.FontSizeSmall);
_line._setvalue(_text_stundenlohn);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
mostCurrent._txtstulo._initialize(mostCurrent.activityBA,_actname,"txtStulo");
_add(mostCurrent._txtstulo._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtstulo._setmode(mostCurrent._txtstulo._mode_percent_and_euro);
// A stored Prozent other than "0" means the rate was entered as a percentage, so that percentage
// is shown; "0" means the amount in _stundenlohn is shown.
if ((mostCurrent._myuberstunden.Prozent).equals("0") == false) { 
mostCurrent._txtstulo._setunit("%");
mostCurrent._txtstulo._setvalue(mostCurrent._myuberstunden.Prozent);
 }else {
mostCurrent._txtstulo._setunit("€");
mostCurrent._txtstulo._setvalue(_stundenlohn);
 };
 }else {
mostCurrent._txtstulo._setmode(mostCurrent._txtstulo._mode_euro);
mostCurrent._txtstulo._setvalue(_stundenlohn);
 };
_punkt._initialize(mostCurrent.activityBA,"","");
_add(_punkt._createlabelline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_punkt._setlabelobject(mostCurrent._txtstulo);
_punkt._settext(_text_stundenlohn_fur);
_mytop = (int) (_punkt._gettop()+_punkt._getheight()+_delta);
_line._setheight(_mytop-_line._gettop()-_delta+_cdelta);
return "";
}
/**
 * Resets every field to its start value and creates new view objects. It runs before each
 * activity_create, so a new instance never keeps controls from an earlier one, while the record
 * and texts are loaded again afterwards.
 */
public static String  _globals() throws Exception{
_actname = "";
_actname = "oUberstunden";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Temporary height; _initializeme initializes the scroll view again at 1000 dip before adding it.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._spisoll = new clsinterface();
mostCurrent._txtuberstundenab = new clsinterface();
mostCurrent._txtstulo = new clsinterface();
mostCurrent._txtauszahlab = new clsinterface();
mostCurrent._chkauszahldirekt = new clsinterface();
mostCurrent._chkauszahlkeine = new clsinterface();
mostCurrent._chkauszahlsammeln = new clsinterface();
mostCurrent._chkauszahlauto = new clsinterface();
mostCurrent._chkaktiv = new clsinterface();
mostCurrent._txtstunden = new clsinterface();
mostCurrent._myuberstunden = new clssql._struueberstunden();
mostCurrent._linekonto = new clsinterface();
mostCurrent._text_uberstunden_aktiv = "";
mostCurrent._text_maximal_fest = "";
mostCurrent._text_modus_direkt = "";
mostCurrent._text_modus_manuell = "";
mostCurrent._text_modus_automatisch = "";
mostCurrent._text_modus_bummeln = "";
mostCurrent._text_ausgezahlt_ab = "";
mostCurrent._text_stundenkonto_header = "";
mostCurrent._text_stundenlohn_fur = "";
mostCurrent._text_stundenlohn = "";
mostCurrent._text_sollstunden = "";
mostCurrent._text_soll_menu_fix = "";
mostCurrent._text_soll_menu_variabel = "";
mostCurrent._text_sollstunde_spinner = "";
mostCurrent._text_faktor_tag = "";
mostCurrent._text_konto_modus = "";
mostCurrent._text_automatisch_auszahlen = "";
mostCurrent._text_abbrechen = "";
mostCurrent._text_entspricht = "";
mostCurrent._text_stundenkonto_stand = "";
_heighttext = 0;
_widthtext = 0;
_heightfield = 0;
_delta = (int) (0);
_cdelta = (int) (0);
// Numeric fields start at "0" as text, so parsing in _save succeeds even if nothing was loaded.
mostCurrent._auszahlungsstunden = "0";
_showinterface = anywheresoftware.b4a.keywords.Common.False;
_mytop = (int) (0);
_issollclear = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._checkedoption = "0";
mostCurrent._kontostart = "0";
mostCurrent._datum = "";
mostCurrent._stundenlohn = "0";
mostCurrent._monat = "";
_jahr = (int) (0);
mostCurrent._mlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mindestsoll = "";
return "";
}
/**
 * Loads the record, then builds the fixed frame: a top panel, a darkened backdrop under it, the
 * on/off checkbox on the top panel, the background image and the scroll view filling the rest.
 * Finally _paintnew fills the scroll view.
 */
public static String  _initializeme() throws Exception{
clsinterface _toppanel = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_lade_daten();
_toppanel = new clsinterface();
_toppanel._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_toppanel._createtoppanel().getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_toppanel._settextsize(mostCurrent._global._layout.FontSizeBig);
_toppanel._toppanelconfig("",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int) (0),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black with alpha 120 of 255, so the background image shows through at about half strength.
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkAktiv");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
if (mostCurrent._global._layout.Is_Tablet==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkaktiv._settextsize(mostCurrent._global._layout.FontSizeBig);};
mostCurrent._chkaktiv._settext(_text_uberstunden_aktiv);
// The switch starts in the state read from the record by _lade_daten.
mostCurrent._chkaktiv._setchecked(_showinterface);
mostCurrent._chkaktiv._setsetcheckboxred(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._global._center(mostCurrent.activityBA,_toppanel,mostCurrent._chkaktiv);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// Scroll view is given its own inner height here; _paintnew later sets the panel height to the
// height of the content.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// Scroll view sits below the top panel and fills the remaining screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight());
_paintnew();
return "";
}
/**
 * Turns screen percentages into pixels. Text and field heights and both gaps are multiplied by the
 * tablet ratio, so they grow on tablets, while the field width stays at 20% of the screen width.
 */
public static String  _initvar() throws Exception{
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_widthtext = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_heightfield = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._mlist = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
/**
 * Reads the stored record and copies it into the screen fields: target type and value, the switch,
 * the mode, the rate, the payout threshold, the balance start and its month and year.
 */
public static String  _lade_daten() throws Exception{
String[] _arr = null;
mostCurrent._myuberstunden = mostCurrent._global._mysql._getueberstunden();
// a leading "v" marks a variable target instead of a fixed one
if (mostCurrent._myuberstunden.StundenMin.startsWith("v")) { 
_issollclear = anywheresoftware.b4a.keywords.Common.False;
 }else {
_issollclear = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._myuberstunden.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_showinterface = anywheresoftware.b4a.keywords.Common.True;
 }else {
_showinterface = anywheresoftware.b4a.keywords.Common.False;
 };
// Mode is stored as a number; here it becomes text "0" to "3" so it can be compared with the mode
// digits.
mostCurrent._checkedoption = BA.NumberToString(mostCurrent._myuberstunden.Mode);
mostCurrent._stundenlohn = mostCurrent._myuberstunden.Stundenlohn;
// A stored rate of "0" is replaced by a default. Wage-based records use the base value plus
// Prozent percent: a base of "12,50" with Prozent "20" gives 12.5 / 100 * 20 + 12.5 = 15. Other
// records get 10.
if ((mostCurrent._stundenlohn).equals("0")) { 
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
// The base wage is stored with a decimal comma, which is replaced by a dot before parsing.
mostCurrent._stundenlohn = BA.NumberToString(Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",","."))/(double)100*Double.parseDouble(mostCurrent._myuberstunden.Prozent)+Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",",".")));
 }else {
mostCurrent._stundenlohn = "10";
 };
 };
mostCurrent._mindestsoll = mostCurrent._myuberstunden.StundenMin.replace("v","");
mostCurrent._auszahlungsstunden = mostCurrent._myuberstunden.HelpString;
mostCurrent._kontostart = mostCurrent._myuberstunden.KontoStart;
// An empty Datum is filled with the current month and year in the same "month$year" form.
if (mostCurrent._myuberstunden.Datum.equals("")) { 
mostCurrent._myuberstunden.Datum = mostCurrent._global._format(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"$"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
mostCurrent._datum = mostCurrent._myuberstunden.Datum;
// Datum is stored as "month$year"
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",mostCurrent._myuberstunden.Datum);
// Months are stored from 1, and _mlist is indexed from 0: a stored "03" gives index 2, the third
// name.
mostCurrent._monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_arr[(int) (0)])-1)));
_jahr = (int) (Double.parseDouble(_arr[(int) (1)]));
return "";
}
/**
 * Loads every label for this screen from the translation table under the "oUberstunden" section;
 * the cancel text comes from the "Setting" section. The spinner string is built from the fixed and
 * variable entries joined with "|".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_uberstunden_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_TITEL");
mostCurrent._text_maximal_fest = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_ÜBERSTUNDEN_AB");
mostCurrent._text_modus_direkt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_DIREKT");
mostCurrent._text_modus_manuell = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_MANUELL");
mostCurrent._text_modus_automatisch = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCH");
mostCurrent._text_modus_bummeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_KEINE");
// Trailing spaces are added to this label only.
mostCurrent._text_ausgezahlt_ab = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUSGEZAHLT_AB")+"   ";
mostCurrent._text_stundenkonto_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_HEADER");
mostCurrent._text_stundenlohn_fur = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENLOHN_DES");
mostCurrent._text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENLOHN");
mostCurrent._text_sollstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLLSTUNDEN");
mostCurrent._text_soll_menu_fix = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_FIX");
mostCurrent._text_soll_menu_variabel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_VARIABEL");
mostCurrent._text_sollstunde_spinner = mostCurrent._text_soll_menu_fix+"|"+mostCurrent._text_soll_menu_variabel;
mostCurrent._text_faktor_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_FAKTOR");
mostCurrent._text_konto_modus = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_ÜBERSTUNDENMODUS");
mostCurrent._text_automatisch_auszahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCHES_AUSZAHLEN");
mostCurrent._text_entspricht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_ENTSPRICHT");
mostCurrent._text_stundenkonto_stand = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_STAND");
mostCurrent._text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
return "";
}
/**
 * Clears the scroll panel and rebuilds the visible sections from the current fields. Target and
 * mode always come first. Mode "0" adds the rate; "1" adds only the account; "2" adds rate and
 * account; "3" adds rate, account and payout.
 */
public static String  _paintnew() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
if (_showinterface==anywheresoftware.b4a.keywords.Common.True) { 
_createsollstunden();
_createoptions();
if ((mostCurrent._checkedoption).equals("1") == false) { 
_createstundenlohn();
if ((mostCurrent._checkedoption).equals("2")) { 
_createstundenkonto();};
if ((mostCurrent._checkedoption).equals("3")) { 
_createstundenkonto();};
if ((mostCurrent._checkedoption).equals("3")) { 
_createauszahlen();};
 }else {
_createstundenkonto();
 };
// Panel height is set to where the last row ended, so the scroll range fits the content.
mostCurrent._scroll.getPanel().setHeight(_mytop);
// When the content is taller than the screen it scrolls to the bottom, where the last changed
// section usually sits.
if (_mytop>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._scroll.FullScroll(anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
// opens the month/year picker; the result comes back through XgetDate_Return
public static String  _piccalender_click() throws Exception{
mostCurrent._xnumberdialog._show_date = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text = mostCurrent._text_stundenkonto_stand;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
// The dialog gets the zero-based month position, not the month number, plus "$" and the year;
// _xgetdate_return reads the position back in the same form.
mostCurrent._xnumberdialog._init_value = BA.NumberToString(mostCurrent._mlist.IndexOf((Object)(mostCurrent._monat)))+"$"+BA.NumberToString(_jahr);
mostCurrent._xnumberdialog._text_date_abbrechen = mostCurrent._text_abbrechen;
// Starts the dialog activity after all its fields are set, since it reads them when it opens.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the screen state into the loaded record, stores it and closes. With the switch on, every
 * edited value is copied in and Datum is rebuilt from the selected month and year. With it off,
 * only Enabled is cleared and the Datum as loaded is kept, so the other stored values stay
 * unchanged.
 */
public static String  _save() throws Exception{
clssql._struueberstunden _uberstunden = null;
String _tmpstr = "";
_uberstunden = mostCurrent._myuberstunden;
if (mostCurrent._chkaktiv._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
// These fields hold the last text from each field's changed handler, or the loaded values if a
// field was never edited.
_uberstunden.KontoStart = mostCurrent._kontostart;
_uberstunden.HelpString = mostCurrent._auszahlungsstunden;
_uberstunden.Enabled = mostCurrent._chkaktiv._getchecked();
// The unit decides how the rate is stored. In percent, the typed value goes to Prozent and the
// derived rate to Stundenlohn. Otherwise Prozent "0" marks a plain amount, which is what
// _createstundenlohn tests for. In mode "1" no rate field is built, so both stay as loaded.
if ((mostCurrent._checkedoption).equals("1")) { 
 }else if ((mostCurrent._txtstulo._getunit()).equals("%")) { 
_uberstunden.Prozent = mostCurrent._txtstulo._gettext();
_uberstunden.Stundenlohn = mostCurrent._stundenlohn;
 }else {
_uberstunden.Prozent = "0";
_uberstunden.Stundenlohn = mostCurrent._txtstulo._gettext();
 };
// Mode text "0" to "3" is parsed back into the stored number.
_uberstunden.Mode = (int) (Double.parseDouble(mostCurrent._checkedoption));
_tmpstr = mostCurrent._mindestsoll;
// The "v" marker is added again unless the spinner shows the fixed entry, matching the test in
// _lade_daten.
if ((mostCurrent._spisoll._gettext()).equals(mostCurrent._text_soll_menu_fix)) { 
_uberstunden.StundenMin = _tmpstr;
 }else {
_uberstunden.StundenMin = "v"+_tmpstr;
 };
// Position in _mlist plus 1 gives the month number again: for the third name, position 2 becomes
// 3, and the result is _format of 3, then "$" and the year.
_uberstunden.Datum = mostCurrent._global._format(mostCurrent.activityBA,mostCurrent._mlist.IndexOf((Object)(mostCurrent._monat))+1)+"$"+BA.NumberToString(_jahr);
 }else {
_uberstunden.Enabled = anywheresoftware.b4a.keywords.Common.False;
_uberstunden.Datum = mostCurrent._datum;
 };
// Guarantees a Datum even when the switch is off and none had been loaded.
if (_uberstunden.Datum.equals("")) { 
_uberstunden.Datum = mostCurrent._global._format(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"$"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
mostCurrent._global._mysql._setueberstunden(_uberstunden);
// Tells the store whether overtime is enabled overall, after the record itself has been saved.
mostCurrent._global._mysql._isuberstundenall(_uberstunden.Enabled);
mostCurrent._activity.Finish();
return "";
}
/**
 * Switching between fixed and variable redraws the form, so the target field is rebuilt in hour or
 * factor mode; the typed value in _mindestsoll is kept.
 */
public static String  _spisoll_changed() throws Exception{
if (mostCurrent._spisoll._gettext().equals(mostCurrent._text_soll_menu_fix)) { 
_issollclear = anywheresoftware.b4a.keywords.Common.True;
 }else {
_issollclear = anywheresoftware.b4a.keywords.Common.False;
 };
_paintnew();
return "";
}
/**
 * Each change handler below only copies the field text into its field, which _save reads later.
 */
public static String  _txtauszahlab_changed() throws Exception{
mostCurrent._auszahlungsstunden = mostCurrent._txtauszahlab._gettext();
return "";
}
/**
 * In percent mode the percentage is kept in the record and the resulting rate is worked out and
 * shown in a toast. For example, a base of "20,00" and 10 % give 20 / 100 * 10 + 20 = 22, shown as
 * "22" with a decimal comma and the currency sign. In amount mode the typed text becomes the rate.
 */
public static String  _txtstulo_changed() throws Exception{
String _startsatz = "";
if ((mostCurrent._txtstulo._getunit()).equals("%")) { 
_startsatz = mostCurrent._global._mysql._getlohngehaltwert().replace(",",".");
mostCurrent._myuberstunden.Prozent = mostCurrent._txtstulo._gettext();
mostCurrent._stundenlohn = mostCurrent._global._formatvalue(mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_startsatz)/(double)100*Double.parseDouble(mostCurrent._txtstulo._gettext())+Double.parseDouble(_startsatz)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._text_entspricht+" : "+mostCurrent._stundenlohn.replace(".",",")+mostCurrent._global._währung,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._stundenlohn = mostCurrent._txtstulo._gettext();
 };
return "";
}
public static String  _txtstunden_changed() throws Exception{
mostCurrent._kontostart = mostCurrent._txtstunden._gettext();
return "";
}
public static String  _txtuberstundenab_changed() throws Exception{
mostCurrent._mindestsoll = mostCurrent._txtuberstundenab._gettext();
return "";
}
public static String  _xgetdate_return(Object _p1,Object _p2) throws Exception{
String _pos = "";
// -1 means the dialog was cancelled
if ((_p2).equals((Object)(-1))) { 
if (true) return "";};
// _p1 is the zero-based month position sent by the dialog and _p2 the year.
_pos = BA.ObjectToString(_p1);
_jahr = (int) (BA.ObjectToNumber(_p2));
mostCurrent._monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_pos))));
// Only the label text changes; the form is not rebuilt, and the new month and year are stored only
// when _save runs.
mostCurrent._linekonto._settext(mostCurrent._text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
return "";
}
}
