/*
 * Shows the stored alarm types as a scrolling list and lets the user switch each one on or off,
 * add one, or open edit, delete and test actions for a tapped row. The Android lifecycle methods
 * hand off to the B4A runtime, which raises named events; processBA finds the static subs below by
 * name, so "activity_create" reaches _activity_create. On creation, WaitForLayout polls until the
 * layout has a size, then afterFirstLayout runs _globals, _activity_create and _activity_resume in
 * that order. _activity_resume calls _showitems, which rebuilds the rows from clsalarm on every
 * resume. The rows and their names sit in two parallel lists whose shared index is each row's tag,
 * and _actid holds the row whose option overlay is open.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive any one instance and are shared across the process; instance fields are
 * recreated for each new instance by _globals, which is raised during afterFirstLayout.
 */
public class wweckeroverview extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static event sub reaches its
	 * views through this reference, so those subs depend on an instance being current.
	 */
	public static wweckeroverview mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a laid-out view, and stops a second WaitForLayout run
	 * from repeating the setup.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first instance in the process finishes afterFirstLayout; it decides
     * whether processBA is created and is passed to activity_create as the first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate and kept for the process; loadHtSubs registers this class's
	 * subs so raiseEvent calls can reach them by name.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object, null until afterFirstLayout; onResume uses that null to tell
     * first creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset to false by _process_globals; when it is true, _activity_resume repaints the header
     * before the rows are rebuilt.
     */
    public static boolean _do_refresh = false;
public static String _actname = "";
public static String _text_titel = "";
public static String _text_nachfrage_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_schichtliste = "";
public static String _text_feste_weckzeit = "";
public static String _text_minuten_vor = "";
public static String _text_minuten_vor_schichtbeginn = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_uhr = "";
/**
 * Vertical gap in pixels, computed in _initvar from screen height and the tablet ratio.
 */
public static int _cdelta = 0;
public static int _schriftgröße_item = 0;
public static int _schriftgröße_path = 0;
public static int _schriftgröße_time = 0;
/**
 * Two gradient colours for each row's background, taken from global in _initvar.
 */
public static int[] _colsbuttonbig = null;
public static int _color_font_big = 0;
/**
 * Running y position where the next view goes in the scroll panel; each row advances it, and its
 * final value becomes the panel height.
 */
public static int _mytop = 0;
/**
 * Index of the row whose option overlay is shown; -1 means none, and _buildoptionpanel then only
 * removes the overlay.
 */
public static int _actid = 0;
public Common __c = null;
public global._strucswipe _swipe = null;
public StringUtils _strutil = null;
public ScrollViewWrapper _scroll = null;
/**
 * Used only to measure text widths; it is set up and released inside _showitems, so
 * _getmeasurewidth works only during that call.
 */
public CanvasWrapper _can = null;
public ButtonWrapper _butdelete = null;
public ButtonWrapper _butedit = null;
public PanelWrapper _optpanel = null;
public ButtonWrapper _buttest = null;
/**
 * Row panels in display order; a row's tag equals its index here and in _lstnamen.
 */
public List _lstpanels = null;
/**
 * Alarm type names in the order clsalarm returned them; the option buttons' tags index into this
 * list.
 */
