/*
 * Builds the calendar cell for one day of a month view and places it in a seven-column grid on
 * _bgpanel. _createfieldmonth sizes and positions the cell, colours it for weekends, holidays and
 * today, and stacks labels top to bottom: the day number, an optional time-change note, up to two
 * shift names with optional alarm icons and notices, then appointment names. _toptoday is a field
 * that carries the current row's top edge from one call to the next, so cells must be created in
 * day order, starting with title "1". Each call also appends one hidden label to
 * _lstlblfastchange, and tags the returned panel with the zero-based day index.
 */
package velveto.shiftplanner.Trail;

import adr.stringfunctions.stringfunctions;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public PanelWrapper _bgpanel = null;
	public PanelWrapper _datebarpanel = null;
	public PanelWrapper _moneybarpanel = null;
	public StringUtils _strutil = null;
	public stringfunctions _strfunc = null;
	public ButtonWrapper _newmenu = null;
	public velveto.shiftplanner.Trail.clssql._struweckersettings _wecker = null;
	public velveto.shiftplanner.Trail.clssql._struappsettings _app = null;
	public velveto.shiftplanner.Trail.clsalarm _alarm = null;
	public int _color_zeitumstellung = 0;
	/**
	 * Top edge of the grid row being filled. It is reset when day "1" is built and moved down by
	 * one row height whenever a day falls in column 0.
	 */
	public int _toptoday = 0;
	/**
	 * Display text per shift id, read by index with the shift id, so index n must hold the text
	 * for shift n.
	 */
	public List _measurelist = null;
	public List _tmplistweckernames = null;
	/**
	 * Collects one hidden label per built day cell. It only grows here.
	 */
	public List _lstlblfastchange = null;
	/**
	 * When false, the date and money bars are left out of the row-height calculation and only
	 * _newmenu's height is subtracted.
	 */
	public boolean _showui = false;
	public String _text_frei = "";
	public String _text_montag = "";
	/**
	 * Number of grid rows the month takes. The usable height is divided by it to get the row
	 * height, so it must be greater than zero.
	 */
	public int _wochen = 0;
	/**
	 * Scratch list that is cleared and refilled on every call with the non-empty entries of
	 * _inhalt.
	 */
	public List _tlist = null;
	public velveto.shiftplanner.Trail.global _global = null;
	public velveto.shiftplanner.Trail.dateutils _dateutils = null;
/**
 * _title is the day of the month as a numeric string, and _wochentag is mapped to grid column
 * 0..6. _inhalt supplies up to two shift ids, and _neuinhalt holds one notice per shift slot,
 * where "0" means none. The two spec lists are only tested for being non-empty. Returns the inner
 * content panel.
 */
