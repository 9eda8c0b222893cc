/*
 * Lists the users held by the object from global._getusercls as rows in a scroll view, and lets
 * the user make one active, edit it, delete it or mark it visible. The lifecycle methods create
 * processBA once per process and an activityBA per instance after the first layout pass. They then
 * raise globals, activity_create and activity_resume, which reach the static underscore methods,
 * and those methods reach the instance through mostCurrent. _showitems rebuilds every row and
 * keeps _lstnamen and _lstpanels in step, so one index tag names a row in both. Tapping a row sets
 * _actid, and _buildoptionpanel lays buttons carrying that index over the row.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * onCreate finishes the earlier instance kept in previousOne. The static fields carry processBA,
 * the flags and the screen data from one instance to the next.
 */
public class uusers extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static underscore methods reach
	 * views and lists only through it, so they fail with a null pointer if they run while no
	 * instance is current.
	 */
	public static uusers mostCurrent;
	/**
	 * Set false in onCreate and true by WaitForLayout once the layout has a width. A WaitForLayout
	 * that is still posted stops at this flag instead of running the setup a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout has raised activity_create. While it is true,
	 * onCreate builds processBA, and its value reaches _activity_create as the first-time flag.
	 * Once false, nothing here sets it back.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created in onCreate on the first creation only and shared by every later instance. All
	 * lifecycle events are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout. It stays null until afterFirstLayout, and
	 * onResume relies on that to tell a fresh creation from a return to the screen.
	 */
	BA activityBA;
	    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false, so no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true at resume, _activity_resume empties the scroll panel with _paintnew before
     * _showitems rebuilds it. _process_globals resets it to false.
     */
    public static boolean _do_refresh = false;
/**
 * Set to uUsers by _globals and passed as the name to the clsinterface objects built in
 * _initializeme and _paintpaneledit.
 */
public static String _actname = "";
/**
 * These texts stay empty until _loadstrings fills them through _gettranslate. That is why
 * _activity_create runs _loadstrings before _initializeme builds the top panel with _text_titel.
 */
public static String _text_titel = "";
public static String _text_nachfrage_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_aktiver_nutzer = "";
public static String _text_imported = "";
public static String _text_erstellt = "";
public static String _text_standard = "";
/**
 * Copied from global._layout by _initvar. The item size is used for the name label, and the path
 * and time sizes for the second line and the right-hand label of each row.
 */
public static int _schriftgröße_item = 0;
public static int _schriftgröße_path = 0;
public static int _schriftgröße_time = 0;
/**
 * Two colours taken from global._colsbuttons and used top to bottom as the gradient behind every
 * row in _paintpaneledit.
 */
public static int[] _colsbuttonbig = null;
public static int _color_font_big = 0;
/**
 * Running y offset inside the scroll panel. Each row from _paintpaneledit starts here and pushes
 * it down by its height plus 1% of the screen height, and _showitems then uses the final value as
 * the scroll panel height.
 */
public static int _mytop = 0;
/**
 * Index of the tapped row, valid in both _lstpanels and _lstnamen. A value of -1 means no
 * selection, and _buildoptionpanel then removes the overlay and adds nothing.
 */
public static int _actid = 0;
/**
 * Name of the current user, refreshed by each _showitems. The row with this name gets no checkbox,
 * and its overlay has neither the ok button nor the delete button.
 */
public static String _actuser = "";
public Common __c = null;
public global._strucswipe _swipe = null;
public StringUtils _strutil = null;
public ScrollViewWrapper _scroll = null;
/**
 * Canvas used only to measure text widths. _showitems binds it to a temporary panel for the
 * duration of its loop and then sets it to null, so _getmeasurewidth works only inside that loop.
 */
public CanvasWrapper _can = null;
/**
 * _butdelete, _butedit, _butok, _buttest and _optpanel are all replaced with new views on every
 * _buildoptionpanel call that passes its early return.
 */
