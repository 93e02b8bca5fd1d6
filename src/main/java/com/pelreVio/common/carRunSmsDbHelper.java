/*
 * Wraps one SQLite table of canned SMS replies, each with a title, content, "Y"/"N" selection
 * indicator and a millisecond timestamp. Callers construct it with a Context, call open() before
 * any query or update, and close() afterwards; the nested DatabaseHelper creates the table and
 * seeds one default reply marked "Y" on first open. Queries return cursors already moved to their
 * first row, and update/delete methods report whether at least one row changed.
 */
package com.pelreVio.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

/**
 * SMS回复信息DB操作类
 * 
 * carRunSmsDbHelper
 * 
 * DB INSERT UPDATE 
 */
public class carRunSmsDbHelper {

	private final String TAG = carRunSmsDbHelper.class.getSimpleName();

	/**
	 * Static, so every open() replaces the one shared helper and close() on any instance closes
	 * whichever helper was opened last.
	 */
	private static DatabaseHelper dbHelper;

	private SQLiteDatabase sqlDb;

	private Context mCtx = null;

	private static final String DATABASE_NAME = "carrun.db";

	private static final String DATABASE_TABLE = "carrun_smsconf";

	private static final int DATABASE_VERSION = 1;

	public static final String COLUMN_ID = "_id";

	public static final String COLUMN_SMS_TITLE = "sms_title";

	public static final String COLUMN_SMS_CONTENT = "sms_content";

	public static final String COLUMN_SMS_CHK_IND = "sms_chk_ind";

	/**
	 * created is overwritten with the current time by every update method, so it holds the
	 * last-change time rather than the insert time.
	 */
	public static final String COLUMN_CREATED = "created";

	public String[] dbColumns = new String[] { COLUMN_ID, COLUMN_SMS_TITLE,
			COLUMN_SMS_CONTENT, COLUMN_SMS_CHK_IND, COLUMN_CREATED };

	private static final String DATABASE_CREATE = "create table carrun_smsconf (_id INTEGER PRIMARY KEY,"
			+ "sms_title TEXT,"
			+ "sms_content TEXT,"
			+ "sms_chk_ind TEXT,"
			+ "created INTERGE,"
			+ "modified INTERGE"
			+ ");";

	/**
	 * Built once when the class loads, so the seeded timestamp is the class-load time; the seed
	 * row starts as "Y" so a default reply exists before the user picks one.
	 */
	private static final String DATABASE_DEFAULT_INSERT = "insert into carrun_smsconf "
			+ "( sms_title, sms_content, sms_chk_ind, CREATED ) "
			+ "values ("
			+ "'"
			+ carRunConstant.DB_DEFINE_SMS_TITLE01
			+ "',"
			+ "'"
			+ carRunConstant.DB_DEFINE_SMS_MSG01
			+ "',"
			+ "'"
			+ carRunConstant.CHECK_IND_Y
			+ "',"
			+ "'"
			+ new Date().getTime() 
			+ "'" 
			+ ");";
	
	public carRunSmsDbHelper(Context ctx) {
			this.mCtx = ctx;
	}

	/**
	 * getWritableDatabase runs DatabaseHelper.onCreate the first time the database file is
	 * missing, which creates and seeds the table.
	 */
	public carRunSmsDbHelper open() throws SQLException {
		dbHelper = new DatabaseHelper(mCtx);
		sqlDb = dbHelper.getWritableDatabase();
		return this;
	}

	public Cursor getall() throws SQLException {
		return sqlDb.query(DATABASE_TABLE, dbColumns, null, null, null, null,
				null);
	}

	public long createSms(String smsTitle, String smsContent, String smsChkInd)
			throws SQLException {
		// A null indicator is stored as "N", so new rows never become the selected reply unless
		// asked.
		if (smsChkInd == null) {
			smsChkInd = "N";
		}
		Date currDate = new Date();
		ContentValues args = new ContentValues();
		args.put(COLUMN_SMS_TITLE, smsTitle);
		args.put(COLUMN_SMS_CONTENT, smsContent);
		args.put(COLUMN_SMS_CHK_IND, smsChkInd);
		args.put(COLUMN_CREATED, currDate.getTime());

		// Returns the new row id, or -1 if SQLiteDatabase.insert fails.
		return sqlDb.insert(DATABASE_TABLE, null, args);
	}

	public boolean delete(long recId) throws SQLException {
		// The long id is written directly into the where clause; the result is true only when at
		// least one row was removed.
		return sqlDb.delete(DATABASE_TABLE, COLUMN_ID + " = " + recId, null) > 0;
	}

	public Cursor getSmsRecords(long recId) throws SQLException {
		Cursor mCursor =

		sqlDb.query(DATABASE_TABLE, dbColumns, COLUMN_ID + " = "
				+ recId, null, null, null, null);
		// The cursor is moved to its first row; when no row matches it is empty and callers must
		// check getCount before reading.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor getSmsRecordsByInd() throws SQLException {
		Cursor mCursor =

		sqlDb.query(DATABASE_TABLE, dbColumns, COLUMN_SMS_CHK_IND
				+ " = 'Y'", null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean updateSmsContent(long recId, String smsTitle,
			String smsContent, String smsCheckInd) throws SQLException {
		Date currDate = new Date();
		ContentValues args = new ContentValues();
		args.put(COLUMN_SMS_TITLE, smsTitle);
		args.put(COLUMN_SMS_CONTENT, smsContent);
		args.put(COLUMN_CREATED, currDate.getTime());
		// A null indicator leaves the stored selection untouched, so editing text never changes
		// which reply is selected.
		if (smsCheckInd != null) {
			args.put(COLUMN_SMS_CHK_IND, smsCheckInd);
		}

		return sqlDb.update(DATABASE_TABLE, args, COLUMN_ID + " = " + recId,
				null) > 0;
	}

	public boolean updateSmsCheckStatus(long recId, String smsCheckInd)
			throws SQLException {
		Date currDate = new Date();
		ContentValues args = new ContentValues();
		args.put(COLUMN_SMS_CHK_IND, smsCheckInd);
		args.put(COLUMN_CREATED, currDate.getTime());

		return sqlDb.update(DATABASE_TABLE, args, COLUMN_ID + " = " + recId,
				null) > 0;
	}

	public boolean updateSmsCheckSatusAsN() throws SQLException {
		Date currDate = new Date();
		ContentValues args = new ContentValues();
		args.put(COLUMN_SMS_CHK_IND, "N");
		args.put(COLUMN_CREATED, currDate.getTime());

		// Resets every "Y" row to "N"; returns false when no row was "Y".
		return sqlDb
				.update(DATABASE_TABLE, args, COLUMN_SMS_CHK_IND + " = 'Y'",
						null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	public static class DatabaseHelper extends SQLiteOpenHelper {
		private static String TAG = "DatabaseHelper";

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * 创建DB表，设置默认值。
		 */
		@Override
		public void onCreate(SQLiteDatabase sqlDb) {
			sqlDb.execSQL(DATABASE_CREATE);
			sqlDb.execSQL(DATABASE_DEFAULT_INSERT);
		}

		@Override
		public void onUpgrade(SQLiteDatabase sqlDb, int oldVersion, int newVersion) {
			// Upgrading drops the table, losing all saved replies, then recreates it with only the
			// seeded default.
			sqlDb.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE + ";");
			onCreate(sqlDb);
		}
	}
}
