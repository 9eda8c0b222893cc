/*
 * Runs the backup screen of the app as an Android activity whose lifecycle callbacks forward to a
 * B4A BA object, which raises named events that land in the static underscore methods below; those
 * methods reach per-screen state through mostCurrent. After the first layout pass, activity_create
 * loads sizes, translated strings and the timer, and _paint builds two pages in a slidingpanels
 * object that the user switches with a clsswitchbar or a horizontal swipe. Page 0 is a form whose
 * start button stores the mail address, has the user class write a backup and opens a mail intent
 * with the backup file attached. Page 1 searches storage for backup files, reads each file's
 * metadata with _getdbinfo and shows one row per kept file, whose restore and delete buttons act
 * on the path held in the button tag. A restore reloads the global database, settings and theme
 * before the activity finishes.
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
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class xbackup extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it and onPause clears it
	 * to null, so the static event methods below, which dereference it, must only run while an
	 * instance is active.
	 */
	public static xbackup mostCurrent;
	/**
	 * False until WaitForLayout sees a measured layout. It keeps afterFirstLayout from running
	 * more than once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in the process finishes. onCreate builds
	 * processBA only while it is true, and activity_create receives it as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later non-first onCreate
     * finishes that instance, so two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress sub exists. Null means it has not been looked
     * up yet; onKeyDown fills it on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
public static String _activityname = "";
public static String _callfunction = "";
/**
 * Process-wide timer, created in _process_globals and set to 1000 ms with event timSuche in
 * _initializeme. While it is enabled, _timsuche_tick animates the search button text.
 */
public static Timer _timsuche = null;
public static boolean _show_import_user = false;
/**
 * _paint builds the backup screen only when this is true, then clears all three show flags. The
 * flag therefore has to be set again before each creation that should show the backup pages.
 */
public static boolean _show_backup = false;
public static boolean _show_export_user = false;
/**
 * When true at paint time, _paintbackup opens the restore page directly in user-import mode. It
 * clears this flag and sets _userimport instead, so the mode lasts for this instance only.
 */
public static boolean _import_user = false;
public static String _actname = "";
public static String _text_title = "";
public static String _text_back_erstellen = "";
public static String _text_sichern = "";
public static String _text_wiederherstellen = "";
public static String _text_erstellen = "";
public static String _text_email = "";
public static String _text_notiz = "";
public static String _text_wirklich = "";
public static String _text_absenden = "";
public static String _text_fehler_dollar = "";
public static String _text_search_device = "";
public static String _text_wirklich_löschen = "";
public static String _text_wirklich_löschen_msg = "";
public static String _text_wait_message = "";
public static String _text_backup_wiederherstellen = "";
public static String _text_hinweis = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static int _color_item_font = 0;
/**
 * _delta, _cdelta, _heighttext and _buttonheight are pixel sizes that _initvar derives from screen
 * height and the tablet ratio. _schriftgröße is the row font size used by _buildpanel.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _heighttext = 0;
public static int _buttonheight = 0;
public static int _schriftgröße = 0;
public search _mysearch = null;
public ScrollViewWrapper _scroll = null;
public Gestures _g = null;
public Gestures _gsteps = null;
public StringUtils _strutil = null;
public slidingpanels _sd = null;
public clsswitchbar _sb = null;
public ScrollViewWrapper _scrollsteps = null;
/**
 * Running vertical offset in the restore page's scroll panel. _paintpanels resets it below the
 * search button, and each _buildpanel call advances it past the row it adds.
 */
public static int _top = 0;
/**
 * Holds the touch start position and a touch flag between the down and move events of
 * _listgesture_click.
 */
public global._strucswipe _swipe = null;
public ButtonWrapper _butsuche = null;
/**
 * Tag of the selected backup row as a string, or "" when no row is selected.
 */
public static String _actitem = "";
public clsinterface _txtmail = null;
/**
 * Running vertical offset used while _paintpanelerstellen stacks the form on page 0.
 */
public static int _mytop = 0;
public clsinterface _txtinfo = null;
public LabelWrapper _lblinfo = null;
public clsinterface _butstart = null;
/**
 * _lstpanel, _lstedit and _lstkill are parallel lists: index i in each one is the same backup row,
 * its restore button and its delete button. _paintpanels clears all three together, _buildpanel
 * appends the two buttons, and _paintpanels then appends the panel, so the indexes stay aligned.
 */
public List _lstpanel = null;
public List _lstedit = null;
public List _lstkill = null;
/**
 * Backup records (clssql._strudbbackup with Pfad set) from the last search. _paintpanels draws one
 * row per entry.
 */
public List _lstitems = null;
/**
 * _lstusers and _lstusersid are parallel lists of display names and user ids from the user class.
 * _getdbinfo finds an id's position in _lstusersid and reads the name at the same position.
 */
public List _lstusers = null;
public List _lstusersid = null;
/**
 * Set to 1 by _paintbackup and to 2 by _paintexportuser.
 */
public static int _show_mode = 0;
/**
 * Selects import behaviour. When true, the search looks for "database*.db", restore creates a new
 * user from the file instead of restoring, and the restore confirmation is skipped.
 */
public static boolean _userimport = false;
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
 * Posted by onResume to raise activity_resume on the next message loop turn. run drops the message
 * if the instance that posted it is no longer mostCurrent, so a replaced or paused instance never
 * gets a late resume event.
 */
