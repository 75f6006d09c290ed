package jp.co.velsavex.VelsavexPoints;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Exposes a single stored point value through one content URI. query returns that row from
 * VelsavexPointsSQLite. update decodes an encoded value, clamps it to 0..9999 and writes it back
 * as plain digits. insert, delete and getType do no work and return null or 0.
 */
public class VelsavexPointsProvider extends ContentProvider {

	private final static String appName = "Spy";
	private static final String authority = "jp.co.velsavex." + appName + ".VelsavexPoints.provider";
	private static final String uri = "content://" + authority + "/goodiapoints";
	public  static final Uri CONTENT_URI = Uri.parse(uri);

	public static final String SELECTION      = null;
	public static final String[] SELECTION_ARGS = null;
	public static final String SORT_ORDER     = null;

	private static int GOODIAPOINT_ID = 1;

	private static final UriMatcher uriMatcher;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "goodiapoints", GOODIAPOINT_ID);
	}

	private String TAG = "VelsavexPointsProvider";

	private VelsavexPointsSQLite db = null;

	@Override
	public boolean onCreate() {
		Log.v(TAG, "onCreate");
		db = new VelsavexPointsSQLite(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		Log.v(TAG, "query()");
		Cursor c = null;

		if (uriMatcher.match(uri) == GOODIAPOINT_ID) {
			String where = "key='goodiapoints'";
			// The caller's projection, selection and sortOrder are ignored, and the row is always
			// chosen by key='goodiapoints'. An unmatched URI returns a null cursor.
			c = db.getWritableDatabase().query("goodiapoints", VelsavexPointsSQLite.PROJECTION_GOODIAPOINTS, where, null, null, null, null);
		}

		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Log.v(TAG, "update()");

		int cont = 0;
		// The value is decoded by VelsavexPointsCrypto using appName. If the decoded text is not a
		// decimal integer, parseInt throws NumberFormatException before anything is written.
		String decoded = VelsavexPointsCrypto.decode(appName, values.getAsString("value"));
		int points = Integer.parseInt(decoded);
		points = limitedVelsavexPoints(points);

		ContentValues finalValues = new ContentValues();
		finalValues.put("value", ""+points);

		if (uriMatcher.match(uri) == GOODIAPOINT_ID) {
			String where = "key='goodiapoints'";
			// Returns the number of rows changed. An unmatched URI leaves cont at 0 and does not
			// touch the database.
			cont = db.getWritableDatabase().update("goodiapoints", finalValues, where, null);
		}

		return cont;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		Log.v(TAG, "delete()");

		return 0;
	}

	@Override
	public String getType(Uri uri) {

		Log.v(TAG, "getType()");

		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		Log.v(TAG, "insert()");

		return null;
	}

	private int limitedVelsavexPoints(int points) {
		// For example, 12000 becomes 9999, -5 becomes 0, and 250 passes through unchanged.
		if(points >=9999) {   // if velsavex points equal or greater than 9999
			points = 9999;
		} else if (points <= 0) {  // if velsavex points equal or less than 0
			points = 0;
		}

		return points;
	}
}