public List _lstnamen = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wweckeroverview");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wweckeroverview).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, so this must come ahead of
        	// the layout being set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout installs the new one, so
        // nothing is routed to the old instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // First poll after 5 ms; WaitForLayout keeps re-posting itself until the view has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a non-zero width. It then fixes
	 * the layout params to the measured size so child views are placed against a stable size, and
	 * runs afterFirstLayout once.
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
			// Pins the measured height and width into the layout params so later changes to the
			// content do not resize the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, then runs process globals and _globals before raising
	 * activity_create. _globals creates the ScrollView and lists that _activity_create uses.
	 * activity_resume is raised directly here because onResume skipped it while activityBA was
	 * null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wweckeroverview");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In the runtime's shell mode, the SHELL and CREATE events go out first and the activity
        // wrapper is re-initialised against activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.wweckeroverview", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wweckeroverview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so a later instance gets false.
		isFirst = false;
		// activity_create may have led to another instance becoming current; in that case this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wweckeroverview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection on API 11 and above, so the options menu is rebuilt
				// from menuItems after creation.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Collects menu items; nothing appears until onCreateOptionsMenu turns them into real entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
			 	mi.setIcon(bmi.drawable);
			 if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the entry is shown in the
				        // action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
             }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
         return true;
	 }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a matching sub is registered, which avoids a useless
		// dispatch.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return wweckeroverview.class;
	}
    /**
     * Cached results of the sub lookups; null means not yet checked, so subExists runs at most
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from the handler consumes the key.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wweckeroverview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so the next onCreate has no instance to finish.
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity creation
			BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
	/**
	 * Raises activity_resume on the next handler turn, but drops it if the instance was paused or
	 * replaced in between.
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
			BA.LogInfo("** Activity (wweckeroverview) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	    @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
            // Hands activity results to processBA, which routes them to the runtime.
            processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key; false for the back key
	 * finishes the activity; false for any other key returns false so Android handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
			return false;
		}
		
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals below, which creates this instance's views and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
 * RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                            throw new RuntimeException(e);
            }
}
/**
 * global._layout must be initialised first because _initvar reads its sizes and tablet ratio. Then
 * come sizes and colours, translated texts, the screen frame and the header. The alarm rows are
 * not built here: activity_resume, raised right after, builds them through _showitems.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!global._layout.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every return to this screen, so the list is always reloaded from clsalarm and shows
 * changes made in wweckervorlage or by the checkboxes.
 */
