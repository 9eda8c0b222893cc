/*
 * Runs a full-screen Android activity that lists the stored shifts, either as a picker or as an
 * editor. In picker mode, tapping a shift or one of its time buttons stores the choice and hands
 * it to the caller named in _modname and _subname through CallSubDelayed2, then finishes. In edit
 * mode, each card expands into edit and delete buttons plus up and down arrows that reorder the
 * shifts and save the new order in the app settings. onCreate creates processBA once per process
 * and then polls in WaitForLayout until the layout has a size. afterFirstLayout then raises
 * "globals" (reaching _globals), activity_create and activity_resume in that order. The static
 * handlers share state through static fields and through mostCurrent, so they only work while an
 * instance is current.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *
 * Methods for schichten pick & edit
 */
public class mnuschichten extends Activity implements B4AActivity{
	/**
	 * The visible instance: set in onCreate and onResume and cleared in onPause. Every static
	 * handler below reaches its views and lists through it.
	 */
	public static mnuschichten mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width. Each onCreate resets it, so every new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances in the process and created only on the first onCreate. Every event
	 * in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout. It stays null until afterFirstLayout builds it,
	 * which is how onResume tells a fresh create from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and read in onCreateOptionsMenu. While it is null, no options menu is
	 * shown.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so at most one such stale instance is kept; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, registers this class's handlers and
		// sets the display density. Later creations instead finish the earlier paused instance,
		// unless that instance is this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.mnuschichten");
			
            // Registers the methods of this class so that events raised by name reach the matching
            // static methods, for example activity_create reaching _activity_create.
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mnuschichten).");
				p.finish();
			}
		}
		// includeTitle is a constant false, so the title bar is always removed. Android only
		// accepts requestFeature before setContentView, which is why this step comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // Drops the link to the previous activity runtime until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout size is unknown until Android has measured the view, so a 5 ms poll starts here
        // instead of building the UI at once.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Checks every 5 ms until the root layout has a width, then pins the layout params to the
	 * measured size and continues with afterFirstLayout. For example, a first run that sees width
	 * 0 reposts itself; a later run that sees 1080 fixes width and height and proceeds. It stops
	 * without doing anything if layout already happened or no instance is current.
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
	 * Builds the activity runtime and wrapper, runs the global initializers, and raises create and
	 * then resume. The instance check guards against an instance that was replaced while it waited
	 * for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.mnuschichten");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.mnuschichten", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come from main, then "globals" runs _globals, which
        // creates the lists and scroll view that _activity_create and the paint methods use.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mnuschichten) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, onCreate takes the branch that finishes the previous instance instead of
		// building processBA again.
		isFirst = false;
		// If another instance became current during the create event, the resume event is left to
		// that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mnuschichten) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and newer, the menu is rebuilt through reflection so that items added during
        // the create event appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates the list on first use and appends in call order. The same item added twice appears
	 * twice in the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
				        // 1 is Android's MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture, so an item with event name
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is only raised when a handler with that name was registered.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	/**
	 * Raises "<eventName>_click" with the item title as the sender. It returns true, so Android
	 * treats the click as handled.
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
    /**
     * Returns the class object so that other code can pass it to StartActivity.
     */
    public static Class<?> getObject() {
		return mnuschichten.class;
	}
	/**
	 * Cached results of the handler lookups. null means the lookup has not run yet, so each
	 * instance checks only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and newer, the back key is consumed at once and its handler is posted to run
		// later. Other keys run the handler immediately and fall back to default handling only
		// when it declines.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                {
                	return true;
                }
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress and reads its Boolean result. A result of null or true
	 * means the key was handled. A false result for the back key finishes the activity and still
	 * counts as handled. A false result for any other key returns false, so Android's default
	 * handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns nothing yields null, which counts the same as true here.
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
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mnuschichten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. If the activity was paused again first, mostCurrent is null and
     * nothing happens.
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
            BA.LogInfo("** Activity (mnuschichten) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Hands activity results to processBA for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which reaches _globals through the registered handlers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up the package's main class through reflection and calls its initializeProcessGlobals.
     * Any failure, including a missing class or method, is rethrown as an unchecked
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    	} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true, tapping a shift that has several times opens or closes its time buttons instead of
 * returning the shift. _initializeme sets it to true.
 */
public static boolean _expand_times = false;
/**
 * Process-wide request for edit mode. _paint reads it to configure the top panel, and _refreshui
 * copies it into _editschichten and then clears it.
 */
public static boolean _edit_schichten = false;
/**
 * Module and sub that receive the result through CallSubDelayed2. A result is only delivered when
 * both are non-empty.
 */
public static String _modname = "";
public static String _subname = "";
/**
 * When true, the cancel button finishes the activity unconditionally and resets this flag.
 */
public static boolean _force_close = false;
/**
 * Filled by _pantime_click with the chosen time's start, end, converted pause and shift name just
 * before the caller is notified.
 */
public static String _result_beginn = "";
public static String _result_ende = "";
public static String _result_pause = "";
public static String _result_schichtname = "";
/**
 * One-shot request to show a "free" entry at the top of the picker. _initializeme moves it into
 * _isshowfree and clears it.
 */
public static boolean _show_free = false;
public anywheresoftware.b4a.objects.IME _myime = null;
public static String _actname = "";
public static String _text_titel = "";
public static String _text_bearbeiten = "";
public static String _text_löschen = "";
public static String _text_repair = "";
public static String _text_remove1 = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_löschen_h = "";
public static String _text_versteckt = "";
public static String _text_frei = "";
/**
 * Text colour of the labels inside the small buttons; _globals sets it to black.
 */
public static int _color_font_times = 0;
public static int _color_font_big = 0;
/**
 * Two-colour gradients used with TOP_BOTTOM orientation: index 0 is the top colour and index 1 the
 * bottom colour.
 */
public static int[] _colsbuttonbig = null;
public static int[] _colshadow = null;
public static int[] _colsmallbutton = null;
/**
 * Starts as 5% of screen height and is scaled by TabletRatio in _initializeme. _paintpanel then
 * overwrites it with each card's height to size the coloured side bars.
 */
public static int _height_color_field = 0;
public static int _schriftgröße_item = 0;
public static int _schriftgröße_zeiten = 0;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Running y position inside the scroll panel where the next view goes. _resetui resets it to 2% of
 * screen height, each card advances it, and it finally becomes the scroll panel's height.
 */
public static int _mytop = 0;
/**
 * Cards in the order they were drawn. A card's position here is the number stored in its tag and,
 * in edit mode, on its arrow buttons.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Sub-panel under each card, index-aligned with _lstpanels. _resetui clears the children of both
 * lists.
 */
public anywheresoftware.b4a.objects.collections.List _lstzeitenpanel = null;
/**
 * Names of the cards that received a row of buttons. _paninterface_touch only opens or closes
 * these; a tap on any other card returns it.
 */
public anywheresoftware.b4a.objects.collections.List _lstzeitennamen = null;
/**
 * Names of the cards that are currently open. A tap keeps at most one here, and repaints leave it
 * untouched.
 */
