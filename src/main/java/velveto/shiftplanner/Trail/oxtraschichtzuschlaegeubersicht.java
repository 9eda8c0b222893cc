/*
 * Shows the user's extra shift surcharges as a scrolling list and lets them enable, add, edit or
 * delete entries. Each row has a checkbox for activation, the entry's name, its value in percent
 * and a time string. Tapping a row lays a panel with edit and delete buttons over it. onCreate
 * builds the layout and polls until it has a size; afterFirstLayout then creates the activity BA
 * and raises globals, activity_create and activity_resume by name in that order. activity_create
 * draws the static frame and header, and activity_resume rebuilds the rows from the database
 * through _showitems and _paintpaneledit. The static event handlers share state through
 * mostCurrent and static fields, and _actid links a selected row to the parallel lists _lstpanels
 * and _lstnamen.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The Android activity hosting the screen; every lifecycle callback forwards to named event subs
 * through processBA.
 */
public class oxtraschichtzuschlaegeubersicht extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground: set in onCreate and onResume, cleared in onPause. All
	 * static handlers reach instance fields through it, so they depend on it being non-null while
	 * they run.
	 */
	public static oxtraschichtzuschlaegeubersicht mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once the layout has a width,
	 * so afterFirstLayout runs at most once per creation even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed to activity_create as the first-time flag.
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
     * Weak link to an instance that paused without finishing; the next non-first onCreate finishes
     * it, so at most one old instance lingers. Being weak, it does not keep the old activity alive
     * by itself.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First creation in the process: the process-wide BA is built on the application context
		// so it outlives single instances, this class's event subs are registered, and the display
		// density is given to BALayout for scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// A previous instance that is still alive and is not this one is finished, so only the
			// new instance handles events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxtraschichtzuschlaegeubersicht).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView, otherwise Android throws when the title
        // feature is changed after content was added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // The process BA's link to an activity BA stays empty until afterFirstLayout creates the
        // new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View sizes are only known after the first layout pass, so the rest of creation is
		// deferred to WaitForLayout, polled every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Polls until the root layout has been measured, then runs afterFirstLayout on the current
	 * instance exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have been paused (mostCurrent cleared) before the layout was
			// measured; polling then stops and nothing is created.
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so the check is re-posted for
			// another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the percent-based child positions
			// computed later refer to a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Finishes creation in a fixed order: activity BA, activity wrapper, optional shell events,
	 * process globals, instance globals (_globals), activity_create and then activity_resume.
	 * Skipped if another instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on first creation and CREATE receives the context
        // objects, after which the activity wrapper is re-initialised against activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the instance globals and activity_create read them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (oxtraschichtzuschlaegeubersicht) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so just the first creation in the process sees true.
		isFirst = false;
		// If activity_create made another instance current, this one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxtraschichtzuschlaegeubersicht) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11+ invalidateOptionsMenu is called through reflection so onCreateOptionsMenu
        // rebuilds the menu from menuItems; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The menu list is created lazily; onCreateOptionsMenu returns false while it is still null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

/**
 * Process-wide flag; when true, activity_resume redraws the header with _paintnew before the rows.
 * _process_globals sets it to false.
 */
public static boolean _do_refresh = false;
/**
 * Screen key passed to clsinterface instances and set in _globals; the translation lookups use
 * their own literal key.
 */
public static String _actname = "";
public static String _text_titel = "";
public static String _text_schichtliste = "";
public static String _text_nachfrage_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_zuschlag = "";
public static String _text_ja = "";
public static String _text_nein = "";
/**
 * Vertical gap below the list header: 1% of screen height scaled by the tablet ratio (see
 * _initvar).
 */
public static int _cdelta = 0;
public static int _schriftgröße_item = 0;
public static int _schriftgröße_path = 0;
public static int _schriftgröße_time = 0;
/**
 * Two colours for the row background gradient, taken from global._colsbuttons in _initvar.
 */
public static int[] _colsbuttonbig = null;
public static int _color_font_big = 0;
/**
 * Running y coordinate inside the scroll panel: each added row advances it, and its final value
 * becomes the scroll panel's height.
 */
public static int _mytop = 0;
public Common __c = null;
/**
 * Surcharge names in display order; the edit and delete buttons carry a row index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _lstnamen = null;
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Index of the selected row in _lstpanels and _lstnamen; -1 means no selection and no option
 * panel.
 */
