/*
 * Keeps the app's user list and per-user settings as key/value rows in the table User (columns
 * Setting, Value, ValueString) of basic.db in the internal folder, and manages each user's own
 * SQLite file (database.db for the user Default, name.db for others). Lists such as Usernames,
 * Visible, Imported, BackColor and FontColor are stored as pipe-joined strings. The color lists
 * run parallel to Usernames by index, so adding, renaming and deleting must keep them aligned. The
 * active user is the Defaultname setting, cached in _dbpath until setusername or adduser clears
 * it. Backup embeds every listed user's file as a blob row keyed u plus the name in a copy of
 * basic.db on external storage, and restore unpacks those rows again; _initialize must run before
 * anything else.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Extends the B4A class base and acts as a sub delegator; the method table it uses is the static
 * htSubs.
 */
public class clsuser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled by reflection on the first innerInitialize and passed
     * to every later BA, so the class's subs are scanned only once.
     */
    static private HashMap<String, Method> htSubs;

    /**
     * Builds this instance's BA only on the first call, since ba stays non-null afterwards. In
     * shell mode it raises CREATE and returns early; otherwise class_globals is raised on every
     * call, which runs _class_globals and resets the fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsuser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                this.ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsuser", this.ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Name of the settings table, set to User in _class_globals; every query here concatenates it
	 * into the SQL text.
	 */
	public String _tableuser = "";
	/**
	 * Default column for getsetting; an empty column argument falls back to it.
	 */
	public String _colvalue = "";
	/**
	 * File name of the settings store in the internal folder; the local of the same name in
	 * sendusermail hides it.
	 */
	public String _dbname = "";
	/**
	 * Connection to basic.db, reopened on demand by checkbasicsetting whenever it is found
	 * uninitialized; _close swaps in a fresh object to force that.
	 */
	public anywheresoftware.b4a.sql.SQL _mysql = null;
	public int _standardbackcolor = 0;
	public int _standardfontcolor = 0;
	/**
	 * Folder of basic.db and of the user files; set in _class_globals and again in _initialize and
	 * renameuser.
	 */
	public String _root = "";
	/**
	 * Cache of the active user's file name; empty means getactdatabase must re-read Defaultname.
	 * setusername and adduser clear it.
	 */
	public String _dbpath = "";
	/**
	 * Last colors read by the color getters; setusername resets both to 0.
	 */
	public int _userfontcolor = 0;
	public int _userbackcolor = 0;
	/**
	 * Internal file an imported database is copied to before its id is compared and it is moved
	 * into place.
	 */
	public String _tmpimportname = "";
	/**
	 * References to the program's other modules; of these, main, global, mnumain and dateutils are
	 * read or written here.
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
 * Stores the whole file of one user database as a blob row keyed u plus the user in basic.db,
 * updating the row if it exists and inserting it otherwise. The file is read fully into memory
 * through a byte-array stream whose size of 100 only sets the starting buffer. Example: user
 * Default with database name Default.db reads database.db and writes key uDefault.
 */
public String  _addtemporary(String _user,String _databasename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _command = "";
String _tmpdatabasname = "";
byte[] _bb = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The existence check decides between UPDATE and INSERT, so one user never gets two blob rows
// through this method.
_c1.setObject(_mysql.ExecQuery2("SELECT * FROM "+_tableuser+" WHERE Setting=?",new String[]{"u"+_user}));
_command = "";
// both statements take the blob first and the setting key second
if (_c1.getRowCount()>0) { 
_command = "UPDATE "+_tableuser+" SET Value=? WHERE Setting=?";
 }else {
_command = "INSERT INTO "+_tableuser+" (Value, Setting) VALUES (?,?)";
 };
_c1.Close();
_tmpdatabasname = "";
// Default.db names the Default user's file, which is stored as database.db.
if ((_databasename).equals("Default.db")) { 
_tmpdatabasname = "database.db";
 }else {
_tmpdatabasname = _databasename;
 };
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpdatabasname);
_out.InitializeToBytesArray((int) (100));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bb = _out.ToBytesArray();
// A failed write is logged and the transaction is left unmarked, so EndTransaction rolls it back
// instead of committing; the method still returns normally.
_mysql.BeginTransaction();
try {
_mysql.ExecNonQuery2(_command,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bb),(Object)("u"+_user)}));
_mysql.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
_mysql.EndTransaction();
return "";
}
/**
 * Adds a user only if the name is not already listed; a duplicate name leaves everything
 * unchanged. The new name is appended to Usernames and Visible, and the color setters append the
 * standard colors at the matching index because the color lists are then one shorter than the user
 * list. With fromroot the active user's file is copied to the new name; otherwise a fresh database
 * is built.
 */