public PanelWrapper  _createfieldmonth(String _title,String _wochentag,List _inhalt,List _neuinhalt,List _neuinhaltspec,List _neuinhaltspeczwei) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mainp = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _tagnr = 0;
int _m = 0;
int _h = 0;
int _left = 0;
int _rowheight = 0;
int _vsml = 0;
int _hsml = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblschichtvormittag = null;
anywheresoftware.b4a.objects.LabelWrapper _lblschichtnachmittag = null;
int _s1 = 0;
int _s2 = 0;
int _bgcolor = 0;
int _text = 0;
boolean _spec = false;
anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
boolean _archivschicht = false;
anywheresoftware.b4a.objects.ButtonWrapper _btnzeitumstellung = null;
String _zmax = "";
anywheresoftware.b4a.objects.LabelWrapper _ulabel = null;
int _j = 0;
boolean _hasshift = false;
boolean _alarmicon = false;
anywheresoftware.b4a.objects.ButtonWrapper _btnnewnotice = null;
int _hz1 = 0;
int _hz2 = 0;
String _heutetag = "";
String _heutemonat = "";
String _heutejahr = "";
String _monat = "";
int _terminy = 0;
List _terminliste = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _s = null;
int _z = 0;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
String[] _color = null;
int _a = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltermin = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtmpganztag = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _month = "";
String _day = "";
int _kwtag = 0;
// MainP holds the day content; P is the frame panel around it
_mainp = _getmonthsubpanelfrompool();
_p = _getmonthsubpanelfrompool();
_tagnr = _getwochtentagid(_wochentag);
_spec = __c.False;
// Column width is a seventh of the screen width minus 1 dip for the separator. For example, 700 px
// at a 1.0 density gives 100 - 1 = 99.
_m = (int) (__c.PerXToCurrent((float) (100),ba)/(double)7-__c.DipToCurrent((int) (1)));
_h = (int) ((__c.PerYToCurrent((float) (100),ba)-_moneybarpanel.getHeight()-_datebarpanel.getHeight()-__c.PerYToCurrent((float) (4),ba))/(double)_wochen-__c.DipToCurrent((int) (1)));
if (_showui==__c.False) { 
_h = (int) ((__c.PerYToCurrent((float) (100),ba)-_newmenu.getHeight()-__c.PerYToCurrent((float) (4),ba))/(double)_wochen-__c.DipToCurrent((int) (1)));};
if ((_title).equals("1")) { 
_toptoday = (int) (__c.PerYToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio));
// The first day opens the first row at 3%y scaled by TabletRatio, in whatever column its weekday
// falls. With m = 99 and column 3, left = 297 + 3 = 300.
_left = (int) (_m*_tagnr+__c.DipToCurrent((int) (1))*_tagnr);
 }else if(_tagnr==0) { 
// a new week starts in the next row
_toptoday = (int) (_toptoday+_h+__c.DipToCurrent((int) (1)));
_left = __c.DipToCurrent((int) (1));
 }else {
_left = (int) (_m*_tagnr+__c.DipToCurrent((int) (1))*_tagnr);
 };
_rowheight = __c.PerYToCurrent((float) (3),ba);
_lblschichtvormittag = _getlabelfrompool("");
_lblschichtnachmittag = _getlabelfrompool("");
_tlist.Clear();
{
final int step241 = 1;
final int limit241 = (int) (_inhalt.getSize()-1);
_j = (int) (0) ;
for (;(step241 > 0 && _j <= limit241) || (step241 < 0 && _j >= limit241) ;_j = ((int)(0 + _j + step241 )) ) {
if ((_inhalt.Get(_j)).equals("") == false) { 
_tlist.Add(_inhalt.Get(_j));};
 }
};
// Padding to two entries lets index 1 be read below. At least one non-empty entry in _inhalt is
// expected, because index 0 is read unconditionally.
if (_tlist.getSize()==1) { 
_tlist.Add((Object)(0));};
_s1 = (int)(BA.ObjectToNumber(_tlist.Get((int) (0))));
_s2 = (int)(BA.ObjectToNumber(_tlist.Get((int) (1))));
_bgcolor = __c.Colors.RGB((int) (255),(int) (222),(int) (173));
_text = _global._color.Liste_Schriftfarbe;
// Columns 6 and 5 get a solid colour and white text, and _spec makes the cell use that colour
// instead of the daylist texture.
if (_tagnr==6) { 
_bgcolor = _global._color.Liste_Sonntag;
_text = __c.Colors.White;
_spec = __c.True;};
if (_tagnr==5) { 
_bgcolor = _global._color.Liste_Samstag;
_text = __c.Colors.White;
_spec = __c.True;};
if (_dateutils._isfeiertag(ba,_format((int)(Double.parseDouble(_title))),_format(_global._date.MonthID),_global._mysql._getbundesland())==__c.True) { 
_text = __c.Colors.Cyan;
 }else if(_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(Double.parseDouble(_title)-1),BA.NumberToString(_global._date.MonthID))==__c.True) { 
_text = __c.Colors.Cyan;
 };