public static int _actid = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butdelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
/**
 * Overlay on the selected row that holds the edit and delete buttons; its event name panSelected
 * routes taps on it to _panselected_click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _optpanel = null;
/**
 * Row panels in display order; each panel's tag equals its position in this list.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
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

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection; any
 * failure is rethrown unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Makes sure the global layout data exists, then reads sizes and colours, loads texts, builds the
 * frame and draws the list header. _loadstrings must run before _initializeme, which puts
 * _text_titel into the top panel. No rows are drawn here; afterFirstLayout raises activity_resume
 * right after this, and that calls _showitems.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if ((mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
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
 * Runs on every return to the screen, for example after the edit activity closes, so the rows are
 * reloaded from the database each time.
 */
public static String _activity_resume() throws Exception{
if ((mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
if (_do_refresh) { 
_paintnew();
 };
_showitems();
return "";
}
/**
 * Places any view on the scroll view's inner panel at absolute pixel coordinates; the header and
 * every row go through here.
 */
public static String  _add(Object _iview,int _xexp,int _yexp,int _widthexp,int _heightexp) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_iview),_xexp,_yexp,_widthexp,_heightexp);
return "";
}
/**
 * Rebuilds the edit/delete overlay for row _actid. The previous overlay is removed first, so at
 * most one exists; with no rows or no selection the method returns after that removal, which is
 * how _panselected_click hides it. The buttons sit on a grey gradient inside a white gradient
 * panel on the right of the row, over a translucent dark layer covering the whole row.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _grdrightpanel = null;
int _mspace = 0;
int _grdcorner = 0;
int _midfrom = 0;
int _midto = 0;
int _blackfrom = 0;
int _blacktop = 0;
int _ifrom = 0;
int _ito = 0;
int[] _greycolors = null;
int[] _midcolors = null;
int[] _whitecolors = null;
int[] _blackcolors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grdgreypanel = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grdbottompanel = null;
anywheresoftware.b4a.objects.PanelWrapper _rightpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _greypanel = null;
anywheresoftware.b4a.objects.PanelWrapper _selectedpanel = null;
int _mbuttonheight = 0;
int _mbuttonwidth = 0;
int _midcolumn = 0;
mostCurrent._optpanel.RemoveView();
// nothing selected: the option panel stays hidden
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
return "";};
_rightpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rightpanel.Initialize(mostCurrent.activityBA,"");
_greypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_greypanel.Initialize(mostCurrent.activityBA,"");
_selectedpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedpanel.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// One hundredth of the row width as the unit for the right panel; a row 1000 px wide gives 10 px.
_mspace = (int) (_selectedpanel.getWidth()/(double)100);
// Corner radius and alpha values for the gradients: the grey and white gradients fade from alpha
// 255 to 200, and the dark layer uses alpha 50 at both ends.
_grdcorner = (int) (45);
_midfrom = (int) (195);
_midto = _midfrom;
_blackfrom = (int) (50);
_blacktop = _blackfrom;
_ifrom = (int) (255);
_ito = (int) (200);
_greycolors = new int[(int) (2)];
;
_greycolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ifrom,(int) (203),(int) (223),(int) (223));
_greycolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ito,(int) (240),(int) (255),(int) (255));
_grdgreypanel = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grdgreypanel.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_greycolors);
_grdgreypanel.setCornerRadius((float) (_grdcorner));
_midcolors = new int[(int) (2)];
;
_midcolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_midfrom,(int) (10),(int) (15),(int) (10));
_midcolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_midto,(int) (10),(int) (15),(int) (10));
_whitecolors = new int[(int) (2)];
;
_whitecolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_whitecolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ito,(int) (240),(int) (255),(int) (255));
_grdrightpanel = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grdrightpanel.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_whitecolors);
_grdrightpanel.setCornerRadius((float) (_grdcorner));
_blackcolors = new int[(int) (2)];
;
_blackcolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_blackfrom,(int) (10),(int) (15),(int) (10));
_blackcolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_blacktop,(int) (10),(int) (15),(int) (10));
_grdbottompanel = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grdbottompanel.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_blackcolors);
_grdbottompanel.setCornerRadius((float) (0));
// The old wrappers are detached and replaced by new ones with the event names butDelete and
// butEdit, so taps reach _butdelete_click and _butedit_click; the copies created in _globals have
// no event name.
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
// A fresh overlay with event name panSelected, so tapping outside the buttons clears the
// selection.
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
_rightpanel.setBackground((android.graphics.drawable.Drawable)(_grdrightpanel.getObject()));
// Starting position of the right panel: left at row width minus 55 units, width 60 units, reaching
// past the row's right edge. With a 1000 px row that is left 450, width 600; the final left is set
// at the end.
mostCurrent._optpanel.AddView((android.view.View)(_rightpanel.getObject()),_selectedpanel.getWidth()-(_mspace*55),(int) (0),_mspace*60,_selectedpanel.getHeight());
_greypanel.setBackground((android.graphics.drawable.Drawable)(_grdgreypanel.getObject()));
_rightpanel.AddView((android.view.View)(_greypanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),_mspace*60,_selectedpanel.getHeight());
// Buttons are 80% of the row height and 10% of the screen width. With a 100 px row each button is
// 80 px high and its top is 50 - 40 = 10 px.
_mbuttonheight = (int) ((_selectedpanel.getHeight()/(double)100)*80.0);
_mbuttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// buttons are centered vertically in the selected row
_midcolumn = (int) ((_selectedpanel.getHeight()/(double)2)-(_mbuttonheight/(double)2));
_greypanel.AddView((android.view.View)(mostCurrent._butedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_midcolumn,_mbuttonwidth,_mbuttonheight);
// Both buttons carry the row index, which their click handlers use to look up the name in
// _lstnamen.
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
// The delete button sits 2% of screen width right of the edit button and is centred vertically
// like it.
_greypanel.AddView((android.view.View)(mostCurrent._butdelete.getObject()),mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) ((_selectedpanel.getHeight()/(double)2)-(_mbuttonheight/(double)2)),_mbuttonwidth,_mbuttonheight);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bin).getObject()));
mostCurrent._optpanel.setBackground((android.graphics.drawable.Drawable)(_grdbottompanel.getObject()));
// The overlay spans the full selected row, with the translucent dark gradient as its background.
_selectedpanel.AddView((android.view.View)(mostCurrent._optpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_selectedpanel.getWidth(),_selectedpanel.getHeight());
// Moves the right panel so that its visible part covers the 1% offset of the grey panel, both
// buttons and a 2% margin. With 1% of screen width at 10 px, edit at 30 (width 100) and delete at
// 150 (width 100), the delete button ends at 250, so left = overlay width - (250 + 20 + 10) =
// overlay width - 280.
_rightpanel.setLeft(mostCurrent._optpanel.getWidth()-(mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Asks for confirmation in a modal dialog; only a positive answer deletes. The sender's tag is a
 * row index, which is turned into the name for the database delete. _showitems then rebuilds all
 * rows and both lists from the database.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _ret = 0;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_text_nachfrage_löschen,_text_löschen_msg,_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._global._mysql._schichtzuschlaegextradelete(BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_b.getTag())))));
_showitems();
 };
return "";
}
/**
 * Shows the pressed image and lets DoEvents draw it before the edit activity starts. The selected
 * entry's name is handed over through oxtraschichtedit._init_name before StartActivity.
 */
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._oxtraschichtedit._init_name = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_b.getTag()))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxtraschichtedit.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
// Opens help with this screen's key; CallSubDelayed2 calls startHelp in xhelp once that component
// is ready.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oTraSchichtzuschlaegeUbersicht");
return "";
}
/**
 * Starts the same edit activity as _butedit_click, but with an empty name.
 */