public static String  _activity_resume() throws Exception{
if (!global._layout.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
if (_do_refresh) { 
_paintnew();};
_showitems();
// Restart the alarm service so it picks up changed alarms
Common.StopService(mostCurrent.activityBA,(Object)(svcwecker.getObject()));
// The service is started again only when global._dont_start_service is false; otherwise it stays
// stopped.
if (!global._dont_start_service) { 
Common.StartService(mostCurrent.activityBA,(Object)(svcwecker.getObject()));};
return "";
}
/**
 * Adds a view to the ScrollView's inner panel at the given left, top, width and height in pixels.
 */
public static String  _add(Object _views,int _mylinks,int _mytops,int _mywidths,int _myhs) throws Exception{
mostCurrent._scroll.getPanel().AddView((View)(_views),_mylinks,_mytops,_mywidths,_myhs);
return "";
}
/**
 * Removes any open overlay and returns with nothing more when there are no rows or _actid is -1,
 * which is how a tap on the overlay closes it. Otherwise it lays a translucent overlay over row
 * _actid, holding a rounded bar with edit, delete and test buttons. Each button is tagged with
 * _actid so its click handler knows which alarm is meant.
 */
public static String  _buildoptionpanel() throws Exception{
PanelWrapper _s = null;
PanelWrapper _mbar = null;
PanelWrapper _mrow0 = null;
int[] _cols = null;
int[] _colbar = null;
int[] _colr0 = null;
int[] _coldb = null;
int _mybw = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
int _buttonstop = 0;
int _barwidth = 0;
GradientDrawable _bmp0 = null;
GradientDrawable _bmp1 = null;
GradientDrawable _bmp2 = null;
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
if (true) return "";};
_mbar = new PanelWrapper();
_mbar.Initialize(mostCurrent.activityBA,"");
_mrow0 = new PanelWrapper();
_mrow0.Initialize(mostCurrent.activityBA,"");
_s = new PanelWrapper();
_s.setObject((ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// One percent of the row width, e.g. 9 for a 960 px row; the bar starts 55 units from the right
// edge and is 60 units wide.
_mybw = (int) (_s.getWidth()/(double)100);
_cols = new int[(int) (2)];
_cols[(int) (0)] = Colors.ARGB(195,(int) (10),(int) (15),(int) (10));
_cols[(int) (1)] = Colors.ARGB(195,(int) (10),(int) (15),(int) (10));
_colbar = new int[(int) (2)];
_colbar[(int) (0)] = Colors.ARGB(50,(int) (10),(int) (15),(int) (10));
_colbar[(int) (1)] = Colors.ARGB(50,(int) (10),(int) (15),(int) (10));
_colr0 = new int[(int) (2)];
_colr0[(int) (0)] = Colors.ARGB(255,(int) (255),(int) (255),(int) (255));
_colr0[(int) (1)] = Colors.ARGB(200,(int) (240),(int) (255),(int) (255));
_coldb = new int[(int) (2)];
_coldb[(int) (0)] = Colors.ARGB(255,(int) (203),(int) (223),(int) (223));
_coldb[(int) (1)] = Colors.ARGB(200,(int) (240),(int) (255),(int) (255));
_bmp0 = new GradientDrawable();
_bmp0.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colr0);
_bmp0.setCornerRadius((float) (45));
_bmp1 = new GradientDrawable();
_bmp1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_coldb);
_bmp1.setCornerRadius((float) (45));
_bmp2 = new GradientDrawable();
_bmp2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colbar);
_bmp2.setCornerRadius((float) (0));
// Recreate the option buttons and the overlay panel
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((Button)(Common.Null));
mostCurrent._butdelete = new ButtonWrapper();
// The event name passed to Initialize picks the click handler (_butdelete_click, _butedit_click,
// _buttest_click, _panselected_click); the placeholders from _globals have no event name.
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((Button)(Common.Null));
mostCurrent._butedit = new ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((ViewGroup)(Common.Null));
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._buttest.RemoveView();
mostCurrent._buttest.setObject((Button)(Common.Null));
mostCurrent._buttest = new ButtonWrapper();
mostCurrent._buttest.Initialize(mostCurrent.activityBA,"butTest");
_mbar.setBackground(_bmp0.getObject());
mostCurrent._optpanel.AddView((View)(_mbar.getObject()),_s.getWidth()-_mybw*55,(int) (0),_mybw*60,_s.getHeight());
_mrow0.setBackground(_bmp1.getObject());
_mbar.AddView((View)(_mrow0.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),_mybw*60,_s.getHeight());
_buttonwidth = Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// Buttons take 80% of the row height and are centred vertically, e.g. a 100 px row gives 80 px
// buttons with a top of 10.
_buttonheight = (int) (_s.getHeight()/100.0*80.0);
_buttonstop = (int) (_s.getHeight()/2.0-_buttonheight/2.0);
_mrow0.AddView((View)(mostCurrent._butedit.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_buttonstop,_buttonwidth,_buttonheight);
mostCurrent._butedit.setTag(_actid);
mostCurrent._butedit.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_edit_block).getObject()));
// Buttons run left to right from 3% of screen width, with a 2% gap; each left edge depends on the
// previous button's left and width, so the add order matters.
_mrow0.AddView((View)(mostCurrent._butdelete.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth(),_buttonstop,_buttonwidth,_buttonheight);
mostCurrent._butdelete.setTag(_actid);
mostCurrent._butdelete.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_bin).getObject()));
_mrow0.AddView((View)(mostCurrent._buttest.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth(),_buttonstop,_buttonwidth,_buttonheight);
mostCurrent._buttest.setTag(_actid);
mostCurrent._buttest.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_testbutton).getObject()));
mostCurrent._optpanel.setBackground(_bmp2.getObject());
// The overlay covers the whole row, so a tap on it outside the buttons raises panSelected and
// closes it.
_s.AddView((View)(mostCurrent._optpanel.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_s.getWidth(),_s.getHeight());
// Shift the bar so that exactly the buttons are visible at the right edge
_barwidth = mostCurrent._buttest.getLeft()+mostCurrent._buttest.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
// Example: test button left 300, width 108, on a 1080 px screen gives 300+108+21+10 = 439; with a
// 960 px overlay the bar's left becomes 521.
_mbar.setLeft(mostCurrent._optpanel.getWidth()-_barwidth);
return "";
}
/**
 * Asks for confirmation and acts only on a positive answer. The clicked button's tag is the row
 * index, which picks the alarm name from _lstnamen. After the delete, the rows are rebuilt, which
 * also discards the overlay along with the old rows.
 */
public static String  _butdelete_click() throws Exception{
int _result = 0;
ButtonWrapper _b = null;
velveto.shiftplanner.Trail.clsalarm _ca = null;
// Msgbox2 waits for the user and returns a DialogResponse value; an empty third-button text gives
// no third button.
_result = Common.Msgbox2(_text_nachfrage_löschen,_text_löschen_msg,_text_ja,_text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_ca = new velveto.shiftplanner.Trail.clsalarm();
_ca._initialize(processBA);
_ca._deltypealarm(BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_b.getTag())))));
_showitems();
};
return "";
}
/**
 * Shows the pushed image, stores the selected alarm's name in wweckervorlage._wecker_name, then
 * opens that screen. The list is rebuilt when this screen resumes.
 */
