/*
 * Builds a scrollable, collapsible main menu inside a parent view: each stored entry becomes a
 * tappable header panel with a title, a coloured line and a subtitle, followed by a container of
 * item tiles that takes space only while the header is marked expanded. Callers run _initialize to
 * attach the scroll view and _init_modemainmenu to choose the drawing mode. They then add entries
 * with _mainmenu_panel_add and call _show, which removes every drawn view and repaints all entries
 * from the stored list while keeping the set of expanded headers. The vertical cursor _mytop, the
 * expanded-header list and the pushed-tile tag are the state shared between painting and the two
 * touch handlers. A tap on a header toggles it and repaints; a tap on a tile highlights it,
 * repaints and calls a sub named after the header in the module given at initialization, passing
 * the item text.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns one scroll view, and every drawn view goes onto its inner panel. The lists
 * below record those views so _reset_all can empty them before each repaint.
 */
public class uiclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled from the class on the first initialization and reused by
     * later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance. A second _initialize call skips straight to
     * raising class_globals, which builds a new scroll view and new empty lists, so earlier
     * entries are no longer held by the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.uiclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // In shell mode only CREATE is raised and class_globals is not, so the fields keep the
            // null values from their declarations.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.uiclass", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports every sub as not found; this class handles no sub by name
        // itself.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds every drawn view. Each _show sets its inner panel height to _mytop so the scroll range
 * matches the drawn content.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public Object _myparent = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Name of the module whose <Header>_Clicked subs receive tile taps; set by _initialize.
 */
public String _mymodname = "";
/**
 * Vertical cursor in pixels: _reset_all sets it to 0, and _paintpanel advances it as each header
 * and tile container is placed.
 */
public int _mytop = 0;
public int _height_field_mainmenu = 0;
/**
 * Active drawing mode. The value 0 means none is chosen and makes _show only display an error box;
 * only the value of _mode_mainmenu draws anything.
 */
public int _mymode = 0;
/**
 * Tag of the tile tapped last. The next repaint draws that tile with the pushed gradient and then
 * empties this field, so the highlight lasts for one repaint.
 */
public String _pushedtag = "";
/**
 * Set during a touch move once the finger strays more than 30 pixels from the down point. An up
 * event then only clears it instead of counting as a tap. Both touch handlers share this flag and
 * the start coordinates.
 */
public boolean _moved = false;
public int _moved_startx = 0;
public int _moved_starty = 0;
/**
 * Entries added by _mainmenu_panel_add, in paint order. _reset_all leaves this list untouched, so
 * the entries survive every repaint.
 */
public anywheresoftware.b4a.objects.collections.List _lstmainmenuitems = null;
/**
 * Header names that are currently expanded; kept across repaints, unlike the view lists that
 * follow.
 */
public anywheresoftware.b4a.objects.collections.List _lstmainmenuexpand = null;
/**
 * This list and the next three are rebuilt on every paint: header panels, tile containers, every
 * painted header name and tile panels. _reset_all empties them.
 */
public anywheresoftware.b4a.objects.collections.List _lstmainmenupanels = null;
public anywheresoftware.b4a.objects.collections.List _lstmainmenusubpanels = null;
public anywheresoftware.b4a.objects.collections.List _lstmainmenuisexpandable = null;
public anywheresoftware.b4a.objects.collections.List _lstmainmenusubbuttons = null;
public int _mode_mainmenu = 0;
/**
 * Each colour array holds the two stops of a gradient. The _setcolor_ methods replace them through
 * _getcol, and the change shows at the next _show because the drawables are built during painting.
 */
public int[] _colstoppanel = null;
public int[] _colsubpanel = null;
public int[] _colsubpanelbutton = null;
public int[] _colpushed = null;
/**
 * Font colours are copied from uihelper here and again at each _show, whereas the font sizes below
 * are copied only here.
 */
