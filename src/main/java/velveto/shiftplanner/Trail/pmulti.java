/*
 * Lets the user set the amount and day of one booking in the shown month and returns both to
 * pubersicht. Android callbacks are forwarded to a process-wide BA, which raises named subs such
 * as activity_create, activity_resume and activity_keypress; the static underscore methods below
 * are those subs, and they reach this instance's views through the static mostCurrent. Startup
 * runs in a fixed order: onCreate installs an empty layout, WaitForLayout polls until it has a
 * width, afterFirstLayout runs _globals to create the view wrappers, activity_create calls _paint
 * to place them, and then activity_resume runs. _callme fills the fields. A tap on the amount goes
 * through the number dialog and comes back on resume, and OK sends a pipe-joined string.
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
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Amount and day of one booking in the shown month, opened through CallSubDelayed2(pmulti,
 * "CallMe", parameter): "$|id|amount|day" edits a booking of the month, "name|amount|day" adds a
 * booking to it. Saving hands the values back to pubersicht (RecallAdd2 or RecallAdd).
 */
public class pmulti extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause. Every
	 * static sub goes through it, so a sub that runs while it is null throws a
	 * NullPointerException.
	 */
	public static pmulti mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it to false,
	 * so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process. onCreate uses it to build processBA
	 * only once, and activity_create receives it as firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this activity. It holds the sub table loaded by loadHtSubs and
	 * raises events by name.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, built in afterFirstLayout and null until then. onResume tests it to tell
	 * whether the UI already exists.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing. The next onCreate finishes it, so only one
     * pmulti stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the activity_keypress lookup has not run yet. After the first key event the
     * answer is cached for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _actname = "";
/**
 * Last parameter passed to CallMe, "$|id|amount|day" for a month booking.
 */
public static String _parameter = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The month booking's id while one is edited, "" for a new one.
 */
public static String _id = "";
/**
 * UI strings, assigned in _globals and read by _paint when the views are placed.
 */
public static String _text_titel = "";
public static String _text_betrag = "";
public static String _text_tag = "";
public static String _text_save = "";
public static String _text_cancel = "";
/**
 * These wrappers are created in _globals and added to the screen in _paint. Their event names
 * route taps: "txtBetrag" to _txtbetrag_click, "butOK" to _butok_click and "butCancel" to
 * _butcancel_click.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbetrag = null;
/**
 * The amount is a label, not an editable field, so it changes only through _callme or the number
 * dialog.
 */
public anywheresoftware.b4a.objects.LabelWrapper _txtbetrag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleuro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spitag = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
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
public poptions _poptions = null;
public okumulative _okumulative = null;
public modnotizen _modnotizen = null;
public uihelper _uihelper = null;
public emusic _emusic = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first creation in the process builds processBA and loads the subs. A later creation
        // instead finishes the paused previous instance, if it is still alive and is not this one.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.pmulti");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (pmulti).");
                activity.finish();
            }
        }
        // Window feature 1 removes the title bar. Android only accepts it before setContentView.
        getWindow().requestFeature(1);
        // Set before the layout is installed so that WaitForLayout, which reads mostCurrent, polls
        // this instance.
        mostCurrent = this;
        // Drops the old instance's activity BA, so nothing reaches stale views until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The UI is built only after the root layout has a real size, because positions are
        // percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this one builds
        // nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.pmulti");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.pmulti", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. Process globals come first, then _globals creates the view
            // wrappers, then activity_create calls _paint, which adds them to the screen. If
            // _paint ran before _globals, it would add null wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (pmulti) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first create, so later instances get firsttime false and reuse
            // processBA.
            isFirst = false;
            // Checked again because activity_create ran sub code, and another instance may be
            // current by now.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pmulti) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called through reflection because invalidateOptionsMenu exists only from
                        // API 11. It makes Android rebuild the menu from menuItems.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                // Each queued B4AMenuItem becomes an Android item titled with its title.
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on
                            // the action bar if there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
                // the lowercase form used for sub lookup.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        // Returns false when no items were queued, and Android then shows no menu.
        return created;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a matching sub is registered, so without one a focus change has no
        // effect here.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return pmulti.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return handled;
            }
            // A true result means the sub consumed the key or the back key finished the activity.
            // Otherwise the default handling below runs.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        handled = super.onKeyDown(kc, event);
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result, from a sub that returned nothing, also counts as consumed.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the UI was never built, for example if the activity paused before
        // its first layout. In that case no pause event is raised.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (pmulti) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // isFinishing is passed as the UserClosed argument: true when the activity is closing,
            // false when it is only going to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Cleared so that any ResumeMessage still queued for this instance is dropped.
            mostCurrent = null;
            // Only an instance paused without finishing is remembered, for the next onCreate to
            // finish.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference, so the next onCreate has nothing to finish.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself. Later resumes post a ResumeMessage, so the event runs after
        // Android's resume has returned.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded to processBA without calling super.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // The main class is found by package name through reflection. Any failure, including a
            // missing class or method, is rethrown as a RuntimeException and aborts the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Paints on every create, not only the first, because each instance has its own views.
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Takes over the amount entered in the number dialog.
 */