public anywheresoftware.b4a.objects.collections.List _lstshow = null;
/**
 * Shift names in display order. It is reloaded from the settings and then filtered, repaired or
 * extended before painting.
 */
public anywheresoftware.b4a.objects.collections.List _names = null;
/**
 * Touch state carried from the down event through the move events to the up event of one gesture
 * on a card.
 */
public static boolean _moved = false;
public static int _moved_startx = 0;
public static int _moved_starty = 0;
/**
 * True while the edit screen is shown. It decides whether a tap repaints with _paintedit or with
 * _paintall.
 */
public static boolean _editschichten = false;
/**
 * Canvas used only to measure text widths. Each repaint binds it to a small helper panel, and
 * _paintedit sets it to null when it is done.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
/**
 * Mirrors the "show hidden" checkbox in edit mode and decides whether hidden shifts are filtered
 * out or appended.
 */
public static boolean _showhided = false;
public static boolean _isshowfree = false;
public clsinterface _chkversteckte = null;
public main _main = null;
public global _global = null;
public widgetservice _widgetservice = null;
public widgetservice1 _widgetservice1 = null;
public omain _omain = null;
public oupdatelog _oupdatelog = null;
public uusers _uusers = null;
public ointerval _ointerval = null;
public ocolor _ocolor = null;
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
 * Makes sure the global layout data is initialized, leaves edit mode off, loads the texts and
 * sizes, and builds the top panel and scroll view. The list itself is drawn in _activity_resume,
 * which afterFirstLayout always raises right after this.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_editschichten = anywheresoftware.b4a.keywords.Common.False;
_loadstrings();
_initializeme();
_paint();
return "";
}
/**
 * Nothing is saved on pause. Each reorder or delete writes the settings at once.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the shift order, repairs it against the stored shifts, closes all open cards and
 * repaints in the current mode. Any exception is stored in processBA and the activity finishes
 * instead of showing a partial list.
 */
public static String  _activity_resume() throws Exception{
clssql._struappsettings _settings = null;
try {
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_settings = mostCurrent._global._mysql._getappsettings();
// _correctnames reads the same setting again, so this assignment is replaced at once.
mostCurrent._names = _settings.ReihenfolgeSchichten;
_correctnames();
mostCurrent._lstshow.Initialize();
_refreshui();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Places a view inside the scroll view's inner panel at absolute pixel coordinates. All cards and
 * their sub-panels go through here.
 */
public static String  _add(Object _view,int _x,int _y,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_x,_y,_width,_height);
return "";
}
/**
 * With _force_close set, it finishes and resets the flag. Otherwise it only acts outside edit
 * mode. If odayedit has no current shift name, it also sets odayedit._close before finishing. In
 * edit mode the button does nothing.
 */
public static String  _butcancel_click() throws Exception{
if (_force_close==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
_force_close = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_editschichten==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._odayedit._act_schicht_name).equals("") == false) { 
mostCurrent._activity.Finish();
 }else {
mostCurrent._odayedit._close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
 };
 };
return "";
}
public static String  _buthinzu_click() throws Exception{
// In safe mode only a message is shown and the editor is not opened.
if (mostCurrent._global._safemode) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._global._text_safemode,"",mostCurrent.activityBA);
 }else {
// empty name opens the editor for a new shift
mostCurrent._oschichtedit._schichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtedit.getObject()));
 };
return "";
}
public static String  _butok_click() throws Exception{
// Only hides the soft keyboard; the activity stays open.
mostCurrent._myime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _chkversteckte_changed(clsinterface _elem) throws Exception{
// Stores the checkbox state and rebuilds the edit list, so hidden shifts appear or disappear at
// once.
_showhided = _elem._getchecked();
_paintedit();
return "";
}
/**
 * Checks each name in the saved order against the stored shift names. At the first name that no
 * longer exists, it shows a toast, replaces the whole order with the stored names, saves it and
 * stops. For example, order [A, B, X] with stored [A, B, C] fails at X and becomes [A, B, C].
 * Stored names that are missing from the order do not trigger the repair. An empty order leaves
 * the loop body unrun.
 */
public static String  _correctnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstnamen = null;
int _counter = 0;
_lstnamen = mostCurrent._global._mysql._getschichtnames();
mostCurrent._names = mostCurrent._global._mysql._getappsettings().ReihenfolgeSchichten;
{
final int step96 = 1;
final int limit96 = (int) (mostCurrent._names.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit96 ;_counter = _counter + step96 ) {
// an unknown name in the saved order: replace the order by the stored shift names
if (_lstnamen.IndexOf(BA.ObjectToString(mostCurrent._names.Get(_counter)))==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_repair,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._names = _lstnamen;
_savesetting();
break;
};
 }
};
return "";
}
/**
 * Width in pixels of text at the given size, measured with _can. _can must be bound to a view,
 * which only holds inside the paint methods.
 */
public static int  _getmeasurewidth(String _text,int _schriftgroesse) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_schriftgroesse));
}
public static int  _getmeasurewidthnormal(String _text) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_schriftgröße_item));
}
/**
 * Per-instance reset run through the "globals" event on every creation. The texts are cleared here
 * and filled by _loadstrings. _lstshow and _names are only created here; _initializeme and
 * _activity_resume initialize them before use.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "mnuSchichten";
mostCurrent._myime = new anywheresoftware.b4a.objects.IME();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._text_titel = "";
mostCurrent._text_bearbeiten = "";
mostCurrent._text_löschen = "";
mostCurrent._text_repair = "";
mostCurrent._text_remove1 = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_löschen_h = "";
mostCurrent._text_versteckt = "";
mostCurrent._text_frei = "";
_color_font_times = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color_font_big = 0;
_colsbuttonbig = new int[(int) (2)];
_colshadow = new int[(int) (2)];
_colsmallbutton = new int[(int) (2)];
// 5% of the screen height, before _initializeme scales it.
_height_color_field = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
_schriftgröße_item = 0;
_schriftgröße_zeiten = 0;
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts at 100 dip; each repaint sets its height to the final _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_mytop = 0;
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanels.Initialize();
mostCurrent._lstzeitenpanel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstzeitenpanel.Initialize();
mostCurrent._lstzeitennamen = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstzeitennamen.Initialize();
mostCurrent._lstshow = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._names = new anywheresoftware.b4a.objects.collections.List();
_moved = false;
_moved_startx = 0;
_moved_starty = 0;
_editschichten = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_showhided = anywheresoftware.b4a.keywords.Common.False;
_isshowfree = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._chkversteckte = new clsinterface();
return "";
}
/**
 * Sets the title and the sizes, fonts and colours that the paint methods use. It runs once per
 * creation, after _loadstrings and before _paint.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(mostCurrent._actname);
// TabletRatio is a decimal string. For example, 96 px (5% of 1920) with ratio "1.25" becomes 120
// px.
_height_color_field = (int) (_height_color_field*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_schriftgröße_item = (int) (mostCurrent._global._layout.FontSizeLowerNormal);
_schriftgröße_zeiten = (int) (mostCurrent._global._layout.FontSizeSmall);
_color_font_big = mostCurrent._global._standardpanelfontcolor;
_colsbuttonbig[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colsbuttonbig[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255));
_colshadow[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10));
_colshadow[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10));
// Replaces the whole array with the global button colours, so the two values set just above are
// not the ones the cards use.
_colsbuttonbig = mostCurrent._global._colsbuttons;
_colsmallbutton[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colsmallbutton[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255));
mostCurrent._names.Initialize();
mostCurrent._myime.Initialize("");
mostCurrent._lstshow = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstshow.Initialize();
_expand_times = anywheresoftware.b4a.keywords.Common.True;
// Consumes the one-shot request so that only this opening of the picker shows the free entry.
if (_show_free==anywheresoftware.b4a.keywords.Common.True) { 
_isshowfree = anywheresoftware.b4a.keywords.Common.True;
_show_free = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Deletes a shift everywhere by name, but only if it appears in the saved order. It removes the
 * name from the order and from the time-account and overtime lists, then deletes the shift's
 * times. It saves the settings and deletes the shift itself, drops the name from the holiday-shift
 * list, and removes an alarm type with the same name. Finally it repaints the edit list and sets
 * main._do_refresh so the main view reloads.
 */
