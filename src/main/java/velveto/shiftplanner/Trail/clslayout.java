/*
 * Builds a vertical menu of tappable rows inside a panel the caller supplies, then sizes and
 * places that panel to fit its widest row. A build starts in _getmainpanel or _getmainpanel1. Each
 * resets the shared layout state (_mptop, _countpanels, _widthest) and attaches a small measuring
 * panel with a canvas. It then calls _createpanelitem once per list entry, and finally removes
 * that panel and clears the canvas. Each row is tagged with its zero-based index. A tap on a row
 * or on its image button sends that index either to a named sub or to _clsm._menupanel_click,
 * depending on _actname. _initialize must run first so that ba exists.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clslayout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances: the first initialize fills it through loadHtSubs, and
     * later instances pass the same map into their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * A BA is created only while ba is null. In shell mode the method raises CREATE and returns
     * before class_globals. Otherwise class_globals runs on every call, even a repeated one, and
     * that resets all layout fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clslayout");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clslayout", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
/**
 * Y coordinate for the next row inside _mainpanel. Each build starts it at 1% of the height, and
 * _createpanelitem moves it below each row it adds.
 */
public int _mptop = 0;
/**
 * Holds a canvas only during a build and is null afterwards, so text can only be measured between
 * the measuring panel's setup and its removal.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Index given to the next row, which also equals the number of rows added so far; it starts at 0
 * in each build.
 */
public int _countpanels = 0;
/**
 * When non-empty, taps go to sub _mysubname of this module through a delayed call; when empty,
 * they go to _clsm. Only _getmainpanel writes it, and class_globals clears it.
 */
public String _actname = "";
public String _mysubname = "";
/**
 * Largest estimated row extent in pixels, compared against after each row and widened by margins
 * once all rows are in.
 */
