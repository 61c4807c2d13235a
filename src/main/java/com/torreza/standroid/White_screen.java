/*
 * Shows a white layout and, by editing its window attributes after setContentView, keeps the
 * screen awake at full brightness while this activity is in front.
 */
package com.torreza.standroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A plain white screen, kept on at full window brightness.
 */
public class White_screen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_white_screen);
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		layout.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layout.screenBrightness = 1.0f;
		// The changed attributes only take effect once they are set back on the window.
		getWindow().setAttributes(layout);
	}
}