public static String  _killschicht(String _name) throws Exception{
clssql._struappsettings _settings = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.List _lstneu = null;
int _idx = 0;
clssql._struurlaub _daten = null;
anywheresoftware.b4a.objects.collections.List _lstartzeit = null;
clsalarm _calarm = null;
anywheresoftware.b4a.objects.collections.List _lstalarm = null;
_settings = mostCurrent._global._mysql._getappsettings();
_index = _settings.ReihenfolgeSchichten.IndexOf((Object)(_name));
if (_index>=0) { 
// RemoveAt with the found index removes only the first occurrence from each list.
_settings.ReihenfolgeSchichten.RemoveAt(_index);
_lstneu = _settings.SchichtenZeitkonto;
_idx = _lstneu.IndexOf((Object)(_name));
if (_idx>-1) { 
_lstneu.RemoveAt(_idx);
 };
_lstneu = _settings.SchichtenUberstunden;
_idx = _lstneu.IndexOf((Object)(_name));
if (_idx>-1) { 
_lstneu.RemoveAt(_idx);
 };
mostCurrent._global._mysql._schichtzeitendelete(_name);
mostCurrent._global._mysql._setappsettings(_settings);
mostCurrent._global._mysql._deleteschicht(_name);
_daten = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
_lstneu = _daten.NamenUrlaubsschichten;
_lstartzeit = new anywheresoftware.b4a.objects.collections.List();
_lstartzeit.Initialize();
{
// Rebuilds the holiday list without the name. Unlike the lists above, this removes every
// occurrence.
final anywheresoftware.b4a.BA.IterableList group85 = _lstneu;
final int groupLen85 = group85.getSize()
;int index85 = 0;
;
for (; index85 < groupLen85;index85++){
Object _item = group85.Get(index85);
if (_item.equals((Object)(_name)) == false) { 
_lstartzeit.Add(_item);
 };
 }
};
_daten.NamenUrlaubsschichten = _lstartzeit;
mostCurrent._global._seturlaubsetting(mostCurrent.activityBA,_daten);
// Points _names at the order that was just saved, so later moves start from the reduced list.
mostCurrent._names = _settings.ReihenfolgeSchichten;
_calarm = new clsalarm();
_calarm._initialize(processBA);
_lstalarm = _calarm._gettypealarmnames();
if (_lstalarm.IndexOf((Object)(_name))>-1) { 
_calarm._deltypealarm(_name);
 };
_paintedit();
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Fetches each text by section and key. TEXT_REALLY gets a newline so that the shift name follows
 * on its own line in the delete dialog. The same TEXT_LÖSCHEN text serves as both the button label
 * and the dialog title.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_HEADER");
_text_bearbeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_BEARBEITEN");
_text_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_LÖSCHEN");
_text_repair = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_REPAIR");
_text_remove1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_REALLY")+"\n";
_text_versteckt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_VERSTECKT");
_text_löschen_h = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_LÖSCHEN");
_text_frei = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_FREI");
_text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
_text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Swaps the entry at _selpos with its upper or lower neighbour, saves the result as the new order
 * and repaints. When hidden shifts are not shown, it works on the visible names with the hidden
 * ones appended, so the index matches the card on screen and hidden shifts stay at the end. For
 * example, [A, B, C] with selpos 1 moving up becomes [B, A, C]. A move past either end changes
 * nothing.
 */
public static String  _moveshift2(int _selpos,boolean _shiftup) throws Exception{
clssql._struappsettings _settings = null;
anywheresoftware.b4a.objects.collections.List _newoptionlst = null;
int _counter = 0;
int _position = 0;
int _target = 0;
int _count = 0;
String _tempoption = "";
anywheresoftware.b4a.objects.collections.List _hidednames = null;
_settings = mostCurrent._global._mysql._getappsettings();
_newoptionlst = _settings.ReihenfolgeSchichten;
// hidden shifts not shown: use the displayed order and keep the hidden ones at the end
if (mostCurrent._chkversteckte.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._chkversteckte._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_newoptionlst = mostCurrent._global._mysql._filterhidednames(_newoptionlst);
_hidednames = mostCurrent._global._mysql._gethidenames();
// The hidden names are appended only when the first entry of that list is non-empty.
if ((_hidednames.Get((int) (0))).equals((Object)("")) == false) { 
_newoptionlst.AddAll(_hidednames);
 };
 };
_position = (int) (-1);
{
final int step126 = 1;
final int limit126 = (int) (_newoptionlst.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit126 ;_counter = _counter + step126 ) {
// Finds the first entry equal to the selected one. Without duplicates, the position equals
// _selpos.
if ((_newoptionlst.Get(_counter)).equals(_newoptionlst.Get(_selpos))) { 
_position = _counter;
break;
 };
 }
};
if (_shiftup) { 
_target = (int) (_position-1);
// Moving the first entry up gives -1, which skips the swap.
if (_target<0) { 
_target = (int) (-1);};
 }else {
_count = (int) (_newoptionlst.getSize()-1);
_target = (int) (_position+1);
// Moving the last entry down gives an index past the end, which is also turned into -1.
if (_target>_count) { 
_target = (int) (-1);};
 };
if (_position!= -1 && _target!= -1) { 
_tempoption = BA.ObjectToString(_newoptionlst.Get(_position));
_newoptionlst.Set(_position,_newoptionlst.Get(_target));
_newoptionlst.Set(_target,(Object)(_tempoption));
mostCurrent._names = _newoptionlst;
_savesetting();
_paintedit();
 };
return "";
}
/**
 * Builds the parts that stay fixed for the lifetime of the activity. These are the top panel,
 * whose second flag depends on the edit request, a scroll view filling the rest of the screen, and
 * a touch listener that raises Scroll_Click. It also loads the background texture. The shift cards
 * are added later by the paint methods.
 */
public static String  _paint() throws Exception{
clsinterface _elem = null;
_elem = new clsinterface();
_elem._initialize(mostCurrent.activityBA,"mnuSchichten","");
mostCurrent._activity.AddView((android.view.View)(_elem._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_edit_schichten) { 
_elem._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 }else {
_elem._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
// The scroll view starts below the top panel and its height is 100% of the screen height minus
// that panel's height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_elem._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_elem._getheight()));
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"Scroll_Click");
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
return "";
}
/**
 * Draws the picker list. It clears old cards, reloads and repairs the order, binds the measuring
 * canvas and drops hidden shifts. Then it draws one card per name, optionally starting with the
 * free entry. Each card gets its time strings and its colour before _paintpanel draws it at
 * _mytop.
 */
public static String  _paintall() throws Exception{
clssql._struappsettings _settings = null;
anywheresoftware.b4a.objects.PanelWrapper _pannice = null;
anywheresoftware.b4a.objects.collections.List _lsttext = null;
clssql._struschicht _einzeldata = null;
global._struschichtdaten _daten = null;
anywheresoftware.b4a.BA.IterableList _lstzeiten = null;
int _counter = 0;
String _colstr = "";
String _schichtname = "";
clssql._struschichtzeititem _test = null;
_resetui();
_settings = mostCurrent._global._mysql._getappsettings();
mostCurrent._names.Clear();
mostCurrent._names.AddAll(_settings.ReihenfolgeSchichten);
_correctnames();
// small helper panel so the canvas can measure text widths
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pannice = new anywheresoftware.b4a.objects.PanelWrapper();
_pannice.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pannice.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pannice.getObject()));
// Hidden shifts are filtered only when some exist; otherwise the full order is drawn.
if (mostCurrent._global._mysql._ishidedempty()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._names = mostCurrent._global._mysql._filterhidednames(mostCurrent._names);};
if (_isshowfree) { 
// The free entry is inserted at index 0, so it is drawn first and has no stored times.
mostCurrent._names.InsertAt((int) (0),(Object)(_text_frei));
 };
{
final anywheresoftware.b4a.BA.IterableList group23 = mostCurrent._names;
final int groupLen23 = group23.getSize()
;int index23 = 0;
;
for (; index23 < groupLen23;index23++){
Object _item = group23.Get(index23);
_lsttext = new anywheresoftware.b4a.objects.collections.List();
_lsttext.Initialize();
if (_item.equals((Object)(_text_frei)) == false) { 
_schichtname = BA.ObjectToString(_item);
_einzeldata = mostCurrent._global._mysql._schichtgetcalculate(_schichtname);
_daten = mostCurrent._global._getschichtinfo(mostCurrent.activityBA,mostCurrent._global._getschichtidnachname(mostCurrent.activityBA,_schichtname));
_lstzeiten = mostCurrent._global._mysql._getschichtzeiten(_schichtname).lstZeiten;
{
final int step42 = 1;
final int limit42 = (int) (_lstzeiten.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit42 ;_counter = _counter + step42 ) {
_test = (clssql._struschichtzeititem)(_lstzeiten.Get(_counter));
// With the pause view setting, a time reads as "start-end (pause)"; otherwise only "start-end".
if (_settings.PausenAnsichtSchicht) { 
_lsttext.Add((Object)(_test.Startzeit+"-"+_test.Endezeit+" ("+_test.Pausezeit+")"));
 }else {
_lsttext.Add((Object)(_test.Startzeit+"-"+_test.Endezeit));
 };
 }
};
// The colour is stored as a decimal string. It is parsed as a double and written back as a whole
// number, which _paintpanel parses again for the side bars.
_colstr = BA.NumberToString((long) Double.parseDouble(_daten.Farbe));
_schichtname = _einzeldata.Name;
 }else {
// The free entry gets one blank time, so it gets no button row, and it uses white as its colour.
_lsttext.Add((Object)(" "));
_schichtname = _text_frei;
_colstr = BA.NumberToString((long) anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_paintpanel(_schichtname,_colstr,_lsttext);
 }
};
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Draws the edit list. The order comes straight from the settings. A checkbox is added only when
 * hidden shifts exist, and its state decides whether hidden names are filtered out or appended.
 * Only names whose shift info exists get a card. At the end the helper panel is removed and the
 * canvas released.
 */
public static String  _paintedit() throws Exception{
clssql._struappsettings _settings = null;
anywheresoftware.b4a.objects.PanelWrapper _pannice = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
global._struschichtdaten _daten = null;
_resetui();
_settings = mostCurrent._global._mysql._getappsettings();
mostCurrent._names = _settings.ReihenfolgeSchichten;
// small helper panel so the canvas can measure text widths
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pannice = new anywheresoftware.b4a.objects.PanelWrapper();
_pannice.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pannice.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pannice.getObject()));
if (mostCurrent._global._mysql._ishidedempty()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkversteckte._initialize(mostCurrent.activityBA,_actname,"chkVersteckte");
_add(mostCurrent._chkversteckte._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkversteckte._settext(_text_versteckt);
mostCurrent._chkversteckte._setchecked(_showhided);
// The first card starts below the checkbox, with a gap of 2% of screen height scaled by
// TabletRatio.
_mytop = (int) (mostCurrent._chkversteckte._gettop()+mostCurrent._chkversteckte._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio));
if (_showhided==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._names = mostCurrent._global._mysql._filterhidednames(mostCurrent._names);
 }else {
_lst = mostCurrent._global._mysql._gethidenames();
// The hidden names are appended only if the first one is not already listed, so repeated repaints
// do not add them twice.
if (mostCurrent._names.IndexOf(_lst.Get((int) (0)))==-1) { 
mostCurrent._names.AddAll(_lst);};
 };
 };
{
final anywheresoftware.b4a.BA.IterableList group24 = mostCurrent._names;
final int groupLen24 = group24.getSize()
;int index24 = 0;
;
for (; index24 < groupLen24;index24++){
Object _item = group24.Get(index24);
_daten = mostCurrent._global._getschichtinfo(mostCurrent.activityBA,mostCurrent._global._getschichtidnachname(mostCurrent.activityBA,BA.ObjectToString(_item)));
if (_daten.Exists) { 
_paintpaneledit(BA.ObjectToString(_item),_daten.Farbe);
 };
 }
};
mostCurrent._scroll.getPanel().setHeight(_mytop);
// The helper panel exists only for measuring, so it is detached once all cards are drawn.
_pannice.RemoveView();
_pannice.setObject((android.view.ViewGroup) (anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Draws one picker card at _mytop: the shift name, its times joined by " | ", and coloured bars on
 * both sides. A sub-panel below holds one button per time, but only when the shift has more than
 * one time, and it stays at zero height unless the name is in _lstshow. The card and sub-panel are
 * registered in the tracking lists, and the card tag "name|index" lets a touch find the shift.
 */
public static String  _paintpanel(String _name,String _col,anywheresoftware.b4a.objects.collections.List _lsttext) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _panzeiten = null;
anywheresoftware.b4a.objects.LabelWrapper _txtitem = null;
anywheresoftware.b4a.objects.PanelWrapper _panbarleft = null;
anywheresoftware.b4a.objects.PanelWrapper _panbarright = null;
int _left_right = 0;
int _abstandx = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bc1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bcshadow = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bcsmallbutton = null;
int _gb = 0;
int _b1 = 0;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
int _counter = 0;
String _strtext = "";
String _tx = "";
int _left = 0;
int _right = 0;
int _top = 0;
int _column = 0;
int _atomheight = 0;
int _atomwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _panzeitenatom = null;
anywheresoftware.b4a.objects.LabelWrapper _txtatom = null;
boolean _fit = false;
int _schriftgröße = 0;
String _const = "";
anywheresoftware.b4a.objects.PanelWrapper _innen = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"panInterface");
_panzeiten = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeiten.Initialize(mostCurrent.activityBA,"");
_txtitem = new anywheresoftware.b4a.objects.LabelWrapper();
_panbarleft = new anywheresoftware.b4a.objects.PanelWrapper();
_panbarright = new anywheresoftware.b4a.objects.PanelWrapper();
_panbarleft.Initialize(mostCurrent.activityBA,"");
_panbarright.Initialize(mostCurrent.activityBA,"");
_left_right = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_abstandx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
_bc1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bc1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_bc1.setCornerRadius((float) (2));
_bcshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bcshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colshadow);
_bcshadow.setCornerRadius((float) (2));
_colsmallbutton[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (198),(int) (226),(int) (255));
_colsmallbutton[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (198),(int) (226),(int) (255));
_bcsmallbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bcsmallbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsmallbutton);
_bcsmallbutton.setCornerRadius((float) (5));
// Starting card height of 9% of screen height, scaled by TabletRatio. The real height is set later
// from the measured labels.
_gb = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA))*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_strtext = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_name);
_b1 = (int) (_getmeasurewidthnormal(_strtext)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_add((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_gb);
_pnl.setBackground((android.graphics.drawable.Drawable)(_bc1.getObject()));
_txtitem.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_txtitem.getObject()),_left_right+_abstandx,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_b1,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_txtitem.setText((Object)(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_name)));
_txtitem.setTextSize((float) (_schriftgröße_item));
_txtitem.setTextColor(_color_font_big);
// Sets the label's height to the measured height of its text, so long names can wrap onto more
// lines.
_txtitem.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txtitem.getObject()),_txtitem.getText()));
// This advance is replaced further down by the bottom edge of the finished card.
_mytop = (int) (_mytop+_gb);
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
_strtext = "";
{
final int step44 = 1;
final int limit44 = (int) (_lsttext.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit44 ;_counter = _counter + step44 ) {
_tx = BA.ObjectToString(_lsttext.Get(_counter));
// Joins the times with a separator; for example ["06:00-14:00", "14:00-22:00"] gives "06:00-14:00
// | 14:00-22:00".
if ((_strtext).equals("") == false) { 
_strtext = _strtext+" | ";};
_strtext = _strtext+_tx;
 }
};
_txt.setText((Object)(_strtext));
_txt.setTextSize((float) (_schriftgröße_zeiten));
_txt.setTextColor(_color_font_big);
_pnl.AddView((android.view.View)(_txt.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (_txtitem.getTop()+_txtitem.getHeight()));
_txt.setWidth((int) (_getmeasurewidth(_txt.getText(),(int) (_txt.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_txt.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),_txt.getText()));
_txt.setTop((int) (_txtitem.getTop()+_txtitem.getHeight()));
// The card ends 1% of screen height below the times label.
_pnl.setHeight((int) (_txt.getTop()+_txt.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (_pnl.getTop()+_pnl.getHeight());
_txt.setLeft(_left_right+_abstandx);
_height_color_field = _pnl.getHeight();
// The bar width is the name label's left edge minus 3% of screen width, capped at 10%. With the
// label placed at 13%, that comes to 10% of the width, for example 108 px on a 1080 px screen.
_left = (int) (_txtitem.getLeft()-_abstandx);
_right = (int) (_txtitem.getLeft()+_txtitem.getWidth()+_abstandx);
if (_left>_left_right) { 
_left = _left_right;};
// colored bars on both sides of the shift panel
_pnl.AddView((android.view.View)(_panbarleft.getObject()),(int) (0),(int) (0),_left,_height_color_field);
// The right bar mirrors the left one against the card's right edge.
_pnl.AddView((android.view.View)(_panbarright.getObject()),(int) (_pnl.getWidth()-_left),(int) (_panbarleft.getTop()),_left,_panbarleft.getHeight());
_panbarleft.setColor((int) (Double.parseDouble(_col)));
_panbarright.setColor((int) (Double.parseDouble(_col)));
// The sub-panel starts with zero height directly under the card and grows row by row.
_add((android.view.View)(_panzeiten.getObject()),_pnl.getLeft(),_mytop,_pnl.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
_column = 0;
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_right = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_atomheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Fits three buttons per row. For example, a width of 1036 px with 2% equal to 21 px gives (1036 -
// 63 - 21) / 3 = 317 px per button.
_atomwidth = (int) ((double)((_panzeiten.getWidth()-_right*3-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)3));
if (_lsttext.getSize()>1) { 
// more than one time: each time gets its own clickable button
mostCurrent._lstzeitennamen.Add((Object)(_name));
{
final int step65 = 1;
final int limit65 = (int) (_lsttext.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit65 ;_counter = _counter + step65 ) {
// x = column × button width + (column + 1) × 2% of width. In the example, column 2 gives 697 px
// and fits (697 + 317 ≤ 1036). Column 3 gives 1035 px and does not fit, so that button starts a
// new row 7% of screen height lower.
_left = (int) ((_column)*_atomwidth+((_column+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
if (_left==0) { 
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));};
if (_left+_atomwidth>_panzeiten.getWidth()) { 
_top = (int) (_top+_atomheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_column = (int) (0);
 };
_panzeitenatom = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeitenatom.Initialize(mostCurrent.activityBA,"panTime");
// Tag "name|time index", which _pantime_click splits to load that time.
_panzeitenatom.setTag((Object)(_name+"|"+BA.NumberToString(_counter)));
_panzeiten.AddView((android.view.View)(_panzeitenatom.getObject()),_left,_top,_atomwidth,_atomheight);
_panzeitenatom.setBackground((android.graphics.drawable.Drawable)(_bcsmallbutton.getObject()));
_txtatom = new anywheresoftware.b4a.objects.LabelWrapper();
_txtatom.Initialize(mostCurrent.activityBA,"");
_panzeitenatom.AddView((android.view.View)(_txtatom.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_panzeitenatom.getWidth(),_panzeitenatom.getHeight());
_txtatom.setText(_lsttext.Get(_counter));
_txtatom.setTextSize((float) (_schriftgröße_item));
_txtatom.setTextColor(_color_font_times);
_column = (int) (_column+1);
_txtatom.setWidth((int) (_getmeasurewidth(BA.ObjectToString(_lsttext.Get(_counter)),_schriftgröße_item)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// shrink the text size until the time fits into its button
_fit = anywheresoftware.b4a.keywords.Common.False;
// Starting at the item font size, the size drops by one step at a time, re-measuring after each
// step, until the label is narrower than its button.
_schriftgröße = (int) (_schriftgröße_item);
while (_fit==anywheresoftware.b4a.keywords.Common.False) {
if (_txtatom.getWidth()<_panzeitenatom.getWidth()) { 
_fit = anywheresoftware.b4a.keywords.Common.True;
 }else {
_schriftgröße = (int) (_schriftgröße-1);
_txtatom.setTextSize((float) (_schriftgröße));
_txtatom.setWidth((int) (_getmeasurewidth(BA.ObjectToString(_lsttext.Get(_counter)),_schriftgröße)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 };
 }
;
// Centres the label horizontally inside its button, and below also vertically.
_txtatom.setLeft((int) (_panzeitenatom.getWidth()/(double)2-_txtatom.getWidth()/(double)2));
// After each button, the sub-panel grows to the bottom of the current row plus 1% of screen
// height.
_panzeiten.setHeight((int) (_top+_atomheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_txtatom.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txtatom.getObject()),_txtatom.getText()));
_txtatom.setTop((int) (_panzeitenatom.getHeight()/(double)2-_txtatom.getHeight()/(double)2));
 }
};
// A closed card keeps a zero-height sub-panel. An open one advances _mytop past it and gets a
// translucent white background plus an inner panel inset by half a percent of the screen on each
// side.
if (mostCurrent._lstshow.IndexOf((Object)(_name))==-1) { 
_panzeiten.setHeight((int) (0));
 }else {
_mytop = (int) (_mytop+_panzeiten.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_panzeiten.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)));
_const = BA.NumberToString(0.5);
_innen = new anywheresoftware.b4a.objects.PanelWrapper();
_innen.Initialize(mostCurrent.activityBA,"");
_panzeiten.AddView((android.view.View)(_innen.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(_const)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(_const)),(int) (_panzeiten.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)*(Double.parseDouble(_const)*2)),(int) (_panzeiten.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(Double.parseDouble(_const)*2)));
_innen.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)));
 };
 };
// Below a closed card, only a 1% gap is left before the next card.
if (_panzeiten.getHeight()==0) { 
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));};
// Tag "name|index in _lstpanels". The touch handler reads only the name part.
_pnl.setTag((Object)(_name+"|"+BA.NumberToString(mostCurrent._lstpanels.getSize())));
mostCurrent._lstpanels.Add((Object)(_pnl.getObject()));
mostCurrent._lstzeitenpanel.Add((Object)(_panzeiten.getObject()));
return "";
}
/**
 * Draws one edit-mode card with the shift name and coloured side bars. Its sub-panel holds an edit
 * button and a delete button in two columns. When the card is open, the sub-panel is blue, the
 * right bar is hidden, and up and down arrows appear for reordering. The card's index among those
 * already drawn is stored on the arrows as their tag.
 */
public static String  _paintpaneledit(String _schichtname,String _col) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _panzeiten = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.PanelWrapper _panbarleft = null;
anywheresoftware.b4a.objects.PanelWrapper _panbarright = null;
int _left_right = 0;
int _abstandx = 0;
int[] _colsblue = null;
int[] _colsblue2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bc1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bcblue = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bcblue2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bcsmallbutton = null;
int _gb = 0;
int _counter = 0;
String _strtext = "";
int _b1 = 0;
anywheresoftware.b4a.objects.collections.List _lstinhalt = null;
int _left = 0;
int _right = 0;
int _top = 0;
int _column = 0;
int _atomheight = 0;
int _atomwidth = 0;
int _anzahlschichten = 0;
anywheresoftware.b4a.objects.PanelWrapper _panzeitenatom = null;
anywheresoftware.b4a.objects.LabelWrapper _txtatom = null;
boolean _hasup = false;
boolean _hasdown = false;
int _btnwidth = 0;
int _btnheight = 0;
int _yoben = 0;
int _leftbtn = 0;
int _rightbtn = 0;
ButtonWrapper _bup = null;
ButtonWrapper _bdown = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"panInterface");
_panzeiten = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeiten.Initialize(mostCurrent.activityBA,"");
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_panbarleft = new anywheresoftware.b4a.objects.PanelWrapper();
_panbarright = new anywheresoftware.b4a.objects.PanelWrapper();
_panbarleft.Initialize(mostCurrent.activityBA,"");
_panbarright.Initialize(mostCurrent.activityBA,"");
_left_right = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_abstandx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
_colsblue = new int[(int) (2)];
_colsblue2 = new int[(int) (2)];
_colsblue[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (135),(int) (206),(int) (250));
_colsblue[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (135),(int) (206),(int) (250));
_colsblue2[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (115),(int) (186),(int) (230));
_colsblue2[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (115),(int) (176),(int) (230));
_colsmallbutton[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (198),(int) (226),(int) (255));
_colsmallbutton[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (198),(int) (226),(int) (255));
_bc1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bc1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_bc1.setCornerRadius((float) (2));
_bcblue = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bcblue.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsblue);
_bcblue.setCornerRadius((float) (2));
_bcblue2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bcblue2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsblue2);
_bcblue2.setCornerRadius((float) (2));
_bcsmallbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bcsmallbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsmallbutton);
_bcsmallbutton.setCornerRadius((float) (5));
_gb = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_strtext = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_schichtname);
_b1 = (int) (_getmeasurewidthnormal(_strtext)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
// option buttons: edit and delete
_lstinhalt = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_bearbeiten+"|"+_text_löschen));
_add((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_gb);
_txt.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(_txt.getObject()),_left_right+_abstandx,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_b1,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_txt.setText((Object)(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_schichtname)));
_txt.setTextSize((float) (_schriftgröße_item));
_txt.setTextColor(_color_font_big);
_txt.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),_txt.getText()));
// If the name label wraps below the planned height, the card grows to its current height plus 1%
// of screen height.
if (_txt.getTop()+_txt.getHeight()>_gb) { 
_gb = (int) (_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
_pnl.setHeight(_gb);
_mytop = (int) (_gb+_mytop);
_left = (int) (_txt.getLeft()-_abstandx);
_right = (int) (_txt.getLeft()+_txt.getWidth()+_abstandx);
if (_left>_left_right) { 
_left = _left_right;};
// colored bars on both sides of the shift panel
_pnl.AddView((android.view.View)(_panbarleft.getObject()),(int) (0),(int) (0),_left,_pnl.getHeight());
_pnl.AddView((android.view.View)(_panbarright.getObject()),(int) (_pnl.getWidth()-_left),(int) (_panbarleft.getTop()),_left,_panbarleft.getHeight());
_panbarleft.setColor((int) (Double.parseDouble(_col)));
_panbarright.setColor((int) (Double.parseDouble(_col)));
_add((android.view.View)(_panzeiten.getObject()),_pnl.getLeft(),_mytop,_pnl.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
_column = 0;
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_right = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_atomheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Fits two option buttons per row: (width - 2 × 2% - 2%) / 2.
_atomwidth = (int) ((double)((_panzeiten.getWidth()-_right*2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)2));
// The number of cards drawn so far is this card's index in the displayed order. It becomes the tag
// that _picup_click and _picdown_click pass to _moveshift2.
_anzahlschichten = (int) (mostCurrent._lstpanels.getSize());
// Each edit card has at least two options, so every drawn name is registered and a tap opens or
// closes its card instead of returning it.
if (_lstinhalt.getSize()>1) { 
mostCurrent._lstzeitennamen.Add((Object)(_schichtname));
{
final int step128 = 1;
final int limit128 = (int) (_lstinhalt.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit128 ;_counter = _counter + step128 ) {
_panzeitenatom = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeitenatom.Initialize(mostCurrent.activityBA,"panOption");
_txtatom = new anywheresoftware.b4a.objects.LabelWrapper();
_txtatom.Initialize(mostCurrent.activityBA,"");
_left = (int) ((_column)*_atomwidth+((_column+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
if (_left==0) { 
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));};
if (_left+_atomwidth>_panzeiten.getWidth()) { 
_top = (int) (_top+_atomheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_column = (int) (0);
 };
// This tag is replaced at the end of the loop body; the final form is "option|name".
_panzeitenatom.setTag((Object)(_schichtname+"|"+BA.ObjectToString(_lstinhalt.Get(_counter))));
_panzeiten.AddView((android.view.View)(_panzeitenatom.getObject()),_left,_top,_atomwidth,_atomheight);
_panzeitenatom.setBackground((android.graphics.drawable.Drawable)(_bcsmallbutton.getObject()));
_panzeitenatom.AddView((android.view.View)(_txtatom.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_panzeitenatom.getWidth(),_panzeitenatom.getHeight());
_txtatom.setText(_lstinhalt.Get(_counter));
_txtatom.setTextSize((float) (_schriftgröße_item));
_txtatom.setTextColor(_color_font_times);
_column = (int) (_column+1);
_txtatom.setWidth((int) (_getmeasurewidthnormal(BA.ObjectToString(_lstinhalt.Get(_counter)))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_txtatom.setLeft((int) (_panzeitenatom.getWidth()/(double)2-_txtatom.getWidth()/(double)2));
_panzeiten.setHeight((int) (_top+_atomheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_txtatom.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txtatom.getObject()),_txtatom.getText()));
_txtatom.setTop((int) (_panzeitenatom.getHeight()/(double)2-_txtatom.getHeight()/(double)2));
// tag is "option|shift name", read by panOption_Click
_panzeitenatom.setTag((Object)(_txtatom.getText()+"|"+_schichtname));
 }
};
if (mostCurrent._lstshow.IndexOf((Object)(_schichtname))==-1) { 
_panzeiten.setHeight((int) (0));
 }else {
// Down is allowed by default and is removed below for the last card.
_hasdown = anywheresoftware.b4a.keywords.Common.True;
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_btnheight = (int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_mytop = (int) (_mytop+_panzeiten.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_panzeiten.setBackground((android.graphics.drawable.Drawable)(_bcblue2.getObject()));
_panbarright.setVisible(anywheresoftware.b4a.keywords.Common.False);
_yoben = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// up/down buttons to move the expanded shift; none beyond the first or last position
_hasup = _anzahlschichten != 0;
// With three shifts, index 0 gets only a down arrow, index 2 only an up arrow, and index 1 gets
// both.
if (_anzahlschichten==mostCurrent._names.getSize()-1) { 
_hasdown = anywheresoftware.b4a.keywords.Common.False;};
// The up arrow sits at the card's right edge and the down arrow 3% further left. When only the
// down arrow is shown, it takes the right-edge slot.
_leftbtn = (int) (_pnl.getWidth()-_btnwidth);
_rightbtn = (int) (_pnl.getWidth()-_btnwidth*2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
if (_hasup==anywheresoftware.b4a.keywords.Common.False && _hasdown) { 
_rightbtn = _leftbtn;};
if (_hasup) { 
_bup = new ButtonWrapper();
_bup.Initialize(mostCurrent.activityBA,"picUP");
_pnl.AddView((android.view.View)(_bup.getObject()),_leftbtn,_yoben,_btnwidth,_btnheight);
_bup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_up_gray).getObject()));
_bup.setTag((Object)(_anzahlschichten));
 };
if (_mytop>mostCurrent._scroll.getHeight()) { 
 };
if (_hasdown) { 
_bdown = new ButtonWrapper();
_bdown.Initialize(mostCurrent.activityBA,"picDown");
_pnl.AddView((android.view.View)(_bdown.getObject()),_rightbtn,_yoben,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_btnheight);
_bdown.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_down_gray).getObject()));
_bdown.setTag((Object)(_anzahlschichten));
 };
 };
 };
_pnl.setBackground((android.graphics.drawable.Drawable)(_bc1.getObject()));
if (_panzeiten.getHeight()==0) { 
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));};
_pnl.setTag((Object)(_schichtname+"|"+BA.NumberToString(mostCurrent._lstpanels.getSize())));
mostCurrent._lstpanels.Add((Object)(_pnl.getObject()));
mostCurrent._lstzeitenpanel.Add((Object)(_panzeiten.getObject()));
return "";
}
/**
 * Handles one finger gesture on a card. Down stores the start point, and a move of more than 30
 * units on either axis marks the gesture as a scroll. On up, a scroll is ignored and the flag
 * reset. Otherwise, a card with a button row opens, closing any other card, or closes if it was
 * already open, followed by a repaint in the current mode. Any other card returns its name to the
 * caller.
 */
public static String  _paninterface_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _name = "";
int _posisshow = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_name = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pnl.getTag()))[(int) (0)];
switch (BA.switchObjectToInt(_action,_pnl.TOUCH_ACTION_DOWN,_pnl.TOUCH_ACTION_MOVE,_pnl.TOUCH_ACTION_UP)) {
case 0: {
_moved_startx = (int) (_x);
_moved_starty = (int) (_y);
 break; }
case 1: {
// finger moved too far: treat as scrolling, not as a click
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_moved_startx)>30 || anywheresoftware.b4a.keywords.Common.Abs(_y-_moved_starty)>30) { 
_moved = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
if (_moved) { 
_moved = anywheresoftware.b4a.keywords.Common.False;
return "";
 };
// With _expand_times off, every tap returns the shift directly, even one with several times.
if (_expand_times==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._lstzeitennamen.IndexOf((Object)(_name))>-1) { 
// shift has several times: toggle its expanded view, only one at a time
_posisshow = mostCurrent._lstshow.IndexOf((Object)(_name));
if (_posisshow==-1) { 
// Opening a card first clears the list, so only one card is open at a time.
mostCurrent._lstshow.Clear();
mostCurrent._lstshow.Add((Object)(_name));
 }else {
if (_posisshow>-1) { 
mostCurrent._lstshow.RemoveAt(_posisshow);
 };
 };
if (_editschichten) { 
_paintedit();}
else {
_paintall();}
;
 }else {
_returnvalue(_name);
 };
 }else {
_returnvalue(_name);
 };
 break; }
}
;
return "";
}
/**
 * Edit-mode option buttons; safe mode only shows a message. The tag "option|name" selects the
 * action, and the button turns green as feedback. Edit opens the shift editor for that name.
 * Delete asks for confirmation, deletes only on a positive answer, and repaints either way.
 */
