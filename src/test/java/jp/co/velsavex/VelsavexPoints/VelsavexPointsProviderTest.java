/*
 * Reaches VelsavexPointsProvider only through the ContentResolver, as another app would. A query
 * on CONTENT_URI gives a cursor whose value column holds the points, and update takes a value
 * built the way encoded builds it. The decoded number is clamped to 0..9999, so 12000 gives 9999
 * and -5 gives 0; non-numeric text throws out of update, and other URIs query to null and update
 * no rows.
 */
package jp.co.velsavex.VelsavexPoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The points provider as other apps reach it, through a ContentResolver.
 */
@RunWith(RobolectricTestRunner.class)
public class VelsavexPointsProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void queryAndUpdateClampTheDecodedPoints() {
		assertEquals("0", points());

		assertEquals(1, resolver.update(VelsavexPointsProvider.CONTENT_URI, encoded("1234"), null, null));
		assertEquals("1234", points());
		resolver.update(VelsavexPointsProvider.CONTENT_URI, encoded("12000"), null, null);
		assertEquals("9999", points());
		resolver.update(VelsavexPointsProvider.CONTENT_URI, encoded("-5"), null, null);
		assertEquals("0", points());

		assertThrows(NumberFormatException.class,
				() -> resolver.update(VelsavexPointsProvider.CONTENT_URI, encoded("12a"), null, null));
	}

	@Test
	public void otherUrisDoNothing() {
		Uri other = Uri.withAppendedPath(VelsavexPointsProvider.CONTENT_URI, "other");
		assertNull(resolver.query(other, null, null, null, null));
		assertEquals(0, resolver.update(other, encoded("7"), null, null));
		assertEquals("0", points());
	}

	private String points() {
		// Assumes CONTENT_URI always has a row to read.
		try (Cursor cursor = resolver.query(VelsavexPointsProvider.CONTENT_URI, null, null, null, null)) {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndex("value"));
		}
	}

	/** The value as another app hands it over: its UTF-8 bytes XOR-ed with the app name, in Base64. */
	private static ContentValues encoded(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		byte[] key = "Spy".getBytes(StandardCharsets.UTF_8);
		// For example, '1' is 0x31, and XOR with 'S' (0x53) gives 0x62, so "1" is sent as the
		// Base64 of that one byte, Yg==.
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= key[i % key.length];
		}
		ContentValues values = new ContentValues();
		values.put("value", Base64.getEncoder().encodeToString(bytes));
		return values;
	}
}
