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
package velveto.shiftplanner.Trail;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    public Common __c = null;
    public PanelWrapper _bgpanel = null;
    public PanelWrapper _datebarpanel = null;
    public PanelWrapper _moneybarpanel = null;
    public PanelWrapper _pansubtime = null;
    public StringUtils _strutil = null;
    public clsinterface _subtimestart = null;
    public clsinterface _subtimeend = null;
    public clsinterface _chkkeinepause = null;
    public ButtonWrapper _newmenu = null;
    public ButtonWrapper _panshadow = null;
    public PanelWrapper _panrightrand = null;
    public PanelWrapper _menupanel = null;
    public CanvasWrapper _can = null;
    public clssql._struappsettings _app = null;
    /**
     * The three list font sizes are recomputed on every `_paintinterface` call from the layout
     * ratio, or from fixed layout sizes on tablets.
     */
    public int _font_size_list_tag = 0;
    public int _font_size_list_schicht = 0;
    public int _font_size_list_zeit = 0;
    public List _arr = null;
    /**
     * Copied from `_app.LastListviewMode` each time the interface is painted.
     */
    public int _viewmode = 0;
    /**
     * Dash-separated menu titles. When `_shiftalarm_only` is set, every occurrence of
     * `_text_replace_menu` is removed from it before splitting.
     */
    public String _text_menu = "";
    public String _text_replace_menu = "";
    public String _text_arbeitsbegin = "";
    public String _text_schichtende = "";
    public String _text_schichtzeiten = "";
    public String _text_pausezeit = "";
    public String _text_keine_pause = "";
    public String _text_pause_beginn = "";
    public String _text_pause_bis = "";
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
     * Host panel for every view this class creates. `_paintinterface` empties it first, so
     * repainting replaces views instead of stacking duplicates.
     */
    public PanelWrapper _tmpact = null;
    public global _global = null;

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
        _o_pausetime._initialize(ba,"oMain","panSubTime");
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
                _o_starttime._initialize(ba,"oMain","SubItemChanged");
                _pansubtime.AddView((View)(_o_starttime._createvaluefield().getObject()), (int)(__c.PerXToCurrent((float)(2f),ba)), (int)(_el), (int)(_labwidth), (int)(_height));
                _o_starttime._setmode(_o_starttime._mode_time);
                _o_starttime._setvalue(_starttime);
                lab1.setWidth((int)(_can.MeasureStringWidth(lab1.getText(),TypefaceWrapper.DEFAULT,lab1.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
                // Centres the caption over the start field: left = field left + field width/2 −
                // caption width/2. For example, field left 20 and width 450 with a caption of 100
                // gives 195.
                lab1.setLeft((int)(_o_starttime._getleft()+_o_starttime._getwidth()/(double)2-lab1.getWidth()/(double)2));
                _o_endtime._initialize(ba,"oMain","SubItemChanged");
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
        _chkkeinepause._initialize(ba,"oMain","chkKeinePause");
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
        _o_shifttime._initialize(ba,"oMain","panSubTime");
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
        _subtimestart._initialize(ba,"oMain","SubItemChanged");
        // The start field is placed at the caption's left, directly below its measured height.
        _pansubtime.AddView((View)(_subtimestart._createvaluefield().getObject()), (int)(lab1.getLeft()), (int)(lab1.getTop()+lab1.getHeight()), (int)(_labwidth), (int)(_height));
        _subtimestart._setmode(_subtimestart._mode_time);
        _subtimestart._setvalue(_s_arbeitsbeginn);
        lab1.setWidth((int)(_can.MeasureStringWidth(lab1.getText(),TypefaceWrapper.DEFAULT,lab1.getTextSize())+__c.PerXToCurrent((float)(1f),ba)));
        // Because the field's left equals the caption's original left (2%x), this centres the
        // caption over the start field. With a 450 px field and a 100 px caption, the caption
        // moves right by 175.
        lab1.setLeft((int)(_labwidth/(double)2-lab1.getWidth()/(double)2+lab1.getLeft()));
        _subtimeend._initialize(ba,"oMain","SubItemChanged");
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
}