public String  _adduser(String _neuername,boolean _fromroot) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
String _aktdb = "";
String _alt = "";
velveto.shiftplanner.Trail.clssql _sql = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_index = 0;
_index = _gruppe.IndexOf((Object)(_neuername));
if (_index==-1) { 
// Clearing the cache makes getactdatabase below re-read Defaultname instead of returning a stale
// file name.
_dbpath = "";
_gruppe.Add((Object)(_neuername));
_setuserlist(_gruppe);
_visibleuseradd(_neuername);
_setforecoloruser(_neuername,_standardfontcolor);
_setbgcoloruser(_neuername,_standardbackcolor);
if (_fromroot) { 
_aktdb = _getactdatabase();
anywheresoftware.b4a.keywords.Common.File.Copy(_root,_aktdb,_root,_neuername+".db");
 }else {
// creates a fresh database for the new user, then switches back
_alt = _getusername();
// The switch makes the new user active while clssql builds its database; setusername accepts it
// because the name was saved to the list above.
_setusername(_neuername);
_sql = new velveto.shiftplanner.Trail.clssql();
_sql._initialize(ba);
_sql._resetdatabase(anywheresoftware.b4a.keywords.Common.True);
_sql._closedatabase();
_global._force_new_database = anywheresoftware.b4a.keywords.Common.True;
_sql._initialize(ba);
_sql._closedatabase();
_checkbasicsetting();
_global._create_db = anywheresoftware.b4a.keywords.Common.False;
// Restores the user that was active before the switch.
_setusername(_alt);
_mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
_main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Builds the external backup file: every user's database is packed into basic.db, that file is
 * copied out, and the internal basic.db is put back from a copy taken first. The BackupNotiz row
 * holds note, app version and day.month.year joined by pipes; since it is written after the
 * snapshot, it survives only in the external file.
 */
public String  _backupdatabase(String _userbackupname) throws Exception{
anywheresoftware.b4a.objects.collections.List _usern = null;
String _val = "";
String _name = "";
int _n = 0;
String _nz = "";
int _i = 0;
_usern = new anywheresoftware.b4a.objects.collections.List();
_usern = _getuserlist();
// Snapshot taken before any change, so the internal settings can be returned to this state once
// the blobs are added.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname+"_backup");
_nz = _global._format(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
_nz = _nz+_global._format(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_val = _userbackupname+"|"+_main._version+"|"+_nz;
_mysql.ExecNonQuery2("UPDATE "+_tableuser+" SET Value=? WHERE Setting='BackupNotiz'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_val)}));
_name = "";
// Each call adds or replaces one u-row; a listed user whose file is missing makes OpenInput in
// addtemporary throw and stops the backup.
_n = _usern.getSize();
{
final int step = 1;
final int limit = (int) (_n-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_name = BA.ObjectToString(_usern.Get(_i));
_addtemporary(_name,_name+".db");
 }
};
// the basic database now holds every user database and goes to external storage
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_global._backupname);
// Replaces basic.db with the snapshot from before the blobs and BackupNotiz were written.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname+"_backup",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
// closes basic.db and opens it again, now the copy
_close();
return "";
}
/**
 * Does nothing and returns an empty string, like restoreuser.
 */
public String  _backupuser() throws Exception{
return "";
}
/**
 * Makes sure _mysql is open on basic.db. A missing file is rebuilt from scratch, or restored when
 * a backup file exists at the external root. If the file exists but the connection is not open,
 * checkdb probes the table first and rebuilds it on failure, then the connection is opened.
 * getsetting and savesetting call this on every use, so a closed connection is reopened on demand.
 */
public String  _checkbasicsetting() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_root,_dbname)==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_global._backupname)==anywheresoftware.b4a.keywords.Common.False) { 
// initializedatabase closes its connection when done, so it is reopened here without the create
// flag.
_initializedatabase();
_mysql.Initialize(_root,_dbname,anywheresoftware.b4a.keywords.Common.False);
 }else {
_restoredatabase(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_global._backupname));
 };
 }else {
if (_mysql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_checkdb();
_mysql.Initialize(_root,_dbname,anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Opens basic.db, runs a trial SELECT on the settings table and closes again, so the connection is
 * left closed either way; any error, such as a missing table, is logged and answered by
 * initializedatabase.
 */
public String  _checkdb() throws Exception{
String _query = "";
_query = "SELECT * FROM "+_tableuser;
try {
_mysql.Initialize(_root,_dbname,anywheresoftware.b4a.keywords.Common.False);
_mysql.ExecQuery(_query);
_mysql.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
_mysql.Close();
_initializedatabase();
 };
return "";
}
/**
 * Reports whether a settings row with that key exists by reading its Value; any exception,
 * including the one from an empty cursor, counts as missing.
 */
public boolean  _checkentryexists(String _name) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _query = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_query = "SELECT * FROM "+_tableuser+" WHERE Setting=?";
try {
_cursor.setObject(_mysql.ExecQuery2(_query,new String[]{_name}));
_cursor.setPosition((int) (0));
// throws when there is no such row
_cursor.GetString("Value");
_cursor.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The cursor is unset if ExecQuery2 itself failed, so it is closed only when initialized.
if (_cursor.IsInitialized()) { 
_cursor.Close();};
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Opens the database at the given user path through a temporary clssql, reads its AppID and closes
 * it again; the result is an empty string in every case.
 */
public String  _checkid(String _user) throws Exception{
String _pathroot = "";
String _pathfilename = "";
velveto.shiftplanner.Trail.clssql _tmpsql = null;
String _id = "";
_pathroot = _global._getpathroot(getActivityBA(),_user);
_pathfilename = _global._getpathfilename(getActivityBA(),_user);
_tmpsql = new velveto.shiftplanner.Trail.clssql();
_tmpsql._initialize(ba);
_tmpsql._connecttouser2(_pathroot,_pathfilename);
_id = _tmpsql._getappsettings().AppID;
_tmpsql._closedatabase();
_tmpsql = (velveto.shiftplanner.Trail.clssql) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Sets the field defaults and runs through the class_globals event on every innerInitialize. The
 * two standard colors come from the RGB triples 24,116,205 and 240,255,255.
 */
public String  _class_globals() throws Exception{
_tableuser = "User";
_colvalue = "Value";
_dbname = "basic.db";
_mysql = new anywheresoftware.b4a.sql.SQL();
_standardbackcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (116),(int) (205));
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (255),(int) (255));
_root = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_dbpath = "";
_userfontcolor = (int) (0);
_userbackcolor = (int) (0);
_tmpimportname = "importedDatabase.db";
return "";
}
/**
 * Replacing _mysql with a new, uninitialized SQL object makes checkbasicsetting treat it as closed
 * and open basic.db again, so after this call the connection is live on the file currently on
 * disk.
 */
public String  _close() throws Exception{
_mysql.Close();
_mysql = new anywheresoftware.b4a.sql.SQL();
_checkbasicsetting();
return "";
}
/**
 * Joins the list items with the separator after removing every backslash from it, so callers may
 * pass the regex form. Example: the separator \| becomes |, and items Default and Imported0 give
 * Default|Imported0; an empty list gives an empty string.
 */
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _c,String _trenn) throws Exception{
String _xx = "";
int _n = 0;
String _i = "";
int _ii = 0;
_trenn = _trenn.replace("\\","");
_xx = "";
_n = _c.getSize();
{
final int step = 1;
final int limit = (int) (_n-1);
_ii = (int) (0) ;
for (;_ii <= limit ;_ii = _ii + step ) {
_i = "";
_i = BA.ObjectToString(_c.Get(_ii));
if ((_xx).equals("")) { 
_xx = _i;
 }else {
_xx = _xx+_trenn+_i;
 };
 }
};
if (true) return _xx;
return "";
}
/**
 * Reverse of addtemporary: reads the blob keyed u plus the user from basic.db, writes it over the
 * target file in the internal folder, then deletes the row. A missing row makes the cursor read
 * throw before any file is touched; Default.db maps to database.db as in addtemporary.
 */
public String  _copyfromtemporary(String _fromuser,String _targetdatabasename) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _command = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _bb = null;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_command = "SELECT Value from "+_tableuser+" WHERE Setting=?";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_c1.setObject(_mysql.ExecQuery2(_command,new String[]{"u"+_fromuser}));
_c1.setPosition((int) (0));
if ((_targetdatabasename).equals("Default.db")) { 
_targetdatabasename = "database.db";
 };
_bb = _c1.GetBlob("Value");
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
// The old file is removed first and OpenOutput is called with append false, so the file ends up
// holding exactly the blob bytes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_targetdatabasename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_targetdatabasename);
 };
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_targetdatabasename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Flush();
_out.Close();
_c1.Close();
// Deleting the row once the file is written leaves basic.db without the embedded copy after
// restore has unpacked it.
_command = "DELETE FROM "+_tableuser+" WHERE Setting=?";
_mysql.ExecNonQuery2(_command,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("u"+_fromuser)}));
return "";
}
/**
 * Builds an export from one user's database. prepareexportdatabase copies the user file to
 * exportfile.db and returns the chosen parts as a number; this SQL handle then opens that same
 * file through global._exportfilename, adds a User table with Date and ExportID rows, reads the
 * whole file into bytes and stores them under key u plus the target name. Example: shifts and
 * bookings selected give ExportID 13.
 */
