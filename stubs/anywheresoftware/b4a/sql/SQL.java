// Stand-in for the B4A runtime's SQL: a local SQLite database on Android's SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		new java.io.File(dir).mkdirs();
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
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

	public void Close() {
		if (db != null)
			db.close();
	}

	public static class CursorWrapper {
		private Cursor cursor;

		public void setObject(Cursor cursor) {
			this.cursor = cursor;
		}

		public int getRowCount() {
			return cursor.getCount();
		}

		public void setPosition(int position) {
			cursor.moveToPosition(position);
		}

		public String GetString(String column) {
			return cursor.getString(cursor.getColumnIndexOrThrow(column));
		}

		public void Close() {
			cursor.close();
		}
	}
}