public static String  _panoption_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String[] _pos = null;
String _name = "";
anywheresoftware.b4a.objects.drawable.GradientDrawable _bc1 = null;
int[] _cols1 = null;
String _cl = "";
int _mg = 0;
if (mostCurrent._global._safemode) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._global._text_safemode,"",mostCurrent.activityBA);
 }else {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pos = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pnl.getTag()));
_name = _pos[(int) (1)];
_bc1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols1 = new int[(int) (2)];
_cols1[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (127),(int) (255),(int) (212));
_cols1[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (127),(int) (255),(int) (212));
_bc1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_cols1);
_bc1.setCornerRadius((float) (2));
_pnl.setBackground((android.graphics.drawable.Drawable)(_bc1.getObject()));
_cl = _pos[(int) (0)];
// The option is matched against the translated labels, so the tag text must equal _text_bearbeiten
// or _text_löschen exactly.
switch (BA.switchObjectToInt(_cl,_text_bearbeiten,_text_löschen)) {
case 0: {
mostCurrent._oschichtedit._schichtname = _name;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtedit.getObject()));
 break; }
case 1: {
_mg = anywheresoftware.b4a.keywords.Common.Msgbox2(_text_remove1+mostCurrent._global._convertshiftname(mostCurrent.activityBA,_name),_text_löschen_h,_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_mg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_killschicht(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_name));
 };