_lbltag = _getlabelfrompool("");
_mainp.AddView((View)(_lbltag.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (8),ba));
_lbltag.setTextSize((float) (_global._layout.FontSizeSmall));
_lbltag.setTextColor(_text);
_lbltag.setText(BA.ObjectToCharSequence(_format((int)(Double.parseDouble(_title)))));
// The label height is recomputed from its rendered text so that later rows can be placed below it.
_lbltag.setHeight(_strutil.MeasureMultilineTextHeight(_lbltag.getObject(),BA.NumberToString(_lbltag.getHeight())));
_archivschicht = __c.False;
if (_neuinhaltspec.getSize()>0 || _neuinhaltspeczwei.getSize()>0) { 
_archivschicht = __c.True;};
if (_archivschicht) { 
if (_global._safemode==__c.False) { 
_btnzeitumstellung = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnzeitumstellung.Initialize(ba,"");
// Placed at the top-right corner of the cell: the left edge is column width minus the 4%x button
// width.
_mainp.AddView((View)(_btnzeitumstellung.getObject()),(int) (_m-__c.PerXToCurrent((float) (4),ba)),(int) (0),__c.PerXToCurrent((float) (4),ba),__c.PerYToCurrent((float) (3),ba));
_btnzeitumstellung.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"star.png").getObject()));
 };};
// A non-empty result is shown under the day-number row, and _vsml then becomes the next free y
// position in the cell.
_zmax = _global._proofzeitumstellung(ba,(int) (Double.parseDouble(_title)-1));
if ((_zmax).equals("") == false) { 
_ulabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ulabel.Initialize(ba,"");
_mainp.AddView((View)(_ulabel.getObject()),__c.PerXToCurrent((float) (1),ba),_rowheight,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (9),ba));
_ulabel.setText(BA.ObjectToCharSequence(_zmax));
_ulabel.setTextSize((float) (_global._layout.FontSizeVerySmall));
_ulabel.setTextColor(_color_zeitumstellung);
_ulabel.setHeight(_strutil.MeasureMultilineTextHeight(_ulabel.getObject(),_ulabel.getText()));
_vsml = (int) (_ulabel.getTop()+_ulabel.getHeight());
 }else {
_vsml = _rowheight;
 };
_hasshift = __c.False;
if (_s1>0) { 
// The shift colour is read before the existence check, so arrSchichtFarbe must have an entry at
// index _s1.
_hz1 = (int)(BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get((int) (_s1))));
if (_global._schichtexists(ba,_s1)==__c.True) { 
_hsml = __c.PerXToCurrent((float) (1),ba);
_alarmicon = __c.False;
// An alarm icon is shown only if the shift's name is in the alarm name list, the alarm settings
// are active and shown in the calendar, and slot 0 of the day's "|"-separated alarm times is not
// "0".
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get((int) (_s1)))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) { 
if ((_global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_title)-1)),"\\|").Get((int) (0))).equals("0") == false) { 
if (_global._mysql._getweckersettings().ShowIconInCalendar && _global._safemode==__c.False) { 
_btnnewnotice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnewnotice.Initialize(ba,"");
_mainp.AddView((View)(_btnnewnotice.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,(int) (__c.PerXToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (__c.PerYToCurrent((float) (2),ba)*Double.parseDouble(_global._layout.TabletRatio)));
_btnnewnotice.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_alarm).getObject()));
// Moves the shift label to start 1%x to the right of the icon.
_hsml = (int) (__c.PerXToCurrent((float) (1),ba)+_btnnewnotice.getLeft()+_btnnewnotice.getWidth());
_alarmicon = __c.True;
 };
 };
 };
_mainp.AddView((View)(_lblschichtvormittag.getObject()),_hsml,_vsml,__c.PerXToCurrent((float) (30),ba),__c.PerYToCurrent((float) (7),ba));
_lblschichtvormittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtvormittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtvormittag.setText(BA.ObjectToCharSequence(_measurelist.Get((int) (_s1))));
_lblschichtvormittag.setTextColor(_hz1);
_lblschichtvormittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtvormittag.getObject(),_lblschichtvormittag.getText()));
if (_alarmicon) { 
// center the alarm icon vertically on the shift label
_btnnewnotice.setTop((int) ((_lblschichtvormittag.getTop()+(_lblschichtvormittag.getHeight()/(double)2)-(_btnnewnotice.getHeight()/(double)2))));
 };