public String  _createexportuser(String _targetusername,boolean _schichtendefs,boolean _settings,boolean _buchungen) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.sql.SQL _decontrol = null;
String _exportid = "";
String _nz = "";
byte[] _bb = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_decontrol = new anywheresoftware.b4a.sql.SQL();
_exportid = BA.NumberToString(_prepareexportdatabase(_targetusername,_schichtendefs,_settings,_buchungen));
_nz = _global._format(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
_nz = _nz+_global._format(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_decontrol.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_global._exportfilename,anywheresoftware.b4a.keywords.Common.True);
// The table has only Setting and Value; the date and the digit string are concatenated straight
// into the SQL text of the inserts.
_decontrol.ExecNonQuery("CREATE TABLE "+_tableuser+" (Setting TEXT,Value TEXT)");
_decontrol.ExecNonQuery("INSERT INTO "+_tableuser+" (Setting, Value) VALUES ('Date', '"+_nz+"')");
_decontrol.ExecNonQuery("INSERT INTO "+_tableuser+" (Setting, Value) VALUES ('ExportID', '"+_exportid+"')");
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"exportfile.db");
_out.InitializeToBytesArray((int) (100));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bb = _out.ToBytesArray();
_decontrol.BeginTransaction();
try {
// Unlike addtemporary, the key comes first here to match the column order Setting, Value.
_decontrol.ExecNonQuery2("INSERT INTO "+_tableuser+" (Setting, Value) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("u"+_targetusername),(Object)(_bb)}));
_decontrol.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
_decontrol.EndTransaction();
_decontrol.Close();
return "";
}
/**
 * Imports a database file given by a full path. The file is copied to importedDatabase.db and its
 * AppID is compared with the ids of all users, which getlistuserids builds in the order of
 * Usernames. A match at index k replaces user k's file and returns -2; no match creates a new user
 * named Imported plus the first free number, puts the import in its file, marks it imported,
 * copies the standard user's scale factor and returns -3.
 */
public int  _createnewuserfromdatabase(String _databasename) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
String _pathfilename = "";
String _pathroot = "";
anywheresoftware.b4a.objects.collections.List _userids = null;
int _rt = 0;
String _nname = "";
String _betroffenauser = "";
String _dbid = "";
boolean _overwrite = false;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
// The global helpers split the path into folder and file name for the copy below.
_pathfilename = _global._getpathfilename(getActivityBA(),_databasename);
_pathroot = _global._getpathroot(getActivityBA(),_databasename);
_userids = new anywheresoftware.b4a.objects.collections.List();
_userids = _getlistuserids();
_rt = 0;
_nname = "";
_betroffenauser = "";
_checkid(_databasename);
anywheresoftware.b4a.keywords.Common.File.Copy(_pathroot,_pathfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpimportname);
_dbid = _getdatabaseid(_tmpimportname);
_overwrite = anywheresoftware.b4a.keywords.Common.False;
// a known database id replaces that user, otherwise a new imported user is created
if (_userids.IndexOf((Object)(_dbid))>-1) { 
_overwrite = anywheresoftware.b4a.keywords.Common.True;
_betroffenauser = BA.ObjectToString(_gruppe.Get(_userids.IndexOf((Object)(_dbid))));
_rt = (int) (-2);
 }else {
_nname = _getfreenewusername("Imported");
// adduser without fromroot first creates a fresh database for the new name; the copy on the next
// line replaces that file with the import.
_adduser(_nname,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpimportname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nname+".db");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpimportname);
_importeduseradd(_nname);
_normalizelayoutscale(_nname);
_rt = (int) (-3);
 };
// The overwrite runs after the branch, once the affected user name is known; overwriteuser also
// deletes the temporary import file.
if (_overwrite) { 
_overwriteuser(_betroffenauser);
_rt = (int) (-2);
 };
if (true) return _rt;
return 0;
}
/**
 * Inserts a new key/value row without checking for an existing key, so a second call with the same
 * name leaves two rows; ValueString is not set.
 */
public String  _createsetting(String _name,String _val) throws Exception{
String _query = "";
_query = "";
_query = "INSERT INTO "+_tableuser+" (Setting, Value) VALUES (?,?)";
_mysql.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name),(Object)(_val)}));
return "";
}
/**
 * Removes a listed user: the name leaves Usernames, its file is deleted, it leaves Visible and
 * Imported, and the entries at the same index are removed from both color lists so they stay
 * aligned with Usernames. An unknown name changes nothing. When the deleted user was the standard
 * user, the first remaining name becomes the standard.
 */
public String  _deleteuser(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _index = 0;
String _file = "";
String _standardusername = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getuserlist();
_index = 0;
_index = _list.IndexOf((Object)(_name));
_file = _name+".db";
// Default's file is database.db, not Default.db.
if ((_name).equals("Default")) { 
_file = "database.db";};
if (_index>-1) { 
_list.RemoveAt(_index);
_setuserlist(_list);
anywheresoftware.b4a.keywords.Common.File.Delete(_root,_file);
_visibleuserremove(_name);
_importeduserremove(_name);
_removeforecoloruser(_index);
_removebgcoloruser(_index);
if ((_name).equals(_getstandarduser())) { 
_standardusername = BA.ObjectToString(_list.Get((int) (0)));
_setstandarduser(_standardusername);
 };
 };
return "";
}
/**
 * Runs a statement as given on the basic.db connection, with no parameters and no reopening check.
 */