_paintedit();
 break; }
}
;
 };
return "";
}
/**
 * Picker mode for a single time button. It reloads the shift's times, takes the one at the index
 * from the tag, and fills the result fields, converting the pause with the global helper. It tells
 * the caller with the fixed value "subtime" and finishes. Unlike _returnvalue, it leaves _modname
 * and _subname set.
 */
public static String  _pantime_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String[] _pos = null;
clssql._struschichtzeititem _zeit = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag is "shift name|index of the time"
_pos = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pnl.getTag()));
_zeit = (clssql._struschichtzeititem)(mostCurrent._global._mysql._getschichtzeiten(_pos[(int) (0)]).lstZeiten.Get((int) (Double.parseDouble(_pos[(int) (1)]))));
_result_pause = mostCurrent._global._convertoldpausetonew(mostCurrent.activityBA,_zeit.Startzeit+"-"+_zeit.Endezeit,_zeit.Pausezeit);
_result_beginn = _zeit.Startzeit;
_result_ende = _zeit.Endezeit;
_result_schichtname = _pos[(int) (0)];
if ((_modname).equals("") == false && (_subname).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(_modname),_subname,(Object)("subtime"));};
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the pressed arrow and lets DoEvents draw it, then moves the shift down by the index in the
 * tag. Afterwards the grey image is restored on this button object, while the repaint inside
 * _moveshift2 has already replaced the cards.
 */