_vsml = (int) (_vsml+_rowheight);
// Slot 0 of _neuinhalt belongs to the first shift. It is skipped in safe mode, and _vsml then
// advances past the notice.
if ((_neuinhalt.Get((int) (0))).equals("0") == false) { 
if (_global._safemode==__c.False) { 
_lbtmpganztag = _getlabelfrompool("");
_mainp.AddView((View)(_lbtmpganztag.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,__c.PerXToCurrent((float) (19),ba),__c.PerYToCurrent((float) (7),ba));
_lbtmpganztag.setText(BA.ObjectToCharSequence(_neuinhalt.Get((int) (0))));
_lbtmpganztag.setTextColor(_global._color.Liste_SchichtNotiz);
_lbtmpganztag.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbtmpganztag.setHeight(_strutil.MeasureMultilineTextHeight(_lbtmpganztag.getObject(),_lbtmpganztag.getText()));
_vsml = (int) (_lbtmpganztag.getTop()+_lbtmpganztag.getHeight());
 };
 };
_hasshift = __c.True;
 };
// Unlike the first slot, any non-zero id, including a negative one, gets through here; only the
// existence check filters it.
if (_s2!=0) { 
if (_global._schichtexists(ba,_s2)==__c.True) { 
_hsml = __c.PerXToCurrent((float) (1),ba);
_alarmicon = __c.False;
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get((int) (_s2)))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) { 
// The second shift uses slot 1 of the day's alarm-time list.
if ((_global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_title)-1)),"\\|").Get((int) (1))).equals("0") == false) { 
if (_global._mysql._getweckersettings().ShowIconInCalendar && _global._safemode==__c.False) { 
_btnnewnotice = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnewnotice.Initialize(ba,"");
_mainp.AddView((View)(_btnnewnotice.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,(int) (__c.PerXToCurrent((float) (3),ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (__c.PerYToCurrent((float) (2),ba)*Double.parseDouble(_global._layout.TabletRatio)));
_btnnewnotice.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_alarm).getObject()));
_hsml = (int) (__c.PerXToCurrent((float) (1),ba)+_btnnewnotice.getLeft()+_btnnewnotice.getWidth());
_alarmicon = __c.True;
 };
 };
 };
_hz2 = (int)(BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get((int) (_s2))));
_mainp.AddView((View)(_lblschichtnachmittag.getObject()),_hsml,_vsml,__c.PerXToCurrent((float) (30),ba),__c.PerYToCurrent((float) (10),ba));
_lblschichtnachmittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtnachmittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtnachmittag.setText(BA.ObjectToCharSequence(_measurelist.Get((int) (_s2))));
_lblschichtnachmittag.setTextColor(_hz2);
_lblschichtnachmittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtnachmittag.getObject(),_lblschichtnachmittag.getText()));
if (_alarmicon) { 
_btnnewnotice.setTop((int) ((_lblschichtnachmittag.getTop()+(_lblschichtnachmittag.getHeight()/(double)2)-(_btnnewnotice.getHeight()/(double)2))));
 };
_vsml = (int) (_lblschichtnachmittag.getHeight()+_lblschichtnachmittag.getTop());
// Slot 1 of _neuinhalt is the notice for the second shift, so _neuinhalt needs two entries
// whenever a second shift exists.
if ((_neuinhalt.Get((int) (1))).equals("0") == false) { 
if (_global._safemode==__c.False) { 
_lbtmpganztag = _getlabelfrompool("");
_mainp.AddView((View)(_lbtmpganztag.getObject()),__c.PerXToCurrent((float) (1),ba),_vsml,__c.PerXToCurrent((float) (19),ba),__c.PerYToCurrent((float) (7),ba));
_lbtmpganztag.setText(BA.ObjectToCharSequence(_neuinhalt.Get((int) (1))));
_lbtmpganztag.setTextColor(_global._color.Liste_SchichtNotiz);
_lbtmpganztag.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbtmpganztag.setHeight(_strutil.MeasureMultilineTextHeight(_lbtmpganztag.getObject(),_lbtmpganztag.getText()));
_vsml = (int) (_lbtmpganztag.getTop()+_lbtmpganztag.getHeight());
 };
 };
