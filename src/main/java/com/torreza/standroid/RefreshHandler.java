/*
 * Drives ad refresh as a chain of delayed messages on the main thread: onResume schedules one
 * message, each handled message asks for an ad and schedules the next, and onPause removes the
 * pending one, which ends the chain.
 */
package com.torreza.standroid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.millennialmedia.android.MMAdView;

/**
 * Asks the ad view for a new ad every REFRESH_INTERVAL_MS while its activity is resumed.
 */
public class RefreshHandler extends Handler {

	static final long REFRESH_INTERVAL_MS = 60000;
	private static final int REFRESH = 1;
	private final MMAdView adView;

	public RefreshHandler(MMAdView adView) {
		// Bound to the main looper, so getAd runs on the UI thread whichever thread builds the
		// handler.
		super(Looper.getMainLooper());
		this.adView = adView;
	}

	@Override
	public void handleMessage(Message msg) {
		adView.getAd();
		sendEmptyMessageDelayed(REFRESH, REFRESH_INTERVAL_MS);
	}

	public void onResume() {
		// Clearing first keeps repeated resumes from stacking several chains of refreshes.
		removeMessages(REFRESH);
		sendEmptyMessageDelayed(REFRESH, REFRESH_INTERVAL_MS);
	}

	public void onPause() {
		removeMessages(REFRESH);
	}
}
