/*
 * Keeps the shared look of the main menu in static fields and provides a factory for the menu
 * view. _process_globals fills the text colours and sizes, and uiclass copies them from there, so
 * until the process globals have run every one of them reads as 0. The three nested types are
 * plain holders for colour parts, colour pairs and menu sections, and they do nothing until their
 * Initialize is called. The module is reached only through its static members, because getObject
 * refuses to hand out an instance.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Look of the main menu (text colours and sizes that uiclass copies) and the factory for it.
 */
public class uihelper{
	/**
	 * Created when the class loads rather than on first use, and never replaced afterwards.
	 */
	private static uihelper mostCurrent = new uihelper();
/**
 * A code module has no instance object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * A colour as ARGB parts. With Gradient, uiclass fades it to 50 less alpha.
 */
public static class _ui_color{
/**
 * False on a new instance and true once Initialize has run, so callers can check it before they
 * read the parts.
 */
public boolean IsInitialized;
public int Alpha;
public int Red;
public int Green;
public int Blue;
public boolean Gradient;
/**
 * Initialize sets all four parts to 0, which as ARGB is fully transparent black, and it turns
 * Gradient off.
 */
public void Initialize() {
IsInitialized = true;
Alpha = 0;
Red = 0;
Green = 0;
Blue = 0;
Gradient = false;
}
@Override
		public String toString() {
			// The text form comes from the B4A runtime helper, the same as for the other two types
			// here.
			return BA.TypeToString(this, false);
		}}
/**
 * Two colours for a gradient from Col1 to Col2.
 */
public static class _ui_color_phase{
public boolean IsInitialized;
public velveto.shiftplanner.Trail.uihelper._ui_color Col1;
public velveto.shiftplanner.Trail.uihelper._ui_color Col2;
public void Initialize() {
IsInitialized = true;
// Both colours are new objects whose Initialize is not called here, so each keeps IsInitialized
// false and all its parts at 0 until the caller sets it up.
Col1 = new velveto.shiftplanner.Trail.uihelper._ui_color();
Col2 = new velveto.shiftplanner.Trail.uihelper._ui_color();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One main-menu section: header, sub text, colour of the line under the header and its items.
 */
public static class _ui_modusmain_item{
public boolean IsInitialized;
public String Name;
public String Subtext;
public int Strichfarbe;
/**
 * The items of this section, built by whoever fills it.
 */
public anywheresoftware.b4a.objects.collections.List Menupunkte;
public void Initialize() {
IsInitialized = true;
Name = "";
Subtext = "";
Strichfarbe = 0;
// Only the wrapper object is created here, and its Initialize is not called.
Menupunkte = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Text colours: section headers and their sub texts sit on the light header panel, items on the
 * grey to dark red tiles.
 */
public static int _colfonttopitem = 0;
public static int _colfonttopsubitem = 0;
public static int _colfontsubitem = 0;
/**
 * Text sizes; uiclass draws the sub text 3 smaller than _font_mainmenu_topsubitem.
 */
public static int _font_mainmenu_topitem = 0;
public static int _font_mainmenu_topsubitem = 0;
public static int _font_mainmenu_subitem = 0;
public Common __c = null;
/**
 * Module references that this module's code sets to null and never assigns, since all its members
 * are static and need no instance.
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
public velveto.shiftplanner.Trail.emusic _emusic = null;
/**
 * Run with the other modules' process globals. Everything that reads these fields depends on this
 * having happened first.
 */
public static String  _process_globals() throws Exception{
// Black for headers on the light panel. Colors.RGB(70, 70, 70) gives a dark grey, which sets the
// sub texts apart from their header.
_colfonttopitem = Common.Colors.Black;
_colfonttopsubitem = Common.Colors.RGB((int) (70),(int) (70),(int) (70));
// White items sit on the grey to dark red tiles.
_colfontsubitem = Common.Colors.White;
// The sizes step down from 20 for a header to 17 for its sub text and 16 for an item. Because
// uiclass draws the sub text 3 smaller, it actually shows at 17 - 3 = 14.
_font_mainmenu_topitem = (int) (20);
_font_mainmenu_topsubitem = (int) (17);
_font_mainmenu_subitem = (int) (16);
// Returns an empty string, like every sub of this module.
return "";
}
/**
 * Creates the menu view (a scroll view at _top with _height in _parent, an activity layout) and
 * returns it; events go to the module _modname.
 */
public static velveto.shiftplanner.Trail.uiclass  _create_ui(anywheresoftware.b4a.BA _ba,Object _parent,int _top,int _height,String _modname) throws Exception{
velveto.shiftplanner.Trail.uiclass _ui = null;
// Each call builds a new uiclass and this module caches nothing, so the caller must keep the
// returned reference to reach the menu again.
_ui = new velveto.shiftplanner.Trail.uiclass();
// All five arguments are passed on unchanged, so _top and _height are used as the caller gives
// them with no scaling here, and _ba ties the view to the caller's context.
_ui._initialize(_ba,_parent,_top,_height,_modname);
return _ui;
}
}
