// Stand-in for SQL (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * One SQLite database file, opened through android.database.sqlite.
 */
public class SQL {
	private SQLiteDatabase db;

	/**
	 * Opens dir/fileName. Without createIfNecessary a missing file is an error.
	 */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		if (db != null)
			db.close();
		db = null;
		int flags = SQLiteDatabase.OPEN_READWRITE;
		if (createIfNecessary)
			flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
	}

	public boolean IsInitialized() {
		return db != null;
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	/**
	 * Runs a statement with ? placeholders bound from args: numbers as numbers, byte arrays as blobs,
	 * null as NULL and anything else as its string value.
	 */
	public void ExecNonQuery2(String statement, List args) {
		Object[] values = new Object[args.getSize()];
		for (int i = 0; i < values.length; i++) {
			Object o = args.Get(i);
			if (o == null || o instanceof Number || o instanceof byte[] || o instanceof String)
				values[i] = o;
			else
				values[i] = String.valueOf(o);
		}
		db.execSQL(statement, values);
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	public void BeginTransaction() {
		db.beginTransaction();
	}

	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void EndTransaction() {
		db.endTransaction();
	}

	/**
	 * Closes the database; the object is uninitialized afterwards. Closing an uninitialized object does
	 * nothing.
	 */
	public void Close() {
		if (db != null)
			db.close();
		db = null;
	}

	/**
	 * The rows of a query, read by position and column name.
	 */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetString(String column) {
			return getObject().getString(columnIndex(column));
		}

		public byte[] GetBlob(String column) {
			return getObject().getBlob(columnIndex(column));
		}

		public void Close() {
			getObject().close();
		}

		// SQLite column names do not depend on case, so neither does the lookup.
		private int columnIndex(String column) {
			Cursor c = getObject();
			int i = c.getColumnIndex(column);
			if (i >= 0)
				return i;
			String[] names = c.getColumnNames();
			for (i = 0; i < names.length; i++) {
				if (names[i].equalsIgnoreCase(column))
					return i;
			}
			return c.getColumnIndexOrThrow(column);
		}
	}
}