public int _widthest = 0;
public velveto.shiftplanner.Trail.clsmain _clsm = null;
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
 * Runs through innerInitialize on each initialize. _clsm starts as a new clsmain here;
 * _getmainpanel1 replaces it with the caller's instance.
 */
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mptop = 0;
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_countpanels = 0;
_actname = "";
_mysubname = "";
_widthest = 0;
_clsm = new velveto.shiftplanner.Trail.clsmain();
return "";
}
public String  _createpanelitem(String _txt,String _img) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _left = 0;
int _width = 0;
int _fontsize = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _widthimg = 0;
int _heightimg = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"mpItem");
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"mpItemSymb");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// The same 1% offset is used twice: as the row's x inside _mainpanel and as the button's x inside
// the row.
_left = (int) (1d*__c.PerXToCurrent((float) (1),ba));
_width = (int) (__c.PerXToCurrent((float) (80),ba));
_fontsize = _global._layout.FontSizeNormal;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (225),(int) (255),(int) (255)),__c.Colors.ARGB((int) (200),(int) (210),(int) (255),(int) (255))});
_gd.setCornerRadius((float) (10));
// Image size is a share of the screen scaled by TabletRatio, which is parsed from a string and so
// must hold a number. With 1000 px width and "1.0", the button is 110 px wide.
_widthimg = (int) ((__c.PerXToCurrent((float) (11),ba)*Double.parseDouble(_global._layout.TabletRatio)));
_heightimg = (int) ((__c.PerYToCurrent((float) (6),ba)*Double.parseDouble(_global._layout.TabletRatio)));
// Replaces the 80% placeholder with the measured text width plus 6% of the width as padding. This
// value feeds only the _widthest estimate, not any view size.
_width = (int) (_getmeasurewidthsize(_txt,_fontsize)+__c.PerXToCurrent((float) (6),ba));
// The row starts 5% high; its height is corrected to fit the button once the button's position is
// known.
_mainpanel.AddView((android.view.View)(_pnl.getObject()),_left,_mptop,(int) (__c.PerXToCurrent((float) (60),ba)),(int) (__c.PerYToCurrent((float) (5),ba)));
_pnl.AddView((android.view.View)(_btn.getObject()),_left,(int) (1d*__c.PerYToCurrent((float) (1),ba)),_widthimg,_heightimg);
_btn.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_img).getObject()));
// The label sits 3% to the right of the button and is given full screen width; the row and host
// panels clip whatever overflows.
_pnl.AddView((android.view.View)(_lbl.getObject()),_btn.getLeft()+_btn.getWidth()+(int) (__c.PerXToCurrent((float) (3),ba)),(int) (1d*__c.PerYToCurrent((float) (1),ba)),(int) (__c.PerXToCurrent((float) (100),ba)),(int) (__c.PerYToCurrent((float) (5),ba)));
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextColor(_global._color.Menu_Hintergrund);
_lbl.setTextSize((float) (_fontsize));
// Height is measured for the actual text and font so the centring below uses the label's real
// height.
_lbl.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// center the label vertically next to the symbol button
_lbl.setTop((int) (_btn.getTop()+(_btn.getHeight()/(double)2)-(_lbl.getHeight()/(double)2)));
// The row's height becomes the button's bottom plus 1% padding, so each row is as tall as its
// image plus margins.
_pnl.setHeight((int) (_btn.getTop()+_btn.getHeight()+1d*__c.PerYToCurrent((float) (1),ba)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Estimated extent is button left + text width with padding + button width. For example, 10 + (200
// + 60) + 110 = 380 px, and this replaces _widthest only if it is larger.
if (_btn.getLeft()+_width+_btn.getWidth()>_widthest) { 
_widthest = (int) (_btn.getLeft()+_width+_btn.getWidth());
 };
// The host panel grows after every row so it always encloses the rows added so far, even if the
// build stops early.
_mainpanel.setHeight((int) (_pnl.getTop()+_pnl.getHeight()+1d*__c.PerYToCurrent((float) (1),ba)));
// Next row starts 1% below this row's bottom.
_mptop = (int) (_pnl.getTop()+_pnl.getHeight()+1d*__c.PerYToCurrent((float) (1),ba));
// Both views get the same index, so a tap on the row or on its button reports the same item.
_btn.setTag((Object)(_countpanels));
_pnl.setTag((Object)(_countpanels));
_countpanels = (int) (_countpanels+1);
return "";
}
/**
 * _ltxt and _limg are paired by position, so _limg needs at least as many entries as _ltxt. An
 * empty _ltxt adds no rows (the loop limit is -1). This variant does not set _clsm: a tapped row's
 * index goes to sub _subname of the module named _name.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getmainpanel(anywheresoftware.b4a.objects.PanelWrapper _pnlmain,String _name,String _subname,anywheresoftware.b4a.objects.collections.List _ltxt,anywheresoftware.b4a.objects.collections.List _limg) throws Exception{
int _ix = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnew = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (155),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (155),(int) (255),(int) (255),(int) (255))});
_gd.setCornerRadius((float) (10));
_mainpanel = _pnlmain;
_actname = _name;
_mysubname = _subname;
// The first row starts 1% down from the host panel's top.
_mptop = (int) (1d*__c.PerYToCurrent((float) (1),ba));
_countpanels = (int) (0);
_widthest = (int) (0);
// temporary panel hosting the canvas used to measure text widths
_pnlnew = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnew.Initialize(ba,"");
// The canvas needs a view to draw on, so a 2%-square panel is added at the origin for the duration
// of the build.
_mainpanel.AddView((android.view.View)(_pnlnew.getObject()),(int) (0),(int) (0),(int) (__c.PerXToCurrent((float) (2),ba)),(int) (__c.PerXToCurrent((float) (2),ba)));
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_can.Initialize((android.view.View)(_pnlnew.getObject()));
_mainpanel.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
{
final int step10 = 1;
// The texts list sets the row count. For a list of size 3 the limit is 2, which gives indices 0, 1
// and 2.
final int limit10 = (int) (_ltxt.getSize()-1);
_ix = (int) (0) ;
for (;_ix <= limit10 ;_ix = _ix + step10 ) {
_createpanelitem(BA.ObjectToString(_ltxt.Get(_ix)),BA.ObjectToString(_limg.Get(_ix)));
 }
};
// Adds a 10% margin to the widest row before the host panel is sized.
_widthest = (int) (_widthest+__c.PerXToCurrent((float) (10),ba));
// The left edge is measured back from 110% of the width, so wider menus start further left. With
// 1000 px and _widthest 480, left is 620 and width 580, so the panel spans x 620 to 1200.
_mainpanel.setLeft((int) (__c.PerXToCurrent((float) (110),ba)-_widthest));
_mainpanel.setWidth((int) (_widthest+__c.PerXToCurrent((float) (10),ba)));
// Removes the measuring panel and drops the canvas once all rows are measured; after this point
// _getmeasurewidthsize has no canvas to use.
_pnlnew.RemoveView();
_pnlnew.setObject((android.view.ViewGroup)(__c.Null));
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(__c.Null);
return _mainpanel;
}
/**
 * Same layout as _getmainpanel, but taps are delivered to _clsparent through _menupanel_click.
 * _actname and _mysubname are left untouched, and the two lists are paired by position in the same
 * way.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getmainpanel1(anywheresoftware.b4a.objects.PanelWrapper _pnlmain,velveto.shiftplanner.Trail.clsmain _clsparent,anywheresoftware.b4a.objects.collections.List _ltxt,anywheresoftware.b4a.objects.collections.List _limg) throws Exception{
int _ix = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnew = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (155),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (155),(int) (255),(int) (255),(int) (255))});
_gd.setCornerRadius((float) (10));
_mainpanel = _pnlmain;
_mptop = (int) (1d*__c.PerYToCurrent((float) (1),ba));
_countpanels = (int) (0);
_widthest = (int) (0);
_clsm = _clsparent;
// temporary panel hosting the canvas used to measure text widths
_pnlnew = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnew.Initialize(ba,"");
_mainpanel.AddView((android.view.View)(_pnlnew.getObject()),(int) (0),(int) (0),(int) (__c.PerXToCurrent((float) (2),ba)),(int) (__c.PerXToCurrent((float) (2),ba)));
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_can.Initialize((android.view.View)(_pnlnew.getObject()));
_mainpanel.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
{
final int step15 = 1;
final int limit15 = (int) (_ltxt.getSize()-1);
_ix = (int) (0) ;
for (;_ix <= limit15 ;_ix = _ix + step15 ) {
_createpanelitem(BA.ObjectToString(_ltxt.Get(_ix)),BA.ObjectToString(_limg.Get(_ix)));
 }
};
_widthest = (int) (_widthest+__c.PerXToCurrent((float) (10),ba));
_mainpanel.setLeft((int) (__c.PerXToCurrent((float) (110),ba)-_widthest));
_mainpanel.setWidth((int) (_widthest+__c.PerXToCurrent((float) (10),ba)));
_pnlnew.RemoveView();
_pnlnew.setObject((android.view.ViewGroup)(__c.Null));
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(__c.Null);
return _mainpanel;
}
/**
 * Returns the pixel width of _txt drawn in the default typeface at _fontsize, truncated to int. It
 * depends on _can, so it is only usable during a build.
 */
public int  _getmeasurewidthsize(String _txt,int _fontsize) throws Exception{
return (int) (_can.MeasureStringWidth(_txt,__c.Typeface.DEFAULT,(float) (_fontsize)));
}
/**
 * Must be called before any build; it creates ba and then resets all fields through class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Sender is the tapped row panel, and its tag is the row index. CallSubDelayed2 queues the call to
 * _mysubname in module _actname with the tag as argument. The other branch calls _clsm directly
 * with the tag converted to int.
 */
public String  _mpitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.setObject((android.view.ViewGroup)(__c.Sender(ba)));
if ((_actname).equals("") == false) { 
__c.CallSubDelayed2(getActivityBA(),(Object)(_actname),_mysubname,_btn.getTag());
 }else {
_clsm._menupanel_click((int)(BA.ObjectToNumber(_btn.getTag())));
 };
return "";
}
/**
 * Same routing as a row tap, but the sender is the image button, which carries the same index tag
 * as its row.
 */
public String  _mpitemsymb_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(__c.Sender(ba)));
if ((_actname).equals("") == false) { 
__c.CallSubDelayed2(getActivityBA(),(Object)(_actname),_mysubname,_btn.getTag());
 }else {
_clsm._menupanel_click((int)(BA.ObjectToNumber(_btn.getTag())));
 };
return "";
}
/**
 * Stores the sender so that Sender(ba) can return it inside the click handlers, and returns
 * SubNotFound for every name, so no sub is run from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