_hasshift = __c.True;
 };
 };
 };
// Reusing the first-shift label is possible because _hasshift stays false only when that label was
// never added to _mainp.
if (_hasshift==__c.False && _app.ShowFreeInCalendar) { 
_mainp.AddView((View)(_lblschichtvormittag.getObject()),__c.PerXToCurrent((float) (2),ba),_vsml,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (8),ba));
_lblschichtvormittag.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblschichtvormittag.setTextSize((float) (_global._layout.FontSizeSmall));
_lblschichtvormittag.setText(BA.ObjectToCharSequence(_text_frei));
_lblschichtvormittag.setTextColor(__c.Colors.White);
_lblschichtvormittag.setHeight(_strutil.MeasureMultilineTextHeight(_lblschichtvormittag.getObject(),_lblschichtvormittag.getText()));
_vsml = (int) (_lblschichtvormittag.getHeight()+_lblschichtvormittag.getTop());
 };
_heutetag = _format(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_heutemonat = _format(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_heutejahr = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
_monat = _format(_global._date.MonthID);
if (_spec) { 
_mainp.setColor(_bgcolor);
 }else {
_mainp.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_global._texture_daylist).getObject()));
 };
_p.setColor(_global._color.Liste_Trennfarbe);
// Today is checked after the weekend or texture background is set, so the ActualDay colour
// overrides both.
if ((_format((int)(Double.parseDouble(_title)))).equals(_heutetag) && (_heutemonat).equals(_monat) && (_heutejahr).equals(BA.NumberToString(_global._date.Year))) { 
_mainp.setColor(_global._color.ActualDay);
 };