public int _colfonttopitem = 0;
public int _colfonttopsubitem = 0;
public int _colfontsubitem = 0;
public int _font_mainmenu_topitem = 0;
public int _font_mainmenu_topsubitem = 0;
public int _font_mainmenu_subitem = 0;
public String _text_hilfe = "";
public String _text_verdienst_einstellung = "";
public String _text_schichtkalender = "";
public String _text_schichtwecker = "";
public String _text_benutzerverwaltung = "";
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
 * Places a view on the scroll view's inner panel at the given pixel position and size. _paintpanel
 * uses it for the header panels and tile containers.
 */
public String  _add(Object _o,int _x,int _y,int _b,int _h) throws Exception{
_myscroll.getPanel().AddView((android.view.View)(_o),_x,_y,_b,_h);
return "";
}
public String  _class_globals() throws Exception{
_myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts at 1000 dip high; _show later resizes it to the drawn height.
_myscroll.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_myparent = new Object();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_mymodname = "";
_mytop = 0;
// Row height scaled by the tablet ratio from the layout settings
_height_field_mainmenu = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),ba)*Double.parseDouble(velveto.shiftplanner.Trail.global._layout.TabletRatio));
_mymode = 0;
_pushedtag = "";
_moved = false;
_moved_startx = 0;
_moved_starty = 0;
_lstmainmenuitems = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenuitems.Initialize();
_lstmainmenuexpand = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenuexpand.Initialize();
_lstmainmenupanels = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenupanels.Initialize();
_lstmainmenusubpanels = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenusubpanels.Initialize();
_lstmainmenuisexpandable = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenuisexpandable.Initialize();
_lstmainmenusubbuttons = new anywheresoftware.b4a.objects.collections.List();
_lstmainmenusubbuttons.Initialize();
// Drawing mode constant. It is also the first field of every panel tag, and the touch handlers
// compare that field with it.
_mode_mainmenu = (int) (1);
_colstoppanel = new int[(int) (2)];
;
_colstoppanel[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255));
_colstoppanel[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (240),(int) (255),(int) (255));
_colsubpanel = new int[(int) (2)];
;
_colsubpanel[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (255));
_colsubpanel[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (145),(int) (240),(int) (255),(int) (255));
_colsubpanelbutton = new int[(int) (2)];
;
_colsubpanelbutton[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (155),(int) (155),(int) (155),(int) (155));
_colsubpanelbutton[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (0),(int) (44),(int) (44));
_colpushed = new int[(int) (2)];
;
_colpushed[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (155),(int) (0),(int) (0),(int) (238));
_colpushed[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (0),(int) (0),(int) (238));
_colfonttopitem = velveto.shiftplanner.Trail.uihelper._colfonttopitem;
_colfonttopsubitem = velveto.shiftplanner.Trail.uihelper._colfonttopsubitem;
_colfontsubitem = velveto.shiftplanner.Trail.uihelper._colfontsubitem;
_font_mainmenu_topitem = velveto.shiftplanner.Trail.uihelper._font_mainmenu_topitem;
_font_mainmenu_topsubitem = velveto.shiftplanner.Trail.uihelper._font_mainmenu_topsubitem;
_font_mainmenu_subitem = velveto.shiftplanner.Trail.uihelper._font_mainmenu_subitem;
// Translated header texts. _pansub_touch compares a tapped header with these to pick a fixed sub
// name prefix, so an entry whose header equals one of them calls that prefix's sub.
_text_hilfe = velveto.shiftplanner.Trail.global._gettranslate(ba,"mnuMain","TEXT_HILFE");
_text_verdienst_einstellung = velveto.shiftplanner.Trail.global._gettranslate(ba,"mnuMain","TEXT_VERDIENST");
_text_schichtkalender = velveto.shiftplanner.Trail.global._gettranslate(ba,"mnuMain","TEXT_SCHICHTKALENDER");
_text_schichtwecker = velveto.shiftplanner.Trail.global._gettranslate(ba,"mnuMain","TEXT_SCHICHTWECKER");
_text_benutzerverwaltung = velveto.shiftplanner.Trail.global._gettranslate(ba,"mnuMain","TEXT_BENUTZER");
return "";
}
/**
 * Turns a colour description into a two-stop gradient array. A plain colour gives a second stop
 * with alpha lowered by 50 when Gradient is set, and otherwise the same colour twice; alpha 200,
 * for example, gives stops with alpha 200 and 150. A phase colour maps Col1 and Col2 directly. Any
 * other object leaves both stops at 0, a fully transparent colour.
 */