private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            if (mostCurrent == null ||  mostCurrent != this.activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xbackup) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xbackup");
			
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (xbackup).");
				p.finish();
			}
		}
        // Android requires requestFeature before any content is set, so this must stay ahead of
        // setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
        // Drops the reference to the last activity's BA, so nothing uses it until afterFirstLayout
        // sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until Android measures it, and the views below are placed by
        // percent of the screen. Layout-dependent setup is therefore polled for in 5 ms steps.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once the layout is measured, it
	 * copies the measured height and width into the layout params and calls afterFirstLayout
	 * exactly once, guarded by afterFirstLayout.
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
	 * Builds this activity's BA and ActivityWrapper, runs the process and instance global
	 * initializers, then raises activity_create with isFirst, and activity_resume if this instance
	 * is still current. The early return skips an instance that was already replaced while waiting
	 * for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xbackup");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the id counter that view wrappers use, so ids for this instance's views begin
        // again from 0.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the B4A shell (debug) runtime: announces the shell once per process and
        // re-creates the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.xbackup", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's process-global initializer by reflection. Any failure is rethrown as a
        // RuntimeException, which aborts the creation.
        initializeProcessGlobals();		
        // Raises "globals", which runs _globals, so per-instance fields are reset before
        // _activity_create reads them.
        initializeGlobals();
        
        BA.LogInfo("** Activity (xbackup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or let another become current; in that case
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xbackup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection, so menu items added
        // during create appear. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items before the menu is created. The list is created on first use;
	 * onCreateOptionsMenu returns false while it is still null, so then no menu shows.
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
				        // The value 1 passed to setShowAsAction is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM, so bar items appear in the action bar
				        // when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The click listener raises the item's event name, lower-cased with the BA culture,
            // plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus); 
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is passed as the event sender.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;

	}
}
    /**
     * Class handed to search and to delayed sub calls as the target for callbacks into this
     * activity.
     */
    public static Class<?> getObject() {
		return xbackup.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer Android versions
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            HandleKeyDelayed hk = new HandleKeyDelayed();
            if (hk.runDirectly(keyCode))
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. For example, false with
		 * key code 4 finishes the activity and still returns true, while false for any other key
		 * returns false, so onKeyDown calls super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		this.setIntent(intent);
	}
    @Override 	
	public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (xbackup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		previousOne = null;
	}
    @Override 	
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout)
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     @Override
      protected void onActivityResult(int requestCode, int resultCode,
      Intent data) {
          processBA.onActivityResult(requestCode, resultCode, data);
      }
      private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up main by this app's package name and calls its static initializeProcessGlobals.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Initialises global layout data if needed, because _initvar reads its TabletRatio and font sizes.
 * It then sets sizes, loads translated strings, sets the title and timer, and paints. _paint must
 * come last, since it uses the strings and sizes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Also raised by afterFirstLayout right after create, so the leftover file is removed before the
 * screen is first used and again on each return to it.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// remove a leftover backup file from a previous export
if (File.Exists(File.getDirRootExternal(),mostCurrent._global._backupname)) { 
File.Delete(File.getDirRootExternal(),mostCurrent._global._backupname);};
return "";
}
/**
 * Adds any view to the activity at the given left, top, width and height in pixels.
 */
public static String  _add(Object _v,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._activity.AddView((View)(_v),_l,_t,_w,_h);
return "";
}
/**
 * Builds one row for a backup at path _pfad, with _pfad as title and _text as description, at
 * vertical offset _top of the restore page. Its delete and restore buttons carry the path as tag
 * and stay hidden until the row is selected. The caller must append the returned panel to
 * _lstpanel.
 */
