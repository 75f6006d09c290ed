/*
 * Static facade that keeps one shared instance, made in initialize, and forwards every later call
 * to it. Each forwarding method does nothing until initialize has run.
 */
package esx.flt.h.hm;

import android.content.Context;

import zb.l.v.aaeu.b;

public class AdBridge {
    public static String valueC = "doi";
    public static String valueA = "cstwz";
    public static String valueB = "yztem";

    private static b instance;


    public static void initialize(Context context, String appID) {
        // Only the first call creates and configures the instance; later calls keep it and ignore
        // their appID.
        if(instance == null) {
            instance = b.a(context);
            instance.a(appID);
        }
    }
    public static void update(int bidder, int sequence) {
        if(instance != null) {
            instance.a(bidder, sequence);
        }
    }

    public static void select(int sequence) {
        if(instance != null) {
            instance.a(sequence);
        }
    }
    public static void release() {
        if(instance != null) {
            instance.b();
        }
    }

    public static void refresh() {
        if(instance != null) {
            instance.a();
        }
    }
}
