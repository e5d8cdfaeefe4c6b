/*
 * Wraps an SQLite file shipped in the app's assets. createDatabase copies it into the app's
 * database folder when checkDatabase cannot open it, and openDatabase then opens that copy
 * read-write into the database field, which every insert, query and delete method uses. onCreate
 * and onUpgrade are empty, so the table tblpaylink and its columns come only from the asset file.
 * Callers must call createDatabase and then openDatabase before any record method. Each record
 * method catches its own exceptions, prints them and returns false or an empty list.
 */
package com.dradevik.paylinkinvoicepp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PaylinkDatabase extends SQLiteOpenHelper {

	/**
	 * Set only by openDatabase, so it is null until then; close() closes it together with the
	 * helper's own connection.
	 */
	private SQLiteDatabase database;

	/**
	 * Folder of the database file, ending in a slash; static, set in the constructor, and joined
	 * to databaseName for every open and copy.
	 */
	private static String databasePath;

	private static String databaseName = "paylinkdb.db3";

	private final Context context;

	// Constructor
	public PaylinkDatabase(Context context) {
		// Version 1 with no cursor factory; with empty onCreate and onUpgrade, the helper itself
		// only ever makes an empty file of this name.
		super(context, databaseName, null, 1);
		this.context = context;
		// getParent keeps only the folder of the database file path, and the added slash lets
		// databaseName be appended directly.
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
	}

	// Check the database
	private boolean checkDatabase() {

		SQLiteDatabase checkDatabase = null;

		try {

			File f = new File(databasePath);

			// The folder is made when missing so that copyDatabase can write into it; mkdir makes
			// only the last level.
			if (!f.exists()) {

				f.mkdir();
			}

			String myPath = databasePath + databaseName;

			// Opening read-only serves as the existence test: a missing or unreadable file throws
			// SQLiteException, which is caught and leaves checkDatabase null.
			checkDatabase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

		}

		if (checkDatabase != null) {

			checkDatabase.close();

		}

		// True only when the open succeeded; the handle was closed just above, so no connection
		// stays open.
		return checkDatabase != null;

	}

	// Copy the database from assets
	private void copyDatabase() throws IOException {

		// Reads the asset of the same name and overwrites any file already at the target path.
		InputStream myInput = context.getAssets().open(databaseName);

		String outFileName = databasePath + databaseName;

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];

		int length;

		try {
			// read returns -1 at the end of the stream, which ends the loop; each pass writes only
			// the bytes just read, so a last chunk of 300 out of 1024 bytes adds no stale data.
			while ((length = myInput.read(buffer)) > 0) {

				myOutput.write(buffer, 0, length);

			}

			myOutput.flush();

		} finally {

			// Both streams are closed even when a read or write fails, and the IOException still
			// reaches createDatabase.
			myOutput.close();

			myInput.close();

		}

	}

	// Create the database
	public void createDatabase() throws IOException {

		boolean dbExist = checkDatabase();

		if (dbExist) {

			// do nothing - database already exist
		} else {

			// Create an empty database in the default system path, then
			// overwrite it with the database file from the assets.

			this.getReadableDatabase();

			try {

				// Closes the connection that getReadableDatabase opened before copyDatabase
				// overwrites the file.
				this.close();

				copyDatabase();

			} catch (IOException e) {

				// A partly copied file would pass checkDatabase next time, so it is removed.
				new File(databasePath + databaseName).delete();

				// The IOException becomes an Error, so callers that catch only IOException do not
				// catch it.
				throw new Error("Error copying database");

			}
		}

	}

	// close database
	@Override
	public synchronized void close() {

		if (database != null)
			database.close();

		super.close();

	}

	// on create
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	// on upgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// open database
	public void openDatabase() {
		String myPath = databasePath + databaseName;

		// Opens the copied file directly, not through getWritableDatabase, so onCreate and
		// onUpgrade never run for it; a missing file throws SQLiteException, which is not caught
		// here.
		database = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	// Insert records
	public boolean insertRecord(String email, String item, String itemnumber,
			String amount, String currency, String type, String cycle,
			String cyclenum) {
		boolean didSucceed = false;
		try {
			// The eight values are bound to the ? placeholders in column order, and _id is left
			// out of the column list. Any failure, including a null database, is caught and yields
			// false.
			database.execSQL("INSERT INTO tblpaylink (vemail, vitemname,vitemnumber,vamount,vcurrency,vtype,vcycle,vcyclenum) VALUES (?,?,?,?,?,?,?,?)",
					new Object[] { email, item, itemnumber, amount, currency,
							type, cycle, cyclenum });
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;
	}

	// Insert records (alt)
	public boolean insertRecordAlt(String email, String item,
			String itemnumber, String amount, String currency, String type,
			String cycle, String cyclenum) {
		boolean didSucceed = false;
		try {
			database.execSQL("INSERT INTO tblpaylink (vemail, vitemname,vitemnumber,vamount,vcurrency,vtype,vcycle,vcyclenum) VALUES (?,?,?,?,?,?,?,?)",
					new Object[] { email, item, itemnumber, amount, currency,
							type, cycle, cyclenum });
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;
	}

	// get records of type 1
	public ArrayList<PaylinkRecord> getType1Records() {
		ArrayList<PaylinkRecord> records = new ArrayList<PaylinkRecord>();
		try {

			// Columns are read by position, so _id must sit at index 0 and the eight value columns
			// at 1 to 8, in the order the PaylinkRecord constructor takes them.
			Cursor cursor = database.rawQuery("SELECT * FROM tblpaylink WHERE vtype=1",
					new String[] {});

			// On an empty result isAfterLast is already true, so the loop does not run and an
			// empty list is returned.
			cursor.moveToFirst();

			// loop
			while (cursor.isAfterLast() == false) {
				PaylinkRecord record = new PaylinkRecord(cursor.getString(1),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5),
						cursor.getString(6), cursor.getString(7),
						cursor.getString(8), cursor.getInt(0));
				records.add(record);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When an exception is thrown partway, the rows gathered before it are still returned.
		return records;
	}

	// get records of type 2
	public ArrayList<PaylinkRecord> getType2Records() {
		ArrayList<PaylinkRecord> records = new ArrayList<PaylinkRecord>();
		try {

			Cursor cursor = database.rawQuery("SELECT * FROM tblpaylink WHERE vtype=2",
					new String[] {});

			cursor.moveToFirst();

			// loop
			while (cursor.isAfterLast() == false) {
				PaylinkRecord record = new PaylinkRecord(cursor.getString(1),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5),
						cursor.getString(6), cursor.getString(7),
						cursor.getString(8), cursor.getInt(0));
				records.add(record);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	// get records of type 3
	public ArrayList<PaylinkRecord> getType3Records() {
		ArrayList<PaylinkRecord> records = new ArrayList<PaylinkRecord>();
		try {

			Cursor cursor = database.rawQuery("SELECT * FROM tblpaylink WHERE vtype=3",
					new String[] {});

			cursor.moveToFirst();

			// loop
			while (cursor.isAfterLast() == false) {
				PaylinkRecord record = new PaylinkRecord(cursor.getString(1),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getString(5),
						cursor.getString(6), cursor.getString(7),
						cursor.getString(8), cursor.getInt(0));
				records.add(record);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return records;
	}

	// Select by id
	public boolean selectById(String item_id) {
		boolean didSucceed = false;

		try {
			// True only when a row has that _id.
			Cursor cursor = database.rawQuery("SELECT vemail,vitemname FROM tblpaylink WHERE _id=?",
					new String[] { item_id });
			didSucceed = cursor.moveToFirst();
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;

	}

	// Delete by id
	public boolean deleteById(String item_id) {
		boolean didSucceed = false;

		try {
			// True whenever the statement runs, even if no row had that _id; use selectById to
			// learn whether the row exists.
			database.execSQL("DELETE FROM tblpaylink WHERE _id=?",
					new Object[] { item_id });
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;

	}

	// Delete by id (alt)
	public boolean deleteByIdAlt(String item_id) {
		boolean didSucceed = false;

		try {
			database.execSQL("DELETE FROM tblpaylink WHERE _id=?",
					new Object[] { item_id });
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;

	}

	// Delete by id (copy)
	public boolean deleteByIdCopy(String item_id) {
		boolean didSucceed = false;

		try {
			database.execSQL("DELETE FROM tblpaylink WHERE _id=?",
					new Object[] { item_id });
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;

	}

	// Delete all of type 1
	public boolean deleteType1Records() {
		boolean didSucceed = false;
		try {
			// True means the statement ran, not that any row was removed.
			database.execSQL("DELETE FROM tblpaylink WHERE vtype=1");
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;
	}

	// Delete all of type 2
	public boolean deleteType2Records() {
		boolean didSucceed = false;
		try {
			database.execSQL("DELETE FROM tblpaylink WHERE vtype=2");
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;
	}

	// Delete all of type 3
	public boolean deleteType3Records() {
		boolean didSucceed = false;
		try {
			database.execSQL("DELETE FROM tblpaylink WHERE vtype=3");
			didSucceed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return didSucceed;
	}

}
