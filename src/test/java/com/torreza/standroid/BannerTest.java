/*
 * Checks banner ad requests by counting the log lines that the stub ad view's failure answer
 * writes, first at launch and then across the refresh timer while a strobe screen is resumed,
 * paused and resumed again.
 */
package com.torreza.standroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * Each request yields exactly this line; the map has a single key, so its toString cannot vary
	 * in order.
	 */
	private static final String ANSWER = "Ad request failed: no ad network for {keywords=flashlight,torch,strobe}";

	private static long adRequests() {
		return ShadowLog.getLogsForTag("MMBannerActivity").stream().filter(log -> log.msg.equals(ANSWER)).count();
	}

	@Test
	public void startHandsTheRequestAndListenerToTheAdViewAndAsksForAnAd() {
		MainActivityTest.launch(true);
		assertEquals(1, adRequests());
	}

	@Test
	public void refreshAsksAgainWhileResumedAndStopsOnPause() {
		ActivityController<Small_button> controller = Robolectric.buildActivity(Small_button.class).setup();
		assertEquals(1, adRequests());
		// Robolectric runs the delayed refresh message once its clock advances a full interval,
		// giving one more request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RefreshHandler.REFRESH_INTERVAL_MS));
		assertEquals(2, adRequests());
		controller.pause();
		// Three whole intervals pass while paused without a new request, so no refresh message may
		// stay pending across pause.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * RefreshHandler.REFRESH_INTERVAL_MS));
		assertEquals(2, adRequests());
		controller.resume();
		// Resuming schedules anew from zero, so one interval later there is exactly one more
		// request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RefreshHandler.REFRESH_INTERVAL_MS));
		assertEquals(3, adRequests());
	}
}
