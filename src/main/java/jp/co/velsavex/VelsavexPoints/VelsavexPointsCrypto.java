/*
 * Undoes the points encoding: it Base64-decodes, XORs byte i with key byte i modulo the key
 * length, then reads the result as UTF-8. XOR undoes itself, so the same loop also encodes, as the
 * provider test does.
 */
package jp.co.velsavex.VelsavexPoints;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding in which the apps hand the points value over: Base64 of the value's UTF-8 bytes,
 * each XOR-ed with the key's bytes in turn.
 */
public class VelsavexPointsCrypto {

	/**
	 * Gives null for null or undecodable input.
	 */
	public static String decode(String key, String encoded) {
		if (encoded == null) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
			byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] ^= keyBytes[i % keyBytes.length];
			}
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
