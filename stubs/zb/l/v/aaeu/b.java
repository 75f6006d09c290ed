// Stand-in for the obfuscated ad SDK object behind AdBridge (an ad service, not rebuilt): it keeps
// what it is given.
package zb.l.v.aaeu;

import android.content.Context;

public class b {

	public String appID;
	public int bidder = -1, sequence = -1;
	public boolean released;
	public int refreshes;

	public static b last;

	public static b a(Context context) {
		return last = new b();
	}

	public void a(String appID) {
		this.appID = appID;
	}

	public void a(int bidder, int sequence) {
		this.bidder = bidder;
		this.sequence = sequence;
	}

	public void a(int sequence) {
		this.sequence = sequence;
	}

	public void b() {
		released = true;
	}

	public void a() {
		refreshes++;
	}
}