public ButtonWrapper _butdelete = null;
public ButtonWrapper _butedit = null;
public PanelWrapper _optpanel = null;
public ButtonWrapper _buttest = null;
public ButtonWrapper _butok = null;
/**
 * Row panels in the order _paintpaneledit added them. Each panel's tag equals its position here,
 * and _showitems adds one row per entry of _lstnamen in the same order, so one index selects both
 * the panel and its name.
 */
public List _lstpanels = null;
/**
 * Names shown as rows, copied from _getshowusers by _showitems. The button handlers read their tag
 * as an index into this list.
 */
public List _lstnamen = null;
/**
 * Handles to the other modules. The code here reads or writes _main, _global, _uusersetting,
 * _mnumain and _dateutils.
 */
public main _main = null;
public global _global = null;
public widgetservice _widgetservice = null;
public widgetservice1 _widgetservice1 = null;
public omain _omain = null;
public oupdatelog _oupdatelog = null;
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
        // The steps below run on every creation, including re-creation after rotation. The branch
        // decides whether processBA must be built or an older instance must be closed.
        super.onCreate(savedInstanceState);
        if (isFirst) {
            // processBA is created on the first creation only, and loadHtSubs records the methods
            // of this class so events raised by name can find them.
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.uusers");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            // On a later creation, an instance that was paused but not finished is closed, unless
            // it is this same object.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (uusers).");
                p.finish();
            }
        }
        // Android accepts requestFeature only before content is set, so this call must stay ahead
        // of setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the reference to the previous instance's activityBA until afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The layout has no size yet, so setup is deferred to WaitForLayout, which is first run 5
        // ms later.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

/**
 * Polls until the root layout has a width, posting itself again every 5 ms while the width is 0.
 * It then pins the layout parameters to the measured size and runs afterFirstLayout once.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		// Stops if setup has already happened or if the instance was paused before its layout
		// finished.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the measured height and width into the layout parameters before any view is added.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Finishes creation once the layout has a size. In order, it creates activityBA, registers it
 * weakly in sharedProcessBA, wraps the activity, runs process globals and then the globals event,
 * raises activity_create with isFirst, and finally raises activity_resume.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.uusers");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.uusers", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals run before the globals event, and both run before activity_create, so
    // _globals has reset every field before _activity_create reads them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (uusers) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create runs screen code, and this instance may have been paused meanwhile, which
	// clears mostCurrent. In that case the resume below is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (uusers) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection on API 11 or later only, so the menu is
    // rebuilt from menuItems. Any failure is printed and creation goes on.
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
		menuItems = new ArrayList<B4AMenuItem>();
	// Items added before the menu is first built are shown by onCreateOptionsMenu. Later additions
	// appear only after the menu is rebuilt.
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
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// The event name is lower-cased with BA.cul, so a click raises the lower-case name
		// followed by _click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
	@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwarded only when the screen defines activity_windowfocuschanged. Otherwise the base
       // behaviour alone applies.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the item's event with the item title as sender. It returns true so Android treats the
	 * click as handled.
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
     * Returns the class object. StartActivity accepts this form, as _butedit_click does with
     * _uusersetting.getObject().
     */
    public static Class<?> getObject() {
		return uusers.class;
	}
    /**
     * Caches whether activity_keypress exists. It is looked up on the first key press and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
        		android.os.Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Runs activity_keypress for one key code. A result of null or true means the key is consumed.
	 * A result of false for back finishes the activity itself, for example when the screen
	 * declines back. Any other key with false returns false, so the base class gets it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		/**
		 * When posted for back, the return value of runDirectly is ignored, because onKeyDown has
		 * already returned true.
		 */
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        		if (res == null || res == true) {
                    return true;
        		}
        		else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see the latest one rather than the one
		// that started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (uusers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		// The destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored here, because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first creation, afterFirstLayout raises activity_resume itself. Only later
        // resumes are posted here, which runs them after the current message has finished.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later, but only if the instance it was made for is still mostCurrent.
     * A resume that has been overtaken by a newer instance, or by a pause, is dropped.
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
            BA.LogInfo("** Activity (uusers) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes every result to processBA, which routes it to whatever started the request. The
		// base method is not called.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	 /**
	  * Raises the globals event, which runs _globals and resets every screen field, with _actid
	  * back to -1 and the lists emptied.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}