public int[]  _getcol(Object _i_col) throws Exception{
int[] _icol = null;
velveto.shiftplanner.Trail.uihelper._ui_color _ui_col = null;
velveto.shiftplanner.Trail.uihelper._ui_color_phase _ui_col_p = null;
_icol = new int[(int) (2)];
;
if (_i_col instanceof velveto.shiftplanner.Trail.uihelper._ui_color) {
_ui_col = (velveto.shiftplanner.Trail.uihelper._ui_color)(_i_col);
_icol[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ui_col.Alpha,_ui_col.Red,_ui_col.Green,_ui_col.Blue);
if (_ui_col.Gradient) { 
_icol[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (_ui_col.Alpha-50),_ui_col.Red,_ui_col.Green,_ui_col.Blue);
 }else {
_icol[(int) (1)] = _icol[(int) (0)];
 };
 };
if (_i_col instanceof velveto.shiftplanner.Trail.uihelper._ui_color_phase) {
_ui_col_p = (velveto.shiftplanner.Trail.uihelper._ui_color_phase)(_i_col);
_icol[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ui_col_p.Col1.Alpha,_ui_col_p.Col1.Red,_ui_col_p.Col1.Green,_ui_col_p.Col1.Blue);
_icol[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ui_col_p.Col2.Alpha,_ui_col_p.Col2.Red,_ui_col_p.Col2.Green,_ui_col_p.Col2.Blue);
 };
return _icol;
}
/**
 * Measures with _can, which is initialized only inside _show, so this has a usable canvas only
 * during a repaint.
 */
public int  _getmeasurewidth(String _text,int _fontsize) throws Exception{
return (int) (_can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize)));
}
/**
 * Must run before _show; without it _mymode stays 0 and _show displays the error box instead of
 * drawing.
 */
public String  _init_modemainmenu() throws Exception{
_mymode = _mode_mainmenu;
return "";
}
/**
 * Attaches the scroll view to the parent at full screen width, starting at _top and _height pixels
 * high. An activity layout and a plain view group are both handled. For any other parent the
 * scroll view stays unattached, though the module name and parent are still stored.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,int _top,int _height,String _modname) throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _ptmp = null;
innerInitialize(_ba);
_mymodname = _modname;
_myparent = _parent;
if (_myparent instanceof anywheresoftware.b4a.BALayout) {
_ptmp = new anywheresoftware.b4a.objects.ActivityWrapper();
_ptmp.setObject((anywheresoftware.b4a.BALayout)(_parent));
_ptmp.AddView((android.view.View)(_myscroll.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_height);
 }else 
{ if (_myparent instanceof android.view.ViewGroup) {
anywheresoftware.b4a.objects.PanelWrapper _pview = new anywheresoftware.b4a.objects.PanelWrapper();
_pview.setObject((android.view.ViewGroup)(_parent));
_pview.AddView((android.view.View)(_myscroll.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_height);
 }}
;
return "";
}
/**
 * Sets or clears the expanded flag for a header without creating duplicates: adding a name that is
 * already expanded, or removing one that is absent, changes nothing. It does not repaint, so call
 * _show afterwards.
 */
public String  _mainmenu_item_expand(String _name,boolean _mode) throws Exception{
int _i = 0;
// Guards against a list left uninitialized, as after shell mode skips class_globals.
if (_lstmainmenuexpand.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lstmainmenuexpand.Initialize();};
_i = _lstmainmenuexpand.IndexOf((Object)(_name));
if (_mode==anywheresoftware.b4a.keywords.Common.True) { 
if (_i==-1) { 
_lstmainmenuexpand.Add((Object)(_name));};
 }else {
if (_i>-1) { 
_lstmainmenuexpand.RemoveAt(_i);};
 };
return "";
}
public String  _mainmenu_item_expandreset() throws Exception{
_lstmainmenuexpand.Clear();
return "";
}
/**
 * True when the header is in the expanded list. _paintpanel uses this to decide whether the tiles
 * take space.
 */