public String  _exec(String _command) throws Exception{
_mysql.ExecNonQuery(_command);
return "";
}
/**
 * Returns the active user's file name, reading it from Defaultname only when the cache is empty.
 * Example: Defaultname Imported0 gives Imported0.db, and Default gives database.db.
 */
public String  _getactdatabase() throws Exception{
String _name = "";
String _val = "";
anywheresoftware.b4a.objects.collections.List _list = null;
int _index = 0;
if (_dbpath.equalsIgnoreCase("")) { 
_name = _getsetting("Defaultname",_colvalue);
if ((_name).equals("Default")) { 
_val = "database.db";
 }else {
_val = _name+".db";
 };
// a stored path instead of a name is reset to the default user
if (_val.indexOf("/")>-1) { 
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getuserlist();
// The list entry equal to the stored value without .db is renamed to Default before the setting is
// reset.
_index = _list.IndexOf((Object)(_val.replace(".db","")));
if (_index>-1) { 
_list.Set(_index,(Object)("Default"));
_setuserlist(_list);
 };
_val = "database.db";
_renameuser("database.db","Default");
_savesetting("Defaultname","Default","");
 };
// Stays cached until setusername or adduser clears _dbpath.
_dbpath = _val;
 };
if (true) return _dbpath;
return "";
}
/**
 * Looks up the user's position in Usernames and returns the number at the same position in the
 * pipe-joined BackColor setting, also caching it in _userbackcolor. Example: Usernames
 * Default|Imported0 and BackColor a|b give b for Imported0. An unlisted user gets the standard
 * background color.
 */
public int  _getbgcoloruser(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
int _result = 0;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_index = _gruppe.IndexOf((Object)(_user));
_dd = _getsetting("BackColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
_result = 0;
if (_index>-1) { 
_userbackcolor = (int) (BA.ObjectToNumber(_list.Get(_index)));
_result = _userbackcolor;
 }else {
_result = _standardbackcolor;
 };
if (true) return _result;
return 0;
}
/**
 * Opens the named file through a temporary clssql, reads its AppID and closes it; the argument is
 * a file name such as importedDatabase.db.
 */
public String  _getdatabaseid(String _databasename) throws Exception{
velveto.shiftplanner.Trail.clssql _temp = null;
String _dbid = "";
_temp = new velveto.shiftplanner.Trail.clssql();
_temp._initialize(ba);
_temp._connecttouser(_databasename);
_dbid = _temp._getappsettings().AppID;
_temp._closedatabase();
_temp = (velveto.shiftplanner.Trail.clssql) (anywheresoftware.b4a.keywords.Common.Null);
if (true) return _dbid;
return "";
}
/**
 * Same lookup as getbgcoloruser against the FontColor setting, caching into _userfontcolor and
 * falling back to the standard font color.
 */
public int  _getforecoloruser(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
int _result = 0;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_index = _gruppe.IndexOf((Object)(_user));
_dd = _getsetting("FontColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
_result = 0;
if (_index>-1) { 
_userfontcolor = (int) (BA.ObjectToNumber(_list.Get(_index)));
_result = _userfontcolor;
 }else {
_result = _standardfontcolor;
 };
if (true) return _result;
return 0;
}
/**
 * Returns the prefix with the lowest number from 0 to 99 that is not yet a user name. Example:
 * with Imported0 listed, the prefix Imported gives Imported1.
 */
public String  _getfreenewusername(String _vorname) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
String _neuername = "";
int _i = 0;
String _result = "";
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_neuername = "";
_i = (int) (0);
// first free name from prefix 0 to prefix 99
{
final int step = 1;
final int limit = (int) (99);
for (;_i <= limit ;_i = _i + step ) {
_neuername = _vorname+BA.NumberToString(_i);
if (_gruppe.IndexOf((Object)(_neuername))==-1) { 
if (true) break;
 };
 }
};
// If all hundred names are taken, the loop ends on the prefix plus 99, which is listed, so the
// result stays this initial literal.
_result = "sadsad";
if (_gruppe.IndexOf((Object)(_neuername))==-1) { 
_result = _neuername;
 };
if (true) return _result;
return "";
}
/**
 * Collects the AppID of each user's file, in the order of Usernames, by opening name plus .db for
 * every entry. The final setusername writes back the user active at the start, which also clears
 * the cached path and colors.
 */
public anywheresoftware.b4a.objects.collections.List  _getlistuserids() throws Exception{
anywheresoftware.b4a.objects.collections.List _users = null;
String _alte = "";
anywheresoftware.b4a.objects.collections.List _ids = null;
int _i = 0;
_users = new anywheresoftware.b4a.objects.collections.List();
_users = _getuserlist();
_alte = _getusername();
_ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_i = 0;
{
final int step = 1;
final int limit = (int) (_users.getSize()-1);
for (;_i <= limit ;_i = _i + step ) {
_ids.Add((Object)(_getdatabaseid(BA.ObjectToString(_users.Get(_i))+".db")));
 }
};
_setusername(_alte);
if (true) return _ids;
return null;
}
/**
 * For the month and year in global._date, builds one string per day from the shifts of every other
 * user that is visible and not imported; the active user is skipped. Each such user is made
 * active, a clssql reads its shift names, day shift ids and work times, and the original user is
 * restored at the end. A day's string joins users with |, each part being user$time$shiftname, or
 * -1 when the shift name is -1 or -$-.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthdata() throws Exception{
velveto.shiftplanner.Trail.clssql _temp = null;
anywheresoftware.b4a.objects.collections.List _shiftname = null;
String _alteuser = "";
anywheresoftware.b4a.objects.collections.List _userlist = null;
anywheresoftware.b4a.objects.collections.List _userdata4m = null;
anywheresoftware.b4a.objects.collections.List _daysshift4m = null;
anywheresoftware.b4a.objects.collections.List _dayswordtimes4m = null;
int _i = 0;
int _ii = 0;
int _n = 0;
String _userdatetoadd = "";
String _dat = "";
String[] _nd = null;
String _nam = "";
String _sti = "";
_shiftname = new anywheresoftware.b4a.objects.collections.List();
_shiftname.Initialize();
_alteuser = _getusername();
_userlist = new anywheresoftware.b4a.objects.collections.List();
_userlist = _getuserlist();
_userdata4m = new anywheresoftware.b4a.objects.collections.List();
_userdata4m.Initialize();
_daysshift4m = new anywheresoftware.b4a.objects.collections.List();
_dayswordtimes4m = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
{
final int step = 1;
final int limit = (int) (_userlist.getSize()-1);
for (;_i <= limit ;_i = _i + step ) {
if ((_userlist.Get(_i)).equals((Object)(_alteuser)) == false) { 
if (_isuserimported(BA.ObjectToString(_userlist.Get(_i)))==anywheresoftware.b4a.keywords.Common.False && _isvisibleuser(BA.ObjectToString(_userlist.Get(_i)))==anywheresoftware.b4a.keywords.Common.True) { 
// The switch comes before the clssql instance is created, so its reads happen with this user
// active.
_setusername(BA.ObjectToString(_userlist.Get(_i)));
_temp = new velveto.shiftplanner.Trail.clssql();
_temp._initialize(ba);
_shiftname = _temp._getschichten();
_daysshift4m = _temp._getmonthdata(_global._date.MonthID,_global._date.Year);
_dayswordtimes4m = _temp._getmontharbeitszeiten(_global._date.MonthID,_global._date.Year);
{
final int dayStep = 1;
// Day indexes run from 0 to the number of days in the month minus one, so entry ii is day ii plus
// 1.
final int dayLimit = (int) (_dateutils._tageimmonat(getActivityBA(),_global._date.MonthID,_global._date.Year)-1);
for (_ii = (int) (0) ;_ii <= dayLimit ;_ii = _ii + dayStep ) {
_userdatetoadd = "";
_dat = "";
_nd = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_daysshift4m.Get(_ii)));
// rejoins the shift ids of the day, leaving out empty parts
{
final int partLimit = (int) (_nd.length-1);
for (_n = (int) (0) ;_n <= partLimit ;_n = _n + 1 ) {
if ((_dat).equals("") == false) { 
_dat = _dat+"-";};
if ((_nd[_n]).equals("") == false) { 
_dat = _dat+_nd[_n];};
 }
};
_nam = "";
// Only the first id of the day picks the shift name. Example: day data -3-5 splits into an empty
// part, 3 and 5, is rejoined as 3-5, and shift name 3 is used.
_nam = BA.ObjectToString(_shiftname.Get((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_dat)[(int) (0)]))));
// The work time is the text before the first dollar sign of the day's time entry.
_sti = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_dayswordtimes4m.Get(_ii)))[(int) (0)];
if ((_nam).equals("-1") || (_nam).equals("-$-")) { 
_userdatetoadd = BA.NumberToString(-1);
 }else {
_userdatetoadd = BA.ObjectToString(_userlist.Get(_i))+"$"+_sti+"$"+_nam;
 };
// one entry per day, users joined with "|"
if (_userdata4m.getSize()==_ii) { 
_userdata4m.Add((Object)(_userdatetoadd));
 }else {
_userdata4m.Set(_ii,(Object)(BA.ObjectToString(_userdata4m.Get(_ii))+"|"+_userdatetoadd));
 };
 }
};
// Each user's connection is closed before the next user is made active.
_temp._closedatabase();
_temp = (velveto.shiftplanner.Trail.clssql) (anywheresoftware.b4a.keywords.Common.Null);
 };
 };
 }
};
_setusername(_alteuser);
if (true) return _userdata4m;
return null;
}
/**
 * Reads one column of the row whose Setting equals the name; an empty column means Value. On any
 * failure, including a missing row, it shows the exception message as a toast and returns -011,
 * which getstandarduser tests for. The column name goes into the SQL text, not into a parameter.
 */
public String  _getsetting(String _name,String _coloumn) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _query = "";
String _ganseczahl = "";
_checkbasicsetting();
if ((_coloumn).equals("")) { 
_coloumn = _colvalue;};
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_query = "";
_ganseczahl = "-011";
try {
_query = "SELECT "+_coloumn+" FROM "+_tableuser+" WHERE Setting=?";
_c.setObject(_mysql.ExecQuery2(_query,new String[]{_name}));
_c.setPosition((int) (0));
_ganseczahl = _c.GetString(_coloumn);
_c.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.True);
if (_c.IsInitialized()) { 
_c.Close();};
if (true) return "-011";
 };
