/*
 * Builds and refreshes the main month screen of the shift planner on top of the B4A class runtime.
 * _addpanels rebuilds the view: it loads month data from the global database helper, resets the
 * view pools and layout counters, styles the background for the active _viewmode, and then adds
 * one field per day to _arr or hands off to _createyearfield in mode 2. _but_click moves to the
 * neighbouring month through _swipescreen and asks the rebuilt view to scroll back to the tracked
 * day. _butclock_click shows and hides the time sub-panel, using the _isshowpansubtime and
 * _ischangedpansubtime flags to decide whether to reuse the panel or repaint it.
 */
package velveto.shiftplanner.Trail;

import adr.stringfunctions.stringfunctions;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import com.tchart.inputmenu.InputMenuWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * The sub-method table is static, so every instance shares it; it is loaded by reflection the
	 * first time an instance initializes and then reused.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _text_title = "";
	public PanelWrapper _bgpanel = null;
	public PanelWrapper _datebarpanel = null;
	public PanelWrapper _moneybarpanel = null;
	public PanelWrapper _pansubtime = null;
	public StringUtils _strutil = null;
	public stringfunctions _strfunc = null;
/**
 * Its text must start with a two-digit number; _chooseshift_changed turns that number into the
 * zero-based _actpansubitem.
 */
	public clsinterface _chooseshift = null;
	public clsinterface _subtimestart = null;
	public clsinterface _subtimeend = null;
	public clsinterface _chkkeinepause = null;
	public PanelWrapper _pansnooze = null;
	public ButtonWrapper _butleft = null;
	public ButtonWrapper _butright = null;
	public ButtonWrapper _butoptions = null;
	public ButtonWrapper _butview = null;
	public ButtonWrapper _butmoreinfo = null;
	public ButtonWrapper _butexit = null;
	public ButtonWrapper _butsnooze = null;
	public ButtonWrapper _newmenu = null;
	public ButtonWrapper _panshadow = null;
	public ButtonWrapper _butclock = null;
	public PanelWrapper _panrightrand = null;
	public LabelWrapper _labelmonth = null;
	public LabelWrapper _labelmoney = null;
	public LabelWrapper _lbldate = null;
	public PanelWrapper _menupanel = null;
	public PanelWrapper _panfastchoose = null;
/**
 * Holds the shift picked for fast change; when its text equals _text_löschen, a tapped label is
 * marked for deletion instead of getting times.
 */
/**
 * Shown and hidden through its own _setvisible; _fastcancel_click hides it together with
 * _panfastchoose.
 */
	public clsinterface _panswitch = null;
	public ScrollViewWrapper _scroll = null;
    /**
     * Touch state kept between events: `Touch` and `StartX`/`StartY` are set on touch-down, and
     * `Act` marks that a swipe already fired in the current gesture, so the following up event is
     * not treated as a tap.
     */
	/**
	 * These three hold settings or objects only while _addpanels runs: it loads them at its start
	 * and sets them back to null once the day fields are built.
	 */
	public global._strucswipe _swipe = null;
	public clssql._struspesen _spesen = null;
	public clssql._struweckersettings _wecker = null;
	public CanvasWrapper _can = null;
	public clssql._struappsettings _app = null;
	public clsalarm _alarm = null;
	/**
	 * Colours, font sizes and layout sizes stay 0 until other code sets them; nothing in this
	 * class assigns them.
	 */
	public int _color_feiertag = 0;
	public int _color_zeitumstellung = 0;
/**
 * Font size for the weekday text under the day number in each day panel.
 */
    /**
     * The three list font sizes are recomputed on every `_paintinterface` call from the layout
     * ratio, or from fixed layout sizes on tablets.
     */
	public int _font_size_list_tag = 0;
    /**
     * Text sizes for the bold shift-name label and the shift-time label of each slot.
     */
	public int _font_size_list_schicht = 0;
	public int _font_size_list_zeit = 0;
/**
 * Set to the day number when the row being built is today; it is never reset here, so it keeps the
 * last matching day.
 */
/**
 * Index of a day row; on the first resume it is multiplied by the row height to get the scroll
 * offset.
 */
	/**
	 * Day index used for the scroll target. _addpanels resets it to 0 before building, and it is
	 * read after the day loop to compute the scroll offset.
	 */
	public int _this_day = 0;
	/**
	 * Top edge of the grid row being filled. It is reset when day "1" is built and moved down by
	 * one row height whenever a day falls in column 0.
	 */
	public int _toptoday = 0;
/**
 * The three date-label sizes below are read by every row; a _sizeheightdate of -1 makes
 * _createfielderweitert call _getdimensionsdateliste before applying them.
 */
/**
 * With the two fields after it, holds the day number label's measured size and position. A height
 * of -1 makes the next row call _getdimensionsdateliste once, and later rows reuse the result.
 */
	public int _sizeleftdate = 0;
	public int _sizeheightdate = 0;
	public int _sizewidthdate = 0;
/**
 * Set while swipescreen rebuilds a month, so a second swipe during the rebuild is ignored.
 */
	public boolean _mydoevents = false;
    /**
     * Set to true just before each swipe-driven `_swipescreen` call.
     */
	/**
	 * Set by _but_click before a swipe and cleared by _addpanels after one scroll, so the view
	 * jumps to the tracked day only once per request.
	 */
	public boolean _scroll_to_day = false;
	public boolean _first_run = false;
/**
 * Created here but not initialized; a B4A List must get Initialize before items can be added.
 */
/**
 * _createpictures builds the list from this only when it is initialized; otherwise the list stays
 * empty.
 */
	/**
	 * Day panels indexed by zero-based day of the month; `_modifypanel` reads entry `_xml` as a
	 * ViewGroup and in view mode 0 overwrites it with the rebuilt panel.
	 */
	/**
	 * Gets one view object per day in the order the days are built, so the entry for day d sits at
	 * index d - 1. It is cleared at the start of every rebuild.
	 */
	public List _arr = null;
/**
 * Indexed by shift number to get the text shown as the shift name.
 */
	/**
	 * Display text per shift id, read by index with the shift id, so index n must hold the text
	 * for shift n.
	 */
	/**
	 * Rebuilt on every _addpanels call from global._data.arrSchicht, with each shift name passed
	 * through global._convertshiftname, one entry per shift in the same order.
	 */
	public List _measurelist = null;
    /**
     * Shift names that have an alarm; a slot shows alarm information only when its shift name is
     * found here by IndexOf.
     */
	public List _tmplistweckernames = null;
/**
 * One entry per day, indexed by the zero-based day; when empty, the other-user section is skipped
 * entirely.
 */
    /**
     * One string per day of the month, read at index _day - 1; when the list is empty, no
     * other-user entries are drawn.
     */
	public List _lstotheruser = null;
/**
 * Day labels addressed by the index passed to _click; their visibility marks which days are
 * selected in fast change mode.
 */
	/**
	 * Collects one hidden label per built day cell. It only grows here.
	 */
    /**
     * Day labels of the quick-change mode, read by `_savefast`; each label's list position is
     * passed to `_saveitem` as the day value.
     */
	public List _lstlblfastchange = null;
	/**
	 * When false, the date and money bars are left out of the row-height calculation and only
	 * _newmenu's height is subtracted.
	 */
	public boolean _showui = false;
/**
 * Set in _butview_click to 0 for the list view, 1 for the month view and 3 for the extended view;
 * fast change only works when it is 1.
 */
	/**
	 * In `_modifypanel`, 0 replaces just the changed day panel and 1 rebuilds all panels of the
	 * month; any other value redraws nothing there.
	 */
    /**
     * Copied from `_app.LastListviewMode` each time the interface is painted.
     */
	/**
	 * Chooses the layout in _addpanels: 0 builds list fields, 1 month-grid fields, 3 extended
	 * fields, and 2 skips the day loop and builds the year field instead.
	 */
	public int _viewmode = 0;
	/**
	 * Whether the pop-up menu is currently shown; `_newmenu_click` flips it together with the menu
	 * and shadow visibility.
	 */
	public boolean _showminipanel = false;
	/**
	 * Weekday names split from `_text_wochentage`, looked up in `_modifypanel` at weekday number
	 * minus one.
	 */
	/**
	 * Indexed by the weekday number from dateutils._getwochentag3 minus one, so that number is
	 * expected to start at 1.
	 */
	public List _lstwochentage = null;
	/**
	 * Vertical pixel position where the menu was requested; above 0 it centres the next menu
	 * opening, and it is reset to 0 once used.
	 */
	public int _pointofpress = 0;
	public boolean _ismodefastchange = false;
    /**
     * Blocks `_newmenu_click` from firing again on the later move events of a drag that already
     * opened the menu; cleared on down and up.
     */
	public boolean _dont_start_menu = false;
	public String _text_finanzmodul = "";
	public String _text_list = "";
	public String _text_monat = "";
	public String _text_ansicht_wahl = "";
	public String _text_weekdays_short = "";
	public String _text_frei = "";
	public String _text_montag = "";
    /**
     * Prefixes placed before extra-day names, expense amounts, the kilometre note and appointment
     * times.
     */
	public String _text_tagesregel = "";
	public String _text_spesen = "";
	public String _text_km = "";
	public String _text_euro = "";
	public String _text_uhr = "";
	public String _text_berechne = "";
/**
 * Names separated by "|"; _getwochtentagid splits this string again on every call.
 */
	public String _text_wochentage = "";
	public String _text_samstag = "";
	public String _text_sonntag = "";
	public String _text_snooze_off = "";
	public String _text_wait = "";
	public String _text_snooze = "";
    /**
     * Dash-separated menu titles. When `_shiftalarm_only` is set, every occurrence of
     * `_text_replace_menu` is removed from it before splitting.
     */
	public String _text_menu = "";
	public String _text_replace_menu = "";
	public String _text_löschen = "";
	public String _text_erweiterte_ansicht = "";
	public String _text_vorlage = "";
	public String _text_arbeitsbegin = "";
	public String _text_schichtende = "";
	public String _text_schichtzeiten = "";
	public String _text_pausezeit = "";
	public String _text_keine_pause = "";
	public String _text_pause_beginn = "";
	public String _text_pause_bis = "";
	public String _text_wecker_noch = "";
	public String _text_tage_aktiv = "";
	public String _text_wecker_deaktiviert = "";
	public List _lstlabelpool = null;
	public List _lstpanelmonthsubpool = null;
	public List _lstshadowpool = null;
	public List _lstplanday = null;
/**
 * Each counter is the pool index handed out next, so the views below it are in use for the current
 * build; a counter equal to its pool's size means the pool is exhausted.
 */
	/**
	 * Counters into the three view pools; _addpanels resets them to 0 so each rebuild starts using
	 * pooled views from the front.
	 */
	public int _last_panelmonthsub_pool_id = 0;
	public int _last_label_pool_id = 0;
	public int _lastshadowpool_id = 0;
	/**
	 * Number of grid rows the month takes. The usable height is divided by it to get the row
	 * height, so it must be greater than zero.
	 */
	public int _wochen = 0;
/**
 * Running y position inside the scroll panel where the next day row is placed. Each visible row
 * and the one-time header advance it.
 */
/**
 * Bottom edge of the last row built, in scroll-panel pixels; each call places its row just below
 * it and then moves it down.
 */
	/**
	 * Running vertical position while fields are stacked; after the day loop it becomes the height
	 * of the scroll panel. Mode 3 starts it at 2 percent of the screen height instead of 0.
	 */
	public int _mytop = 0;
/**
 * When true, all three pool getters bypass their pools and leave the counters untouched.
 */
	public boolean _old_load = false;
/**
 * Set once the block header label has been added. While true, day shadows get a red tint instead
 * of white.
 */
    /**
     * Reset to false by _createsubday whenever a cell has content.
     */
	public boolean _isabstandgesetzt = false;
	/**
	 * Tracks whether the time sub-panel has changes; while true, _butclock_click only hides and
	 * shows the panel instead of removing and repainting it.
	 */
	public boolean _ischangedpansubtime = false;
	public boolean _isshowpansubtime = false;
    /**
     * True when the submenu sits right below the date bar, false when it is pinned to the screen
     * bottom.
     */
	public boolean _istoppansubtime = false;
/**
 * Zero-based row of the chosen shift's stored time list, read by _click when the times were not
 * edited by hand.
 */
    /**
     * Index into the selected shift's time templates; it must be valid for `lstZeiten`, because
     * `_painttimemenu` reads that entry directly.
     */
	public int _actpansubitem = 0;
/**
 * Parallel to _lstpauseend: entry i of both lists gives the start and end controls of pause i, so
 * the two must keep the same length.
 */
    /**
     * Filled in step with `_lstpauseend` by `_paintpausetime`, one value-field object per pause,
     * in the order the pauses appear in the input string.
     */
	public List _lstpausestart = null;
	public List _lstpauseend = null;
    /**
     * Initial checked state given to the `_chkkeinepause` checkbox when the pause section is
     * drawn.
     */
	public boolean _selectnobreak = false;
/**
 * -1 until _click stores the scroll view position before it opens the day view.
 */
/**
 * Saved scroll offset that resume restores once; -1 means nothing is pending.
 */
	public int _scrollpos = 0;
/**
 * Rebuilt on every call to hold this day's non-empty shift numbers.
 */
	/**
	 * Scratch list that is cleared and refilled on every call with the non-empty entries of
	 * _inhalt.
	 */
	public List _tlist = null;
/**
 * Parent panel that receives both the scroll list and the money bar.
 */
	/**
	 * Container that `_paintfastchoosemenu` adds the quick-choice bar and its drop-down to.
	 */
    /**
     * Host panel for every view this class creates. `_paintinterface` empties it first, so
     * repainting replaces views instead of stacking duplicates.
     */
	public PanelWrapper _tmpact = null;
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
	public pmulti _pmulti = null;
	public poptions _poptions = null;
	public okumulative _okumulative = null;
	public modnotizen _modnotizen = null;
	public uihelper _uihelper = null;
	public emusic _emusic = null;

	/**
	 * The BA object is created only once per instance; a shell-mode run raises CREATE and returns
	 * early, so class_globals is raised only on the normal path.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "velveto.shiftplanner.Trail.clsmain");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(this.ba)) {
				this.ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsmain", this.ba);
				return;
			}
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Rebuilds the whole view for the given year and month. The alarm and spesen list are taken
	 * from global._date, not from the arguments, so callers should keep both pointing to the same
	 * month.
	 */
	public String _addpanels(int year, byte month) throws Exception {
		PanelWrapper field = new PanelWrapper();
		int daysInMonth = dateutils._tageimmonat(this.ba, month, year);
		clsxtraday xtraDay = new clsxtraday();
		xtraDay._initialize(this.ba);
		List monthSpesen = global._mysql._getmonthspesenlist(global._date.MonthID, global._date.Year);
		_wecker = global._mysql._getweckersettings();
		_alarm = new clsalarm();
		_alarm._initialize(this.ba);
		_alarm._month = global._date.MonthID;
		_alarm._year = global._date.Year;
		// The pools are only initialized here, never cleared, so views made by earlier rebuilds
		// stay available for reuse.
		if (!_lstlabelpool.IsInitialized()) {
			_lstlabelpool.Initialize();
		}
		if (!_lstpanelmonthsubpool.IsInitialized()) {
			_lstpanelmonthsubpool.Initialize();
		}
		if (!_lstshadowpool.IsInitialized()) {
			_lstshadowpool.Initialize();
		}
		_wochen = dateutils._getweeksinmonth(this.ba, global._date.MonthID, global._date.Year);
		_last_panelmonthsub_pool_id = 0;
		_last_label_pool_id = 0;
		_lastshadowpool_id = 0;
		_mytop = 0;
		_spesen = global._mysql._getspesensetting();
		_arr.Clear();
		_this_day = 0;
		if (!_lstlblfastchange.IsInitialized()) {
			_lstlblfastchange.Initialize();
		}
		// remove the labels left over from the fast change mode
		BA.IterableList fastChangeLabels = _lstlblfastchange;
		int size = fastChangeLabels.getSize();
		for (int index = 0; index < size; index++) {
			Object item = fastChangeLabels.Get(index);
			LabelWrapper label = new LabelWrapper();
			label.setObject((TextView) item);
			label.RemoveView();
			label.setObject((TextView) Common.Null);
		}
		_lstlblfastchange.Clear();
		// Modes 0 and 3 load the other user's month data and show the scroll view; modes 1 and 2
		// hide it and clear _bgpanel, because their content is drawn straight onto it.
		switch (_viewmode) {
			case 0: {
				clsuser user = global._getusercls(this.ba);
				_lstotheruser = new List();
				_lstotheruser = user._getmonthdata();
				_scroll.setVisible(true);
				_bgpanel.setColor(global._color.Liste_Trennfarbe);
				_scroll.setColor(global._color.Liste_Trennfarbe);
				break;
			}
			case 1: {
				_scroll.setVisible(false);
				_bgpanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu).getObject());
				_bgpanel.RemoveAllViews();
				_showwochentagename();
				break;
			}
			case 2: {
				_scroll.setVisible(false);
				_bgpanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu).getObject());
				_bgpanel.RemoveAllViews();
				_showmonate();
				break;
			}
			case 3: {
				clsuser user = global._getusercls(this.ba);
				_lstotheruser = new List();
				_lstotheruser = user._getmonthdata();
				_scroll.setVisible(true);
				_bgpanel.setColor(global._color.Liste_Trennfarbe);
				_scroll.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu).getObject());
				_mytop = Common.PerYToCurrent(2.0F, this.ba);
				_isabstandgesetzt = true;
				break;
			}
			default:
				break;
		}
		_formatcontrols();
		_measurelist.Clear();
		// The loop runs up to size - 1 inclusive, so an empty shift list adds nothing.
		int lastShift = global._data.arrSchicht.getSize() - 1;
		for (int index = 0; index <= lastShift; index++) {
			_measurelist.Add(global._convertshiftname(this.ba, BA.ObjectToString(global._data.arrSchicht.Get(index))));
		}
		// The scroll panel is emptied on every rebuild, including mode 2, before any new day
		// fields are added.
		_scroll.getPanel().RemoveAllViews();
		_toptoday = 0;
		if (_viewmode != 2) {
			_tmplistweckernames = _alarm._gettypeactalarmnames();
			for (int day = 1; day <= daysInMonth; day++) {
				// Each per-day string is split into parallel lists: working times on "$", shifts,
				// places, rules and spesen on "-". Index i in one list is meant to match index i
				// in the others.
				String weekdayName = BA.ObjectToString(_lstwochentage.Get(dateutils._getwochentag3(this.ba, day, month, year) - 1));
				List times = Common.ArrayToList(Regex.Split("\\$",
						BA.ObjectToString(global._data.ArbeitszeitenMonth.Get(day - 1))));
				List shifts = Common.ArrayToList(Regex.Split("-",
						BA.ObjectToString(global._data.SchichtMonth.Get(day - 1))));
				List places = Common.ArrayToList(Regex.Split("-",
						BA.ObjectToString(global._data.ArbeitsorteMonth.Get(day - 1))));
				List rules = Common.ArrayToList(Regex.Split("-", BA.ObjectToString(global._data.arrRegel.Get(day - 1))));
				// Extra entries are read twice for the same day, with the last argument 0 and then
				// 1, and both lists go to the field builders.
				List xtraEntries = xtraDay._getdayentry(day - 1, global._date.MonthID, global._date.Year, 0);
				List xtraEntries2 = xtraDay._getdayentry(day - 1, global._date.MonthID, global._date.Year, 1);
				List daySpesen = Common.ArrayToList(Regex.Split("-", BA.ObjectToString(monthSpesen.Get(day - 1))));
				// entries marked "-$-" are reset to "0"
				int lastIndex = shifts.getSize() - 1;
				for (int index = 0; index <= lastIndex; index++) {
					if (shifts.Get(index).equals("-$-")) {
						shifts.Set(index, "0");
						times.Set(index, "0");
						rules.Set(index, "0");
						places.Set(index, "0");
					}
				}
				// "\u00a7" stands for a dash inside a place name
				int lastPlace = places.getSize() - 1;
				for (int index = 0; index <= lastPlace; index++) {
					String place = BA.ObjectToString(places.Get(index));
					if (place.indexOf("\u00a7") > -1) {
						places.Set(index, place.replace("\u00a7", "-"));
					}
				}
				// Mode 2 never reaches this loop; any mode other than 0, 1 or 3 leaves field
				// unchanged from the previous day.
				switch (_viewmode) {
					case 0:
						field = _createfieldliste(BA.NumberToString(day), weekdayName, shifts, times, places, xtraEntries, xtraEntries2, daySpesen);
						break;
					case 1:
						field = _createfieldmonth(BA.NumberToString(day), weekdayName, shifts, places, xtraEntries, xtraEntries2);
						break;
					case 3:
						field = _createfielderweitert(BA.NumberToString(day), weekdayName, shifts, times, places, xtraEntries, xtraEntries2,
								daySpesen);
						break;
					default:
						break;
				}
				_arr.Add(field.getObject());
			}
			_scroll.getPanel().setHeight(_mytop);
			// Backs the target off by two rows so earlier days stay visible above it. For example,
			// a tracked day index of 10 becomes 8, and the scroll offset is 8 times FieldHeight;
			// indices from 0 to 6 are used unchanged.
			if (_this_day > 6) {
				_this_day -= 2;
			}
			if (_scroll_to_day) {
				_scroll.setScrollPosition(_this_day * global._layout.FieldHeight);
				_scroll_to_day = false;
			}
			_alarm = (clsalarm) Common.Null;
			_wecker = (clssql._struweckersettings) Common.Null;
			_spesen = (clssql._struspesen) Common.Null;
			xtraDay = (clsxtraday) Common.Null;
			// Brought to the front last so it stays above every field added during this rebuild.
			_panrightrand.BringToFront();
			return "";
		}
		_createyearfield();
		return "";
	}

	/**
	 * Any button whose tag is not "left" is treated as the right arrow and swipes forward.
	 */
	public String _but_click() throws Exception {
		ButtonWrapper button = new ButtonWrapper();
		button.setObject((Button) Common.Sender(ba));
		// Set before the swipe so that the rebuild triggered by the swipe scrolls to the tracked
		// day.
		_scroll_to_day = true;
		if (button.getTag().equals("left")) {
			_butleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_arrow_left_clicked).getObject());
			// DoEvents lets the pressed-arrow image draw before the swipe work blocks the UI
			// thread; the normal image is restored once the swipe returns.
			Common.DoEvents();
			_swipescreen(true);
			_butleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_arrow_left).getObject());
		} else {
			_butright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_arrow_right_clicked).getObject());
			Common.DoEvents();
			_swipescreen(false);
			_butright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_arrow_right).getObject());
		}
		return "";
	}

	/**
	 * Toggles the time sub-panel. It does nothing while the switch shows the delete text, but
	 * _lstplanday is still re-initialized on every click.
	 */
	public String _butclock_click() throws Exception {
		_lstplanday.Initialize();
		if (!_pansubtime.IsInitialized()) {
			// The event prefix "panSubTime" is given only when the panel is first initialized;
			// later clicks reuse the same panel object.
			_pansubtime.Initialize(ba, "panSubTime");
		}
		if (!_panswitch._gettext().equals(_text_löschen)) {
			if (!_isshowpansubtime) {
				_isshowpansubtime = true;
				if (_ischangedpansubtime) {
					_pansubtime.setVisible(true);
				} else {
					_painttimemenu();
				}
			} else {
				_pansubtime.setVisible(false);
				_isshowpansubtime = false;
				// A panel with changes is only hidden, so its state survives until it is shown
				// again; an unchanged one is removed so the next open rebuilds it.
				if (!_ischangedpansubtime) {
					_pansubtime.RemoveView();
				}
			}
		}
		return "";
	}

/*
 * Runs the main planner screen: its click handlers open the options, overview, results and
 * day-view activities, switch the list or month view, and turn off a pending snooze alarm. The
 * fields hold the shared state, chiefly _viewmode and _ismodefastchange, which decide what a tap
 * on a day does. _class_globals gives every field its starting value, so it has to run before any
 * handler reads them. In fast change mode, _click turns each tapped day label on or off. A label
 * that is turned on stores the chosen shift, its start and end time and its breaks in its tag,
 * taken from the picker controls.
 */
public String  _butexit_click() throws Exception{
return "";
}
public String  _butfastchange_click() throws Exception{
// A second press while fast change is active cancels the mode instead of starting it again.
if (_ismodefastchange==__c.True) { 
_fastcancel_click();
 }else {
// _click only handles fast change in view mode 1, so the month view is built first if another view
// is showing.
if (_viewmode!=1) { 
_viewmode = (int) (1);
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 };
// configure the fast change mode and paint its menu
_ismodefastchange = __c.True;
_paintfastchoosemenu();
 };
return "";
}
public String  _butmoreinfo_click() throws Exception{
if (_global._safemode) { 
__c.Msgbox(_global._text_safemode,"",ba);
 }else {
// The first DoEvents lets the progress dialog draw; the second lets the new label text and clicked
// texture show before the results activity starts.
__c.ProgressDialogShow(ba,_text_wait);
__c.DoEvents();
_labelmoney.setTextSize(_global._layout.FontSizeBig);
_labelmoney.setText(_text_berechne);
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(File.getDirAssets(),_global._texture_coins_clicked).getObject()));
__c.DoEvents();
__c.StartActivity(ba,(Object)(_oresults.getObject()));
 };
