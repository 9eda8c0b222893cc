/*
 * Builds the calendar cell for one day by adding views to a caller-supplied panel and then sizing
 * that panel to fit them. A running top coordinate moves down the cell. It passes first through
 * each shift slot (shift name, time, optional alarm icon and time, note, extra-day rules with star
 * icons, and an expense line), then through that day's appointments drawn as gradient panels, then
 * through entries of other users. Labels and separator panels come from pools through
 * _getlabelfrompool and _getmonthsubpanelfrompool. The input lists and the shared fields (alarm
 * settings, expense settings, text prefixes) must be set before _createsubday is called.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Keeps the per-calendar settings and text prefixes that _createsubday reads on every call, so all
 * day cells share one set of values.
 */
public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public StringUtils _strutil = null;
    public clssql._struspesen _spesen = null;
    public clssql._struweckersettings _wecker = null;
    public clsalarm _alarm = null;
    /**
     * Text sizes for the bold shift-name label and the shift-time label of each slot.
     */
    public int _font_size_list_schicht = 0;
    public int _font_size_list_zeit = 0;
    /**
     * Shift names that have an alarm; a slot shows alarm information only when its shift name is
     * found here by IndexOf.
     */
    public List _tmplistweckernames = null;
    /**
     * One string per day of the month, read at index _day - 1; when the list is empty, no
     * other-user entries are drawn.
     */
    public List _lstotheruser = null;
    /**
     * Prefixes placed before extra-day names, expense amounts, the kilometre note and appointment
     * times.
     */
    public String _text_tagesregel = "";
    public String _text_spesen = "";
    public String _text_km = "";
    public String _text_uhr = "";
    /**
     * Reset to false by _createsubday whenever a cell has content.
     */
    public boolean _isabstandgesetzt = false;
    public global _global = null;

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
                if (global._schichtexists(ba, _il)) {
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
}