/**
 * The shared layout is initialized first, because _initvar reads its font sizes. _loadstrings must
 * run before _initializeme, which builds the top panel with _text_titel. _paintnew only empties
 * the list, and the rows come from _showitems in the activity_resume that afterFirstLayout raises
 * next.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 		mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, including right after creation and after returning from the settings
 * screen. The rows are always rebuilt from the user object, so a rename or a new user shows up
 * without any extra step.
 */
public static String _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 		mostCurrent._global._initializeall(mostCurrent.activityBA);};
if (_do_refresh) { 
_paintnew();};
_showitems();
return "";
}
/**
 * Places a view on the scroll view's inner panel at absolute pixel coordinates. _paintpaneledit
 * uses it to stack rows at _mytop.
 */
public static String  _add(Object _item,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_item),_left,_top,_width,_height);
return "";
}
/**
 * Always removes the current overlay first. With no rows, or with _actid at -1, it stops there.
 * Otherwise it covers the selected row with a new _optpanel and puts a strip of buttons on a
 * gradient holder at the right. Each button is 10% of the screen width wide and 80% of the row
 * height high, vertically centred, with 2% gaps between buttons.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmppan1 = null;
anywheresoftware.b4a.objects.PanelWrapper _tmppan2 = null;
anywheresoftware.b4a.objects.PanelWrapper _tmppan3 = null;
int _left = 0;
int[] _colsbox = null;
int[] _colsboxpre = null;
int[] _colsboxback = null;
int[] _colsbuttonimg = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gback = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gbutton = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gpre = null;
int _columnwidth = 0;
int _aktleft = 0;
boolean _isunsicht = false;
int _bh = 0;
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
if (true) return "";};
_tmppan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppan1.Initialize(mostCurrent.activityBA,"");
_tmppan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppan2.Initialize(mostCurrent.activityBA,"");
// the panel of the selected user row
_tmppan3 = new anywheresoftware.b4a.objects.PanelWrapper();
// Wraps the row panel found by _actid. An _actid at or beyond the size of _lstpanels makes this
// Get fail.
_tmppan3.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// Here _left is 1% of the row width, so the first placement below puts the holder 55% of the row
// width from the right edge, 60% wide. The last line of this method moves the holder again.
_left = (int) ((_tmppan3.getWidth()/(double)100));
_isunsicht = anywheresoftware.b4a.keywords.Common.False;
_colsbox = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_colsboxpre = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10))};
_colsboxback = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_colsbuttonimg = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (203),(int) (223),(int) (223)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_gback = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gback.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsboxback);
_gback.setCornerRadius((float) (45));
_gbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsbuttonimg);
_gbutton.setCornerRadius((float) (45));
_gpre = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gpre.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsboxpre);
_gpre.setCornerRadius((float) (0));
// replace the option buttons and the option panel with fresh views
mostCurrent._butok.RemoveView();
mostCurrent._butok.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event names decide the handlers: ButOKay leads to _butokay_click, butDelete to _butdelete_click,
// butEdit to _butedit_click and panSelected to _panselected_click. The overlay's ok button
// therefore does not reach _butok_click.
mostCurrent._butok.Initialize(mostCurrent.activityBA,"ButOKay");
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._buttest.RemoveView();
mostCurrent._buttest.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._buttest = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttest.Initialize(mostCurrent.activityBA,"butTest");
_tmppan1.setBackground(_gback.getObject());
_columnwidth = (int) ((_left*55));
mostCurrent._optpanel.AddView((android.view.View)(_tmppan1.getObject()),(int) (_tmppan3.getWidth()-_columnwidth),(int) (0),_left*60,_tmppan3.getHeight());
_tmppan2.setBackground(_gbutton.getObject());
_tmppan1.AddView((android.view.View)(_tmppan2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),_left*60,_tmppan3.getHeight());
// the active user can neither be selected again nor deleted
if ((mostCurrent._lstnamen.Get(_actid)).equals((Object)(_actuser))) { 
_isunsicht = anywheresoftware.b4a.keywords.Common.True;};
// Each button is 10% of the screen width wide.
_aktleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// The button height is 80% of the row height. The top offset h/2 - bh/2 centres it: for a row 100
// px high, bh is 80 and the top is 10.
_bh = (int) ((_tmppan3.getHeight()/(double)100)*80);
// The first visible button starts 3% of the screen width from the holder's left edge. After each
// button, _left moves to that button's right edge plus 2%.
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
if (_isunsicht==anywheresoftware.b4a.keywords.Common.False) { 
_tmppan2.AddView((android.view.View)(mostCurrent._butok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) ((_tmppan3.getHeight()/(double)2)-(_bh/(double)2)),_aktleft,_bh);
// The tag carries the row index, so the click handler can find the name in _lstnamen from the
// sender alone.
mostCurrent._butok.setTag((Object)(_actid));
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
_left = (int) ((mostCurrent._butok.getLeft()+mostCurrent._butok.getWidth())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
};
// For the active user, the ok button is skipped, so edit takes the first slot at 3%.
_tmppan2.AddView((android.view.View)(mostCurrent._butedit.getObject()),_left,(int) ((_tmppan3.getHeight()/(double)2)-(_bh/(double)2)),_aktleft,_bh);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
_left = (int) ((mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
if (_isunsicht==anywheresoftware.b4a.keywords.Common.False) { 
_tmppan2.AddView((android.view.View)(mostCurrent._butdelete.getObject()),_left,(int) ((_tmppan3.getHeight()/(double)2)-(_bh/(double)2)),_aktleft,_bh);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bin).getObject()));
_left = (int) ((mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
};
mostCurrent._optpanel.setBackground(_gpre.getObject());
_tmppan3.AddView((android.view.View)(mostCurrent._optpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_tmppan3.getWidth(),_tmppan3.getHeight());
// Shifts the holder so it is just wide enough for the buttons plus 1%. On a screen 1000 px wide
// with a row 960 px wide and all three buttons, ok spans 30 to 130, edit 150 to 250 and delete 270
// to 370. That leaves _left at 390, so the holder's left becomes 960 - 400 = 560. For the active
// user, only edit is placed, and the left becomes 960 - 160 = 800.
_tmppan1.setLeft((int) (mostCurrent._optpanel.getWidth()-(_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
return "";
}
/**
 * Asks for confirmation first. Msgbox2 returns only after the dialog closes, and any answer other
 * than POSITIVE, including dismissing the dialog, leaves everything unchanged.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(_text_nachfrage_löschen,_text_löschen_msg,_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result!=anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
if (true) return "";};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The index comes from the clicked button's tag and is looked up in _lstnamen. The name is passed
// to _deleteuser, and the rows are then rebuilt from the user object.
mostCurrent._global._getusercls(mostCurrent.activityBA)._deleteuser(BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_btn.getTag())))));
_showitems();
return "";
}
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// Shows the pressed image. DoEvents lets it be drawn before the settings screen starts.
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Hands the chosen name to the settings screen through its field, which must be set before
// StartActivity. The rows are rebuilt when this screen resumes.
mostCurrent._uusersetting._username = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._uusersetting.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
return "";
}
public static String  _buthinzu_click() throws Exception{
// an empty user name opens the settings for a new user
mostCurrent._uusersetting._username = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._uusersetting.getObject()));
return "";
}
/**
 * Closes this screen without changing the active user.
 */