return "";
}
public String  _butoptions_click() throws Exception{
_butoptions.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(File.getDirAssets(),_global._texture_options_clicked).getObject()));
// Cleared before the menu activity starts, so that activity sees a fresh value on every open.
_mnumain._do_close = __c.False;
__c.StartActivity(ba,(Object)(_mnumain.getObject()));
return "";
}
public String  _butover_click() throws Exception{
__c.StartActivity(ba,(Object)(_moverview.getObject()));
return "";
}
public String  _butsnooze_click() throws Exception{
// Clears the service's snooze flag and title before a new clsalarm checks the alarm state, so that
// check does not see the old snooze.
_svcwecker._issnooze = __c.False;
_svcwecker._snoozealarmtitle = "";
_pansnooze.setVisible(__c.False);
clsalarm _newalarm = new clsalarm();
_newalarm._initialize(ba);
_newalarm._isalarmnow();
__c.ToastMessageShow(_text_snooze_off,__c.True);
// Takes the button out of its parent layout, not just hides it.
_butsnooze.RemoveView();
return "";
}
public String  _butview_click() throws Exception{
InputMenuWrapper _task = new InputMenuWrapper();
int _i = 0;
List _lst = new List();
_lst.Initialize();
String _menu = _text_list+"|"+_text_monat+"|"+_text_finanzmodul;
// The extended view is offered only when _global._dbdevelop is set; safe mode then cuts the list
// back to the list and month entries alone.
if (_global._dbdevelop) { 
_menu = _menu+"|"+_text_erweiterte_ansicht;
 };
_lst.AddAll(__c.ArrayToList(Regex.Split("\\|",_menu)));
if (_global._safemode) { 
_lst.Clear();
_lst.Add((Object)(_text_list));
_lst.Add((Object)(_text_monat));
 };
// -3 means the menu was closed without a choice
_i = _task.Show(_lst,_text_ansicht_wahl,ba);
if (_i!=-3) { 
// Maps the chosen entry text to a view mode: list gives 0, month gives 1 and extended gives 3; the
// finance module opens the module overview instead. The text is compared, not the position.
switch (BA.switchObjectToInt(BA.ObjectToString(_lst.Get(_i)),_text_list,_text_monat,_text_erweiterte_ansicht,_text_finanzmodul)) {
case 0:
_i = (int) (0);
 break;
case 1:
_i = (int) (1);
 break;
case 2:
_i = (int) (3);
 break;
case 3:
return _butover_click();
default:
 break;
}
;
_app = _global._mysql._getappsettings();
// The chosen mode is saved as the last list view mode only when the setting LastListviewSetting is
// "0".
if ((_app.LastListviewSetting).equals("0")) { 
_app.LastListviewMode = BA.NumberToString(_i);
_global._mysql._setappsettings(_app);
 };
if (_i==99) { 
// reloads the user interface
_showui = __c.True;
 };
_viewmode = _i;
// Set back to -1, its value in _class_globals, before the panels are rebuilt for the current
// month.
_sizeheightdate = (int) (-1);
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 };
return "";
}
public String  _chkkeinepause_changed(clsinterface _obj) throws Exception{
// Keeps a copy of the checkbox state; _click reads the checkbox itself, not this field.
_selectnobreak = _obj._getchecked();
return "";
}
public String  _chooseshift_changed() throws Exception{
// Takes the first two characters as a number and subtracts one: "03 Früh" gives index 2. Text
// without two leading digits throws a NumberFormatException.
_actpansubitem = (int) (Double.parseDouble(_chooseshift._gettext().substring((int) (0),(int) (2)))-1.0);
_resetfastauswahl();
// The time menu is repainted only while the time panel is shown and the picked shift is not the
// delete entry.
if (_isshowpansubtime && (_panswitch._gettext()).equals(_text_löschen) == false) { 
_painttimemenu();
 };
return "";
}
public String  _class_globals() throws Exception{
_text_title = "Main";
_bgpanel = new PanelWrapper();
_datebarpanel = new PanelWrapper();
_moneybarpanel = new PanelWrapper();
_pansubtime = new PanelWrapper();
_strutil = new StringUtils();
_strfunc = new stringfunctions();
_strfunc._initialize(ba);
_chooseshift = new clsinterface();
_subtimestart = new clsinterface();
_subtimeend = new clsinterface();
_chkkeinepause = new clsinterface();
_pansnooze = new PanelWrapper();
_butleft = new ButtonWrapper();
_butright = new ButtonWrapper();
_butoptions = new ButtonWrapper();
_butview = new ButtonWrapper();
_butmoreinfo = new ButtonWrapper();
_butexit = new ButtonWrapper();
_butsnooze = new ButtonWrapper();
_newmenu = new ButtonWrapper();
_panshadow = new ButtonWrapper();
_butclock = new ButtonWrapper();
_panrightrand = new PanelWrapper();
_labelmonth = new LabelWrapper();
_labelmoney = new LabelWrapper();
_lbldate = new LabelWrapper();
_menupanel = new PanelWrapper();
_panfastchoose = new PanelWrapper();
_panswitch = new clsinterface();
_scroll = new ScrollViewWrapper();
_swipe = new global._strucswipe();
_swipe.Initialize();
_spesen = new clssql._struspesen();
_wecker = new clssql._struweckersettings();
_can = new CanvasWrapper();
_app = new clssql._struappsettings();
_alarm = new clsalarm();
_color_feiertag = Colors.Cyan;
_color_zeitumstellung = Colors.Yellow;
// Font sizes start at 0 here and are not set anywhere in this class.
_font_size_list_tag = 0;
_font_size_list_schicht = 0;
_font_size_list_zeit = 0;
_this_day = (int) (0);
_toptoday = (int) (0);
// The -1 values act as a "not yet set" marker for the date sizes.
_sizeleftdate = (int) (-1);
_sizeheightdate = (int) (-1);
_sizewidthdate = (int) (-1);
_mydoevents = __c.False;
_scroll_to_day = __c.True;
_first_run = __c.True;
_arr = new List();
_measurelist = new List();
_measurelist.Initialize();
_tmplistweckernames = new List();
_lstotheruser = new List();
_lstlblfastchange = new List();
_showui = __c.True;
_viewmode = 0;
_showminipanel = __c.False;
_lstwochentage = new List();
_pointofpress = 0;
_ismodefastchange = __c.False;
_dont_start_menu = __c.False;
_text_finanzmodul = "";
_text_list = "";
_text_monat = "";
_text_ansicht_wahl = "";
_text_weekdays_short = "";
_text_frei = "";
_text_montag = "";
_text_tagesregel = "";
_text_spesen = "";
_text_km = "";
_text_euro = "";
_text_uhr = "";
_text_berechne = "";
_text_wochentage = "";
_text_samstag = "";
_text_sonntag = "";
_text_snooze_off = "";
_text_wait = "";
_text_snooze = "";
_text_menu = "";
_text_replace_menu = "";
_text_löschen = "";
_text_erweiterte_ansicht = "";
_text_vorlage = "";
_text_arbeitsbegin = "";
_text_schichtende = "";
_text_schichtzeiten = "";
_text_pausezeit = "";
_text_keine_pause = "";
_text_pause_beginn = "";
_text_pause_bis = "";
// Only these three alarm texts get German defaults; all the other texts start empty.
_text_wecker_noch = "Wecker noch";
_text_tage_aktiv = "Tage aktiv";
_text_wecker_deaktiviert = "Wecker deaktiviert";
_lstlabelpool = new List();
_lstpanelmonthsubpool = new List();
_lstshadowpool = new List();
_lstplanday = new List();
_last_panelmonthsub_pool_id = (int) (0);
_last_label_pool_id = (int) (0);
_lastshadowpool_id = (int) (0);
_wochen = (int) (0);
_mytop = (int) (0);
_old_load = __c.False;
_isabstandgesetzt = __c.False;
_ischangedpansubtime = __c.False;
_isshowpansubtime = __c.False;
_istoppansubtime = __c.False;
_actpansubitem = (int) (0);
_lstpausestart = new List();
_lstpauseend = new List();
// Of the lists, only _measurelist, the two pause lists and _tlist are initialized here; the rest
// still need Initialize before use.
_lstpausestart.Initialize();
_lstpauseend.Initialize();
_selectnobreak = __c.False;
_scrollpos = (int) (-1);
_tlist = new List();
_tlist.Initialize();
_tmpact = new PanelWrapper();
return "";
}
public String  _click(int _index) throws Exception{
LabelWrapper _lbl = null;
String _insert = "";
String _shiftname = "";
String _originalname = "";
String _keinepause = "";
int _i = 0;
clssql._struschichtzeititem _z = null;
// Fast change handling only applies in the month view; any other tap opens the day view for the
// day given by _index.
if (_ismodefastchange==__c.True && _viewmode==1) { 
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(_lstlblfastchange.Get(_index)));
_shiftname = _panswitch._gettext();
_lbl.setTextSize(_global._layout.FontSizeSmall);
// A tap on a visible label hides it and leaves its old tag in place. A tap on a hidden label shows
// it with a red background and writes a new tag.
if (_lbl.getVisible()==__c.True) { 
_lbl.setVisible(__c.False);
 }else {
_lbl.setColor(Colors.ARGB((int) (235),(int) (205),(int) (0),(int) (0)));
_lbl.setVisible(__c.True);
_originalname = _global._getoriginalshiftname(ba,_shiftname);
// the tag holds: shift name|start-end|pauses
_insert = _originalname+"|";
// For the delete entry the tag stays as just "name|", with no times or breaks.
if ((_shiftname).equals(_text_löschen)) { 
_lbl.setText(_text_löschen);
 }else {
// Times typed into the sub-time panel win over the shift's stored times.
if (_ischangedpansubtime==__c.True) { 
_insert = _insert+_subtimestart._gettext()+"-"+_subtimeend._gettext()+"|";
if (_chkkeinepause._getchecked()==__c.False) { 
_keinepause = "";
{
final int step15 = 1;
final int limit15 = (int) (_lstpausestart.getSize()-1);
// Breaks are joined with "§": breaks 09:00-09:15 and 12:00-12:30 give "09:00-09:15§12:00-12:30",
// so the tag reads "Früh|06:00-14:00|09:00-09:15§12:00-12:30".
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))  ) {
if ((_keinepause).equals("") == false) { 
_keinepause = _keinepause+"§";};
_keinepause = _keinepause+((clsinterface)(_lstpausestart.Get(_i)))._gettext()+"-";
_keinepause = _keinepause+((clsinterface)(_lstpauseend.Get(_i)))._gettext();
 }
};
_insert = _insert+_keinepause;
 }else {
// no break
_insert = _insert+"00:00-00:00";
 };
_lbl.setText(_shiftname+" ("+_subtimestart._gettext()+"-"+_subtimeend._gettext()+")");
 }else {
// The stored times come from the shift's time list at row _actpansubitem, which must be inside
// that list.
_z = (clssql._struschichtzeititem)(_global._mysql._getschichtzeiten(_originalname).lstZeiten.Get((int) (_actpansubitem)));
_insert = _insert+_z.Startzeit+"-"+_z.Endezeit+"|";
if (_chkkeinepause._getchecked()==__c.True) { 
_insert = _insert+"00:00-00:00";
 }else {
// The stored break value is converted by _convertoldpausetonew, using the shift's start-end span,
// into the same form as the typed breaks.
_insert = _insert+_global._convertoldpausetonew(ba,_z.Startzeit+"-"+_z.Endezeit,_z.Pausezeit);
 };
_lbl.setText(_shiftname+" ("+_z.Startzeit+"-"+_z.Endezeit+")");
 };
_lbl.setTag((Object)(_insert));
 };
 };
 }else {
if (_scroll.IsInitialized()) { 
// The position is saved only if the scroll view has been initialized, so _scrollpos can stay at
// -1.
_scrollpos = _scroll.getScrollPosition();};
// The day view reads the day of the month as a string and is told to show itself before its
// activity starts.
_xtagesansicht._tag_des_monats /*String*/  = BA.NumberToString(_index);
_xtagesansicht._show_tagesansicht /*boolean*/  = __c.True;
__c.StartActivity(ba,(Object)(_xtagesansicht.getObject()));
 };
return "";
}

/*
 * Builds the month view of a shift list as Android views: a date bar with the month name and
 * left/right arrow buttons, then one row per day stacked in a scroll panel. _createdatebar is run
 * once to place the bar on _tmpact. _createfielderweitert is run for each day in turn and shares
 * state across those calls: _mytop is the running vertical position of the next row, and
 * _isabstandgesetzt records that the block header has been written. Rows reuse panels and labels
 * taken from pools, and each day's entries are filled in by _createsubday, whose boolean result
 * decides whether the row stays visible.
 */
/**
 * The date bar and button fields must already hold wrapper objects, because they are only
 * initialized here and not created. The bar goes on _tmpact, so _tmpact must be ready first.
 */
public String  _createdatebar() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pantoday = null;
int _dpw = 0;
_pantoday = new anywheresoftware.b4a.objects.PanelWrapper();
 // width of the arrow buttons
_dpw = (int) (__c.PerXToCurrent((float) (11),ba)*(double)(Double.parseDouble(_global._layout.TabletRatio)));
_pantoday.Initialize(ba,"panToday");
_datebarpanel.Initialize(ba,"Date");
_tmpact.AddView((android.view.View)(_datebarpanel.getObject()),(int) (0),_global._layout.TopDateBar,__c.PerXToCurrent((float) (100),ba),(int) (_global._layout.HeightDateBar*Double.parseDouble(_global._layout.TabletRatio)));
_labelmonth.Initialize(ba,"");
_labelmonth.setTextSize((float) (_global._layout.FontSizeLowerBig));
_labelmonth.setText((Object)(_global._date.MonthString+" "+BA.NumberToString(_global._date.Year)));
_labelmonth.setTypeface(__c.Typeface.DEFAULT_BOLD);
_labelmonth.setTextColor(_global._standarddatefontcolor);
_datebarpanel.AddView((android.view.View)(_labelmonth.getObject()),__c.PerXToCurrent((float) (3),ba),__c.PerYToCurrent((float) (0.5),ba),__c.PerXToCurrent((float) (70),ba),_global._layout.HeightDateBar);
// The month label height is measured from its text. The panel height is then cut down to the label
// bottom, which replaces the height passed when it was added.
_labelmonth.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_labelmonth.getObject()),_labelmonth.getText()));
_datebarpanel.setHeight((int) (_labelmonth.getTop()+_labelmonth.getHeight()));
_butright.Initialize(ba,"but");
_butright.setTag((Object)("right"));
// The right button sits flush with the right edge. Its height is taken from the panel only after
// the panel has been resized, so this must stay after the resize.
_tmpact.AddView((android.view.View)(_butright.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_dpw),(int) (0),_dpw,_datebarpanel.getHeight());
_butright.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_arrow_right).getObject()));
_butleft.Initialize(ba,"but");
_butleft.setTag((Object)("left"));
// The left button sits one button width plus a 3 percent gap to the left of the right button, so
// the right button must be placed first.
_tmpact.AddView((android.view.View)(_butleft.getObject()),_butright.getLeft()-__c.PerXToCurrent((float) (3),ba)-_dpw,(int) (0),_dpw,_datebarpanel.getHeight());
_butleft.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_arrow_left).getObject()));
_can.Initialize((android.view.View)(_butleft.getObject()));
// panToday covers the month label area, probably as a touch target over the text.
_datebarpanel.AddView((android.view.View)(_pantoday.getObject()),__c.PerXToCurrent((float) (3),ba),_labelmonth.getTop(),_labelmonth.getWidth(),(int) (_labelmonth.getTop()+_labelmonth.getHeight()));
_datebarpanel.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_bg_menu_banner).getObject()));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _createfielderweitert(String _tag,String _txt,anywheresoftware.b4a.objects.collections.List _tmp_abstand,anywheresoftware.b4a.objects.collections.List _tmp_ausserhalb_abstand,anywheresoftware.b4a.objects.collections.List _tmp_ausserhalb_soll,anywheresoftware.b4a.objects.collections.List _tmp_ausserhalb_kurz,anywheresoftware.b4a.objects.collections.List _tmp_kurz,anywheresoftware.b4a.objects.collections.List _tmp_soll) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _nxpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_datum = null;
anywheresoftware.b4a.objects.PanelWrapper _nxpanel2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_tag = null;
anywheresoftware.b4a.objects.PanelWrapper _shadow = null;
anywheresoftware.b4a.objects.PanelWrapper _shadow1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_txt = null;
int _lxn = 0;
int _days_plus = 0;
anywheresoftware.b4a.objects.PanelWrapper _shadow_panel = null;
boolean _istempinputactive_panel = false;
anywheresoftware.b4a.objects.LabelWrapper _abstand_text_ausserhalb = null;
 // panels and labels are taken from the pools
_nxpanel = _getmonthsubpanelfrompool();
_pan = _getmonthsubpanelfrompool();
_getshadowfrompool("");
_lbl_datum = _getlabelfrompool("");
_nxpanel2 = _getmonthsubpanelfrompool();
// The row container starts at 15 percent of screen height. If the day has entries it is later
// shrunk to fit its content.
_scroll.getPanel().AddView((android.view.View)(_nxpanel.getObject()),(int) (0),_mytop,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (15),ba));
_lbl_tag = _getlabelfrompool("");
_lbl_txt = _getlabelfrompool("");
// The day box is 20 percent wide and 10 percent high, both scaled by the layout Ratio. The day
// number label gets the top 60 percent of its height.
_nxpanel.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),(int) (__c.PerXToCurrent((float) (20),ba)*Double.parseDouble(_global._layout.Ratio)),(int) (__c.PerYToCurrent((float) (10),ba)*Double.parseDouble(_global._layout.Ratio)));
_pan.AddView((android.view.View)(_lbl_tag.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (20),ba),(int) (_pan.getHeight()/(double)100*60));
// _tag must be numeric. It is parsed as a double and then truncated to an int, and non-numeric
// text throws NumberFormatException.
_lbl_tag.setText((Object)(_global._format(ba,(int)(Double.parseDouble(_tag)))));
_lbl_tag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbl_tag.setTextColor(_global._color.Liste_Schriftfarbe);
// Both branches apply the same sizing. Only the -1 case runs _getdimensionsdateliste first.
if (_sizeheightdate==-1) { 
_getdimensionsdateliste(_pan,_lbl_tag,_lbl_txt);
_lbl_tag.setTextSize((float) (_sizeheightdate));
_lbl_tag.setWidth((int) (_sizewidthdate+__c.PerXToCurrent((float) (2),ba)));
_lbl_tag.setLeft(_sizeleftdate);
_lbl_tag.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_tag.getObject()),_lbl_tag.getText()));
 } else {
_lbl_tag.setTextSize((float) (_sizeheightdate));
_lbl_tag.setWidth((int) (_sizewidthdate+__c.PerXToCurrent((float) (2),ba)));
_lbl_tag.setLeft(_sizeleftdate);
_lbl_tag.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_tag.getObject()),_lbl_tag.getText()));
 };
_lbl_txt.setTextSize((float) (_font_size_list_tag));
_lbl_txt.setText((Object)(_txt));
_lbl_txt.setTypeface(__c.Typeface.DEFAULT);
_lbl_txt.setTextColor(_global._color.Liste_Schriftfarbe);
 // centre the weekday text in the day panel
_lxn = (int) ((_pan.getWidth()/(double)2)-(_getmeasurewidthsize(_txt,_font_size_list_tag)/(double)2));
// The weekday label starts just below the measured day number label.
_pan.AddView((android.view.View)(_lbl_txt.getObject()),_lxn,_lbl_tag.getHeight(),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (8),ba));
_lbl_txt.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_txt.getObject()),_lbl_txt.getText()));
// The day box is refit to the bottom of the weekday label plus 1 percent of screen height.
_pan.setHeight((int) (_lbl_txt.getTop()+_lbl_txt.getHeight()+__c.PerYToCurrent((float) (1),ba)));
_shadow = _getshadowfrompool("");
// The shadow is the same size as the day box and offset 2 dip down and right.
_nxpanel.AddView((android.view.View)(_shadow.getObject()),(int) (_pan.getLeft()+__c.DipToCurrent((int) (2))),(int) (_pan.getTop()+__c.DipToCurrent((int) (2))),_pan.getWidth(),_pan.getHeight());
_shadow.setColor(__c.Colors.ARGB((int) (90),(int) (255),(int) (255),(int) (255)));
if (_isabstandgesetzt==__c.True) { 
_shadow.setColor(__c.Colors.ARGB((int) (140),(int) (200),(int) (10),(int) (10)));
 };
// Index 0 is a match on _text_sonntag and index 1 a match on _text_samstag. Any other weekday text
// falls to default.
switch (BA.switchObjectToInt(_txt,_text_sonntag,_text_samstag)) {
case 0: {
_pan.setColor(_global._color.Liste_Sonntag);
 break; }
case 1: {
_pan.setColor(_global._color.Liste_Samstag);
 break; }
default: {
 // highlight today's date
if (_format((int)(Double.parseDouble(_tag))).equals(_format(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()))) && _format(__c.DateTime.GetMonth(__c.DateTime.getNow())).equals(_format(_global._date.MonthID)) && BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow())).equals(BA.NumberToString(_global._date.Year))) { 
_pan.setColor(_global._color.ActualDay);
_this_day = (int)(Double.parseDouble(_tag));
 }else {
_pan.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_bg_menu_banner).getObject()));
 };
 break; }
}
;
// The date strip is 60 percent of the day box height, for example 120 px for a 200 px box. It is
// aligned to the box bottom less 1 percent of screen height.
_days_plus = (int) ((_pan.getHeight()/(double)100*60));
_nxpanel.AddView((android.view.View)(_lbl_datum.getObject()),_pan.getWidth(),(int) (_pan.getTop()+_pan.getHeight()-_days_plus-__c.PerYToCurrent((float) (1),ba)),(int) (__c.PerXToCurrent((float) (100),ba)-_pan.getWidth()),_days_plus);
_lbl_datum.setText((Object)("  "+_global._format(ba,(int)(Double.parseDouble(_tag)))+"."+_global._date.MonthString));
_lbl_datum.setTextSize((float) (_global._layout.FontSizeNormal));
_lbl_datum.setTextColor(_global._color.Liste_Schriftfarbe);
_lbl_datum.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_bg_menu_banner).getObject()));
_shadow1 = _getshadowfrompool("");
_nxpanel.AddView((android.view.View)(_shadow1.getObject()),(int) (0),(_lbl_datum.getTop()+_lbl_datum.getHeight()),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (2)));
_shadow1.setColor(__c.Colors.ARGB((int) (90),(int) (255),(int) (255),(int) (255)));
_nxpanel.AddView((android.view.View)(_nxpanel2.getObject()),(int) (0),(int) (_lbl_datum.getTop()+_lbl_datum.getHeight()),__c.PerXToCurrent((float) (100),ba),(int) (_nxpanel.getHeight()-_lbl_datum.getTop()+_lbl_datum.getHeight()));
_nxpanel2.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_daylist).getObject()));
// The vertical offset passed in is the day box bottom less the top of nxpanel2, plus 1 percent of
// screen height.
_istempinputactive_panel = _createsubday(_nxpanel2,(int)(Double.parseDouble(_tag)),_pan.getTop()+_pan.getHeight()-_nxpanel2.getTop()+__c.PerYToCurrent((float) (1),ba),_tmp_abstand,_tmp_ausserhalb_abstand,_tmp_ausserhalb_soll,_tmp_ausserhalb_kurz,_tmp_kurz,_tmp_soll);
if ((_istempinputactive_panel==__c.False)) { 
 // no entries for this day: hide it and show the block header once
_nxpanel.setVisible(__c.False);
_pan.setVisible(__c.False);
_shadow1.setVisible(__c.False);
// The header is only added for the first empty day. It pushes _mytop down by 8 percent of screen
// height.
if ((_isabstandgesetzt==__c.False)) { 
_abstand_text_ausserhalb = _getlabelfrompool("");
_scroll.getPanel().AddView((android.view.View)(_abstand_text_ausserhalb.getObject()),(int) (0),(int) (_mytop+__c.PerYToCurrent((float) (3),ba)),__c.PerXToCurrent((float) (90),ba),__c.PerYToCurrent((float) (8),ba));
_abstand_text_ausserhalb.setText((Object)("Schichtblock Start"));
_abstand_text_ausserhalb.setTextSize((float) (_global._layout.FontSizeNormal));
_abstand_text_ausserhalb.setTextColor(__c.Colors.White);
_isabstandgesetzt = __c.True;
_mytop = (int) (_mytop+__c.PerYToCurrent((float) (8),ba));
 };
 }else {
// The shadows are raised first and the day box last, so the day box ends up above its own shadow.
_shadow1.BringToFront();
_shadow.BringToFront();
_nxpanel.setHeight((int) (_nxpanel2.getTop()+_nxpanel2.getHeight()));
_shadow_panel = _getshadowfrompool("");
// A 4 dip strip under the row serves as its drop shadow. It is sent behind the row.
_scroll.getPanel().AddView((android.view.View)(_shadow_panel.getObject()),(int) (0),(int) (_nxpanel.getTop()+_nxpanel.getHeight()),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (4)));
_shadow_panel.SendToBack();
_pan.BringToFront();
_nxpanel.setColor(__c.Colors.Transparent);
// Both panels are tagged with the zero-based day index, for example a _tag of "5" gives 4.0.
_nxpanel.setTag((Object)(Double.parseDouble(_tag)-1));
_nxpanel2.setTag((Object)(Double.parseDouble(_tag)-1));
// The next row starts below this one plus a 2 percent screen-height gap.
_mytop = (int) (_mytop+_nxpanel.getHeight());
_mytop = (int) (_mytop+__c.PerYToCurrent((float) (2),ba));
 };
// The row container is returned even when it was hidden for having no entries.
return _nxpanel;
}

/*
 * Builds one day's row of a month list inside a scroll view and tracks where the next row goes.
 * Each row is an outer panel split into a left part (day number, weekday name, week number, a rule
 * star) and a right part. The right part stacks labels top to bottom: holiday name, time change
 * note, shifts with alarm icon, time, note, day rules and expenses, then a free-day label,
 * appointments and entries of other users. A running offset _h places each label below the one
 * before, and the field _mytop carries the bottom of the finished row to the next call. The result
 * depends on the month and year in _global._date and on this class's texts and settings, so these
 * must be set before the first row is built.
 */