public static String  _activity_resume() throws Exception{
// Runs on every resume, including the first. _result is non-empty only after the number dialog has
// answered, for example "12.50", which then replaces the shown amount.
if ((mostCurrent._xnumberdialog._result).equals("") == false) { 
mostCurrent._txtbetrag.setText((Object)(mostCurrent._xnumberdialog._result));
 };
// Cleared so that a later resume does not apply the same answer again.
mostCurrent._xnumberdialog._result = "";
return "";
}
/**
 * Adds a label in the screen's font.
 */
public static String  _addlabel(anywheresoftware.b4a.objects.LabelWrapper _lb,String _text,int _l,int _t,int _w,int _h) throws Exception{
// Sizes are pixels, as produced by PerXToCurrent and PerYToCurrent at the call sites. Text, size
// and color follow the app-wide layout and color settings.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),_l,_t,_w,_h);
_lb.setText((Object)(_text));
_lb.setTextSize(mostCurrent._global._layout.FontSizeNormal);
_lb.setTextColor(mostCurrent._global._color.Menu_Schrift);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
String _tag = "";
// The spinner index starts at 0 and _paint fills the spinner with 1 to n in order, so the day is
// index + 1. For example, index 14 gives "15".
_tag = BA.NumberToString(mostCurrent._spitag.getSelectedIndex()+1);
// An empty _id means a new booking, sent with its name: "Rent|20|5" goes to RecallAdd. Otherwise
// the id replaces the name: id "3", amount "20" and index 4 send "3|20|5" to RecallAdd2.
if ((_id).equals("")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pubersicht.getObject()),"RecallAdd",(Object)(mostCurrent._lblname.getText()+"|"+mostCurrent._txtbetrag.getText()+"|"+_tag));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pubersicht.getObject()),"RecallAdd2",(Object)(_id+"|"+mostCurrent._txtbetrag.getText()+"|"+_tag));
 };
// The activity finishes right after queuing the call, because the values travel only in the
// parameter string.
mostCurrent._activity.Finish();
return "";
}
/**
 * A month booking ("$" first) is named by its index in the month's lists. Day 0 (none set) shows
 * as the 1st, as in the month overview.
 */
