package velveto.shiftplanner.Trail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/************************************************************************************************************
 * the design-function for the metro-interface
 * this interface is able to work as:
 *    - a value field that opens the number dialog
 *    - a header line, a label line or a checkbox
 *    - a drop down list (like spinner)
 *    - a top panel with its buttons
 *************************************************************************************************************/
public class clsinterface extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Method table shared by all instances of the class. The first instance to initialise fills it
	 * once through loadHtSubs, and every later BA reuses it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Unit text shown after the value and removed again before the dialog opens. In a dropdown,
	 * "--" means no unit is given to the inner field.
	 */
	public String _myunit = "";
	/**
	 * Current value as a string. In the numeric value-field modes, _setvalue stores it with a
	 * comma as the decimal sign.
	 */
	public String _myvalue = "";
	/**
	 * Reference object whose position and size the label line copies. It may be another
	 * clsinterface, a panel or a button; _setlabelobject sets it and _initialize sets it to Null.
	 */
	public Object _tmpobj = null;
	/**
	 * Set only on the inner field of a dropdown, pointing to the dropdown that owns it.
	 * _pushed_click then opens the owner's list instead of raising a click event.
	 */
	public clsinterface _dropdownparent = null;
	/**
	 * Inner value-field instance that shows the dropdown's current value; _getvalue in dropdown
	 * mode reads from it.
	 */
	public clsinterface _dropdownvaluefield = null;
	public PanelWrapper _dropdownvaluefieldpanel = null;
	/**
	 * Popup panel of the open dropdown list. _showdropdownlist uses whether it is initialised to
	 * tell an open list from a closed one, so every close path sets its object to Null.
	 */
	public PanelWrapper _dropdownbgpopup = null;
	/**
	 * Scroll view that holds the dropdown. When it is set, the popup's top is shifted by the
	 * scroll view's top and its scroll position.
	 */
	public ScrollViewWrapper _act_scroll_view = null;
	public ActivityWrapper _act_activity = null;// catch the activity-panel

	/*****************normale Deklarationen für das Panel****************/
	public PanelWrapper _no_touch_bg = null;
	/**
	 * Main container for every mode except the header line. The _get… and _set… position methods
	 * prefer it over _bgheader when both are initialised.
	 */
	public PanelWrapper _bgpanel = null;
	/**
	 * Container used only by the header line; _showheader and _modifyheader fill it.
	 */
	public PanelWrapper _bgheader = null;
	/**
	 * OK button of the top bar. Its tag "butok" is how _toppanelbutton_touch recognises it.
	 */
	public PanelWrapper _butok = null;
	public PanelWrapper _butcancel = null;
	public PanelWrapper _bgheadersub = null;
	public PanelWrapper _bggrayed = null;
	public PanelWrapper _boxbg = null;
	/**
	 * Coloured line under the header text. Its initialised state is also how _setvalue,
	 * _getvisible and _setvisible tell that the header has been built.
	 */
	public PanelWrapper _pnline = null;
	public PanelWrapper _pnlineshadow = null;
	/**
	 * Name of the caller's module. Every callback (_Changed, _Click, butOK_click and so on) is
	 * looked up in this module.
	 */
	public String _mymodname = "";
	public String _myeventname = "";
	/**
	 * Inner panel of the value field, 2dip smaller than _bgpanel. It raises "Pushed" events and
	 * holds _txt.
	 */
	public PanelWrapper _panbg = null;
	/**
	 * Label shared by the value field and the header line. Its size and height decide the layout
	 * in _modifyheader and _getsizevaluefield.
	 */
	public LabelWrapper _txt = null;
	public StringUtils _strutil = null; // create the object to read the texheight
	/**
	 * Canvas used only to measure text widths. Each routine that needs it creates it and sets it
	 * back to Null afterwards, so _getmeasurewidth, _getsizevaluefield and _getsizecheckboxtext
	 * work only while a canvas is open.
	 */
	public CanvasWrapper _can = null;
	public ScrollViewWrapper _scroll = null;
	/**
	 * Gate for _pushed_click: taps are ignored while it is false. The create methods set it to
	 * true and _setenabled changes it.
	 */
	public boolean _myactiv = false;
	public boolean _myshowplusminus = false;
	public boolean _showunit = false;
	/**
	 * Numeric mode of the value field. It is compared with the _mode_… strings after parsing them,
	 * for example "9" becomes 9 for time.
	 */
	public int _mymode = 0;
	/**
	 * Mode codes are kept as strings. Every comparison parses them with Double.parseDouble, and
	 * _setmode takes one of them as its argument.
	 */
	public String _mode_tage = "";
	public String _mode_km = "";
	public String _mode_km_and_euro = "";
	public String _mode_euro = "";
	public String _mode_hour = "";
	public String _mode_percent = "";
	public String _mode_factor = "";
	public String _mode_textfield = "";
	public String _mode_time = "";
	public String _mode_nothing = "";
	public String _mode_percent_and_euro = "";
	public String _mode_button_send_tag = "";
	public String _mode_minutes = "";
	public String _mode_codenumber = "";
	public String _mode_time_or_hours = "";
	/**
	 * Unit texts for the modes. The euro and time units are replaced by values from global in
	 * _initialize.
	 */
	public String _unit_tage = "";
	public String _unit_km = "";
	public String _unit_euro = "";
	public String _unit_hour = "";
	public String _unit_percent = "";
	public String _unit_factor = "";
	public String _unit_time = "";
	public String _unit_mins = "";
	public int _myshowmode = 0; // that value will show the view mode
	/**
	 * Codes 1 to 6 for the kinds of control. _myshowmode is 0 until a create method runs and
	 * afterwards holds one of these values.
	 */
	public int _mymode_valuefield = 0;
	public int _mymode_headerline = 0; // works like label
	public int _mymode_checkbox = 0;// works like label but customizable
	public int _mymode_labelline = 0; // works like header but lower
	public int _mymode_dropdown = 0; // works like editext
	public int _mymode_toppanel = 0;
	/**
	 * When true, time values stay in 24-hour form. _setvalue and _getvalue then skip conversion,
	 * and the dialog is told to force 24 hours.
	 */
	public boolean _noampmformat = false;
	/**
	 * Caption text. It is the label of the checkbox and the label line, and it is passed to the
	 * dialog as a prompt in the textfield and minutes modes.
	 */
	public String _mydialogtext = "";
	/**
	 * Set once _showpanel has built the value field's child views, so _setvalue and _setmode build
	 * them only the first time.
	 */
	public boolean _fieldisshown = false;
	public String _mybuttonaddtext = ""; // we will add that string in front of the value
	/**
	 * Set by _settextsize. It makes the value field and the checkbox keep _fontsize_valuefield
	 * instead of shrinking the text to fit.
	 */
	public boolean _forcefontsize = false;
	/**
	 * Set by _setheight for a header. _modifyheader then keeps the header height and fills the
	 * space under the line with the sub panel.
	 */
	public boolean _forceheight = false;
	public boolean _ischecked = false;
	public boolean _isautosize = false;
	/**
	 * Width of the grayed bar and the header line. The default is the full screen width;
	 * _setlenghtheaderline replaces it.
	 */
	public int _lenghtline = 0;
	/**
	 * Entries of the dropdown list. Each entry becomes one row, and its string form is both the
	 * shown text and the value that is passed on.
	 */
	public List _myitemlist = null;
	public int _panelheight = 0;
	/**
	 * Checkbox colour switches. When both are true, the colours of _chkrad win because they are
	 * applied last.
	 */
	public boolean _chkred = false;
	public boolean _chkrad = false;
	/**
	 * Passed to the dialog as _no_komma. The codenumber mode forces it to true.
	 */
	public boolean _no_komma = false;
	/**
	 * Sent as the argument of the _Click callback in the button_send_tag mode.
	 */
	public String _tag = "";
	/**
	 * When true, _getvalue returns the value with its comma instead of turning it into a dot.
	 */
	public boolean _zz_dont_remove_komma = false;
	public String _start_time_for_add_hours = "";
	public int _color_font = 0; // post the colors here to customize them
	public boolean _showfullbuttons = false; // none-flat buttons
	/**
	 * Starting or fixed text size. 0 means none has been chosen yet, which _gettextsize and
	 * _showheader check.
	 */
	public int _fontsize_valuefield = 0;
	/**
	 * Two-colour gradient arrays. Each is turned into a GradientDrawable where a panel background
	 * is drawn.
	 */
	public int[] _colsshadow = null;
	public GradientDrawable _gdshadow = null;
	public GradientDrawable _gdbutton = null;
	public int[] _colsheaderline = null;
	public int[] _colsgrayed = null;
	/**
	 * Allocated with two entries that stay 0 until _createlabelline fills them.
	 */
	public int[] _colsredline = null;
	public int[] _colssub = null;
	public GradientDrawable _gdsub = null;
	public int _coldroplabel = 0;
	public int _coldroppanel = 0;
	public int _coldropline = 0;
	/**
	 * The dropdown popup is at most 40% of the screen height; longer lists scroll inside it.
	 */
	public int _maxdropheightdropdown = 0;
	/**
	 * Side margin of each dropdown row label, 2% of the screen width.
	 */
	public int _mindropranddropdown = 0;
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
	 * Shadow label created by the last _modifyheader. It is removed before a new one is made, so
	 * repeated redraws don't stack copies.
	 */
	private LabelWrapper _headershadow = null;
	/**
	 * Edge and gloss panels added by the last flat-style _modifypanel. They are removed at the
	 * start of the next call.
	 */
	private PanelWrapper[] _decopanels = new PanelWrapper[0];

	/**
	 * Creates the BA object once per instance and, for the first instance of the class, loads the
	 * method table into htSubs. In shell mode it raises CREATE and returns early.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "velveto.shiftplanner.Trail.clsinterface");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(this.ba)) {
				this.ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsinterface", this.ba);
				return;
			}
		}
		// Reached on every call, including a repeated _initialize, so each call resets every field
		// to the defaults in _class_globals.
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/*** globals*************************/
	public String _class_globals() throws Exception {
		_myunit = "";
		_myvalue = "0";
		_tmpobj = new Object();
		// These instances are uninitialised until their own _initialize runs. _pushed_click,
		// _setenabled and the other propagating setters test exactly that.
		_dropdownparent = new clsinterface();
		_dropdownvaluefield = new clsinterface();
		_dropdownvaluefieldpanel = new PanelWrapper();
		_dropdownbgpopup = new PanelWrapper();
		_act_scroll_view = new ScrollViewWrapper();
		_act_activity = new ActivityWrapper();
		_no_touch_bg = new PanelWrapper();
		// The "NoDrop" prefix sends touches on this full-screen catcher to _nodrop_click, which
		// closes an open dropdown list.
		_no_touch_bg.Initialize(ba, "NoDrop");
		_bgpanel = new PanelWrapper();
		_bgheader = new PanelWrapper();
		_butok = new PanelWrapper();
		_butcancel = new PanelWrapper();
		_bgheadersub = new PanelWrapper();
		_bggrayed = new PanelWrapper();
		_boxbg = new PanelWrapper();
		_pnline = new PanelWrapper();
		_pnlineshadow = new PanelWrapper();
		_mymodname = "";
		_myeventname = "";
		_panbg = new PanelWrapper();
		// With the "Pushed" prefix, taps on the inner panel and on the label both end in
		// _pushed_click.
		_panbg.Initialize(ba, "Pushed");
		_txt = new LabelWrapper();
		_txt.Initialize(ba, "Pushed");
		_strutil = new StringUtils();
		_can = new CanvasWrapper();
		_scroll = new ScrollViewWrapper();
		_myactiv = false;
		_myshowplusminus = false;
		_showunit = true;
		_mymode = 0;
		_mode_tage = "1";
		_mode_km = "2";
		_mode_km_and_euro = "3";
		_mode_euro = "4";
		_mode_hour = "5";
		_mode_percent = "6";
		_mode_factor = "7";
		_mode_textfield = "8";
		_mode_time = "9";
		_mode_nothing = "10";
		_mode_percent_and_euro = "11";
		_mode_button_send_tag = "12";
		_mode_minutes = "13";
		_mode_codenumber = "14";
		_mode_time_or_hours = "15";
		_unit_tage = "d";
		_unit_km = "km";
		// Left empty here and filled with global._währung in _initialize.
		_unit_euro = "";
		_unit_hour = "h";
		_unit_percent = "%";
		_unit_factor = "x";
		_unit_time = "Uhr";
		_unit_mins = "Min";
		_myshowmode = 0;
		_mymode_valuefield = 1;
		_mymode_headerline = 2;
		_mymode_checkbox = 3;
		_mymode_labelline = 4;
		_mymode_dropdown = 5;
		_mymode_toppanel = 6;
		_noampmformat = false;
		_mydialogtext = "";
		_fieldisshown = false;
		_mybuttonaddtext = "";
		_forcefontsize = false;
		_forceheight = false;
		_ischecked = false;
		_isautosize = false;
		// Default length of the header line: 100% of the screen width.
		_lenghtline = Common.PerXToCurrent(100, ba);
		_myitemlist = new List();
		_panelheight = 0;
		_chkred = false;
		_chkrad = false;
		_no_komma = false;
		_tag = "";
		_zz_dont_remove_komma = false;
		_start_time_for_add_hours = "";
		_color_font = global._standardfontcolor;
		// Taken from the app setting. When it is true, the value field uses the _gdbutton gradient
		// and a shadow background; otherwise _modifypanel draws the flat style with edge strips.
		_showfullbuttons = global._mysql._getappsettings().ShowOldButtons;
		_fontsize_valuefield = 0;
		_colsshadow = new int[2];
		_colsshadow[0] = Colors.ARGB(255, 0, 0, 0);
		_colsshadow[1] = Colors.ARGB(255, 0, 0, 0);
		_gdshadow = new GradientDrawable();
		// Both shadow colours are the same, so this gradient draws a single colour with rounded
		// corners.
		_gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colsshadow);
		_gdshadow.setCornerRadius(5);
		_gdbutton = new GradientDrawable();
		_gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), global._colsbuttons);
		_gdbutton.setCornerRadius(5);
		_colsheaderline = new int[2];
		_colsheaderline[0] = Colors.ARGB(255, 255, 255, 255);
		_colsheaderline[1] = Colors.ARGB(200, 240, 50, 55);
		_colsgrayed = new int[2];
		_colsgrayed[0] = Colors.ARGB(200, 198, 226, 255);
		_colsgrayed[1] = Colors.ARGB(30, 198, 226, 255);
		_colsredline = new int[2];
		_colssub = new int[2];
		_colssub[0] = Colors.ARGB(40, 255, 255, 255);
		_colssub[1] = Colors.ARGB(40, 255, 255, 255);
		_gdsub = new GradientDrawable();
		_gdsub.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colssub);
		_gdsub.setCornerRadius(0);
		_coldroplabel = Colors.Black;
		_coldroppanel = Colors.ARGB(200, 240, 255, 255);
		_coldropline = Colors.Blue;
		// Example: on a screen 2000 pixels high, a list may be at most 800 pixels tall.
		_maxdropheightdropdown = Common.PerYToCurrent(40, ba);
		_mindropranddropdown = Common.PerXToCurrent(2, ba);
		return "";
	}

	/**
	 * Must run before any create method. It stores the module and event names that every callback
	 * is built from: with module "main" and event "Field", a changed value calls Field_Changed in
	 * main.
	 */
	public String _initialize(BA ba, String _modu, String _event) throws Exception {
		innerInitialize(ba);
		// The shared layout in global is initialised the first time any instance needs it.
		if (global._layout.IsInitialized == false) {
			global._initializeall(this.ba);
		}
		_mymodname = _modu;
		_myeventname = _event;

		// The currency and clock units depend on the user's settings held in global, so they are
		// copied here after global is ready.
		_unit_euro = global._währung;
		_unit_time = global._uhrzeit;
		_tmpobj = Common.Null;
		return "";
	}

	/**
	 * Call after _createdropdownmenu; otherwise _bgpanel is not initialised and
	 * _modifydropdownmenu does nothing. An empty unit is stored as "--", which tells
	 * _modifydropdownmenu not to set a unit on the inner field.
	 */
	public String _initdropdownmenu(ScrollViewWrapper _scrollview, List _itemlist, String _currentvalue, String _unit) throws Exception {
		_act_scroll_view = _scrollview;
		_myitemlist = _itemlist;
		_myvalue = _currentvalue;
		if (_unit.equals("") == false) {
			_myunit = _unit;
		}
		else {
			_myunit = "--";
		}

		/*** modify panel */
		_modifydropdownmenu();
		return "";
	}

	/**
	 * Rebuilds the dropdown face. It removes all children, puts the inner value-field panel back,
	 * sizes the inner field to _bgpanel, gives it the value and the unit, and lets it redraw
	 * through _refresh.
	 */
	public String _modifydropdownmenu() throws Exception {
		if (_bgpanel.IsInitialized()) {
			_bgpanel.RemoveAllViews();
			_bgpanel.AddView((_dropdownvaluefieldpanel.getObject()), 0, 0, _bgpanel.getWidth(), _bgpanel.getWidth());
			_dropdownvaluefield._setwidth(_bgpanel.getWidth());
			_dropdownvaluefield._setheight(_bgpanel.getHeight());
			_dropdownvaluefield._setvalue(_myvalue);

			if (!_myunit.equals("--")) {
				_dropdownvaluefield._setunit(_myunit);
			}

			// The inner field was initialised with empty module and event names, so its _refresh
			// only redraws and calls no callbacks.
			_dropdownvaluefield._refresh();
		}
		return "";
	}

	/**
	 * The order matters. The inner instance is initialised and linked back to this one before its
	 * value field is created, so its taps reach _clickeddropdownfield. Its panel first gets a
	 * provisional 20% by 20% size, which _modifydropdownmenu replaces later.
	 */
	public PanelWrapper _createdropdownmenu() throws Exception {
		/**set the mode to nothing and let the textfield fill up the panel
		 * */
		_bgpanel.Initialize(ba, "");

		_dropdownvaluefield._initialize(ba, "", "");
		_dropdownvaluefield._setdropdownvaluefield(this);
		_dropdownvaluefieldpanel = _dropdownvaluefield._createvaluefield();
		_bgpanel.AddView((_dropdownvaluefieldpanel.getObject()), 0, 0, Common.PerXToCurrent(20, ba), Common.PerYToCurrent(20, ba));

		// The colour is set before the mode because _setmode runs _showpanel and _modifypanel,
		// which colour the label.
		_dropdownvaluefield._settextcolor(_color_font);
		// In mode nothing the inner field opens no number dialog: _configdialog clears its unit
		// and returns, and a tap goes to this dropdown.
		_dropdownvaluefield._setmode(_dropdownvaluefield._mode_nothing);

		_myactiv = true;
		_myshowmode = _mymode_dropdown;

		_fontsize_valuefield = global._layout.FontSizeLowerNormal;

		return _bgpanel;
	}

	/**
	 * Only creates the container. The child views are built by _showpanel on the first _setvalue
	 * or _setmode.
	 */
	public PanelWrapper _createvaluefield() throws Exception {
		_bgpanel.Initialize(ba, "Pushed");
		_myactiv = true;
		_myshowmode = _mymode_valuefield;
		return _bgpanel;
	}

	/**********3. clsinterface-headerline**************/

	public PanelWrapper _createheaderline() throws Exception {
		_bgheader.Initialize(ba, "");
		_myactiv = true;
		_myshowmode = _mymode_headerline;

		return _bgheader;
	}

	/**
	 * Redraws the header decoration. It draws a dark-gray copy of the text behind _txt as a
	 * shadow, gives the grayed bar and the lines their gradients, puts the line under the text and
	 * a shadow line just under that, and then either shrinks the header or fills the rest with the
	 * sub panel. It needs _showheader to have run first, which _setvalue makes sure of.
	 */
	public String _modifyheader() throws Exception {

		GradientDrawable gdline = new GradientDrawable();

		gdline.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colsheaderline);
		gdline.setCornerRadius(0);

		GradientDrawable gdgrayed = new GradientDrawable();

		gdgrayed.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colsgrayed);
		gdgrayed.setCornerRadius(0);

		if (_headershadow != null) {
			_headershadow.RemoveView();
		}
		LabelWrapper panb = new LabelWrapper();
		panb.Initialize(ba, "");
		_headershadow = panb;

		/***now we add the panel **/

		_formatlabelheaderline();// set the correct textize to label and size to panel
		// The shadow label sits 1dip right of and below the position of _txt, so it shows as an
		// offset copy.
		_bgheader.AddView((panb.getObject()), Common.PerXToCurrent(3, ba) + Common.DipToCurrent(1), 0 + Common.DipToCurrent(1), Common.PerXToCurrent(90, ba), Common.PerYToCurrent(8, ba));

		/*** adapt the textsize that was set before*******/
		panb.setText(_txt.getText());
		panb.setTextColor(Colors.DarkGray);
		panb.setHeight(_txt.getHeight());
		panb.setTextSize(_txt.getTextSize());
		// Sent to the back so it stays behind _txt.
		panb.SendToBack();

		/*** sub panel adaptation*******/

		_bggrayed.setHeight(_txt.getHeight()); // the sub panel will have the same hight like the label
		_bggrayed.setBackground(gdgrayed.getObject());

		/*** adapt the line panels***/
		_pnline.setTop(_txt.getTop() + _txt.getHeight());

		_pnlineshadow.setTop(_pnline.getTop() + _pnline.getHeight() + Common.DipToCurrent(1));

		_pnline.setBackground(gdline.getObject());
		_pnlineshadow.setBackground(_gdshadow.getObject());

		/*** adapt the position of the sub panel with the color gradient*/
		if (_forceheight == false) {
			_bgheader.setHeight(_pnlineshadow.getTop() + _pnlineshadow.getHeight());
		}
		else {
			// With a forced height, the sub panel starts under the line and takes the rest.
			// Example: header 100, line top 40 and line height 2 give top 42 and height 100 - 40 -
			// 2 = 58.
			_bgheadersub.setHeight(_bgheader.getHeight() - _pnline.getTop() - _pnline.getHeight());// we need to set the panel between the line
			_bgheadersub.setTop(_pnline.getTop() + _pnline.getHeight());
			_bgheadersub.setBackground(_gdsub.getObject());
		}

		return "";
	}

	/**
	 * Fits the header text to the header width. Starting from _fontsize_valuefield, it lowers the
	 * size by one until the bold text width plus 1% of the screen width is no wider than
	 * _bgheader. It then sets the label height to the measured multi-line height so _modifyheader
	 * can put the line under it.
	 */
	public String _formatlabelheaderline() throws Exception {

		boolean _calculated = false;

		PanelWrapper _tmpbg = new PanelWrapper();
		LabelWrapper _tmptxt = new LabelWrapper();
		// These are aliases of the fields; the wrappers created just above are replaced at once.
		_tmpbg = _bgheader;
		_tmptxt = _txt;
		int _textysize = _fontsize_valuefield;

		/************create a canvas******************/
		_can = new CanvasWrapper();
		// A temporary 2% by 2% panel exists only to give the canvas a target. It is removed at the
		// end.
		PanelWrapper _pantemp = new PanelWrapper();
		_pantemp.Initialize(ba, "");
		_bgheader.AddView(_pantemp.getObject(), 0, 0, Common.PerXToCurrent(2, ba), Common.PerXToCurrent(2, ba));
		_can.Initialize(_pantemp.getObject());
		_txt.setText(_myvalue);
		_txt.setTextColor(_color_font);

		do {
			_tmptxt.setTextSize(_textysize);

			// Example: with a header 1000 wide and 1% equal to 10, size 20 is kept if the text
			// measures at most 990, otherwise 19 is tried.
			if ((int) (_can.MeasureStringWidth(_tmptxt.getText(), TypefaceWrapper.DEFAULT_BOLD, _textysize) + Common.PerXToCurrent(1, ba)) <= _tmpbg.getWidth()) {
				_calculated = true;
			}
			else {
				_textysize--;
			}
		} while (_calculated == false);

		_tmptxt.setTextSize(_textysize);
		_tmptxt.setHeight(_strutil.MeasureMultilineTextHeight((TextView) _tmptxt.getObject(), _tmptxt.getText()));

		/**************delete the canvas**************/
		_pantemp.RemoveView();
		_pantemp.setObject((ViewGroup) Common.Null); _can = (CanvasWrapper) Common.Null; // go back to normal

		return "";
	}

	/**********4. clsinterface-checkbox**************/

	public PanelWrapper _createcheckbox() throws Exception {
		_bgpanel.Initialize(ba, "Pushed");

		_myactiv = true;
		_myshowmode = _mymode_checkbox;

		_fontsize_valuefield = global._layout.FontSizeLowerNormal;
		_color_font = global._color.Menu_Schrift;

		return _bgpanel;
	}

	/**
	 * Rebuilds the checkbox when _bgpanel is initialised. It draws a round box with a border
	 * gradient, a shadow panel offset by 1dip, an inner panel inset by the border thickness and,
	 * when checked, a fill inset by 3dip. It puts the caption to the right, shrinks it to fit, and
	 * finally sets the panel height.
	 */
	public String _modifycheckbox() throws Exception {

		if (_bgpanel.IsInitialized())
		{
			_bgpanel.RemoveAllViews();

			int col3[] = new int[2];
			int col1[] = new int[2];
			int col4[] = new int[2];
			int col2[] = new int[2];

			GradientDrawable checked = new GradientDrawable();
			GradientDrawable border = new GradientDrawable();
			GradientDrawable deco = new GradientDrawable();
			GradientDrawable shadow = new GradientDrawable();

			PanelWrapper bor = new PanelWrapper();
			bor.Initialize(ba, "");
			PanelWrapper pan = new PanelWrapper();
			pan.Initialize(ba, "");
			PanelWrapper outsh = new PanelWrapper();
			outsh.Initialize(ba, "");
			PanelWrapper inbg = new PanelWrapper();
			inbg.Initialize(ba, "");

			// Default border and fill colours. The red and radio switches below replace them.
			int bordercol = Colors.RGB(116, 178, 239);
			col1[0] = Colors.RGB(116, 178, 239);
			col1[1] = col1[0];
			col3[0] = Colors.ARGB(255, 124, 252, 0);
			col3[1] = Colors.ARGB(100, 124, 252, 0);

			/**check if we want a red*/
			if (_chkred == true) {
				col1[0] = Colors.RGB(205, 55, 0);
				col1[1] = col1[0];
				col3[0] = Colors.ARGB(255, 255, 165, 0);
				col3[1] = Colors.ARGB(100, 255, 165, 0);
			}
			if (_chkrad == true) {
				col1[0] = Colors.RGB(162, 181, 205);
				col1[1] = col1[0];
				col3[0] = Colors.ARGB(255, 102, 205, 170);
				col3[1] = Colors.ARGB(100, 102, 205, 170);
			}

			col4[0] = Colors.DarkGray;
			col4[1] = Colors.DarkGray; // inner shadow
			col2[0] = Colors.ARGB(140, 0, 0, 0);
			col2[1] = Colors.ARGB(140, 0, 0, 0);

			border.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), col1);
			border.setCornerRadius(222);

			checked.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), col3);
			checked.setCornerRadius(222);

			deco.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), col4);
			deco.setCornerRadius(222);

			shadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), col2);
			shadow.setCornerRadius(222);

			_can = new CanvasWrapper();
			_can.Initialize(_bgpanel.getObject());

			inbg.setBackground(checked.getObject());

			// The box size scales with TabletRatio, which is parsed from a string. Example: a
			// screen 1000 wide with ratio "1" gives width 90 and height (int)(90 × 0.956) = 86.
			int selwidth = (int) (Common.PerXToCurrent(9, ba) * (Double.parseDouble(global._layout.TabletRatio)));
			int selheight = (int) (Common.PerXToCurrent(9, ba) * (Double.parseDouble(global._layout.TabletRatio) - 0.044));

			int selheight1 = (int) (Common.PerXToCurrent(9, ba) * (Double.parseDouble(global._layout.TabletRatio) - 0.044));

			int _hcalc = _bgpanel.getHeight();

			int startboxleft = (int) (Common.PerXToCurrent(2, ba) * (Double.parseDouble(global._layout.TabletRatio)));

			// border
			int _shadow = Common.DipToCurrent(3);
			int _borderthickness = Common.DipToCurrent(2);

			/**limit the box height*/
			if (_hcalc > selheight) {
				_hcalc = selheight;
			}

			/**the panel with the deco shadow*/
			_bor_shadow : {

				_boxbg.Initialize(ba, "Pushed");
				_boxbg.setColor(bordercol);// shadow col
				_boxbg.setBackground(border.getObject());

				// The box starts 1dip left of startboxleft. The shadow panel is added 1dip right
				// of and below it, so it shows at the lower right.
				_bgpanel.AddView(_boxbg.getObject(), startboxleft - Common.DipToCurrent(1), 0, selwidth - Common.DipToCurrent(2), _hcalc);

				_bgpanel.AddView(bor.getObject(), _boxbg.getLeft() + Common.DipToCurrent(1), _boxbg.getTop() + Common.DipToCurrent(1), selwidth - Common.DipToCurrent(1), _boxbg.getHeight());
				bor.setBackground(shadow.getObject());// set the shadow
			}

			/**now add the line deco*/
			_boxbg.BringToFront();
			_boxbg.AddView((pan.getObject()), _borderthickness, _borderthickness, _boxbg.getWidth() - _borderthickness * 2, _boxbg.getHeight() - _borderthickness * 2);
			pan.setColor(Colors.Gray);
			pan.setBackground(deco.getObject());

			//create the custom label

			LabelWrapper lb = new LabelWrapper();
			lb.Initialize(ba, "");

			// x position just right of the box, where the caption starts after the gap.
			int addlen = _boxbg.getLeft() + _boxbg.getWidth();

			/**add some  separation panel if we want */
			int pandistance = Common.PerXToCurrent(2, ba);
			List autolabellist = new List();
			autolabellist.Initialize();

			// The caption may be at most 150% of the panel height. Example: a panel 80 high allows
			// 120.
			int bgheightmax = (int) (_bgpanel.getHeight() / 100.0 * 150.0);

			// Without a caption there is no gap between the box and the label.
			if (_mydialogtext.equals("")) {pandistance = 0;}

			_bgpanel.AddView((lb.getObject()), addlen + pandistance, _boxbg.getTop(), _bgpanel.getWidth() - _boxbg.getLeft() - _boxbg.getWidth() - pandistance, _bgpanel.getHeight());

			lb.setText(_mydialogtext);

			/***************now set the autofont width****************/
			int _textysize = _fontsize_valuefield;
			int maxSize = _textysize;
			boolean _calculated = false;

			if (_chkred == true) {
				// The red variant starts its caption half as large again: size 20 becomes 30.
				_textysize = (int) (_textysize / 100.0 * 150.0);
			}
			if (lb.getText().equals("") == false) {
				lb.setTextSize(_textysize);
				lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) lb.getObject(), lb.getText()));

				if (_forcefontsize == false) {
					// Lowers the size from the label's current size by one until the measured
					// height is no more than bgheightmax.
					if (lb.getHeight() > bgheightmax) { // shrink the text until it fits the allowed height

						maxSize = (int) lb.getTextSize();
						_calculated = false;
						do {
							maxSize--;

							lb.setTextSize(maxSize);
							lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) lb.getObject(), lb.getText()));

							if (lb.getHeight() <= bgheightmax) { // check, if there is enough place in the panel to hold that size
								_calculated = true; // accept the found
							}

						} while (_calculated == false);
					}
					else {
						lb.setTextSize(_textysize);
						lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) lb.getObject(), lb.getText()));
					}
					// Centres the caption vertically on the box. If that gives a negative top, the
					// caption is aligned with the box top instead.
					lb.setTop((int) (_boxbg.getTop() + (_boxbg.getHeight() / 2.0 - lb.getHeight() / 2.0)));
					/**nur sicherheitshalber*/
					if (lb.getTop() < 0) {
						lb.setTop(_boxbg.getTop());
					}
				}
				else {
					// With a forced font size, the caption keeps its size and the box is centred
					// against the caption instead. The shadow panel is moved to follow the box.
					lb.setTextSize(_fontsize_valuefield);
					lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) lb.getObject(), lb.getText()));
					_boxbg.setTop((int) (lb.getHeight() / 2.0 - _boxbg.getHeight() / 2.0));
					/*
					 * now correct the shadow to match the new adapted top
					 */
					bor.setTop(_boxbg.getTop() + Common.DipToCurrent(1));
				}
			}

			if (_ischecked == true) {
				// Only a checked box gets the fill panel, inset by _shadow on each side. An
				// unchecked box shows its caption in light gray.
				pan.AddView((inbg.getObject()), _shadow, _shadow, pan.getWidth() - _shadow * 2, pan.getHeight() - _shadow * 2);
				inbg.setBackground(checked.getObject());// set the check
				lb.setTextColor(_color_font);
			}
			else {

				lb.setTextColor(Colors.LightGray);
			}

			/**********check if we need to use more height****/

			if (_boxbg.getTop() + _boxbg.getHeight() > _bgpanel.getHeight()) {
				_bgpanel.setHeight(_boxbg.getTop() + _boxbg.getHeight() + Common.DipToCurrent(1));
			}

			if (_mydialogtext.equals("")) {
				_bgpanel.setWidth(_boxbg.getLeft() + _boxbg.getWidth() + Common.DipToCurrent(2));
				_bgpanel.setHeight(bor.getTop() + bor.getHeight() + Common.DipToCurrent(1));
			}

			// The final height is the caption's bottom when the caption is taller than the box
			// height selheight1, and selheight1 otherwise.
			if (lb.getTop() + lb.getHeight() > selheight1 && lb.getText().equals("") == false) {
				_bgpanel.setHeight(lb.getTop() + lb.getHeight());
			}
			else {
				_bgpanel.setHeight(selheight1);
			}

			// The forced-size branch can give the box a negative top when the caption is shorter
			// than the box, so it is clamped to 0 here.
			if (_boxbg.getTop() < 0) {
				_boxbg.setTop(0);
			}
			_can = (CanvasWrapper) Common.Null;
		}

		return "";
	}

	/**********5. clsinterface-labelline**************/
	public PanelWrapper _createlabelline() throws Exception {

		_colsredline[0] = Colors.ARGB(255, 255, 255, 255);
		_colsredline[1] = Colors.ARGB(200, 0, 205, 205);
		_bgpanel.Initialize(ba, "");

		_myactiv = true;
		_myshowmode = _mymode_labelline;

		_fontsize_valuefield = global._layout.FontSizeLowerNormal;
		_color_font = global._colorsubtextmenues;

		return _bgpanel;
	}

	/**
	 * Places a caption with an underline next to the reference object in _tmpobj. The panel takes
	 * the reference's top and a height of the reference's height plus 1% of the screen height, and
	 * it reaches the reference's right edge. A 1dip gradient line runs along the bottom with short
	 * ticks at both ends and black shadow copies, and the caption is fitted into the space left of
	 * the reference. Without a reference all bounds stay 0.
	 */
	public String _modifylabelline() throws Exception {

		int _left = 0, _top = 0, _len = 0, _height = 0;

		if (_bgpanel.IsInitialized()) {

			int _sep = Common.PerYToCurrent(1, ba);
			_bgpanel.RemoveAllViews();
			/***take the position from another object, so the label can be used as separation panel
			 * */

			if (this._tmpobj instanceof clsinterface) {
				clsinterface ironobj = (clsinterface) _tmpobj;
				_left = ironobj._getleft();
				_len = ironobj._getwidth();
				_top = ironobj._gettop();
				_height = ironobj._getheight();
			}
			// ViewGroup covers plain panels. If no check matches, the bounds keep their 0 values.
			if (this._tmpobj instanceof ViewGroup) {
				PanelWrapper ironobj = new PanelWrapper();
				ironobj.setObject((ViewGroup) _tmpobj);
				_left = ironobj.getLeft();
				_len = ironobj.getWidth();
				_top = ironobj.getTop();
				_height = ironobj.getHeight();
			}

			if (this._tmpobj instanceof Button) {
				ButtonWrapper ironobj = new ButtonWrapper();
				ironobj.setObject((Button) _tmpobj);
				_left = ironobj.getLeft();
				_len = ironobj.getWidth();
				_top = ironobj.getTop();
				_height = ironobj.getHeight();
			}

			LabelWrapper su = new LabelWrapper();
			su.Initialize(ba, "");
			LabelWrapper panb = new LabelWrapper(); // shadow of the label
			panb.Initialize(ba, "");
			LabelWrapper su2 = new LabelWrapper();
			su2.Initialize(ba, "");

			PanelWrapper pan = new PanelWrapper();
			pan.Initialize(ba, "");
			PanelWrapper panshadow = new PanelWrapper();
			panshadow.Initialize(ba, "");
			PanelWrapper pandeco1tl = new PanelWrapper();
			pandeco1tl.Initialize(ba, "");
			PanelWrapper pandeco1l = new PanelWrapper();
			pandeco1l.Initialize(ba, "");
			PanelWrapper pandeco1tr = new PanelWrapper();
			pandeco1tr.Initialize(ba, "");
			PanelWrapper pandeco1r = new PanelWrapper();
			pandeco1r.Initialize(ba, "");
			PanelWrapper pandeco2 = new PanelWrapper();
			pandeco2.Initialize(ba, "");

			GradientDrawable gdline = new GradientDrawable();
			gdline.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "LEFT_RIGHT"), _colsredline);
			gdline.setCornerRadius(0);

			// Example: a reference with top 300 and height 100, and _sep 20, gives a panel with
			// top 300 and height 120.
			int _fullheight = _height + _sep;
			_bgpanel.setHeight(_fullheight);
			_bgpanel.setTop(_top);
			_bgpanel.setWidth(_left + _len);

			// the line itself
			_bgpanel.AddView((pan.getObject()), Common.PerXToCurrent(2, ba), _fullheight - Common.DipToCurrent(2), _left + _len - Common.PerXToCurrent(1, ba) - _bgpanel.getLeft(), Common.DipToCurrent(1));

			//x oberer bereich
			_bgpanel.AddView((pandeco1tl.getObject()), Common.PerXToCurrent(2, ba), pan.getTop() - Common.PerYToCurrent(2, ba), Common.DipToCurrent(1), Common.PerYToCurrent(2, ba));
			_bgpanel.AddView((pandeco1tr.getObject()), pan.getLeft() + pan.getWidth(), pan.getTop() - Common.PerYToCurrent(2, ba), Common.DipToCurrent(1), Common.PerYToCurrent(2, ba));

			// shadow of the line and its ends
			_bgpanel.AddView((panshadow.getObject()), pan.getLeft() + Common.DipToCurrent(1), _fullheight - Common.DipToCurrent(1), _left + _len - Common.PerXToCurrent(1, ba) - _bgpanel.getLeft(), Common.DipToCurrent(1));
			panshadow.SendToBack();
			_bgpanel.AddView((pandeco1l.getObject()), Common.PerXToCurrent(2, ba) + Common.DipToCurrent(1), pan.getTop() - Common.PerYToCurrent(2, ba) + Common.DipToCurrent(1), Common.DipToCurrent(1), Common.PerYToCurrent(2, ba));
			pandeco1l.SendToBack();
			_bgpanel.AddView((pandeco1r.getObject()), pan.getLeft() + pan.getWidth(), pan.getTop() - Common.PerYToCurrent(2, ba), Common.DipToCurrent(1), Common.PerYToCurrent(2, ba));
			pandeco1r.SendToBack();

			_bgpanel.AddView((panb.getObject()), Common.PerXToCurrent(3, ba) + Common.DipToCurrent(2), 0 + Common.DipToCurrent(2), _left - Common.PerXToCurrent(3, ba) - _bgpanel.getLeft(), Common.PerYToCurrent(8, ba));
			// The caption spans from 3% of the screen width up to the reference's left edge less a
			// margin, so it sits beside the referenced control.
			_bgpanel.AddView((su.getObject()), Common.PerXToCurrent(3, ba), 0, _left - Common.PerXToCurrent(6, ba) - _bgpanel.getLeft(), Common.PerYToCurrent(8, ba));

			// A black shadow is hidden under black text.
			if (_color_font == Colors.Black) {
				panb.setVisible(false);
			}

			su.setText(_mydialogtext);
			su.setTextColor(_color_font);
			su.setTextSize(_fontsize_valuefield);
			su.setTop(_fullheight - _sep - su.getHeight());

			boolean _calculated = false;
			int maxHeight = _fullheight - _sep;
			int _txthight = _strutil.MeasureMultilineTextHeight((TextView) su.getObject(), su.getText());
			// Lowers the size by one while the text height reaches or passes the available height,
			// and stops at FontSizeVerySmall.
			do {
				if (maxHeight - _txthight <= 0 && su.getTextSize() > global._layout.FontSizeVerySmall) {
					su.setTextSize(su.getTextSize() - 1);
					_txthight = _strutil.MeasureMultilineTextHeight((TextView) su.getObject(), su.getText());
				}
				else {
					_calculated = true;
				}
			} while (_calculated == false);

			// The caption is bottom-aligned: with 100 available and text 40 high, its top is 60.
			su.setTop(maxHeight - _txthight);
			su.setHeight(_txthight);

			panb.setText(_mydialogtext);
			panb.setTextColor(Colors.Black);
			panb.setTextSize(su.getTextSize());
			panb.setHeight(su.getHeight());
			panb.setWidth(su.getWidth());
			panb.setTop(su.getTop() + Common.DipToCurrent(2));

			/**erzeuge linie
			 *
			 */
			pan.setBackground(gdline.getObject());

			//oberen bereich hinzu
			pandeco1tl.setColor(Colors.ARGB(255, 255, 255, 255));
			pandeco1tr.setColor(Colors.ARGB(200, 0, 205, 205));

			panshadow.setColor(Colors.Black);
		}
		return "";
	}

	/** panel creation**/
	public String _add(Object _view, int _left, int _top, int _width, int _height) throws Exception {
		// Adds any view to _bgpanel, which must already be initialised. _showdropdownlist uses it
		// for its measuring panel.
		_bgpanel.AddView(((View) _view), _left, _top, _width, _height);
		return "";
	}

	/**********************sub to show the panel****************/

	public String _showpanel() throws Exception {

		PanelWrapper steuerelement = new PanelWrapper();

		int _calcheight = 0;
		int _calctop = 0;

		steuerelement.Initialize(ba, "Pushed");

		_bgpanel.RemoveAllViews();
		_bgpanel.AddView((steuerelement.getObject()), 0, 0, _bgpanel.getWidth(), _bgpanel.getHeight());

		_bgpanel.AddView((_panbg.getObject()), Common.DipToCurrent(0), Common.DipToCurrent(0), _bgpanel.getWidth() - Common.DipToCurrent(2), _bgpanel.getHeight() - Common.DipToCurrent(2));

		_calcheight = (int) (_panbg.getHeight() / 100.0 * 90.0);
		_calctop = (int) (_panbg.getHeight() / 2.0 - _calcheight / 2.0);
		_panbg.RemoveAllViews();
		// _panbg was just added at 0, so the label's left here is 0.
		_panbg.AddView((_txt.getObject()), _panbg.getLeft(), _calctop, _panbg.getWidth(), _calcheight);

		if (_showfullbuttons == true) {
			/**show only if true*/

			steuerelement.setBackground(_gdshadow.getObject());

		}

		_txt.setTextColor(_color_font);
		_fieldisshown = true;
		return "";

	}

	/*****getscaled width used on other options*******/
	public int _getmeasurewidth(String _str, int _size) throws Exception {

		int _wi = (int) _can.MeasureStringWidth(_str, TypefaceWrapper.DEFAULT, _size);
		return _wi;

	}

	// adjust the textsize of the value
	public int _getsizevaluefield() throws Exception {

		int _textysize = global._layout.FontSizeBig;
		boolean _calculated = false;

		do {
			_txt.setTextSize(_textysize);
			int _txtwidth = (int) (_can.MeasureStringWidth(_txt.getText(), TypefaceWrapper.DEFAULT, _textysize) + Common.PerXToCurrent(1, ba));

			int _txthight = _strutil.MeasureMultilineTextHeight((TextView) _txt.getObject(), _txt.getText());

			if ((_txtwidth > _panbg.getWidth() || _txthight > _txt.getHeight()) && (_textysize >= global._layout.FontSizeLowerNormal) == true) {
				_textysize--;
			}
			else {
				_calculated = true;
			}
		} while (_calculated == false);
		_txt.setTextSize(_textysize);
		_txt.setHeight(_strutil.MeasureMultilineTextHeight((TextView) _txt.getObject(), _txt.getText()));

		_txt.setTop((int) (_panbg.getHeight() / 2.0 - _txt.getHeight() / 2.0));

		return _textysize;
	}

	/********this function configures the number dialog according to the modes*********/
	public String _configdialog() throws Exception {

		String _tmpval = _txt.getText();
		boolean _possshowswitchkmandeuro = false;
		boolean _showpercenteuro = false;
		// These dialog fields are static and shared by every instance, so each configuration
		// clears them first.
		xnumberdialog._show_textfield = false;
		xnumberdialog._show_percent_euro = false;
		xnumberdialog._show_date = false;
		xnumberdialog._show_text = false + "";
		xnumberdialog._show_uhrzeit = false;
		xnumberdialog._force_24_hours = false;
		xnumberdialog._show_time_or_hours = false;
		_showunit = true;

		// switchObjectToInt returns the position of the match in this list, not the mode number.
		// Time (9) becomes case 1, time_or_hours (15) case 2, days (1) case 3, and so on; a mode
		// that is not listed gives the default.
		switch (BA.switchObjectToInt(_mymode,
				(int) Double.parseDouble(_mode_nothing),
				(int) Double.parseDouble(_mode_time),
				(int) Double.parseDouble(_mode_time_or_hours),
				(int) Double.parseDouble(_mode_tage),
				(int) Double.parseDouble(_mode_km),
				(int) Double.parseDouble(_mode_km_and_euro),
				(int) Double.parseDouble(_mode_euro),
				(int) Double.parseDouble(_mode_hour),
				(int) Double.parseDouble(_mode_percent),
				(int) Double.parseDouble(_mode_factor),
				(int) Double.parseDouble(_mode_textfield),
				(int) Double.parseDouble(_mode_percent_and_euro),
				(int) Double.parseDouble(_mode_button_send_tag),
				(int) Double.parseDouble(_mode_minutes),
				(int) Double.parseDouble(_mode_codenumber))) {

		case 0:
		{
			// Mode nothing returns before any dialog field is set beyond the resets above.
			_myunit = "";
			return "";
		}
		case 1:
		{
			_myunit = _unit_time;
			xnumberdialog._show_uhrzeit = true;

			if (_noampmformat == true) {
				xnumberdialog._force_24_hours = true;
			}
			break;
		}
		case 2: // time or hours
		{
			_myunit = _unit_time;
			xnumberdialog._show_uhrzeit = true;
			xnumberdialog._show_time_or_hours = true;
			xnumberdialog._start_time_for_add_hours = _start_time_for_add_hours;

			if (_noampmformat == true) {
				xnumberdialog._force_24_hours = true;
			}

			break;
		}
		case 3:
		{
			_showunit = true;
			// Removes the translated day words from the shown text; the plural form is removed
			// before the singular form.
			_tmpval = _txt.getText().replace(global._gettranslate(ba, "Setting", "SETT_TAGE"), "");// filter out day-text
			_tmpval = _tmpval.replace(global._gettranslate(ba, "Setting", "SETT_TAG"), "");// filter out day-text

			_myunit = _unit_tage;

			break;
		}
		case 4:
		{

			_myunit = _unit_km;

			break;
		}
		case 6:
		{

			_myunit = global._währung;

			break;
		}
		case 5:
		{
			// the switch between km and euro is only offered when a km rate is set
			if (global._mysql._getspesensetting().KMSatz.equals("0") == false) {

				_possshowswitchkmandeuro = true;

			}
			else {

				// Without a kilometre rate, a km unit is replaced by the currency and the value by
				// the daily amount, with a comma decimal.
				if (_myunit.equals(_unit_km)) {

					_myunit = global._währung;
					_myvalue = global._mysql._getspesensetting().GeldProTag.replace(".", ",");

				}
				_possshowswitchkmandeuro = false;
			}

			/**we have to test, if there is a unit in it and remove it before showing the dialog*/
			if (_myvalue.indexOf("km") > -1) {
				_myvalue = _myvalue.replace("km", "");
				_myunit = _unit_km;
			}

			break;
		}
		case 7:
		{

			_myunit = _unit_hour;

			break;
		}
		case 8:
		{

			_myunit = _unit_percent;

			break;
		}
		case 9:
		{

			_myunit = _unit_factor;

			break;
		}
		case 10:
		{
			// pure texts are entered with the textfield of the xnumberdialog

			_myunit = "";
			// The placeholder name text is cleared so the dialog opens empty.
			if (_txt.getText().equals(global._text_replacement_name)) {
				_txt.setText("");
			}
			xnumberdialog._show_textfield = true;
			xnumberdialog._show_text = _mydialogtext;
			xnumberdialog._init_value = _txt.getText();
			xnumberdialog._recall_class = this;

			return "";

		}
		case 11:
		{

			_possshowswitchkmandeuro = false;
			_showpercenteuro = true;
			break;
		}
		case 12:
		{
			_myunit = "";
			break;
		}
		case 13:
		{

			_myunit = _unit_mins;
			xnumberdialog._show_text = _mydialogtext;

			break;
		}
		case 14:
		{
			// Code numbers allow no decimals. The flag stays set on this instance afterwards.
			_no_komma = true;
			_myunit = "";
			break;
		}

		default:
		{

		}
		}
		/**********now make sure that the unit was removed from the value*********/
		_tmpval = _tmpval.replace(_myunit, "");
		_tmpval = _tmpval.replace(" ", "");
		xnumberdialog._no_komma = _no_komma;

		xnumberdialog._show_plusminus = _myshowplusminus;
		xnumberdialog._show_switch_euro_km = _possshowswitchkmandeuro;
		xnumberdialog._show_percent_euro = _showpercenteuro;
		xnumberdialog._init_value = _tmpval;
		xnumberdialog._init_unit = _myunit;
		xnumberdialog._recall_class = this;

		return "";
	}

	///needed because of recall
	public String _refresh() throws Exception {

		xnumberdialog._recall_class = Common.Null;
		xnumberdialog._recall_activity_name = "";

		if (_myshowmode == _mymode_dropdown) {
			_myvalue = xnumberdialog._result;
			xnumberdialog._result = "";
			_modifydropdownmenu();
		}
		// Example: an empty value in km mode becomes "0", while in textfield mode it stays empty.
		if (_myvalue.equals("") == true && Double.parseDouble(_mode_textfield) != _mymode) {
			_myvalue = "0";
		}

		if (_mymode == Double.parseDouble(_mode_time)) {

			// the result will be in 24h format
			_myvalue = xnumberdialog._result;
		}

		_modifypanel();

		/***send data to customized subroutine
		 */
		if (_mymodname.equals("") == false && _myeventname.equals("") == false) {
			if (Common.SubExists(ba, _mymodname, _myeventname + "_Changed")) {
				// CallSubDelayed queues the call to run after the current event has finished,
				// rather than running it at once.
				Common.CallSubDelayed(ba, _mymodname, _myeventname + "_Changed");
			}
			if (Common.SubExists(ba, _mymodname, _myeventname + "_Changed_Sender")) {
				Common.CallSubDelayed2(ba, _mymodname, _myeventname + "_Changed_Sender", this);
			}
		}

		return "";
	}

	/********this function modifies the panels or their labels********************************/
	public String _modifypanel() throws Exception {
		boolean _showadvanced = _showfullbuttons;

		int _shadow = 2;
		_shadow = Common.DipToCurrent(_shadow);

		if (_myshowmode == _mymode_valuefield) {
			if (_bgpanel.IsInitialized() && _panbg.IsInitialized()) {

				PanelWrapper mypanel;
				LabelWrapper _tmplb;
				String _bigsizeunit = "";

				_bigsizeunit = _myunit;

				mypanel = _bgpanel;
				_tmplb = _txt;// the label handler

				_can = new CanvasWrapper();
				_can.Initialize(mypanel.getObject());

				/**set some checks, site for sizing problems*/
				if (_myvalue.equals("") == true && Double.parseDouble(_mode_textfield) != _mymode) {_myvalue = "0";}

				// Example: prefix "Total: ", value "12,5" and unit "km" give "Total: 12,5 km".
				_tmplb.setText(_mybuttonaddtext + _myvalue);

				if (_showunit == true) {
					// Days mode uses the singular word only when the value is exactly "1", and the
					// plural word otherwise.
					if (Double.parseDouble(_mode_tage) == _mymode) {
						_bigsizeunit = global._gettranslate(ba, "Setting", "SETT_TAGE");

						if (_myvalue.equals("1") == true) {

							_bigsizeunit = global._gettranslate(ba, "Setting", "SETT_TAG");

						}
					}

					if (!_bigsizeunit.equals("")) {
						_tmplb.setText(_tmplb.getText() + " " + _bigsizeunit);
					}
				}
				// In 24-hour display, time mode shows the value without spaces plus the unit.
				// Otherwise it converts to 12-hour text only when the value contains ':' and AM/PM
				// is allowed; in any other case the text built above stays.
				if (_mymode == Double.parseDouble(_mode_time)) {
					if (global._is24format(ba) == true) {
						_tmplb.setText(_myvalue.replace(" ", "") + " " + _myunit);
					} else {
						if (_myvalue.indexOf(":") > -1) {
							if (_noampmformat == false) {
								_tmplb.setText(global._converttime24to12string(ba, _myvalue));
							}
						}
					}
				}

				if (_forcefontsize == false) {
					_getsizevaluefield();
				}
				else {
					_tmplb.setTextSize(_fontsize_valuefield);
					int _txtheight = _strutil.MeasureMultilineTextHeight((TextView) _tmplb.getObject(), _tmplb.getText());
					_tmplb.setTop((int) (_panbg.getHeight() / 2.0 - _txtheight / 2.0));
				}

				int _textwidth = (int) _can.MeasureStringWidth(_txt.getText(), TypefaceWrapper.DEFAULT, _txt.getTextSize());
				// Horizontal centring from the measured width: a field 400 wide with text 120 wide
				// gives left 140.
				_txt.setLeft((int) (_bgpanel.getWidth() / 2.0 - _textwidth / 2.0));
				// Textfield mode is left-aligned at 1% of the screen width and fitted again after
				// the move.
				if (_mymode == Double.parseDouble(_mode_textfield)) {
					_tmplb.setLeft(Common.PerXToCurrent(1, ba));
					_getsizevaluefield();
				}
				// The strips from the previous redraw are removed first, so repeated redraws don't
				// pile them up.
				for (PanelWrapper p : _decopanels) {
					p.RemoveView();
				}
				if (_showadvanced == true) {
					_panbg.setBackground((_gdbutton.getObject()));

				}
				else {

					GradientDrawable gdbutton = new GradientDrawable();

					gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), global._colsbuttons);
					gdbutton.setCornerRadius(5);

					GradientDrawable gdshad = new GradientDrawable();

					gdshad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), global._colsbuttons);
					gdshad.setCornerRadius(5);

					GradientDrawable gdshad1 = new GradientDrawable();

					gdshad1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), global._colsbuttons);
					gdshad1.setCornerRadius(5);

					GradientDrawable gdshad2 = new GradientDrawable();

					gdshad2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), global._colsbuttons);
					gdshad2.setCornerRadius(5);

					int[] colsgloss = new int[2];

					colsgloss[0] = Colors.ARGB(20, 255, 255, 255);
					colsgloss[1] = Colors.ARGB(20, 70, 130, 180);

					GradientDrawable gdgloss = new GradientDrawable();

					gdgloss.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), colsgloss);
					gdgloss.setCornerRadius(5);

					PanelWrapper pan = new PanelWrapper();
					PanelWrapper pan1 = new PanelWrapper();
					PanelWrapper pan2 = new PanelWrapper();
					PanelWrapper pan3 = new PanelWrapper();
					PanelWrapper pangloss = new PanelWrapper();

					pan.Initialize(ba, "");
					pan1.Initialize(ba, "");
					pan2.Initialize(ba, "");
					pan3.Initialize(ba, "");
					pangloss.Initialize(ba, "");

					// The gloss layer covers the whole field and is sent to the back. The four
					// strips follow: bottom, left, right and top.
					_bgpanel.AddView((pangloss.getObject()), 0, 0, _bgpanel.getWidth(), _bgpanel.getHeight());
					pangloss.setBackground(gdgloss.getObject());// set the deco
					pangloss.SendToBack();
					_bgpanel.AddView((pan.getObject()), 0, _bgpanel.getHeight() - _shadow, _bgpanel.getWidth(), _shadow);
					pan.setBackground(gdbutton.getObject());// set the deco
					_bgpanel.AddView((pan1.getObject()), 0, 0, _shadow, _bgpanel.getHeight());
					pan1.setBackground(gdshad2.getObject());
					_bgpanel.AddView((pan2.getObject()), _bgpanel.getWidth() - _shadow, 0, _shadow, _bgpanel.getHeight());
					pan2.setBackground(gdshad1.getObject());
					_bgpanel.AddView((pan3.getObject()), 0, 0, _bgpanel.getWidth(), _shadow);
					pan3.setBackground(gdshad.getObject());
					// Kept so the next redraw can remove exactly these panels.
					_decopanels = new PanelWrapper[] {pan, pan1, pan2, pan3, pangloss};

				}
				//now delete the canvas container
				_can = (CanvasWrapper) Common.Null;
			}
		}

		return "";
	}

	/**
	 * Returns the value in the form the caller computes with. A header returns it as stored. A
	 * value field converts time to 24-hour form unless AM/PM is off, returns textfield text as it
	 * is, and otherwise turns the comma into a dot ("12,5" becomes "12.5") unless
	 * _zz_dont_remove_komma is set. A dropdown asks its inner field, and any other mode gives "".
	 */
	public String _getvalue() throws Exception {

		String _tmpv;

		switch (BA.switchObjectToInt(_myshowmode, _mymode_headerline, _mymode_valuefield, _mymode_dropdown))
		{
		case 0:
		{

			_tmpv = _myvalue;
			break;
		}

		case 1:
		{
			/**this filters the value to use dots to do some calculations with java
			 * but only in the modes we use for calculation
			 * */
			if (_mymode == Double.parseDouble(_mode_time)) {
				if (_noampmformat == true) {
					_tmpv = _myvalue;
				}
				else {

					_tmpv = global._converttimeformat(ba, _myvalue);
				}
			}
			else {

				if (Double.parseDouble(_mode_textfield) == _mymode) {

					_tmpv = _myvalue;
				}
				else {
					if (_zz_dont_remove_komma == false) {
						_tmpv = _myvalue.replace(",", "."); // here we replace the comma for calculations
					}
					else {

						_tmpv = _myvalue;
					}
				}
			}
			break;
		}

		case 2:
		{
			_tmpv = _dropdownvaluefield._getvalue();

			break;
		}

		default:
		{
			_tmpv = "";

		}
		}

		return _tmpv;
	}

	/*****getter*******/

	public String _getunit() throws Exception {

		return _myunit;
	}

	/**
	 * The checkbox and the label line return their caption; every other mode returns _getvalue.
	 */
	public String _gettext() throws Exception {

		String _tx;
		switch (BA.switchObjectToInt(_myshowmode, _mymode_checkbox, _mymode_labelline)) {

		case 0:
		{
			_tx = _mydialogtext;
			break;
		}

		case 1:
		{
			_tx = _mydialogtext;
			break;
		}

		default:
		{
			_tx = _getvalue();
		}
		}

		return _tx;
	}

	/******setter*****/

	public String _setmode(String _mod) throws Exception {

		_mymode = (int) Double.parseDouble(_mod);
		if (_fieldisshown == false)
		{
			_showpanel();
		}
		_configdialog();

		//we need to redraw all elements, if we have to adapt our sizings
		_modifypanel();

		return "";
	}

	/*************sub to set the value*****************/
	public String _setvalue(String _val) throws Exception {
		_myvalue = _val;

		switch (BA.switchObjectToInt(_myshowmode, _mymode_headerline, _mymode_valuefield, _mymode_dropdown)) {

		case 0:
		{

			if (_pnline.IsInitialized() == false) {
				_showheader();
			}

			_modifyheader();
			break;
		}

		case 1:
		{
			if (_mymode != Double.parseDouble(_mode_nothing) && _mymode != Double.parseDouble(_mode_textfield)) {

				// Example: "12.5" is stored as "12,5".
				_myvalue = _myvalue.replace(".", ","); // _myvalue must also not contain dots as decimal

			}
			if (_mymode == Double.parseDouble(_mode_time)) {
				if (_noampmformat == false) {

					// The conversion reads the original _val, so the comma swap above has no
					// effect on time values.
					_myvalue = global._converttimeformat(ba, _val);
				}
			}
			if (_fieldisshown == false) {
				_showpanel();
			}

			_modifypanel();
			break;
		}

		case 2:
		{

			_myvalue = _val;
			_modifydropdownmenu();
			break;
		}

		default:
		{

		}
		}

		return "";
	}

	//needed to support the dialog returns and the basic function of the interface
	public String _settext(String _tx) throws Exception {

		switch (BA.switchObjectToInt(_myshowmode, _mymode_checkbox, _mymode_labelline)) {

		case 0:
		{

			_mydialogtext = _tx;
			_modifycheckbox();
			break;
		}

		case 1:
		{
			_mydialogtext = _tx;

			_modifylabelline();
			break;
		}

		default:
		{
			_setvalue(_tx);
		}
		}

		return "";
	}

	/**
	 * With auto-size, lowers the size from _fontsize_valuefield until the text width plus 1% fits
	 * _bgpanel; this needs _can. Without it, the fixed size is kept, the label is widened to the
	 * text width plus 10%, and its height is measured.
	 */
	public String _getsizecheckboxtext(LabelWrapper _lb, int _max) throws Exception {

		int _size = _fontsize_valuefield;
		boolean _calculated = false;
		if (_isautosize == true) {

			do {
				_lb.setTextSize(_size);
				if ((int) (_can.MeasureStringWidth(_lb.getText(), TypefaceWrapper.DEFAULT, _size) + Common.PerXToCurrent(1, ba)) <= _bgpanel.getWidth()) {
					_calculated = true;
				}

				else {
					_size--;
				}
			} while (_calculated == false);

			_lb.setTextSize(_size);
		}
		else {

			_lb.setTextSize(_fontsize_valuefield);
			_lb.setWidth((int) (_can.MeasureStringWidth(_lb.getText(), TypefaceWrapper.DEFAULT, _lb.getTextSize()) + Common.PerXToCurrent(10, ba)));
			_lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) _lb.getObject(), _lb.getText()));
		}
		return "";
	}

	//12. self-adjust the header-label
	public String _getsizetoppaneltext(LabelWrapper _lb) throws Exception {

		int _textysize = _fontsize_valuefield;
		boolean _calculated = false;
		_can = new CanvasWrapper();
		PanelWrapper _pantemp = new PanelWrapper();
		_pantemp.Initialize(ba, "");
		_bgpanel.AddView(_pantemp.getObject(), 0, 0, Common.PerXToCurrent(2, ba), Common.PerXToCurrent(2, ba));
		_can.Initialize(_pantemp.getObject());

		if (_isautosize == true) {

			do {

				_lb.setTextSize(_textysize);

				if ((int) (_can.MeasureStringWidth(_lb.getText(), TypefaceWrapper.DEFAULT_BOLD, _textysize) + Common.PerXToCurrent(1, ba)) <= _lb.getWidth()) {
					_calculated = true;

				}
				else {
					_textysize--;
				}

			} while (_calculated == false);
			_lb.setTextSize(_textysize);

			_lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) _lb.getObject(), _lb.getText()));
			_lb.setTop((int) (((_bgpanel.getHeight() / 2.0) - (_lb.getHeight() / 2.0))));
		}

		else {

			_lb.setTextSize(_fontsize_valuefield);

			_lb.setWidth((int) (_can.MeasureStringWidth(_lb.getText(), TypefaceWrapper.DEFAULT, _lb.getTextSize()) + Common.PerXToCurrent(2, ba)));

		}

		_pantemp.RemoveView();
		_pantemp.setObject((ViewGroup) Common.Null); _can = (CanvasWrapper) Common.Null; // go back to normal
		return "";
	}

	/*****the toppanel class is a own background-panel for the toppanel, image will be on the background             */

	public PanelWrapper _createtoppanel() throws Exception {

		_bgpanel.Initialize(ba, "");

		_myactiv = true;
		_myshowmode = _mymode_toppanel;

		_isautosize = true;

		_fontsize_valuefield = global._layout.FontSizeNormal;

		_panelheight = (int) (Common.PerYToCurrent(8, ba) * Double.parseDouble(global._layout.TabletRatio));

		return _bgpanel;
	}

	public boolean _getplusminus() throws Exception {

		return _myshowplusminus;

	}

	/**
	 * Lays out the top bar. An optional plus button goes at the left with the title after it;
	 * otherwise the title starts at 2%. OK, cancel and help (help only in German) are placed from
	 * the right edge leftwards, and each placed button moves _rightmostpoint left. The title is
	 * then limited to the space that remains and fitted, all buttons are centred vertically, and
	 * the banner image is set. Every button uses the "TopPanelButton" event and a tag.
	 */
	public String _toppanelconfig(String _maintext, boolean _isplusminusbutton, boolean _singleinfoicon, boolean _ok, boolean _cancel) throws Exception {

		LabelWrapper _lb = new LabelWrapper();

		_lb.Initialize(ba, "");

		// Example with a screen 1000 wide and ratio 1: button 110, border 20, gap 15. OK goes at
		// 1000 − 20 − 110 = 870, leaving 855. Cancel goes at 855 − 20 − 120 = 715, leaving 700.
		// Help goes at 700 − 20 − 110 = 570, leaving 555 for the title's right end.
		int _buttonwidth = (int) (Common.PerXToCurrent(11, ba) * (Double.parseDouble(global._layout.TabletRatio)));
		int _buttonheigth = (int) ((_panelheight - Common.PerYToCurrent(1, ba)) * (Double.parseDouble(global._layout.TabletRatio)));

		int _borderleft = Common.PerXToCurrent(2, ba);

		int _gap = (int) (Common.PerXToCurrent(1.5f, ba) * (Double.parseDouble(global._layout.TabletRatio)));

		int _currentcost = 0;

		PanelWrapper pwaplus = new PanelWrapper();
		PanelWrapper pwf = new PanelWrapper();

		_bgpanel.setTop(0);
		_bgpanel.setLeft(0);
		_bgpanel.setWidth(Common.PerXToCurrent(100, ba));
		_bgpanel.setHeight(_panelheight);

		if (_isplusminusbutton == true) {
			pwaplus.Initialize(ba, "TopPanelButton");

			_bgpanel.AddView((pwaplus.getObject()), Common.PerXToCurrent(0, ba), Common.PerYToCurrent(2, ba), _buttonwidth, _buttonheigth);
			_bgpanel.AddView(_lb.getObject(), _buttonwidth + Common.PerXToCurrent(4, ba), 0, Common.PerXToCurrent(60, ba), (int) (Common.PerYToCurrent(8, ba) * (Double.parseDouble(global._layout.TabletRatio))));

			pwaplus.setTag("buthinzu");

			pwaplus.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_plus).getObject());

		}
		else {
			_bgpanel.AddView(_lb.getObject(), Common.PerXToCurrent(2, ba), 1, Common.PerXToCurrent(60, ba), (int) (Common.PerYToCurrent(8, ba) * (Double.parseDouble(global._layout.TabletRatio))));
		}

		int _rightmostpoint = Common.PerXToCurrent(100, ba);

		if (_ok == true) {

			_butok.Initialize(ba, "TopPanelButton");

			_currentcost = _rightmostpoint - _borderleft - _buttonwidth;
			if (global._layout.Is_Tablet == false) {
				_bgpanel.AddView((_butok.getObject()), _currentcost, Common.PerYToCurrent(2, ba), _buttonwidth, _buttonheigth - Common.PerYToCurrent(0.6f, ba));
			}
			else {
				// On tablets the OK button takes the bar height less 1% and is centred on the bar.
				_buttonheigth = _panelheight - Common.PerYToCurrent(1, ba);
				_bgpanel.AddView((_butok.getObject()), _currentcost, (int) (_panelheight / 2.0 - _buttonheigth / 2.0), _buttonwidth, _buttonheigth);
			}
			_butok.setTag("butok");
			_butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._ok_button).getObject());

			_rightmostpoint = _currentcost - _gap;
		}
		else {
			// Without OK the height is set to zero; the help button works out its own height.
			_buttonheigth = 0;
		}

		if (_cancel == true) {

			_butcancel.Initialize(ba, "TopPanelButton");

			_currentcost = (int) (_rightmostpoint - _borderleft - (_buttonwidth + (Common.PerXToCurrent(1, ba) * (Double.parseDouble(global._layout.TabletRatio)))));
			_bgpanel.AddView((_butcancel.getObject()), _currentcost, Common.PerYToCurrent(0, ba), (int) (Common.PerXToCurrent(11, ba) * (Double.parseDouble(global._layout.TabletRatio))), (int) (Common.PerYToCurrent(6, ba) * (Double.parseDouble(global._layout.TabletRatio))));

			_butcancel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._back_button_gray).getObject());

			_butcancel.setTag("butcancel");

			_rightmostpoint = _currentcost - _gap;

		}

		if (_singleinfoicon == true) {

			if (global._islanguagegerman(ba) == true) {

				pwf.Initialize(ba, "TopPanelButton");

				_currentcost = _rightmostpoint - _borderleft - _buttonwidth;
				if (global._layout.Is_Tablet == false) {
					_bgpanel.AddView((pwf.getObject()), _currentcost, Common.PerYToCurrent(2, ba), _buttonwidth, (int) ((_panelheight - Common.PerYToCurrent(1, ba)) * (Double.parseDouble(global._layout.TabletRatio))) - Common.PerYToCurrent(0.6f, ba));
				}
				else {
					int _helpheigth = _panelheight - Common.PerYToCurrent(1, ba);
					_bgpanel.AddView((pwf.getObject()), _currentcost, (int) (_panelheight / 2.0 - _helpheigth / 2.0), _buttonwidth, _helpheigth);
				}

				pwf.setTag("buthelp");

				pwf.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._question_button).getObject());
				_rightmostpoint = _currentcost - _gap;
			}

		}
		_lb.setText(_maintext);
		_lb.setTextColor(Colors.White);
		_lb.setTypeface(Common.Typeface.DEFAULT_BOLD);

		// The title reaches up to the left-most right-hand button.
		_lb.setWidth(_rightmostpoint - _lb.getLeft());
		_getsizetoppaneltext(_lb);

		if (global._layout.Is_Tablet == true) {
		}

		// Vertical centring: a bar 160 high with a button 120 high gives top 20.
		if (_butok.IsInitialized() == true) {
			_butok.setTop((int) ((_bgpanel.getHeight() / 2.0 - _butok.getHeight() / 2.0)));
		}
		if (_butcancel.IsInitialized() == true) {
			_butcancel.setTop((int) ((_bgpanel.getHeight() / 2.0 - _butcancel.getHeight() / 2.0)));
		}
		if (pwaplus.IsInitialized() == true)
		{

			pwaplus.setTop((int) ((_bgpanel.getHeight() / 2.0 - pwaplus.getHeight() / 2.0)));
		}
		if (pwf.IsInitialized() == true)
		{

			pwf.setTop((int) ((_bgpanel.getHeight() / 2.0 - pwf.getHeight() / 2.0)));
		}

		_bgpanel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_bg_menu_banner).getObject());
		_bgpanel.setTag("bg");

		return "";

	}

	/**
	 * Puts back the normal OK image after a touch down has shown the pressed image.
	 */
	public String _toppanel_okbuttonreset() throws Exception {

		if (_butok.IsInitialized() == true) {

			_butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._ok_button).getObject());
		}
		return "";
	}

	/**
	 * Handles the top-bar buttons, with the touched panel as Sender. On touch down the OK and
	 * cancel buttons show their pressed images. On touch up the tag picks a sub in the caller's
	 * module, such as butOK_click; CallSubNew runs it at once, and only if it exists.
	 */
	public String _toppanelbutton_touch(int Action, float X, float Y) throws Exception {

		PanelWrapper pw = new PanelWrapper();
		pw.setObject((ViewGroup) Common.Sender(ba));
		// 0 = touch down, 1 = touch up
		switch (BA.switchObjectToInt(Action, 0, 1)) {

		case 0:
		{
			// show the pressed state of the button

			if (pw.getTag().equals("butok") == true) {
				_butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._ok_click).getObject());
			}
			if (pw.getTag().equals("butcancel") == true) {
				_butcancel.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._back_button_check).getObject());
			}

			break;
		}

		case 1:
		{

			switch (BA.switchObjectToInt(pw.getTag(), "buthelp", "butcancel", "butok", "buthinzu", "bg")) {
			case 0:
			{
				if (Common.SubExists(ba, _mymodname, "butHelp_click")) {
					Common.CallSubNew(ba, _mymodname, "butHelp_click");
				}
				break;
			}
			case 1:
			{
				if (Common.SubExists(ba, _mymodname, "butCancel_click")) {
					Common.CallSubNew(ba, _mymodname, "butCancel_click");
				}
				break;
			}
			case 2:
			{
				if (Common.SubExists(ba, _mymodname, "butOK_click")) {
					Common.CallSubNew(ba, _mymodname, "butOK_click");
				}
				break;
			}
			case 3:
			{
				if (Common.SubExists(ba, _mymodname, "butHinzu_click")) {
					Common.CallSubNew(ba, _mymodname, "butHinzu_click");
				}
				break;
			}
			case 4:
			{
				// The "bg" tag calls the instance's own event name with _click.
				if (Common.SubExists(ba, _mymodname, _myeventname + "_click")) {
					Common.CallSubNew(ba, _mymodname, _myeventname + "_click");
				}
				break;
			}
			default:
			{

			}
			}

			break;
		}

		default:
		{

		}
		}
		return "";
	}

	public boolean _getchecked() throws Exception {

		return _ischecked;
	}

	/**
	 * Prefers _bgpanel over _bgheader and gives 0 when neither is initialised. The label line
	 * reads these getters to copy a reference's bounds.
	 */
	public int _getwidth() throws Exception {

		int _z = 0;
		if (_bgpanel.IsInitialized() == true) { _z = (int) _bgpanel.getWidth();}
		else if (_bgheader.IsInitialized() == true) {	_z = (int) _bgheader.getWidth();}

		return _z;
	}

	/**
	 * A label line reports its panel's height; other modes check _bgheader first, then _bgpanel.
	 */
	public int _getheight() throws Exception {

		int _z = 0;
		if (_myshowmode == _mymode_labelline && _bgpanel.IsInitialized() == true) {
			_z = (int) _bgpanel.getHeight();
		}
		else {
			if (_bgheader.IsInitialized() == true) {	_z = (int) _bgheader.getHeight();}
			else if (_bgpanel.IsInitialized() == true) { _z = (int) _bgpanel.getHeight();}
		}

		return _z;
	}

	/**
	 * A header reports _bgheader's top first; other modes report _bgpanel's top first.
	 */
	public int _gettop() throws Exception {

		int _z = 0;
		if (_myshowmode == _mymode_headerline) {
			if (_bgheader.IsInitialized() == true) {_z = (int) _bgheader.getTop();}
			else if (_bgpanel.IsInitialized() == true) {_z = (int) _bgpanel.getTop();}
		}
		else {
			if (_bgpanel.IsInitialized() == true) {_z = (int) _bgpanel.getTop();}
			else if (_bgheader.IsInitialized() == true) {_z = (int) _bgheader.getTop();}
		}
		return _z;
	}

	public int _getleft() throws Exception {

		int _z = 0;
		if (_bgpanel.IsInitialized() == true) { _z = (int) _bgpanel.getLeft();}
		else if (_bgheader.IsInitialized() == true) {_z = (int) _bgheader.getLeft();}
		return _z;
	}

	public boolean _getvisible() throws Exception {

		boolean _t = false;

		// A header that has been built reports the visibility of _bgheader; otherwise that of
		// _bgpanel.
		if (_pnline.IsInitialized() == true)
		{
			_t = _bgheader.getVisible();
		}
		else if (_bgpanel.IsInitialized() == true)
		{
			_t = _bgpanel.getVisible();

		}

		return _t;

	}

	/**
	 * Switches the red colour set and redraws the checkbox at once.
	 */
	public String _setsetcheckboxred(boolean _isred) throws Exception {

		_chkred = _isred;

		_modifycheckbox();
		return "";

	}

	/**
	 * Runs the same path as a real tap on the control.
	 */
	public String _raiseevent() throws Exception {

		_pushed_click();
		return "";
	}

	/**
	 * When the switch matches and no size is stored yet, opens a temporary canvas on _bgpanel,
	 * computes a size with _getsizevaluefield and stores it. In every case it returns the stored
	 * size.
	 */
	public int _gettextsize() throws Exception {

		switch (BA.switchObjectToInt(_mymode, _mymode_valuefield)) {

		case 0:
		{
			if (_fontsize_valuefield == 0) {
				// if the dimension is still zero, calculate it before returning the value

				_can = new CanvasWrapper();
				_can.Initialize(_bgpanel.getObject());
				_fontsize_valuefield = _getsizevaluefield();
				_can = (CanvasWrapper) Common.Null;
			}

			break;

		}

		default:
		{

		}
		}

		return _fontsize_valuefield;
	}

	/**
	 * Fixes the text size. It takes effect on the next redraw of a value field or checkbox.
	 */
	public String _settextsize(int _t) throws Exception {

		_forcefontsize = true;

		_fontsize_valuefield = _t;// set its textize

		return "";
	}

	public String _settextautosize(boolean _auto) throws Exception {

		_isautosize = _auto;
		return "";
	}

	/**
	 * Enabled restores the background and the standard text colour; disabled only grays the text.
	 * The state is passed on to a dropdown's inner field, and _myactiv makes a disabled control
	 * ignore taps.
	 */
	public String _setenabled(boolean _b) throws Exception {

		if (_b == true) {
			if (_showfullbuttons == true) {
				_panbg.setBackground(_gdbutton.getObject());

			}
			else {

				_panbg.setBackground((Drawable) Common.Null);
			}
			_txt.setTextColor(global._standardfontcolor);

		}
		else {
			_txt.setTextColor(Colors.DarkGray);
		}
		if (_dropdownvaluefield.IsInitialized() == true) {
			_dropdownvaluefield._setenabled(_b);
		}

		_myactiv = _b;
		return "";

	}

	public String _setvaluefield_nokomma(boolean _ndecimals) throws Exception {

		_no_komma = _ndecimals;

		return "";

	}

	/**
	 * Passed on to the inner field as well, because a dropdown's _getvalue reads from it.
	 */
	public String _setz_dont_remove_komma(boolean _dontremove) throws Exception {

		if (_dropdownvaluefield.IsInitialized() == true) {
			_dropdownvaluefield._zz_dont_remove_komma = _dontremove;
		}
		_zz_dont_remove_komma = _dontremove;
		return "";
	}

	public String _setsetcheckboxradio(boolean _isradio) throws Exception {

		_chkrad = _isradio;

		_modifycheckbox();
		return "";

	}

	/**
	 * For a header, the height is fixed and the header rebuilt so the sub panel fills the rest.
	 * For a value field, _panbg becomes 2dip smaller and the label 90% of that before a redraw.
	 * Example: 100 gives _panbg 98 and label 88.
	 */
	public String _setheight(int _h) throws Exception {

		if (_bgpanel.IsInitialized() == true) {
			_bgpanel.setHeight(_h);
		}

		switch (BA.switchObjectToInt(_myshowmode, _mymode_headerline, _mymode_valuefield))
		{
		case 0:
		{
			if (_bgheader.IsInitialized() == true)
			{
				_bgheader.setHeight(_h);
				_forceheight = true;
				_modifyheader(); // resize

			}

			break;
		}

		case 1:
		{
			if (_panbg.IsInitialized() == true)
			{
				_panbg.setHeight(_bgpanel.getHeight() - Common.DipToCurrent(2));
				_txt.setHeight((int) ((_panbg.getHeight() / 100.0 * 90.0)));
				_modifypanel();
			}

			break;
		}

		default:
		{

		}
		}

		return "";

	}

	/**
	 * For a value field, _showpanel rebuilds the children for the new size and _modifypanel
	 * redraws them.
	 */
	public String _setwidth(int _w) throws Exception {

		if (_bgpanel.IsInitialized() == true) {
			_bgpanel.setWidth(_w);
		}
		if (_panbg.IsInitialized() == true) {
			_panbg.setHeight(_bgpanel.getWidth() - Common.DipToCurrent(2));
			_txt.setWidth((int) _panbg.getWidth());
			_showpanel();
			_modifypanel();
		}

		if (_bgheader.IsInitialized() == true) {
			_bgheader.setWidth(_w);
		}

		return "";

	}

	public String _setleft(int _l) throws Exception {

		if (_bgpanel.IsInitialized() == true) {_bgpanel.setLeft(_l);}
		if (_bgheader.IsInitialized() == true) {_bgheader.setLeft(_l);}

		return "";
	}

	public String _setunit(String _tage) throws Exception {

		_myunit = _tage;
		return "";
	}

	public String _settop(int _original_top) throws Exception {

		if (_bgpanel.IsInitialized() == true) {_bgpanel.setTop(_original_top);}
		if (_bgheader.IsInitialized() == true) {_bgheader.setTop(_original_top);}

		return "";
	}

	/**
	 * Must be set before _settext on a label line, because _modifylabelline reads the bounds from
	 * this object.
	 */
	public String _setlabelobject(Object _tmplabe) throws Exception {

		_tmpobj = _tmplabe;
		return "";
	}

	public String _settextcolor(int _colr) throws Exception {
		_color_font = _colr;
		if (_dropdownvaluefield.IsInitialized() == true) {
			_dropdownvaluefield._settextcolor(_colr);
		}

		return "";

	}

	public String _setvisible(boolean _b) throws Exception {

		if (_pnline.IsInitialized() == true)
		{
			_bgheader.setVisible(_b);
		}
		if (_bgpanel.IsInitialized() == true)
		{
			_bgpanel.setVisible(_b);

		}

		return "";
	}

	/**
	 * The length comes as a string, for example "500" becomes 500. It is applied at once if the
	 * line exists, and _showheader uses it for the grayed bar.
	 */
	public String _setlenghtheaderline(String _l) throws Exception {

		_lenghtline = (int) Double.parseDouble(_l);
		if (_pnline.IsInitialized()) {

			_pnline.setWidth((int) Double.parseDouble(_l));
		}
		return "";
	}

	public String _getlenghtheaderline() throws Exception {

		return BA.NumberToString(_lenghtline);

	}

	/**
	 * Besides storing the caption, this reconfigures the dialog. That resets the dialog's shared
	 * flags and registers this instance as _recall_class.
	 */
	public String _setdialogtext(String _htxt) throws Exception {

		_mydialogtext = _htxt;
		_configdialog();
		return "";

	}

	/**
	 * Called by the owning dropdown on its inner field, so the field's taps open the owner's list.
	 */
	public String _setdropdownvaluefield(clsinterface _parent) throws Exception {

		_dropdownparent = _parent;
		return "";
	}

	public String _setisbutton(boolean _isbutton) throws Exception {

		_showfullbuttons = _isbutton;
		return "";
	}

	public String _setbuttonaddtext(String _adtext) throws Exception {

		_mybuttonaddtext = _adtext;

		return "";

	}

	/**
	 * Enables or disables the OK button and shows the matching image.
	 */
	public String _settoppanel_okbuttonenabled(boolean _b) throws Exception {

		if (_butok.IsInitialized() == true) {

			_butok.setEnabled(_b);

			if (_b == true) {
				_butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._ok_button).getObject());
			}
			else {
				_butok.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._ok_disabled).getObject());
			}
		}
		return "";

	}

	public String _setnoam_pm_format(boolean _am_pm) throws Exception {

		_noampmformat = _am_pm;
		return "";

	}

	public String _setplusminus(boolean _plusminus) throws Exception {

		_myshowplusminus = _plusminus;
		return "";

	}

	/**
	 * A header takes the colours as its line gradient and redraws if it has been built. A value
	 * field rebuilds _gdbutton, which shows on the next redraw with full buttons.
	 */
	public String _setcolorgradient(int[] _gradient) throws Exception {

		switch (BA.switchObjectToInt(_myshowmode, _mymode_headerline, _mymode_valuefield)) {

		case 0:
		{
			_colsheaderline = _gradient;

			if (_pnline.IsInitialized() == true) {
				_modifyheader();
			}
			break;
		}

		case 1:
		{
			_gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), _gradient);
			_gdbutton.setCornerRadius(5);

			break;
		}

		default:
		{

		}
		}

		return "";

	}

	/**
	 * Stores the array that _modifyheader draws the line gradient with.
	 */
	public String _setlabellinecolor(int[] _gradient) throws Exception {

		_colsheaderline = _gradient;

		return "";

	}

	/**
	 * Stores the gradient _modifyheader uses for the grayed bar behind the text.
	 */
	public String _setcolorgradientlabel(int[] _gradient) throws Exception {

		_colsgrayed = _gradient;

		return "";

	}

	/**
	 * Redraws at once only when the control is a checkbox.
	 */
	public String _setchecked(boolean _set) throws Exception {

		_ischecked = _set;
		if (_myshowmode == _mymode_checkbox) {

			_modifycheckbox();

		}
		return "";

	}

	/*****the function to build the header*****/
	public String _showheader() throws Exception {

		_pnline.Initialize(ba, "");
		_pnlineshadow.Initialize(ba, "");
		_bggrayed.Initialize(ba, "");
		_bgheadersub.Initialize(ba, "");

		_bgheader.AddView((_bggrayed.getObject()), Common.PerXToCurrent(0, ba), 0, _lenghtline, Common.DipToCurrent(2));
		_bgheader.AddView((_txt.getObject()), (int) (Common.PerXToCurrent(3, ba)), 0, (int) (Common.PerXToCurrent(97, ba)), Common.PerYToCurrent(8, ba));

		_bgheader.AddView((_bgheadersub.getObject()), 0, Common.PerYToCurrent(8, ba), (int) (Common.PerXToCurrent(100, ba)), Common.PerYToCurrent(8, ba));
		_bgheader.AddView((_pnline.getObject()), Common.PerXToCurrent(0, ba), 0, (int) (Common.PerXToCurrent(100, ba)), Common.DipToCurrent(2));
		//shadow line
		_bgheader.AddView((_pnlineshadow.getObject()), (int) (Common.PerXToCurrent(0, ba)), (int) Common.DipToCurrent(1), Common.PerXToCurrent(100, ba), Common.DipToCurrent(1));

		if (_fontsize_valuefield == 0) {
			// if the dimension is still zero, use the default size

			_fontsize_valuefield = (int) global._layout.FontSizeLowerNormal;
		}

		return "";
	}

	/**
	 * A touch outside the list closes it. Setting the wrappers' objects to Null makes the next
	 * _showdropdownlist open a new list.
	 */
	public String _nodrop_click() throws Exception {

		if (_dropdownbgpopup.IsInitialized() == true) {
			_dropdownbgpopup.RemoveView();
			_dropdownbgpopup.setObject((ViewGroup) Common.Null);
		}
		_no_touch_bg.RemoveView();
		_no_touch_bg.setObject((ViewGroup) Common.Null);
		return "";

	}

	public String _dropdown_removeview() throws Exception {
		//remove the valuefield panel that was created for the dropdown
		if (_dropdownvaluefieldpanel.IsInitialized() == true) {
			_dropdownvaluefieldpanel.RemoveView();
		}

		return "";
	}

	/**
	 * Reached from the inner field's _pushed_click, and toggles the list.
	 */
	public String _clickeddropdownfield() throws Exception {
		//called when the user clicked on the value field
		_showdropdownlist();

		return "";
	}

	/**
	 * Colours for the list rows' text, background and separator line.
	 */
	public String _dropdown_colorsetup(int _colorlabel, int _colorpanel, int _colorline) throws Exception {

		_coldroplabel = _colorlabel;
		_coldroppanel = _colorpanel;
		_coldropline = _colorline;

		return "";

	}

	/**
	 * Handles touches on the list's scroll view through the Gestures listener. The list order maps
	 * action 0 to case 0, which highlights the touched view, and action 2 to case 1, which resets
	 * every row panel's colour. Action 1 falls to the default.
	 */
	public String _dropdown_click(Object _view, int _pointerid, int _action, float _x, float _y) throws Exception {

		PanelWrapper pan = new PanelWrapper();
		pan.setObject((ViewGroup) _view);
		// 0 = touch down, 2 = move
		switch (BA.switchObjectToInt(_action, 0, 2, 1)) {

		case 0:
		{
			pan.setColor(Colors.RGB(0, 100, 255));
			break;
		}
		case 1:
		{
			// reset the color of all items
			ConcreteViewWrapper _item = new ConcreteViewWrapper();
			BA.IterableList _items = _scroll.getPanel();
			int _count = _items.getSize();
			for (int i = 0; i < _count; i++) {
				_item.setObject((View) _items.Get(i));
				if (_item.getObjectOrNull() instanceof ViewGroup) {
					_item.setColor(Colors.ARGB(200, 240, 255, 255));
				}
			}
			break;
		}

		default:
		{

		}
		}
		return "";
	}

	/**
	 * Toggles the dropdown list. It places the popup below the field, corrected for an enclosing
	 * scroll view, above a full-screen touch catcher on the activity. It builds one row per item,
	 * tagged with the item, marks the current value, gives all rows the smallest text size found,
	 * caps the height at _maxdropheightdropdown, and flips the popup above the field when there is
	 * no room below.
	 */
	public String _showdropdownlist() throws Exception {

		if (_dropdownbgpopup.IsInitialized() == true) {
			// the list is already shown, so close it
			_dropdownbgpopup.RemoveView();
			_dropdownbgpopup.setObject((ViewGroup) Common.Null);
		}
		else {

			PanelWrapper pan = new PanelWrapper();
			LabelWrapper lb = new LabelWrapper();
			PanelWrapper lin = new PanelWrapper();
			List list = new List();
			int _fontsize = 100, _gray = 0;
			int _top = 0;

			int _max = 0;

			list.Initialize();
			// Example: a field with top 500 and height 80 gives 580. Inside a scroll view at top
			// 100 that is scrolled by 200, it gives 500 + 80 + 100 − 200 = 480.
			_top = _bgpanel.getTop() + _bgpanel.getHeight();

			if (_act_scroll_view.IsInitialized() == true) {
				//if called from a scrollview, correct the coordinates by the scroll position
				int _corr = _bgpanel.getTop() + _bgpanel.getHeight() + _act_scroll_view.getTop() - _act_scroll_view.getScrollPosition();
				_top = _corr;

			}

			int _sizet = global._layout.FontSizeNormal; // set the size to normal

			PanelWrapper popup = new PanelWrapper();
			popup.Initialize(ba, "");
			_no_touch_bg = new PanelWrapper();
			_no_touch_bg.Initialize(ba, "NoDrop"); // closes the list when touched outside

			_scroll.Initialize(ba, Common.DipToCurrent(10));

			Gestures _gest = new Gestures();

			ActivityWrapper theactivity = new ActivityWrapper();
			// Finds the activity three parent levels above the field, so the popup can float over
			// other views.
			theactivity = _getparentactivity((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _bgpanel.getObject()));

			PanelWrapper _temppan = new PanelWrapper();// only for creation of canvas
			_temppan.Initialize(ba, "");
			// A temporary panel on the field exists only to give the canvas a target; it is
			// removed at the end.
			_add((_temppan.getObject()), 0, 0, Common.PerXToCurrent(2, ba), Common.PerXToCurrent(2, ba));
			_can = new CanvasWrapper();
			_can.Initialize(_temppan.getObject());

			// The catcher is added before the popup, so the popup lies above it and gets its own
			// touches.
			theactivity.AddView((_no_touch_bg.getObject()), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));

			theactivity.AddView((popup.getObject()), _bgpanel.getLeft(), _top, Common.PerXToCurrent(4, ba), Common.PerYToCurrent(4, ba));

			popup.setWidth(_bgpanel.getWidth());
			popup.setLeft(_bgpanel.getLeft());

			// Keeps the popup on screen: on a screen 1000 wide, a field at left 700 and 400 wide
			// gets left 600.
			if (popup.getLeft() + popup.getWidth() > Common.PerXToCurrent(100, ba)) {
				popup.setLeft(Common.PerXToCurrent(100, ba) - popup.getWidth());
			}
			else {
				popup.setLeft(_bgpanel.getLeft());

			}

			popup.AddView(_scroll.getObject(), 0, 0, popup.getWidth(), popup.getHeight());

			/***determine the small label-height
			 * */

			LabelWrapper _templab = new LabelWrapper();
			_templab.Initialize(ba, "");
			popup.AddView((_templab.getObject()), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(8, ba));
			_templab.setText("Das ist ein Test");
			_templab.setTextSize(_sizet);
			// Row height is the height of one line of sample text at normal size, plus 1% of the
			// screen height.
			_max = _strutil.MeasureMultilineTextHeight((TextView) _templab.getObject(), _templab.getText()) + Common.PerYToCurrent(1, ba);
			_templab.RemoveView(); _templab.setObject((TextView) Common.Null);
			/***delete the temp-label***/

			for (int i = 0; i <= _myitemlist.getSize() - 1; i++) {
				Object _com = _myitemlist.Get(i);

				// The same wrappers are reused. Each Initialize creates new views, and the earlier
				// rows stay in the scroll panel.
				pan.Initialize(ba, "DropDownItem");
				pan.setTag(_com);// the commands are passed as tag
				lb.Initialize(ba, "");
				lin.Initialize(ba, "");

				_scroll.getPanel().AddView(pan.getObject(), 0, _gray, _bgpanel.getWidth(), _max);
				pan.AddView(lb.getObject(), _mindropranddropdown, 0, _bgpanel.getWidth() - (2 * _mindropranddropdown), _max);
				pan.AddView(lin.getObject(), 0, pan.getHeight() - Common.DipToCurrent(1), pan.getWidth(), Common.DipToCurrent(1));
				lin.setColor(_coldropline);
				pan.setColor(_coldroppanel);
				lb.setTextColor(_coldroplabel);
				_formatdropdownlabel(lb, _com + "", _sizet);

				/*****now mark the current selectd one****/

				if (lb.getText().equals(_dropdownvaluefield._getvalue()) == true) {

					lb.setTextColor(Colors.RGB(205, 102, 0));
				}

				lb.setTop((int) (pan.getHeight() / 2.0 - lb.getHeight() / 2.0));

				_gray = _gray + _max;
				// all labels will get the smallest found size
				_fontsize = (lb.getTextSize() < _fontsize) ? (int) lb.getTextSize() : _fontsize;

				list.Add(lb.getObject());

			}

			for (int i = 0; i <= list.getSize() - 1; i++) {
				Object _com = list.Get(i);

				lb.setObject((TextView) _com);
				// The second pass gives every row the same size and centres it in the row height.
				lb.setTextSize(_fontsize);
				lb.setHeight(_strutil.MeasureMultilineTextHeight((TextView) lb.getObject(), lb.getText()));
				lb.setTop((int) (_max / 2.0 - lb.getHeight() / 2.0));

			}

			popup.setHeight(_gray);// the panel that we will show on our interface

			// Example: 20 rows of 60 are 1200 high. With a cap of 800, the popup is 800 and the
			// inner panel of 1200 scrolls.
			if (_gray > _maxdropheightdropdown) {popup.setHeight(_maxdropheightdropdown);}

			_scroll.setHeight(popup.getHeight());
			_scroll.getPanel().setHeight(_gray);//the virtual inner panel should be big enough to hold all elements

			// If the popup would end below the screen, it goes above the field: the below-field
			// top, less the field height, the popup height and 1dip.
			if (popup.getHeight() + _top > Common.PerYToCurrent(100, ba)) {
				popup.setTop(_top - _bgpanel.getHeight() - popup.getHeight() - Common.DipToCurrent(1));
			}
			else {
				popup.setTop(_top - Common.DipToCurrent(1));
			}

			popup.setColor(_coldroppanel);

			_gest.SetOnTouchListener(ba, (View) _scroll.getObject(), "DropDown_Click");

			// Storing the popup marks the list as open for the next toggle and for _nodrop_click.
			_dropdownbgpopup = popup;

			_temppan.RemoveView();
			_can = (CanvasWrapper) Common.Null; // go back to normal
		}

		return "";
	}

	/**
	 * Walks three parent levels up from _bgpanel and wraps the result as an activity. On an
	 * exception it stores the last wrapper it reached in _act_activity, colours it and returns it.
	 */
	public ActivityWrapper _getparent(ConcreteViewWrapper _pan) throws Exception {

		Reflection _refl = new Reflection();
		ConcreteViewWrapper _pantemp = new ConcreteViewWrapper();
		_pantemp.setObject((View) _bgpanel.getObject());
		ActivityWrapper theactivity = new ActivityWrapper();
		try {
			_refl.Target = _pantemp.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));
			theactivity.setObject((BALayout) _pantemp.getObject());
			_refl.Target = _pantemp.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));
			theactivity.setObject((BALayout) _pantemp.getObject());
			_refl.Target = _pantemp.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));
			theactivity.setObject((BALayout) _pantemp.getObject());

		} catch (Exception e) {
			ba.setLastException(e);
			_act_activity = theactivity;
			_act_activity.setColor(Colors.Blue);
			return theactivity;
		}

		theactivity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _pantemp.getObject());

		return theactivity;
	}

	/**
	 * Expects the activity's layout three getParent steps above the given view and logs it if a
	 * step fails. If that view is not a BALayout, it uses the direct parent through
	 * _getparentactivity_1.
	 */
	public ActivityWrapper _getparentactivity(ConcreteViewWrapper _pan) throws Exception {

		Reflection _refl = new Reflection();
		ConcreteViewWrapper _pantemp = new ConcreteViewWrapper();

		try {
			_refl.Target = _pan.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));
			_refl.Target = _pantemp.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));
			_refl.Target = _pantemp.getObject();
			_pantemp.setObject((View) _refl.RunMethod("getParent"));

		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log(Common.LastException(ba).getMessage());
		}
		ActivityWrapper theactivity;
		try {
			theactivity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _pantemp.getObject());

		} catch (Exception e) {
			ba.setLastException(e);
			theactivity = _getparentactivity_1(_pan);
		}
		return theactivity;
	}

	//fallback: use the direct parent
	public ActivityWrapper _getparentactivity_1(ConcreteViewWrapper _pan) throws Exception {

		// Casts the direct parent to BALayout; if it is none, the exception goes to the caller.
		Reflection _refl = new Reflection();
		_refl.Target = _pan.getObject();
		ConcreteViewWrapper _pantemp = new ConcreteViewWrapper();
		_pantemp.setObject((View) _refl.RunMethod("getParent"));
		ActivityWrapper theactivity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _pantemp.getObject());

		return theactivity;
	}

	/**
	 * Sets the text and lowers the size by one while the measured height exceeds the label height,
	 * stopping when the size equals FontSizeSmall.
	 */
	public String _formatdropdownlabel(LabelWrapper _lb, String _comment, int _startsize) throws Exception {

		boolean _calculated = false;
		int _textysize = _startsize;

		_lb.setText(_comment);
		do
		{
			_lb.setTextSize(_textysize);

			if (_strutil.MeasureMultilineTextHeight((TextView) _lb.getObject(), _lb.getText()) > _lb.getHeight() && _textysize != global._layout.FontSizeSmall)
			{
				_textysize--;
			}
			else {_calculated = true;}
		} while (_calculated == false);
		_lb.setTextSize(_textysize);

		return "";
	}

	/**
	 * Handles touches on a row panel, with the row as Sender. The list order maps action 1 to case
	 * 0 and action 0 to case 2; action 2 gives index 1, which has no case.
	 */
	public String _dropdownitem_touch(int _currentstate, float _xcurrent, float _ycurrent) throws Exception {

		PanelWrapper pan = new PanelWrapper();

		pan.setObject((ViewGroup) Common.Sender(ba));
		// 1 = touch up, 2 = move, 0 = touch down
		switch (BA.switchObjectToInt(_currentstate, 1, 2, 0)) {

		// On lift, the item in the row's tag becomes the inner field's value, the popup and
		// catcher are removed, and _Changed is queued if it exists.
		case 0:
		{
			/**
			 * pass the selected item to the value field and close the list
			 */
			_dropdownvaluefield._setvalue(pan.getTag() + "");

			_dropdownbgpopup.RemoveView();
			_dropdownbgpopup.setObject((ViewGroup) Common.Null);
			_no_touch_bg.RemoveView();
			_no_touch_bg.setObject((ViewGroup) Common.Null);

			if (Common.SubExists(ba, _mymodname, _myeventname + "_Changed")) {
				Common.CallSubDelayed(ba, _mymodname, _myeventname + "_Changed");
			}

			break;
		}
		case 2:
		{
			/**
			 * highlight the touched item
			 */
			pan.setColor(Colors.RGB(0, 100, 255));

			break;
		}

		default:
		{

		}
		}
		return "";
	}

	/*recall sub that is required*/
	public String _pushed_click() throws Exception {

		if (_myactiv == true) {

			if (_myshowmode == _mymode_valuefield)
			{

				switch (BA.switchObjectToInt(_mymode, (int) Double.parseDouble(_mode_nothing), (int) Double.parseDouble(_mode_button_send_tag))) {
				case 0: {

					if (_dropdownparent.IsInitialized() == true) {
						_dropdownparent._clickeddropdownfield();
					}
					else {
						// Without a module and an event name there is nobody to notify, so the tap
						// does nothing.
						if (_mymodname.equals("") == false && _myeventname.equals("") == false) {

							Common.CallSubDelayed(ba, _mymodname, _myeventname + "_Click");
						}
					}
					break;
				}
				case 1: {

					if (Common.SubExists(ba, _mymodname, _myeventname + "_Click")) {
						Common.CallSubDelayed2(ba, _mymodname, _myeventname + "_Click", _tag);
					}

					break;
				}
				default: {

					_configdialog();

					Common.StartActivity(ba, xnumberdialog.getObject());

				}

				}
			}

			if (_myshowmode == _mymode_checkbox)
			{

				if (_ischecked == true)
				{
					_ischecked = false;

				}
				else {
					_ischecked = true;
				}

				_modifycheckbox();

				if (_mymodname.equals("") == false && _myeventname.equals("") == false) {

					if (Common.SubExists(ba, _mymodname, _myeventname + "_Changed")) {
						Common.CallSubDelayed2(ba, _mymodname, _myeventname + "_Changed", this);
					}
				}}

			if (_myshowmode == _mymode_headerline)
			{

				if (Common.SubExists(ba, _mymodname, _myeventname + "_click")) {
					Common.CallSubDelayed(ba, _mymodname, _myeventname + "_click");
				}

			}
		}

		return "";

	}

	/**
	 * Fast dispatch for named subs. Only "REFRESH" is handled here; any other name returns
	 * SubNotFound, and the runtime then looks the sub up in the method table loaded into htSubs.
	 */
	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		// Sets the sender first, so Common.Sender inside the called sub returns the object that
		// raised it.
		BA.senderHolder.set(o);
		return BA.fastSubCompare(s, "REFRESH") ? _refresh() : BA.SubDelegator.SubNotFound;
	}

}