public static String  _buthinzu_click() throws Exception{
mostCurrent._oxtraschichtedit._init_name = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxtraschichtedit.getObject()));
return "";
}
/**
 * Same confirmation as _butdelete_click, but the sender's tag itself is used as the surcharge
 * name, and afterwards only the header is redrawn with _paintnew.
 */
public static String  _butkill_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _ret = 0;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_text_nachfrage_löschen,_text_löschen_msg,_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._global._mysql._schichtzuschlaegextradelete(BA.ObjectToString(_b.getTag()));
_paintnew();
 };
return "";
}
public static String  _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Stores the new activation state in the database under the item's tag, which _paintpaneledit sets
 * to the surcharge name. For the short night surcharge the list of cumulative shifts is also
 * updated. Checking adds "Nachtschichtzuschlag" and the short name, each only if missing, so
 * nothing is duplicated. Unchecking removes the short name when the list has more than two
 * entries, and otherwise clears the whole list. Example: [Nachtschichtzuschlag, X, short] becomes
 * [Nachtschichtzuschlag, X], while [Nachtschichtzuschlag, short] becomes [].
 */
public static String  _chkitem_changed(velveto.shiftplanner.Trail.clsinterface _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _newlist = null;
mostCurrent._global._mysql._schichtzuschlaegextraactivate(_item._tag,_item._getchecked());
if ((_item._tag).equals(mostCurrent._global._text_nachtschichtzuschlag_kurznacht)) { 
_newlist = new anywheresoftware.b4a.objects.collections.List();
_newlist.Initialize();
_newlist.AddAll(mostCurrent._global._mysql._getkumulativeschichten());
if (_item._getchecked()) { 
if (_newlist.IndexOf((Object)("Nachtschichtzuschlag"))==-1) { 
_newlist.Add((Object)("Nachtschichtzuschlag"));
 };
if (_newlist.IndexOf((Object)(mostCurrent._global._text_nachtschichtzuschlag_kurznacht))==-1) { 
_newlist.Add((Object)(mostCurrent._global._text_nachtschichtzuschlag_kurznacht));
 };
 }else {
if (_newlist.getSize()>2) { 
if (_newlist.IndexOf((Object)(mostCurrent._global._text_nachtschichtzuschlag_kurznacht))!=-1) { 
_newlist.RemoveAt(_newlist.IndexOf((Object)(mostCurrent._global._text_nachtschichtzuschlag_kurznacht)));
 };
 }else {
_newlist.Clear();
 };
 };
mostCurrent._global._mysql._setkumulativeschichten(_newlist);
 };
return "";
}
/**
 * Measures text width in pixels with the default typeface; needs _can to be initialised, which is
 * only the case while _showitems runs.
 */