public boolean  _mainmenu_item_isexpand(String _name) throws Exception{
if (_lstmainmenuexpand.IndexOf((Object)(_name))>-1) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Stores one menu entry for later painting; nothing is drawn until _show. The item texts are added
 * into the entry's own list. The _isexpandable flag only decides whether the header starts
 * expanded; a tap can toggle any painted header.
 */
public String  _mainmenu_panel_add(String _header,String _subtext,int _strichcol,anywheresoftware.b4a.objects.collections.List _itemlist,boolean _isexpandable) throws Exception{
velveto.shiftplanner.Trail.uihelper._ui_modusmain_item _ui_item = null;
_ui_item = new velveto.shiftplanner.Trail.uihelper._ui_modusmain_item();
_ui_item.Initialize();
_ui_item.Menupunkte.Initialize();
_ui_item.Name = _header;
_ui_item.Menupunkte.AddAll(_itemlist);
_ui_item.Subtext = _subtext;
_ui_item.Strichfarbe = _strichcol;
_lstmainmenuitems.Add((Object)(_ui_item));
if (_isexpandable==anywheresoftware.b4a.keywords.Common.True) { 
_lstmainmenuexpand.Add((Object)(_header));
 };
return "";
}
/**
 * Collapses every header and repaints; the stored entries remain.
 */
public String  _mainmenu_panel_clear() throws Exception{
_lstmainmenuexpand.Clear();
_show();
return "";
}
public String  _mainmenucall(String _tag,String _item) throws Exception{
_returnvalue(_tag,_item);
return "";
}
/**
 * Draws one entry at _mytop and moves _mytop below it. The header panel holds the title, a
 * coloured line under it and the subtitle. Below it sits a container of item tiles, which keeps a
 * height of 0 when the header is collapsed. Each created view is recorded in the view lists for
 * _reset_all, and its tag encodes the mode and names that the touch handlers read.
 */
public String  _paintpanel(String _header,String _subtext,String _strichcol,anywheresoftware.b4a.objects.collections.List _itemlist) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ptmp = null;
anywheresoftware.b4a.objects.PanelWrapper _ptmpsub = null;
anywheresoftware.b4a.objects.PanelWrapper _strich = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gsub = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gsub2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int _x = 0;
int _y = 0;
int _i = 0;
int _anzahl_kacheln = 0;
int _kachel_width = 0;
int _kachel_height = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _temppos_x = 0;
int _tempos_y = 0;
anywheresoftware.b4a.objects.PanelWrapper _ptmpsub2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsub = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsub2 = null;
int _temp_w = 0;
_ptmp = new anywheresoftware.b4a.objects.PanelWrapper();
_ptmp.Initialize(ba,"panInterface");
_ptmpsub = new anywheresoftware.b4a.objects.PanelWrapper();
_ptmpsub.Initialize(ba,"");
_strich = new anywheresoftware.b4a.objects.PanelWrapper();
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colstoppanel);
_g.setCornerRadius((float) (2));
_gsub = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gsub.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsubpanel);
_gsub.setCornerRadius((float) (4));
_gsub2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gsub2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colpushed);
_gsub2.setCornerRadius((float) (5));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
// The subtitle label width is the measured text width at the reduced font size plus 2% of screen
// width, so this needs the canvas set up by _show.
_temp_w = (int) (_getmeasurewidth(_subtext,(int) (_font_mainmenu_topsubitem-3)));
_temp_w = (int) (_temp_w+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
// The header panel starts at the row height set in class_globals and is shrunk to fit the labels
// further down.
_add((Object)(_ptmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),_height_field_mainmenu);
_ptmp.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
_lbl1.Initialize(ba,"");
_ptmp.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lbl1.setText((Object)(_header));
_lbl1.setTextSize((float) (_font_mainmenu_topitem));
_lbl1.setTextColor(_colfonttopitem);
// Label height is measured after the text and size are set, so a wrapped title gets its full
// height; the positions of the subtitle and the line depend on it.
_lbl1.setHeight(_strutil.MeasureMultilineTextHeight(_lbl1.getObject(),_lbl1.getText()));
_lbl2.Initialize(ba,"");
_ptmp.AddView((android.view.View)(_lbl2.getObject()),_lbl1.getLeft(),(int) (_lbl1.getTop()+_lbl1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)),_temp_w,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lbl2.setText((Object)(_subtext));
_lbl2.setTextSize((float) (_font_mainmenu_topsubitem-3));
_lbl2.setTextColor(_colfonttopsubitem);
_lbl2.setHeight(_strutil.MeasureMultilineTextHeight(_lbl2.getObject(),_lbl2.getText()));
// Coloured line below the header
_strich.Initialize(ba,"");
_ptmp.AddView((android.view.View)(_strich.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_lbl1.getTop()+_lbl1.getHeight()),(int) (_ptmp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The colour arrives as the decimal text of an int and is parsed back; for example, -16776961
// becomes that same int.
_strich.setColor((int)(Double.parseDouble(_strichcol)));
_ptmp.setHeight((int) (_lbl2.getTop()+_lbl2.getHeight()));
// The next element starts 0.5% of screen height below the subtitle.
_mytop = (int) (_mytop+_lbl2.getTop()+_lbl2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),ba));
_lblsub2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsub2.Initialize(ba,"");
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba);
_y = _mytop;
// Container width is the header width minus 4% of screen width, about 92% of the screen. It starts
// at height 0 and grows with each tile.
_add((Object)(_ptmpsub.getObject()),_x,_y,(int) (_ptmp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)),(int) (0));
_anzahl_kacheln = (int) (0);
_temppos_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba);
_kachel_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba);
// Tile width is the container width minus 2% on each side, about 88% of the screen, so only one
// tile fits per row. For example, the second tile computes x = 88% + 2 × 2% = 92%; with its width
// added this overflows the 92% container, so the tile wraps to x = 2% with an extra gap of 1% of
// screen height.
_kachel_width = (int) (_ptmpsub.getWidth()-_temppos_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_tempos_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba);
// Every painted header is registered here, so the header tap handler can toggle it whatever flag
// was passed to _mainmenu_panel_add.
_lstmainmenuisexpandable.Add((Object)(_header));
{
final int limit51 = (int) (_itemlist.getSize()-1);
for (_i = 0; _i <= limit51; _i++) {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsubpanelbutton);
_gd.setCornerRadius((float) (5));
_temppos_x = (int) (_anzahl_kacheln*_kachel_width+(_anzahl_kacheln+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
// Falls back to a 2% left margin only when the computed position is exactly 0.
if (_temppos_x==0) { 
_temppos_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba);
 };
// Start a new row when the tile no longer fits
if (_temppos_x+_kachel_width>_ptmpsub.getWidth()) { 
// A wrapped tile gets an extra gap of 1% of screen height; tempos_y has already moved past the
// previous tile.
_tempos_y = (int) (_tempos_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
_temppos_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba);
_anzahl_kacheln = (int) (0);
 };
_ptmpsub2 = new anywheresoftware.b4a.objects.PanelWrapper();
// Headers and items must not contain a pipe, because the touch handlers split the tag on it; a
// header "A|B" with item "x" would be read as header "A" and item "B".
_ptmpsub2.Initialize(ba,"panSub");
// Tag format: mode|header|item
_ptmpsub2.setTag((Object)(BA.NumberToString(_mode_mainmenu)+"|"+_header+"|"+BA.ObjectToString(_itemlist.Get(_i))));
_ptmpsub.AddView((android.view.View)(_ptmpsub2.getObject()),_temppos_x,_tempos_y,_kachel_width,_kachel_height);
_lblsub = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsub.Initialize(ba,"");
_anzahl_kacheln = (int) (_anzahl_kacheln+1);
// The label is first sized like the tile, then moved 1% from the left and given its measured text
// height; the tile height is derived from that.
_ptmpsub2.AddView((android.view.View)(_lblsub.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_ptmpsub2.getWidth(),_ptmpsub2.getHeight());
_lblsub.setText(_itemlist.Get(_i));
_lblsub.setTextSize((float) (_font_mainmenu_subitem));
_lblsub.setTextColor(_colfontsubitem);
_lblsub.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
_lblsub.setHeight(_strutil.MeasureMultilineTextHeight(_lblsub.getObject(),_lblsub.getText()));
_ptmpsub2.setHeight((int) (_lblsub.getTop()+_lblsub.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
_tempos_y = (int) (_tempos_y+_ptmpsub2.getHeight());
// Container height is recomputed after each tile as the running y plus a 1% bottom margin.
_ptmpsub.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)+_tempos_y));
// Only the tile whose tag matches the last tap is highlighted. The tag is then cleared so it does
// not match again on a later repaint.
if (_ptmpsub2.getTag().equals(_pushedtag)) { 
_ptmpsub2.setBackground((android.graphics.drawable.Drawable)(_gsub2.getObject()));
_pushedtag = "";
 }else {
_ptmpsub2.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
 };
_lstmainmenusubbuttons.Add((Object)(_ptmpsub2.getObject()));
 }
};
// A collapsed header keeps its tiles as children but sets the container height to 0, so they take
// no space.
if (_mainmenu_item_isexpand(_header)==anywheresoftware.b4a.keywords.Common.False) { 
_ptmpsub.setHeight((int) (0));
 }else {
_mytop = (int) (_mytop+_ptmpsub.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
_ptmpsub.setBackground((android.graphics.drawable.Drawable)(_gsub.getObject()));
 };
_lstmainmenusubpanels.Add((Object)(_ptmpsub.getObject()));
// A collapsed container still adds a 1% gap. An expanded entry with no items also ends up here,
// because its container height stayed 0, which gives a 2% gap in total.
if (_ptmpsub.getHeight()==0) { 
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
 };
// Tag format: mode|header
_ptmp.setTag((Object)(BA.NumberToString(_mode_mainmenu)+"|"+_header));
_lstmainmenupanels.Add((Object)(_ptmp.getObject()));
return "";
}
/**
 * Handles touches on header panels. The tag read from the sender gives the mode and the header
 * name. A down records the start point, a move beyond 30 pixels on either axis marks a drag, and
 * an up counts as a tap only if no drag was marked. A tap on a header of the current drawing mode
 * toggles its expanded state and repaints.
 */
