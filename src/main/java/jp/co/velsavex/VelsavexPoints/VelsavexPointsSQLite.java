/*
 * Opens velsavexpoints.db at version 1. Only when the file is first created, it makes the
 * goodiapoints table and seeds its single row with the text 0; PROJECTION_GOODIAPOINTS names both
 * columns for queries.
 */
package jp.co.velsavex.VelsavexPoints;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The "goodiapoints" table, which holds the one row keyed 'goodiapoints'.
 */
public class VelsavexPointsSQLite extends SQLiteOpenHelper {

	public static final String[] PROJECTION_GOODIAPOINTS = { "key", "value" };

	private static final String DB_NAME = "velsavexpoints.db";
	private static final int DB_VERSION = 1;

	public VelsavexPointsSQLite(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE goodiapoints (key TEXT PRIMARY KEY, value TEXT)");
		// Seeded here so the first query already finds the row, which the provider test's first
		// read of 0 needs.
		db.execSQL("INSERT INTO goodiapoints (key, value) VALUES (?, ?)", new Object[] { "goodiapoints", "0" });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