// Builds the row of one day in the list view and appends it below the previous row.
public PanelWrapper _createfieldliste(String _day,String _daystr,List _asettingshiftnum,List _asettingshifttime,List _showanotiz,List _arule1,List _arule2,List _aspesen) throws Exception{
PanelWrapper _pleft = _getmonthsubpanelfrompool();
// Both halves are tagged with the zero-based day, e.g. day "5" gives 4.0, while the outer panel is
// tagged with the padded day string at the end.
_pleft.setTag(Double.parseDouble(_day)-1.0);
PanelWrapper _pright = _getmonthsubpanelfrompool();
_pright.setTag(Double.parseDouble(_day)-1.0);
PanelWrapper _pwhole = _getmonthsubpanelfrompool();
LabelWrapper _lbldaystr = _getlabelfrompool("");
LabelWrapper _lblday = _getlabelfrompool("");
int _width2 = Common.PerXToCurrent(22.0F,ba);
int _color1 = _global._color.Liste_Schriftfarbe;
int _color2 = _global._color.Liste_Schriftfarbe;
String _ttoday = _format(DateTime.GetDayOfMonth(DateTime.getNow()));
String _ttodaymonth = _format(DateTime.GetMonth(DateTime.getNow()));
String _ttodayyear = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
String _cmpmonth = _format(_global._date.MonthID);
// Pads single digits, so "5" becomes "05". Later comparisons and the day label use the padded
// form, while numeric uses parse it again.
if (Double.parseDouble(_day)<10.0) {
_day = "0"+_day;
}
int _top = _mytop;
// The extra 1 dip, together with the new _mytop computed from this top, leaves a 1 dip gap between
// consecutive rows.
_scroll.getPanel().AddView((View)(_pwhole.getObject()),0,_top+Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),_global._layout.FieldHeight);
_pwhole.setColor(_global._color.Liste_Trennfarbe);
_pwhole.AddView((View)(_pleft.getObject()),0,0,Common.PerXToCurrent(22.0F,ba),_global._layout.FieldHeight);
_pwhole.AddView((View)(_pright.getObject()),Common.PerXToCurrent(22.0F,ba)+1,0,Common.PerXToCurrent(78.0F,ba),_global._layout.FieldHeight);
int _leftcolor = _global._color.Liste_Hintergrund;
boolean _cond_weekend = false;
if ((_daystr).equals(_text_sonntag)) {
_leftcolor = _global._color.Liste_Sonntag;
_cond_weekend = true;
}
if ((_daystr).equals(_text_samstag)) {
_leftcolor = _global._color.Liste_Samstag;
_cond_weekend = true;
}
_pleft.setColor(_leftcolor);
_pright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_daylist).getObject());
// weekend days keep their plain colour instead of the texture
if (!_cond_weekend) {
_pleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_daylist).getObject());
}
// Today is matched by padded day, formatted month and year against the month being shown, and only
// then gets the ActualDay colour, overriding the weekend or default colour.
if ((_day).equals(_ttoday) && (_ttodaymonth).equals(_cmpmonth) && (_ttodayyear).equals(BA.NumberToString(_global._date.Year))) {
_pleft.setColor(_global._color.ActualDay);
_this_day = (int) (Double.parseDouble(_day));
}
_pleft.AddView((View)(_lblday.getObject()),Common.PerXToCurrent(7.0F,ba),Common.PerYToCurrent(0.0F,ba),Common.PerXToCurrent(20.0F,ba),(int) (_pleft.getHeight()/100.0*60.0));
_lblday.setText(_day);
_lblday.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblday.setTextColor(_color1);
// Measuring needs a laid-out label and panel, so it runs on the first row only; all later rows
// copy the cached size, width and left edge.
if (_sizeheightdate==-1) {
_getdimensionsdateliste(_pleft,_lblday,_lbldaystr);
}
_lblday.setTextSize(_sizeheightdate);
_lblday.setWidth(_sizewidthdate+Common.PerXToCurrent(2.0F,ba));
_lblday.setLeft(_sizeleftdate);
// star marks days with day rules
if (!_global._safemode && (_arule1.getSize()>0 || _arule2.getSize()>0)) {
ButtonWrapper _bstar = new ButtonWrapper();
_bstar.Initialize(ba,"");
_pwhole.AddView((View)(_bstar.getObject()),Common.PerXToCurrent(22.0F,ba)-Common.PerXToCurrent(4.0F,ba),0,Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(3.0F,ba));
_bstar.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"star.png").getObject());
}
boolean _cond_holiday;
// A day counts as a holiday if _isfeiertag matches it for the value from _getbundesland, or,
// failing that, if _iseigenerfeiertagbool matches the zero-based day. Either way the weekday name
// takes _color_feiertag.
if (!_dateutils._isfeiertag(ba,_format((int) (Double.parseDouble(_day))),_format(_global._date.MonthID),_global._mysql._getbundesland())) {
if (!_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(Double.parseDouble(_day)-1.0),BA.NumberToString(_global._date.MonthID))) {
_cond_holiday = false;
} else {
_color2 = _color_feiertag;
_cond_holiday = true;
}
} else {
_color2 = _color_feiertag;
_cond_holiday = true;
}
// week number is shown on mondays
if ((_daystr).equals(_text_montag)) {
LabelWrapper _lblweek = _getlabelfrompool("");
if (!_strfunc.IsInitialized()) {
_strfunc._initialize(ba);
}
_lblweek.setTextSize(_global._layout.FontSizeVerySmall+2);
_lblweek.setTextColor(_global._color.Liste_InfoFarbe);
DateTime.setDateFormat("dd.MM.yyyy");
// The date string is built as day.month.year to match the dd.MM.yyyy format set just above; one is
// added to the value from _v0.
int _weekofyear = _strfunc._v0(_day+"."+_format(_global._date.MonthID)+"."+BA.NumberToString(_global._date.Year))+1;
// A computed value of 53 is displayed as 1.
_lblweek.setText(_weekofyear==53 ? 1 : _weekofyear);
_pleft.AddView((View)(_lblweek.getObject()),Common.PerXToCurrent(1.0F,ba),Common.PerYToCurrent(0.0F,ba),Common.PerXToCurrent(5.0F,ba),Common.PerYToCurrent(8.0F,ba));
}
_lbldaystr.setTextSize(_font_size_list_tag);
_lbldaystr.setText(_daystr);
_lbldaystr.setTypeface(TypefaceWrapper.DEFAULT);
_lbldaystr.setTextColor(_color2);
// Centres the weekday name in the 22% wide left part, e.g. a 220 px width and a 80 px text give a
// left of 110 − 40 = 70.
int _leftdaystr = (int) (_width2/2.0-_getmeasurewidthsize(_daystr,_font_size_list_tag)/2.0);
_pleft.AddView((View)(_lbldaystr.getObject()),_leftdaystr,_lblday.getHeight(),Common.PerXToCurrent(22.0F,ba),Common.PerYToCurrent(8.0F,ba));
// Running top for the next label in the right part; it grows after every label added below.
int _h = 0;
if (_cond_holiday) {
String _feierday = _dateutils._getfeiertagname(ba,_day,BA.NumberToString(_global._date.MonthID));
LabelWrapper _lblholiday = new LabelWrapper();
_lblholiday.Initialize(ba,"");
_pright.AddView((View)(_lblholiday.getObject()),Common.PerXToCurrent(2.0F,ba),0,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblholiday.setText(_feierday);
_lblholiday.setTextSize(_global._layout.FontSizeSmall);
_lblholiday.setTextColor(_color_feiertag);
_lblholiday.setHeight(_strutil.MeasureMultilineTextHeight(_lblholiday.getObject(),_lblholiday.getText()));
_h = _lblholiday.getHeight()+_lblholiday.getTop();
}
// An empty string means no time change on this zero-based day.
String _zeitumstellung = _global._proofzeitumstellung(ba,(int) (Double.parseDouble(_day)-1.0));
if (!_zeitumstellung.equals("")) {
LabelWrapper _lblzeitumstellung = new LabelWrapper();
_lblzeitumstellung.Initialize(ba,"");
_pright.AddView((View)(_lblzeitumstellung.getObject()),Common.PerXToCurrent(1.0F,ba),_h,_pright.getWidth()-Common.PerXToCurrent(6.0F,ba),Common.PerYToCurrent(9.0F,ba));
_lblzeitumstellung.setText(_zeitumstellung);
_lblzeitumstellung.setTextSize(_global._layout.FontSizeVerySmall);
_lblzeitumstellung.setTextColor(_color_zeitumstellung);
_lblzeitumstellung.setHeight(_strutil.MeasureMultilineTextHeight(_lblzeitumstellung.getObject(),_lblzeitumstellung.getText()));
_h = _lblzeitumstellung.getTop()+_lblzeitumstellung.getHeight();
}
_tlist = new List();
_tlist.Initialize();
// Empty shift entries are dropped, so only real shift numbers remain in _tlist.
int _limit = _asettingshiftnum.getSize()-1;
for (int _i = 0;_i <= _limit;_i++) {
if (!_asettingshiftnum.Get(_i).equals("")) {
_tlist.Add(_asettingshiftnum.Get(_i));
}
}
// with a single shift a placeholder keeps the second slot
if (_tlist.getSize()==1) {
_tlist.Add(0);
}
List _shifts = _tlist;
int _shiftlimit = _shifts.getSize()-1;
boolean _shiftshown = false;
List _alarmtimes = null;
// Index 0 takes _arule1 and index 1 takes _arule2; higher indices get an empty rule list. Shift
// number 0, the placeholder, is skipped by the check below.
for (int _i = 0;_i <= _shiftlimit;_i++) {
int _shiftnum = (int) (BA.ObjectToNumber(_shifts.Get(_i)));
int _wv0 = Common.PerXToCurrent(2.0F,ba);
if (_shiftnum>0) {
LabelWrapper _lblshiftname = _getlabelfrompool("");
LabelWrapper _lblshifttime = _getlabelfrompool("");
int _acolor = (int) (BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get(_shiftnum)));
// Only shifts that pass _schichtexists set _shiftshown, so a day whose shift numbers all fail this
// still counts as free.
if (_global._schichtexists(ba,_shiftnum)) {
ButtonWrapper _bwecker = new ButtonWrapper();
List _rule = new List();
if (_i==0) {
_rule = _arule1;
}
if (_i==1) {
_rule = _arule2;
}
if (!_global._testversion_over && !_global._safemode) {
// The alarm icon needs the shift name in _tmplistweckernames, alarms active and shown in the
// calendar, and neither the expired test state nor safe mode.
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get(_shiftnum))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) {
// The day's alarm times arrive as one "|"-separated string and are split into a list. A first
// entry of "0" means no icon is drawn, and the entries are later indexed by shift position.
_alarmtimes = _global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_day)-1.0)),"\\|");
if (!_alarmtimes.Get(0).equals("0") && _global._mysql._getweckersettings().ShowIconInCalendar) {
_bwecker.Initialize(ba,"");
_pright.AddView((View)(_bwecker.getObject()),Common.PerXToCurrent(2.0F,ba),_h,(int) (Common.PerXToCurrent(4.0F,ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (Common.PerYToCurrent(3.0F,ba)*Double.parseDouble(_global._layout.TabletRatio)));
_bwecker.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_alarm).getObject());
// Moves the shift name right of the icon: icon left plus icon width plus 1% gap.
_wv0 = _bwecker.getLeft()+_bwecker.getWidth()+Common.PerXToCurrent(1.0F,ba);
}
}
}
if (!_lblshiftname.IsInitialized()) {
_lblshiftname.Initialize(ba,"");
}
_pright.AddView((View)(_lblshiftname.getObject()),_wv0,_h+Common.PerYToCurrent(1.0F,ba),Common.PerXToCurrent(55.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblshiftname.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblshiftname.setTextSize(_font_size_list_schicht);
_lblshiftname.setText(_measurelist.Get(_shiftnum));
_lblshiftname.setTextColor(_acolor);
_lblshiftname.setHeight(_strutil.MeasureMultilineTextHeight(_lblshiftname.getObject(),_lblshiftname.getText()));
if (_bwecker.IsInitialized()) {
// Centres the icon on the shift name: name top + name height/2 − icon height/2.
_bwecker.setTop((int) (_lblshiftname.getTop()+_lblshiftname.getHeight()/2.0-_bwecker.getHeight()/2.0));
}
// Placed at 95% for now; the final left is set below once the text width is known.
_pright.AddView((View)(_lblshifttime.getObject()),Common.PerXToCurrent(95.0F,ba),_h,Common.PerXToCurrent(55.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblshifttime.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblshifttime.setTextSize(_font_size_list_zeit);
// "00:00-00:00" leaves the time text empty, so only the alarm suffix, if any, can appear.
if (!_asettingshifttime.Get(_i).equals("00:00-00:00")) {
_lblshifttime.setText("#"+_global._converttime24to12string(ba,BA.ObjectToString(_asettingshifttime.Get(_i))));
}
_lblshifttime.setTextColor(_global._color.Liste_Schriftfarbe);
_lblshifttime.setHeight(_strutil.MeasureMultilineTextHeight(_lblshifttime.getObject(),_lblshifttime.getText()));
// Centres the time against the shift name in the same way as the icon.
_lblshifttime.setTop((int) (_lblshifttime.getTop()+_lblshiftname.getHeight()/2.0-_lblshifttime.getHeight()/2.0));
_lblshifttime.setText(_lblshifttime.getText().trim());
if (_bwecker.IsInitialized()) {
_lblshifttime.setText(_lblshifttime.getText()+" ("+BA.ObjectToString(_alarmtimes.Get(_i))+")");
}
int _timewidth = (int) (_can.MeasureStringWidth(_lblshifttime.getText(),TypefaceWrapper.DEFAULT_BOLD,(int) (_lblshifttime.getTextSize())));
_lblshifttime.setWidth(_timewidth+Common.PerXToCurrent(2.0F,ba));
// Right-aligns the time, e.g. a 780 px part with a 100 px text plus a 20 px margin gives width 120
// and left 660. The name then gets 780 − 20 − 120 = 640 px, less the icon width when an icon is
// shown.
_lblshifttime.setLeft(_pright.getWidth()-_lblshifttime.getWidth());
_lblshiftname.setWidth(_pright.getWidth()-_lblshiftname.getLeft()-_lblshifttime.getWidth());
if (_bwecker.IsInitialized()) {
_lblshiftname.setWidth(_lblshiftname.getWidth()-_bwecker.getWidth());
}
String _notiz = BA.ObjectToString(_showanotiz.Get(_i));
// A note of "0" means none; in safe mode the note is skipped and _h follows the shift name only.
if (!_notiz.equals("0")) {
if (!_global._safemode) {
LabelWrapper _lbln = _getlabelfrompool("");
_pright.AddView((View)(_lbln.getObject()),Common.PerXToCurrent(2.0F,ba),_lblshiftname.getTop()+_lblshiftname.getHeight(),Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbln.setText(_notiz.equals("0") ? "" : _notiz);
_lbln.setTextSize(_global._layout.FontSizeSmall);
_lbln.setTextColor(_global._color.Liste_SchichtNotiz);
_lbln.setHeight(_strutil.MeasureMultilineTextHeight(_lbln.getObject(),_lbln.getText()));
_h = _lbln.getHeight()+_lbln.getTop();
} else {
_h = _lblshiftname.getHeight()+_lblshiftname.getTop();
}
} else {
_h = _lblshiftname.getHeight()+_lblshiftname.getTop();
}
if (_rule.getSize()>0 && !_global._safemode) {
int _rulesize = _rule.getSize();
for (int _i1 = 0;_i1 < _rulesize;_i1++) {
clsxtraday._struxdayitem _xitem = (clsxtraday._struxdayitem) (_rule.Get(_i1));
LabelWrapper _lbln = _getlabelfrompool("");
_pright.AddView((View)(_lbln.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbln.setText(_text_tagesregel+" : "+_xitem.Name);
_lbln.setTextSize(_global._layout.FontSizeSmall);
_lbln.setTextColor(_global._color.Liste_InfoFarbe);
_lbln.setHeight(_strutil.MeasureMultilineTextHeight(_lbln.getObject(),_lbln.getText()));
_h = _lbln.getHeight()+_lbln.getTop();
}
}
// Expenses are shown only when _spesen.Exists, outside safe mode, and when this shift's entry is
// neither "0" nor a single space.
if (_spesen.Exists && !_global._safemode && !_aspesen.Get(_i).equals("0") && !_aspesen.Get(_i).equals(" ")) {
String _cmdtxt = "";
LabelWrapper _lblspesen = _getlabelfrompool("");
clssql._strucspesenvorlage _anspesen = _global._mysql._getspesenamtag((int) (Double.parseDouble(_day)-1.0),_global._date.MonthID,_global._date.Year,0);
if (!_anspesen.Wert.equals("")) {
// Names starting with "§" get no amount text here; they can only produce text through the "+"
// kilometre branch below.
if (!_anspesen.Name.startsWith("\u00a7")) {
// An amount equal to the default GeldProTag is not repeated; the name alone is then appended in
// brackets.
if (!_anspesen.Wert.equals(_spesen.GeldProTag)) {
_cmdtxt = _text_spesen+" : "+_anspesen.Wert+" "+_global._währung;
}
// A name of exactly "!" clears the text, so nothing is shown for it.
if (!_anspesen.Name.equals("!")) {
_cmdtxt = _cmdtxt+" ("+_anspesen.Name+")";
} else {
_cmdtxt = "";
}
}
// names starting with "+" are kilometre entries
if (_anspesen.Name.startsWith("+") && !_spesen.KMSatz.equals("0")) {
// Amount is rate times distance, e.g. a KMSatz of 0.30 and a Wert of 120 give 36, formatted by
// _formatvalue. This text replaces whatever was built above.
String _kmvalue = _global._formatvalue(ba,BA.NumberToString(Double.parseDouble(_spesen.KMSatz)*Double.parseDouble(_anspesen.Wert)));
_cmdtxt = _text_spesen+" : "+_kmvalue+" \u20ac ("+_anspesen.Name.replace("\u00a7","")+") ("+_text_km+")";
}
if (!_cmdtxt.equals("")) {
_pright.AddView((View)(_lblspesen.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
// Dots become commas in the whole text, including any name.
_lblspesen.setText(_cmdtxt.replace(".",","));
_lblspesen.setTextSize(_global._layout.FontSizeSmall);
_lblspesen.setTextColor(_global._color.Liste_InfoFarbe);
_lblspesen.setHeight(_strutil.MeasureMultilineTextHeight(_lblspesen.getObject(),_lblspesen.getText()));
_h = _lblspesen.getHeight()+_lblspesen.getTop();
}
}
}
_shiftshown = true;
}
}
}
// "Free" appears only if no existing shift was drawn and ShowFreeInCalendar is set.
if (!_shiftshown && _app.ShowFreeInCalendar) {
LabelWrapper _lblfree = _getlabelfrompool("");
_pright.AddView((View)(_lblfree.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblfree.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblfree.setTextSize(_font_size_list_schicht);
_lblfree.setText(_text_frei);
_lblfree.setTextColor(Colors.White);
_lblfree.setHeight(_strutil.MeasureMultilineTextHeight(_lblfree.getObject(),_lblfree.getText()));
_h = _lblfree.getHeight()+_lblfree.getTop();
}
int _fntsize = _global._layout.FontSizeLowerNormal;
List _atermine = _global._mysql._terminegetamtag((int) (Double.parseDouble(_day)),_global._date.MonthID,_global._date.Year);
// An empty right part still starts appointments a little below the top.
if (_h==0) {
_h = Common.PerYToCurrent(2.0F,ba);
}
// appointments are hidden in safe mode
if (_global._safemode) {
_atermine.Clear();
}
int _terminsize = _atermine.getSize();
for (int _i = 0;_i < _terminsize;_i++) {
Object _item = _atermine.Get(_i);
PanelWrapper _pnotiz = new PanelWrapper();
_pnotiz.Initialize(ba,"");
LabelWrapper _lblnotiztitle = _getlabelfrompool("");
LabelWrapper _lblnotiztime = _getlabelfrompool("");
clssql._structerminvorlage _anappointment = (clssql._structerminvorlage) (_item);
// A colour of "0" falls back to the default note colours. The appointment object itself is
// changed, so later reads of it see the default.
if ((_anappointment.Hintergrundfarbe).equals(BA.NumberToString(0))) {
_anappointment.Hintergrundfarbe = _global._color.Notiz_BG;
}
if ((_anappointment.Textfarbe).equals(BA.NumberToString(0))) {
_anappointment.Textfarbe = _global._color.Notiz_Font;
}
// Colours are stored as "r,g,b" text; each part is parsed as a number, so at least three parts are
// needed.
String[] _acol = Regex.Split(",",_anappointment.Hintergrundfarbe);
String[] _tcol = Regex.Split(",",_anappointment.Textfarbe);
int[] _gradientcolors = new int[2];
// The gradient runs top to bottom from fully opaque to alpha 140 of the same colour.
_gradientcolors[0] = Colors.ARGB(255,(int) (Double.parseDouble(_acol[0])),(int) (Double.parseDouble(_acol[1])),(int) (Double.parseDouble(_acol[2])));
_gradientcolors[1] = Colors.ARGB(140,(int) (Double.parseDouble(_acol[0])),(int) (Double.parseDouble(_acol[1])),(int) (Double.parseDouble(_acol[2])));
GradientDrawable _draw = new GradientDrawable();
_draw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gradientcolors);
_draw.setCornerRadius(5.0F);
int _notiztop = _h+Common.DipToCurrent(1);
_pright.AddView((View)(_pnotiz.getObject()),Common.PerXToCurrent(2.0F,ba),_notiztop,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
_pnotiz.setBackground(_draw.getObject());
_lblnotiztitle.setText(_anappointment.Name);
_pnotiz.AddView((View)(_lblnotiztitle.getObject()),Common.PerXToCurrent(0.0F,ba),0,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
if (!_anappointment.Uhrzeit.equals("00:00")) {
_pnotiz.AddView((View)(_lblnotiztime.getObject()),Common.PerXToCurrent(50.0F,ba),0,Common.PerXToCurrent(25.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblnotiztime.setText(_global._converttime24to12string(ba,_anappointment.Uhrzeit)+" "+_text_uhr);
// 12-hour times carry AM/PM and need no suffix
if (_lblnotiztime.getText().indexOf(" PM")>-1 || _lblnotiztime.getText().indexOf(" AM")>-1) {
_lblnotiztime.setText(_lblnotiztime.getText().replace(" "+_text_uhr,""));
}
_lblnotiztime.setTextSize(_fntsize);
_lblnotiztime.setTextColor(Colors.RGB((int) (Double.parseDouble(_tcol[0])),(int) (Double.parseDouble(_tcol[1])),(int) (Double.parseDouble(_tcol[2]))));
// Right-aligns the time inside the note panel, 6% from the right edge of the right part.
_lblnotiztime.setLeft(_pright.getWidth()-Common.PerXToCurrent(6.0F,ba)-_getmeasurewidthsize(_lblnotiztime.getText(),_fntsize));
}
_lblnotiztitle.setTextSize(_fntsize);
_lblnotiztitle.setTextColor(Colors.RGB((int) (Double.parseDouble(_tcol[0])),(int) (Double.parseDouble(_tcol[1])),(int) (Double.parseDouble(_tcol[2]))));
_lblnotiztitle.setHeight(_strutil.MeasureMultilineTextHeight(_lblnotiztitle.getObject(),_lblnotiztitle.getText()));
// The note panel's height follows the title only, and each appointment adds a 2 dip gap below it.
_pnotiz.setHeight(_lblnotiztitle.getHeight());
_h = _pnotiz.getTop()+_pnotiz.getHeight()+Common.DipToCurrent(2);
}
// entries of other users: name$time$info, separated by "|"
if (_lstotheruser.getSize()>0) {
// The entry for the zero-based day is split on "|"; entries equal to "-1" are skipped.
BA.IterableList _otherarr = Common.ArrayToList(Regex.Split("\\|",BA.ObjectToString(_lstotheruser.Get((int) (Double.parseDouble(_day)-1.0)))));
int _othersize = _otherarr.getSize();
for (int _i = 0;_i < _othersize;_i++) {
Object _other = _otherarr.Get(_i);
if (!_other.equals("-1")) {
clsuser _usrcls = _global._getusercls(ba);
String[] _arruserinfo = Regex.Split("\\$",BA.ObjectToString(_other));
LabelWrapper _lbllabel = _getlabelfrompool("");
// Text and background colours are looked up by the user name in the first field.
_lbllabel.setTextColor(_usrcls._getforecoloruser(_arruserinfo[0]));
_lbllabel.setColor(_usrcls._getbgcoloruser(_arruserinfo[0]));
_pright.AddView((View)(_lbllabel.getObject()),Common.PerXToCurrent(2.0F,ba),_h,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbllabel.setTextSize(_global._layout.FontSizeSmall);
_lbllabel.setText(_arruserinfo[0]+" ("+_global._converttime24to12string(ba,_arruserinfo[1])+") ("+_arruserinfo[2]+")");
_lbllabel.setHeight(_strutil.MeasureMultilineTextHeight(_lbllabel.getObject(),_lbllabel.getText()));
_h = _lbllabel.getTop()+_lbllabel.getHeight();
}
}
}
// Adds 1% of screen height as bottom padding, with FieldHeight as the minimum. For example, an _h
// of 50 with a padding of 10 gives 60, which is raised to 80 if FieldHeight is 80.
int _height = Common.PerYToCurrent(1.0F,ba)+_h;
if (_height<_global._layout.FieldHeight) {
_height = _global._layout.FieldHeight;
}
_pleft.setHeight(_height);
_pright.setHeight(_height);
_pwhole.setHeight(_height);
// Stores this row's bottom so the next call starts 1 dip below it.
_mytop = _pwhole.getHeight()+_pwhole.getTop();
_pwhole.setTag(_day);
return _pwhole;
}

/*
 * Builds the calendar cell for one day of a month view and places it in a seven-column grid on
 * _bgpanel. _createfieldmonth sizes and positions the cell, colours it for weekends, holidays and
 * today, and stacks labels top to bottom: the day number, an optional time-change note, up to two
 * shift names with optional alarm icons and notices, then appointment names. _toptoday is a field
 * that carries the current row's top edge from one call to the next, so cells must be created in
 * day order, starting with title "1". Each call also appends one hidden label to
 * _lstlblfastchange, and tags the returned panel with the zero-based day index.
 */
/**
 * _title is the day of the month as a numeric string, and _wochentag is mapped to grid column
 * 0..6. _inhalt supplies up to two shift ids, and _neuinhalt holds one notice per shift slot,
 * where "0" means none. The two spec lists are only tested for being non-empty. Returns the inner
 * content panel.
 */
public PanelWrapper  _createfieldmonth(String _title,String _wochentag,List _inhalt,List _neuinhalt,List _neuinhaltspec,List _neuinhaltspeczwei) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mainp = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _tagnr = 0;
int _m = 0;
int _h = 0;
int _left = 0;
int _rowheight = 0;
int _vsml = 0;
int _hsml = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblschichtvormittag = null;
anywheresoftware.b4a.objects.LabelWrapper _lblschichtnachmittag = null;
int _s1 = 0;
int _s2 = 0;
int _bgcolor = 0;
int _text = 0;
boolean _spec = false;
anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
boolean _archivschicht = false;
anywheresoftware.b4a.objects.ButtonWrapper _btnzeitumstellung = null;
String _zmax = "";
anywheresoftware.b4a.objects.LabelWrapper _ulabel = null;
int _j = 0;
boolean _hasshift = false;
boolean _alarmicon = false;
anywheresoftware.b4a.objects.ButtonWrapper _btnnewnotice = null;
int _hz1 = 0;
int _hz2 = 0;
String _heutetag = "";
String _heutemonat = "";
String _heutejahr = "";
String _monat = "";
int _terminy = 0;
List _terminliste = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _s = null;
int _z = 0;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
String[] _color = null;
int _a = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltermin = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtmpganztag = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _month = "";
String _day = "";
int _kwtag = 0;
// MainP holds the day content; P is the frame panel around it
_mainp = _getmonthsubpanelfrompool();
_p = _getmonthsubpanelfrompool();
_tagnr = _getwochtentagid(_wochentag);
_spec = __c.False;
// Column width is a seventh of the screen width minus 1 dip for the separator. For example, 700 px
// at a 1.0 density gives 100 - 1 = 99.
_m = (int) (__c.PerXToCurrent((float) (100),ba)/(double)7-__c.DipToCurrent((int) (1)));
_h = (int) ((__c.PerYToCurrent((float) (100),ba)-_moneybarpanel.getHeight()-_datebarpanel.getHeight()-__c.PerYToCurrent((float) (4),ba))/(double)_wochen-__c.DipToCurrent((int) (1)));
if (_showui==__c.False) { 
_h = (int) ((__c.PerYToCurrent((float) (100),ba)-_newmenu.getHeight()-__c.PerYToCurrent((float) (4),ba))/(double)_wochen-__c.DipToCurrent((int) (1)));};
if ((_title).equals("1")) { 
_toptoday = (int) (__c.PerYToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio));
// The first day opens the first row at 3%y scaled by TabletRatio, in whatever column its weekday
// falls. With m = 99 and column 3, left = 297 + 3 = 300.
_left = (int) (_m*_tagnr+__c.DipToCurrent((int) (1))*_tagnr);
 }else if(_tagnr==0) { 
// a new week starts in the next row
_toptoday = (int) (_toptoday+_h+__c.DipToCurrent((int) (1)));
_left = __c.DipToCurrent((int) (1));
 }else {
_left = (int) (_m*_tagnr+__c.DipToCurrent((int) (1))*_tagnr);
 };
_rowheight = __c.PerYToCurrent((float) (3),ba);
_lblschichtvormittag = _getlabelfrompool("");
_lblschichtnachmittag = _getlabelfrompool("");
_tlist.Clear();
{
final int step241 = 1;
final int limit241 = (int) (_inhalt.getSize()-1);
_j = (int) (0) ;
for (;(step241 > 0 && _j <= limit241) || (step241 < 0 && _j >= limit241) ;_j = ((int)(0 + _j + step241 )) ) {
if ((_inhalt.Get(_j)).equals("") == false) { 
_tlist.Add(_inhalt.Get(_j));};
 }
};
// Padding to two entries lets index 1 be read below. At least one non-empty entry in _inhalt is
// expected, because index 0 is read unconditionally.
if (_tlist.getSize()==1) { 
_tlist.Add((Object)(0));};
_s1 = (int)(BA.ObjectToNumber(_tlist.Get((int) (0))));
_s2 = (int)(BA.ObjectToNumber(_tlist.Get((int) (1))));
_bgcolor = __c.Colors.RGB((int) (255),(int) (222),(int) (173));
_text = _global._color.Liste_Schriftfarbe;
// Columns 6 and 5 get a solid colour and white text, and _spec makes the cell use that colour
// instead of the daylist texture.
if (_tagnr==6) { 
_bgcolor = _global._color.Liste_Sonntag;
_text = __c.Colors.White;
_spec = __c.True;};
if (_tagnr==5) { 
_bgcolor = _global._color.Liste_Samstag;
_text = __c.Colors.White;
_spec = __c.True;};
if (_dateutils._isfeiertag(ba,_format((int)(Double.parseDouble(_title))),_format(_global._date.MonthID),_global._mysql._getbundesland())==__c.True) { 
_text = __c.Colors.Cyan;
 }else if(_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(Double.parseDouble(_title)-1),BA.NumberToString(_global._date.MonthID))==__c.True) { 
_text = __c.Colors.Cyan;
 };
_lbltag = _getlabelfrompool("");
_mainp.AddView((View)(_lbltag.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (8),ba));
_lbltag.setTextSize((float) (_global._layout.FontSizeSmall));
_lbltag.setTextColor(_text);
_lbltag.setText(BA.ObjectToCharSequence(_format((int)(Double.parseDouble(_title)))));
// The label height is recomputed from its rendered text so that later rows can be placed below it.
_lbltag.setHeight(_strutil.MeasureMultilineTextHeight(_lbltag.getObject(),BA.NumberToString(_lbltag.getHeight())));
_archivschicht = __c.False;
if (_neuinhaltspec.getSize()>0 || _neuinhaltspeczwei.getSize()>0) { 
_archivschicht = __c.True;};
if (_archivschicht) { 
if (_global._safemode==__c.False) { 
_btnzeitumstellung = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnzeitumstellung.Initialize(ba,"");
// Placed at the top-right corner of the cell: the left edge is column width minus the 4%x button
// width.
_mainp.AddView((View)(_btnzeitumstellung.getObject()),(int) (_m-__c.PerXToCurrent((float) (4),ba)),(int) (0),__c.PerXToCurrent((float) (4),ba),__c.PerYToCurrent((float) (3),ba));
_btnzeitumstellung.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"star.png").getObject()));
 };};
// A non-empty result is shown under the day-number row, and _vsml then becomes the next free y
// position in the cell.
_zmax = _global._proofzeitumstellung(ba,(int) (Double.parseDouble(_title)-1));
if ((_zmax).equals("") == false) { 
_ulabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ulabel.Initialize(ba,"");
_mainp.AddView((View)(_ulabel.getObject()),__c.PerXToCurrent((float) (1),ba),_rowheight,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (9),ba));
_ulabel.setText(BA.ObjectToCharSequence(_zmax));
_ulabel.setTextSize((float) (_global._layout.FontSizeVerySmall));
_ulabel.setTextColor(_color_zeitumstellung);
_ulabel.setHeight(_strutil.MeasureMultilineTextHeight(_ulabel.getObject(),_ulabel.getText()));
_vsml = (int) (_ulabel.getTop()+_ulabel.getHeight());
 }else {
_vsml = _rowheight;
 };
_hasshift = __c.False;
if (_s1>0) { 
// The shift colour is read before the existence check, so arrSchichtFarbe must have an entry at
// index _s1.
_hz1 = (int)(BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get((int) (_s1))));
if (_global._schichtexists(ba,_s1)==__c.True) { 
_hsml = __c.PerXToCurrent((float) (1),ba);
_alarmicon = __c.False;
// An alarm icon is shown only if the shift's name is in the alarm name list, the alarm settings
// are active and shown in the calendar, and slot 0 of the day's "|"-separated alarm times is not
// "0".
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get((int) (_s1)))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) { 
if ((_global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_title)-1)),"\\|").Get((int) (0))).equals("0") == false) { 
if (_global._mysql._getweckersettings().ShowIconInCalendar && _global._safemode==__c.False) { 
_btnnewnotice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnewnotice.Initialize(ba,"");
_mainp.AddView((View)(_btnnewnotice.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,(int) (__c.PerXToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (__c.PerYToCurrent((float) (2),ba)*Double.parseDouble(_global._layout.TabletRatio)));
_btnnewnotice.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_alarm).getObject()));
// Moves the shift label to start 1%x to the right of the icon.
_hsml = (int) (__c.PerXToCurrent((float) (1),ba)+_btnnewnotice.getLeft()+_btnnewnotice.getWidth());
_alarmicon = __c.True;
 };
 };
 };