public static String  _picdown_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_down_clicked).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_moveshift2((int) (BA.ObjectToNumber(_b.getTag())),anywheresoftware.b4a.keywords.Common.False);
_b.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_down_gray).getObject()));
return "";
}
/**
 * Same as _picdown_click, but moves the shift one position up.
 */
public static String  _picup_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_up_clicked).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_moveshift2((int) (BA.ObjectToNumber(_b.getTag())),anywheresoftware.b4a.keywords.Common.True);
_b.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_arrow_up_gray).getObject()));
return "";
}
/**
 * Resets the edit request, caller target, force-close flag, result fields and free-entry request
 * to their defaults.
 */
public static String  _process_globals() throws Exception{
_expand_times = false;
_edit_schichten = false;
_modname = "";
_subname = "";
_force_close = false;
_result_beginn = "";
_result_ende = "";
_result_pause = "";
_result_schichtname = "";
_show_free = false;
return "";
}
/**
 * Draws the picker unless edit mode is active or requested. A request switches the screen into
 * edit mode for good and is cleared, so later refreshes stay in edit mode.
 */
public static String  _refreshui() throws Exception{
if (_editschichten==anywheresoftware.b4a.keywords.Common.False && _edit_schichten==anywheresoftware.b4a.keywords.Common.False) { 
_paintall();
 }else {
_editschichten = anywheresoftware.b4a.keywords.Common.True;
_edit_schichten = anywheresoftware.b4a.keywords.Common.False;
_paintedit();
 };
return "";
}
/**
 * Starts a repaint. It resets _mytop to 2% of screen height, removes the children of every tracked
 * card and sub-panel, empties the scroll panel, and clears the three tracking lists. _lstshow is
 * kept, so the open card stays open across repaints.
 */
