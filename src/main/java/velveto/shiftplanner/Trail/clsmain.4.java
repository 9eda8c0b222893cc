/*
 * Builds one day's row of a month list inside a scroll view and tracks where the next row goes.
 * Each row is an outer panel split into a left part (day number, weekday name, week number, a rule
 * star) and a right part. The right part stacks labels top to bottom: holiday name, time change
 * note, shifts with alarm icon, time, note, day rules and expenses, then a free-day label,
 * appointments and entries of other users. A running offset _h places each label below the one
 * before, and the field _mytop carries the bottom of the finished row to the next call. The result
 * depends on the month and year in _global._date and on this class's texts and settings, so these
 * must be set before the first row is built.
 */
package velveto.shiftplanner.Trail;

import adr.stringfunctions.stringfunctions;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public StringUtils _strutil = null;
public stringfunctions _strfunc = null;
public ScrollViewWrapper _scroll = null;
public clssql._struspesen _spesen = null;
public clssql._struweckersettings _wecker = null;
public clssql._struappsettings _app = null;
public clsalarm _alarm = null;
public int _color_feiertag = 0;
public int _color_zeitumstellung = 0;
public int _font_size_list_tag = 0;
public int _font_size_list_schicht = 0;
public int _font_size_list_zeit = 0;
/**
 * Set to the day number when the row being built is today; it is never reset here, so it keeps the
 * last matching day.
 */
public int _this_day = 0;
/**
 * With the two fields after it, holds the day number label's measured size and position. A height
 * of -1 makes the next row call _getdimensionsdateliste once, and later rows reuse the result.
 */
public int _sizeleftdate = 0;
public int _sizeheightdate = 0;
public int _sizewidthdate = 0;
/**
 * Indexed by shift number to get the text shown as the shift name.
 */
public List _measurelist = null;
public List _tmplistweckernames = null;
/**
 * One entry per day, indexed by the zero-based day; when empty, the other-user section is skipped
 * entirely.
 */
public List _lstotheruser = null;
public String _text_frei = "";
public String _text_montag = "";
public String _text_tagesregel = "";
public String _text_spesen = "";
public String _text_km = "";
public String _text_uhr = "";
public String _text_samstag = "";
public String _text_sonntag = "";
/**
 * Bottom edge of the last row built, in scroll-panel pixels; each call places its row just below
 * it and then moves it down.
 */
public int _mytop = 0;
/**
 * Rebuilt on every call to hold this day's non-empty shift numbers.
 */
public List _tlist = null;
public global _global = null;
public dateutils _dateutils = null;