_mainp.AddView((View)(_lblschichtvormittag.getObject()),_hsml,_vsml,__c.PerXToCurrent((float) (30),ba),__c.PerYToCurrent((float) (7),ba));
_lblschichtvormittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtvormittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtvormittag.setText(BA.ObjectToCharSequence(_measurelist.Get((int) (_s1))));
_lblschichtvormittag.setTextColor(_hz1);
_lblschichtvormittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtvormittag.getObject(),_lblschichtvormittag.getText()));
if (_alarmicon) { 
// center the alarm icon vertically on the shift label
_btnnewnotice.setTop((int) ((_lblschichtvormittag.getTop()+(_lblschichtvormittag.getHeight()/(double)2)-(_btnnewnotice.getHeight()/(double)2))));
 };
_vsml = (int) (_vsml+_rowheight);
// Slot 0 of _neuinhalt belongs to the first shift. It is skipped in safe mode, and _vsml then
// advances past the notice.
if ((_neuinhalt.Get((int) (0))).equals("0") == false) { 
if (_global._safemode==__c.False) { 
_lbtmpganztag = _getlabelfrompool("");
_mainp.AddView((View)(_lbtmpganztag.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,__c.PerXToCurrent((float) (19),ba),__c.PerYToCurrent((float) (7),ba));
_lbtmpganztag.setText(BA.ObjectToCharSequence(_neuinhalt.Get((int) (0))));
_lbtmpganztag.setTextColor(_global._color.Liste_SchichtNotiz);
_lbtmpganztag.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbtmpganztag.setHeight(_strutil.MeasureMultilineTextHeight(_lbtmpganztag.getObject(),_lbtmpganztag.getText()));
_vsml = (int) (_lbtmpganztag.getTop()+_lbtmpganztag.getHeight());
 };
 };
_hasshift = __c.True;
 };
// Unlike the first slot, any non-zero id, including a negative one, gets through here; only the
// existence check filters it.
if (_s2!=0) { 
if (_global._schichtexists(ba,_s2)==__c.True) { 
_hsml = __c.PerXToCurrent((float) (1),ba);
_alarmicon = __c.False;
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get((int) (_s2)))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) { 
// The second shift uses slot 1 of the day's alarm-time list.
if ((_global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_title)-1)),"\\|").Get((int) (1))).equals("0") == false) { 
if (_global._mysql._getweckersettings().ShowIconInCalendar && _global._safemode==__c.False) { 
_btnnewnotice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnewnotice.Initialize(ba,"");
_mainp.AddView((View)(_btnnewnotice.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,(int) (__c.PerXToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (__c.PerYToCurrent((float) (2),ba)*Double.parseDouble(_global._layout.TabletRatio)));
_btnnewnotice.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_alarm).getObject()));
_hsml = (int) (__c.PerXToCurrent((float) (1),ba)+_btnnewnotice.getLeft()+_btnnewnotice.getWidth());
_alarmicon = __c.True;
 };
 };
 };
_hz2 = (int)(BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get((int) (_s2))));
_mainp.AddView((View)(_lblschichtnachmittag.getObject()),_hsml,_vsml,__c.PerXToCurrent((float) (30),ba),__c.PerYToCurrent((float) (10),ba));
_lblschichtnachmittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtnachmittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtnachmittag.setText(BA.ObjectToCharSequence(_measurelist.Get((int) (_s2))));
_lblschichtnachmittag.setTextColor(_hz2);
_lblschichtnachmittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtnachmittag.getObject(),_lblschichtnachmittag.getText()));
if (_alarmicon) { 
_btnnewnotice.setTop((int) ((_lblschichtnachmittag.getTop()+(_lblschichtnachmittag.getHeight()/(double)2)-(_btnnewnotice.getHeight()/(double)2))));
 };
_vsml = (int) (_lblschichtnachmittag.getHeight()+_lblschichtnachmittag.getTop());
// Slot 1 of _neuinhalt is the notice for the second shift, so _neuinhalt needs two entries
// whenever a second shift exists.
if ((_neuinhalt.Get((int) (1))).equals("0") == false) { 
if (_global._safemode==__c.False) { 
_lbtmpganztag = _getlabelfrompool("");
_mainp.AddView((View)(_lbtmpganztag.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,__c.PerXToCurrent((float) (19),ba),__c.PerYToCurrent((float) (7),ba));
_lbtmpganztag.setText(BA.ObjectToCharSequence(_neuinhalt.Get((int) (1))));
_lbtmpganztag.setTextColor(_global._color.Liste_SchichtNotiz);
_lbtmpganztag.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbtmpganztag.setHeight(_strutil.MeasureMultilineTextHeight(_lbtmpganztag.getObject(),_lbtmpganztag.getText()));
_vsml = (int) (_lbtmpganztag.getTop()+_lbtmpganztag.getHeight());
 };
 };
_hasshift = __c.True;
 };
 };
 };
// Reusing the first-shift label is possible because _hasshift stays false only when that label was
// never added to _mainp.
if (_hasshift==__c.False && _app.ShowFreeInCalendar) { 
_mainp.AddView((View)(_lblschichtvormittag.getObject()),__c.PerXToCurrent((float) (2),ba),_vsml,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (8),ba));
_lblschichtvormittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtvormittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtvormittag.setText(BA.ObjectToCharSequence(_text_frei));
_lblschichtvormittag.setTextColor(__c.Colors.White);
_lblschichtvormittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtvormittag.getObject(),_lblschichtvormittag.getText()));
_vsml = (int) (_lblschichtvormittag.getHeight()+_lblschichtvormittag.getTop());
 };
_heutetag = _format(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_heutemonat = _format(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_heutejahr = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
_monat = _format(_global._date.MonthID);
if (_spec) { 
_mainp.setColor(_bgcolor);
 }else {
_mainp.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_daylist).getObject()));
 };
_p.setColor(_global._color.Liste_Trennfarbe);
// Today is checked after the weekend or texture background is set, so the ActualDay colour
// overrides both.
if ((_format((int)(Double.parseDouble(_title)))).equals(_heutetag) && (_heutemonat).equals(_monat) && (_heutejahr).equals(BA.NumberToString(_global._date.Year))) { 
_mainp.setColor(_global._color.ActualDay);
 };
// The width is shrunk to the measured day-number text plus 1%x, so the appointment colour chips
// start right after the number.
_lbltag.setWidth((int) (_getmeasurewidthsize(_lbltag.getText(),_global._layout.FontSizeSmall)+__c.PerXToCurrent((float) (1),ba)));
_terminy = (int) (_vsml+__c.PerYToCurrent((float) (0.5f),ba));
_terminliste = _global._mysql._terminegetamtag((int) (Double.parseDouble(_title)),_global._date.MonthID,_global._date.Year);
// In safe mode no appointments are drawn.
if (_global._safemode==__c.True) { 
_terminliste.Clear();};
_a = (int) (0);
{
final int step334 = 1;
final int limit334 = (int) (_terminliste.getSize()-1);
_z = (int) (0) ;
for (;(step334 > 0 && _z <= limit334) || (step334 < 0 && _z >= limit334) ;_z = ((int)(0 + _z + step334 )) ) {
_s = (velveto.shiftplanner.Trail.clssql._structerminvorlage)(_terminliste.Get(_z));
// Colours are stored as "r,g,b" strings, and each part is parsed as a number.
_color = __c.Regex.Split(",",_s.Hintergrundfarbe);
_p2 = _getmonthsubpanelfrompool();
_p2.setTag((Object)(Double.parseDouble(_title)-1));
_p2.setColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
// Chips run horizontally from the day number, each 1%x wide plus a 1 dip gap. With a label width
// of 30, 1%x = 7 and 1 dip = 1, chip 0 is at x = 44 and chip 1 at x = 52.
_mainp.AddView((View)(_p2.getObject()),(int) (_lbltag.getWidth()+__c.PerXToCurrent((float) (2),ba)+(__c.PerXToCurrent((float) (1),ba)*_a)+(__c.DipToCurrent((int) (1))*_a)),__c.PerYToCurrent((float) (0.5f),ba),__c.PerXToCurrent((float) (1),ba),__c.PerYToCurrent((float) (2),ba));
_a = (int) (_a+1);
_lbltermin = _getlabelfrompool("");
_lbltermin.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbltermin.setText(BA.ObjectToCharSequence(_s.Name));
_lbltermin.setColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
// Appointment names stack downward from _terminy, which starts 0.5%y below the last shift or
// notice row.
_mainp.AddView((View)(_lbltermin.getObject()),__c.PerXToCurrent((float) (0),ba),_terminy,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (8),ba));
_color = __c.Regex.Split(",",_s.Textfarbe);
_lbltermin.setTextColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
_lbltermin.setHeight(_strutil.MeasureMultilineTextHeight(_lbltermin.getObject(),_lbltermin.getText()));
_terminy = (int) (_lbltermin.getTop()+_lbltermin.getHeight());
 }
};
// The frame is 1 dip larger than the column and row size and shifted 1 dip left. The inner panel
// is inset by 1 dip, so the Liste_Trennfarbe background shows as a separator line.
_bgpanel.AddView((View)(_p.getObject()),(int) (_left-__c.DipToCurrent((int) (1))),(int) (_toptoday+__c.PerYToCurrent((float) (1),ba)),(int) (__c.DipToCurrent((int) (1))+_m),(int) (__c.DipToCurrent((int) (1))+_h));
_p.AddView((View)(_mainp.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(int) (_m-__c.DipToCurrent((int) (1))),(int) (_h-__c.DipToCurrent((int) (1))));
if ((_wochentag).equals(_text_montag)) { 
// calendar week number on Mondays
_lbl = _getlabelfrompool("");
_lbl.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbl.setTextColor(_global._color.Liste_InfoFarbe);
_month = _format(_global._date.MonthID);
_day = _format((int)(Double.parseDouble(_title)));
// This changes the global DateTime format to match the dd.MM.yyyy string built below, and it is
// left set after the method returns.
__c.DateTime.setDateFormat("dd.MM.yyyy");
// The displayed number is the _v0 result plus one, and a result of 53 is shown as 1.
_kwtag = _strfunc._v0(_day+"."+_month+"."+BA.NumberToString(_global._date.Year))+1;
if (_kwtag==53) { 
_kwtag = (int) (1);};
_lbl.setText(BA.ObjectToCharSequence(_kwtag));
_mainp.AddView((View)(_lbl.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (5),ba),__c.PerYToCurrent((float) (8),ba));
_lbl.setHeight(_strutil.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText()));
_lbl.setTop((int) (_mainp.getHeight()-_lbl.getHeight()-__c.DipToCurrent((int) (1))));
 };
_lbl = _getlabelfrompool("");
// Covers the whole cell below the day number and starts hidden. It is only registered in
// _lstlblfastchange here.
_mainp.AddView((View)(_lbl.getObject()),(int) (0),(int) (_lbltag.getTop()+_lbltag.getHeight()),_p.getWidth(),(int) (_p.getHeight()-_lbltag.getTop()-_lbltag.getHeight()));
_lbl.setTextSize((float) (_global._layout.FontSizeNormal));
_lbl.setTextColor(__c.Colors.White);
_lbl.setTypeface(__c.Typeface.DEFAULT);
_lbl.setVisible(__c.False);
_lstlblfastchange.Add((Object)(_lbl.getObject()));
// The tag is the zero-based day index, the same value given to the appointment chips.
_mainp.setTag((Object)(Double.parseDouble(_title)-1));
return _mainp;
}

/*
 * Builds the main screen into the _tmpact panel: a bottom button bar with a hidden money label, a
 * scroll list filling the space between the date bar and that bar, and the bar and button images.
 * Sizes are percentages of the screen, most of them multiplied by the TabletRatio held as text in
 * _global._layout. _createmoneybar and _createlist both read the date bar's height, and
 * _createlist also reads the money bar's height, so those panels must already be laid out when
 * they run. _createpictures sets images on views created by the other methods, then fills the list
 * through _addpanels only when _arr is initialized.
 */
public String  _createlist() throws Exception{
// The 1000 dip value is only the scroll view's starting inner height.
_scroll.Initialize(ba,__c.DipToCurrent((int) (1000)));
// The list starts right under the date bar and takes whatever height the two bars leave: with a
// 1000 px tall screen, a 100 px date bar and a 120 px money bar, it is 780 px tall.
_tmpact.AddView((android.view.View)(_scroll.getObject()),(int) (0),_datebarpanel.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_datebarpanel.getHeight()-_moneybarpanel.getHeight()));
_scroll.setColor(_global._color.Liste_Trennfarbe);
return "";
}
public String  _createmoneybar() throws Exception{
int _phototop = 0;
anywheresoftware.b4a.objects.ButtonWrapper _butfastchange = null;
int _wb = 0;
anywheresoftware.b4a.objects.LabelWrapper _developlabel = null;
int _developwidth = 0;
_moneybarpanel.Initialize(ba,"e");
// TabletRatio is stored as text and parsed again at every use, so a value that is not numeric
// makes Double.parseDouble throw NumberFormatException here and at each later size.
_tmpact.AddView((android.view.View)(_moneybarpanel.getObject()),(int) (0),_global._layout.TopMoneyBar,__c.PerXToCurrent((float) (100),ba),(int) (_global._layout.HeightMoneyBar*Double.parseDouble(_global._layout.TabletRatio)));
// the bar sits at the bottom of the screen
_moneybarpanel.setTop((int) (__c.PerYToCurrent((float) (100),ba)-_moneybarpanel.getHeight()));
// Shared top offset for every button in the bar: 2% of the screen height, scaled by the ratio.
_phototop = (int) (__c.PerYToCurrent((float) (2),ba)*Double.parseDouble(_global._layout.TabletRatio));
_butoptions.Initialize(ba,"butoptions");
_butoptions.setText(BA.ObjectToCharSequence(""));
_butoptions.setTag((Object)(""));
_moneybarpanel.AddView((android.view.View)(_butoptions.getObject()),(int) (0),_phototop,__c.PerXToCurrent((float) (12),ba),(int) ((_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_global._center(ba,(android.view.View)(_moneybarpanel.getObject()),(android.view.View)(_butoptions.getObject()));
_labelmoney.Initialize(ba,"labMoney");
_butview.Initialize(ba,"butView");
// The view button's height, like those of the fast-change and exit buttons, comes from
// HeightDateBar rather than HeightMoneyBar.
_moneybarpanel.AddView((android.view.View)(_butview.getObject()),__c.PerXToCurrent((float) (71),ba),_phototop,(int) (__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) ((_global._layout.HeightDateBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_global._center(ba,(android.view.View)(_moneybarpanel.getObject()),(android.view.View)(_butview.getObject()));
_butfastchange = new anywheresoftware.b4a.objects.ButtonWrapper();
_butfastchange.Initialize(ba,"butFastChange");
// Width of the fast-change button, needed before adding it because its left edge is worked out
// from it.
_wb = (int) (__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio));
// placed just left of the view button
_moneybarpanel.AddView((android.view.View)(_butfastchange.getObject()),_butview.getLeft()-__c.PerXToCurrent((float) (3),ba)-_wb,_phototop,_wb,(int) ((_global._layout.HeightDateBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_global._center(ba,(android.view.View)(_moneybarpanel.getObject()),(android.view.View)(_butfastchange.getObject()));
_butfastchange.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"fastedit.png").getObject()));
_butexit.Initialize(ba,"ButExit");
_moneybarpanel.AddView((android.view.View)(_butexit.getObject()),__c.PerXToCurrent((float) (15),ba),_phototop,(int) (__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) ((_global._layout.HeightDateBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_global._center(ba,(android.view.View)(_moneybarpanel.getObject()),(android.view.View)(_butexit.getObject()));
_moneybarpanel.AddView((android.view.View)(_labelmoney.getObject()),__c.PerXToCurrent((float) (28),ba),(int) (0),__c.PerXToCurrent((float) (85),ba),(int) (_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba)));
_labelmoney.setTextSize((float) (_global._layout.FontSizeBig));
// The sample text sets the label's height to one line at FontSizeBig, so the centering below does
// not depend on the money text shown later.
_labelmoney.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_labelmoney.getObject()),"Das ist ein Test"));
// vertically centered in the bar
_labelmoney.setTop((int) (_moneybarpanel.getHeight()/(double)2-_labelmoney.getHeight()/(double)2));
_labelmoney.setTextColor(_global._color.Liste_InfobalkenText);
// Hidden right after creation; nothing in this method shows it again.
_labelmoney.setVisible(__c.False);
_butmoreinfo.Initialize(ba,"butmoreinfo");
_butmoreinfo.setText(BA.ObjectToCharSequence(""));
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_coins).getObject()));
_moneybarpanel.AddView((android.view.View)(_butmoreinfo.getObject()),__c.PerXToCurrent((float) (87),ba),_phototop,(int) (__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) ((_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_global._center(ba,(android.view.View)(_moneybarpanel.getObject()),(android.view.View)(_butmoreinfo.getObject()));
if (_global._dbdevelop) { 
_developlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_developlabel.Initialize(ba,"");
_developlabel.setText(BA.ObjectToCharSequence("DEVELOP"));
_developlabel.setTextSize((float) (_global._layout.FontSizeSmall));
_developlabel.setTextColor(__c.Colors.Yellow);
_moneybarpanel.AddView((android.view.View)(_developlabel.getObject()),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (1),ba),__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (8),ba));
_developlabel.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_developlabel.getObject()),_developlabel.getText()));
// Width is measured from the text and then 2%x of padding is added, so the centering below uses
// the real text width.
_developwidth = (int) (_getmeasurewidthsize(_developlabel.getText(),(int) (_developlabel.getTextSize())));
_developlabel.setWidth((int) (_developwidth+__c.PerXToCurrent((float) (2),ba)));
// bottom of the bar, horizontally centered
_developlabel.setTop((int) (_moneybarpanel.getHeight()-_developlabel.getHeight()));
// A 200 px wide label on a 1000 px screen gets left 500 - 100 = 400.
_developlabel.setLeft((int) (__c.PerXToCurrent((float) (50),ba)-_developlabel.getWidth()/(double)2));
 };
