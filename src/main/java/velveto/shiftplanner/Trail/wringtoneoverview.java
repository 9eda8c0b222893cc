/*
 * Shows the saved alarm tones as a scrollable list and lets the user pick, preview, edit, add or
 * delete one. `_showrings` reloads the list from `_global._mysql._loadringtonetypes` and builds
 * one panel per record through `_paintpaneledit`. Each panel's tag is its list index. Tapping a
 * panel sets `_actid`, and `_buildoptionpanel` then slides a strip of OK, edit, delete and play
 * buttons over that entry; each button carries the same index. OK hands the record to
 * `wweckervorlage` and closes the activity; edit and delete act on the stored list. Preview
 * playback uses one shared MediaPlayer plus a one-second timer that stops it at the record's end
 * mark. The Android lifecycle methods create `processBA` once, wait for the first layout, then
 * raise `globals`, `activity_create` and `activity_resume`, which rebuilds the list on every
 * resume.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

/**
 * Static fields are shared by every instance of this activity, so a recreated instance keeps the
 * player, timer, selection and layout counters of the previous one.
 */
public class wringtoneoverview extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`; the static event subs reach the
	 * views through it, so they rely on an active instance.
	 */
	public static wringtoneoverview mostCurrent;
	/**
	 * Reset to false in `onCreate` and set by `WaitForLayout` once the layout has a real width; it
	 * stops a queued poll from running the first-layout setup twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Decides whether `onCreate` builds `processBA` and is passed as `_firsttime`; it becomes
	 * false right after the first `activity_create` event is raised.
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
     * Weak reference to an instance that paused without finishing; a later `onCreate` finishes
     * that instance, and `onDestroy` clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One-second timer raising `timPlay`; `_play` enables it only for file playback, and
     * `_stopplay` disables it.
     */
    public static Timer _timplay = null;

	/**
	 * Shared preview player, created in `_process_globals` and bound to the `MPEvent` prefix in
	 * `_initializeme`, so its completion event reaches `_mpevent_complete`.
	 */
	public static MediaPlayerWrapper _mp = null;
/**
 * Used as the activity title and as the key passed to the top bar; the text fields below start
 * with defaults in `_globals` and are replaced by translations in `_loadstrings`.
 */
public static String _actname = "";
public static String _text_titel = "";
public static String _text_weckton = "";
public static String _text_nachfrage_löschen = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_löschen = "";
public static String _text_existiert_nicht = "";
public static int _color_font_times = 0;
public static int _color_font_big = 0;
/**
 * Text sizes for title, path and time labels, copied from the global layout settings in `_initvar`
 * before any entry is drawn.
 */
public static int _schriftgröße_item = 0;
public static int _schriftgröße_path = 0;
public static int _schriftgröße_time = 0;
/**
 * Two gradient colours for the entry background, taken from `_global._colsbuttons` in `_initvar`.
 */
public static int[] _colsbuttonbig = null;
public static int[] _colshadow = null;
public static int _height_color_field = 0;
public static int _schriftgröße = 0;
/**
 * Running y position of the next entry inside the scroll panel: `_showrings` resets it,
 * `_paintpaneledit` advances it, and its final value becomes the scroll panel height.
 */
public static int _mytop = 0;
/**
 * Index of the selected entry in both the stored list and `_lstpanels`; -1 means nothing is
 * selected and no option strip is shown.
 */
public static int _actid = 0;
public static int _nowsek = 0;
/**
 * End mark for the running preview in milliseconds, despite the name; for example, an end of 30
 * seconds gives 30000. `_stopplay` sets it to -1.
 */
public static int _maxsek = 0;
/**
 * True while a content URI plays; then the timer stays off and `_mpevent_complete` resets the play
 * icon when the track ends.
 */
public static boolean _onlyonce = false;
/**
 * References to the app's other modules; in this activity only `_global`, `_wringtoneedit` and
 * `_wweckervorlage` are read, and always through `mostCurrent`.
 */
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

public Common __c = null;
/**
 * Scroll view holding one panel per tone; its inner panel height is set from `_mytop` after each
 * rebuild.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Top bar object; `_paint` places its view and reads its height to position everything below it.
 */
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
/**
 * Canvas used only to measure text widths. `_showrings` creates it on a temporary panel and sets
 * it to Null afterwards, so `_getmeasurewidth` works only during a rebuild.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Overlay placed over the selected entry; `_buildoptionpanel` replaces it on every selection.
 */
public anywheresoftware.b4a.objects.PanelWrapper _optpanel = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butplay = null;
/**
 * Entry panels in the same order as the stored list, so position n here is record n there and
 * panel tag n.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;

/**
 * Delegates to the `main` module's static `initializeProcessGlobals`, found by reflection from the
 * package name; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * `_firsttime` is not read. The order matters: sizes and translated texts must exist before
 * `_paint` draws the top bar with `_text_titel`. The entries themselves are drawn by
 * `_activity_resume`, which follows.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
/**
 * Does nothing, so a running preview is not stopped when the activity pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Clears any selection and rebuilds the whole list on every resume, so changes made in the edit
 * activity show when the user returns.
 */
public static String  _activity_resume() throws Exception{
_actid = (int) (-1);
_showrings();
return "";
}
/**
 * Adds a view to the scroll panel; as the call in `_paintpaneledit` shows, `_t` is the left edge
 * and `_l` the top.
 */
public static String  _add(Object _m,int _t,int _l,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_m),_t,_l,_w,_h);
return "";
}
/**
 * Rebuilds the option strip for `_actid`. It first removes any existing strip and stops playback,
 * so calling it with `_actid` at -1 or with an empty list just closes the strip.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _actpan = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _panright = null;
int _widthr = 0;
int[] _collight = null;
int[] _colwhite = null;
int[] _colright = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdwhite = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdright = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbelow = null;
int _widthbuttons = 0;
int _left = 0;
int _distance = 0;
int _dist = 0;
mostCurrent._optpanel.RemoveView();
_stopplay();
if (mostCurrent._lstpanels.getSize()==0) { 
return "";}
if (_actid==-1) { 
return "";}
_actpan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_panright = new anywheresoftware.b4a.objects.PanelWrapper();
_panright.Initialize(mostCurrent.activityBA,"");
// the selected list entry hosts the option overlay
_actpan.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// One percent of the entry width; for example, an entry 960 px wide gives 9, and the strip is 60
// of those units.
_widthr = (int) (_actpan.getWidth()/(double)100);
_colshadow = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_collight = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10))};
_colwhite = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_colright = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (203),(int) (223),(int) (223)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_gdwhite = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdwhite.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colwhite);
_gdwhite.setCornerRadius(45f);
_gdright = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdright.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colright);
_gdright.setCornerRadius(45f);
_gdbelow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdbelow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_collight);
_gdbelow.setCornerRadius(0f);
// Each button is detached, its wrapper emptied and a new one created with an event name, so taps
// now raise `butOK_click`, `butDelete_click`, `butEdit_click` and `butPlay_click`; the `_globals`
// instances had no event name.
mostCurrent._butok.RemoveView();
mostCurrent._butok.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
// The overlay gets the `panSelected` event name, so a tap on its dimmed area outside the buttons
// clears the selection.
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._butplay.RemoveView();
mostCurrent._butplay.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butplay.Initialize(mostCurrent.activityBA,"butPlay");
_pan.setBackground(_gdwhite.getObject());
// The white strip is first placed at x equal to the entry width, fully beyond the right edge; it
// is moved into view at the end.
mostCurrent._optpanel.AddView((android.view.View)(_pan.getObject()),_actpan.getWidth(),(int) (0),(int) (_widthr*60),_actpan.getHeight());
_panright.setBackground(_gdright.getObject());
// The inner strip sits 1% of the screen width into the white one, leaving a thin white border on
// its left.
_pan.AddView((android.view.View)(_panright.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (_widthr*60),_actpan.getHeight());
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// This value is used as the button height: 80% of the entry height. The button width `_left` is
// 10% of the screen width.
_widthbuttons = (int) (_actpan.getHeight()/(double)100*80);
// Centres the button vertically; for an entry 100 px high the buttons are 80 px high and their top
// is 100/2 - 80/2 = 10.
_panright.AddView((android.view.View)(mostCurrent._butok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_actpan.getHeight()/(double)2-_widthbuttons/(double)2),_left,_widthbuttons);
// The tag carries the record index, because click handlers get only the sender button and not
// `_actid`.
mostCurrent._butok.setTag((Object)(_actid));
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
// Each next button starts 2% of the screen width after the previous one; on a 1000 px screen OK
// spans 30–130 and edit starts at 150.
_distance = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._butok.getLeft()+mostCurrent._butok.getWidth()));
_panright.AddView((android.view.View)(mostCurrent._butedit.getObject()),_distance,(int) (_actpan.getHeight()/(double)2-_widthbuttons/(double)2),_left,_widthbuttons);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
_distance = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()));
_panright.AddView((android.view.View)(mostCurrent._butdelete.getObject()),_distance,(int) (_actpan.getHeight()/(double)2-_widthbuttons/(double)2),_left,_widthbuttons);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bin).getObject()));
_distance = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()));
_panright.AddView((android.view.View)(mostCurrent._butplay.getObject()),_distance,(int) (_actpan.getHeight()/(double)2-_widthbuttons/(double)2),_left,_widthbuttons);
mostCurrent._butplay.setTag((Object)(_actid));
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_start).getObject()));
mostCurrent._optpanel.setBackground(_gdbelow.getObject());
// The overlay covers the entire selected entry and is the view that gets removed on the next
// rebuild.
_actpan.AddView((android.view.View)(mostCurrent._optpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_actpan.getWidth(),_actpan.getHeight());
// On a 1000 px screen the play button spans 390–490, so `_dist` is 510; with a 960 px entry the
// strip's left becomes 960 - 510 = 450.
_dist = (int) ((mostCurrent._butplay.getLeft()+mostCurrent._butplay.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_pan.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_panright.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
// slide the button strip in from the right so that all buttons are visible
_pan.setLeft((int) (mostCurrent._optpanel.getWidth()-_dist));
return "";
}
/**
 * Stops the preview before closing so the shared player does not keep sounding after the activity
 * finishes.
 */
public static String  _butcancel_click() throws Exception{
_stopplay();
mostCurrent._activity.Finish();
return "";
}
/**
 * A modal yes/no dialog guards the delete.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _anwser = 0;
anywheresoftware.b4a.objects.collections.List _rings = null;
_stopplay();
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender's tag gives the record index set by `_buildoptionpanel`.
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anwser = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._text_nachfrage_löschen,mostCurrent._text_löschen,mostCurrent._text_ja,mostCurrent._text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_anwser==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_rings = new anywheresoftware.b4a.objects.collections.List();
// The list is reloaded from storage right before removal, so the index refers to the same order
// that `_showrings` used.
_rings = mostCurrent._global._mysql._loadringtonetypes();
_rings.RemoveAt((int) (BA.ObjectToNumber(_but.getTag())));
mostCurrent._global._mysql._saveringtonetypes(_rings);
// Rebuilding clears the scroll panel, so the strip disappears and all panel tags are renumbered
// for the shortened list.
_showrings();
}
return "";
}
/**
 * Passes the chosen record to the edit activity through its `_ringtone_item` field, then starts
 * that activity; on return, `_activity_resume` redraws the list.
 */
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.collections.List _data = null;
// Shows the pressed image, and `DoEvents` lets it paint before the storage read and the activity
// switch.
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_stopplay();
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_data = new anywheresoftware.b4a.objects.collections.List();
_data = mostCurrent._global._mysql._loadringtonetypes();
mostCurrent._wringtoneedit._ringtone_item = (velveto.shiftplanner.Trail.clssql._struringtonefile)(_data.Get((int) (BA.ObjectToNumber(_but.getTag()))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wringtoneedit.getObject()));
return "";
}
/**
 * Initializing the shared item hands the edit activity a fresh, empty record instead of the one
 * last edited.
 */
public static String  _buthinzu_click() throws Exception{
mostCurrent._wringtoneedit._ringtone_item.Initialize();
_stopplay();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wringtoneedit.getObject()));
return "";
}
/**
 * Uses the OK button's own tag rather than the sender.
 */
public static String  _butok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
velveto.shiftplanner.Trail.clssql._struringtonefile _tone = null;
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_click).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_data = new anywheresoftware.b4a.objects.collections.List();
_data = mostCurrent._global._mysql._loadringtonetypes();
_tone = (velveto.shiftplanner.Trail.clssql._struringtonefile)(_data.Get((int) (BA.ObjectToNumber(mostCurrent._butok.getTag()))));
// `CallSubDelayed2` raises `Give_Tone` in `wweckervorlage` with the chosen record once that
// activity is active, and this activity finishes right after.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._wweckervorlage.getObject()),"Give_Tone",(Object)(_tone));
mostCurrent._activity.Finish();
return "";
}
/**
 * Toggles the preview of the sender's record: if anything is playing it stops, otherwise it starts
 * this record and switches the icon to the stop image.
 */
public static String  _butplay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.collections.List _data = null;
velveto.shiftplanner.Trail.clssql._struringtonefile _tone = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_data = new anywheresoftware.b4a.objects.collections.List();
_data = mostCurrent._global._mysql._loadringtonetypes();
// Start and end are stored as strings; they are parsed as doubles and truncated, so "12.7" becomes
// 12.
_tone = (velveto.shiftplanner.Trail.clssql._struringtonefile)(_data.Get((int) (BA.ObjectToNumber(_but.getTag()))));
if (_mp.IsPlaying()) { 
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_start).getObject()));
_stopplay();
}else {
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_stop).getObject()));
_playitem(_tone.Pfad,(int) (Double.parseDouble(_tone.Starttime)),(int) (Double.parseDouble(_tone.Endtime)));
}
return "";
}
// formats a second count as minutes:seconds within the hour
public static String  _converttominutes(long _seconds) throws Exception{
double _h = 0;
double _m = 0;
// Minute part: for 125 s, 125000 % 3600000 / 60000 = 2.08, shown as "02"; for 3725 s the full hour
// is dropped and the result is also "02".
_h = (double)((_seconds*1000)%3600000)/(double)60000;
// Second part: for 125 s, 125000 % 60000 / 1000 = 5, shown as "05", giving "02:05".
_m = (double)((_seconds*1000)%60000)/(double)1000;
return anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_h),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((long) (_m),(int) (2),(int) (0));
}
/**
 * Measures the width of the text in the default typeface; it needs `_can` to be initialized, which
 * holds only inside `_showrings`.
 */
public static int  _getmeasurewidth(String _forwhat,int _fontsize) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_forwhat,anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,_fontsize));
}
/**
 * Raised through `initializeGlobals` before `activity_create`, so it resets the per-instance views
 * and defaults for each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "wRingtoneOverview";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The 100 dip inner height is only a start value; `_showrings` sets the real height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Initialized here so that the first `RemoveView` in `_buildoptionpanel` has an existing object to
// act on.
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
// Placeholder buttons without event names; `_buildoptionpanel` replaces them before they are
// shown.
mostCurrent._butok.Initialize(mostCurrent.activityBA,"");
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butplay.Initialize(mostCurrent.activityBA,"");
// German default texts, used only if `_loadstrings` is not run.
mostCurrent._text_titel = "Weckton Übersicht";
mostCurrent._text_weckton = "Weckton";
mostCurrent._text_nachfrage_löschen = "Möchtest du den ausgewählten Weckton wirklich löschen ?";
mostCurrent._text_ja = "Ja";
mostCurrent._text_nein = "Nein";
mostCurrent._text_löschen = "Löschen";
mostCurrent._text_existiert_nicht = "Diese Audiodatei existiert nicht.";
_color_font_times = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color_font_big = 0;
_schriftgröße_item = 0;
_schriftgröße_path = 0;
_schriftgröße_time = 0;
_colsbuttonbig = new int[(int) (2)];
_colshadow = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_height_color_field = 0;
_schriftgröße = 0;
_mytop = 0;
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
_nowsek = (int) (0);
_maxsek = (int) (0);
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The player events are bound to `processBA`, so the completion event is delivered to this
 * module's `_mpevent_complete`.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(mostCurrent._actname);
_mp.Initialize2(processBA,"MPEvent");
return "";
}
/**
 * Copies layout settings from the global module into static fields; `TabletRatio` is stored as a
 * string and parsed here and in `_paintpaneledit`.
 */
public static String  _initvar() throws Exception{
double _height = 0;
_color_font_big = mostCurrent._global._standardpanelfontcolor;
_schriftgröße_item = (int) (mostCurrent._global._layout.FontSizeNormal);
_schriftgröße_path = (int) (mostCurrent._global._layout.FontSizeSmall);
_schriftgröße_time = (int) (mostCurrent._global._layout.FontSizeSmall);
_colsbuttonbig = mostCurrent._global._colsbuttons;
_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
// For example, on a 1920 px tall screen 5% is 96; with a ratio of "1.5" this gives 144.
_height_color_field = (int) (_height*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeLowerNormal);
return "";
}
/**
 * The screen's own texts come from the `wRingtoneOverview` section; yes, no and delete come from
 * the shared `Setting` section.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_TITEL");
mostCurrent._text_weckton = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_WECKTON");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_NACHFRAGE_LÖSCHEN");
mostCurrent._text_existiert_nicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_EXISTIERT_NICHT");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LÖSCHEN");
return "";
}
/**
 * When a file preview plays, `_onlyonce` is false and the timer handles the end, so this event
 * changes nothing then.
 */
public static String  _mpevent_complete() throws Exception{
if (_onlyonce) { 
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_start).getObject()));
}
return "";
}
/**
 * Order of views: top bar, a full-size panel dimmed with alpha 120 black, the background bitmap,
 * then the scroll view. The scroll view is added last so it lies above the dimmed panel.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pcanvas = null;
mostCurrent._pantop._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
// The top bar is added at 1% by 1% of the screen; its real height is read back through
// `_getheight` for the views below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pcanvas = new anywheresoftware.b4a.objects.PanelWrapper();
_pcanvas.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pcanvas.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pcanvas.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// The scroll view fills the screen below the top bar; its height is the screen height minus the
// top bar height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
return "";
}
/**
 * Builds one entry at `_mytop`, with a title, the file name below it and the time range at the top
 * right, then appends the panel to `_lstpanels`; it must be called in list order after
 * `_showrings` clears that list.
 */
public static String  _paintpaneledit(String _titel,String _path,String _time) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.LabelWrapper _filepath = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _left = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _height = 0;
int _width = 0;
int _widthtime = 0;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_filepath = new anywheresoftware.b4a.objects.LabelWrapper();
_filepath.Initialize(mostCurrent.activityBA,"");
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime.Initialize(mostCurrent.activityBA,"");
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// The `panSub` event name makes a tap on the entry raise `_pansub_click`.
_panel.Initialize(mostCurrent.activityBA,"panSub");
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_gd.setCornerRadius((float) (2));
// Start height of 8% of the screen times the tablet ratio; the panel is resized to fit its labels
// further down.
_height = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// Label widths are the measured text plus 1% of the screen width, so the text fits on one line.
_width = (int) (_getmeasurewidth(_titel,_schriftgröße_item)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_widthtime = (int) (_getmeasurewidth(_time,_schriftgröße_time)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_add((Object)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_height);
_panel.setBackground(_gd.getObject());
_panel.AddView((android.view.View)(_label.getObject()),_left,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label.setText(_titel);
_label.setTextSize((float) (_schriftgröße_item));
_label.setTextColor(_color_font_big);
// The label height is set to the measured wrapped text height, so the path label placed below it
// starts right under the title.
_label.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText()));
// The path label spans the panel width minus a 1% margin on each side.
_panel.AddView((android.view.View)(_filepath.getObject()),_left,(int) (_label.getTop()+_label.getHeight()),(int) (_panel.getWidth()-_left*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_filepath.setText(_path);
_filepath.setTextSize((float) (_schriftgröße_path));
_filepath.setTextColor(_color_font_big);
_filepath.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_filepath.getObject()),_filepath.getText()));
// Right-aligns the time label: its left is the panel width minus its own width minus 2% of the
// screen width, level with the title.
_panel.AddView((android.view.View)(_lbltime.getObject()),(int) (_panel.getWidth()-_widthtime-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_label.getTop(),_widthtime,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbltime.setText(_time);
_lbltime.setTextSize((float) (_schriftgröße_time));
_lbltime.setTextColor(_color_font_big);
_lbltime.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltime.getObject()),_lbltime.getText()));
// Final entry height is the bottom of the path label plus 1% of the screen height.
_panel.setHeight((int) (_filepath.getHeight()+_filepath.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The next entry starts one 1% gap below this one; with a 150 px entry and a 19 px gap, `_mytop`
// goes from 57 to 226.
_mytop = (int) (_mytop+_panel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// the tag holds the index of the entry in the ringtone list
_panel.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_panel.getObject()));
return "";
}
/**
 * A tap on the overlay deselects; with `_actid` at -1, `_buildoptionpanel` only removes the strip
 * and stops playback.
 */
public static String  _panselected_click() throws Exception{
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * A tap on an entry selects it by its tag and shows the option strip there.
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
 * `_table` is the directory and `_path` the file name within it. `_start` and `_end` are in
 * seconds and are turned into milliseconds for the player.
 */
public static String  _play(String _table,String _path,int _start,int _end) throws Exception{
// Re-initializes the timer if needed, because `_process_globals` runs once per process.
if (_timplay.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timplay.Initialize(processBA,"timPlay",(long) (1000));
 };
// Stops any current track before loading, so only one preview sounds at a time.
if (_mp.IsPlaying()) { 
_mp.Stop();
 };
_mp.Load(_table,_path);
_mp.setPosition((int) (_start*1000));
_mp.Play();
// The timer is turned off first, so a tick from an earlier preview cannot stop this one before
// `_maxsek` is updated.
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maxsek = (int) (_end*1000);
// content URIs play through once; the timer stops file playback at the end mark
if (_onlyonce==anywheresoftware.b4a.keywords.Common.False) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Plays one record from `_startsek` to `_endsek`. Content URIs use the ringtone content directory;
 * file paths are split into directory and name and checked for existence. `_onlyonce` is set
 * before `_play`, because `_play` reads it.
 */
public static String  _playitem(String _path,int _startsek,int _endsek) throws Exception{
anywheresoftware.b4a.phone.RingtoneManagerWrapper _r = null;
String _pfad = "";
String _fname = "";
_r = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
if (_path.startsWith("content")) { 
_onlyonce = anywheresoftware.b4a.keywords.Common.True;
_play(_r.GetContentDir(),_path,_startsek,_endsek);
 }else {
// For "/sdcard/Music/a.mp3" the directory is "/sdcard/Music" and the name becomes "a.mp3".
_pfad = _path.substring((int) (0),_path.lastIndexOf("/"));
_fname = _path.replace(_pfad,"").replace("/","");
// A missing file resets the play icon and shows a short toast instead of playing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pfad,_fname)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_start).getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._text_existiert_nicht,anywheresoftware.b4a.keywords.Common.False);
 }else {
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
_play(_pfad,_fname,_startsek,_endsek);
 };
 };
return "";
}
/**
 * Runs once per process: creates the shared timer and player. The player is bound to its events
 * later, in `_initializeme`.
 */
public static String  _process_globals() throws Exception{
_timplay = new anywheresoftware.b4a.objects.Timer();
_timplay.Initialize(processBA,"timPlay",(long) (1000));
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Reloads the stored list and redraws every entry from scratch, restarting tags and `_lstpanels`
 * at index 0; with an empty list the loop does not run and the scroll panel is only 3% of the
 * screen high.
 */
public static String  _showrings() throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _i = 0;
velveto.shiftplanner.Trail.clssql._struringtonefile _r = null;
String _path = "";
String _time = "";
int _teiler = 0;
_data = new anywheresoftware.b4a.objects.collections.List();
_data = mostCurrent._global._mysql._loadringtonetypes();
// A fresh canvas is built on each rebuild, because `_can` is set to Null at the end of the
// previous one.
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// a small temporary panel hosts the canvas used to measure text widths
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// The measuring panel is 2% by 2% of the screen width at the top left and is removed again after
// the loop.
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_panel.getObject()));
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
// Removes all old entries, including any option strip, before new ones are added.
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstpanels.Initialize();
{
final int step20 = 1;
final int limit20 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
_r = (velveto.shiftplanner.Trail.clssql._struringtonefile)(_data.Get(_i));
// Only the part after the last slash is shown; "/sdcard/Music/a.mp3" is displayed as "a.mp3".
_path = _r.Pfad.substring((int) (_r.Pfad.lastIndexOf("/")+1));
_teiler = (int) (1);
// system tones (content paths) keep start and end in milliseconds, as wscreenwecker reads them
if (_r.Pfad.startsWith("content")) { 
_teiler = (int) (1000);};
// For a file record with Starttime "5" and Endtime "30", this builds "(00:05-00:30)"; a content
// record storing "5000" is divided by 1000 first.
_time = "("+_converttominutes((long) (Double.parseDouble(_r.Starttime)/_teiler))+"-"+_converttominutes((long) (Double.parseDouble(_r.Endtime)/_teiler))+")";
_paintpaneledit(_r.Name,_path,_time);
 }
};
// Releases the canvas; `_getmeasurewidth` cannot be used again until the next rebuild.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_panel.RemoveView();
// Sets the scroll panel height to the bottom of the last entry plus its gap, so every entry can be
// scrolled into view.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Stops the player and the timer. It is called before each navigation, each selection change and
 * each deletion.
 */
public static String  _stopplay() throws Exception{
_mp.Stop();
// -1 marks that no end mark is active.
_maxsek = (int) (-1);
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs each second during file playback and stops once the position reaches the end mark; the stop
 * can come up to about one tick after the mark.
 */
public static String  _timplay_tick() throws Exception{
if (_mp.getPosition()>=_maxsek) { 
_stopplay();
mostCurrent._butplay.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_play_start).getObject()));
}
return "";
}

/**
 * `FEATURE_NO_TITLE` is requested before `setContentView`, as Android requires. The event subs
 * only run after `WaitForLayout` sees a measured layout.
 */
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    //processBA is created with the first instance. Later instances reuse it.
    super.onCreate(savedInstanceState);
	// Only the first instance creates `processBA` and sets the device scale used by `BALayout`.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wringtoneoverview");
        processBA.loadHtSubs(this.getClass());
	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
	    
	}
	else if (previousOne != null) {
		// An instance left paused but not finished is closed, so only one instance of this
		// activity stays alive.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (wringtoneoverview).");
			p.finish();
		}
	}		
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    mostCurrent = this;
    // The activity BA is cleared until `afterFirstLayout` creates the new one.
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
    setContentView(layout);
	afterFirstLayout = false;
    // Polls after 5 ms instead of running the setup at once, because view sizes are not known yet
    // inside `onCreate`.
    WaitForLayout wl = new WaitForLayout();
	anywheresoftware.b4a.BA.handler.postDelayed(wl, 5);
    
}
/**
 * Runs on the main handler until the layout has a nonzero width, then fixes the layout parameters
 * to the measured size and runs the first-layout setup once.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        if (mostCurrent.layout.getWidth() == 0) {
			anywheresoftware.b4a.BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA and wrapper, then raises `globals`, `activity_create` and
 * `activity_resume` in that order; this order lets `_globals` create the views before
 * `_activity_create` uses them.
 */
private void afterFirstLayout() {
    // Skipped when a newer instance became current while the poll was pending.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wringtoneoverview");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter before any views are created for this instance.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the create event goes to the shell runtime first, and the wrapper is then
    // re-initialized.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.wringtoneoverview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (wringtoneoverview) Create, isFirst = " + isFirst + " **");
    // Runs `_activity_create`, passing `isFirst` as `_firsttime`.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
    // Stops here if the instance was paused during create, since `onPause` clears `mostCurrent`.
    if (this != mostCurrent)
    	return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (wringtoneoverview) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and higher, the options menu is rebuilt through reflection so menu items added
    // during create show up.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
    /**
     * Menu items are collected lazily and turned into real items in `onCreateOptionsMenu`.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returning false when no items were added keeps the menu from showing.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // `setShowAsAction(1)` is called through reflection so items flagged for the
                    // action bar appear there on API 11 and higher.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the framework culture, so the click raises
			// `<name>_click`.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    /**
     * Forwards focus changes only when an `activity_windowfocuschanged` sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as the sender.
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
     * Returns the class that other modules pass to `StartActivity` or `CallSubDelayed` to reach
     * this activity.
     */
    public static Class<?> getObject() {
		return wringtoneoverview.class;
	}
    /**
     * Caches whether key subs exist, so the check runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * If no `activity_keypress` sub exists, keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and higher, Back is consumed at once and the key sub runs later from the
			// handler.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call the sub directly; keys it does not consume fall through to the
				// default handling.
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
		 * A null or true result consumes the key; a false result for Back finishes the activity.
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
     * Same rule for key release: a null or true result from `activity_keyup` consumes it.
     */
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
	/**
	 * Stores the new intent so later `getIntent` calls return it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Skipped when create has not finished. Otherwise it dismisses open dialogs, raises
     * `activity_pause` with whether the activity is finishing, and clears `mostCurrent`.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wringtoneoverview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next `onCreate` can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new java.lang.ref.WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Drops the reference to a paused instance once an instance is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this the current instance again and raises `activity_resume` from a posted message.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the initial create, `activityBA` is still null, and the resume event comes from
        // `afterFirstLayout` instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and raises resume only if it is still the current instance when
     * the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wringtoneoverview) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards activity results to `processBA`, which routes them to the caller that started the
	 * request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raising `globals` runs `_globals`, which resets this instance's views and default values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

}
