/*
 * Builds the main screen into the _tmpact panel: a bottom button bar with a hidden money label, a
 * scroll list filling the space between the date bar and that bar, and the bar and button images.
 * Sizes are percentages of the screen, most of them multiplied by the TabletRatio held as text in
 * _global._layout. _createmoneybar and _createlist both read the date bar's height, and
 * _createlist also reads the money bar's height, so those panels must already be laid out when
 * they run. _createpictures sets images on views created by the other methods, then fills the list
 * through _addpanels only when _arr is initialized.
 */
package velveto.shiftplanner.Trail;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _datebarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _moneybarpanel = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butoptions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butmoreinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butexit = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmoney = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * _createpictures builds the list from this only when it is initialized; otherwise the list stays
 * empty.
 */
public anywheresoftware.b4a.objects.collections.List _arr = null;
/**
 * Parent panel that receives both the scroll list and the money bar.
 */
public anywheresoftware.b4a.objects.PanelWrapper _tmpact = null;
public velveto.shiftplanner.Trail.global _global = null;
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
}