// Stored for other code; the result is only correct if the date bar already has its final height.
_global._layout.HeightList = (int) (__c.PerYToCurrent((float) (100),ba)-_moneybarpanel.getHeight()-_datebarpanel.getHeight());
return "";
}
public String  _createpictures() throws Exception{
// Lazily sets up the shared layout, colors and texture names before any of them are read.
if (_global._layout.IsInitialized==__c.False) { 
_global._initializeall(ba);
 };
// Backgrounds are set here and not at creation, so every target view must already be initialized.
_datebarpanel.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_bg_menu_banner).getObject()));
_moneybarpanel.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_bg_menu_banner).getObject()));
_butexit.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_delete).getObject()));
_butview.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_more_info).getObject()));
_labelmoney.setTextColor(_global._color.Liste_InfobalkenText);
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_coins).getObject()));
_butoptions.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_options).getObject()));
// The two timer calls label the time spent loading images and then the list.
_global._stoptimer(ba,"Pictures Loaded");
if (_arr.IsInitialized()) { 
// The month ID is cast to byte before the call, so it must fit in a byte.
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 };
_global._stoptimer(ba,"LOAD LIST");
return "";
}

/*
 * Builds the calendar cell for one day by adding views to a caller-supplied panel and then sizing
 * that panel to fit them. A running top coordinate moves down the cell. It passes first through
 * each shift slot (shift name, time, optional alarm icon and time, note, extra-day rules with star
 * icons, and an expense line), then through that day's appointments drawn as gradient panels, then
 * through entries of other users. Labels and separator panels come from pools through
 * _getlabelfrompool and _getmonthsubpanelfrompool. The input lists and the shared fields (alarm
 * settings, expense settings, text prefixes) must be set before _createsubday is called.
 */
/**
 * Keeps the per-calendar settings and text prefixes that _createsubday reads on every call, so all
 * day cells share one set of values.
 */

    // Lays out one day's cell on the calendar: shift labels, alarm icon, notes,
    // extra-day items, expense lines, appointments, other users and the cell's height.
    // Returns true when anything was added to the panel.
    public boolean _createsubday(PanelWrapper _panel, int _day, int _top, List _lstschicht, List _lstzeit,
            List _lstnotiz, List _lstxtradays1, List _lstxtradays2, List _lstspesen) throws Exception {
        List _alarmtimes = null;
        ButtonWrapper _btnwecker = null;
        // Left edge shared by shift, note, extra-day, expense, appointment and user rows: 23% of
        // screen width scaled by the layout Ratio, which is stored as a string and parsed on every
        // call.
        int _left = (int) (Common.PerXToCurrent(23.0F, ba) * Double.parseDouble(global._layout.Ratio));
        PanelWrapper _pnlsep = new PanelWrapper();
        // _lstzeit, _lstnotiz and _lstspesen are read with the same index as _lstschicht, so each
        // must have at least as many entries as _lstschicht.
        int _lastindex = _lstschicht.getSize() - 1;
        boolean _isinfo = false;
        for (int _il = 0; _il <= _lastindex; _il++) {
            // Slots whose value is "0" or "-1" draw nothing and do not count as content.
            if (!_lstschicht.Get(_il).equals("0") && !_lstschicht.Get(_il).equals("-1")) {
                if (global._schichtexists(ba, (int) BA.ObjectToNumber(_lstschicht.Get(_il)))) {
                    LabelWrapper _lblschicht = new LabelWrapper();
                    _lblschicht.Initialize(ba, "");
                    LabelWrapper _lblzeit = new LabelWrapper();
                    _lblzeit.Initialize(ba, "");
                    // The slot value is used as an index into both the shift colour array and the
                    // shift name array.
                    int _schichtcolor = (int) BA.ObjectToNumber(
                            global._color.arrSchichtFarbe.Get((int) BA.ObjectToNumber(_lstschicht.Get(_il))));
                    String _schichtname = BA.ObjectToString(
                            global._data.arrSchicht.Get((int) BA.ObjectToNumber(_lstschicht.Get(_il))));
                    boolean _iconshown = false;
                    _panel.AddView(_lblschicht.getObject(), _left, _top, Common.PerXToCurrent(55.0F, ba),
                            Common.PerYToCurrent(8.0F, ba));
                    _lblschicht.setText(_schichtname);
                    _lblschicht.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    _lblschicht.setTextSize(_font_size_list_schicht);
                    _lblschicht.setTextColor(_schichtcolor);
                    _lblschicht.setHeight(_strutil.MeasureMultilineTextHeight(_lblschicht.getObject(), _lblschicht.getText()));
                    _panel.AddView(_lblzeit.getObject(), Common.PerXToCurrent(95.0F, ba), _top,
                            Common.PerXToCurrent(55.0F, ba), Common.PerYToCurrent(8.0F, ba));
                    _lblzeit.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    _lblzeit.setTextSize(_font_size_list_zeit);
                    // A time of "00:00-00:00" leaves the time label empty, so only the alarm
                    // suffix, if any, appears there.
                    if (!_lstzeit.Get(_il).equals("00:00-00:00")) {
                        _lblzeit.setText("#" + BA.ObjectToString(_lstzeit.Get(_il)));
                    }
                    _lblzeit.setTextColor(global._color.Liste_Schriftfarbe);
                    _lblzeit.setHeight(_strutil.MeasureMultilineTextHeight(_lblzeit.getObject(), _lblzeit.getText()));
                    // center the time label vertically against the shift label
                    _lblzeit.setTop((int) (_lblzeit.getTop() + _lblschicht.getHeight() / 2.0 - _lblzeit.getHeight() / 2.0));
                    _lblzeit.setText(_lblzeit.getText().trim());
                    boolean _alarmshown;
                    // Alarm details appear only when the test period has not run out, safe mode is
                    // off, the shift name is in _tmplistweckernames, and the alarm settings are
                    // both active and set to show in the calendar.
                    if (!global._testversion_over) {
                        if (!global._safemode && _tmplistweckernames.IndexOf(_schichtname) > -1 && _wecker.Aktiv
                                && _wecker.ShowInCalendar) {
                            // Alarm times are looked up with a zero-based day and split on "|";
                            // only the first entry is used, and "0" there suppresses the icon.
                            _alarmtimes = global._mysql._converttolistsetting(_alarm._getalarmtimesday(_day - 1), "\\|");
                            if (!_alarmtimes.Get(0).equals("0")) {
                                if (global._mysql._getweckersettings().ShowIconInCalendar) {
                                    _btnwecker = new ButtonWrapper();
                                    _btnwecker.Initialize(ba, "");
                                    int _weckerleft = (int) (_lblschicht.getLeft()
                                            - Common.PerXToCurrent(4.0F, ba) * Double.parseDouble(global._layout.TabletRatio));
                                    // The icon sits at a fixed 3% from the left. It is first
                                    // placed so that its bottom meets the shift label's bottom,
                                    // and it is re-centred further down once the final label
                                    // height is known.
                                    int _iconleft = Common.PerXToCurrent(3.0F, ba);
                                    double _schichtbottom = _lblschicht.getTop() + _lblschicht.getHeight();
                                    int _icontop = (int) (_schichtbottom
                                            - Common.PerYToCurrent(3.0F, ba) * Double.parseDouble(global._layout.TabletRatio));
                                    int _iconwidth = (int) (Common.PerXToCurrent(4.0F, ba)
                                            * Double.parseDouble(global._layout.TabletRatio));
                                    _panel.AddView(_btnwecker.getObject(), _iconleft, _icontop, _iconwidth,
                                            (int) (Common.PerYToCurrent(3.0F, ba) * Double.parseDouble(global._layout.TabletRatio)));
                                    _btnwecker.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_alarm)
                                            .getObject());
                                    _iconshown = true;
                                } else {
                                    _iconshown = false;
                                }
                            } else {
                                _iconshown = false;
                            }
                            _alarmshown = true;
                        } else {
                            _alarmshown = false;
                        }
                    } else {
                        _alarmshown = false;
                    }
                    // When _alarmshown is true, _alarmtimes has been filled, so the first alarm
                    // time is appended in brackets after the shift time.
                    if (_alarmshown) {
                        _lblzeit.setText(_lblzeit.getText() + " (" + BA.ObjectToString(_alarmtimes.Get(0)) + ")");
                    }
                    // The width is measured after the alarm suffix has been appended, so the
                    // right-aligned label fits the full text. For example, with a panel 1000 px
                    // wide, a measured width of 150 and 2% equal to 20 px, the label is 170 wide
                    // at left 830. The shift label then gets whatever remains between its left
                    // edge and 830.
                    int _zeitwidth = _getmeasurewidthsize(_lblzeit.getText(), (int) _lblzeit.getTextSize());
                    _lblzeit.setWidth(_zeitwidth + Common.PerXToCurrent(2.0F, ba));
                    _lblzeit.setLeft(_panel.getWidth() - _lblzeit.getWidth());
                    _lblschicht.setWidth(_panel.getWidth() - _lblschicht.getLeft() - _lblzeit.getWidth());
                    // The alarm icon also takes its width from the shift label. Its top becomes
                    // shift top + shift height / 2 - icon height / 2; for example, with a 60 px
                    // label and a 30 px icon, the icon sits 15 px below the label's top.
                    if (_iconshown) {
                        _lblschicht.setWidth(_lblschicht.getWidth() - _btnwecker.getWidth());
                        _btnwecker.setTop((int) (_lblschicht.getTop() + _lblschicht.getHeight() / 2.0
                                - _btnwecker.getHeight() / 2.0));
                    }
                    // _nexttop is the cursor for the rows below the shift label. Each note,
                    // extra-day or expense line advances it by its measured height.
                    int _nexttop = _lblschicht.getTop() + _lblschicht.getHeight();
                    String _text = BA.ObjectToString(_lstnotiz.Get(_il));
                    if (!_text.equals("0")) {
                        if (!global._safemode) {
                            LabelWrapper _lblnotiz = _getlabelfrompool("");
                            _panel.AddView(_lblnotiz.getObject(), _left, _lblschicht.getTop() + _lblschicht.getHeight(),
                                    Common.PerXToCurrent(60.0F, ba), Common.PerYToCurrent(8.0F, ba));
                            _lblnotiz.setText(_text.equals("0") ? "" : _text);
                            _lblnotiz.setTextSize(global._layout.FontSizeSmall);
                            _lblnotiz.setTextColor(global._color.Liste_SchichtNotiz);
                            _lblnotiz.setHeight(_strutil.MeasureMultilineTextHeight(_lblnotiz.getObject(),
                                    _lblnotiz.getText()));
                            _nexttop = _lblnotiz.getHeight() + _lblnotiz.getTop();
                        }
                    }
                    // Only the last separator is kept in _pnlsep, and it may be hidden at the end
                    // when the day has no appointments or user entries.
                    _pnlsep = _getmonthsubpanelfrompool();
                    _panel.AddView(_pnlsep.getObject(), Common.PerXToCurrent(3.0F, ba), _nexttop,
                            Common.PerXToCurrent(94.0F, ba), Common.DipToCurrent(1));
                    _pnlsep.setColor(Colors.Gray);
                    List _lstxdayitem = new List();
                    // Extra-day rules apply only to slots 0 and 1; any other slot uses an empty
                    // list.
                    if (_il == 0) {
                        _lstxdayitem = _lstxtradays1;
                    }
                    if (_il == 1) {
                        _lstxdayitem = _lstxtradays2;
                    }
                    // Each extra-day item adds a label line and a star button. Every star goes to
                    // the same spot, 8% from the left and 5 dip above the alarm icon position.
                    if (_lstxdayitem.getSize() > 0) {
                        if (!global._safemode) {
                            int _xdaycount = _lstxdayitem.getSize();
                            for (int _x = 0; _x < _xdaycount; _x++) {
                                clsxtraday._struxdayitem _xday = (clsxtraday._struxdayitem) _lstxdayitem.Get(_x);
                                LabelWrapper _lblxtraday = _getlabelfrompool("");
                                _panel.AddView(_lblxtraday.getObject(), _left, _nexttop, Common.PerXToCurrent(60.0F, ba),
                                        Common.PerYToCurrent(8.0F, ba));
                                _lblxtraday.setText(_text_tagesregel + " : " + _xday.Name);
                                _lblxtraday.setTextSize(global._layout.FontSizeSmall);
                                _lblxtraday.setTextColor(global._color.Liste_InfoFarbe);
                                _lblxtraday.setHeight(_strutil.MeasureMultilineTextHeight(_lblxtraday.getObject(),
                                        _lblxtraday.getText()));
                                _nexttop = _lblxtraday.getTop() + _lblxtraday.getHeight();
                                // yellow star next to the shift
                                int _starleft = Common.PerXToCurrent(8.0F, ba);
                                ButtonWrapper _btn = new ButtonWrapper();
                                _btn.Initialize(ba, "");
                                double _schichtbottom = _lblschicht.getTop() + _lblschicht.getHeight();
                                double _starbase = _schichtbottom
                                        - Common.PerYToCurrent(3.0F, ba) * Double.parseDouble(global._layout.TabletRatio);
                                int _startop = (int) (_starbase - Common.DipToCurrent(5));
                                int _starwidth = (int) (Common.PerXToCurrent(4.0F, ba)
                                        * Double.parseDouble(global._layout.TabletRatio));
                                _panel.AddView(_btn.getObject(), _starleft, _startop, _starwidth,
                                        (int) (Common.PerYToCurrent(3.0F, ba) * Double.parseDouble(global._layout.TabletRatio)));
                                _btn.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "star.png").getObject());
                            }
                        }
                    }
                    // _lstxdayitem refers to the caller's _lstxtradays1 or _lstxtradays2 list, so
                    // clearing it empties that list after its items are drawn.
                    _lstxdayitem.Clear();
                    // Expense lines need expense settings to exist and a slot entry other than "0"
                    // or " ". The stored template is then looked up with a zero-based day, the
                    // current month and year, and the slot index.
                    if (_spesen.Exists) {
                        if (!global._safemode && !_lstspesen.Get(_il).equals("0") && !_lstspesen.Get(_il).equals(" ")) {
                            String _spesentext = "";
                            LabelWrapper _lblspesenvorlage = _getlabelfrompool("");
                            clssql._strucspesenvorlage _spesenv = global._mysql._getspesenamtag(_day - 1,
                                    global._date.MonthID, global._date.Year, _il);
                            if (!_spesenv.Wert.equals("")) {
                                // A name starting with the section sign gets no plain amount line.
                                // Otherwise the amount is shown only when it differs from the
                                // daily rate, so a value equal to the rate leaves just " (name)".
                                // The name "!" clears the text entirely.
                                if (!_spesenv.Name.startsWith("\u00a7")) {
                                    if (!_spesenv.Wert.equals(_spesen.GeldProTag)) {
                                        _spesentext = _text_spesen + " : " + _spesenv.Wert + " \u20ac";
                                    }
                                    if (!_spesenv.Name.equals("!")) {
                                        _spesentext = _spesentext + " (" + _spesenv.Name + ")";
                                    } else {
                                        _spesentext = "";
                                    }
                                }
                                // kilometre allowance: rate times distance
                                if (_spesenv.Name.startsWith("+") && !_spesen.KMSatz.equals("0")) {
                                    String _betrag = global._formatvalue(ba,
                                            BA.NumberToString(Double.parseDouble(_spesen.KMSatz)
                                            * Double.parseDouble(_spesenv.Wert)));
                                    _spesentext = _text_spesen + " : " + _betrag + " \u20ac ("
                                            + _spesenv.Name.replace("\u00a7", "") + ") (" + _text_km + ")";
                                }
                                if (!_spesentext.equals("")) {
                                    _panel.AddView(_lblspesenvorlage.getObject(), _left, _nexttop,
                                            Common.PerXToCurrent(60.0F, ba), Common.PerYToCurrent(8.0F, ba));
                                    // Dots become commas for display, and this also affects any
                                    // dots in the template name.
                                    _lblspesenvorlage.setText(_spesentext.replace(".", ","));
                                    _lblspesenvorlage.setTextSize(global._layout.FontSizeSmall);
                                    _lblspesenvorlage.setTextColor(global._color.Liste_InfoFarbe);
                                    _lblspesenvorlage.setHeight(_strutil.MeasureMultilineTextHeight(
                                            _lblspesenvorlage.getObject(), _lblspesenvorlage.getText()));
                                    _nexttop = _lblspesenvorlage.getHeight() + _lblspesenvorlage.getTop();
                                }
                            }
                        }
                    }
                    // The next slot starts 1% of screen height below the last line of this slot.
                    _top = _nexttop + Common.PerYToCurrent(1.0F, ba);
                    _isinfo = true;
                }
            }
        }
        int _termin_font_size = global._layout.FontSizeLowerNormal;
        // Appointments are fetched with _day as given, while the alarm and expense lookups use
        // _day - 1.
        List _lsttermine = global._mysql._terminegetamtag(_day, global._date.MonthID, global._date.Year);
        // If no slot added content and the caller started at 0, appointments begin 2% of screen
        // height down rather than at the very top.
        if (_top == 0) {
            _top = Common.PerYToCurrent(2.0F, ba);
        }
        if (global._safemode) {
            _lsttermine.Clear();
        }
        int _terminecount = _lsttermine.getSize();
        int _i = 0;
        boolean _hastermine = false;
        while (_i < _terminecount) {
            clssql._structerminvorlage _stt = (clssql._structerminvorlage) _lsttermine.Get(_i);
            // A stored colour of "0" means the default note colours are used. Both stored and
            // default values must be comma-separated red, green and blue numbers with at least
            // three parts, or the split and parse below fail.
            if (_stt.Hintergrundfarbe.equals(BA.NumberToString(0))) {
                _stt.Hintergrundfarbe = global._color.Notiz_BG;
            }
            if (_stt.Textfarbe.equals(BA.NumberToString(0))) {
                _stt.Textfarbe = global._color.Notiz_Font;
            }
            String[] _bgcolors = Regex.Split(",", _stt.Hintergrundfarbe);
            int[] _gradientcolors = new int[2];
            // The gradient runs from the opaque colour at the top to the same colour at alpha 140
            // at the bottom. For example, "200,100,50" gives ARGB(255,200,100,50) fading to
            // ARGB(140,200,100,50).
            _gradientcolors[0] = Colors.ARGB(255, (int) Double.parseDouble(_bgcolors[0]),
                    (int) Double.parseDouble(_bgcolors[1]), (int) Double.parseDouble(_bgcolors[2]));
            _gradientcolors[1] = Colors.ARGB(140, (int) Double.parseDouble(_bgcolors[0]),
                    (int) Double.parseDouble(_bgcolors[1]), (int) Double.parseDouble(_bgcolors[2]));
            GradientDrawable _bgandborder = new GradientDrawable();
            _bgandborder.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                    "TOP_BOTTOM"), _gradientcolors);
            _bgandborder.setCornerRadius(5.0F);
            int _termintop = _top + Common.DipToCurrent(1);
            PanelWrapper _pnltermin = new PanelWrapper();
            _pnltermin.Initialize(ba, "");
            _panel.AddView(_pnltermin.getObject(), _left, _termintop, _panel.getWidth() - Common.PerXToCurrent(4.0F, ba),
                    Common.PerYToCurrent(8.0F, ba));
            _pnltermin.setBackground(_bgandborder.getObject());
            String[] _textcolors = Regex.Split(",", _stt.Textfarbe);
            LabelWrapper _terminlabel = _getlabelfrompool("");
            LabelWrapper _lblvon = _getlabelfrompool("");
            _pnltermin.AddView(_terminlabel.getObject(), Common.PerXToCurrent(0.0F, ba), 0,
                    _panel.getWidth() - Common.PerXToCurrent(4.0F, ba), Common.PerYToCurrent(8.0F, ba));
            _terminlabel.setText(_stt.Name);
            // A time of "00:00" means no time label is added. Otherwise the time is right-aligned
            // at panel width minus 6% minus its measured text width.
            if (!_stt.Uhrzeit.equals("00:00")) {
                _pnltermin.AddView(_lblvon.getObject(), Common.PerXToCurrent(50.0F, ba), 0,
                        Common.PerXToCurrent(25.0F, ba), Common.PerYToCurrent(8.0F, ba));
                _lblvon.setText(_stt.Uhrzeit + " " + _text_uhr);
                _lblvon.setTextSize(_termin_font_size);
                _lblvon.setTextColor(Colors.RGB((int) Double.parseDouble(_textcolors[0]),
                        (int) Double.parseDouble(_textcolors[1]), (int) Double.parseDouble(_textcolors[2])));
                _lblvon.setLeft(_panel.getWidth() - Common.PerXToCurrent(6.0F, ba)
                        - _getmeasurewidthsize(_lblvon.getText(), _termin_font_size));
            }
            _terminlabel.setTextSize(_termin_font_size);
            _terminlabel.setTextColor(Colors.RGB((int) Double.parseDouble(_textcolors[0]),
                    (int) Double.parseDouble(_textcolors[1]), (int) Double.parseDouble(_textcolors[2])));
            _terminlabel.setHeight(_strutil.MeasureMultilineTextHeight(_terminlabel.getObject(), _terminlabel.getText()));
            // The appointment panel is shrunk to the measured height of the name label, and the
            // next appointment starts 2 dip below it.
            _pnltermin.setHeight(_terminlabel.getHeight());
            int _terminbottom = _pnltermin.getTop() + _pnltermin.getHeight();
            _top = _terminbottom + Common.DipToCurrent(2);
            _i++;
            _hastermine = true;
            _isinfo = true;
        }
        if (_lstotheruser.getSize() > 0) {
            // entries of other users for this day, separated by "|", fields by "$"
            BA.IterableList _lstzeugs = Common.ArrayToList(Regex.Split("\\|",
                    BA.ObjectToString(_lstotheruser.Get(_day - 1))));
            int _zeugscount = _lstzeugs.getSize();
            for (int _k = 0; _k < _zeugscount; _k++) {
                Object _kuerzel = _lstzeugs.Get(_k);
                if (!_kuerzel.equals("-1")) {
                    clsuser _ucls = global._getusercls(ba);
                    String[] _itms = Regex.Split("\\$", BA.ObjectToString(_kuerzel));
                    LabelWrapper _lbluser = _getlabelfrompool("");
                    // Text and background colours come from the user object, keyed by the first
                    // field.
                    _lbluser.setTextColor(_ucls._getforecoloruser(_itms[0]));
                    _lbluser.setColor(_ucls._getbgcoloruser(_itms[0]));
                    _panel.AddView(_lbluser.getObject(), _left, _top, _panel.getWidth() - Common.PerXToCurrent(4.0F, ba),
                            Common.PerYToCurrent(8.0F, ba));
                    _lbluser.setTextSize(global._layout.FontSizeSmall);
                    _lbluser.setText(_itms[0] + " (" + _itms[1] + ") (" + _itms[2] + ")");
                    _lbluser.setHeight(_strutil.MeasureMultilineTextHeight(_lbluser.getObject(), _lbluser.getText()));
                    _top = _lbluser.getTop() + _lbluser.getHeight();
                    _hastermine = true;
                    _isinfo = true;
                }
            }
        }
        // A cell without content gets a fixed small height of 4% of screen height scaled by
        // TabletRatio. Otherwise the panel ends exactly at the running top.
        if (!_isinfo) {
            _panel.setHeight((int) (Common.PerYToCurrent(4.0F, ba) * Double.parseDouble(global._layout.TabletRatio)));
        } else {
            _panel.setHeight(_top);
            _isabstandgesetzt = false;
        }
        // If no shift row was drawn, _pnlsep is still the new, uninitialized wrapper, so there is
        // nothing to hide.
        if (!_hastermine && _pnlsep.IsInitialized()) {
            _pnlsep.setVisible(false);
        }
        // The return value tells the caller whether any shift, appointment or other-user row was
        // added.
        return _isinfo;
    }

/*
 * Builds and arranges the views of a screen on a host panel: a date header or date and money bars,
 * a year grid, and the fast-change controls with their cancel and confirm handlers. Three pools
 * (labels, month sub-panels and shadow panels) each hold views in a list. An index counter is the
 * position of the next view to hand out, and when the counter equals the list size a new view is
 * created and appended. When _old_load is true the pools are skipped and every call creates a
 * fresh view with an event name. _initialize must run first, since it stores the host panel that
 * _formatcontrols adds the date label to.
 */