public String  _paninterface_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _curpan = null;
String[] _regex = null;
int _panelmode = 0;
String _panelname = "";
int _i = 0;
_curpan = new anywheresoftware.b4a.objects.PanelWrapper();
_curpan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Tags have the form mode|header, and the mode text is parsed as a number.
_regex = anywheresoftware.b4a.keywords.Regex.Split("\\|",BA.ObjectToString(_curpan.getTag()));
_panelmode = (int)(Double.parseDouble(_regex[(int) (0)]));
_panelname = _regex[(int) (1)];
// Action values: 2 = move, 0 = down, 1 = up
switch (BA.switchObjectToInt(_action,2,0,1)) {
case 0: {
// Distance is measured from the down point recorded in the next case; the coordinates are relative
// to the touched view.
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_moved_startx)>30 || anywheresoftware.b4a.keywords.Common.Abs(_y-_moved_starty)>30) { 
_moved = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 1: {
_moved_startx = (int) (_x);
_moved_starty = (int) (_y);
 break; }
case 2: {
// An up after a drag only resets the flag, so scrolling the list does not toggle headers.
if (_moved==anywheresoftware.b4a.keywords.Common.True) { 
_moved = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Reaches case 0 only when the tag's mode equals _mode_mainmenu; other modes are ignored.
switch (BA.switchObjectToInt(_panelmode,_mode_mainmenu)) {
case 0: {
// Toggle the expanded state of the tapped header
if (_lstmainmenuisexpandable.IndexOf((Object)(_panelname))>-1) { 
// Toggle: an absent name is added and a present one removed. The index is read once, so only one
// of the two branches runs.
_i = _lstmainmenuexpand.IndexOf((Object)(_panelname));
if (_i==-1) { 
_lstmainmenuexpand.Add((Object)(_panelname));};
if (_i>-1) { 
_lstmainmenuexpand.RemoveAt(_i);};
 };
// Repaints even when the header was not toggleable, rebuilding every view, including the one that
// sent this event.
_show();
 break; }
}
;
 };
 break; }
}
;
return "";
}
/**
 * Handles touches on item tiles with the same down, move and up tap detection as
 * _paninterface_touch. A tap on a tile of the current mode highlights that tile, repaints and
 * calls the matching _Clicked sub with the item text.
 */