public static String  _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Makes the tapped row's user the active one and closes this screen. The name is passed to
 * _setusername before _initializeall runs. Along the way it sets _do_close on mnumain and
 * _do_refresh on main, and gives dateutils a new empty month list.
 */
public static String  _butokay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String _selectedname = "";
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_click).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_selectedname = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
mostCurrent._global._getusercls(mostCurrent.activityBA)._setusername(_selectedname);
mostCurrent._mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._dateutils._lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised by the row checkboxes, which _paintpaneledit creates with the event name chkItem and the
 * row's name as tag. Checking a row named A calls _visibleuseradd("A"), and unchecking it calls
 * _visibleuserremove("A").
 */
public static String  _chkitem_changed(clsinterface _item) throws Exception{
clsuser _cl = null;
_cl = mostCurrent._global._getusercls(mostCurrent.activityBA);
if (_item._getchecked()) { 
_cl._visibleuseradd(_item._tag);
 }else {
_cl._visibleuserremove(_item._tag);
 };
return "";
}
/**
 * Measures the text in the default typeface at the given size with _can. It needs the canvas that
 * _showitems sets up, so it may only be called from within that loop.
 */
public static int  _getmeasurewidth(String _measuretext,int _fontsize) throws Exception{
int _mywidth = 0;
_mywidth = (int) (mostCurrent._can.MeasureStringWidth(_measuretext,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize)));
return _mywidth;
}
/**
 * Runs on each creation through the globals event. Buttons start out with empty event names and
 * become clickable only once _buildoptionpanel replaces them. _actid starts at -1, so no row is
 * selected.
 */