public anywheresoftware.b4a.objects.PanelWrapper  _createyearfield() throws Exception{
int _gap = 0;
int _w1 = 0;
int _h1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _pyear = null;
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
anywheresoftware.b4a.objects.PanelWrapper _bartop = null;
anywheresoftware.b4a.objects.PanelWrapper _barbottom = null;
anywheresoftware.b4a.objects.PanelWrapper _bar = null;
int _top = 0;
int _left = 0;
_gap = __c.DipToCurrent((int) (1));
// One sixth of the screen width minus the gap; for example a 1080 px screen with a 3 px gap gives
// 180 - 3 = 177 px per field.
_w1 = (int) ((__c.PerXToCurrent((float) (100),ba)/(double)6)-_gap);
// Half of 77% of the screen height minus the gap, so two rows of fields fit into that part of the
// screen.
_h1 = (int) ((__c.PerYToCurrent((float) (77),ba)/(double)2)-_gap);
_pyear = new anywheresoftware.b4a.objects.PanelWrapper();
_pyear.Initialize(ba,"panYear");
_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bg.Initialize(ba,"");
_bartop = new anywheresoftware.b4a.objects.PanelWrapper();
_bartop.Initialize(ba,"");
_barbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_barbottom.Initialize(ba,"");
// The top bar starts 3% of the screen height plus 2 dip below the top of _bgpanel and is 3%
// shorter than one row.
_bgpanel.AddView((android.view.View)(_bartop.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (3),ba)+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),(int) (_h1-__c.PerYToCurrent((float) (3),ba)));
_bartop.setColor(__c.Colors.Red);
// The bottom bar starts one row height below the top bar's offset, so the two bars stack with no
// overlap.
_bgpanel.AddView((android.view.View)(_barbottom.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (3),ba)+_h1+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),_h1);
_barbottom.setColor(__c.Colors.Red);
_top = __c.PerYToCurrent((float) (0),ba);
_left = (int) (0);
// the left position of the next field is computed from the index of the current one
for (int _i = 0; _i <= 6; _i++) {
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(ba,"panYear");
_bartop.AddView((android.view.View)(_bar.getObject()),_left,_top,_w1,_h1);
_bar.setColor(__c.Colors.Blue);
// Computed after the bar is added, so it positions the bar of the next pass; with w1 = 177 and gap
// = 3, the bar added when _i is 3 starts at 2*177 + 2*3 = 360.
_left = (int) ((_i*_w1)+(_i*_gap));
}
_bg.setColor(global._color.Liste_Trennfarbe);
// The returned panel sits 1 dip inside _bg on each side, so the separator colour shows as a thin
// border.
_bg.AddView((android.view.View)(_pyear.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(int) (_w1-__c.DipToCurrent((int) (1))),(int) (_h1-__c.DipToCurrent((int) (1))));
return _pyear;
}
public String  _fastcancel_click() throws Exception{
LabelWrapper _ulbl = null;
_panfastchoose.setVisible(__c.False);
_panswitch._setvisible(__c.False);
_ismodefastchange = __c.False;
_isshowpansubtime = __c.False;
// One wrapper is reused for every label in the loop by pointing it at each view in turn.
_ulbl = new LabelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = _lstlblfastchange;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_ulbl.setObject(((android.widget.TextView)(group3.Get(index3))));
_ulbl.setVisible(__c.False);
 }
};
// The check keeps a cancel that comes before the time panel was ever created from failing.
if (_pansubtime.IsInitialized()) {
_pansubtime.RemoveView();};
return "";
}
public String  _fastok_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is cast to a ViewGroup, so this handler expects the clicked view to be a panel.
_btn.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_btn.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),global._ok_click).getObject()));
// Lets the new ok image be drawn before _savefast runs.
__c.DoEvents();
_savefast();
if (_pansubtime.IsInitialized()) {
_pansubtime.RemoveView();};
_isshowpansubtime = __c.False;
return "";
}
public String  _format(int _value) throws Exception{
// Pads single digits to two characters: 7 gives "07", 12 stays "12".
if (_value<10) { 
return "0"+BA.NumberToString(_value);
 }else {
return BA.NumberToString(_value);
 }
}
public String  _formatcontrols() throws Exception{
int _h = 0;
_moneybarpanel.setVisible(__c.False);
_datebarpanel.setVisible(__c.False);
// The old date label is detached and released before a new one is built, so repeated calls leave
// only one label on the host panel.
if (_lbldate.IsInitialized()) {
_lbldate.RemoveView();
_lbldate.setObject((android.widget.TextView)(__c.Null));
 };
// Without _showui the bars stay hidden and a full-width date label becomes the header, with the
// navigation buttons placed left of the menu button.
if (_showui==__c.False) { 
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldate.Initialize(ba,"panToday");
_tmpact.AddView((android.view.View)(_lbldate.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (8),ba));
_lbldate.setText(global._date.MonthString+" "+BA.NumberToString(global._date.Year));
_lbldate.setTextSize((float) (global._layout.FontSizeLowerBig));
_lbldate.setTextColor(global._standarddatefontcolor);
_lbldate.setColor(__c.Colors.Black);
_lbldate.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),global._texture_bg_menu_banner).getObject()));
_lbldate.setHeight(_newmenu.getHeight());
// grow the date label and the menu button when the text needs more room
_h = _strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbldate.getObject()),_lbldate.getText());
if (_h>_lbldate.getHeight()) { 
_lbldate.setHeight(_h);
_newmenu.setHeight(_h);
 };
_lbldate.setTypeface(__c.Typeface.DEFAULT_BOLD);
_butleft.BringToFront();
_butright.BringToFront();
_panshadow.BringToFront();
_panrightrand.BringToFront();
_newmenu.BringToFront();
_menupanel.BringToFront();
_newmenu.setVisible(__c.True);
// The right button sits 4% of the screen width left of the menu button, and the left button sits a
// further 2% left of the right one.
_butright.setLeft((int) (_newmenu.getLeft()-_butright.getWidth()-__c.PerXToCurrent((float) (4),ba)));
_butleft.setLeft((int) (_butright.getLeft()-_butleft.getWidth()-__c.PerXToCurrent((float) (2),ba)));
_butleft.setHeight(_lbldate.getHeight());
_butright.setHeight(_lbldate.getHeight());
// Whichever of the scroll view or _bgpanel is showing is moved below the header and stretched to
// the bottom of the screen.
if (_scroll.getVisible()==__c.True) { 
_scroll.setTop(_lbldate.getHeight());
_scroll.setVisible(__c.True);
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_scroll.getTop()));
 }else {
_bgpanel.setTop(_lbldate.getHeight());
_bgpanel.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_bgpanel.getTop()));
 };
 }else {
// The date bar grows to at least the button height so the buttons fit inside it.
if (_butleft.getHeight()>_datebarpanel.getHeight()) { 
_datebarpanel.setHeight(_butleft.getHeight());};
_moneybarpanel.setVisible(__c.True);
_moneybarpanel.BringToFront();
_datebarpanel.setVisible(__c.True);
_scroll.setTop(_datebarpanel.getHeight());
// The scroll view fills the space between the date bar and the money bar.
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_datebarpanel.getHeight()-_moneybarpanel.getHeight()));
_newmenu.setVisible(__c.False);
// With the menu button hidden, the buttons are anchored to the right edge with a 2% margin.
_butright.setLeft((int) (__c.PerXToCurrent((float) (100),ba)-_butright.getWidth()-__c.PerXToCurrent((float) (2),ba)));
_butleft.setLeft((int) (_butright.getLeft()-_butleft.getWidth()-__c.PerXToCurrent((float) (2),ba)));
if (_scroll.getVisible()==__c.True) { 
_scroll.setTop(_datebarpanel.getHeight());
_scroll.setVisible(__c.True);
_scroll.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_scroll.getTop()-_moneybarpanel.getHeight()));
 }else {
_bgpanel.setTop(_datebarpanel.getHeight());
_bgpanel.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_bgpanel.getTop()));
 };
 };
return "";
}
public String  _getdimensionsdateliste(anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.LabelWrapper _lbltype) throws Exception{
boolean _resizing = false;
// The search starts 30 above the large font size and steps down by one per pass.
_lbl.setTextSize((float) (global._layout.FontSizeBig+30));
// shrink the text size until the text fits into the label height
while (_resizing!=__c.True) {
if (_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-1));
 }else {
_sizeheightdate = (int) (_lbl.getTextSize());
_resizing = __c.True;
 };
 }
;
_sizewidthdate = _getmeasurewidthsize(_lbl.getText(),_sizeheightdate);
// Centres the text horizontally: a 600 px panel with 200 px of text gives a left of 200.
_sizeleftdate = (int) (_panel.getWidth()/(double)2-_sizewidthdate/(double)2);
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _getlabelfrompool(String _eventname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// On the old path each label gets the given event name and is never stored in the pool.
if (_old_load) { 
_lbl.Initialize(ba,_eventname);
 }else {
// A counter equal to the pool size means every pooled label is in use, so a new label with no
// event name is appended; for example a size of 3 and a counter of 3 give a pool of 4 and a
// counter of 4.
if (_lstlabelpool.getSize()==_last_label_pool_id) { 
_lbl.Initialize(ba,"");
_lstlabelpool.Add((Object)(_lbl.getObject()));
 }else {
// reuse a pooled label and reset its appearance
_lbl.setObject((android.widget.TextView)(_lstlabelpool.Get(_last_label_pool_id)));
// A reused label is detached from its former parent so the caller can add it again.
_lbl.RemoveView();
_lbl.setVisible(__c.True);
_lbl.setText("");
_lbl.setTag((Object)(""));
_lbl.setTextColor(global._color.Liste_Schriftfarbe);
_lbl.setTypeface(__c.Typeface.DEFAULT);
_lbl.setTextSize((float) (_font_size_list_zeit));
_lbl.setColor(__c.Colors.Transparent);
 };
_last_label_pool_id = (int) (_last_label_pool_id+1);
if (_lbl.IsInitialized()==__c.False) { 
_lbl.Initialize(ba,"");};
 };
return _lbl;
}
public int  _getmeasurestringheight() throws Exception{
// The height is measured on the sample text "Test" at four below the large font size.
return (int) (_can.MeasureStringHeight("Test",__c.Typeface.DEFAULT,global._layout.FontSizeBig-4));
}
public int  _getmeasurewidth(String _vtext) throws Exception{
// The width is always measured at text size 12, whatever size the caller will draw at.
return (int) (_can.MeasureStringWidth(_vtext,__c.Typeface.DEFAULT,12));
}
public int  _getmeasurewidthsize(String _vtext,int _vsize) throws Exception{
return (int) (_can.MeasureStringWidth(_vtext,__c.Typeface.DEFAULT,_vsize));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getmonthsubpanelfrompool() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
if (_old_load) { 
_pan.Initialize(ba,"panMonth");
 }else {
// Pooled month panels all carry the "panMonth" event, just like the ones created on the old path.
if (_lstpanelmonthsubpool.getSize()==_last_panelmonthsub_pool_id) { 
_pan.Initialize(ba,"panMonth");
_lstpanelmonthsubpool.Add((Object)(_pan.getObject()));
 }else {
_pan.setObject((android.view.ViewGroup)(_lstpanelmonthsubpool.Get(_last_panelmonthsub_pool_id)));
_pan.RemoveView();
// Children from the previous use are removed so the caller fills an empty panel.
_pan.RemoveAllViews();
_pan.setVisible(__c.True);
 };
_last_panelmonthsub_pool_id = (int) (_last_panelmonthsub_pool_id+1);
 };
return _pan;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getshadowfrompool(String _newid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clrs = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Two translucent blacks, alpha 150 and then 180, darkening from left to right.
_clrs = new int[]{__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),__c.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0))};
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_clrs);
_gd.setCornerRadius((float) (2));
if (_old_load) { 
_pan.Initialize(ba,_newid);
 }else {
if (_lstshadowpool.getSize()==_lastshadowpool_id) { 
_pan.Initialize(ba,"");
_lstshadowpool.Add((Object)(_pan.getObject()));
 }else {
_pan.setObject((android.view.ViewGroup)(_lstshadowpool.Get(_lastshadowpool_id)));
_pan.RemoveView();
_pan.setVisible(__c.True);
 };
// The gradient is set only on the pooled path.
_pan.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_lastshadowpool_id = (int) (_lastshadowpool_id+1);
 };
return _pan;
}
public int  _getwochtentagid(String _wtag) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_text_wochentage)));
// Returns the position of the name in the split list, or -1 when it is absent; for "a|b|c", "b"
// gives 1.
return _lst.IndexOf((Object)(_wtag));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
innerInitialize(_ba);
// The host panel must be stored before _tmpact_create runs.
_tmpact = _pan;
_tmpact_create(__c.True);
return "";
}
public String  _layout_click() throws Exception{
// Opens the activity held by _ocolor.
__c.StartActivity(ba,(Object)(_ocolor.getObject()));
return "";
}

/*
 * Builds and runs the main month screen: it loads the translated UI texts, shortens labels to fit
 * a width, routes taps on the pop-up menu, redraws one day's panel and builds the quick-choice
 * bar. The methods share field state: `_arr` holds the day panels, `_viewmode` decides whether a
 * day is replaced alone or the whole month is rebuilt, and `_showminipanel` with `_pointofpress`
 * drive the menu toggle. `_loadstrings` must run before `_modifypanel`, which indexes
 * `_lstwochentage`, and before `_paintfastchoosemenu`, which appends `_text_löschen` as a choice.
 * `_paintfastchoosemenu` also needs `_tmpact`, `_panfastchoose`, `_panswitch`, `_chkkeinepause`,
 * `_newmenu` and `_datebarpanel` to be created first.
 */
/**
 * Looks up every label once through `_global._gettranslate`, taking most keys from the "oMain"
 * group and the rest from "Setting", so the other methods read plain fields instead of translating
 * again.
 */
public String  _loadstrings() throws Exception{
_text_finanzmodul = _global._gettranslate(ba,"oMain","TEXT_FINANZMODUL");
_text_list = _global._gettranslate(ba,"oMain","TEXT_LISTE");
_text_monat = _global._gettranslate(ba,"oMain","TEXT_MONAT");
_text_ansicht_wahl = _global._gettranslate(ba,"oMain","TEXT_ANSICHT");
_text_weekdays_short = _global._gettranslate(ba,"oMain","TEXT_TAGE_KURZ");
_text_frei = _global._gettranslate(ba,"oMain","TEXT_FREI");
_text_montag = _global._gettranslate(ba,"oMain","TEXT_MONTAG");
// The users of `_text_spesen` append the " : " separator themselves.
_text_spesen = _global._gettranslate(ba,"oMain","TEXT_SPESEN");
_text_euro = _global._gettranslate(ba,"oMain","SETT_WÄHRUNG");
_text_wochentage = _global._gettranslate(ba,"oMain","TEXT_TAGE_LANG");
_text_samstag = _global._gettranslate(ba,"oMain","TEXT_SAMSTAG");
_text_sonntag = _global._gettranslate(ba,"oMain","TEXT_SONNTAG");
_text_snooze_off = _global._gettranslate(ba,"oMain","TEXT_SCHLUMMERN_AUS");
_text_wait = _global._gettranslate(ba,"oMain","TEXT_WAIT");
_text_snooze = _global._gettranslate(ba,"oMain","TEXT_SNOOZE");
_text_menu = _global._gettranslate(ba,"oMain","TEXT_MENU");
_text_erweiterte_ansicht = _global._gettranslate(ba,"oMain","TEXT_ERWEITERTE_ANSICHT");
// A leading "-" is prefixed to the translated text before it is stored.
_text_replace_menu = "-"+_global._gettranslate(ba,"oMain","TEXT_REPLACE_MENU");
_text_vorlage = _global._gettranslate(ba,"oMain","TEXT_VORLAGE");
_text_arbeitsbegin = _global._gettranslate(ba,"oMain","TEXT_ARBEITSBEGIN");
_text_schichtende = _global._gettranslate(ba,"oMain","TEXT_SCHICHTENDE");
_text_schichtzeiten = _global._gettranslate(ba,"oMain","TEXT_SCHICHTZEITEN");
_text_pausezeit = _global._gettranslate(ba,"oMain","TEXT_PAUSEZEIT");
_text_keine_pause = _global._gettranslate(ba,"oMain","TEXT_KEINE_PAUSE");
_text_pause_beginn = _global._gettranslate(ba,"oMain","TEXT_PAUSE_BEGINN");
_text_pause_bis = _global._gettranslate(ba,"oMain","TEXT_PAUSE_BIS");
_text_tagesregel = _global._gettranslate(ba,"Setting","SETT_TAGESREGEL");
_text_löschen = _global._gettranslate(ba,"Setting","SETT_LÖSCHEN");
_text_uhr = _global._gettranslate(ba,"Setting","SETT_UHR");
// Three dots are appended to this label as loaded.
_text_berechne = _global._gettranslate(ba,"Setting","SETT_BERECHNE")+"...";
_text_km = _global._gettranslate(ba,"Setting","SETT_KM");
// weekday names are stored as one "|"-separated string
_lstwochentage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_wochentage));
return "";
}
/**
 * Returns `_textstring` unchanged when its measured width at `_textsize` is within `_maxwidth`;
 * otherwise it returns the longest prefix that fits with a margin, followed by "..". A null input
 * yields an empty string.
 */
public String  _measurestring(String _textstring,int _maxwidth,int _textsize) throws Exception{
if (_textstring== null) { 
return "";};
String _oldstring = _textstring;
if (_getmeasurewidthsize(_textstring,_textsize)>_maxwidth) { 
// shorten one character at a time until the text plus ".." fits
while (anywheresoftware.b4a.keywords.Common.True) {
// Drops the last character; the loop ends only through a fit or an empty remainder.
_textstring = _textstring.substring((int) (0),_textstring.length()-1);
// If no prefix fits, the whole original text is returned rather than an empty or dotted string.
if (_textstring.equals("")) { 
if (true) return _oldstring;};
// The limit is reduced by 3% of the screen width to leave room for the two dots; with 1080 px wide
// that is about 32 px off `_maxwidth`.
if (_getmeasurewidthsize(_textstring,_textsize)<=(_maxwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba))) { 
_textstring = _textstring+"..";
if (true) break;
 };
 }
}else {
_textstring = _oldstring;
 };
if (true) return _textstring;
return "";
}
public String  _menucloseme_click() throws Exception{
return "";
}
/**
 * `_l` is the position of the tapped menu entry. The switch only sets flags, and the actions run
 * afterwards in a fixed order: more info, view, then either shift or users and fast change. For
 * example, `_l` 2 opens the view normally but the users screen in shift-alarm-only mode.
 */
public String  _menupanel_click(int _l) throws Exception{
boolean _doshift = false;
boolean _doview = false;
boolean _domoreinfo = false;
boolean _dousers = false;
boolean _dofastchange = false;
_doshift = false;
_doview = false;
_domoreinfo = false;
_dousers = false;
_dofastchange = false;
// in shift-alarm-only mode the "more info" entry is missing, so the later entries move up by one
switch (_l) {
// Entry 0 means the same in both modes; after the options handler it still reaches the else branch
// below, which toggles the menu.
case 0: {
_butoptions_click();
 break; }
case 1: {
if (_global._shiftalarm_only) { 
_doview = anywheresoftware.b4a.keywords.Common.True;
 }else {
_domoreinfo = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
if (_global._shiftalarm_only) { 
_dousers = anywheresoftware.b4a.keywords.Common.True;
 }else {
_doview = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 3: {
if (_global._shiftalarm_only) { 
_dofastchange = anywheresoftware.b4a.keywords.Common.True;
 }else {
_dousers = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 4: {
if (_global._shiftalarm_only) { 
_doshift = anywheresoftware.b4a.keywords.Common.True;
 }else {
_dofastchange = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
// Only the full menu has a sixth entry; in shift-alarm-only mode entry 4 already maps to shift.
case 5: {
_doshift = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_domoreinfo) { 
_butmoreinfo_click();};
if (_doview) { 
_butview_click();};
// The shift entry toggles the menu before jumping home, so the menu state is switched before the
// home screen is shown.
if (_doshift) { 
_newmenu_click();
_global._gotohome(ba);
 }else {
// Users and fast change can't both be set by one tap, but the menu is toggled after either one,
// and also for an `_l` that matched no case.
if (_dousers) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_uusers.getObject()));};
if (_dofastchange) { 
_butfastchange_click();};
_newmenu_click();
 };
return "";
}
public String  _menupanelempty_click() throws Exception{
return "";
}
/**
 * `_xml` is the zero-based day whose panel is refreshed. Month spesen, alarm, spesen and wecker
 * settings are loaded for `_global._date` before the panel is rebuilt from the month lists at the
 * same index.
 */
public String  _modifypanel(int _xml) throws Exception{
PanelWrapper _liste = null;
clsxtraday _xtraday = null;
anywheresoftware.b4a.objects.collections.List _entrys = null;
anywheresoftware.b4a.objects.collections.List _entrysmonth = null;
int _top = 0;
anywheresoftware.b4a.objects.collections.List _dayzeiten = null;
String _dayname = "";
String _daywork = "";
anywheresoftware.b4a.objects.collections.List _daymonthworkzeiten = null;
anywheresoftware.b4a.objects.collections.List _daymonthplatz = null;
anywheresoftware.b4a.objects.collections.List _dayentrysextra = null;
anywheresoftware.b4a.objects.collections.List _dayspesenlist = null;
_liste = new anywheresoftware.b4a.objects.PanelWrapper();
_xtraday = new clsxtraday();
_xtraday._initialize(ba);
_entrys = new anywheresoftware.b4a.objects.collections.List();
_entrysmonth = new anywheresoftware.b4a.objects.collections.List();
// One entry per day of the month, read at index `_xml` further down.
_entrysmonth = _global._mysql._getmonthspesenlist(_global._date.MonthID,_global._date.Year);
_alarm = new clsalarm();
_alarm._initialize(ba);
// The alarm object is bound to the displayed month and year before any panel is built.
_alarm._month = _global._date.MonthID;
_alarm._year = _global._date.Year;
_spesen = _global._mysql._getspesensetting();
_wecker = _global._mysql._getweckersettings();
_top = 0;
_liste.setObject((ViewGroup) _arr.Get(_xml));
// The field height is taken as the normal height of a day panel, so a taller panel counts as
// expanded.
if (_liste.getHeight()>_global._layout.FieldHeight && _viewmode==0) { 
// an expanded day panel cannot be replaced alone, so everything is redrawn
_createpictures();
 }else {
_dayzeiten = new anywheresoftware.b4a.objects.collections.List();
_dayname = "";
_daywork = "";
_daymonthworkzeiten = new anywheresoftware.b4a.objects.collections.List();
_daymonthplatz = new anywheresoftware.b4a.objects.collections.List();
_dayspesenlist = new anywheresoftware.b4a.objects.collections.List();
// The date passed is day `_xml`+1; a returned weekday number of 1 selects index 0 of
// `_lstwochentage`.
_dayname = BA.ObjectToString(_lstwochentage.Get(_dateutils._getwochentag3(ba,(_xml+1),_global._date.MonthID,_global._date.Year)-1));
_daywork = BA.ObjectToString(_global._data.SchichtMonth.Get(_xml));
// The day's shift string is split on "-", working times on "$" and places on "-", so those
// characters act as separators in the stored data.
_dayzeiten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_daywork));
_daymonthworkzeiten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_global._data.ArbeitszeitenMonth.Get(_xml))));
_daymonthplatz = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_global._data.ArbeitsorteMonth.Get(_xml))));
// The same day is queried twice, with flag 0 for the regular entries and flag 1 for the extra
// entries.
_entrys = _xtraday._getdayentry(_xml,_global._date.MonthID,_global._date.Year,(byte) (0));
_dayentrysextra = _xtraday._getdayentry(_xml,_global._date.MonthID,_global._date.Year,(byte) (1));
_dayspesenlist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_entrysmonth.Get(_xml))));
switch (_viewmode) {
case 0:
// The old panel's top is kept so the rebuilt panel takes the same vertical slot in the list.
_top = _liste.getTop();
_liste = _createfieldliste(BA.NumberToString(_xml+1),_dayname,_dayzeiten,_daymonthworkzeiten,_daymonthplatz,_entrys,_dayentrysextra,_dayspesenlist);
_liste.setTop(_top);
// The tag keeps the zero-based day index so that later handling can tell which day the panel
// belongs to.
_liste.setTag((Object)(_xml));
// Storing the new view in `_arr` keeps the list in step, so the next call for this day wraps the
// rebuilt panel.
_arr.Set(_xml,(Object)(_liste.getObject()));
 break;
case 1:
// In mode 1 the whole month is rebuilt from year and month, not only day `_xml`.
_addpanels(_global._date.Year,(byte) (_global._date.MonthID));
 break;
}
;
// These per-refresh objects are released after the rebuild; this happens only on the single-panel
// path, not after `_createpictures`.
_alarm = (clsalarm) (clsalarm) (anywheresoftware.b4a.keywords.Common.Null);
_wecker = (clssql._struweckersettings) (clssql._struweckersettings) (anywheresoftware.b4a.keywords.Common.Null);
_spesen = (clssql._struspesen) (clssql._struspesen) (anywheresoftware.b4a.keywords.Common.Null);
_xtraday = (clsxtraday) (clsxtraday) (anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
/**
 * Toggles the pop-up menu; each call first places it and then shows or hides it together with the
 * shadow.
 */
public String  _newmenu_click() throws Exception{
if (_pointofpress>0) { 
// center the menu on the pressed point, kept between the top menu and the bottom edge
_menupanel.setTop((int) (_pointofpress-(_menupanel.getHeight()/(double)2)));
// The clamps run in order: below the top menu button, then above the screen bottom, then above a
// visible money bar. A later clamp wins, so on a short screen the menu may overlap the button.
// Example: press at 800 px with a 400 px menu gives top 600.
if (_menupanel.getTop()<_newmenu.getTop()+_newmenu.getHeight()) { 
_menupanel.setTop(_newmenu.getTop()+_newmenu.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));};
if (_menupanel.getTop()+_menupanel.getHeight()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_menupanel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_menupanel.getHeight());};
if (_moneybarpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True && _menupanel.getTop()+_menupanel.getHeight()>_moneybarpanel.getTop()) { 
_menupanel.setTop(_moneybarpanel.getTop()-_menupanel.getHeight());};
// Clearing the press point means the next toggle without a new press places the menu directly
// under the menu button.
_pointofpress = 0;
 }else {
// Without a press point the menu sits 1% of the screen height below the menu button.
_menupanel.setTop(_newmenu.getTop()+_newmenu.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
 };
if (_showminipanel==anywheresoftware.b4a.keywords.Common.False) { 
_menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showminipanel = anywheresoftware.b4a.keywords.Common.True;
_panshadow.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showminipanel = anywheresoftware.b4a.keywords.Common.False;
_panshadow.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the quick-choice bar across the top of `_tmpact`. It holds an OK panel at the right, a
 * clock button panel to its left, a cancel button at the left and a drop-down list filling the gap
 * between them.
 */
public String  _paintfastchoosemenu() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _drawable = null;
int _c1 = 0;
int _c2 = 0;
int _cornerradius = 0;
anywheresoftware.b4a.objects.PanelWrapper _butup = null;
anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
anywheresoftware.b4a.objects.PanelWrapper _panclock = null;
int _width = 0;
int _height = 0;
anywheresoftware.b4a.objects.collections.List _automatikvalues = null;
// Two opaque colours of near-equal shade are drawn top to bottom with square corners.
_c1 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (135),(int) (206),(int) (235));
_c2 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (125),(int) (196),(int) (225));
_cornerradius = (int) (0.0);
_drawable = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_drawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
_drawable.setCornerRadius((float) (_cornerradius));
_butup = new anywheresoftware.b4a.objects.PanelWrapper();
_butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_butclock = new anywheresoftware.b4a.objects.ButtonWrapper();
// Button size scales with `TabletRatio`, parsed from a string, so a non-numeric value throws here.
// Example: 1080 px wide with ratio "1.0" gives a width of about 118 px.
_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),ba)*Double.parseDouble(_global._layout.TabletRatio));
_height = (int) ((_newmenu.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba))*Double.parseDouble(_global._layout.TabletRatio));
_automatikvalues = new anywheresoftware.b4a.objects.collections.List();
_panfastchoose.Initialize(ba,"panFastChoose");
// The bar spans the full screen width and is as high as the menu button.
_tmpact.AddView((android.view.View)(_panfastchoose.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_newmenu.getHeight());
_panfastchoose.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_butup.Initialize(ba,"FastOK");
// The OK panel is right-aligned so its right edge ends at 99% of the screen width, 1% of the
// screen height from the top.
_panfastchoose.AddView((android.view.View)(_butup.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba)-_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_width,_height);
_butup.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_global._ok_button).getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butup.getObject()));
_panclock = new anywheresoftware.b4a.objects.PanelWrapper();
_panclock.Initialize(ba,"butClock");
// The clock panel sits 4% of the screen width left of the OK panel; it is wider by 2% of the
// screen width and as high as the date bar.
_panfastchoose.AddView((android.view.View)(_panclock.getObject()),_butup.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)-_width,(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)+_width,_datebarpanel.getHeight());
_butclock.Initialize(ba,"butClock");
_panclock.AddView((android.view.View)(_butclock.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_width,_height);
_butclock.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clock.png").getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butclock.getObject()));
_butcancel.Initialize(ba,"FastCancel");
_panfastchoose.AddView((android.view.View)(_butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_width,_height);
_butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_global._texture_delete).getObject()));
_global._center(ba,(android.view.ViewGroup)(_panfastchoose.getObject()),(android.view.View)(_butcancel.getObject()));
_panswitch._initialize(ba,"main","panSwitch");
// the drop-down fills the space between the cancel button and the clock panel
_width = (int) (_panclock.getLeft()-_butcancel.getWidth()-_butcancel.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba));
// The drop-down goes into `_tmpact` rather than the bar, starting 3% of the screen width right of
// the cancel button and as high as the bar.
_tmpact.AddView((android.view.View)(_panswitch._createdropdownmenu().getObject()),_butcancel.getLeft()+_butcancel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),(int) (0),_width,_panfastchoose.getHeight());
_panswitch._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_automatikvalues.Initialize();
// Choices come from `_global._getlistshowfast`, and the delete label is appended as the last
// choice.
_automatikvalues = _global._getlistshowfast(ba);
_automatikvalues.Add((Object)(_text_löschen));
// The first choice is passed as the initial selection, together with a ScrollView wrapper that
// holds no view.
_panswitch._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) anywheresoftware.b4a.keywords.Common.Null),_automatikvalues,BA.ObjectToString(_automatikvalues.Get((int) (0))),"");
_chkkeinepause._initialize(ba,"","");
return "";
}