return _ganseczahl;
}
/**
 * Returns the full user list; visibility is not applied here.
 */
public anywheresoftware.b4a.objects.collections.List  _getshowusers() throws Exception{
if (true) return _getuserlist();
return null;
}
/**
 * Reads StandardUser and, if it could not be read or names a user no longer listed, saves and uses
 * the first listed user instead. Returns the file base name, database for Default and the name
 * itself otherwise, so the caller can append .db.
 */
public String  _getstandarduser() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
String _standarduser = "";
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getuserlist();
_standarduser = _getsetting("StandardUser","Value");
if ((_standarduser).equals("-011") || _liste.IndexOf((Object)(_standarduser))==-1) { 
_liste = _getuserlist();
_standarduser = BA.ObjectToString(_liste.Get((int) (0)));
_savesetting("StandardUser",_standarduser,"");
 };
if ((_standarduser).equals("Default")) { 
if (true) return "database";
}else {
if (true) return _standarduser;
 };
return "";
}
/**
 * Splits the pipe-joined Imported setting into a fresh list; only the first item equal to 0 is
 * dropped, so a stored 0 becomes an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _getuserimportedlist() throws Exception{
String _v = "";
anywheresoftware.b4a.objects.collections.List _y = null;
_v = _getsetting("Imported",_colvalue);
_y = new anywheresoftware.b4a.objects.collections.List();
_y.Initialize();
_y.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_v)));
// "0" marks an empty list
if (_y.IndexOf((Object)("0"))>-1) { 
_y.RemoveAt(_y.IndexOf((Object)("0")));};
if (true) return _y;
return null;
}
/**
 * Splits Usernames at |; this order is the one the color lists and the id list follow by index.
 */
public anywheresoftware.b4a.objects.collections.List  _getuserlist() throws Exception{
String _v = "";
anywheresoftware.b4a.objects.collections.List _y = null;
_v = _getsetting("Usernames",_colvalue);
_y = new anywheresoftware.b4a.objects.collections.List();
_y.Initialize();
_y.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_v)));
if (true) return _y;
return null;
}
/**
 * Turns the active file name back into a user name: Imported0.db gives Imported0, database.db
 * gives Default.
 */