public String  _pansub_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _curpan = null;
String[] _regex = null;
int _panelmode = 0;
String _panelname = "";
String _subitemname = "";
_curpan = new anywheresoftware.b4a.objects.PanelWrapper();
_curpan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_regex = anywheresoftware.b4a.keywords.Regex.Split("\\|",BA.ObjectToString(_curpan.getTag()));
_panelmode = (int)(Double.parseDouble(_regex[(int) (0)]));
// Action values: 2 = move, 0 = down, 1 = up
switch (BA.switchObjectToInt(_action,2,0,1)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_moved_startx)>30 || anywheresoftware.b4a.keywords.Common.Abs(_y-_moved_starty)>30) { 
_moved = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 1: {
_moved_startx = (int) (_x);
_moved_starty = (int) (_y);
 break; }
case 2: {
if (_moved==anywheresoftware.b4a.keywords.Common.True) { 
_moved = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Cleared first, so a tap on a tile of another mode leaves nothing highlighted.
_pushedtag = "";
switch (BA.switchObjectToInt(_panelmode,_mode_mainmenu)) {
case 0: {
_subitemname = _regex[(int) (2)];
_panelname = _regex[(int) (1)];
// Stored before the repaint so that _paintpanel draws this tile as pushed.
_pushedtag = BA.ObjectToString(_curpan.getTag());
// The tag parts were already read, so the repaint, which rebuilds every tile, does not change the
// values passed on.
_show();
// Map the translated header to the sub name prefix
switch (BA.switchObjectToInt(_panelname,_text_hilfe,_text_verdienst_einstellung,_text_schichtkalender,_text_schichtwecker,_text_benutzerverwaltung)) {
case 0: {
_panelname = "Hilfe_und_Grundeinstellungen";
 break; }
case 1: {
_panelname = "Verdienst_Einstellungen";
 break; }
case 2: {
_panelname = "Schichtkalender";
 break; }
case 3: {
_panelname = "Schichtwecker";
 break; }
case 4: {
_panelname = "Benutzerverwaltung";
 break; }
}
;
// A header that matches none of the translated texts is passed on unchanged; a header "My Menu",
// for example, leads to the sub My_Menu_Clicked.
_mainmenucall(_panelname,_subitemname);
 break; }
}
;
 };
 break; }
}
;
return "";
}
/**
 * Removes every drawn view, empties the view lists and sets _mytop to 0. The stored entries and
 * the expanded set are kept, which lets a repaint restore the same menu.
 */