/*
 * Builds the main screen's view tree inside the host panel `_tmpact` and lays out the time-entry
 * editors inside `_pansubtime`. `_paintinterface` clears the host, then stacks the date bar, the
 * background list area, the money bar, a hidden menu button, a right-edge strip, a translucent
 * overlay and a hidden menu panel, and finally builds the list and pictures. `_paintshifttime` and
 * `_paintpausetime` each take a top y coordinate and return the y where the next section should
 * start, so a caller can chain them one under the other. The pause editors are collected in
 * `_lstpausestart` and `_lstpauseend`, which are cleared on each drawn call, so index i in both
 * lists always refers to the same pause.
 */

    public String _paintinterface() throws Exception{
        PanelWrapper panelwrapper = new PanelWrapper();
        _tmpact.RemoveAllViews();
        // Truncated to int, for example a Ratio of 1.5 gives 11 × 1.5 = 16.5, so 16.
        _font_size_list_tag = (int)(11d * (double)(BA.ObjectToNumber(_global._layout.Ratio)));
        _font_size_list_schicht = _global._layout.FontSizeNormal;
        _font_size_list_zeit = (int)(10d * (double)(BA.ObjectToNumber(_global._layout.Ratio)));
        if (_global._layout.Is_Tablet)
            _font_size_list_zeit = _global._layout.FontSizeSmall;
        panelwrapper.Initialize(ba, "");
        // Full-width placeholder one FieldHeight tall, added at the top and hidden straight away.
        _tmpact.AddView((View)(panelwrapper.getObject()), (int)(0), (int)(0), (int)(__c.PerXToCurrent((float)(100f),ba)), _global._layout.FieldHeight);
        panelwrapper.setVisible(__c.False);
        _viewmode = (int)(BA.ObjectToNumber(_app.LastListviewMode));
        _tmpact.setColor(_global._color.Liste_Trennfarbe);
        _arr.Initialize();
        // Both bars must exist before the background panel is added, because their heights set its
        // top and size.
        _createdatebar();
        _createmoneybar();
        _bgpanel.Initialize(ba, "BG");
        _bgpanel.setTag((Object)("BG"));
        // Fills the space between the two bars: top = date bar height, height = 100%y minus both
        // bar heights. With a 1000 px screen and bars of 80 and 120 px, that gives top 80 and
        // height 800.
        _tmpact.AddView((View)(_bgpanel.getObject()), (int)(0), (int)(_datebarpanel.getHeight()), (int)(__c.PerXToCurrent((float)(100f),ba)), (int)(__c.PerYToCurrent((float)(100f),ba)-_moneybarpanel.getHeight()-_datebarpanel.getHeight()));
        _bgpanel.setColor(_global._color.Liste_Trennfarbe);
        // Hidden after its height has already been used, so the list area still starts below where
        // the bar would be.
        _datebarpanel.setVisible(__c.False);
        _newmenu.Initialize(ba, "NewMenu");
        // Width w = 13%x × TabletRatio and left = 105%x − w, so the button's right edge sits 5%x
        // past the screen edge. On a 1000 px wide screen with ratio 1, w is 130 and left is 920.
        _tmpact.AddView((View)(_newmenu.getObject()), (int)(__c.PerXToCurrent((float)(105f),ba)-(int)(__c.PerXToCurrent((float)(13f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio)))), (int)(0), (int)(__c.PerXToCurrent((float)(13f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio))), (int)(__c.PerYToCurrent((float)(6f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio))));
        _newmenu.SetBackgroundImage(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_newmenu).getObject());
        _newmenu.setVisible(__c.False);
        _panrightrand.Initialize(ba, "panRightRand");
        // Only a 3%x × TabletRatio strip is on screen, since left = 100%x − that strip and width
        // is 50%x. It starts just below the menu button's height.
        _tmpact.AddView((View)(_panrightrand.getObject()), (int)(__c.PerXToCurrent((float)(100f),ba)-__c.PerXToCurrent((float)(3f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio))), (int)(__c.PerYToCurrent((float)(6f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio))), (int)(__c.PerXToCurrent((float)(50f),ba)), (int)(__c.PerYToCurrent((float)(100f),ba)));
        // Both gradient stops use the same black with alpha 111 of 255, so the drawable is a flat
        // translucent tint with rounded corners.
        int _clr = Colors.ARGB((int)(111),(int)(0),(int)(0),(int)(0));
        GradientDrawable gd = new GradientDrawable();
        gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[] {_clr,_clr});
        gd.setCornerRadius(10f);
        _panshadow.Initialize(ba, "panShadow");
        // Full-screen overlay, added hidden, layered above the list area.
        _tmpact.AddView((View)(_panshadow.getObject()), (int)(0), (int)(0), (int)(__c.PerXToCurrent((float)(100f),ba)), (int)(__c.PerYToCurrent((float)(100f),ba)));
        _panshadow.setBackground(gd.getObject());
        _panshadow.setVisible(__c.False);
        _menupanel.Initialize(ba, "MenuPanelEmpty");
        clslayout layout1 = new clslayout();
        layout1._initialize(ba);
        // When `_shiftalarm_only` is set, the replace token is stripped from the titles, and the
        // coins icon below is left out in the same case, so the title and icon lists shrink
        // together.
        String _menu_text = _global._shiftalarm_only == true ? _text_menu.replace(_text_replace_menu,"") : _text_menu;
        List _arr_title = new List();
        _arr_title = __c.ArrayToList(__c.Regex.Split("-",_menu_text));
        List _arr_icons = new List();
        _arr_icons.Initialize();
        _arr_icons.Add((Object)(_global._texture_options));
        if (_global._shiftalarm_only == __c.False)
            _arr_icons.Add((Object)(_global._texture_coins));
        _arr_icons.Add((Object)(_global._texture_more_info));
        _arr_icons.Add((Object)(_global._texture_user));
        // Loaded by a literal asset name rather than a `_global` texture field.
        _arr_icons.Add("fastedit.png");
        _arr_icons.Add((Object)(_global._texture_delete));
        // Placed just under the menu button with a 1%y gap; since the button's top is 0, y =
        // button height + 1%y.
        _tmpact.AddView((View)(_menupanel.getObject()), (int)(0), (int)(_newmenu.getTop()+_newmenu.getHeight()+__c.PerYToCurrent((float)(1f),ba)), (int)(__c.PerXToCurrent((float)(60f),ba)), (int)(__c.PerYToCurrent((float)(50f),ba)));
        layout1._getmainpanel1(_menupanel,this,_arr_title,_arr_icons);
        _menupanel.setVisible(__c.False);
        _createlist();
        _createpictures();
        // Called after the list and pictures are built so the menu button stays above any views
        // they add.
        _newmenu.BringToFront();
        // Publishes the list area's final height to the shared layout object.
        _global._layout.HeightList = _bgpanel.getHeight();
        return "";
    }
    public int _paintpausetime(String _times,int _top) throws Exception{
        int _height = 0;
        int _startofpause = 0;
        int _labwidth = 0;
        int _sep = 0;
        int _labsize = 0;
        int _seplab = 0;
        List arr_pause_times = null;
        List arr_timebars = null;
        int _i = 0;
        String _item = "";
        String _starttime = "";
        String _endtime = "";
        clsinterface _o_starttime = null;
        clsinterface _o_endtime = null;
        clsinterface _o_pausetime = null;
        LabelWrapper lab1 = null;
        LabelWrapper lab2 = null;
        int _el = 0;
        clsinterface _o_line = null;
        // This exact value means no pause section: nothing is drawn and `_top` is returned
        // unchanged, so the next section starts at the same y. The pause lists are also left
        // untouched in this case.
        if (_times.equals("00:00-00:00") == __c.True)
            return _top;
        _o_pausetime = new clsinterface();
        _o_pausetime._initialize(ba,"main","panSubTime");
        _startofpause = __c.PerXToCurrent((float)(2f),ba);
        _height = __c.PerYToCurrent((float)(5f),ba);
        _labwidth = __c.PerXToCurrent((float)(45f),ba);
        // `_sep` is the gap returned after the section; `_seplab` is the smaller gap after each
        // row. Both scale with TabletRatio.
        _sep = (int)(__c.PerYToCurrent((float)(2f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio)));
        _seplab = (int)(__c.PerYToCurrent((float)(1f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio)));
        lab1 = new LabelWrapper();
        lab2 = new LabelWrapper();
        _labsize = _global._layout.FontSizeSmall;
        _o_line = new clsinterface();
        // The header is added 1 dip tall; its real height is set at the end so it spans every row
        // drawn below it.
        _pansubtime.AddView((View)(_o_pausetime._createheaderline().getObject()), (int)(__c.PerXToCurrent((float)(0f),ba)), (int)(_top), (int)(__c.PerXToCurrent((float)(100f),ba)), (int)(__c.DipToCurrent((int)(1))));
        _o_pausetime._settextsize(_global._layout.FontSizeSmall);
        _o_pausetime._setvalue(_text_pausezeit);
        // `_el` is the running y cursor, always the bottom of the last placed row.
        _el = (int)(_o_pausetime._gettop()+_o_pausetime._getheight());
        // pauses are separated by '§', each one written as start-end
        arr_pause_times = __c.ArrayToList(__c.Regex.Split("\\\u00a7",_times));
        _lstpausestart.Clear();
        _lstpauseend.Clear();
        {
            final int step95 = 1;
            final int limit95 = (int)(arr_pause_times.getSize()-1);
            _i = (int)(0) ;
            for (;(step95 > 0 && _i <= limit95) || (step95 < 0 && _i >= limit95) ;_i = ((int)(0 + _i + step95)) ) {
                arr_timebars = new List();
                _item = BA.ObjectToString(arr_pause_times.Get(_i));
                // Each item must contain a '-': index 0 becomes the start time and index 1 the end
                // time, for example "12:00-12:45".
                arr_timebars = __c.ArrayToList(__c.Regex.Split("-",_item));
                _starttime = BA.ObjectToString(arr_timebars.Get((int)(0)));
                _endtime = BA.ObjectToString(arr_timebars.Get((int)(1)));
                _o_starttime = new clsinterface();
                _o_endtime = new clsinterface();
                // The caption is created only on the first pause, above the first start field;
                // later pauses reuse it, so it appears once.
                if (lab1.IsInitialized() == __c.False) {
                    lab1.Initialize(ba,"");
                    _pansubtime.AddView((View)(lab1.getObject()), (int)(__c.PerXToCurrent((float)(2f),ba)), (int)(_el), (int)(__c.PerXToCurrent((float)(50f),ba)), (int)(__c.PerYToCurrent((float)(8f),ba)));
                    lab1.setTextSize((float)(_labsize));
                    lab1.setText(_text_pause_beginn);
                    lab1.setTextColor(Colors.Black);
                    // Height is shrunk to the measured text height so the first start field sits
                    // directly beneath the caption.
                    lab1.setHeight(_strutil.MeasureMultilineTextHeight(lab1.getObject(),BA.ObjectToCharSequence(lab1.getText())));
                    _el = (int)(lab1.getTop()+lab1.getHeight());
                }
                _o_starttime._initialize(ba,"main","SubItemChanged");
                _pansubtime.AddView((View)(_o_starttime._createvaluefield().getObject()), (int)(__c.PerXToCurrent((float)(2f),ba)), (int)(_el), (int)(_labwidth), (int)(_height));
                _o_starttime._setmode(_o_starttime._mode_time);
                _o_starttime._setvalue(_starttime);
                lab1.setWidth((int)(_can.MeasureStringWidth(lab1.getText(),TypefaceWrapper.DEFAULT,lab1.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
                // Centres the caption over the start field: left = field left + field width/2 −
                // caption width/2. For example, field left 20 and width 450 with a caption of 100
                // gives 195.
                lab1.setLeft((int)(_o_starttime._getleft()+_o_starttime._getwidth()/(double)2-lab1.getWidth()/(double)2));
                _o_endtime._initialize(ba,"main","SubItemChanged");
                // The end field sits to the right of the start field with a 2%x gap, at the same
                // top.
                _pansubtime.AddView((View)(_o_endtime._createvaluefield().getObject()), (int)(_o_starttime._getleft()+_o_starttime._getwidth()+_startofpause), (int)(_o_starttime._gettop()), (int)(_labwidth), (int)(_height));
                _o_endtime._setmode(_o_endtime._mode_time);
                _o_endtime._setvalue(_endtime);
                // Moves the cursor below this row plus the row gap, so each pause gets its own
                // row.
                _el = (int)(_o_endtime._gettop()+_o_endtime._getheight()+_seplab);
                // The end caption is also created once, aligned with the first caption's top and
                // centred over the first end field.
                if (lab2.IsInitialized() == __c.False) {
                    lab2.Initialize(ba,"");
                    _pansubtime.AddView((View)(lab2.getObject()), (int)(__c.PerXToCurrent((float)(50f),ba)), (int)(lab1.getTop()), (int)(__c.PerXToCurrent((float)(30f),ba)), (int)(__c.PerYToCurrent((float)(8f),ba)));
                    lab2.setTextSize((float)(_labsize));
                    lab2.setText(_text_pause_bis);
                    lab2.setTextColor(Colors.Black);
                    lab2.setWidth((int)(_can.MeasureStringWidth(lab2.getText(),TypefaceWrapper.DEFAULT,lab2.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
                    lab2.setLeft((int)(_labwidth/(double)2-lab2.getWidth()/(double)2+_o_endtime._getleft()));
                }
                // Added in the same iteration so both lists keep matching indexes.
                _lstpausestart.Add((Object)(_o_starttime));
                _lstpauseend.Add((Object)(_o_endtime));
            }
        };
        _chkkeinepause._initialize(ba,"main","chkKeinePause");
        // The checkbox and its text line share the y cursor below the last pause row;
        // `_setlabelobject` links the line to the checkbox.
        _pansubtime.AddView((View)(_chkkeinepause._createcheckbox().getObject()), (int)(__c.PerXToCurrent((float)(86f),ba)), (int)(_el), (int)(__c.PerXToCurrent((float)(55f),ba)), (int)(__c.PerYToCurrent((float)(6f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio))));
        _chkkeinepause._setchecked(_selectnobreak);
        _o_line._initialize(ba,"","");
        _pansubtime.AddView((View)(_o_line._createlabelline().getObject()), (int)(__c.PerXToCurrent((float)(2f),ba)), (int)(_el), (int)(__c.PerXToCurrent((float)(90f),ba)), (int)(__c.PerYToCurrent((float)(5f),ba)));
        _o_line._setlabelobject(_chkkeinepause);
        _o_line._settext(_text_keine_pause);
        _el = (int)(_o_line._gettop()+_o_line._getheight());
        // Stretches the header from its own top to the cursor plus the row gap so it encloses the
        // whole section.
        _o_pausetime._setheight((int)(_el-_o_pausetime._gettop()+_seplab));
        return (int)(_el+_sep);
    }
    /**
     * Unlike the pause section, this one is always drawn. Its two editors are stored in the
     * `_subtimestart` and `_subtimeend` fields rather than in locals.
     */
    public int _paintshifttime(String _s_arbeitsbeginn,String _s_schichtende,int _top) throws Exception{
        int _height = 0;
        int _startofpause = 0;
        int _labwidth = 0;
        int _sep = 0;
        int _labsize = 0;
        int _seplab = 0;
        LabelWrapper lab1 = null;
        LabelWrapper lab2 = null;
        int _el = 0;
        _height = __c.PerYToCurrent((float)(5f),ba);
        _labwidth = __c.PerXToCurrent((float)(45f),ba);
        _labsize = _global._layout.FontSizeSmall;
        _startofpause = __c.PerXToCurrent((float)(2f),ba);
        lab1 = new LabelWrapper();
        lab2 = new LabelWrapper();
        clsinterface _o_shifttime = new clsinterface();
        _o_shifttime._initialize(ba,"main","panSubTime");
        _sep = (int)(__c.PerYToCurrent((float)(2f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio)));
        _seplab = (int)(__c.PerYToCurrent((float)(1f),ba)*(double)(BA.ObjectToNumber(_global._layout.TabletRatio)));
        _pansubtime.AddView((View)(_o_shifttime._createheaderline().getObject()), (int)(__c.PerXToCurrent((float)(0f),ba)), (int)(_top), (int)(__c.PerXToCurrent((float)(100f),ba)), (int)(__c.DipToCurrent((int)(1))));
        _o_shifttime._settextsize(_global._layout.FontSizeSmall);
        _o_shifttime._setvalue(_text_schichtzeiten);
        _el = (int)(_o_shifttime._gettop()+_o_shifttime._getheight());
        lab1.Initialize(ba,"");
        _pansubtime.AddView((View)(lab1.getObject()), (int)(__c.PerXToCurrent((float)(2f),ba)), (int)(_el), (int)(__c.PerXToCurrent((float)(50f),ba)), (int)(__c.PerYToCurrent((float)(8f),ba)));
        lab1.setTextSize((float)(_labsize));
        lab1.setText(_text_arbeitsbegin);
        lab1.setTextColor(Colors.Black);
        lab1.setHeight(_strutil.MeasureMultilineTextHeight(lab1.getObject(),BA.ObjectToCharSequence(lab1.getText())));
        _subtimestart._initialize(ba,"main","SubItemChanged");
        // The start field is placed at the caption's left, directly below its measured height.
        _pansubtime.AddView((View)(_subtimestart._createvaluefield().getObject()), (int)(lab1.getLeft()), (int)(lab1.getTop()+lab1.getHeight()), (int)(_labwidth), (int)(_height));
        _subtimestart._setmode(_subtimestart._mode_time);
        _subtimestart._setvalue(_s_arbeitsbeginn);
        lab1.setWidth((int)(_can.MeasureStringWidth(lab1.getText(),TypefaceWrapper.DEFAULT,lab1.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
        // Because the field's left equals the caption's original left (2%x), this centres the
        // caption over the start field. With a 450 px field and a 100 px caption, the caption
        // moves right by 175.
        lab1.setLeft((int)(_labwidth/(double)2-lab1.getWidth()/(double)2+lab1.getLeft()));
        _subtimeend._initialize(ba,"main","SubItemChanged");
        _pansubtime.AddView((View)(_subtimeend._createvaluefield().getObject()), (int)(_subtimestart._getleft()+_subtimestart._getwidth()+_startofpause), (int)(_subtimestart._gettop()), (int)(_labwidth), (int)(_height));
        _subtimeend._setmode(_subtimeend._mode_time);
        _subtimeend._setvalue(_s_schichtende);
        // The cursor advances without the row gap, which is instead added through the header
        // height below.
        _el = (int)(_subtimeend._gettop()+_subtimeend._getheight());
        lab2.Initialize(ba,"");
        _pansubtime.AddView((View)(lab2.getObject()), (int)(__c.PerXToCurrent((float)(50f),ba)), (int)(lab1.getTop()), (int)(__c.PerXToCurrent((float)(30f),ba)), (int)(__c.PerYToCurrent((float)(8f),ba)));
        lab2.setTextSize((float)(_labsize));
        lab2.setText(_text_schichtende);
        lab2.setTextColor(Colors.Black);
        lab2.setWidth((int)(_can.MeasureStringWidth(lab2.getText(),TypefaceWrapper.DEFAULT,lab2.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
        // Centres the second caption over the end field, using the same formula.
        lab2.setLeft((int)(_labwidth/(double)2-lab2.getWidth()/(double)2+_subtimeend._getleft()));
        _o_shifttime._setheight((int)(_el-_o_shifttime._gettop()+_seplab));
        // Returns the y for the next section: bottom of the row plus `_sep`.
        return (int)(_el+_sep);
    }

/*
 * Drives a month screen for planning shifts. It builds a time submenu for the shift picked in
 * `_panswitch`, turns touches on the month area and on a right-edge handle into month swipes or
 * menu opening, and bulk-saves quick shift choices for the shown month. `_painttimemenu`,
 * `_panswitch_changed`, `_resetfastauswahl` and `_pansubtime_click` share the submenu state:
 * `_pansubtime`, `_actpansubitem`, `_isshowpansubtime` and `_istoppansubtime`. `_swipe` carries
 * the touch-down point forward to later move and up events. Saving goes from `_savefast` through
 * `_saveitem` to `clsberechnung._editschicht`, and then `_addpanels` repaints the month.
 */

    /**
     * Rebuilds the submenu from scratch. It clears `_pansubtime`, lists every time template of the
     * shift currently shown in `_panswitch`, attaches the panel to `_tmpact`, optionally adds a
     * template drop-down, then paints the selected template's times and pause. An empty template
     * list makes the `Get(_actpansubitem)` calls fail.
     */
    public String _painttimemenu() throws Exception {
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.ARGB(255, 105, 176, 205);
        gradientColors[1] = Colors.ARGB(255, 125, 196, 225);
        GradientDrawable background = new GradientDrawable();
        background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), gradientColors);
        background.setCornerRadius(0.0F);
        // Content starts at the panel top unless the drop-down and its label push it further down.
        int top = Common.PerYToCurrent(0.0F, ba);
        clsinterface templateLabel = new clsinterface();
        _pansubtime.RemoveAllViews();
        clssql._struschichtzeiten shiftTimes = global._mysql._getschichtzeiten(global._getoriginalshiftname(ba,
                _panswitch._gettext()));
        List entries = new List();
        entries.Initialize();
        int last = shiftTimes.lstZeiten.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            clssql._struschichtzeititem timeItem = (clssql._struschichtzeititem) shiftTimes.lstZeiten.Get(index);
            // Each entry reads as the number `index + 1` run through `_format`, then the start and
            // end time, so the first template is numbered from 1 rather than 0.
            entries.Add(_format(index + 1) + ": " + timeItem.Startzeit + " - " + timeItem.Endezeit);
        }
        // Placed directly below `_panfastchoose` at full width; the 20% height is provisional and
        // is replaced at the end once the content height is known.
        _tmpact.AddView(_pansubtime.getObject(), 0, _panfastchoose.getHeight(), Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(20.0F, ba));
        _pansubtime.setVisible(true);
        _pansubtime.setBackground(background.getObject());
        // A drop-down for choosing the time template is only shown when there is more than one
        if (entries.getSize() > 1) {
            int menuTop = Common.PerYToCurrent(1.0F, ba);
            _chooseshift._initialize(ba, "main", "ChooseShift");
            _pansubtime.AddView(_chooseshift._createdropdownmenu().getObject(), Common.PerXToCurrent(40.0F, ba),
                    menuTop, Common.PerXToCurrent(55.0F, ba), Common.PerYToCurrent(5.0F, ba));
            // The drop-down opens with the entry at `_actpansubitem` preselected, so it matches
            // the template that is painted below it.
            _chooseshift._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                    (ScrollView) Common.Null), entries, BA.ObjectToString(entries.Get(_actpansubitem)), "");
            templateLabel._initialize(ba, "", "");
            _pansubtime.AddView(templateLabel._createlabelline().getObject(), Common.PerXToCurrent(2.0F, ba),
                    menuTop, Common.PerXToCurrent(90.0F, ba), Common.PerYToCurrent(5.0F, ba));
            templateLabel._setlabelobject(_chooseshift);
            templateLabel._settext(_text_vorlage);
            // The following rows start 2% of the screen height below the label's bottom edge.
            top = templateLabel._gettop() + templateLabel._getheight() + Common.PerYToCurrent(2.0F, ba);
        }
        clssql._struschichtzeititem selectedItem = (clssql._struschichtzeititem) shiftTimes.lstZeiten.Get(_actpansubitem);
        // `_paintshifttime` returns the y position where the pause rows begin.
        int pauseTop = _paintshifttime(selectedItem.Startzeit, selectedItem.Endezeit, top);
        // Pauses stored in the old format carry no range and are converted first
        if (selectedItem.Pausezeit.indexOf("-") == -1) {
            // The converted pause is written back into the template object, so later reads of this
            // same object see the range format.
            selectedItem.Pausezeit = global._convertoldpausetonew(ba,
                    selectedItem.Startzeit + "-" + selectedItem.Endezeit,
                    selectedItem.Pausezeit);
        }
        int panelHeight = _paintpausetime(selectedItem.Pausezeit, pauseTop);
        // The panel height comes from `_paintpausetime`, which returns the bottom of the last
        // painted row.
        _pansubtime.setHeight(panelHeight);
        return "";
    }

    public String _panfastchoose_click() throws Exception {
        return "";
    }

    /**
     * Turns touches on the month area into swipes or taps. A horizontal move of more than 20% of
     * the screen width from the down point counts as a swipe. For example, on a 1000 px wide
     * screen `swipeMin` is 200: moving from 600 to 350 (a distance of 250) calls
     * `_swipescreen(false)`, and moving from 600 to 800 calls `_swipescreen(true)`. The two tests
     * need opposite directions, so only one can fire per event.
     */
    public String _panmonth_touch(int action, float x, float y) throws Exception {
        boolean resetSwipe = true;
        int swipeMin = Common.PerXToCurrent(20.0F, ba);
        // 0 = down, 1 = up, 2 = move
        switch (action) {
            case 0:
                {
                    _swipe.Touch = true;
                    _swipe.StartX = (int) x;
                    _swipe.StartY = (int) y;
                    // Keeps the start point so that later move events are measured from it.
                    resetSwipe = false;
                    break;
                }
            case 1:
                {
                    // An up event with no swipe is a tap: the sender's tag, if any, is converted
                    // to a number and passed to `_click`.
                    if (!_swipe.Act) {
                        PanelWrapper sender = new PanelWrapper();
                        sender.setObject((ViewGroup) Common.Sender(ba));
                        if (sender.getTag() != null) {
                            _click((int) BA.ObjectToNumber(sender.getTag()));
                        }
                        break;
                    }
                    // After a swipe, the up event only clears the flag, so the next tap is handled
                    // normally.
                    _swipe.Act = false;
                    break;
                }
            case 2:
                {
                    // A move with no recorded down point is ignored.
                    if (!_swipe.Touch) {
                        return "";
                    }
                    boolean swiped = false;
                    if (_swipe.StartX - x > swipeMin) {
                        _butright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),
                                global._texture_arrow_right_clicked).getObject());
                        // Lets the pressed-arrow image render before the month change runs.
                        Common.DoEvents();
                        _scroll_to_day = true;
                        _swipescreen(false);
                        _butright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),
                                global._texture_arrow_right).getObject());
                        _swipe.Act = true;
                        swiped = true;
                    }
                    if (x >= swipeMin + _swipe.StartX) {
                        _butleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),
                                global._texture_arrow_left_clicked).getObject());
                        Common.DoEvents();
                        _scroll_to_day = true;
                        _swipescreen(true);
                        _butleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),
                                global._texture_arrow_left).getObject());
                        _swipe.Act = true;
                        swiped = true;
                    }
                    // A move that does not swipe keeps the gesture alive; after a swipe the
                    // gesture is reset, so further moves do nothing until the next down event.
                    resetSwipe = swiped;
                    break;
                }
            default:
                resetSwipe = false;
                break;
        }
        if (resetSwipe) {
            _swipe.Touch = false;
            _swipe.StartX = 0;
            _swipe.StartY = 0;
        }
        return "";
    }

    /**
     * Handles drags on the right-edge handle. Down slides it to half the screen width. Moving to
     * within 25% of the width opens the menu once and snaps the handle back. Up also snaps it
     * back.
     */
    public String _panrightrand_touch(int action, float x, float y) throws Exception {
        // 0 = down, 1 = up, 2 = move
        if (action == 0) {
            _panrightrand.setLeft(Common.PerXToCurrent(50.0F, ba));
            _dont_start_menu = false;
        } else {
            if (action == 2) {
                if (_dont_start_menu) {
                    return "";
                }
                if (x <= Common.PerXToCurrent(25.0F, ba)) {
                    double fullWidth = Common.PerXToCurrent(100.0F, ba);
                    double edgeWidth = Common.PerXToCurrent(3.0F, ba);
                    // The resting position is the full width minus 3% scaled by `TabletRatio`.
                    // With a 1000 px width and a ratio of "1.5", the left edge is 1000 - 30 × 1.5
                    // = 955. A non-numeric ratio string throws from `parseDouble`.
                    _panrightrand.setLeft((int) (fullWidth - edgeWidth * Double.parseDouble(global._layout.TabletRatio)));
                    // Records the vertical touch position before the menu opens.
                    _pointofpress = (int) y;
                    _newmenu_click();
                    _dont_start_menu = true;
                    return "";
                }
            }
            if (action == 1) {
                _dont_start_menu = false;
                double fullWidth = Common.PerXToCurrent(100.0F, ba);
                double edgeWidth = Common.PerXToCurrent(3.0F, ba);
                _panrightrand.setLeft((int) (fullWidth - edgeWidth * Double.parseDouble(global._layout.TabletRatio)));
            }
        }
        return "";
    }

    public String _panshadow_click() throws Exception {
        _newmenu_click();
        return "";
    }

    /**
     * Toggles the submenu between sitting right under the date bar and resting on the screen
     * bottom, where its top is the screen height minus its own height.
     */
    public String _pansubtime_click() throws Exception {
        if (_istoppansubtime) {
            _pansubtime.setTop(Common.PerYToCurrent(100.0F, ba) - _pansubtime.getHeight());
            _istoppansubtime = false;
        } else {
            _pansubtime.setTop(_datebarpanel.getHeight());
            _istoppansubtime = true;
        }
        return "";
    }

    /**
     * Does nothing until the submenu panel exists. A new shift choice resets the template index to
     * the first entry, detaches the submenu, and repaints it only when it is meant to be shown and
     * the choice is not the delete entry.
     */
    public String _panswitch_changed() throws Exception {
        if (_pansubtime.IsInitialized()) {
            _ischangedpansubtime = false;
            _actpansubitem = 0;
            _resetfastauswahl();
            if (_isshowpansubtime && !_panswitch._gettext().equals(_text_löschen)) {
                _painttimemenu();
            }
        }
        return "";
    }

    public String _pantoday_click() throws Exception {
        // Jumps to the current month and year, updates the month label, and rebuilds the day
        // panels.
        int month = DateTime.GetMonth(DateTime.getNow());
        global._setnewdate(ba, month, DateTime.GetYear(DateTime.getNow()));
        _labelmonth.setText(global._date.MonthString + " " + BA.NumberToString(global._date.Year));
        _addpanels(global._date.Year, (byte) global._date.MonthID);
        return "";
    }

    public String _pleaseclose() throws Exception {
        return "";
    }

    /**
     * Detaches the submenu and restores the clock button image. It also resets the position flag,
     * so the next toggle in `_pansubtime_click` moves the panel to the bottom.
     */
    public String _resetfastauswahl() throws Exception {
        _pansubtime.RemoveView();
        _selectnobreak = false;
        _istoppansubtime = true;
        _butclock.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "clock.png").getObject());
        return "";
    }

    public String _restart_window() throws Exception {
        return "";
    }

    public String _resume() throws Exception {
        _tmpact_resume();
        return "";
    }

    public String _savefast() throws Exception {
        Common.ProgressDialogShow(ba, _text_wait);
        // Gives the progress dialog a chance to appear before the save loop blocks.
        Common.DoEvents();
        int last = _lstlblfastchange.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            LabelWrapper dayLabel = new LabelWrapper();
            dayLabel.setObject((TextView) _lstlblfastchange.Get(index));
            // Hidden labels are skipped; each visible label's text, list position and tag go to
            // `_saveitem`.
            if (dayLabel.getVisible()) {
                _saveitem(dayLabel.getText(), index, BA.ObjectToString(dayLabel.getTag()));
            }
        }
        // As after the day editor's save, widgets and the alarm service read the stored days.
        global._widgetrefresh(ba);
        global._restartweckerservice(ba);
        // Repaints the month with the saved data, then leaves quick-change mode.
        _addpanels(global._date.Year, (byte) global._date.MonthID);
        _fastcancel_click();
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Builds a one-day record and hands it to `_editschicht`. The delete text produces a zeroed
     * record with pause "x". An empty tag takes the first time template of the shift named by the
     * text. Any other tag supplies the name, times and pause itself.
     */
    public String _saveitem(String text, int day, String tagInfo) throws Exception {
        global._strudaydaten dayInfo = new global._strudaydaten();
        clssql._strucspesenvorlage expenses = new clssql._strucspesenvorlage();
        expenses.Initialize();
        expenses.Name = "!";
        // The per-day amount uses a comma as the decimal separator, so a setting of "12.50"
        // becomes "12,50".
        expenses.Wert = global._mysql._getspesensetting().GeldProTag.replace(".", ",");
        clsberechnung calculation = new clsberechnung();
        calculation._initialize(ba);
        clsberechnung._clsberechnung_editschicht_parameters parameters = new clsberechnung._clsberechnung_editschicht_parameters();
        dayInfo.Entry = 0;
        dayInfo.Day = day;
        dayInfo.Arbeitsort = "";
        dayInfo.Month = global._date.MonthID;
        dayInfo.Year = global._date.Year;
        if (text.equals(_text_löschen)) {
            expenses.Name = "!";
            expenses.Wert = "0";
            expenses.Bild = "0";
            dayInfo.SchichtID = 0;
            dayInfo.Spesen = expenses;
            dayInfo.Schichtzeiten = "0";
            dayInfo.Schichtpause = "x";
        } else {
            if (tagInfo.equals("")) {
                // No stored details: use the first time template of the shift
                clssql._struschichtzeititem timeItem = (clssql._struschichtzeititem) global._mysql._getschichtzeiten(text).lstZeiten
                        .Get(0);
                dayInfo.SchichtID = global._mysql._getschichtennamesname(text);
                dayInfo.Schichtname = text;
                dayInfo.Schichtzeiten = timeItem.Startzeit + "-" + timeItem.Endezeit;
                dayInfo.Schichtpause = global._convertoldpausetonew(ba,
                        timeItem.Startzeit + "-" + timeItem.Endezeit,
                        timeItem.Pausezeit);
            } else {
                // Tag holds "shift name|times|pause"
                List values = Common.ArrayToList(Regex.Split("\\|", tagInfo));
                // The name stored in the tag is mapped back to its original shift name before the
                // ID lookup.
                String shiftName = global._getoriginalshiftname(ba, BA.ObjectToString(values.Get(0)));
                dayInfo.SchichtID = global._mysql._getschichtennamesname(shiftName);
                dayInfo.Schichtname = shiftName;
                dayInfo.Schichtzeiten = BA.ObjectToString(values.Get(1));
                dayInfo.Schichtpause = BA.ObjectToString(values.Get(2));
            }
            dayInfo.Spesen = expenses;
        }
        // Applies the record to exactly one day.
        parameters.DaysCount = 1;
        parameters.DAYINFO = dayInfo;
        calculation._editschicht(parameters);
        calculation = null;
        return "";
    }

    public String _schicht_click() throws Exception {
        Common.StartActivity(ba, oschichtzuschlag.getObject());
        return "";
    }

    /**
     * Lays out month abbreviations in two rows of six on `_bgpanel`. Each cell is a sixth of the
     * width minus a 1 dip gap, and the second row starts at half of 77% of the screen height minus
     * that gap. For example, with a 1080 px width and a 3 px gap the cell width is 177, so column
     * 2 sits at 354 + 6 + 4% of the width.
     */
    public String _showmonate() throws Exception {
        int gap = Common.DipToCurrent(1);
        int width = (int) (Common.PerXToCurrent(100.0F, ba) / 6.0 - gap);
        int height = (int) (Common.PerYToCurrent(77.0F, ba) / 2.0 - gap);
        new PanelWrapper().Initialize(ba, "panYear");
        new PanelWrapper().Initialize(ba, "");
        int top = 0;
        List monthNames = dateutils._getmonthnamesgerman(ba);
        int last = global._date.Monate.getSize() - 1;
        int column = 0;
        for (int index = 0; index <= last; index++) {
            LabelWrapper monthLabel = new LabelWrapper();
            monthLabel.Initialize(ba, "");
            int left = column * width + column * gap + Common.PerXToCurrent(4.0F, ba);
            _bgpanel.AddView(monthLabel.getObject(), left, top, Common.PerXToCurrent(13.0F, ba),
                    Common.PerYToCurrent(3.0F, ba));
            // Each label shows the first three letters of the month name followed by a dot; a name
            // shorter than three characters would make `substring` throw.
            monthLabel.setText(BA.ObjectToString(monthNames.Get(index)).substring(0, 3) + ".");
            monthLabel.setTextSize(global._layout.FontSizeSmall);
            monthLabel.setTextColor(global._color.Liste_Schriftfarbe);
            column++;
            // Six months per row
            if (index == 5) {
                column = 0;
                top = height;
            }
        }
        return "";
    }