// Builds the row of one day in the list view and appends it below the previous row.
public PanelWrapper _createfieldliste(String _day,String _daystr,List _asettingshiftnum,List _asettingshifttime,List _showanotiz,List _arule1,List _arule2,List _aspesen) throws Exception{
PanelWrapper _pleft = _getmonthsubpanelfrompool();
// Both halves are tagged with the zero-based day, e.g. day "5" gives 4.0, while the outer panel is
// tagged with the padded day string at the end.
_pleft.setTag(Double.parseDouble(_day)-1.0);
PanelWrapper _pright = _getmonthsubpanelfrompool();
_pright.setTag(Double.parseDouble(_day)-1.0);
PanelWrapper _pwhole = _getmonthsubpanelfrompool();
LabelWrapper _lbldaystr = _getlabelfrompool("");
LabelWrapper _lblday = _getlabelfrompool("");
int _width2 = Common.PerXToCurrent(22.0F,ba);
int _color1 = _global._color.Liste_Schriftfarbe;
int _color2 = _global._color.Liste_Schriftfarbe;
String _ttoday = _format(DateTime.GetDayOfMonth(DateTime.getNow()));
String _ttodaymonth = _format(DateTime.GetMonth(DateTime.getNow()));
String _ttodayyear = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
String _cmpmonth = _format(_global._date.MonthID);
// Pads single digits, so "5" becomes "05". Later comparisons and the day label use the padded
// form, while numeric uses parse it again.
if (Double.parseDouble(_day)<10.0) {
_day = "0"+_day;
}
int _top = _mytop;
// The extra 1 dip, together with the new _mytop computed from this top, leaves a 1 dip gap between
// consecutive rows.
_scroll.getPanel().AddView((View)(_pwhole.getObject()),0,_top+Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,ba),_global._layout.FieldHeight);
_pwhole.setColor(_global._color.Liste_Trennfarbe);
_pwhole.AddView((View)(_pleft.getObject()),0,0,Common.PerXToCurrent(22.0F,ba),_global._layout.FieldHeight);
_pwhole.AddView((View)(_pright.getObject()),Common.PerXToCurrent(22.0F,ba)+1,0,Common.PerXToCurrent(78.0F,ba),_global._layout.FieldHeight);
int _leftcolor = _global._color.Liste_Hintergrund;
boolean _cond_weekend = false;
if ((_daystr).equals(_text_sonntag)) {
_leftcolor = _global._color.Liste_Sonntag;
_cond_weekend = true;
}
if ((_daystr).equals(_text_samstag)) {
_leftcolor = _global._color.Liste_Samstag;
_cond_weekend = true;
}
_pleft.setColor(_leftcolor);
_pright.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_daylist).getObject());
// weekend days keep their plain colour instead of the texture
if (!_cond_weekend) {
_pleft.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_daylist).getObject());
}
// Today is matched by padded day, formatted month and year against the month being shown, and only
// then gets the ActualDay colour, overriding the weekend or default colour.
if ((_day).equals(_ttoday) && (_ttodaymonth).equals(_cmpmonth) && (_ttodayyear).equals(BA.NumberToString(_global._date.Year))) {
_pleft.setColor(_global._color.ActualDay);
_this_day = (int) (Double.parseDouble(_day));
}
_pleft.AddView((View)(_lblday.getObject()),Common.PerXToCurrent(7.0F,ba),Common.PerYToCurrent(0.0F,ba),Common.PerXToCurrent(20.0F,ba),(int) (_pleft.getHeight()/100.0*60.0));
_lblday.setText(_day);
_lblday.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblday.setTextColor(_color1);
// Measuring needs a laid-out label and panel, so it runs on the first row only; all later rows
// copy the cached size, width and left edge.
if (_sizeheightdate==-1) {
_getdimensionsdateliste(_pleft,_lblday,_lbldaystr);
}
_lblday.setTextSize(_sizeheightdate);
_lblday.setWidth(_sizewidthdate+Common.PerXToCurrent(2.0F,ba));
_lblday.setLeft(_sizeleftdate);
// star marks days with day rules
if (!_global._safemode && (_arule1.getSize()>0 || _arule2.getSize()>0)) {
ButtonWrapper _bstar = new ButtonWrapper();
_bstar.Initialize(ba,"");
_pwhole.AddView((View)(_bstar.getObject()),Common.PerXToCurrent(22.0F,ba)-Common.PerXToCurrent(4.0F,ba),0,Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(3.0F,ba));
_bstar.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),"star.png").getObject());
}
boolean _cond_holiday;
// A day counts as a holiday if _isfeiertag matches it for the value from _getbundesland, or,
// failing that, if _iseigenerfeiertagbool matches the zero-based day. Either way the weekday name
// takes _color_feiertag.
if (!_dateutils._isfeiertag(ba,_format((int) (Double.parseDouble(_day))),_format(_global._date.MonthID),_global._mysql._getbundesland())) {
if (!_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(Double.parseDouble(_day)-1.0),BA.NumberToString(_global._date.MonthID))) {
_cond_holiday = false;
} else {
_color2 = _color_feiertag;
_cond_holiday = true;
}
} else {
_color2 = _color_feiertag;
_cond_holiday = true;
}
// week number is shown on mondays
if ((_daystr).equals(_text_montag)) {
LabelWrapper _lblweek = _getlabelfrompool("");
if (!_strfunc.IsInitialized()) {
_strfunc._initialize(ba);
}
_lblweek.setTextSize(_global._layout.FontSizeVerySmall+2);
_lblweek.setTextColor(_global._color.Liste_InfoFarbe);
DateTime.setDateFormat("dd.MM.yyyy");
// The date string is built as day.month.year to match the dd.MM.yyyy format set just above; one is
// added to the value from _v0.
int _weekofyear = _strfunc._v0(_day+"."+_format(_global._date.MonthID)+"."+BA.NumberToString(_global._date.Year))+1;
// A computed value of 53 is displayed as 1.
_lblweek.setText(_weekofyear==53 ? 1 : _weekofyear);
_pleft.AddView((View)(_lblweek.getObject()),Common.PerXToCurrent(1.0F,ba),Common.PerYToCurrent(0.0F,ba),Common.PerXToCurrent(5.0F,ba),Common.PerYToCurrent(8.0F,ba));
}
_lbldaystr.setTextSize(_font_size_list_tag);
_lbldaystr.setText(_daystr);
_lbldaystr.setTypeface(TypefaceWrapper.DEFAULT);
_lbldaystr.setTextColor(_color2);
// Centres the weekday name in the 22% wide left part, e.g. a 220 px width and a 80 px text give a
// left of 110 − 40 = 70.
int _leftdaystr = (int) (_width2/2.0-_getmeasurewidthsize(_daystr,_font_size_list_tag)/2.0);
_pleft.AddView((View)(_lbldaystr.getObject()),_leftdaystr,_lblday.getHeight(),Common.PerXToCurrent(22.0F,ba),Common.PerYToCurrent(8.0F,ba));
// Running top for the next label in the right part; it grows after every label added below.
int _h = 0;
if (_cond_holiday) {
String _feierday = _dateutils._getfeiertagname(ba,_day,BA.NumberToString(_global._date.MonthID));
LabelWrapper _lblholiday = new LabelWrapper();
_lblholiday.Initialize(ba,"");
_pright.AddView((View)(_lblholiday.getObject()),Common.PerXToCurrent(2.0F,ba),0,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblholiday.setText(_feierday);
_lblholiday.setTextSize(_global._layout.FontSizeSmall);
_lblholiday.setTextColor(_color_feiertag);
_lblholiday.setHeight(_strutil.MeasureMultilineTextHeight(_lblholiday.getObject(),_lblholiday.getText()));
_h = _lblholiday.getHeight()+_lblholiday.getTop();
}
// An empty string means no time change on this zero-based day.
String _zeitumstellung = _global._proofzeitumstellung(ba,(int) (Double.parseDouble(_day)-1.0));
if (!_zeitumstellung.equals("")) {
LabelWrapper _lblzeitumstellung = new LabelWrapper();
_lblzeitumstellung.Initialize(ba,"");
_pright.AddView((View)(_lblzeitumstellung.getObject()),Common.PerXToCurrent(1.0F,ba),_h,_pright.getWidth()-Common.PerXToCurrent(6.0F,ba),Common.PerYToCurrent(9.0F,ba));
_lblzeitumstellung.setText(_zeitumstellung);
_lblzeitumstellung.setTextSize(_global._layout.FontSizeVerySmall);
_lblzeitumstellung.setTextColor(_color_zeitumstellung);
_lblzeitumstellung.setHeight(_strutil.MeasureMultilineTextHeight(_lblzeitumstellung.getObject(),_lblzeitumstellung.getText()));
_h = _lblzeitumstellung.getTop()+_lblzeitumstellung.getHeight();
}
_tlist = new List();
_tlist.Initialize();
// Empty shift entries are dropped, so only real shift numbers remain in _tlist.
int _limit = _asettingshiftnum.getSize()-1;
for (int _i = 0;_i <= _limit;_i++) {
if (!_asettingshiftnum.Get(_i).equals("")) {
_tlist.Add(_asettingshiftnum.Get(_i));
}
}
// with a single shift a placeholder keeps the second slot
if (_tlist.getSize()==1) {
_tlist.Add(0);
}
List _shifts = _tlist;
int _shiftlimit = _shifts.getSize()-1;
boolean _shiftshown = false;
List _alarmtimes = null;
// Index 0 takes _arule1 and index 1 takes _arule2; higher indices get an empty rule list. Shift
// number 0, the placeholder, is skipped by the check below.
for (int _i = 0;_i <= _shiftlimit;_i++) {
int _shiftnum = (int) (BA.ObjectToNumber(_shifts.Get(_i)));
int _wv0 = Common.PerXToCurrent(2.0F,ba);
if (_shiftnum>0) {
LabelWrapper _lblshiftname = _getlabelfrompool("");
LabelWrapper _lblshifttime = _getlabelfrompool("");
int _acolor = (int) (BA.ObjectToNumber(_global._color.arrSchichtFarbe.Get(_shiftnum)));
// Only shifts that pass _schichtexists set _shiftshown, so a day whose shift numbers all fail this
// still counts as free.
if (_global._schichtexists(ba,_shiftnum)) {
ButtonWrapper _bwecker = new ButtonWrapper();
List _rule = new List();
if (_i==0) {
_rule = _arule1;
}
if (_i==1) {
_rule = _arule2;
}
if (!_global._testversion_over && !_global._safemode) {
// The alarm icon needs the shift name in _tmplistweckernames, alarms active and shown in the
// calendar, and neither the expired test state nor safe mode.
if (_tmplistweckernames.IndexOf(_global._data.arrSchicht.Get(_shiftnum))>-1 && _wecker.Aktiv && _wecker.ShowInCalendar) {
// The day's alarm times arrive as one "|"-separated string and are split into a list. A first
// entry of "0" means no icon is drawn, and the entries are later indexed by shift position.
_alarmtimes = _global._mysql._converttolistsetting(_alarm._getalarmtimesday((int) (Double.parseDouble(_day)-1.0)),"\\|");
if (!_alarmtimes.Get(0).equals("0") && _global._mysql._getweckersettings().ShowIconInCalendar) {
_bwecker.Initialize(ba,"");
_pright.AddView((View)(_bwecker.getObject()),Common.PerXToCurrent(2.0F,ba),_h,(int) (Common.PerXToCurrent(4.0F,ba)*Double.parseDouble(_global._layout.TabletRatio)),(int) (Common.PerYToCurrent(3.0F,ba)*Double.parseDouble(_global._layout.TabletRatio)));
_bwecker.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_global._texture_alarm).getObject());
// Moves the shift name right of the icon: icon left plus icon width plus 1% gap.
_wv0 = _bwecker.getLeft()+_bwecker.getWidth()+Common.PerXToCurrent(1.0F,ba);
}
}
}
if (!_lblshiftname.IsInitialized()) {
_lblshiftname.Initialize(ba,"");
}
_pright.AddView((View)(_lblshiftname.getObject()),_wv0,_h+Common.PerYToCurrent(1.0F,ba),Common.PerXToCurrent(55.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblshiftname.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblshiftname.setTextSize(_font_size_list_schicht);
_lblshiftname.setText(_measurelist.Get(_shiftnum));
_lblshiftname.setTextColor(_acolor);
_lblshiftname.setHeight(_strutil.MeasureMultilineTextHeight(_lblshiftname.getObject(),_lblshiftname.getText()));
if (_bwecker.IsInitialized()) {
// Centres the icon on the shift name: name top + name height/2 − icon height/2.
_bwecker.setTop((int) (_lblshiftname.getTop()+_lblshiftname.getHeight()/2.0-_bwecker.getHeight()/2.0));
}
// Placed at 95% for now; the final left is set below once the text width is known.
_pright.AddView((View)(_lblshifttime.getObject()),Common.PerXToCurrent(95.0F,ba),_h,Common.PerXToCurrent(55.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblshifttime.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblshifttime.setTextSize(_font_size_list_zeit);
// "00:00-00:00" leaves the time text empty, so only the alarm suffix, if any, can appear.
if (!_asettingshifttime.Get(_i).equals("00:00-00:00")) {
_lblshifttime.setText("#"+_global._converttime24to12string(ba,BA.ObjectToString(_asettingshifttime.Get(_i))));
}
_lblshifttime.setTextColor(_global._color.Liste_Schriftfarbe);
_lblshifttime.setHeight(_strutil.MeasureMultilineTextHeight(_lblshifttime.getObject(),_lblshifttime.getText()));
// Centres the time against the shift name in the same way as the icon.
_lblshifttime.setTop((int) (_lblshifttime.getTop()+_lblshiftname.getHeight()/2.0-_lblshifttime.getHeight()/2.0));
_lblshifttime.setText(_lblshifttime.getText().trim());
if (_bwecker.IsInitialized()) {
_lblshifttime.setText(_lblshifttime.getText()+" ("+BA.ObjectToString(_alarmtimes.Get(_i))+")");
}
int _timewidth = _getmeasurewidthsize(_lblshifttime.getText(),(int) (_lblshifttime.getTextSize()));
_lblshifttime.setWidth(_timewidth+Common.PerXToCurrent(2.0F,ba));
// Right-aligns the time, e.g. a 780 px part with a 100 px text plus a 20 px margin gives width 120
// and left 660. The name then gets 780 − 20 − 120 = 640 px, less the icon width when an icon is
// shown.
_lblshifttime.setLeft(_pright.getWidth()-_lblshifttime.getWidth());
_lblshiftname.setWidth(_pright.getWidth()-_lblshiftname.getLeft()-_lblshifttime.getWidth());
if (_bwecker.IsInitialized()) {
_lblshiftname.setWidth(_lblshiftname.getWidth()-_bwecker.getWidth());
}
String _notiz = BA.ObjectToString(_showanotiz.Get(_i));
// A note of "0" means none; in safe mode the note is skipped and _h follows the shift name only.
if (!_notiz.equals("0")) {
if (!_global._safemode) {
LabelWrapper _lbln = _getlabelfrompool("");
_pright.AddView((View)(_lbln.getObject()),Common.PerXToCurrent(2.0F,ba),_lblshiftname.getTop()+_lblshiftname.getHeight(),Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbln.setText(_notiz.equals("0") ? "" : _notiz);
_lbln.setTextSize(_global._layout.FontSizeSmall);
_lbln.setTextColor(_global._color.Liste_SchichtNotiz);
_lbln.setHeight(_strutil.MeasureMultilineTextHeight(_lbln.getObject(),_lbln.getText()));
_h = _lbln.getHeight()+_lbln.getTop();
} else {
_h = _lblshiftname.getHeight()+_lblshiftname.getTop();
}
} else {
_h = _lblshiftname.getHeight()+_lblshiftname.getTop();
}
if (_rule.getSize()>0 && !_global._safemode) {
int _rulesize = _rule.getSize();
for (int _i1 = 0;_i1 < _rulesize;_i1++) {
clsxtraday._struxdayitem _xitem = (clsxtraday._struxdayitem) (_rule.Get(_i1));
LabelWrapper _lbln = _getlabelfrompool("");
_pright.AddView((View)(_lbln.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbln.setText(_text_tagesregel+" : "+_xitem.Name);
_lbln.setTextSize(_global._layout.FontSizeSmall);
_lbln.setTextColor(_global._color.Liste_InfoFarbe);
_lbln.setHeight(_strutil.MeasureMultilineTextHeight(_lbln.getObject(),_lbln.getText()));
_h = _lbln.getHeight()+_lbln.getTop();
}
}
// Expenses are shown only when _spesen.Exists, outside safe mode, and when this shift's entry is
// neither "0" nor a single space.
if (_spesen.Exists && !_global._safemode && !_aspesen.Get(_i).equals("0") && !_aspesen.Get(_i).equals(" ")) {
String _cmdtxt = "";
LabelWrapper _lblspesen = _getlabelfrompool("");
clssql._strucspesenvorlage _anspesen = _global._mysql._getspesenamtag((int) (Double.parseDouble(_day)-1.0),_global._date.MonthID,_global._date.Year,0);
if (!_anspesen.Wert.equals("")) {
// Names starting with "§" get no amount text here; they can only produce text through the "+"
// kilometre branch below.
if (!_anspesen.Name.startsWith("\u00a7")) {
// An amount equal to the default GeldProTag is not repeated; the name alone is then appended in
// brackets.
if (!_anspesen.Wert.equals(_spesen.GeldProTag)) {
_cmdtxt = _text_spesen+" : "+_anspesen.Wert+" "+_global._währung;
}
// A name of exactly "!" clears the text, so nothing is shown for it.
if (!_anspesen.Name.equals("!")) {
_cmdtxt = _cmdtxt+" ("+_anspesen.Name+")";
} else {
_cmdtxt = "";
}
}
// names starting with "+" are kilometre entries
if (_anspesen.Name.startsWith("+") && !_spesen.KMSatz.equals("0")) {
// Amount is rate times distance, e.g. a KMSatz of 0.30 and a Wert of 120 give 36, formatted by
// _formatvalue. This text replaces whatever was built above.
String _kmvalue = _global._formatvalue(ba,BA.NumberToString(Double.parseDouble(_spesen.KMSatz)*Double.parseDouble(_anspesen.Wert)));
_cmdtxt = _text_spesen+" : "+_kmvalue+" \u20ac ("+_anspesen.Name.replace("\u00a7","")+") ("+_text_km+")";
}
if (!_cmdtxt.equals("")) {
_pright.AddView((View)(_lblspesen.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
// Dots become commas in the whole text, including any name.
_lblspesen.setText(_cmdtxt.replace(".",","));
_lblspesen.setTextSize(_global._layout.FontSizeSmall);
_lblspesen.setTextColor(_global._color.Liste_InfoFarbe);
_lblspesen.setHeight(_strutil.MeasureMultilineTextHeight(_lblspesen.getObject(),_lblspesen.getText()));
_h = _lblspesen.getHeight()+_lblspesen.getTop();
}
}
}
_shiftshown = true;
}
}
}
// "Free" appears only if no existing shift was drawn and ShowFreeInCalendar is set.
if (!_shiftshown && _app.ShowFreeInCalendar) {
LabelWrapper _lblfree = _getlabelfrompool("");
_pright.AddView((View)(_lblfree.getObject()),Common.PerXToCurrent(2.0F,ba),_h,Common.PerXToCurrent(60.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblfree.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblfree.setTextSize(_font_size_list_schicht);
_lblfree.setText(_text_frei);
_lblfree.setTextColor(Colors.White);
_lblfree.setHeight(_strutil.MeasureMultilineTextHeight(_lblfree.getObject(),_lblfree.getText()));
_h = _lblfree.getHeight()+_lblfree.getTop();
}
int _fntsize = _global._layout.FontSizeLowerNormal;
List _atermine = _global._mysql._terminegetamtag((int) (Double.parseDouble(_day)),_global._date.MonthID,_global._date.Year);
// An empty right part still starts appointments a little below the top.
if (_h==0) {
_h = Common.PerYToCurrent(2.0F,ba);
}
// appointments are hidden in safe mode
if (_global._safemode) {
_atermine.Clear();
}
int _terminsize = _atermine.getSize();
for (int _i = 0;_i < _terminsize;_i++) {
Object _item = _atermine.Get(_i);
PanelWrapper _pnotiz = new PanelWrapper();
_pnotiz.Initialize(ba,"");
LabelWrapper _lblnotiztitle = _getlabelfrompool("");
LabelWrapper _lblnotiztime = _getlabelfrompool("");
clssql._structerminvorlage _anappointment = (clssql._structerminvorlage) (_item);
// A colour of "0" falls back to the default note colours. The appointment object itself is
// changed, so later reads of it see the default.
if ((_anappointment.Hintergrundfarbe).equals(BA.NumberToString(0))) {
_anappointment.Hintergrundfarbe = _global._color.Notiz_BG;
}
if ((_anappointment.Textfarbe).equals(BA.NumberToString(0))) {
_anappointment.Textfarbe = _global._color.Notiz_Font;
}
// Colours are stored as "r,g,b" text; each part is parsed as a number, so at least three parts are
// needed.
String[] _acol = Regex.Split(",",_anappointment.Hintergrundfarbe);
String[] _tcol = Regex.Split(",",_anappointment.Textfarbe);
int[] _gradientcolors = new int[2];
// The gradient runs top to bottom from fully opaque to alpha 140 of the same colour.
_gradientcolors[0] = Colors.ARGB(255,(int) (Double.parseDouble(_acol[0])),(int) (Double.parseDouble(_acol[1])),(int) (Double.parseDouble(_acol[2])));
_gradientcolors[1] = Colors.ARGB(140,(int) (Double.parseDouble(_acol[0])),(int) (Double.parseDouble(_acol[1])),(int) (Double.parseDouble(_acol[2])));
GradientDrawable _draw = new GradientDrawable();
_draw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gradientcolors);
_draw.setCornerRadius(5.0F);
int _notiztop = _h+Common.DipToCurrent(1);
_pright.AddView((View)(_pnotiz.getObject()),Common.PerXToCurrent(2.0F,ba),_notiztop,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
_pnotiz.setBackground(_draw.getObject());
_lblnotiztitle.setText(_anappointment.Name);
_pnotiz.AddView((View)(_lblnotiztitle.getObject()),Common.PerXToCurrent(0.0F,ba),0,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
if (!_anappointment.Uhrzeit.equals("00:00")) {
_pnotiz.AddView((View)(_lblnotiztime.getObject()),Common.PerXToCurrent(50.0F,ba),0,Common.PerXToCurrent(25.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lblnotiztime.setText(_global._converttime24to12string(ba,_anappointment.Uhrzeit)+" "+_text_uhr);
// 12-hour times carry AM/PM and need no suffix
if (_lblnotiztime.getText().indexOf(" PM")>-1 || _lblnotiztime.getText().indexOf(" AM")>-1) {
_lblnotiztime.setText(_lblnotiztime.getText().replace(" "+_text_uhr,""));
}
_lblnotiztime.setTextSize(_fntsize);
_lblnotiztime.setTextColor(Colors.RGB((int) (Double.parseDouble(_tcol[0])),(int) (Double.parseDouble(_tcol[1])),(int) (Double.parseDouble(_tcol[2]))));
// Right-aligns the time inside the note panel, 6% from the right edge of the right part.
_lblnotiztime.setLeft(_pright.getWidth()-Common.PerXToCurrent(6.0F,ba)-_getmeasurewidthsize(_lblnotiztime.getText(),_fntsize));
}
_lblnotiztitle.setTextSize(_fntsize);
_lblnotiztitle.setTextColor(Colors.RGB((int) (Double.parseDouble(_tcol[0])),(int) (Double.parseDouble(_tcol[1])),(int) (Double.parseDouble(_tcol[2]))));
_lblnotiztitle.setHeight(_strutil.MeasureMultilineTextHeight(_lblnotiztitle.getObject(),_lblnotiztitle.getText()));
// The note panel's height follows the title only, and each appointment adds a 2 dip gap below it.
_pnotiz.setHeight(_lblnotiztitle.getHeight());
_h = _pnotiz.getTop()+_pnotiz.getHeight()+Common.DipToCurrent(2);
}
// entries of other users: name$time$info, separated by "|"
if (_lstotheruser.getSize()>0) {
// The entry for the zero-based day is split on "|"; entries equal to "-1" are skipped.
BA.IterableList _otherarr = Common.ArrayToList(Regex.Split("\\|",BA.ObjectToString(_lstotheruser.Get((int) (Double.parseDouble(_day)-1.0)))));
int _othersize = _otherarr.getSize();
for (int _i = 0;_i < _othersize;_i++) {
Object _other = _otherarr.Get(_i);
if (!_other.equals("-1")) {
clsuser _usrcls = _global._getusercls(ba);
String[] _arruserinfo = Regex.Split("\\$",BA.ObjectToString(_other));
LabelWrapper _lbllabel = _getlabelfrompool("");
// Text and background colours are looked up by the user name in the first field.
_lbllabel.setTextColor(_usrcls._getforecoloruser(_arruserinfo[0]));
_lbllabel.setColor(_usrcls._getbgcoloruser(_arruserinfo[0]));
_pright.AddView((View)(_lbllabel.getObject()),Common.PerXToCurrent(2.0F,ba),_h,_pright.getWidth()-Common.PerXToCurrent(4.0F,ba),Common.PerYToCurrent(8.0F,ba));
_lbllabel.setTextSize(_global._layout.FontSizeSmall);
_lbllabel.setText(_arruserinfo[0]+" ("+_global._converttime24to12string(ba,_arruserinfo[1])+") ("+_arruserinfo[2]+")");
_lbllabel.setHeight(_strutil.MeasureMultilineTextHeight(_lbllabel.getObject(),_lbllabel.getText()));
_h = _lbllabel.getTop()+_lbllabel.getHeight();
}
}
}
// Adds 1% of screen height as bottom padding, with FieldHeight as the minimum. For example, an _h
// of 50 with a padding of 10 gives 60, which is raised to 80 if FieldHeight is 80.
int _height = Common.PerYToCurrent(1.0F,ba)+_h;
if (_height<_global._layout.FieldHeight) {
_height = _global._layout.FieldHeight;
}
_pleft.setHeight(_height);
_pright.setHeight(_height);
_pwhole.setHeight(_height);
// Stores this row's bottom so the next call starts 1 dip below it.
_mytop = _pwhole.getHeight()+_pwhole.getTop();
_pwhole.setTag(_day);
return _pwhole;
}
}