public String  _getusername() throws Exception{
String _name = "";
_name = _getactdatabase();
_name = _name.replace(".db","");
if ((_name).equals("database")) { 
if (true) return "Default";};
if (true) return _name;
return "";
}
/**
 * Same parsing as getuserimportedlist, applied to the Visible setting.
 */
public anywheresoftware.b4a.objects.collections.List  _getuservisiblelist() throws Exception{
String _v = "";
anywheresoftware.b4a.objects.collections.List _y = null;
_v = _getsetting("Visible",_colvalue);
_y = new anywheresoftware.b4a.objects.collections.List();
_y.Initialize();
_y.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_v)));
// "0" marks an empty list
if (_y.IndexOf((Object)("0"))>-1) { 
_y.RemoveAt(_y.IndexOf((Object)("0")));};
if (true) return _y;
return null;
}
/**
 * Adds the user to Imported once; an already listed name is ignored.
 */
public String  _importeduseradd(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserimportedlist();
if (_gruppe.IndexOf((Object)(_user))==-1) { 
_gruppe.Add((Object)(_user));
_setuserimportedlist(_gruppe);
 };
return "";
}
/**
 * Returns whether the user was in Imported, which renameuser uses to decide whether to carry the
 * mark over to the new name.
 */
public boolean  _importeduserremove(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserimportedlist();
_index = _gruppe.IndexOf((Object)(_user));
if (_index>-1) { 
_gruppe.RemoveAt(_index);
_setuserimportedlist(_gruppe);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Must be called before any other method. After innerInitialize resets the fields, it sets the
 * root folder, makes sure basic.db exists and is open, then adds any missing BackupNotiz and
 * StandardUser rows through updatedb.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_root = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_checkbasicsetting();
_updatedb();
return "";
}
/**
 * Creates basic.db with the settings table and six rows, then closes the connection, which callers
 * reopen. Any failure, such as a table that already exists, is only logged.
 */
public String  _initializedatabase() throws Exception{
String _columns = "";
String _struct = "";
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _liste2 = null;
int _i = 0;
try {
_columns = "CREATE TABLE "+_tableuser+" (Setting TEXT,Value TEXT,ValueString TEXT)";
_mysql.Initialize(_root,_dbname,anywheresoftware.b4a.keywords.Common.True);
_mysql.ExecNonQuery(_columns);
// default values, in the order of the setting names below
_struct = "Default$"+BA.NumberToString(_standardbackcolor)+"$"+BA.NumberToString(_standardfontcolor)+"$Default$0$Default";
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
// Pairs each name with the value at the same index: Defaultname Default, BackColor and FontColor
// the standard colors, Usernames Default, Imported 0 and Visible Default.
_liste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$","Defaultname$BackColor$FontColor$Usernames$Imported$Visible")));
_liste2 = new anywheresoftware.b4a.objects.collections.List();
_liste2.Initialize();
_liste2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_struct)));
_i = 0;
{
final int step = 1;
final int limit = (int) (_liste.getSize()-1);
for (;_i <= limit ;_i = _i + step ) {
_createsetting(BA.ObjectToString(_liste.Get(_i)),BA.ObjectToString(_liste2.Get(_i)));
 }
};
_mysql.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Fehler");
 };
return "";
}
/**
 * True only when the user is in the Imported setting; getmonthdata leaves such users out.
 */
