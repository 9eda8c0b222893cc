/*
 * Fills a monthly Excel sheet from a template workbook and fills template placeholders with
 * calculated values. start copies the template from the assets folder to the export file and
 * builds two shift slots per day through getday. It writes one row per existing shift through
 * checkcolumn and the col* cell builders, then writes the totals and the overtime and time-account
 * blocks through colueberstunden and colzeitkonto. All writers share _table as the target sheet,
 * _lastline as the next free row and _actexcel as the shift being written, and read figures from
 * _res. initialize must run before start or proofcells. proofcells is a separate pass: it reads
 * the export name with "1" appended, replaces placeholder cells through formatentry and writes the
 * result to the export name.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance holds the state of one export in its fields, so the sheet, row counter and day
 * counter carry over between calls on the same instance.
 */
public class clsexcelexport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by loadHtSubs only on the first initialization, when it
     * is still null.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA object once per instance. In shell mode it raises CREATE and returns before
	 * class_globals, so the field defaults are only set outside shell mode.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsexcelexport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsexcelexport", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
	 /**
	  * One shift slot of a day, held as ready-to-print strings. Initialize leaves every text empty
	  * and IsExists false, so a slot that getday finds no shift for is skipped by start.
	  */
	 public static class _exceltagesdaten{
		public boolean IsInitialized;
public String Schichtname;
public String Startzeit;
public String Endezeit;
public String Pause;
public String Stunden;
public boolean IsExists;
public String Notiz;
public void Initialize() {
IsInitialized = true;
Schichtname = "";
Startzeit = "";
Endezeit = "";
Pause = "";
Stunden = "";
IsExists = false;
Notiz = "";
}
@Override
		 public String toString() {
			  return BA.TypeToString(this, false);
			}
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Calculation result for the month. The totals, the summary blocks and the placeholder keywords in
 * formatentry all read from it.
 */
public velveto.shiftplanner.Trail.clscalculate._strucresult _res = null;
public String _myexportdir = "";
public String _myexportfile = "";
public String _mybasicdir = "";
public String _mybasicfile = "";
/**
 * First sheet of the new workbook, set in start. checkcolumn and the set*cell helpers all add
 * their cells here.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _table = null;
public velveto.shiftplanner.Trail.clsmonthdata _clsmonth = null;
public velveto.shiftplanner.Trail.clssql._struzeitkonto _zeitkonto = null;
public velveto.shiftplanner.Trail.clssql._struueberstunden _uberstunden = null;
/**
 * In start it holds one inner list per day with two _exceltagesdaten entries. formatcell also
 * reassigns it as scratch space for its format flags.
 */
public anywheresoftware.b4a.objects.collections.List _lst = null;
/**
 * Font size for the shift cells and the right-aligned value cells.
 */
public int _standardfontsize = 0;
public int _countschichtname = 0;
/**
 * Row index for the next write. start sets it to 4 before the day rows and to 7 or 8 before the
 * summary blocks, and every block advances it row by row.
 */
public int _lastline = 0;
/**
 * The summary labels go in column extracol-2 (column 8) and their values in column extracol
 * (column 10).
 */
public int _extracol = 0;
/**
 * Running day number used for the day cell. start adds one per day and does not reset it.
 */
public int _tag = 0;
/**
 * Shift currently being written. start sets it before calling checkcolumn, and the col* builders
 * read their text from it.
 */
public velveto.shiftplanner.Trail.clsexcelexport._exceltagesdaten _actexcel = null;
/**
 * false after class_globals and true after initialize. It decides whether start writes the user
 * name into the header row.
 */
public boolean _show_user = false;
/**
 * Of these module references, this class reads only _global, _dateutils and _oresults.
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
public velveto.shiftplanner.Trail.uihelper _uihelper = null;
public velveto.shiftplanner.Trail.emusic _emusic = null;
/**
 * Maps a column index to its cell builder for row _lastline: 1 name, 2 start, 3 end, 4 hours, 5
 * pause, 6 note. Column 0 adds nothing because colday writes the day number once per day, and
 * indexes outside 0 to 6 are ignored.
 */
public String  _checkcolumn(int _col) throws Exception{
int _line = 0;
_line = _lastline;
switch (_col) {
case 0: {
 break; }
case 1: {
_table.AddCell(_colname(_line,_col).getObject());
 break; }
case 2: {
_table.AddCell(_colstart(_line,_col).getObject());
 break; }
case 3: {
_table.AddCell(_colend(_line,_col).getObject());
 break; }
case 4: {
_table.AddCell(_colstunden(_line,_col).getObject());
 break; }
case 5: {
_table.AddCell(_colpause(_line,_col).getObject());
 break; }
case 6: {
_table.AddCell(_colnotiz(_line,_col).getObject());
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Clamps a negative minute count to zero, so -15 returns 0 and 30 returns 30. zuschlagzeiten uses
 * it for windows that lie in the wrong order.
 */
public int  _checkresultfor0(int _value) throws Exception{
if (_value<0) { 
if (true) return (int) (0);}
else {
if (true) return _value;};
return 0;
}
/**
 * Sets the defaults: the template is basic.xls in the assets folder, the summary value column is
 * 10 and the standard font size is 10.
 */
public String  _class_globals() throws Exception{
_res = new clscalculate._strucresult();
_myexportdir = "";
_myexportfile = "";
_mybasicdir = __c.File.getDirAssets();
_mybasicfile = "basic.xls";
_table = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_clsmonth = new velveto.shiftplanner.Trail.clsmonthdata();
_zeitkonto = new velveto.shiftplanner.Trail.clssql._struzeitkonto();
_uberstunden = new velveto.shiftplanner.Trail.clssql._struueberstunden();
_lst = new anywheresoftware.b4a.objects.collections.List();
_standardfontsize = (int) (10);
_countschichtname = (int) (0);
_lastline = (int) (0);
_extracol = (int) (10);
_tag = (int) (0);
_actexcel = new _exceltagesdaten();
_show_user = __c.False;
return "";
}
/**
 * Builds the title cell. MonthID is 1-based, so for March (3) the name is read from Monate index 2
 * and followed by the year, in bold at size 13. InitializeText takes the column first and the row
 * second.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _coldate(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,BA.ObjectToString(_global._date.Monate.Get((int) (_global._date.MonthID-1)))+" "+BA.NumberToString(_global._date.Year));
if (true) return _formatbold(_tmp,(int) (13));
return null;
}
/**
 * The parameter is the day number to print, not a row. The cell always goes to column 0 of
 * _lastline, which is the first row of that day.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colday(int _line) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText((int) (0),_lastline,BA.NumberToString(_line));
_tmp = _formattopdownline(_tmp,__c.False,__c.False);
_countschichtname = (int) (_countschichtname+1);
if (true) return _tmp;
return null;
}
/**
 * The end time is centred with a thin bottom border and a hairline right border, like the other
 * time cells.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colend(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Endezeit);
_tmp = _formattopdownline(_tmp,__c.True,__c.False);
if (true) return _tmp;
return null;
}
/**
 * The shift name is left-aligned, with the same borders as the time cells.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colname(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Schichtname);
_tmp = _formattopdownline(_tmp,__c.False,__c.False);
if (true) return _tmp;
return null;
}
/**
 * The note gets a thin right border instead of a hairline because it is the last column (6) of the
 * shift table.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colnotiz(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Notiz);
_tmp = _formattopdownline(_tmp,__c.False,__c.True);
if (true) return _tmp;
return null;
}
/**
 * The pause text comes from getday and is already formatted as hours, for example "0,50" for a
 * 30-minute break.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colpause(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Pause);
_tmp = _formattopdownline(_tmp,__c.True,__c.False);
if (true) return _tmp;
return null;
}
/**
 * The start time is centred; it is the part of the shift time before "-" as getday split it.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colstart(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Startzeit);
_tmp = _formattopdownline(_tmp,__c.True,__c.False);
if (true) return _tmp;
return null;
}
/**
 * The hours text is centred and holds the worked hours after the pause, as getday formatted them.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _colstunden(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_actexcel.Stunden);
_tmp = _formattopdownline(_tmp,__c.True,__c.False);
if (true) return _tmp;
return null;
}
/**
 * Writes the overtime block only when overtime is enabled. With Mode 0 only the trailing blank row
 * is added. Values are stored in minutes and divided by 60, so 90 minutes prints as "1,50 h".
 */
public String  _colueberstunden() throws Exception{
String _stunden = "";
String _stundensz = "";
if (_uberstunden.Enabled==__c.True) { 
_stunden = _clsmonth._getuberstundeninsgesamt();
if (_uberstunden.Mode!=0) { 
// Header first, then the label rows go below it at column 8 with their values at column 10.
_setheadercell("Überstundenkonto",_lastline,(int) (_extracol-2));
_lastline = (int) (_lastline+1);
// The rows are written only if some overtime exists or was deducted. parseDouble throws on
// non-numeric text, which would end the export here.
if (Double.parseDouble(_clsmonth._getuberstundeninsgesamt())>0 || Double.parseDouble(_clsmonth._getuberstundenabgezogen())>0 || _stunden.equals("0")==false) { 
// Mode 3 leaves out the "Ausgezahlt" row.
if (_uberstunden.Mode!=3) { 
// By default the paid amount is this month's overtime plus the minutes taken off in the results
// screen. Modes 1 and 2 replace it with the deducted minutes from the month data.
_stunden = BA.NumberToString((_res.Uberstunden+Double.parseDouble(_oresults._paramminusuberstunden))/(double)60);
if (_uberstunden.Mode==2 || _uberstunden.Mode==1) { 
_stunden = BA.NumberToString(Double.parseDouble(_clsmonth._getuberstundenabgezogen())/(double)60);
 };
_setstandardcell("Ausgezahlt : ",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(_stunden)+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
_stundensz = BA.NumberToString(_res.UberstundenSchichtZahlung);
// An empty shift payout counts as zero, so the row below is skipped.
if ((_stundensz).equals("")) { 
_stundensz = "0";};
if ((_stundensz).equals("0") == false) { 
_setstandardcell("Schichtauszahlung : ",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(BA.NumberToString(Double.parseDouble(_stundensz)/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
// The last row always shows the running overtime balance from the month data.
_setstandardcell("Überstundenkonto : ",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(BA.NumberToString(Double.parseDouble(_clsmonth._getuberstundeninsgesamt())/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
 };
// Leaves a blank row after the block, so the time-account block written next starts one row lower.
_lastline = (int) (_lastline+1);
 };
return "";
}
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _coluser(int _line,int _col) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
velveto.shiftplanner.Trail.clsuser _u = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_col,_line,_global._getusercls(getActivityBA())._getusername());
_tmp = _formatbold(_tmp,(int) (11));
_u = (velveto.shiftplanner.Trail.clsuser) (__c.Null);
if (true) return _tmp;
return null;
}
/**
 * Writes the time-account block when it is enabled. _stunden holds this month's hours,
 * _stunden_als the negated deducted hours and _stunden_ist the running balance in minutes after
 * manual deductions. The "a" marker is removed before any parsing.
 */
public String  _colzeitkonto() throws Exception{
String _stunden = "";
String _stunden_als = "";
String _stunden_ist = "";
String _stundensz = "";
if (_zeitkonto.Enabled==__c.True) { 
_stunden = BA.NumberToString((_res.ZeitKontoMinuten)/(double)60);
_stunden_als = BA.NumberToString(0-Double.parseDouble(_clsmonth._getzeitkontoabgezogen().replace("a",""))/(double)60);
_stunden_ist = BA.NumberToString(Double.parseDouble(_clsmonth._getzeitkontostundeninsgesamt())-Double.parseDouble(_oresults._paramminuszeitkonto));
_stundensz = BA.NumberToString(_res.ZeitkontoSchichtZahlung);
_setheadercell("Zeitkonto",_lastline,(int) (_extracol-2));
_lastline = (int) (_lastline+1);
// The target hours come as text from the result and are only reformatted.
_setstandardcell("Soll - Stunden",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(_res.Zeitkonto_SOLLSTUNDEN)+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
_setstandardcell("Ist - Stunden",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(BA.NumberToString(_res.MinutenGesamt/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
if ((_stundensz).equals("")) { 
_stundensz = "0";};
// The shift payout is shown as a negative number of hours, for example 120 minutes as "-2,00 h".
if ((_stundensz).equals("0") == false) { 
_setstandardcell("Schichtauszahlung",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(BA.NumberToString(0-Double.parseDouble(_stundensz)/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
// a leading "a" marks hours that were booked automatically
if (_clsmonth._getzeitkontoabgezogen().startsWith("a")) { 
// A negative booked value means hours were added, so the label reads "aufgefüllt". For example
// "a-120" gives the label "aufgefüllt" and the value 0-(-120)/60 = "2,00 h".
_setstandardcell("Stunden autom."+((int) Double.parseDouble(_clsmonth._getzeitkontoabgezogen().replace("a",""))<0 ? "aufgefüllt :" : "abgezogen :"),_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(BA.NumberToString(0-Double.parseDouble(_clsmonth._getzeitkontoabgezogen().replace("a",""))/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
// Booked minutes are also taken off the balance, so a balance of 600 and "a-120" gives 720,
// printed as "12,00 h".
_stunden_ist = BA.NumberToString(Double.parseDouble(_stunden_ist)-Double.parseDouble(_clsmonth._getzeitkontoabgezogen().replace("a","")));
 }else {
_setstandardcell("Dieser Monat",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(_stunden)+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
// "Stunden ausgezahlt" appears only when something was paid out and the paid hours differ from
// this month's hours.
if (((_oresults._paramminuszeitkonto).equals("0") == false || (_stundensz).equals("0") == false) && (_stunden.equals(_stunden_als) == false)) { 
_setstandardcell("Stunden ausgezahlt",_lastline,(int) (_extracol-2));
_setvaluecell(_formatvalue(_stunden_als)+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
_setstandardcell("Zeitkonto IST",_lastline,(int) (_extracol-2));
// The balance is kept in minutes until here and divided by 60 only for display.
_setvaluecell(_formatvalue(BA.NumberToString((Double.parseDouble(_stunden_ist))/(double)60))+" h",_lastline,_extracol);
_lastline = (int) (_lastline+1);
 };
return "";
}
/**
 * Replaces any earlier format of the cell with bold black Arial at the given size.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _formatbold(anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cell,int _fontsize) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_tmp.Initialize2(_tmp.FONT_ARIAL,_fontsize,__c.True,__c.False,__c.False,_tmp.COLOR_BLACK);
_cell.SetCellFormat(_tmp);
if (true) return _cell;
return null;
}
/**
 * Rebuilds the format of a template cell from the flags in its text. Text without "#" gets a plain
 * default format. For "Text#-b-u-f12" everything before "#" is removed, which leaves "#-b-u-f12";
 * split on "-" that gives "#", "b", "u", "f12", so the cell becomes bold, underlined and size 12.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper  _formatcell(String _text) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _fmt = null;
boolean _bold = false;
boolean _underline = false;
int _result = 0;
String _item = "";
_fmt = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_fmt.Initialize();
// format flags follow the "#": b = bold, u = underline, f<n> = font size
if (_text.contains("#")) { 
_bold = __c.False;
_underline = __c.False;
// Size 10 applies when no "f" item is present.
_result = (int) (10);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("-",_text.replace(_text.substring((int) (0),_text.indexOf("#")),"")));
_text.substring((int) (0),_text.indexOf("#")).replace("snd|","");
{
final anywheresoftware.b4a.BA.IterableList group18 = _lst;
final int groupLen18 = group18.getSize()
;int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_item = BA.ObjectToString(group18.Get(index18));
if ((_item).equals("b")) { 
_bold = __c.True;};
if ((_item).equals("u")) { 
_underline = __c.True;};
if (_item.startsWith("f")) { 
// "f12" becomes "12" and then 12. Text after "f" that is not a number throws.
_result = (int) (Double.parseDouble(_item.replace("f","")));};
 }
};
_fmt.Initialize2(_fmt.FONT_ARIAL,_result,_bold,_underline,__c.False,_fmt.COLOR_BLACK);
_fmt.setVertivalAlignment(_fmt.VALIGN_CENTRE);
 };
if (true) return _fmt;
return null;
}
/**
 * Returns the values that replace one template cell. Plain text comes back as a single item with
 * the "#" part cut off, and "!detailshiftnames" can return several items, which makes proofcells
 * push the cells below it down.
 */
public anywheresoftware.b4a.objects.collections.List  _formatentry(String _text) throws Exception{
String _c = "";
anywheresoftware.b4a.objects.collections.List _result = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_c = _getcommand(_text);
// getcommand turns texts with a second "!" into "!get|" strings. These give an empty list, so
// proofcells leaves that cell as it is.
if (_c.startsWith("!get|")==__c.False) { 
_c = _c.trim();
if (_c.contains("#")) { 
_c = _c.substring((int) (0),_c.indexOf("#"));};
// The keyword is matched in lower case after trimming and removing the format suffix, so "!Date#b"
// selects case 0.
switch (BA.switchObjectToInt(_c.toLowerCase(),"!date","!calcbrutto","!calcdays","!calchours","!morehours","!calcsozi","!calcshift","!calcspesen","!calcnetto","!calchoursummary","!restholiday","!counttoholiday","!detailshiftnames")) {
case 0: {
_result.Add((Object)(_res.Monatsname+" "+BA.NumberToString(_res.Jahr)));
 break; }
case 1: {
_result.Add((Object)(_formatvalue(_res.Brutto)));
 break; }
case 2: {
_result.Add((Object)(_res.TageC));
 break; }
case 3: {
_result.Add((Object)(_formatvalue(BA.NumberToString(_res.MinutenGesamt/(double)60))));
 break; }
case 4: {
_result.Add((Object)(_formatvalue(BA.NumberToString((_res.Uberstunden+_res.UberstundenSchichtZahlung)/(double)60))));
 break; }
case 5: {
_result.Add((Object)(_formatvalue(BA.NumberToString(Double.parseDouble(_res.Steuern)+Double.parseDouble(_res.Soli)+Double.parseDouble(_res.Krankenversicherung)+Double.parseDouble(_res.Rentenversicherung)+Double.parseDouble(_res.Arbeitslosenversicherung)+Double.parseDouble(_res.Pflegeversicherung)))));
 break; }
case 6: {
_result.Add((Object)(_formatvalue(_res.ZuschlagGesamt)));
 break; }
case 7: {
_result.Add((Object)(_formatvalue(BA.NumberToString(_res.Spesen))));
 break; }
case 8: {
_result.Add((Object)(_formatvalue(BA.NumberToString(_res.Netto))));
 break; }
case 9: {
// Net pay divided by the effective hours, i.e. net pay per hour.
_result.Add((Object)(_formatvalue(BA.NumberToString((_res.Netto)/Double.parseDouble(_res.effStunden)))));
 break; }
case 10: {
_result.Add((Object)(_formatvalue(BA.NumberToString(_res.Urlaubstage))));
 break; }
case 11: {
_result.Add((Object)(_formatvalue(_res.CountUrlaub)));
 break; }
case 12: {
_result.AddAll(_res.lstXTraActiv);
 break; }
default: {
_result.Add((Object)(_c));
 break; }
}
;
 };
if (true) return _result;
return null;
}
/**
 * Right-aligned black Arial at the standard size, used for every value cell in the summary blocks.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _formatrightalign(anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cell) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_tmp.Initialize2(_tmp.FONT_ARIAL,_standardfontsize,__c.False,__c.False,__c.False,_tmp.COLOR_BLACK);
_tmp.setHorizontalAlignment(_tmp.HALIGN_RIGHT);
_cell.SetCellFormat(_tmp);
if (true) return _cell;
return null;
}
/**
 * Always draws a thin bottom border. The right border is a hairline unless rborder is set, and
 * centred switches on horizontal centring.
 */
public anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper  _formattopdownline(anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _cell,boolean _centred,boolean _rborder) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellFormatWrapper();
_tmp.Initialize2(_tmp.FONT_ARIAL,_standardfontsize,__c.False,__c.False,__c.False,_tmp.COLOR_BLACK);
_tmp.SetBorder(_tmp.BORDER_BOTTOM,_tmp.BORDER_STYLE_THIN,_tmp.COLOR_BLACK);
if (_rborder==__c.False) { 
_tmp.SetBorder(_tmp.BORDER_RIGHT,_tmp.BORDER_STYLE_HAIR,_tmp.COLOR_BLACK);
 }else {
_tmp.SetBorder(_tmp.BORDER_RIGHT,_tmp.BORDER_STYLE_THIN,_tmp.COLOR_BLACK);
 };
if (_centred==__c.True) { 
_tmp.setHorizontalAlignment(_tmp.HALIGN_CENTRE);};
_cell.SetCellFormat(_tmp);
if (true) return _cell;
return null;
}
/**
 * Rounds to two places and formats them with a comma. "1.5" becomes "1,50", "2" (a single part)
 * becomes "2,00" and "3.14159" becomes "3,14". The input must parse as a double.
 */
public String  _formatvalue(String _text) throws Exception{
String[] _s = null;
String _result = "";
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
// rounds to two decimals and uses a comma as decimal separator
_s = __c.Regex.Split("\\.",BA.NumberToString(__c.Round2(Double.parseDouble(_text),(int) (2))).replace(",","."));
_result = "";
_result = _s[(int) (0)];
if (_s.length==1) { 
_result = _result+",00";}
else {
if (_s[(int) (1)].length()>=1) { 
// Cuts a longer decimal part to two digits and pads a single digit with "0".
if (_s[(int) (1)].length()>1) { 
_s[(int) (1)] = _s[(int) (1)].substring((int) (0),2);}
else {
_s[(int) (1)] = _s[(int) (1)]+"0";};
_result = _result+","+_s[(int) (1)];
 };
if (_result.indexOf(",")==-1) { 
_result = _result+",00";};
 };
if (true) return _result;
return "";
}
/**
 * Text that does not start with "!", or has no further "!" after the first character, is returned
 * unchanged. Otherwise the result starts with "!get|" and ends with the text from the last "!" on.
 */
public String  _getcommand(String _line) throws Exception{
if (_line.startsWith("!")==__c.False || _line.lastIndexOf("!")<=0) { 
if (true) return _line;
 }else {
if (true) return "!get|"+_line.substring((int) (1),(int) (1))+"|"+_line.substring((int) (2),(int) (2))+"|"+_line.replace(_line.substring((int) (0),_line.lastIndexOf("!")),"");
 };
return "";
}
/**
 * tagc is the 0-based day index and schichtc the slot, 0 or 1. For "06:00-14:00" with a pause
 * "12:00-12:30" the slot gets start "06:00", end "14:00", pause "0,50" and hours "7,50".
 */
public velveto.shiftplanner.Trail.clsexcelexport._exceltagesdaten  _getday(int _tagc,int _schichtc) throws Exception{
velveto.shiftplanner.Trail.clsexcelexport._exceltagesdaten _instance = null;
velveto.shiftplanner.Trail.global._strudaydaten _result = null;
String[] _s = null;
_instance = new velveto.shiftplanner.Trail.clsexcelexport._exceltagesdaten();
_instance.Initialize();
_result = _global._getdayinfo(getActivityBA(),_tagc,_schichtc);
// alarm-only shifts are not exported
if ((_result.Schichtname).equals("Weckerschicht") == false) { 
// Slots without a shift keep the empty defaults from Initialize and IsExists false.
if (_result.Exists==__c.True) { 
_s = __c.Regex.Split("-",_result.Schichtzeiten);
_instance.Startzeit = _s[(int) (0)];
_instance.Endezeit = _s[(int) (1)];
_instance.Pause = _formatvalue(BA.NumberToString(_getpausetime(_result.Schichtzeiten,_result.Schichtpause)/(double)60));
_instance.Schichtname = _result.Schichtname;
_instance.Stunden = _formatvalue(BA.NumberToString(_getworktime(_result.Schichtzeiten,_result.Schichtpause)/(double)60));
// The note column shows the work location.
_instance.Notiz = _result.Arbeitsort;
_instance.IsExists = __c.True;
 };
 };
if (true) return _instance;
return null;
}
/**
 * Adds up the minutes of each pause that fall inside the shift. Pauses are separated by the
 * character with code 167. An empty pause list or shift becomes "00:00-00:00", which yields 0
 * minutes for a normal shift.
 */
public int  _getpausetime(String _schichtdaten,String _schichtpausen) throws Exception{
int _c = 0;
String[] _s = null;
String _item = "";
_c = (int) (0);
_s = __c.Regex.Split("\\"+BA.ObjectToString(__c.Chr((int) (167))),_schichtpausen);
if ((_s[(int) (0)]).equals("")) { 
_s[(int) (0)] = "00:00-00:00";};
if ((_schichtdaten).equals("")) { 
_schichtdaten = "00:00-00:00";};
{
final String[] group8 = _s;
final int groupLen8 = group8.length
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_item = group8[index8];
// pauses without "-" are stored in the old format
if (_item.indexOf("-")==-1) { 
_item = _global._convertoldpausetonew(getActivityBA(),_schichtdaten,_item);
 };
// The pause is passed as the span and the shift as the window, so only the part of a pause inside
// the shift is counted.
_c = (int) (_c+_zuschlagzeiten(_item,_schichtdaten));
 }
};
if (true) return _c;
return 0;
}
/**
 * Gets the shift length by overlapping the shift with itself and subtracts the pauses.
 * "22:00-06:00" against itself gives 1800-1320 = 480 minutes.
 */
public int  _getworktime(String _schichtdaten,String _pausenzeiten) throws Exception{
int _pause = 0;
_pause = _getpausetime(_schichtdaten,_pausenzeiten);
// A shift of "00:00-00:00" counts as no work, even though zuschlagzeiten would read it as a whole
// day.
if ((_schichtdaten).equals("00:00-00:00")) { 
if (true) return (int) (0);};
if (true) return (int) (_zuschlagzeiten(_schichtdaten,_schichtdaten)-_pause);
return 0;
}
/**
 * Must run before start or proofcells: it creates the BA object and stores the export directory
 * and file name that both of them use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,velveto.shiftplanner.Trail.clscalculate._strucresult _r,String _exportdir,String _exportfile) throws Exception{
innerInitialize(_ba);
_show_user = __c.True;
if (_res!= null) { 
_res = _r;};
_myexportdir = _exportdir;
_myexportfile = _exportfile;
return "";
}
/**
 * Reads the export name with "1" appended and writes the filled sheet to the export name. For each
 * cell of the first sheet it writes the formatentry values downward, starting at that cell's row.
 */
public String  _proofcells() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper _ws = null;
anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _ss = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _wb = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
int _row = 0;
int _col = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _x = 0;
int _z = 0;
int _targetrow = 0;
String _value = "";
_ws = new anywheresoftware.b4a.objects.WorkbookWrapper();
_ss = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_wb = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
// The copy is read through _ss. All row, column and value lookups come from it, not from the sheet
// being written.
_ws.Initialize(_myexportdir,_myexportfile+"1");
_ss = _ws.GetSheet((int) (0));
_wb.Initialize2(_myexportdir,_myexportfile,(jxl.Workbook)(_ws.getObject()));
_sheet = _wb.GetSheet((int) (0));
{
final int step45 = 1;
final int limit45 = (int) (_ss.getRowsCount()-1);
_row = (int) (0) ;
for (;(step45 > 0 && _row <= limit45) || (step45 < 0 && _row >= limit45);_row = ((int)(0 + _row + step45))  ) {
{
final int step46 = 1;
final int limit46 = (int) (_ss.getColumnsCount()-1);
_col = (int) (0) ;
for (;(step46 > 0 && _col <= limit46) || (step46 < 0 && _col >= limit46);_col = ((int)(0 + _col + step46))  ) {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _formatentry(_ss.GetCellValue(_col,_row));
if (_lst.getSize()>0) { 
// several values: move the cells below further down
if (_lst.getSize()>1) { 
{
// Walks from the last row up to row+1, writes each cell lower by the list size and blanks the row
// below its old place. For 3 values at row 5 with rows 0 to 9, old rows 6 to 9 end at 9 to 12, row
// 8 stays blank and the values fill rows 5 to 7.
final int step56 = -1;
final int limit56 = (int) (_row +1);
_z = (int) (_ss.getRowsCount()-1) ;
for (;(step56 > 0 && _z <= limit56) || (step56 < 0 && _z >= limit56);_z = ((int)(0 + _z + step56))  ) {
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_value = _ss.GetCellValue(_col,_z);
if (_value.contains("#")) { 
_value = _value.substring((int) (0),_value.indexOf("#"));};
_tmp.InitializeText(_col,(int) (_lst.getSize()+_z),_value);
// The moved cell gets its format rebuilt from its original text, since only the text is copied.
_tmp.SetCellFormat(_formatcell(_ss.GetCellValue(_col,_z)));
_sheet.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
_tmp.InitializeText(_col,(int) (_z+1),"");
_sheet.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
 }
};
 };
_targetrow = _row;
{
final int step62 = 1;
final int limit62 = (int) (_lst.getSize()-1);
_x = (int) (0) ;
for (;(step62 > 0 && _x <= limit62) || (step62 < 0 && _x >= limit62);_x = ((int)(0 + _x + step62))  ) {
_value = "";
_value = BA.ObjectToString(_lst.Get(_x));
if (_value.contains("#")) { 
_value = _value.substring((int) (0),_value.indexOf("#"));};
// Values that IsNumber accepts become number cells, all others text cells.
if (__c.IsNumber(_value)) { 
_tmp.InitializeNumber(_col,_targetrow,Double.parseDouble(_value));}
else {
_tmp.InitializeText(_col,_targetrow,_value);};
_sheet.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
_targetrow = (int) (_targetrow+1);
 }
};
 };
 }
};
 }
};
// Write must come before the two Close calls. The read copy is deleted only after both are closed.
_wb.Write();
_ws.Close();
_wb.Close();
__c.File.Delete(_myexportdir,_myexportfile+"1");
return "";
}
/**
 * Header labels are bold at size 10.
 */
public String  _setheadercell(String _text,int _line,int _column) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_column,_line,_text);
_tmp = _formatbold(_tmp,(int) (10));
_table.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
return "";
}
/**
 * Label cells get no explicit format.
 */
public String  _setstandardcell(String _text,int _line,int _column) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_column,_line,_text);
_table.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
return "";
}
/**
 * Value cells are right-aligned through formatrightalign.
 */
public String  _setvaluecell(String _text,int _line,int _column) throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText(_column,_line,_text);
_tmp = _formatrightalign(_tmp);
_table.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
return "";
}
/**
 * Needs initialize first. The steps run in a set order: copy the template, load the month and
 * settings, collect the days, write the header, write the day rows, write the totals, then the
 * overtime and time-account blocks, and finally write and close the workbook.
 */
public String  _start() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper _oldworkbook = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
int _days = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _month = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper _tmp = null;
anywheresoftware.b4a.objects.collections.List _jlst = null;
int _v = 0;
boolean _hasdatas = false;
_lst.Initialize();
_oldworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper();
_newworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
// The template is opened from the assets folder and copied into the export file. All writes go to
// the first sheet of that copy.
_oldworkbook.Initialize(_mybasicdir,_mybasicfile);
_newworkbook.Initialize2(_myexportdir,_myexportfile,(jxl.Workbook)(_oldworkbook.getObject()));
_table = _newworkbook.GetSheet((int) (0));
// The month data must be set to the current month before colueberstunden and colzeitkonto query
// its totals.
_clsmonth._initialize(ba);
_clsmonth._setmonth(_global._date.MonthID,_global._date.Year);
_zeitkonto = _global._mysql._getzeitkonto();
_uberstunden = _global._mysql._getueberstunden();
_lastline = (int) (0);
// Days in the month minus one, used as an inclusive bound: a 30-month day gives 29, so i runs 0 to
// 29 and there are 30 entries.
_days = (int) (_dateutils._tageimmonat(getActivityBA(),_global._date.MonthID,_global._date.Year)-1);
// two shifts per day
{
final int step17 = 1;
final int limit17 = _days;
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17);_i = ((int)(0 + _i + step17))  ) {
_month = new anywheresoftware.b4a.objects.collections.List();
_month.Initialize();
_month.Add((Object)(_getday(_i,(int) (0))));
_month.Add((Object)(_getday(_i,(int) (1))));
_lst.Add(_month.getObject());
 }
};
// The title goes to row 0, column 1.
_table.AddCell(_coldate((int) (0),(int) (1)).getObject());
if (_show_user==__c.True) { 
// The user name goes to row 0, column 4. Without it, column 3 of row 0 is filled with an empty
// text cell.
_table.AddCell(_coluser((int) (0),(int) (4)).getObject());}
else {
_tmp = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableCellWrapper();
_tmp.InitializeText((int) (3),(int) (0),"");
_table.AddCell((jxl.write.WritableCell)(_tmp.getObject()));
 };
// Day rows start at row 4, below the template's header rows.
_lastline = (int) (4);
{
final anywheresoftware.b4a.BA.IterableList group34 = _lst;
final int groupLen34 = group34.getSize()
;int index34 = 0;
;
for (; index34 < groupLen34;index34++){
_jlst = new anywheresoftware.b4a.objects.collections.List();
_jlst.setObject((java.util.List)(group34.Get(index34)));
_hasdatas = __c.False;
// The day number is written on the first row of the day, before its shifts.
_table.AddCell(_colday((int)(Double.parseDouble(_global._format(getActivityBA(),_tag+1)))).getObject());
_tag = (int) (_tag+1);
{
final anywheresoftware.b4a.BA.IterableList group41 = _jlst;
final int groupLen41 = group41.getSize()
;int index41 = 0;
;
for (; index41 < groupLen41;index41++){
_actexcel = (_exceltagesdaten)(group41.Get(index41));
// Each existing shift gets its own row, so a day with two shifts takes two rows.
if (_actexcel.IsExists==__c.True) { 
{
final int step44 = 1;
final int limit44 = (int) (6);
_v = (int) (0) ;
for (;(step44 > 0 && _v <= limit44) || (step44 < 0 && _v >= limit44);_v = ((int)(0 + _v + step44))  ) {
_checkcolumn(_v);
 }
};
_lastline = (int) (_lastline+1);
_hasdatas = __c.True;
 };
 }
};
// days without shifts still get an empty line
if (_hasdatas==__c.False) { 
_lastline = (int) (_lastline+1);};
 }
};
// The totals go to fixed rows 3, 4 and 5 in column 10: hours, net pay in € and surcharges in €.
_setvaluecell(_formatvalue(BA.NumberToString(_res.MinutenGesamt/(double)60))+" h",(int) (3),_extracol);
_setvaluecell(_formatvalue(BA.NumberToString(_res.Netto))+" €",(int) (4),_extracol);
_setvaluecell(_formatvalue(_res.ZuschlagGesamt)+" €",(int) (5),_extracol);
_lastline = (int) (7);
// The overtime hours row 6 is written only when overtime is enabled and the time account is not,
// and the blocks then start at row 8 instead of 7.
if (_uberstunden.Enabled==__c.True && _zeitkonto.Enabled==__c.False) { 
_setvaluecell(_formatvalue(BA.NumberToString(_res.Uberstunden/(double)60))+" h",(int) (6),_extracol);
_lastline = (int) (8);
 };
// Both blocks advance _lastline, so the time-account block starts below the overtime block.
_colueberstunden();
_colzeitkonto();
_newworkbook.Write();
_newworkbook.Close();
_oldworkbook.Close();
return "";
}
/**
 * The window is parsed by splitting on ":", the span by fixed positions 0-2 and 3-5, so the span
 * must be written as two-digit "HH:MM".
 */
public int  _zuschlagzeiten(String _schichtdaten,String _zuschlagzeiten) throws Exception{
String[] _s = null;
String[] _schicht = null;
int _fromzuschlag = 0;
int _tozuschlag = 0;
int _fromschicht = 0;
int _toschicht = 0;
// minutes of the shift (schichtdaten) that fall into the time window (zuschlagzeiten)
if ((_zuschlagzeiten).equals("00:00-23:59")) { 
_zuschlagzeiten = "00:00-00:00";};
_s = __c.Regex.Split("-",_zuschlagzeiten);
_fromzuschlag = (int) (Double.parseDouble(__c.Regex.Split(":",_s[(int) (0)])[(int) (0)])*60+Double.parseDouble(__c.Regex.Split(":",_s[(int) (0)])[(int) (1)]));
_tozuschlag = (int) (Double.parseDouble(__c.Regex.Split(":",_s[(int) (1)])[(int) (1)])+Double.parseDouble(__c.Regex.Split(":",_s[(int) (1)])[(int) (0)])*60);
_schicht = __c.Regex.Split("-",_schichtdaten);
_fromschicht = (int) (Double.parseDouble(_schicht[(int) (0)].substring((int) (0),(int) (2)))*60+Double.parseDouble(_schicht[(int) (0)].substring((int) (3),(int) (5))));
_toschicht = (int) (Double.parseDouble(_schicht[(int) (1)].substring((int) (0),(int) (2)))*60+Double.parseDouble(_schicht[(int) (1)].substring((int) (3),(int) (5))));
// a shift ending at midnight ends at the end of the day
if (_fromschicht>0 && _toschicht==0) { 
_toschicht = (int) (1440+Double.parseDouble(_schicht[(int) (1)].substring((int) (3),(int) (5))));
 };
// a window of 00:00-00:00 covers the whole day
if ((_s[(int) (0)]).equals("00:00") && (_s[(int) (1)]).equals("00:00")) { 
_tozuschlag = 1440;};
// window passes midnight
if (_tozuschlag<_fromzuschlag) { 
// A shift that lies before the window start on the same day is moved to the next day.
// "01:00-05:00" becomes 1500 to 1740 and counts 240 minutes inside "22:00-06:00".
if (_fromschicht<_toschicht && _toschicht<_fromzuschlag) { 
_fromschicht = _fromschicht+1440;};
if (_toschicht<_fromschicht) { 
_toschicht = _toschicht+1440;};
_tozuschlag = _tozuschlag+1440;
if ((_fromschicht>=_fromzuschlag && _toschicht<=_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_toschicht-_fromschicht)));}
else if ((_fromschicht<_fromzuschlag && _toschicht<=_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_toschicht-_fromzuschlag)));}
else if ((_fromschicht>=_fromzuschlag && _toschicht>=_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_tozuschlag-_fromschicht)));}
else if ((_fromschicht<_fromzuschlag && _toschicht>_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_tozuschlag-_fromzuschlag)));}
else {
if (true) return (int) (0);
 };
 }else {
// With a window such as "18:00-22:00" (1080 to 1320), a shift "16:00-20:00" counts 1200-1080 = 120
// minutes.
if ((_fromschicht>=_fromzuschlag && _toschicht<=_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_toschicht-_fromschicht)));}
else if ((_fromschicht>=_fromzuschlag && _toschicht>=_fromzuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_tozuschlag-_fromschicht>0 ? _tozuschlag-_fromschicht : 0)));}
else if ((_fromschicht<_fromzuschlag && _toschicht<=_tozuschlag && _toschicht>=_fromzuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_toschicht-_fromzuschlag)));}
else if ((_fromschicht<=_fromzuschlag && _toschicht>=_tozuschlag)) { 
if (true) return (int) (_checkresultfor0((int) (_tozuschlag-_fromzuschlag)));}
else {
if (true) return (int) (0);
 };
 };
return 0;
}
/**
 * Every sub name is answered with SubNotFound after the sender is stored.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