public static String  _callme(String _param) throws Exception{
String[] _parts = null;
int _tag = 0;
_parameter = _param;
// The pipe is escaped because Regex.Split takes a regular expression, and a bare "|" would mean
// alternation.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_param);
// For "$|3|20|5" the name is taken from index 3 of the month's Buchungsnamen, and parts is rebuilt
// as [$, 20, 5]. After that, both forms hold the amount at index 1 and the day at index 2.
if ((_parts[(int) (0)]).equals("$")) { 
_id = _parts[(int) (1)];
// The id must be a numeric string, because it is converted to the list index.
mostCurrent._lblname.setText(mostCurrent._global._buchung(mostCurrent.activityBA)._getmonatsdaten().Buchungsnamen.Get((int) (BA.ObjectToNumber(_id))));
_parts = new String[]{_parts[(int) (0)],_parts[(int) (2)],_parts[(int) (3)]};
 }else {
_id = "";
mostCurrent._lblname.setText((Object)(_parts[(int) (0)]));
 };
mostCurrent._txtbetrag.setText((Object)(_parts[(int) (1)]));
// Parsed as a number. Any value below 1, not only 0, is raised to 1.
_tag = (int) (BA.ObjectToNumber(_parts[(int) (2)]));
if (_tag<1) { 
_tag = (int) (1);};
// The day is selected by its text, not by index: day 5 finds "5" at index 4. This needs the
// spinner to be filled already, so _callme must run after _paint.
mostCurrent._spitag.setSelectedIndex(mostCurrent._spitag.IndexOf(BA.NumberToString(_tag)));
return "";
}
public static String  _globals() throws Exception{
_actname = "pMulti";
// Each wrapper is created and initialized here. An empty event name means the view raises no
// events.
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblbetrag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbetrag.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtbetrag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtbetrag.Initialize(mostCurrent.activityBA,"txtBetrag");
mostCurrent._lbleuro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbleuro.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltag.Initialize(mostCurrent.activityBA,"");
mostCurrent._spitag = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spitag.Initialize(mostCurrent.activityBA,"");
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
_text_titel = "Monatsbuchung";
_text_betrag = "Betrag";
_text_tag = "Tag";
_text_save = "Speichern";
_text_cancel = "Abbrechen";
return "";
}
/**
 * Top bar with the title, the booking's name, the amount (a tap opens the number dialog), the day
 * of the shown month, and the bottom bar with save and cancel.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bar = null;
int _i = 0;
// The global layout is initialized on demand, because the sizes, colors and textures below are
// read from it.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(mostCurrent.activityBA,"");
// The top bar spans the full width and the top 8% of the height. The name, amount and day rows
// below sit at about 11%, 21% and 31% of the height.
mostCurrent._activity.AddView((android.view.View)(_bar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_bar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
_addlabel(mostCurrent._lbltitel,_text_titel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitel.setTextSize(mostCurrent._global._layout.FontSizeBig);
_addlabel(mostCurrent._lblname,"",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_addlabel(mostCurrent._lblbetrag,_text_betrag,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_addlabel(mostCurrent._txtbetrag,"",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// white background, black text, as the amount field of pbuchungverwalten
mostCurrent._txtbetrag.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtbetrag.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_addlabel(mostCurrent._lbleuro,"€",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_addlabel(mostCurrent._lbltag,_text_tag,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spitag.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
{
// The spinner gets one entry per day of the global month and year. For a 30-day month it holds "1"
// to "30".
final int step1 = 1;
final int limit1 = mostCurrent._dateutils._tageimmonat(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
_i = (int) (1) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
mostCurrent._spitag.Add(BA.NumberToString(_i));
 }
};
// The same variable is reused for the bottom bar, which covers the last 10% of the height. The
// first panel stays on the screen.
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_bar.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_bar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
// The buttons are added to the bar, so their positions are measured from the bar's top-left
// corner, not from the screen's.
_bar.AddView((android.view.View)(mostCurrent._butok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_bar.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._butok.setText((Object)(_text_save));
mostCurrent._butcancel.setText((Object)(_text_cancel));
mostCurrent._butok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
mostCurrent._butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
return "";
}
/**
 * The current amount goes to the number dialog with a leading euro sign; the answer comes back
 * through xnumberdialog._result in _activity_resume.
 */
public static String  _txtbetrag_click() throws Exception{
// For an amount of "20" the dialog receives "€20".
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xnumberdialog.getObject()),"CallMe",(Object)("€"+mostCurrent._txtbetrag.getText()));
return "";
}
public static String  _process_globals() throws Exception{
// These are static and shared by all instances of pmulti. They are reset to empty here.
_parameter = "";
_id = "";
return "";
}

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference, so a queued message does not keep a closed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The event is raised only if the posting instance is still current. A message that
            // arrives after a pause or a replacement does nothing.
            if (pmulti.mostCurrent != null && pmulti.mostCurrent == activity.get()) {
                pmulti.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pmulti) Resume **");
                pmulti.processBA.raiseEvent(pmulti.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) pmulti.processBA.raiseEvent2(pmulti.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Only an explicit false from the sub counts as not consumed. In that case the back
            // key finishes the activity, and any other key returns false. A null or true result
            // counts as consumed.
            if (result != null && !result) {
                if (keyCode == 4) {
                    pmulti.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender. Returning true tells Android the
            // click is fully handled.
            pmulti.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once the layout has been handled or when no instance is current.
            if (!pmulti.afterFirstLayout && pmulti.mostCurrent != null) {
                // A width of 0 means the layout has not been measured yet, so the check runs again
                // after 5 ms.
                if (pmulti.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is copied into the layout params before afterFirstLayout
                    // builds the UI.
                    pmulti.mostCurrent.layout.getLayoutParams().height = pmulti.mostCurrent.layout.getHeight();
                    pmulti.mostCurrent.layout.getLayoutParams().width = pmulti.mostCurrent.layout.getWidth();
                    pmulti.afterFirstLayout = true;
                    pmulti.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
