/*
 * Checks when the rating dialog appears and what each of its buttons does, by launching the
 * flashlight screen repeatedly against shared preferences that Robolectric clears between tests.
 * Time is faked by moving the stored first-launch time back by the prompt period rather than by
 * advancing a clock.
 */
package com.torreza.standroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateMeMaybeTest {

	/**
	 * The prompt period in ms: 3 × 86,400,000 = 259,200,000.
	 */
	private static final long DAYS_MS = RateMeMaybe.DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000;

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(SampleActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Launches the app and answers the dialog that the launch shows with the given button. */
	private static MainActivity launchAndAnswer(int button) {
		MainActivity activity = MainActivityTest.launch(true).get();
		// Only the most recent dialog is returned, so a launch that shows none leaves an older one
		// as the latest; the tests use this with assertSame to prove that no dialog came.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main looper before the caller checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void promptWaitsForLaunchesAndDaysThenRateNowOpensTheStore() {
		// Five launches meet the count, but all fall within the same moment, so the day rule alone
		// must hold the dialog back.
		for (int launch = 0; launch < RateMeMaybe.LAUNCHES_UNTIL_PROMPT; launch++) {
			MainActivityTest.launch(true);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SharedPreferences prefs = prefs();
		assertEquals(RateMeMaybe.LAUNCHES_UNTIL_PROMPT, prefs.getInt(SampleActivity.PREF_LAUNCH_COUNT, 0));
		long firstLaunch = prefs.getLong(SampleActivity.PREF_DATE_FIRST_LAUNCH, 0);
		// commit writes at once; moving the first launch back by exactly the period meets the
		// greater-or-equal test on the next launch.
		prefs.edit().putLong(SampleActivity.PREF_DATE_FIRST_LAUNCH, firstLaunch - DAYS_MS).commit();

		MainActivity activity = launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The store link carries the app's own package name.
		assertEquals("market://details?id=com.torreza.standroid", market.getDataString());
		AlertDialog answered = ShadowAlertDialog.getLatestAlertDialog();
		MainActivityTest.launch(true);
		// No new dialog after rating: the latest is still the answered one.
		assertSame(answered, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterAsksAgainAndNeverStopsIt() {
		// Starts at both thresholds directly; the launch then counts 6, still past them.
		prefs().edit().putLong(SampleActivity.PREF_DATE_FIRST_LAUNCH, System.currentTimeMillis() - DAYS_MS)
				.putInt(SampleActivity.PREF_LAUNCH_COUNT, RateMeMaybe.LAUNCHES_UNTIL_PROMPT).commit();
		launchAndAnswer(DialogInterface.BUTTON_NEUTRAL);
		AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
		launchAndAnswer(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog never = ShadowAlertDialog.getLatestAlertDialog();
		// A different dialog after Later shows the question came back; after No, thanks the next
		// launch shows none.
		assertNotSame(later, never);
		MainActivityTest.launch(true);
		assertSame(never, ShadowAlertDialog.getLatestAlertDialog());
	}
}