public String  _reset_all() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmp = null;
int _i = 0;
_mytop = (int) (0);
_tmp = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int limit3 = (int) (_lstmainmenusubbuttons.getSize()-1);
for (_i = 0; _i <= limit3; _i++) {
_tmp.setObject((android.view.ViewGroup)(_lstmainmenusubbuttons.Get(_i)));
_tmp.RemoveAllViews();
 }
};
{
final int limit8 = (int) (_lstmainmenupanels.getSize()-1);
for (_i = 0; _i <= limit8; _i++) {
_tmp.setObject((android.view.ViewGroup)(_lstmainmenupanels.Get(_i)));
_tmp.RemoveAllViews();
 }
};
{
final int limit13 = (int) (_lstmainmenusubpanels.getSize()-1);
for (_i = 0; _i <= limit13; _i++) {
_tmp.setObject((android.view.ViewGroup)(_lstmainmenusubpanels.Get(_i)));
_tmp.RemoveAllViews();
 }
};
// Because isexpandable is cleared here, a header becomes toggleable again only after it is
// repainted.
_lstmainmenusubbuttons.Clear();
_lstmainmenupanels.Clear();
_lstmainmenusubpanels.Clear();
_lstmainmenuisexpandable.Clear();
// This also removes the hidden measuring panel left by the previous _show.
_myscroll.getPanel().RemoveAllViews();
return "";
}
/**
 * Builds the callback name from the tag by turning spaces into underscores and appending _Clicked;
 * "Schichtkalender", for example, becomes Schichtkalender_Clicked. The call happens only in main
 * menu mode and only if the module has that sub. It is delayed, so it runs after the current touch
 * event finishes.
 */