public static String  _globals() throws Exception{
_actname = "uUsers";
mostCurrent._swipe = new global._strucswipe();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._buttest = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttest.Initialize(mostCurrent.activityBA,"");
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"");
mostCurrent._text_titel = "";
mostCurrent._text_nachfrage_löschen = "";
mostCurrent._text_löschen_msg = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_aktiver_nutzer = "";
mostCurrent._text_imported = "";
mostCurrent._text_erstellt = "";
mostCurrent._text_standard = "";
_schriftgröße_item = 0;
_schriftgröße_path = 0;
_schriftgröße_time = 0;
_colsbuttonbig = new int[(int) (2)];
_color_font_big = 0;
_mytop = 0;
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
mostCurrent._lstnamen = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._actuser = "";
return "";
}
/**
 * Builds the fixed parts of the screen. The top panel from clsinterface shows _text_titel. A dark
 * translucent panel sits below it, and the scroll view fills the screen height minus the top panel
 * height. It also sets main._do_refresh.
 */
public static String  _initializeme() throws Exception{
clsinterface _cl = null;
anywheresoftware.b4a.objects.PanelWrapper _pantotal = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 	mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._swipe.Initialize();
_cl = new clsinterface();
_cl._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_cl._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_cl._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_pantotal = new anywheresoftware.b4a.objects.PanelWrapper();
_pantotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pantotal.getObject()),(int) (0),_cl._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pantotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The second argument is the initial inner height, 2% of the screen height. _showitems later sets
// the real height from _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_cl._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_cl._getheight()));
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _initvar() throws Exception{
// Must run after global._layout is initialized, as _activity_create ensures, because the font
// sizes come from it.
_colsbuttonbig = mostCurrent._global._colsbuttons;
_color_font_big = mostCurrent._global._standardpanelfontcolor;
_schriftgröße_item = (int) (mostCurrent._global._layout.FontSizeNormal);
_schriftgröße_path = (int) (mostCurrent._global._layout.FontSizeSmall);
_schriftgröße_time = (int) (mostCurrent._global._layout.FontSizeSmall);
return "";
}
/**
 * Looks up each text by section and key. The yes and no texts for the delete dialog come from the
 * Setting section, and all other texts from uUsers.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_TITEL");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_NACHFRAGE_LÖSCHEN");
mostCurrent._text_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_LÖSCHEN_MSG");
mostCurrent._text_aktiver_nutzer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_AKTIVER_NUTZER");
mostCurrent._text_imported = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_IMPORTED");
mostCurrent._text_erstellt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_ERSTELLT");
mostCurrent._text_standard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_STANDARD");
return "";
}
/**
 * Empties the scroll panel and resets _mytop and the inner height to 0. Rows appear again only
 * when _showitems runs.
 */
