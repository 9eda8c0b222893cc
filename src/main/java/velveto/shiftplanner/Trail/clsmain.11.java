/*
 * Drives a month screen for planning shifts. It builds a time submenu for the shift picked in
 * `_panswitch`, turns touches on the month area and on a right-edge handle into month swipes or
 * menu opening, and bulk-saves quick shift choices for the shown month. `_painttimemenu`,
 * `_panswitch_changed`, `_resetfastauswahl` and `_pansubtime_click` share the submenu state:
 * `_pansubtime`, `_actpansubitem`, `_isshowpansubtime` and `_istoppansubtime`. `_swipe` carries
 * the touch-down point forward to later move and up events. Saving goes from `_savefast` through
 * `_saveitem` to `clsberechnung._editschicht`, and then `_addpanels` repaints the month.
 */
package velveto.shiftplanner.Trail;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _bgpanel = null;
    public PanelWrapper _datebarpanel = null;
    public PanelWrapper _pansubtime = null;
    public clsinterface _chooseshift = null;
    public ButtonWrapper _butleft = null;
    public ButtonWrapper _butright = null;
    public ButtonWrapper _butclock = null;
    public PanelWrapper _panrightrand = null;
    public LabelWrapper _labelmonth = null;
    public PanelWrapper _panfastchoose = null;
    public clsinterface _panswitch = null;
    /**
     * Touch state kept between events: `Touch` and `StartX`/`StartY` are set on touch-down, and
     * `Act` marks that a swipe already fired in the current gesture, so the following up event is
     * not treated as a tap.
     */
    public global._strucswipe _swipe = null;
    /**
     * Set to true just before each swipe-driven `_swipescreen` call.
     */
    public boolean _scroll_to_day = false;
    /**
     * Day labels of the quick-change mode, read by `_savefast`; each label's list position is
     * passed to `_saveitem` as the day value.
     */
    public List _lstlblfastchange = null;
    public int _pointofpress = 0;
    /**
     * Blocks `_newmenu_click` from firing again on the later move events of a drag that already
     * opened the menu; cleared on down and up.
     */
    public boolean _dont_start_menu = false;
    public String _text_wait = "";
    public String _text_löschen = "";
    public String _text_vorlage = "";
    public boolean _ischangedpansubtime = false;
    public boolean _isshowpansubtime = false;
    /**
     * True when the submenu sits right below the date bar, false when it is pinned to the screen
     * bottom.
     */
    public boolean _istoppansubtime = false;
    /**
     * Index into the selected shift's time templates; it must be valid for `lstZeiten`, because
     * `_painttimemenu` reads that entry directly.
     */
    public int _actpansubitem = 0;
    public boolean _selectnobreak = false;
    public PanelWrapper _tmpact = null;
    public global _global = null;
    public oschichtzuschlag _oschichtzuschlag = null;
    public dateutils _dateutils = null;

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
            _chooseshift._initialize(ba, "oMain", "ChooseShift");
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
}
