// Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): it keeps
// its newest instance in "me" and shows a plain placeholder where the game's GL surface would be.
package org.cocos2dx.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.TextView;

public class Cocos2dxActivity extends FragmentActivity {

	protected static Cocos2dxActivity me = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		// A TextView fills the screen here, where Cocos2d-x would set up its GL surface view.
		TextView surface = new TextView(this);
		surface.setText("Cocos2d-x game surface");
		surface.setGravity(Gravity.CENTER);
		surface.setTextColor(Color.WHITE);
		surface.setBackgroundColor(Color.rgb(20, 40, 90));
		setContentView(surface);
	}
}