public static int  _getmeasurewidth(String _text,int _mtextsize) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_mtextsize));
}
/**
 * Raised as the globals event on each creation and resets all instance state. The list loaded from
 * the database into _lstnamen is replaced by an empty list at the end; _showitems fills it
 * together with the rows. _actid starts at -1, so a recreated screen has no selection.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oXTraSchichtzuschlaegeUbersicht";
mostCurrent._lstnamen = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstnamen = mostCurrent._global._mysql._schichtzuschlaegextranamen();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._text_titel = "";
mostCurrent._text_schichtliste = "";
mostCurrent._text_nachfrage_löschen = "";
mostCurrent._text_löschen_msg = "";
mostCurrent._text_zuschlag = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
_cdelta = (int) (0);
_schriftgröße_item = (int) (0);
_schriftgröße_path = (int) (0);
_schriftgröße_time = (int) (0);
_colsbuttonbig = new int[(int) (2)];
;
_color_font_big = (int) (0);
_mytop = (int) (0);
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
mostCurrent._lstnamen = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Sets the menu background, adds the top panel with the translated title, and fills the space
 * below it with the scroll view.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _topline = null;
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_topline = new velveto.shiftplanner.Trail.clsinterface();
_topline._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_topline._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_topline._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner panel starts at 2% of screen height; _paintnew and _showitems later set
// it to _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The scroll view starts directly below the top panel and takes the remaining height, for example
// 2000 - 150 = 1850 px on a 2000 px screen with a 150 px top panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_topline._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_topline._getheight()));
return "";
}
/**
 * Copies sizes and colours from the global layout. TabletRatio is a string parsed as a double; a
 * non-numeric value throws and aborts creation. Example: with 1% of height at 20 px and a ratio of
 * "1.5", _cdelta = 30.
 */
public static String  _initvar() throws Exception{
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_schriftgröße_item = mostCurrent._global._layout.FontSizeNormal;
_schriftgröße_path = mostCurrent._global._layout.FontSizeSmall;
_schriftgröße_time = mostCurrent._global._layout.FontSizeSmall;
_colsbuttonbig = mostCurrent._global._colsbuttons;
_color_font_big = mostCurrent._global._standardpanelfontcolor;
return "";
}
/**
 * Looks up each text under this screen's translation key; yes and no come from the shared
 * "Setting" section and label the delete confirmation.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_TITEL");
mostCurrent._text_schichtliste = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_SCHICHTLISTE");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_NACHFRAGE_LÖSCHEN");
mostCurrent._text_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_LÖSCHEN_MSG");
mostCurrent._text_zuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_ZUSCHLAG");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Clears the scroll panel and draws only the list header at the top. _mytop is moved below it by
 * the header's height plus _cdelta, and the panel height is set to that value. Example: top 0,
 * header 60 px, _cdelta 30 gives _mytop = 90.
 */