public static String  _butedit_click() throws Exception{
ButtonWrapper _b = null;
mostCurrent._butedit.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_edit_block_pushed).getObject()));
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
wweckervorlage._wecker_name = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_b.getTag()))));
Common.StartActivity(mostCurrent.activityBA,(Object)(wweckervorlage.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
// CallSubDelayed2 starts xhelp if needed and then calls its startHelp sub with the topic key.
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(xhelp.getObject()),"startHelp",(Object)("oTraSchichtzuschlaegeUbersicht"));
return "";
}
public static String  _buthinzu_click() throws Exception{
// The same editor screen is opened with an empty name, unlike _butedit_click, which passes an
// existing one.
wweckervorlage._wecker_name = "";
Common.StartActivity(mostCurrent.activityBA,(Object)(wweckervorlage.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the clicked image, and DoEvents lets it repaint before the new activity starts. The
 * selected alarm name and the test flag are then set on wscreenwecker before it is opened.
 */
public static String  _buttest_click() throws Exception{
ButtonWrapper _b = null;
mostCurrent._buttest.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_testbutton_click).getObject()));
Common.DoEvents();
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
wscreenwecker._testalarm = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_b.getTag()))));
wscreenwecker._testmode = true;
Common.StartActivity(mostCurrent.activityBA,(Object)(wscreenwecker.getObject()));
return "";
}
/**
 * The checkbox's _tag holds the alarm name set in _paintpaneledit. That alarm is loaded, its Activ
 * flag set to the checkbox state and saved back. main._do_refresh is then set.
 */
public static String  _chkitem_changed(velveto.shiftplanner.Trail.clsinterface _item) throws Exception{
velveto.shiftplanner.Trail.clsalarm _ca = null;
velveto.shiftplanner.Trail.clsalarm._strualarm _al = null;
_ca = new velveto.shiftplanner.Trail.clsalarm();
_ca._initialize(processBA);
_al = _ca._gettypealarm(_item._tag);
_al.Activ = _item._getchecked();
_ca._savetypalarm(_al);
main._do_refresh = true;
return "";
}
/**
 * Runs once per new instance through the "globals" event. It creates placeholder buttons and the
 * overlay panel so the first _buildoptionpanel has objects to remove, blanks the texts, and sets
 * _actid to -1 so no row starts selected.
 */
public static String  _globals() throws Exception{
_actname = "wWeckerOverview";
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._strutil = new StringUtils();
mostCurrent._scroll = new ScrollViewWrapper();
// The second argument is the inner panel's starting height, 2% of screen height; _paintnew and
// _showitems later set it to _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new CanvasWrapper();
mostCurrent._butdelete = new ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit = new ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._buttest = new ButtonWrapper();
mostCurrent._buttest.Initialize(mostCurrent.activityBA,"");
_text_titel = "";
_text_nachfrage_löschen = "";
_text_löschen_msg = "";
_text_schichtliste = "";
_text_feste_weckzeit = "";
_text_minuten_vor = "";
_text_minuten_vor_schichtbeginn = "";
_text_ja = "";
_text_nein = "";
_text_uhr = "";
_cdelta = 0;
_schriftgröße_item = 0;
_schriftgröße_path = 0;
_schriftgröße_time = 0;
_colsbuttonbig = new int[(int) (2)];
_color_font_big = 0;
_mytop = 0;
mostCurrent._lstpanels = new List();
_actid = (int) (-1);
mostCurrent._lstnamen = new List();
return "";
}
/**
 * Text width in pixels at the given size with the default typeface; it needs _can, which
 * _showitems initialises.
 */
