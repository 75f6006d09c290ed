// Stand-in for an obfuscated SDK entry point with no known behaviour: it only records that it ran.
package zb.l.v.aaeu;

import android.content.Context;

public class a {

	public static int calls;

	public static void i(Context context) {
		calls++;
	}
}
