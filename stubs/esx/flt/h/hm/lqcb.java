// Stand-in for an obfuscated SDK entry point with no known behaviour: it only records that it ran.
package esx.flt.h.hm;

public class lqcb {

	public static int calls;

	public static void hb() {
		calls++;
	}
}