public static int  _getmeasurewidth(String _mystring,int _schriftgröße) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_mystring,TypefaceWrapper.DEFAULT,(float) (_schriftgröße)));
}
/**
 * Sets the background image and adds the top panel from clsinterface with the title. Below it go a
 * translucent black panel and the ScrollView; the ScrollView's height is the full screen height
 * minus the top panel's height, so the list ends at the bottom edge.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _minterface = null;
PanelWrapper _pan_hintergrund = null;
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),global._texture_bg_menu).getObject()));
_minterface = new velveto.shiftplanner.Trail.clsinterface();
_minterface._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((View)(_minterface._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_minterface._toppanelconfig(_text_titel,true,false,true,false);
_pan_hintergrund = new PanelWrapper();
_pan_hintergrund.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_pan_hintergrund.getObject()),(int) (0),_minterface._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan_hintergrund.setColor(Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((View)(mostCurrent._scroll.getObject()),(int) (0),_minterface._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_minterface._getheight());
main._do_refresh = true;
return "";
}
public static String  _initvar() throws Exception{
// Gap = 1% of screen height times the parsed TabletRatio, e.g. 1920 px and "1.5" gives 19 × 1.5 =
// 28 px; a ratio string that cannot be parsed throws NumberFormatException.
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(global._layout.TabletRatio)));
_schriftgröße_item = global._layout.FontSizeNormal;
_schriftgröße_path = global._layout.FontSizeSmall;
_schriftgröße_time = global._layout.FontSizeSmall;
_colsbuttonbig = global._colsbuttons;
_color_font_big = global._standardpanelfontcolor;
return "";
}
public static String  _loadstrings() throws Exception{
// The title joins two translated keys with a line break; yes, no and the clock word come from the
// "Setting" section instead of this screen's own section.
_text_titel = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL1")+"\n"+global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL2");
_text_nachfrage_löschen = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_NACHFRAGE_LÖSCHEN");
_text_löschen_msg = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_LÖSCHEN_MSG");
_text_schichtliste = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHTLISTE");
_text_feste_weckzeit = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FESTE_WECKZEIT");
_text_minuten_vor = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_MINUTEN_VOR");
_text_minuten_vor_schichtbeginn = global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_MINUTEN_VOR_SCHICHTBEGINN");
_text_ja = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
_text_nein = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
_text_uhr = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_UHR");
return "";
}
/**
 * A row's tag is its index, so tapping a row selects it; tapping another row moves the overlay
 * because _buildoptionpanel first removes the old one.
 */
public static String  _pansub_click() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_actid = (int) (BA.ObjectToNumber(_p.getTag()));
_buildoptionpanel();
return "";
}
/**
 * Setting _actid to -1 makes _buildoptionpanel only remove the overlay.
 */
