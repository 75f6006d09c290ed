/*
 * Single-letter codes that are matched case-insensitively against configured ad types; AMOAD and
 * APPLIPROMOTION share the same code.
 */
package jp.co.velsavex.Advertising;

public class FlagsManager {

	public final static String AMOAD ="P";
	public final static String IMOBILE ="I";
	public final static String NEND ="N";
	public final static String APPLIPROMOTION ="P";
	public final static String ADCROPS ="C";
}