public String  _returnvalue(String _tag,String _value) throws Exception{
String _sub_label = "";
_sub_label = _tag.replace(" ","_");
_sub_label = _sub_label+"_Clicked";
switch (BA.switchObjectToInt(_mymode,_mode_mainmenu)) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodname,_sub_label)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodname,_sub_label,(Object)(_value));};
 break; }
}
;
return "";
}
/**
 * Replaces the tile container gradient; the change takes effect at the next _show.
 */
public String  _setcolor_subpanel(Object _v) throws Exception{
_colsubpanel = _getcol(_v);
return "";
}
public String  _setcolor_subpanelbutton(Object _v) throws Exception{
_colsubpanelbutton = _getcol(_v);
return "";
}
public String  _setcolor_subpanelbuttonpushed(Object _v) throws Exception{
_colpushed = _getcol(_v);
return "";
}
public String  _setcolor_toppanel(Object _v) throws Exception{
_colstoppanel = _getcol(_v);
return "";
}
/**
 * Rebuilds the whole view tree. With no mode chosen it only displays an error message box.
 * Otherwise it removes the old views, refreshes the font colours from uihelper, sets up a hidden
 * panel and canvas for measuring text, paints the entries, sizes the scroll content to the final
 * _mytop and drops the canvas.
 */
public String  _show() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmp = null;
if (_mymode==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Es wurde kein aktiver Anzeigemodus ausgewählt.","Fehler "+BA.ObjectToString(this),ba);
 }else {
_reset_all();
_colfonttopitem = _uihelper._colfonttopitem;
_colfonttopsubitem = _uihelper._colfonttopsubitem;
_colfontsubitem = _uihelper._colfontsubitem;
// Hidden panel that backs the canvas used for text measuring
_tmp = new anywheresoftware.b4a.objects.PanelWrapper();
_tmp.Initialize(ba,"");
// The hidden panel stays in the scroll panel after this call until the next _reset_all removes it;
// at the end only the wrapper is detached.
_myscroll.getPanel().AddView((android.view.View)(_tmp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_tmp.setVisible(anywheresoftware.b4a.keywords.Common.False);
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_can.Initialize((android.view.View)(_tmp.getObject()));
// Only _mode_mainmenu paints. Any other nonzero mode leaves _mytop at 0 and the scroll area empty.
switch (BA.switchObjectToInt(_mymode,_mode_mainmenu)) {
case 0: {
_showmainmenu();
 break; }
}
;
// Sets the scroll range to the drawn height, including the bottom gap of the last entry.
_myscroll.getPanel().setHeight(_mytop);
// The canvas is dropped here, which is why _getmeasurewidth works only during a repaint.
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_tmp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Paints each stored entry in insertion order; an uninitialized or empty list paints nothing.
 */
public String  _showmainmenu() throws Exception{
velveto.shiftplanner.Trail.uihelper._ui_modusmain_item _i = null;
if (_lstmainmenuitems.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _lstmainmenuitems.getSize()!=0) { 
final BA.IterableList group2 = _lstmainmenuitems;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_i = (velveto.shiftplanner.Trail.uihelper._ui_modusmain_item)(group2.Get(index2));
// The int line colour is passed as decimal text and parsed back in _paintpanel.
_paintpanel(_i.Name,_i.Subtext,BA.NumberToString(_i.Strichfarbe),_i.Menupunkte);
 }
};
return "";
}
}