public static String  _paintnew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _title = null;
int _titleheight = 0;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_title = new velveto.shiftplanner.Trail.clsinterface();
_title._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_add(_title._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_title._setvalue(mostCurrent._text_schichtliste);
_titleheight = _title._getheight();
_mytop = (int) (_title._gettop()+_titleheight+_cdelta);
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Appends one row at _mytop: a gradient panel with a checkbox on the left, the name, below it
 * "<Zuschlag text> <value>%", and the time right-aligned on the name's line. Label heights follow
 * the measured text. The row height is the value label's bottom plus 1% of screen height, and
 * _mytop moves down by the row height plus another 1%. Example: _mytop 60, row 120 px, 1% = 20 px
 * gives a next _mytop of 200. Requires _can, so it must be called from _showitems.
 */
public static String  _paintpaneledit(String _qname,String _qtime,String _qvalue,boolean _qchecked) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblv = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
anywheresoftware.b4a.objects.PanelWrapper _pansub = null;
velveto.shiftplanner.Trail.clsinterface _chkitem = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grdsub = null;
int _mheight = 0;
int _mtextsize = 0;
int _path_width = 0;
int _time_width = 0;
int _itemleft = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lblv = new anywheresoftware.b4a.objects.LabelWrapper();
_lblv.Initialize(mostCurrent.activityBA,"");
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt.Initialize(mostCurrent.activityBA,"");
_pansub = new anywheresoftware.b4a.objects.PanelWrapper();
_pansub.Initialize(mostCurrent.activityBA,"panSub");
_chkitem = new velveto.shiftplanner.Trail.clsinterface();
_chkitem._initialize(mostCurrent.activityBA,_actname,"chkItem");
anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_grdsub = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Row background: a top-to-bottom gradient over the two _colsbuttonbig colours.
_grdsub.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_grdsub.setCornerRadius((float) (2));
// initial row height, scaled for tablets
_mheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_mtextsize = _schriftgröße_item;
// Label widths are the measured text width plus 1% of screen width of slack.
_path_width = _getmeasurewidth(_qname,_mtextsize)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_time_width = _getmeasurewidth(_qtime,_schriftgröße_time)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_add(_pansub.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_mheight);
_pansub.setBackground((android.graphics.drawable.Drawable)(_grdsub.getObject()));
// The checkbox is first placed at y = _mytop inside the row and then centred vertically once the
// row height is known.
_pansub.AddView((android.view.View)(_chkitem._createcheckbox().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_chkitem._tag = _qname;
_chkitem._setchecked(_qchecked);
// Text starts 2% of screen width right of the checkbox's right edge.
_itemleft = (int) ((_chkitem._getwidth()+_chkitem._getleft())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_pansub.AddView((android.view.View)(_lbl.getObject()),_itemleft,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_path_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setText(_qname);
_lbl.setTextSize((float) (_schriftgröße_item));
_lbl.setTextColor(_color_font_big);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// The value label starts below the name and is as wide as the row minus the left indent on both
// sides.
_pansub.AddView((android.view.View)(_lblv.getObject()),_itemleft,_lbl.getTop()+_lbl.getHeight(),_pansub.getWidth()-(_itemleft*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblv.setText(mostCurrent._text_zuschlag+" "+_qvalue+"%");
_lblv.setTextSize((float) (_schriftgröße_path));
_lblv.setTextColor(_color_font_big);
_lblv.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblv.getObject()),_lblv.getText()));
// Right-aligned time: left = row width - text width - 2% of screen width, on the same line as the
// name.
_pansub.AddView((android.view.View)(_lblt.getObject()),_pansub.getWidth()-_time_width-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_lbl.getTop(),_time_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblt.setText(_qtime);
_lblt.setTextSize((float) (_schriftgröße_time));
_lblt.setTextColor(_color_font_big);
_lblt.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblt.getObject()),_lblt.getText()));
_pansub.setHeight((int) (_lblv.getHeight()+_lblv.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (_mytop+_pansub.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Centres the checkbox: with a 120 px row and an 80 px checkbox, the top becomes 20.
_chkitem._settop((int) (_pansub.getHeight()/(double)2-_chkitem._getheight()/(double)2));
// the tag is the row index used by panSub_Click and the option buttons
_pansub.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_pansub.getObject()));
return "";
}
/**
 * Tapping the overlay clears the selection; _buildoptionpanel then only removes the overlay.
 */
public static String  _panselected_click() throws Exception{
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * Tapping a row selects it by the index stored in its tag and moves the overlay to it, replacing
 * any earlier overlay.
 */
public static String  _pansub_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_actid = (int)(BA.ObjectToNumber(_p.getTag()));
_buildoptionpanel();
return "";
}
/**
 * Raised at process start; only resets the refresh flag.
 */
public static String  _process_globals() throws Exception{
_do_refresh = false;
return "";
}
/**
 * Rebuilds all rows from the extra surcharges in the database. A small temporary panel on the
 * activity backs the canvas that _getmeasurewidth uses, and it is removed again at the end. Both
 * index lists are emptied first and filled in the same loop, so a row's tag, its panel's position
 * and its name's position always agree. With no entries the scroll panel stays empty with a height
 * of 3% of screen height.
 */
public static String  _showitems() throws Exception{
BA.IterableList _xl = null;
velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _zuschlagxtra = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int index;
int size;
_xl = new anywheresoftware.b4a.objects.collections.List();
// The extra-surcharge list is taken from the object returned by _getschichtzuschlaege.
_xl = mostCurrent._global._mysql._getschichtzuschlaege().XTraZuschlag;
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// temporary panel that backs the canvas used for measuring text widths
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_p.getObject()));
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
// Initialize empties the lists, so row indexes start again at 0, matching the tags that
// _paintpaneledit assigns.
mostCurrent._lstpanels.Initialize();
mostCurrent._lstnamen.Initialize();
index = 0;
size = _xl.getSize();
while (index < size) {
_zuschlagxtra = (velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra)(_xl.Get(index));
mostCurrent._lstnamen.Add((Object)(_zuschlagxtra.Name));
_paintpaneledit(_zuschlagxtra.Name,_zuschlagxtra.Uhrzeitstring,_zuschlagxtra.Value,_zuschlagxtra.Enabled);
index++;
}
;
// The canvas is dropped once the rows are drawn, so _getmeasurewidth can only be used while
// _showitems runs.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_p.RemoveView();
// The inner panel height becomes the bottom of the last row plus its trailing gap, which sets the
// scroll range.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}

/**
 * Posted by onResume; raises activity_resume only if the instance it was created for is still
 * current, so a resume of an instance that was paused or replaced before the post ran is dropped.
 */
private static class ResumeMessage implements Runnable {
 private final WeakReference<Activity> activity;
 public ResumeMessage(Activity activity) {
  this.activity = new WeakReference<Activity>(activity);
 }
@Override
public void run() {
 if (mostCurrent == null || mostCurrent != activity.get())
  return;
 processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxtraschichtzuschlaegeubersicht) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
}
}
/**
 * Adds one menu entry per registered item with its title and optional icon. On API 11+, items
 * flagged addToBar get setShowAsAction(1), the public SHOW_AS_ACTION_IF_ROOM value, through
 * reflection. Each entry gets a listener carrying the item's event name, lowercased with BA.cul.
 */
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
/**
 * Raises "<eventName>_click" on the process BA with the item's title as sender, and always reports
 * the click as handled.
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
     * Returns this activity's class; other modules pass it to StartActivity, as this one does with
     * oxtraschichtedit.getObject().
     */
    public static Class<?> getObject() {
		return oxtraschichtzuschlaegeubersicht.class;
	}

    /**
     * Cached results of the sub lookups; null means not yet checked, so each lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With an activity_keypress sub, the back key on API 18+ is reported as consumed at once
		// and handled on the next handler cycle; other keys are handled synchronously, and
		// unhandled ones go to the default behaviour.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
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
         * Raises activity_keypress and returns whether the key was consumed. A null or true result
         * counts as consumed; false for the back key finishes the activity; false for other keys
         * returns false.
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
    /**
     * Raises activity_keyup when that sub exists; a null or true result consumes the key,
     * otherwise the default handling runs.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);	
			if (res == null || res == true) {
                return true;
            }
		}
        return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls return it instead of the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Skipped when afterFirstLayout never ran, since _activity is still null then. Otherwise open
     * message boxes are dismissed, activity_pause is raised with isFinishing as the user-closed
     * flag, processBA is marked paused and mostCurrent is cleared. An instance that is not
     * finishing is stored in previousOne so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxtraschichtzuschlaegeubersicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * The instance is gone, so the link used to finish it later is dropped.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this instance current again. During first creation activityBA is still null and
     * afterFirstLayout raises resume itself; otherwise resume is posted through ResumeMessage.
     */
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
     * Results of activities started from this screen go to the process BA for dispatch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Raises the globals event, which runs _globals and resets this screen's instance fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    /**
     * Forwards focus changes as activity_windowfocuschanged, only when such a sub exists.
     */
    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false,  hasFocus);
	}
}