public static String  _paintnew() throws Exception{
clsinterface _cl = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_cl = new clsinterface();
_cl._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Appends one row at _mytop. The row holds a checkbox, the name label at 0.5% of the screen height
 * from the top, the path label under the name, and the time label aligned to the right with a 2%
 * margin. The row then shrinks to the bottom of the path label plus 1%.
 */
public static String  _paintpaneledit(String _nam,String _time,String _path,boolean _isuserselected) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpath = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
anywheresoftware.b4a.objects.PanelWrapper _panbox = null;
clsinterface _chk = null;
int _imgsize = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _g1 = null;
int _namewidth = 0;
int _timewidth = 0;
int _left = 0;
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblpath = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpath.Initialize(mostCurrent.activityBA,"");
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime.Initialize(mostCurrent.activityBA,"");
_panbox = new anywheresoftware.b4a.objects.PanelWrapper();
_panbox.Initialize(mostCurrent.activityBA,"panSub");
_chk = new clsinterface();
_chk._initialize(mostCurrent.activityBA,_actname,"chkItem");
_imgsize = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_g1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_g1.setCornerRadius((float) (2));
// The label widths are the measured text width plus 1% of the screen width. This needs _can, so
// the row can only be built from _showitems.
_namewidth = _getmeasurewidth(_nam,_schriftgröße_item)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_timewidth = _getmeasurewidth(_time,_schriftgröße_time)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
// The starting row height is 8% of the screen height times TabletRatio, which is parsed from a
// string. A value that is not a number makes Double.parseDouble throw.
_add((Object)(_panbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_panbox.setBackground(_g1.getObject());
_panbox.AddView((android.view.View)(_chk._createcheckbox().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// The tag carries the name to _chkitem_changed.
_chk._tag = _nam;
_chk._setchecked(_isuserselected);
_left = (int) (_chk._getwidth()+_chk._getleft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The active user's row hides its checkbox, so that user's visibility cannot be changed here.
if ((_nam).equals(_actuser)) { 
_chk._setvisible(anywheresoftware.b4a.keywords.Common.False);};
_panbox.AddView((android.view.View)(_lblname.getObject()),_left,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_namewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblname.setText(BA.ObjectToCharSequence(_nam));
_lblname.setTextSize((float) (_schriftgröße_item));
_lblname.setTextColor(_color_font_big);
// The label height is measured for the wrapped text, so a long name pushes the path label and the
// row further down.
_lblname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblname.getObject()),_lblname.getText()));
_panbox.AddView((android.view.View)(_lblpath.getObject()),_left,(int) (_lblname.getTop()+_lblname.getHeight()),(int) (_panbox.getWidth()-_left*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblpath.setText(BA.ObjectToCharSequence(_path));
_lblpath.setTextSize((float) (_schriftgröße_path));
_lblpath.setTextColor(_color_font_big);
_lblpath.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblpath.getObject()),_lblpath.getText()));
_panbox.AddView((android.view.View)(_lbltime.getObject()),(int) (_panbox.getWidth()-_timewidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lblname.getTop(),_timewidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbltime.setText(BA.ObjectToCharSequence(_time));
_lbltime.setTextSize((float) (_schriftgröße_time));
_lbltime.setTextColor(_color_font_big);
_lbltime.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltime.getObject()),_lbltime.getText()));
// Worked example with a screen 2000 px high: the name starts at 10 and measures 50, so the path
// starts at 60. If the path measures 40, the row becomes 60 + 40 + 20 = 120.
_panbox.setHeight((int) (_lblpath.getHeight()+_lblpath.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// Continuing the example, a row that started at 60 moves _mytop to 60 + 120 + 20 = 200.
_mytop = (int) (_mytop+_panbox.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// center the checkbox vertically in the row
_chk._settop((int) ((_panbox.getHeight()/(double)2)-(_chk._getheight()/(double)2)));
// the row index is used by panSub_Click
_panbox.setTag((Object)(mostCurrent._lstpanels.getSize()));
// The panel is added after its tag was taken from the old size, so the first row gets tag 0 and
// sits at position 0.
mostCurrent._lstpanels.Add((Object)(_panbox.getObject()));
return "";
}
public static String  _panselected_click() throws Exception{
// clear the selection, which removes the open option panel
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * Reads the row index from the tapped row panel's tag and rebuilds the overlay on that row.
 * Tapping another row moves the overlay, because _buildoptionpanel removes the old one first.
 */
public static String  _pansub_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_actid = (int) (BA.ObjectToNumber(_pan.getTag()));
_buildoptionpanel();
return "";
}
/**
 * Resets the process-wide refresh flag.
 */
public static String  _process_globals() throws Exception{
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Rebuilds the whole list from the user object. It refreshes _actuser and _lstnamen, binds a
 * temporary canvas for measuring text, clears the rows and _lstpanels, and paints one row per name
 * starting at 3% of the screen height. Afterwards it drops the canvas and sets the scroll height
 * to _mytop.
 */
public static String  _showitems() throws Exception{
clsuser _cl = null;
anywheresoftware.b4a.objects.PanelWrapper _pancan = null;
String _text_erstellt = "";
String _text_aktiver_nutzer = "";
Object _nam = null;
_cl = mostCurrent._global._getusercls(mostCurrent.activityBA);
_actuser = _cl._getusername();
// Reinitializing the list before AddAll keeps its indexes in line with the new row tags.
mostCurrent._lstnamen.Initialize();
mostCurrent._lstnamen.AddAll(_cl._getshowusers());
// temporary canvas, only used to measure text widths
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pancan = new anywheresoftware.b4a.objects.PanelWrapper();
_pancan.Initialize(mostCurrent.activityBA,"");
// The canvas needs a view to draw on. This 2% by 2% panel serves only for measuring and is removed
// after the loop.
mostCurrent._activity.AddView((android.view.View)(_pancan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pancan.getObject()));
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().RemoveAllViews();
// Emptied so the row tags start again at 0.
mostCurrent._lstpanels.Initialize();
{
final anywheresoftware.b4a.BA.IterableList _names = mostCurrent._lstnamen;
final int _count = _names.getSize();
for (int _i = 0; _i < _count;_i++){
_nam = _names.Get(_i);
_text_erstellt = "";
// The second line is the imported or the created text. For the standard user, _text_standard is
// appended with no separator. An imported standard user, for example, shows _text_imported
// followed directly by _text_standard.
if (_cl._isuserimported(BA.ObjectToString(_nam))) { 
_text_erstellt = mostCurrent._text_imported;}
else {
_text_erstellt = mostCurrent._text_erstellt;};
if ((_cl._getstandarduser()).equals(BA.ObjectToString(_nam))) { 
_text_erstellt = _text_erstellt+mostCurrent._text_standard;};
_text_aktiver_nutzer = "";
// Only the active user's row gets _text_aktiver_nutzer as its right-hand label. For every other
// row it stays empty.
if ((_cl._getusername()).equals(BA.ObjectToString(_nam))) { 
_text_aktiver_nutzer = mostCurrent._text_aktiver_nutzer;};
// The arguments map to the name, the right-hand label, the second line and the checkbox state from
// _isvisibleuser.
_paintpaneledit(BA.ObjectToString(_nam),_text_aktiver_nutzer,_text_erstellt,_cl._isvisibleuser(BA.ObjectToString(_nam)));
 }
};
// From here on, _getmeasurewidth cannot work until the next _showitems binds a new canvas.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_pancan.RemoveView();
// Setting the inner height to the final _mytop lets the scroll view reach the last row.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
}
