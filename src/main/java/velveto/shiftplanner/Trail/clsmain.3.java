/*
 * Builds the month view of a shift list as Android views: a date bar with the month name and
 * left/right arrow buttons, then one row per day stacked in a scroll panel. _createdatebar is run
 * once to place the bar on _tmpact. _createfielderweitert is run for each day in turn and shares
 * state across those calls: _mytop is the running vertical position of the next row, and
 * _isabstandgesetzt records that the block header has been written. Rows reuse panels and labels
 * taken from pools, and each day's entries are filled in by _createsubday, whose boolean result
 * decides whether the row stays visible.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _datebarpanel = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butright = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmonth = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;

/**
 * Font size for the weekday text under the day number in each day panel.
 */
public int _font_size_list_tag = 0;
public int _this_day = 0;
/**
 * The three date-label sizes below are read by every row; a _sizeheightdate of -1 makes
 * _createfielderweitert call _getdimensionsdateliste before applying them.
 */
public int _sizeleftdate = 0;
public int _sizeheightdate = 0;
public int _sizewidthdate = 0;
public String _text_samstag = "";
public String _text_sonntag = "";
/**
 * Running y position inside the scroll panel where the next day row is placed. Each visible row
 * and the one-time header advance it.
 */
public int _mytop = 0;
/**
 * Set once the block header label has been added. While true, day shadows get a red tint instead
 * of white.
 */
public boolean _isabstandgesetzt = false;
public anywheresoftware.b4a.objects.PanelWrapper _tmpact = null;
public velveto.shiftplanner.Trail.global _global = null;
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
if (_tag.equals(_format(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()))) && _format(__c.DateTime.GetMonth(__c.DateTime.getNow())).equals(_format(_global._date.MonthID)) && BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow())).equals(BA.NumberToString(_global._date.Year))) { 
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
}