public static String  _resetui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
int _counter = 0;
int _counter2 = 0;
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstpanels.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= limit3 ;_counter = _counter + step3 ) {
_pnl.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_counter)));
_pnl.RemoveAllViews();
 }
};
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._lstzeitenpanel.getSize()-1);
_counter2 = (int) (0) ;
for (;_counter2 <= limit6 ;_counter2 = _counter2 + step6 ) {
_pnl2.setObject((android.view.ViewGroup)(mostCurrent._lstzeitenpanel.Get(_counter2)));
_pnl2.RemoveAllViews();
 }
};
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstpanels.Clear();
mostCurrent._lstzeitenpanel.Clear();
mostCurrent._lstzeitennamen.Clear();
return "";
}
/**
 * Sends the name to the caller only when both _modname and _subname are set, clears them so a
 * later opening does not reuse them, and finishes in every case.
 */
public static String  _returnvalue(String _name) throws Exception{
if ((_modname).equals("") == false && (_subname).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(_modname),_subname,(Object)(_name));};
_modname = "";
_subname = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves _names as the shift order in the app settings. Callers must set _names to the full order
 * first; after _moveshift2 it includes the hidden shifts.
 */
public static String  _savesetting() throws Exception{
clssql._struappsettings _settings = null;
_settings = mostCurrent._global._mysql._getappsettings();
_settings.ReihenfolgeSchichten = mostCurrent._names;
mostCurrent._global._mysql._setappsettings(_settings);
return "";
}
/**
 * Any touch on the scroll area closes all cards. The screen only changes at the next repaint.
 */
public static String  _scroll_click(Object _sender,int _action,int _pointerid,float _posx,float _posy) throws Exception{
mostCurrent._lstshow.Clear();
return "";
}
}
