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
import android.widget.Button;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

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
	public clsinterface _panswitch = null;
	public ScrollViewWrapper _scroll = null;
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
	public int _font_size_list_tag = 0;
	public int _font_size_list_schicht = 0;
	public int _font_size_list_zeit = 0;
	/**
	 * Day index used for the scroll target. _addpanels resets it to 0 before building, and it is
	 * read after the day loop to compute the scroll offset.
	 */
	public int _this_day = 0;
	public int _toptoday = 0;
	public int _sizeleftdate = 0;
	public int _sizeheightdate = 0;
	public int _sizewidthdate = 0;
	public boolean _mydoevents = false;
	/**
	 * Set by _but_click before a swipe and cleared by _addpanels after one scroll, so the view
	 * jumps to the tracked day only once per request.
	 */
	public boolean _scroll_to_day = false;
	public boolean _first_run = false;
	/**
	 * Gets one view object per day in the order the days are built, so the entry for day d sits at
	 * index d - 1. It is cleared at the start of every rebuild.
	 */
	public List _arr = null;
	/**
	 * Rebuilt on every _addpanels call from global._data.arrSchicht, with each shift name passed
	 * through global._convertshiftname, one entry per shift in the same order.
	 */
	public List _measurelist = null;
	public List _tmplistweckernames = null;
	public List _lstotheruser = null;
	public List _lstlblfastchange = null;
	public boolean _showui = false;
	/**
	 * Chooses the layout in _addpanels: 0 builds list fields, 1 month-grid fields, 3 extended
	 * fields, and 2 skips the day loop and builds the year field instead.
	 */
	public int _viewmode = 0;
	public boolean _showminipanel = false;
	/**
	 * Indexed by the weekday number from dateutils._getwochentag3 minus one, so that number is
	 * expected to start at 1.
	 */
	public List _lstwochentage = null;
	public int _pointofpress = 0;
	public boolean _ismodefastchange = false;
	public boolean _dont_start_menu = false;
	public String _text_finanzmodul = "";
	public String _text_list = "";
	public String _text_monat = "";
	public String _text_ansicht_wahl = "";
	public String _text_weekdays_short = "";
	public String _text_frei = "";
	public String _text_montag = "";
	public String _text_tagesregel = "";
	public String _text_spesen = "";
	public String _text_km = "";
	public String _text_euro = "";
	public String _text_uhr = "";
	public String _text_berechne = "";
	public String _text_wochentage = "";
	public String _text_samstag = "";
	public String _text_sonntag = "";
	public String _text_snooze_off = "";
	public String _text_wait = "";
	public String _text_snooze = "";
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
	 * Counters into the three view pools; _addpanels resets them to 0 so each rebuild starts using
	 * pooled views from the front.
	 */
	public int _last_panelmonthsub_pool_id = 0;
	public int _last_label_pool_id = 0;
	public int _lastshadowpool_id = 0;
	public int _wochen = 0;
	/**
	 * Running vertical position while fields are stacked; after the day loop it becomes the height
	 * of the scroll panel. Mode 3 starts it at 2 percent of the screen height instead of 0.
	 */
	public int _mytop = 0;
	public boolean _old_load = false;
	public boolean _isabstandgesetzt = false;
	/**
	 * Tracks whether the time sub-panel has changes; while true, _butclock_click only hides and
	 * shows the panel instead of removing and repainting it.
	 */
	public boolean _ischangedpansubtime = false;
	public boolean _isshowpansubtime = false;
	public boolean _istoppansubtime = false;
	public int _actpansubitem = 0;
	public List _lstpausestart = null;
	public List _lstpauseend = null;
	public boolean _selectnobreak = false;
	public int _scrollpos = 0;
	public List _tlist = null;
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
}