/*
 * Builds and refreshes the main month screen on the tmpAct activity with the Basic4android (B4A)
 * view wrappers. Create loads strings and app settings, then paints the interface. Resume checks a
 * set of one-shot flags on main and global, which decide whether to redraw the whole screen,
 * redraw one day, scroll, or skip work; each flag is cleared once it has been handled. Swiping
 * moves the global date one month and rebuilds the panels, with _mydoevents blocking re-entry. The
 * snooze bar is rebuilt on every resume from svcwecker's snooze state.
 */
/**
 * Removes any old snooze bar, then builds the bar only while svcwecker reports snooze; with no
 * snooze, nothing is shown.
 */
public String  _showsnooze() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblsnooze = null;
_lblsnooze = new anywheresoftware.b4a.objects.LabelWrapper();
if (_butsnooze.IsInitialized()) { 
_butsnooze.RemoveView();
_pansnooze.RemoveView();
 };
if (_svcwecker._issnooze) { 
if (_butsnooze.IsInitialized()==__c.False) { 
_butsnooze.Initialize(ba,"butSnooze");
 };
_butsnooze.RemoveView();
// red gradient background of the snooze bar
final int[] _marray = new int[2];
_marray[(int) (0)] = __c.Colors.ARGB((int) (161),(int) (255),(int) (0),(int) (0));
_marray[(int) (1)] = __c.Colors.ARGB((int) (161),(int) (220),(int) (0),(int) (0));
final anywheresoftware.b4a.objects.drawable.GradientDrawable _draw = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_draw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_marray);
_draw.setCornerRadius((float) (10));
_lblsnooze.Initialize(ba,"");
if (_pansnooze.IsInitialized()==__c.False) { 
_pansnooze.Initialize(ba,"butSnooze");
 };
_pansnooze.RemoveView();
// Pins the panel to the bottom edge. For example, with a screen height of 1000 and HeightMoneyBar
// at 130, 3%y is 30, so the height is 100 and the top is 900.
_tmpact.AddView((android.view.View)(_pansnooze.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-(_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))),__c.PerXToCurrent((float) (100),ba),(int) (_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba)));
_pansnooze.setBackground(_draw.getObject());
_butsnooze.Initialize(ba,"butSnooze");
// Scales the button by TabletRatio, which is stored as text and parsed here; a non-numeric value
// throws NumberFormatException.
_pansnooze.AddView((android.view.View)(_butsnooze.getObject()),__c.PerXToCurrent((float) (2),ba),(int) (0),(int) ((__c.PerXToCurrent((float) (12),ba)*Double.parseDouble(_global._layout.TabletRatio))),(int) ((_global._layout.HeightMoneyBar-__c.PerYToCurrent((float) (3),ba))*Double.parseDouble(_global._layout.TabletRatio)));
_butsnooze.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_snooze_activ).getObject()));
_pansnooze.AddView((android.view.View)(_lblsnooze.getObject()),(int) (_butsnooze.getLeft()+_butsnooze.getWidth()+__c.PerXToCurrent((float) (2),ba)),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (10),ba));
_lblsnooze.setText((Object)(_text_snooze));
_lblsnooze.setTextColor(__c.Colors.White);
_lblsnooze.setTextSize((float) (_global._layout.FontSizeLowerBig));
_lblsnooze.setHeight(_strutil.MeasureMultilineTextHeight(_lblsnooze.getObject(),_lblsnooze.getText()));
// center the text vertically next to the button
_lblsnooze.setTop((int) ((_butsnooze.getTop()+(_butsnooze.getHeight()/(double)2)-(_lblsnooze.getHeight()/(double)2))));
if (_showui) { 
// With _showui set, the bar moves up so it sits directly above the money bar instead of over it.
_pansnooze.setTop((int) (_moneybarpanel.getTop()-_pansnooze.getHeight()));
 };
 };
return "";
}
public String  _showwochentagename() throws Exception{
anywheresoftware.b4a.objects.collections.List _wochentage = null;
anywheresoftware.b4a.objects.LabelWrapper _lblday = null;
int _top = 0;
int _left = 0;
int _i = 0;
_left = 0;
_lblday = new anywheresoftware.b4a.objects.LabelWrapper();
_top = 0;
_wochentage = new anywheresoftware.b4a.objects.collections.List();
_wochentage.Initialize();
_left = __c.PerXToCurrent((float) (5),ba);
_top = __c.PerYToCurrent((float) (0),ba);
_text_weekdays_short = _global._gettranslate(ba,"oMain","TEXT_TAGE_KURZ");
// Splits the translated text on the pipe character, so the number of columns equals the number of
// pipe-separated entries.
_wochentage.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_text_weekdays_short)));
{
final int step4 = 1;
final int limit4 = (int) (_wochentage.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
final String _tag = BA.ObjectToString(_wochentage.Get(_i));
// Initializing again on each pass gives the wrapper a new label, so every day gets its own view.
_lblday.Initialize(ba,"");
_lblday.setTextSize((float) (_global._layout.FontSizeSmall));
_lblday.setText((Object)(_tag));
_lblday.setTextColor(_global._color.Liste_Schriftfarbe);
_bgpanel.AddView((android.view.View)(_lblday.getObject()),_left,_top,__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (8),ba));
// one column per weekday
_left = (int) (_left+((__c.PerXToCurrent((float) (100),ba)/(double)7)));
 }
};
return "";
}
public String  _spesen_click() throws Exception{
__c.StartActivity(ba,_ospesen.getObject());
return "";
}
public String  _subitemchanged_changed() throws Exception{
// Marks the sub-time panel as changed and switches the clock button to its clicked image.
_ischangedpansubtime = __c.True;
_butclock.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"clockclick.png").getObject()));
return "";
}
public String  _swipescreen(boolean _onback) throws Exception{
int _myyear = 0;
int _mymonth = 0;
_myyear = _global._date.Year;
_mymonth = _global._date.MonthID;
// guard against re-entry while the month is being rebuilt
if (_mydoevents==__c.False) { 
_mydoevents = __c.True;
if (_onback) { 
// Going back from month 1 wraps to month 12 of the previous year, for example 1/2024 becomes
// 12/2023.
if (_mymonth>1) { 
_mymonth = (int) (_mymonth-1);
 }else {
_myyear = (int) (_myyear-1);
_mymonth = (int) (12);
 };
 };
if (_onback==__c.False) { 
// Going forward from month 12 wraps to month 1 of the next year.
if (_mymonth<12) { 
_mymonth = (int) (_mymonth+1);
 }else {
_myyear = (int) (_myyear+1);
_mymonth = (int) (1);
 };
 };
// The global date is updated before the label and the panels are rebuilt, so both read the new
// month.
_global._setnewdate(ba,_mymonth,_myyear);
_labelmonth.setText((Object)(_global._date.MonthString+" "+BA.NumberToString(_global._date.Year)));
_addpanels(_myyear,(byte) _mymonth);
_mydoevents = __c.False;
 };
return "";
}
public String  _tmpact_create(boolean _firsttime) throws Exception{
_global._stoptimer(ba,"Begin Create");
// Global layout setup runs only if it has not happened yet; the settings load that follows reads
// global._mysql.
if (_global._layout.IsInitialized==__c.False) { 
_global._initializeall(ba);
 };
// Strings are loaded before painting, so the interface is drawn with the current texts.
_loadstrings();
_app = _global._mysql._getappsettings();
// _showui takes the same truth value as UIVerstecken.
if (_app.UIVerstecken==__c.False) { 
_showui = __c.False;
 }else {
_showui = __c.True;
 };
_paintinterface();
_global._stoptimer(ba,"After Create");
return "";
}
public boolean  _tmpact_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = __c.False;
// Only the menu key is handled: it opens mnumain with _do_close cleared and consumes the key, and
// any other key returns false.
switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_MENU)) {
case 0: {
_mnumain._do_close = __c.False;
__c.StartActivity(ba,_mnumain.getObject());
_handled = __c.True;
 break; }
}
;
return _handled;
}
public String  _tmpact_resume() throws Exception{
// The _dont_refresh flag skips one resume entirely and is then cleared.
if (_main._dont_refresh) { 
_main._dont_refresh = __c.False;
 }else {
_global._checksafemode(ba);
// A failed automatic backup is logged and ignored, so the resume carries on.
try { _global._getusercls(ba)._backupdatabase("Autobackup");
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.Log("Fehler"); }
;
_app = _global._mysql._getappsettings();
if (_app.UIVerstecken==__c.False) { 
_showui = __c.False;
 }else {
_showui = __c.True;
 };
// While _close_omain is set, this resume clears it and skips all refresh work.
if (_global._close_omain) { 
_global._close_omain = __c.False;
 }else {
if (_main._do_refresh==__c.True) { 
_global._date.Monate = _dateutils._getmonthnamesgerman(ba);
_global._date.MonthString = BA.ObjectToString(_global._date.Monate.Get((int) (_global._date.MonthID-1)));
_loadstrings();
_paintinterface();
// List font sizes come from layout.Ratio, for example 11 × 1.5 gives 16 after truncation; tablets
// use FontSizeSmall for the time text instead.
_font_size_list_tag = (int) ((11*Double.parseDouble(_global._layout.Ratio)));
_font_size_list_schicht = (int) (_global._layout.FontSizeNormal);
_font_size_list_zeit = (int) ((10*Double.parseDouble(_global._layout.Ratio)));
if (_global._layout.Is_Tablet) { 
_font_size_list_zeit = (int) (_global._layout.FontSizeSmall);};
_createpictures();
_main._do_refresh = __c.False;
_labelmonth.setText((Object)(_global._date.MonthString+" "+BA.NumberToString(_global._date.Year)));
 };
if (_main._one_day_refresh) { 
// Redraws only the flagged day, then resets the id to -1.
_modifypanel(_main._one_day_refresh_id);
_main._one_day_refresh = __c.False;
_main._one_day_refresh_id = (int) (-1);
 };
// On the first resume in view mode 0, it scrolls to the current day, for example day 10 with a
// FieldHeight of 80 gives 800.
if (_first_run && _viewmode==0) { 
__c.DoEvents();
_scroll.setScrollPosition((int) (_this_day*_global._layout.FieldHeight));
_first_run = __c.False;
 };
_butmoreinfo.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_coins).getObject()));
_butoptions.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_options).getObject()));
_labelmoney.setText((Object)(""));
// In shift-alarm-only mode, the coins button is hidden and the view button takes its place. The
// money label shows remaining test days or the deactivated text.
if (_global._shiftalarm_only) { 
_labelmoney.setTextSize((float) (_global._layout.FontSizeVerySmall));
_butmoreinfo.setVisible(__c.False);
_butview.setLeft(_butmoreinfo.getLeft());
if (_global._testversion) { 
if (_global._testversion_over==__c.False) { 
_labelmoney.setText((Object)(_text_wecker_noch+" "+BA.NumberToString(_dateutils._daysleft(ba))+" "+_text_tage_aktiv));
 }else {
_labelmoney.setText((Object)(_text_wecker_deaktiviert));
 };
 };
_labelmoney.setHeight(_strutil.MeasureMultilineTextHeight(_labelmoney.getObject(),_labelmoney.getText()));
_labelmoney.setTop((int) (_moneybarpanel.getHeight()-_labelmoney.getHeight()));
// center the text horizontally in the money bar
int _mywith = _getmeasurewidthsize(_labelmoney.getText(),(int) (_labelmoney.getTextSize()));
// Centers the label: a 600 px bar and a 200 px text give a left of 300 - 100 = 200.
_labelmoney.setLeft((int) ((_moneybarpanel.getWidth()/(double)2)-(_mywith/(double)2)));
 };
_showsnooze();
// Restores a pending scroll offset once, then resets it to -1.
if (_scrollpos>-1 && _scroll.IsInitialized()) { 
__c.DoEvents();
_scroll.setScrollPosition(_scrollpos);
_scrollpos = (int) (-1);
 };
_global._stoptimer(ba,"After load");
 };
 };
return "";
}
public String  _tt_click() throws Exception{
return "";
}
public String  _xtermin_click() throws Exception{
// Starts xtermin with its day of the month set to "1".
_xtermin._tag_des_monats = BA.NumberToString(1);
__c.StartActivity(ba,_xtermin.getObject());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatching. Only "PLEASECLOSE" is routed; any other name returns
// SubNotFound.
BA.senderHolder.set(sender);
switch (BA.switchObjectToInt(sub,"PLEASECLOSE")){
case 0: {
return _pleaseclose();
}
}
return BA.SubDelegator.SubNotFound;
}
}