// The width is shrunk to the measured day-number text plus 1%x, so the appointment colour chips
// start right after the number.
_lbltag.setWidth((int) (_getmeasurewidthsize(_lbltag.getText(),_global._layout.FontSizeSmall)+__c.PerXToCurrent((float) (1),ba)));
_terminy = (int) (_vsml+__c.PerYToCurrent((float) (0.5f),ba));
_terminliste = _global._mysql._terminegetamtag((int) (Double.parseDouble(_title)),_global._date.MonthID,_global._date.Year);
// In safe mode no appointments are drawn.
if (_global._safemode==__c.True) { 
_terminliste.Clear();};
_a = (int) (0);
{
final int step334 = 1;
final int limit334 = (int) (_terminliste.getSize()-1);
_z = (int) (0) ;
for (;(step334 > 0 && _z <= limit334) || (step334 < 0 && _z >= limit334) ;_z = ((int)(0 + _z + step334 )) ) {
_s = (velveto.shiftplanner.Trail.clssql._structerminvorlage)(_terminliste.Get(_z));
// Colours are stored as "r,g,b" strings, and each part is parsed as a number.
_color = __c.Regex.Split(",",_s.Hintergrundfarbe);
_p2 = _getmonthsubpanelfrompool();
_p2.setTag((Object)(Double.parseDouble(_title)-1));
_p2.setColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
// Chips run horizontally from the day number, each 1%x wide plus a 1 dip gap. With a label width
// of 30, 1%x = 7 and 1 dip = 1, chip 0 is at x = 44 and chip 1 at x = 52.
_mainp.AddView((View)(_p2.getObject()),(int) (_lbltag.getWidth()+__c.PerXToCurrent((float) (2),ba)+(__c.PerXToCurrent((float) (1),ba)*_a)+(__c.DipToCurrent((int) (1))*_a)),__c.PerYToCurrent((float) (0.5f),ba),__c.PerXToCurrent((float) (1),ba),__c.PerYToCurrent((float) (2),ba));
_a = (int) (_a+1);
_lbltermin = _getlabelfrompool("");
_lbltermin.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbltermin.setText(BA.ObjectToCharSequence(_s.Name));
_lbltermin.setColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
// Appointment names stack downward from _terminy, which starts 0.5%y below the last shift or
// notice row.
_mainp.AddView((View)(_lbltermin.getObject()),__c.PerXToCurrent((float) (0),ba),_terminy,__c.PerXToCurrent((float) (60),ba),__c.PerYToCurrent((float) (8),ba));
_color = __c.Regex.Split(",",_s.Textfarbe);
_lbltermin.setTextColor(__c.Colors.RGB((int) (Double.parseDouble(_color[(int) (0)])),(int) (Double.parseDouble(_color[(int) (1)])),(int) (Double.parseDouble(_color[(int) (2)]))));
_lbltermin.setHeight(_strutil.MeasureMultilineTextHeight(_lbltermin.getObject(),_lbltermin.getText()));
_terminy = (int) (_lbltermin.getTop()+_lbltermin.getHeight());
 }
};
// The frame is 1 dip larger than the column and row size and shifted 1 dip left. The inner panel
// is inset by 1 dip, so the Liste_Trennfarbe background shows as a separator line.
_bgpanel.AddView((View)(_p.getObject()),(int) (_left-__c.DipToCurrent((int) (1))),(int) (_toptoday+__c.PerYToCurrent((float) (1),ba)),(int) (__c.DipToCurrent((int) (1))+_m),(int) (__c.DipToCurrent((int) (1))+_h));
_p.AddView((View)(_mainp.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(int) (_m-__c.DipToCurrent((int) (1))),(int) (_h-__c.DipToCurrent((int) (1))));
if ((_wochentag).equals(_text_montag)) { 
// calendar week number on Mondays
_lbl = _getlabelfrompool("");
_lbl.setTextSize((float) (_global._layout.FontSizeVerySmall));
_lbl.setTextColor(_global._color.Liste_InfoFarbe);
_month = _format(_global._date.MonthID);
_day = _format((int)(Double.parseDouble(_title)));
// This changes the global DateTime format to match the dd.MM.yyyy string built below, and it is
// left set after the method returns.
__c.DateTime.setDateFormat("dd.MM.yyyy");
// The displayed number is the _v0 result plus one, and a result of 53 is shown as 1.
_kwtag = _strfunc._v0(_day+"."+_month+"."+BA.NumberToString(_global._date.Year))+1;
if (_kwtag==53) { 
_kwtag = (int) (1);};
_lbl.setText(BA.ObjectToCharSequence(_kwtag));
_mainp.AddView((View)(_lbl.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (5),ba),__c.PerYToCurrent((float) (8),ba));
_lbl.setHeight(_strutil.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText()));
_lbl.setTop((int) (_mainp.getHeight()-_lbl.getHeight()-__c.DipToCurrent((int) (1))));
 };
_lbl = _getlabelfrompool("");
// Covers the whole cell below the day number and starts hidden. It is only registered in
// _lstlblfastchange here.
_mainp.AddView((View)(_lbl.getObject()),(int) (0),(int) (_lbltag.getTop()+_lbltag.getHeight()),_p.getWidth(),(int) (_p.getHeight()-_lbltag.getTop()-_lbltag.getHeight()));
_lbl.setTextSize((float) (_global._layout.FontSizeNormal));
_lbl.setTextColor(__c.Colors.White);
_lbl.setTypeface(__c.Typeface.DEFAULT);
_lbl.setVisible(__c.False);
_lstlblfastchange.Add((Object)(_lbl.getObject()));
// The tag is the zero-based day index, the same value given to the appointment chips.
_mainp.setTag((Object)(Double.parseDouble(_title)-1));
return _mainp;
}
}