public boolean  _isuserimported(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserimportedlist();
if (_gruppe.IndexOf((Object)(_user))>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * True only when the user is in the Visible setting; getmonthdata includes only such users.
 */
public boolean  _isvisibleuser(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuservisiblelist();
if (_gruppe.IndexOf((Object)(_user))>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
return false;
}
/**
 * Copies the Skalierungsfaktor app setting from the standard user's database to the given user's
 * database. The user may be passed with or without .db, because the suffix is stripped and added
 * back; overwriteuser passes database.db for Default, which becomes database.db again.
 */
public String  _normalizelayoutscale(String _user) throws Exception{
String _standarduser = "";
velveto.shiftplanner.Trail.clssql _baseuser = null;
velveto.shiftplanner.Trail.clssql _targetuser = null;
String _sskalierungsfaktor = "";
velveto.shiftplanner.Trail.clssql._struappsettings _tt = null;
_standarduser = _getstandarduser();
_baseuser = new velveto.shiftplanner.Trail.clssql();
_targetuser = new velveto.shiftplanner.Trail.clssql();
if ((_standarduser).equals("Default")) { 
_standarduser = "database";};
_user = _user.replace(".db","");
// copies the scale factor of the standard user to the given user
_baseuser._initialize(ba);
_baseuser._connecttouser(_standarduser+".db");
_sskalierungsfaktor = _baseuser._getappsettings().Skalierungsfaktor;
_baseuser._closedatabase();
_baseuser = (velveto.shiftplanner.Trail.clssql) (anywheresoftware.b4a.keywords.Common.Null);
_targetuser._initialize(ba);
_targetuser._connecttouser(_user+".db");
_tt = _targetuser._getappsettings();
_tt.Skalierungsfaktor = _sskalierungsfaktor;
_targetuser._setappsettings(_tt);
_targetuser._closedatabase();
_targetuser = (velveto.shiftplanner.Trail.clssql) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Replaces the listed user's file with the imported copy, deletes the copy, then aligns the scale
 * factor with the standard user.
 */
public String  _overwriteuser(String _targetuser) throws Exception{
String _targetname = "";
_targetname = _targetuser+".db";
if ((_targetuser).equals("Default")) { 
_targetname = "database.db";};
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpimportname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_targetname);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tmpimportname);
_normalizelayoutscale(_targetname);
return "";
}
/**
 * Copies the user's file to exportfile.db and records that name in global._exportfilename for
 * createexportuser. The selected parts become a digit string parsed as a number, for example
 * settings and bookings give 23; at least one part must be selected, because an empty string
 * cannot be parsed.
 */
public int  _prepareexportdatabase(String _targetname,boolean _schichten,boolean _settings,boolean _buchungen) throws Exception{
String _fname = "";
String _exportid = "";
String _ex = "";
velveto.shiftplanner.Trail.clssql _temp = null;
_fname = _targetname+".db";
if ((_targetname).equals("Default")) { 
_fname = "database.db";};
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"exportfile.db");
_global._exportfilename = "exportfile.db";
_temp = new velveto.shiftplanner.Trail.clssql();
_temp._initialize(ba);
_temp._closedatabase();
// the export id lists the selected parts: 1 shifts, 2 settings, 3 bookings
_exportid = "";
if (_schichten) { 
_exportid = _exportid+"1";};
if (_settings) { 
_exportid = _exportid+"2";};
if (_buchungen) { 
_exportid = _exportid+"3";};
_ex = _exportid;
if (true) return (int)(Double.parseDouble(_ex));
return 0;
}
/**
 * Removes the color at a user-list index from BackColor and saves the rest, keeping the list
 * aligned after deleteuser drops that index from Usernames. An index past the end makes RemoveAt
 * throw.
 */
public String  _removebgcoloruser(int _index) throws Exception{
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
_dd = _getsetting("BackColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
_list.RemoveAt(_index);
_dd = _converttostring(_list,"|");
_savesetting("BackColor",_dd,"");
return "";
}
/**
 * Same removal as removebgcoloruser, applied to FontColor.
 */
public String  _removeforecoloruser(int _index) throws Exception{
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
_dd = _getsetting("FontColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
_list.RemoveAt(_index);
_dd = _converttostring(_list,"|");
_savesetting("FontColor",_dd,"");
return "";
}
/**
 * Renames a listed user whose file exists: the list entry is replaced in place, so the color lists
 * need no change, the file is copied to the new name and the old one deleted, and Visible and
 * Imported membership move to the new name. Returns false with a toast when the file is missing,
 * and false when the name is not listed.
 */
public boolean  _renameuser(String _val,String _newval) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _index = 0;
String _file = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getuserlist();
_index = _list.IndexOf((Object)(_val));
_root = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
if (_index>-1) { 
_file = _val+".db";
if ((_val).equals("Default")) { 
_file = "database.db";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Can't find root database.",anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_list.Set(_index,(Object)(_newval));
// The list is saved before setusername because setusername accepts only names already in the list.
_setuserlist(_list);
if ((_getusername()).equals(_val)) { 
_setusername(_newval);};
// The new file is newval plus .db, so renaming Default moves database.db to a name-based file.
anywheresoftware.b4a.keywords.Common.File.Copy(_root,_file,_root,_newval+".db");
anywheresoftware.b4a.keywords.Common.File.Delete(_root,_file);
if (_visibleuserremove(_val)==anywheresoftware.b4a.keywords.Common.True) { 
_visibleuseradd(_newval);};
if (_importeduserremove(_val)==anywheresoftware.b4a.keywords.Common.True) { 
_importeduseradd(_newval);};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Replaces basic.db with the backup file and unpacks every user's embedded database. The folder is
 * the given path with /backupname removed; checkbasicsetting passes the external root plus the
 * backup name. The user list is read from the restored settings, so the users restored are those
 * listed at backup time.
 */
public String  _restoredatabase(String _dbpath) throws Exception{
String _path = "";
int _n = 0;
anywheresoftware.b4a.objects.collections.List _gruppe = null;
String _name = "";
int _i = 0;
_path = _dbpath.replace("/"+_global._backupname,"");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_global._backupname)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogColor("DATENBANK EXISTIERT NICHT !!!",anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
// The open connection is closed before its file is deleted and replaced.
if (_mysql.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_mysql.Close();};
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
anywheresoftware.b4a.keywords.Common.File.Copy(_path,_global._backupname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.False);
// writes every user database stored in the backup back to its file
_n = 0;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_n = _gruppe.getSize();
_name = "";
{
final int step = 1;
final int limit = (int) (_n-1);
for (_i = (int) (0) ;_i <= limit ;_i = _i + step ) {
_name = BA.ObjectToString(_gruppe.Get(_i));
// Each call writes one user's file and deletes its blob row, so after the loop basic.db holds only
// settings; a listed user without a row makes copyfromtemporary throw and stops the loop.
_copyfromtemporary(_name,_name+".db");
 }
};
 };
return "";
}
public String  _restoreuser(String _username) throws Exception{
return "";
}
/**
 * Writes the same value to both Value and ValueString of an existing row; a missing key matches no
 * row, so the setting is not created. checkbasicsetting then reopens basic.db if needed.
 */
public String  _savesetting(String _name,String _val,String _withstringvalue) throws Exception{
_mysql.ExecNonQuery2("UPDATE "+_tableuser+" SET Value=? WHERE Setting=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_val),(Object)(_name)}));
_mysql.ExecNonQuery2("UPDATE "+_tableuser+" SET ValueString=? WHERE Setting=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_val),(Object)(_name)}));
_checkbasicsetting();
return "";
}
/**
 * Mails the active user's database as an attachment. The connection is switched from basic.db to
 * that user's file, a new entry true$remark$date is put at position 1 of the pipe-joined
 * tmpfreeeight setting, or appended when the list has one item, the global backup info is filled
 * in, and the file is copied to the external root for the mail intent.
 */
public String  _sendusermail(String _user,String _mailadress,String _bemerkung) throws Exception{
String _betreff = "";
velveto.shiftplanner.Trail.clsuser _clssql = null;
// This local hides the _dbname field, so the file opened, copied and attached below is the user
// database from getactdatabase, not basic.db.
String _dbname = "";
String _t = "";
anywheresoftware.b4a.objects.collections.List _nz = null;
String _neueeingabe = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._strudbbackup _tt = null;
anywheresoftware.b4a.phone.Phone.Email _mail = null;
_betreff = "Exportierter Nutzer "+_user;
if (_mysql.IsInitialized()) { 
_mysql.Close();};
_mysql = new anywheresoftware.b4a.sql.SQL();
_clssql = _global._getusercls(getActivityBA());
_dbname = _clssql._getactdatabase();
// Sets the date format for DateTime.Date app-wide, so the dates written below read day.month.year.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.False);
_t = "";
// checkbasicsetting inside getsetting finds _mysql open, so this reads from the user database just
// opened, not from basic.db.
_t = _getsetting("tmpfreeeight",_colvalue);
_nz = new anywheresoftware.b4a.objects.collections.List();
_nz.Initialize();
_nz.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_t)));
_neueeingabe = "";
_neueeingabe = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)+"$"+_bemerkung+"$"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_nz.getSize()==1) { 
_nz.Add((Object)(_neueeingabe));}
else {
_nz.Set((int) (1),(Object)(_neueeingabe));};
_t = "";
{
final int step = 1;
final int limit = (int) (_nz.getSize()-1);
for (_i = (int) (0) ;_i <= limit ;_i = _i + step ) {
if ((_t).equals("") == false) { 
_t = _t+"|";};
_t = _t+BA.ObjectToString(_nz.Get(_i));
 }
};
_tt = _global._mysql._getbackupinfo();
_tt.BackupDB = anywheresoftware.b4a.keywords.Common.True;
_tt.BackupNotiz = _bemerkung;
_tt.BackupZeit = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_tt.LastDBVersion = _main._version;
_global._mysql._setbackupinfo(_tt);
_clssql._close();
_mail = new anywheresoftware.b4a.phone.Phone.Email();
// Spaces are removed from the address before it is added.
_mailadress = _mailadress.replace(" ","");
_mail.To.Add((Object)(_mailadress));
_mail.Body = _bemerkung;
_mail.Subject = _betreff;
// The mail app cannot read the private folder, so the database is sent from a copy on external storage.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_dbname);
_mail.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_dbname)));
anywheresoftware.b4a.keywords.Common.StartActivity(getActivityBA(),(Object)(_mail.GetIntent()));
return "";
}
/**
 * Sets a user's BackColor entry. When the color list is shorter than Usernames, as right after
 * adduser appended a name, the color is appended, which lands at the right index only if the user
 * is last. Otherwise it replaces the entry at the user's index.
 */