public static String  _panselected_click() throws Exception{
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * Clears the scroll panel, then adds a 1 dip header line at the top carrying the list caption.
 * _mytop is then set below the header plus _cdelta, and the panel height is set to match.
 */
public static String  _paintnew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _minterface = null;
if (!global._layout.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_minterface = new velveto.shiftplanner.Trail.clsinterface();
_minterface._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_add((_minterface._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_minterface._setvalue(_text_schichtliste);
_mytop = (int) (_minterface._gettop()+_minterface._getheight()+_cdelta);
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Builds one row at _mytop, holding a checkbox, the converted name, the lower text (_value2) under
 * it and _value1 right-aligned on the name's line. Label heights are measured for multiline text.
 * The row ends 1% of height below the lower label, and _mytop moves past it with a further 1% gap.
 * The new row goes to the end of _lstpanels, so its tag matches its position.
 */
public static String  _paintpaneledit(String _name,String _value1,String _value2,boolean _activ) throws Exception{
LabelWrapper _l = null;
LabelWrapper _lpath = null;
LabelWrapper _lright = null;
PanelWrapper _pansub = null;
velveto.shiftplanner.Trail.clsinterface _chkbox = null;
GradientDrawable _bc = null;
int _ih = 0;
int _mynamelength = 0;
int _myminilength = 0;
int _labelleft = 0;
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_lpath = new LabelWrapper();
_lpath.Initialize(mostCurrent.activityBA,"");
_lright = new LabelWrapper();
_lright.Initialize(mostCurrent.activityBA,"");
_pansub = new PanelWrapper();
_pansub.Initialize(mostCurrent.activityBA,"panSub");
_chkbox = new velveto.shiftplanner.Trail.clsinterface();
_chkbox._initialize(mostCurrent.activityBA,_actname,"chkItem");
Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_bc = new GradientDrawable();
_bc.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_bc.setCornerRadius((float) (2));
// Starting height of 8% of screen height times the tablet ratio; it is replaced once the label
// heights are known.
_ih = (int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(global._layout.TabletRatio)));
// Widths come from the shared canvas plus 1% screen width of padding, so this must run inside
// _showitems while _can is set up.
_mynamelength = (int) (_getmeasurewidth(_name,_schriftgröße_item)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_myminilength = (int) (_getmeasurewidth(_value1,_schriftgröße_time)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_add((Object)(_pansub.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_ih);
_pansub.setBackground(_bc.getObject());
_pansub.AddView((View)(_chkbox._createcheckbox().getObject()),(int) (0),_mytop,(int) (Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(global._layout.TabletRatio))),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(global._layout.TabletRatio))));
_chkbox._tag = _name;
_chkbox._setchecked(_activ);
// Labels start 2% screen width to the right of the checkbox's right edge.
_labelleft = Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_chkbox._getwidth()+_chkbox._getleft();
_pansub.AddView((View)(_l.getObject()),_labelleft,Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_mynamelength,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_l.setText(global._convertshiftname(mostCurrent.activityBA,_name));
_l.setTextSize((float) (_schriftgröße_item));
_l.setTextColor(_color_font_big);
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText()));
// The lower label sits directly under the name and spans the row minus twice the label offset.
_pansub.AddView((View)(_lpath.getObject()),_labelleft,(int) (_l.getTop()+_l.getHeight()),(int) (_pansub.getWidth()-_labelleft*2),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lpath.setText(_value2);
_lpath.setTextSize((float) (_schriftgröße_path));
_lpath.setTextColor(_color_font_big);
_lpath.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lpath.getObject()),_lpath.getText()));
// Right-aligned: its left is row width minus its own width minus 2% screen width, at the same top
// as the name.
_pansub.AddView((View)(_lright.getObject()),(int) (_pansub.getWidth()-_myminilength-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_l.getTop(),_myminilength,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lright.setText(_value1);
_lright.setTextSize((float) (_schriftgröße_time));
_lright.setTextColor(_color_font_big);
_lright.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lright.getObject()),_lright.getText()));
// Final row height is the lower label's bottom plus 1% of screen height.
_pansub.setHeight((int) (_lpath.getHeight()+_lpath.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (_mytop+_pansub.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Centres the checkbox once the final height is known, e.g. a 150 px row and a 60 px checkbox give
// a top of 45.
_chkbox._settop((int) (_pansub.getHeight()/(double)2-_chkbox._getheight()/(double)2));
// The panel's tag is its index in lstpanels / lstnamen
_pansub.setTag(mostCurrent._lstpanels.getSize());
mostCurrent._lstpanels.Add((Object)(_pansub.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_do_refresh = false;
return "";
}
/**
 * Reloads the alarm names, attaches a small helper panel so the measuring canvas has a view, and
 * resets _mytop to 3% of screen height. It then clears the scroll panel and _lstpanels and builds
 * one row per name. Finally it releases the canvas and helper panel and sets the scroll panel
 * height to the final _mytop.
 */
public static String  _showitems() throws Exception{
velveto.shiftplanner.Trail.clsalarm _ca = null;
PanelWrapper _myc = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _al = null;
String _firsttext = "";
String _lasttext = "";
_ca = new velveto.shiftplanner.Trail.clsalarm();
_ca._initialize(processBA);
mostCurrent._lstnamen.Initialize();
mostCurrent._lstnamen.AddAll(_ca._gettypealarmnames());
// Temporary canvas, only used to measure text widths
mostCurrent._can = new CanvasWrapper();
_myc = new PanelWrapper();
_myc.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_myc.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((View)(_myc.getObject()));
_mytop = Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstpanels.Initialize();
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._lstnamen.getSize()-1);
// Indices run from 0 to size - 1; with no alarms the limit is -1 and no rows are built.
for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_al = _ca._gettypealarm(BA.ObjectToString(mostCurrent._lstnamen.Get(_i)));
// A fixed alarm time shows WeckzeitValue plus the clock word; otherwise it is a lead time, e.g.
// WeckzeitValue 30 gives "30 " followed by _text_minuten_vor_schichtbeginn.
if (_al.FesteWeckzeit) { 
_firsttext = _text_feste_weckzeit;
_lasttext = _al.WeckzeitValue+" "+_text_uhr;
 }else {
_firsttext = _text_minuten_vor;
_lasttext = _al.WeckzeitValue+" "+_text_minuten_vor_schichtbeginn;
 };
_paintpaneledit(_al.Name,_firsttext,_lasttext,_al.Activ);
 }
};
// The canvas is dropped once all rows are measured, and the helper panel is taken off the
// activity.
mostCurrent._can = (CanvasWrapper) (Common.Null);
_myc.RemoveView();
// The inner panel grows to the last row's bottom so every row can be scrolled to.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
}
