/*
 * Supplies the ad pieces that banner screens build on: a fixed keyword map for their ad requests
 * and an inner listener that writes each failed request's reason to the log under the
 * MMBannerActivity tag.
 */
package com.torreza.standroid;

import android.app.Activity;
import android.util.Log;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.RequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens that show a banner ad: the targeting values of their ad requests and the
 * listener that logs each answer of the ad view.
 */
public class MMBannerActivity extends Activity {

	/**
	 * BannerTest counts ad requests by filtering the log on this exact string, so renaming it
	 * breaks those counts.
	 */
	private static final String TAG = "MMBannerActivity";

	/** What a flashlight app honestly tells the ad network: keywords about itself. */
	protected Map<String, String> createMetaData() {
		// A new map is built on every call, so a caller may add its own keys without touching
		// other requests.
		Map<String, String> metaData = new HashMap<String, String>();
		metaData.put("keywords", "flashlight,torch,strobe");
		return metaData;
	}

	/** Logs every answer of the ad view. */
	public class AdListener implements RequestListener {
		public void requestFailed(MMAdView adView, String reason) {
			// The stub view's reason ends with the map's toString, and BannerTest matches this
			// whole line exactly.
			Log.i(TAG, "Ad request failed: " + reason);
		}
	}
}