public String  _setbgcoloruser(String _user,int _backcolor) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_index = _gruppe.IndexOf((Object)(_user));
_dd = _getsetting("BackColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
if (_list.getSize()<_gruppe.getSize()) { 
_list.Add((Object)(_backcolor));
 }else {
_list.Set(_index,(Object)(_backcolor));
 };
_dd = _converttostring(_list,"|");
_savesetting("BackColor",_dd,"");
return "";
}
/**
 * Same rule as setbgcoloruser, applied to FontColor.
 */
public String  _setforecoloruser(String _user,int _forecolor) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
String _dd = "";
anywheresoftware.b4a.objects.collections.List _list = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuserlist();
_index = _gruppe.IndexOf((Object)(_user));
_dd = _getsetting("FontColor",_colvalue);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_dd)));
if (_list.getSize()<_gruppe.getSize()) { 
_list.Add((Object)(_forecolor));
 }else {
_list.Set(_index,(Object)(_forecolor));
 };
_dd = _converttostring(_list,"|");
_savesetting("FontColor",_dd,"");
return "";
}
public String  _setstandarduser(String _user) throws Exception{
_savesetting("StandardUser",_user,"");
return "";
}
/**
 * Joins the list with | and stores 0 for an empty list, the value getuserimportedlist removes
 * again.
 */
public String  _setuserimportedlist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _name = "";
_name = _converttostring(_list,"\\|");
if ((_name).equals("")) { 
_name = "0";};
_savesetting("Imported",_name,"");
return "";
}
/**
 * Stores the list pipe-joined; unlike Visible and Imported, an empty list is stored as an empty
 * string.
 */
public String  _setuserlist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _name = "";
_name = "";
_name = _converttostring(_list,"\\|");
_savesetting("Usernames",_name,"");
return "";
}
/**
 * Makes a listed user active by saving Defaultname and clearing the cached file name and colors,
 * so the next getactdatabase re-reads it; an unlisted name only shows a toast and keeps the
 * current user.
 */
public String  _setusername(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _userlist = null;
_userlist = new anywheresoftware.b4a.objects.collections.List();
_userlist = _getuserlist();
if (_userlist.IndexOf((Object)(_user))>-1) { 
_savesetting("Defaultname",_user,"");
_dbpath = "";
_userfontcolor = (int) (0);
_userbackcolor = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("User not found.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Joins the list with | and stores 0 for an empty list, the value getuservisiblelist removes
 * again.
 */
public String  _setuservisiblelist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
String _l = "";
_l = "";
_l = _converttostring(_list,"\\|");
if ((_l).equals("")) { 
_l = "0";};
_savesetting("Visible",_l,"");
return "";
}
/**
 * Adds rows that a basic.db may lack. A table with exactly six rows, as initializedatabase
 * creates, gets an empty BackupNotiz row, which backupdatabase later updates; a missing
 * StandardUser row is added with the first listed user.
 */
public String  _updatedb() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _query = "";
boolean _backuptest = false;
String _dd = "";
String _ll = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tableuser));
_query = "";
// databases with only the six initial settings get the BackupNotiz entry
_backuptest = anywheresoftware.b4a.keywords.Common.False;
if (_cursor.getRowCount()==6) { 
_backuptest = anywheresoftware.b4a.keywords.Common.True;}
else {
_backuptest = anywheresoftware.b4a.keywords.Common.False;};
if (_backuptest) { 
_query = "INSERT INTO "+_tableuser+" (Setting, Value) VALUES ('BackupNotiz','')";
_mysql.ExecNonQuery(_query);
anywheresoftware.b4a.keywords.Common.Log("Erstellt");
 };
_dd = "";
// checkentryexists returns a boolean, compared here through its string form.
_dd = BA.ObjectToString(_checkentryexists("StandardUser"));
if ((_dd).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
_ll = BA.ObjectToString(_getshowusers().Get((int) (0)));
_query = "INSERT INTO "+_tableuser+" (Setting, Value) VALUES ('StandardUser',?)";
_mysql.ExecNonQuery2(_query,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_ll)}));
 };
_cursor.Close();
return "";
}
public String  _visibleuseradd(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuservisiblelist();
if (_gruppe.IndexOf((Object)(_user))==-1) { 
_gruppe.Add((Object)(_user));
_setuservisiblelist(_gruppe);
 };
return "";
}
public boolean  _visibleuserremove(String _user) throws Exception{
anywheresoftware.b4a.objects.collections.List _gruppe = null;
int _index = 0;
_gruppe = new anywheresoftware.b4a.objects.collections.List();
_gruppe = _getuservisiblelist();
_index = _gruppe.IndexOf((Object)(_user));
if (_index>-1) { 
_gruppe.RemoveAt(_index);
_setuservisiblelist(_gruppe);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Record with a user name and lists of shift names and shift times; Initialize sets IsInitialized
 * and gives every field an empty value.
 */
public static class _struusermonth{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List ShiftName;
public String UserName;
public anywheresoftware.b4a.objects.collections.List ShiftTime;
public void Initialize() {
IsInitialized = true;
ShiftName = new anywheresoftware.b4a.objects.collections.List();
UserName = "";
ShiftTime = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