public static PanelWrapper  _buildpanel(String _pfad,String _text) throws Exception{
PanelWrapper _p = null;
GradientDrawable _g = null;
int[] _colors1 = null;
int _id = 0;
LabelWrapper _l = null;
LabelWrapper _l1 = null;
ButtonWrapper _kill = null;
ButtonWrapper _edit = null;
int _hh = 0;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"panEvent");
_g = new GradientDrawable();
_colors1 = new int[]{Colors.ARGB(170,255,255,255),Colors.ARGB(80,255,255,255)};
// Read before the caller appends the panel, so the tag equals the index this panel gets in
// _lstpanel. For example, with two rows already present the third row gets tag 2.
_id = mostCurrent._lstpanel.getSize();
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l1 = new LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_kill = new ButtonWrapper();
_kill.Initialize(mostCurrent.activityBA,"butKill");
_kill.setTag((Object)(_pfad));
_kill.setVisible(false);
mostCurrent._lstkill.Add((Object)(_kill.getObject()));
_edit = new ButtonWrapper();
_edit.Initialize(mostCurrent.activityBA,"butEdit");
_edit.setTag((Object)(_pfad));
_edit.setVisible(false);
mostCurrent._lstedit.Add((Object)(_edit.getObject()));
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colors1);
_g.setCornerRadius(15.0F);
_p.setTag((Object)(_id));
// The row starts at 3% of screen width and _top, 94% wide and 8% of screen height tall; the text
// may later make it taller.
mostCurrent._scrollsteps.getPanel().AddView((View)(_p.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_p.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
// Delete sits at 80% and restore at 67% of screen width, each 12% wide and 7% of screen height
// tall, 1 dip from the row top.
_p.AddView((View)(_kill.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_p.AddView((View)(_edit.getObject()),Common.PerXToCurrent((float) (67),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_p.AddView((View)(_l.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_l.setText((Object)(_pfad));
_l.setTextSize((float) (_schriftgröße));
_l.setTextColor(_color_item_font);
_l.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The title label's height is set to its measured multi-line text height, so the description can
// be placed directly under it.
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText()));
_p.AddView((View)(_l1.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_l.getTop()+_l.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_l1.setText((Object)(_text));
_l1.setTextSize((float) (_schriftgröße-1));
_l1.setTextColor(_color_item_font);
_l1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l1.getObject()),_l1.getText()));
_edit.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
_kill.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
_hh = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l1.getObject()),_l1.getText());
// grow the panel when the description text does not fit
if (_l1.getTop()+_hh>_p.getHeight()) { 
_p.setHeight((int) (_l1.getTop()+_hh));
_l1.setHeight(_hh);
_kill.setTop((int) (_kill.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_edit.setTop((int) (_edit.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
// Leaves a gap of 2% of screen height below the row. On a 1000 px screen, _top 200 and a 110 px
// row give 330 for the next row.
_top = (int) (_top+_p.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
return _p;
}
/**
 * Closes the screen without changes.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Restores from the path in the tapped button's tag. The pressed image is shown and DoEvents lets
 * it draw before the blocking dialog. Import mode skips the confirmation.
 */
public static String  _butedit_click() throws Exception{
ButtonWrapper _b = null;
int _answer = 0;
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._ok_click).getObject()));
Common.DoEvents();
if (!_userimport) { 
// Msgbox2 takes message, title, then the positive, cancel and negative button texts. _text_ja is
// positive and _text_nein is cancel, and the empty negative text leaves out a third button.
_answer = Common.Msgbox2(mostCurrent._text_wirklich,mostCurrent._text_backup_wiederherstellen,mostCurrent._text_ja,mostCurrent._text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
// Only the cancel answer (_text_nein) stops here; any other result goes on to restore.
if (_answer==DialogResponse.CANCEL) { 
return "";};
 };
_startewiederherstellen(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * Clears the row selection and asks xhelp, on a later message turn, to run startHelp with
 * "oBackup".
 */
public static String  _buthelp_click() throws Exception{
mostCurrent._actitem = "";
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(xhelp.getObject()),"startHelp",(Object)("oBackup"));
return "";
}
/**
 * Deletes the backup file named in the tapped button's tag after a positive answer, then rebuilds
 * the search button and starts a new search. The new results repaint the list when they arrive.
 */
public static String  _butkill_click() throws Exception{
ButtonWrapper _b = null;
int _answer = 0;
String _tmp = "";
String _dname = "";
_b = new ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_answer = Common.Msgbox2(mostCurrent._text_wirklich_löschen,mostCurrent._text_wirklich_löschen_msg,mostCurrent._text_ja,mostCurrent._text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_answer==DialogResponse.POSITIVE) { 
// the tag holds the full path; split it into folder and file name
_tmp = BA.ObjectToString(_b.getTag());
// For a tag "/mnt/a/b.db", _dname becomes "b.db" and _tmp becomes "/mnt/a".
_dname = _tmp.substring(_tmp.lastIndexOf("/")+1);
_tmp = _tmp.replace("/"+_dname,"");
File.Delete(_tmp,_dname);
_panelwiederherstellen();
_startsearchbackup();
 };
// Runs for either answer. It redraws rows from _lstitems and hides any selection; after a deletion
// _lstitems still holds the old results until the new search returns.
_paintpanels();
return "";
}
/**
 * Hides the keyboard first. A mail text containing "$" is refused with _text_fehler_dollar.
 * Otherwise the text, with spaces removed ("a b" becomes "ab"), is saved as LastBackupMail so the
 * form shows it next time, the backup is sent and the screen closes.
 */
public static String  _butstart_click() throws Exception{
IME _ime = null;
clssql._struappsettings _s = null;
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._txtmail._gettext().contains("$")) { 
Common.Msgbox(mostCurrent._text_fehler_dollar,"",mostCurrent.activityBA);
 }else {
_s = mostCurrent._global._mysql._getappsettings();
_s.LastBackupMail = mostCurrent._txtmail._gettext().replace(" ","");
mostCurrent._global._mysql._setappsettings(_s);
_dodatabasebackup();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _butsuche_click() throws Exception{
_startsearchbackup();
return "";
}
/**
 * Recolours a row: active gives a light blue gradient, inactive the same white gradient
 * _buildpanel starts with. Both run left to right from alpha 170 to 80 with corner radius 15.
 */
public static String  _colorpanel(boolean _active,PanelWrapper _pan) throws Exception{
GradientDrawable _g = null;
int[] _colors1 = null;
_g = new GradientDrawable();
_colors1 = new int[(int) (2)];
if (_active) { 
_colors1 = new int[]{Colors.ARGB(170,135,206,250),Colors.ARGB(80,135,206,250)};
 }else {
_colors1 = new int[]{Colors.ARGB(170,255,255,255),Colors.ARGB(80,255,255,255)};
 };
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colors1);
_g.setCornerRadius(15.0F);
_pan.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
/**
 * The user class writes the backup with the note text. A mail intent is then started with the file
 * _backupname from external storage root attached and subject "Backup Database".
 */
public static String  _dodatabasebackup() throws Exception{
mostCurrent._global._getusercls(mostCurrent.activityBA)._backupdatabase(mostCurrent._txtinfo._gettext());
_sendmail(mostCurrent._txtmail._gettext(),mostCurrent._txtinfo._gettext(),"Backup Database",File.getDirRootExternal(),mostCurrent._global._backupname);
return "";
}
/**
 * Builds a backup record for file path _f. A path containing "database" is read as a user
 * database, and one containing _backupname as a backup file; when both match, the second reading
 * replaces the first. BackupDB stays false when neither applies or reading fails early, which
 * makes _search_results leave the file out.
 */
public static clssql._strudbbackup  _getdbinfo(String _f) throws Exception{
SQL _db1 = null;
clssql._strudbbackup _s = null;
clssql _mysql = null;
List _l1 = null;
List _l2 = null;
SQL.CursorWrapper _cur = null;
List _l = null;
String _f1 = "";
String _path = "";
int _pos = 0;
String _tmp = "";
_db1 = new SQL();
_s = new clssql._strudbbackup();
_s.Initialize();
_s.BackupDB = false;
if (_f.indexOf("database")>-1) { 
_f1 = mostCurrent._global._getpathfilename(mostCurrent.activityBA,_f);
_path = mostCurrent._global._getpathroot(mostCurrent.activityBA,_f);
if (File.Exists(_path,_f1)) { 
try {
_mysql = new clssql();
_mysql._initialize(processBA);
_db1.Initialize(_path,_f1,false);
_l1 = new List();
_l1.Initialize();
// tmpfreeeight holds "|"-separated fields, and field 1 holds "flag$note$date". For example,
// "a|true$n$d" gives _l1 = ["a", "true$n$d"] and then _l = ["true", "n", "d"].
_l1.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("tmpfreeeight",_db1))));
// Pads the list so index 1 exists. An empty split gets false and then "false$0$0", and a single
// field gets "false$0$0" appended.
if (_l1.getSize()==0) { 
_l1.Add((Object)(false));
 };
if (_l1.getSize()==1) { 
_l1.Add((Object)(BA.ObjectToString(false)+"$"+"0"+"$"+"0"));
 };
_l = new List();
_l = Common.ArrayToList(Regex.Split("\\$",BA.ObjectToString(_l1.Get((int) (1)))));
_s = new clssql._strudbbackup();
_s.Initialize();
_l2 = new List();
_l2.Initialize();
// Field 1 of the IDT setting is taken as the database version.
_l2.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("IDT",_db1))));
// With a flag other than "false", flag, note and date come from the "$" fields. With "false",
// including padded settings, the file is still listed as a backup with note and version
// "unbekannt".
if (!_l.Get((int) (0)).equals("false")) { 
_s.BackupDB = BA.ObjectToBoolean(_l.Get((int) (0)));
_s.BackupNotiz = BA.ObjectToString(_l.Get((int) (1)));
_s.BackupZeit = BA.ObjectToString(_l.Get((int) (2)));
_s.LastDBVersion = BA.ObjectToString(_l2.Get((int) (1)));
 }else {
_s.BackupDB = true;
_s.BackupNotiz = "unbekannt";
_s.LastDBVersion = "unbekannt";
 };
// Looks up the AppID from a freshly initialised clssql in _lstusersid. When found, Username takes
// the name at the same index from _lstusers; otherwise Username is left unset.
_pos = mostCurrent._lstusersid.IndexOf(_mysql._getappsettings().AppID);
if (_pos>-1) { 
_s.Username = BA.ObjectToString(mostCurrent._lstusers.Get(_pos));
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
if (_db1.IsInitialized()) { 
_db1.Close();
 };
_db1.Close();
_db1 = (SQL) (Common.Null);
 };
// Backup files keep their metadata in the User table as "note|version|date". For example, _f =
// "/mnt/x/" + _backupname opens _backupname in folder "/mnt/x".
if (_f.indexOf(mostCurrent._global._backupname)>-1) { 
_db1 = new SQL();
_cur = new SQL.CursorWrapper();
_l = new List();
_s = new clssql._strudbbackup();
_s.Initialize();
_path = _f.replace("/"+mostCurrent._global._backupname,"");
if (File.Exists(_path,mostCurrent._global._backupname)) { 
_db1.Initialize(_path,mostCurrent._global._backupname,false);
_cur.setObject(_db1.ExecQuery("SELECT Value FROM User WHERE Setting='BackupNotiz'"));
// Reads the first matching row only.
_cur.setPosition((int) (0));
_tmp = _cur.GetString("Value");
_l = Common.ArrayToList(Regex.Split("\\|",_tmp));
_s.BackupDB = true;
_s.BackupNotiz = BA.ObjectToString(_l.Get((int) (0)));
_s.LastDBVersion = BA.ObjectToString(_l.Get((int) (1)));
_s.BackupZeit = BA.ObjectToString(_l.Get((int) (2)));
_cur.Close();
_db1.Close();
 };
 };
return _s;
}
/**
 * Returns the Value of option _setting from tabSettings, passing the name as a bound parameter.
 * Any failure yields "", including a missing table or row, because reading row 0 of an empty
 * result throws. An open cursor is closed on that path too.
 */
public static String  _getsetting(String _setting,SQL _db) throws Exception{
SQL.CursorWrapper _cur = null;
String _result = "";
try {
_cur = new SQL.CursorWrapper();
_cur.setObject(_db.ExecQuery2("SELECT Value FROM tabSettings WHERE Option=?",new String[]{_setting}));
_cur.setPosition((int) (0));
_result = _cur.GetString("Value");
_cur.Close();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_result = "";
if (_cur != null && _cur.IsInitialized()) { 
_cur.Close();};
 };
return _result;
}
/**
 * Raised through initializeGlobals before each activity_create, so every new instance starts with
 * fresh views, empty row lists, _top 0, no selection, show mode 0 and import mode off.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "xBackup";
mostCurrent._mysearch = new search();
// The search helper gets this class as its target. _search_results turns the list of paths found
// into backup records.
mostCurrent._mysearch._initialize(processBA,getObject());
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._g = new Gestures();
mostCurrent._gsteps = new Gestures();
mostCurrent._strutil = new StringUtils();
mostCurrent._sd = new slidingpanels();
mostCurrent._sb = new clsswitchbar();
mostCurrent._scrollsteps = new ScrollViewWrapper();
mostCurrent._swipe = new global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._butsuche = new ButtonWrapper();
mostCurrent._butsuche.Initialize(mostCurrent.activityBA,"butSuche");
mostCurrent._txtmail = new clsinterface();
mostCurrent._txtinfo = new clsinterface();
mostCurrent._lblinfo = new LabelWrapper();
mostCurrent._butstart = new clsinterface();
mostCurrent._text_title = "";
mostCurrent._text_back_erstellen = "";
mostCurrent._text_sichern = "";
mostCurrent._text_wiederherstellen = "";
mostCurrent._text_erstellen = "";
mostCurrent._text_email = "";
mostCurrent._text_notiz = "";
mostCurrent._text_wirklich = "";
mostCurrent._text_absenden = "";
mostCurrent._text_fehler_dollar = "";
mostCurrent._text_search_device = "";
mostCurrent._text_wirklich_löschen = "";
mostCurrent._text_wirklich_löschen_msg = "";
mostCurrent._text_wait_message = "";
mostCurrent._text_backup_wiederherstellen = "";
mostCurrent._text_hinweis = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
_color_item_font = Colors.Black;
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_buttonheight = 0;
_schriftgröße = 0;
mostCurrent._lstpanel = new List();
mostCurrent._lstpanel.Initialize();
mostCurrent._lstedit = new List();
mostCurrent._lstedit.Initialize();
mostCurrent._lstkill = new List();
mostCurrent._lstkill.Initialize();
_top = (int) (0);
mostCurrent._actitem = "";
mostCurrent._lstitems = new List();
mostCurrent._lstitems.Initialize();
mostCurrent._lstusers = new List();
mostCurrent._lstusersid = new List();
// Starts one percent of screen height down; _paintpanelerstellen later resets it to 0.
_mytop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_show_mode = 0;
_userimport = false;
return "";
}
/**
 * The title is _actname, "xBackup". The timer ticks every 1000 ms into _timsuche_tick but stays
 * off until a search starts.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle((Object)(mostCurrent._actname));
_timsuche.Initialize(processBA,"timSuche",(long) (1000));
return "";
}
/**
 * The sizes scale percent-of-height values by TabletRatio, parsed from a string, so a non-numeric
 * ratio throws NumberFormatException. With a 1000 px tall screen and ratio "1.5": _delta = 20·1.5
 * = 30, _cdelta 15, _heighttext 90, _buttonheight 120; _top is 50 unscaled.
 */
public static String  _initvar() throws Exception{
_top = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
_delta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_buttonheight = (int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeSmall+1);
return "";
}
/**
 * Touch handler for both scroll views. Down records the start point, and a move more than 40% of
 * screen width left or right switches page and switch bar; up ends the gesture. Every event also
 * hides the keyboard and deselects all rows.
 */
public static String  _listgesture_click(Object _sender,int _eventtype,int _action,float _x,float _y) throws Exception{
boolean _swipe_completed = false;
int _i = 0;
int _swipe_distance = 0;
PanelWrapper _p = null;
ButtonWrapper _edit = null;
ButtonWrapper _kill = null;
IME _ime = null;
_swipe_completed = false;
_i = 0;
_p = new PanelWrapper();
_edit = new ButtonWrapper();
_kill = new ButtonWrapper();
_swipe_distance = Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// Maps the action to 0 for down, 1 for up and 2 for move. Any other action gives -1 and matches no
// case.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = true;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break;
case 1:
_swipe_completed = true;
 break;
case 2:
if (!mostCurrent._swipe.Touch) { 
return "";};
// swipe to the left shows the restore page
if (mostCurrent._swipe.StartX-_x>_swipe_distance) { 
mostCurrent._sd._jumptopanel(1,200,0);
mostCurrent._sb._setnew(1);
_swipe_completed = true;
 };
// swipe to the right shows the backup page
if ((0-mostCurrent._swipe.StartX-_swipe_distance+_x)>0) { 
mostCurrent._sd._jumptopanel(0,200,0);
mostCurrent._sb._setnew(0);
_swipe_completed = true;
 };
 break;
}
;
// Clears the touch state, so further move events are ignored until the next down.
if (_swipe_completed) { 
mostCurrent._swipe.Touch = false;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._lstpanel.getSize()-1);
// Runs on every touch event, so any touch on the scroll views clears the selection; a row tap then
// reselects through _panevent_click.
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
_p.setObject((ViewGroup)(mostCurrent._lstpanel.Get(_i)));
_edit.setObject((Button)(mostCurrent._lstedit.Get(_i)));
_kill.setObject((Button)(mostCurrent._lstkill.Get(_i)));
_edit.setVisible(false);
_kill.setVisible(false);
_colorpanel(false,_p);
 }
};
mostCurrent._actitem = "";
return "";
}
/**
 * Reads every text from the "xBackup" translation section, except the yes and no button texts,
 * which come from "Setting". _text_hinweis joins two entries with a newline.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_title = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_TITEL");
mostCurrent._text_back_erstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_VERSENDEN");
mostCurrent._text_sichern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_SICHERN");
mostCurrent._text_wiederherstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIEDERHERSTELLEN");
mostCurrent._text_erstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES");
mostCurrent._text_email = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_EMAIL");
mostCurrent._text_notiz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_NOTIZ");
mostCurrent._text_wirklich = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH");
mostCurrent._text_absenden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_ABSENDEN");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_FEHLER_DOLLAR");
mostCurrent._text_search_device = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_SEARCH_DEVICE");
mostCurrent._text_wirklich_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH_LÖSCHEN");
mostCurrent._text_wirklich_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH_LÖSCHEN_MSG");
mostCurrent._text_wait_message = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WAIT_MESSAGE");
mostCurrent._text_backup_wiederherstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_BACKUP_WIEDERHERSTELLEN");
mostCurrent._text_hinweis = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES_DES1")+"\n"+mostCurrent._global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES_DES2");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Initialises global layout if needed, sets the menu background and builds the backup pages only
 * when _show_backup is set. The show flags are cleared afterwards either way.
 */
public static String  _paint() throws Exception{
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.SetBackgroundImage((Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
if (_show_backup) { 
_paintbackup();};
_show_import_user = false;
_show_backup = false;
_show_export_user = false;
return "";
}
/**
 * Builds the header, a dark overlay, a two-item switch bar and a two-page slidingpanels area with
 * a scroll view per page. It fills the page 0 form and the page 1 list, then loads the user lists.
 * Import mode hides the switch bar and opens page 1 directly.
 */
public static String  _paintbackup() throws Exception{
PanelWrapper _maincont = null;
List _items = null;
int[] _colors1 = null;
int[] _colors2 = null;
clsinterface _header = null;
PanelWrapper _ps = null;
PanelWrapper _detailpanel = null;
clsuser _u = null;
_show_mode = (int) (1);
_maincont = new PanelWrapper();
_maincont.Initialize(mostCurrent.activityBA,"");
_items = new List();
_items.Initialize();
_colors1 = new int[]{Colors.LightGray,Colors.DarkGray};
_colors2 = new int[]{Colors.ARGB(200,198,226,255),Colors.ARGB(200,148,206,215)};
if (_import_user) { 
// Import mode uses this fixed title instead of the translated one.
mostCurrent._text_title = "Develop Import";};
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"XBackup","");
_add(_header._createtoppanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_header._toppanelconfig(mostCurrent._text_title,false,true,false,true);
_ps = new PanelWrapper();
_ps.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_ps.getObject()),(int) (0),_header._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The overlay from the header bottom down is black at alpha 120, which darkens the background
// image.
_ps.setColor(Colors.ARGB(120,0,0,0));
// Container for the switch bar, 4% of screen height, directly under the header.
mostCurrent._activity.AddView((View)(_maincont.getObject()),(int) (0),_header._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._sb._initialize(mostCurrent.activityBA,_maincont.getObject(),"xBackup","SB");
_items.Add((Object)(mostCurrent._text_sichern));
_items.Add((Object)(mostCurrent._text_wiederherstellen));
mostCurrent._sb._createpanels((int) (15),_items,_colors2,_colors1);
_detailpanel = new PanelWrapper();
_detailpanel.Initialize(mostCurrent.activityBA,"");
// The page area starts at 13% of screen height; in import mode it is moved up to the header
// bottom.
mostCurrent._activity.AddView((View)(_detailpanel.getObject()),(int) (0),Common.PerYToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._scrollsteps.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._sd._initialize(mostCurrent.activityBA,"SD",(int) (300),_detailpanel,getObject(),true);
mostCurrent._sd._modefullscreen(2,false);
// page 0: create a backup, page 1: restore a backup
mostCurrent._sd._panels[0].AddView((View)(mostCurrent._scroll.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._sd._panels[1].AddView((View)(mostCurrent._scrollsteps.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._sd._setspeedscroll((int) (1));
mostCurrent._sd._start(0);
// Both scroll views report touches to the same listgesture_Click handler, so a swipe works on
// either page.
mostCurrent._gsteps.SetOnTouchListener(mostCurrent.activityBA,(View)(mostCurrent._scrollsteps.getObject()),"listgesture_Click");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(View)(mostCurrent._scroll.getObject()),"listgesture_Click");
mostCurrent._scroll.getPanel().setHeight(Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_paintpanelerstellen();
// At this point _lstitems is empty, so page 1 shows only the search button and separator until a
// search is run.
_paintpanels();
_u = mostCurrent._global._getusercls(mostCurrent.activityBA);
// The user lists are loaded before any search, so _getdbinfo can resolve user names from them.
mostCurrent._lstusers = _u._getshowusers();
mostCurrent._lstusersid = _u._getlistuserids();
if (_import_user) { 
_userimport = true;
_import_user = false;
_detailpanel.setTop(_header._getheight());
_maincont.setVisible(false);
// Jumps to page 1 with a duration of 1, which opens it effectively at once.
mostCurrent._sd._jumptopanel(1,1,0);
 };
return "";
}
/**
 * Builds a header and one scroll view under it, filling the rest of the screen height. It then
 * starts a search for _exportfilename; its results are not shown as rows, because _sd is not
 * initialised on this path.
 */
public static String  _paintexportuser() throws Exception{
clsinterface _header = null;
_show_mode = (int) (2);
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"XBackup","");
_add(_header._createtoppanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_header._toppanelconfig(mostCurrent._text_title,false,true,false,true);
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((View)(mostCurrent._scroll.getObject()),(int) (0),_header._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_header._getheight());
_showsingledatabases();
return "";
}
/**
 * Clears page 0 and stacks the form top to bottom: a heading line, two text labels, and sections
 * for mail, note and the start button. Each view is placed at _mytop, and _mytop then advances
 * past it plus a gap. Each heading's height is set afterwards so it spans its section.
 */
public static String  _paintpanelerstellen() throws Exception{
clsinterface _header = null;
clssql._struappsettings _layout = null;
String _vmail = "";
LabelWrapper _lblhinweis = null;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_layout = mostCurrent._global._mysql._getappsettings();
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._scroll.getPanel().AddView((View)(_header._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_back_erstellen);
// _mytop moves below the heading by its height plus _cdelta.
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._lblinfo.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
mostCurrent._lblinfo.setText((Object)(mostCurrent._text_erstellen));
mostCurrent._lblinfo.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
mostCurrent._lblinfo.setTextColor(Colors.White);
mostCurrent._lblinfo.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblinfo.getObject()),mostCurrent._lblinfo.getText()));
_mytop = (int) (mostCurrent._lblinfo.getTop()+mostCurrent._lblinfo.getHeight()+_delta);
_lblhinweis = new LabelWrapper();
_lblhinweis.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((View)(_lblhinweis.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_lblhinweis.setText((Object)(mostCurrent._text_hinweis));
_lblhinweis.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lblhinweis.setTextColor(Colors.White);
_lblhinweis.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblhinweis.getObject()),_lblhinweis.getText()));
_mytop = (int) (_lblhinweis.getTop()+_lblhinweis.getHeight()+_delta);
// Stretches the first heading to the label bottom plus _cdelta. For example, heading top 0, label
// top 100, label height 60 and _cdelta 10 give 170.
_header._setheight((int) (_lblhinweis.getTop()-_header._gettop()+_lblhinweis.getHeight()+_cdelta));
_header._initialize(mostCurrent.activityBA,"","");
// Each section heading is 5% of screen height times TabletRatio.
mostCurrent._scroll.getPanel().AddView((View)(_header._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_header._setvalue(mostCurrent._text_email);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
// "0" means no mail address was stored yet
_vmail = _layout.LastBackupMail.equals("0") ? "" : _layout.LastBackupMail;
mostCurrent._txtmail._initialize(mostCurrent.activityBA,mostCurrent._actname,"txtMail");
// Text fields are indented 8% of width on both sides, so their width is the activity width minus
// 16%.
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._txtmail._createvaluefield().getObject()),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_mytop,(int) (mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA)*2),_heighttext);
mostCurrent._txtmail._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtmail._setmode(mostCurrent._txtmail._mode_textfield);
mostCurrent._txtmail._setvalue(_vmail);
mostCurrent._txtmail._setdialogtext(mostCurrent._text_email);
_mytop = (int) (mostCurrent._txtmail._gettop()+mostCurrent._txtmail._getheight()+_delta);
_header._setheight((int) (mostCurrent._txtmail._gettop()-_header._gettop()+mostCurrent._txtmail._getheight()+_cdelta));
_header._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((View)(_header._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_header._setvalue(mostCurrent._text_notiz);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._txtinfo._initialize(mostCurrent.activityBA,mostCurrent._actname,"txtInfo");
// The note field is twice the normal text height.
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._txtinfo._createvaluefield().getObject()),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_mytop,(int) (mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA)*2),_heighttext*2);
mostCurrent._txtinfo._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtinfo._setmode(mostCurrent._txtinfo._mode_textfield);
mostCurrent._txtinfo._setvalue("");
mostCurrent._txtinfo._setdialogtext(mostCurrent._text_notiz);
_mytop = (int) (mostCurrent._txtinfo._gettop()+mostCurrent._txtinfo._getheight()+_delta);
_header._setheight((int) (mostCurrent._txtinfo._gettop()-_header._gettop()+mostCurrent._txtinfo._getheight()+_cdelta));
mostCurrent._butstart._initialize(mostCurrent.activityBA,mostCurrent._actname,"butStart");
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._butstart._createvaluefield().getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_buttonheight);
mostCurrent._butstart._setisbutton(true);
mostCurrent._butstart._settextcolor(mostCurrent._global._standardpanelfontcolor);
mostCurrent._butstart._setmode(mostCurrent._butstart._mode_nothing);
mostCurrent._butstart._settext(mostCurrent._text_absenden);
_mytop = (int) (mostCurrent._butstart._gettop()+mostCurrent._butstart._getheight());
// Sets the scroll content height to the button bottom, so scrolling stops at the start button.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Clears the three parallel lists, re-adds the search button and separator, then builds one row
 * per record in _lstitems below the button. The scroll content height is set to the final _top.
 * With the button at 5% and 8% tall, the first row starts at 18% of screen height.
 */
public static String  _paintpanels() throws Exception{
clssql._strudbbackup _s = null;
String _s2 = "";
mostCurrent._lstpanel.Clear();
mostCurrent._lstedit.Clear();
mostCurrent._lstkill.Clear();
_panelwiederherstellen();
_top = (int) (mostCurrent._butsuche.getHeight()+mostCurrent._butsuche.getTop()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
{
final BA.IterableList group29 = mostCurrent._lstitems;
final int groupLen29 = group29.getSize()
;int index29 = 0;
;
for (; index29 < groupLen29;index29++){
_s = (clssql._strudbbackup)(group29.Get(index29));
// For example, time "d", version "7" and note "n" give "d | Version 7", a newline, then
// _text_notiz, " : " and "n".
_s2 = _s.BackupZeit+" | Version "+_s.LastDBVersion+"\n"+mostCurrent._text_notiz+" : "+_s.BackupNotiz;
mostCurrent._lstpanel.Add((Object)(_buildpanel(_s.Pfad,_s2).getObject()));
 }
};
mostCurrent._scrollsteps.getPanel().setHeight(_top);
return "";
}
/**
 * Empties page 1 and adds the search button at 10% across and 5% down, 80% wide and 8% tall. A
 * 1-dip separator goes 2% of screen height below it. RemoveAllViews detaches the reused button
 * first, so it can be added again.
 */
public static String  _panelwiederherstellen() throws Exception{
PanelWrapper _p = null;
mostCurrent._scrollsteps.getPanel().RemoveAllViews();
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsteps.getPanel().AddView((View)(mostCurrent._butsuche.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._butsuche.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
mostCurrent._butsuche.setText((Object)(mostCurrent._text_search_device));
// separator line below the search button
mostCurrent._scrollsteps.getPanel().AddView((View)(_p.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._butsuche.getHeight()+mostCurrent._butsuche.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_p.setColor(mostCurrent._global._color.Liste_Trennfarbe);
return "";
}
/**
 * Selects the tapped row. Its integer tag, stored as a string in _actitem, is compared with every
 * row's tag; the match is highlighted and shows its restore and delete buttons, while all other
 * rows are reset.
 */
public static String  _panevent_click() throws Exception{
PanelWrapper _p = null;
int _i = 0;
PanelWrapper _pan = null;
ButtonWrapper _edit = null;
ButtonWrapper _kill = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
if (BA.ObjectToString(_p.getTag()).equals(mostCurrent._actitem) && !_activityname.equals("")) { 
 };
mostCurrent._actitem = BA.ObjectToString(_p.getTag());
// highlight the tapped panel and show its buttons, reset all others
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._lstpanel.getSize()-1);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_pan = new PanelWrapper();
_pan.setObject((ViewGroup)(mostCurrent._lstpanel.Get(_i)));
_edit = new ButtonWrapper();
_edit.setObject((Button)(mostCurrent._lstedit.Get(_i)));
_kill = new ButtonWrapper();
_kill.setObject((Button)(mostCurrent._lstkill.Get(_i)));
if ((_pan.getTag()).equals(_p.getTag())) { 
_colorpanel(true,_pan);
_edit.setVisible(true);
_kill.setVisible(true);
 }else {
_edit.setVisible(false);
_kill.setVisible(false);
_colorpanel(false,_pan);
 };
 }
};
return "";
}
/**
 * Resets process-wide state and creates the search timer.
 */
public static String  _process_globals() throws Exception{
_activityname = "";
_callfunction = "";
_timsuche = new Timer();
_show_import_user = false;
_show_backup = false;
_show_export_user = false;
_import_user = false;
return "";
}
/**
 * A switch bar tap moves to the chosen page, 0 or 1, with duration 200.
 */
public static String  _sb_clicked(int _value) throws Exception{
mostCurrent._sd._jumptopanel(_value,200,0);
return "";
}
/**
 * Stops the dot animation and resets the search button text. It builds a record for each found
 * path and keeps those marked BackupDB, with the path stored in Pfad. The kept records replace
 * _lstitems and the list is repainted. An empty result or an uninitialised _sd gives an empty
 * list, so only the search button remains.
 */
public static String  _search_results(List _l) throws Exception{
List _result = null;
int _i = 0;
clssql._strudbbackup _s = null;
_result = new List();
_result.Initialize();
_timsuche.setEnabled(false);
mostCurrent._butsuche.setText((Object)(mostCurrent._text_search_device));
if (mostCurrent._sd.IsInitialized() && _l.getSize()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_s = _getdbinfo(BA.ObjectToString(_l.Get(_i)));
if (_s.BackupDB) { 
_s.Pfad = BA.ObjectToString(_l.Get(_i));
_result.Add((Object)(_s));
 };
 }
};
 };
mostCurrent._lstitems.Clear();
mostCurrent._lstitems = _result;
_paintpanels();
return "";
}
/**
 * When the attachment is missing, it shows a long toast with the combined path and sends nothing.
 * Otherwise it strips spaces from the mail field and starts a mail intent with one recipient,
 * body, subject and the file as attachment.
 */
public static String  _sendmail(String _mail,String _text,String _subject,String _attpath,String _attfile) throws Exception{
Phone.Email _e = null;
_e = new Phone.Email();
if (!File.Exists(_attpath,_attfile)) { 
Common.ToastMessageShow("Datenbank nicht gefunden : "+File.Combine(_attpath,_attfile),true);
 }else {
mostCurrent._txtmail._settext(mostCurrent._txtmail._gettext().replace(" ",""));
_e.To.Add(_mail);
_e.Body = _text;
_e.Subject = _subject;
_e.Attachments.Add(File.Combine(_attpath,_attfile));
Common.StartActivity(mostCurrent.activityBA,(Object)(_e.GetIntent()));
 };
return "";
}
/**
 * Writes "true$note$date" as the second "|"-field of tmpfreeeight, in the same form _getdbinfo
 * parses, then mails a copy of the active database on external storage, which the mail app can read.
 */
public static String  _sendusermail(String _mail) throws Exception{
String _subject = "";
SQL _mysql = null;
String _filename = "";
List _l = null;
String _s1 = "";
String _result = "";
int _i = 0;
clssql._strudbbackup _s = null;
_subject = "Exportierter Nutzer "+_mail;
_mysql = new SQL();
_filename = mostCurrent._global._getusercls(mostCurrent.activityBA)._getactdatabase();
// Sets the DateTime date format used by the DateTime.Date calls below.
DateTime.setDateFormat("dd.MM.yyyy");
_mysql.Initialize(File.getDirInternal(),_filename,false);
_l = new List();
_l.Initialize();
_l.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("tmpfreeeight",_mysql))));
_mysql.Close();
_s1 = BA.ObjectToString(true)+"$"+mostCurrent._txtinfo._gettext()+"$"+DateTime.Date(DateTime.getNow());
// A single field gets _s1 appended as field 1, while a longer list has field 1 replaced. For
// example, "a" becomes ["a", _s1] and "a|x|y" becomes ["a", _s1, "y"].
if (_l.getSize()==1) { 
_l.Add((Object)(_s1));
 }else {
_l.Set((int) (1),(Object)(_s1));
 };
// Joins the fields back with "|". For example, ["a", "true$n$d", "y"] becomes "a|true$n$d|y".
for (_i = 0; _i <= _l.getSize()-1; _i++) {
if (!_result.equals("")) { 
_result = _result+"|";};
_result = _result+BA.ObjectToString(_l.Get(_i));
 }
;
// The global backup info is marked as a backup, with the note, today's date and main._version.
_s = mostCurrent._global._mysql._getbackupinfo();
_s.BackupDB = true;
_s.BackupNotiz = mostCurrent._txtinfo._gettext();
_s.BackupZeit = DateTime.Date(DateTime.getNow());
_s.LastDBVersion = main._version;
mostCurrent._global._mysql._setbackupinfo(_s);
// The database is copied from internal storage to external storage root under the same name, and
// that copy is the attachment.
File.Copy(File.getDirInternal(),_filename,File.getDirRootExternal(),_filename);
_sendmail(mostCurrent._txtmail._gettext(),mostCurrent._txtinfo._gettext(),_subject,File.getDirRootExternal(),_filename);
return "";
}
/**
 * Searches under "mnt" for files named _exportfilename.
 */
public static String  _showsingledatabases() throws Exception{
mostCurrent._mysearch._search("mnt",mostCurrent._global._exportfilename,false,true);
return "";
}
/**
 * Import mode creates a new user from the file and shows a toast for result codes 0, -2 and -3;
 * other codes show nothing. Otherwise the file is restored over the current database. Either way
 * the global data is reloaded and the screen closes.
 */
public static String  _startewiederherstellen(String _filename) throws Exception{
clsuser _u = null;
_u = mostCurrent._global._getusercls(mostCurrent.activityBA);
if (_userimport) { 
// switchObjectToInt gives the position of the matching code. For example, -2 is position 1, which
// shows "Datenbank kopiert".
switch (BA.switchObjectToInt(_u._createnewuserfromdatabase(_filename),0,-2,-3)) {
case 0:
Common.ToastMessageShow("Nicht importiert",false);
 break;
case 1:
Common.ToastMessageShow("Datenbank kopiert",true);
 break;
case 2:
Common.ToastMessageShow("Datenbank erstellt",true);
 break;
}
;
 }else {
_u._restoredatabase(_filename);
 };
// reload everything that depends on the restored database
mostCurrent._global._mysql._reopendatabase();
// Sets main._do_refresh and mnumain._do_close to true before this screen finishes.
main._do_refresh = true;
mnumain._do_close = true;
mostCurrent._global._mysql._initialize(processBA);
mostCurrent._global._mysql._updateschichten();
mostCurrent._global._loadschichtpropertys(mostCurrent.activityBA);
// Rebuilds the shift overview for the month and year currently held in global._date.
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
mostCurrent._global._setfeiertageeigene(mostCurrent.activityBA,mostCurrent._global._mysql._getlistefeiertage());
mostCurrent._global._color = mostCurrent._global._mysql._getcolors();
mostCurrent._global._themes(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the dot animation, shows the wait text with "..." and lets it draw through DoEvents
 * before the search starts. Import mode searches "mnt" for "database*.db", normal mode for
 * _backupname.
 */
public static String  _startsearchbackup() throws Exception{
_timsuche.setEnabled(true);
mostCurrent._butsuche.setText((Object)(mostCurrent._text_wait_message+"..."));
Common.DoEvents();
if (_userimport) { 
mostCurrent._mysearch._search("mnt","database*.db",false,true);
 }else {
mostCurrent._mysearch._search("mnt",mostCurrent._global._backupname,false,true);
 };
return "";
}
/**
 * Cycles the button text "..." → "." → ".." → "...", one step per tick. Any other text, such as
 * the search text restored by _search_results, matches no case and stays unchanged.
 */
public static String  _timsuche_tick() throws Exception{
// cycle the dots of the wait message while searching
switch (BA.switchObjectToInt(mostCurrent._butsuche.getText(),mostCurrent._text_wait_message+"...",mostCurrent._text_wait_message+".",mostCurrent._text_wait_message+"..")) {
case 0:
mostCurrent._butsuche.setText((Object)(mostCurrent._text_wait_message+"."));
 break;
case 1:
mostCurrent._butsuche.setText((Object)(mostCurrent._text_wait_message+".."));
 break;
case 2:
mostCurrent._butsuche.setText((Object)(mostCurrent._text_wait_message+"..."));
 break;
}
;
return "";
}
}
