/*
 * Decides on each launch whether to ask for a store rating, keeping its state in the shared
 * preferences whose file and key names SampleActivity holds. init records the first-launch time
 * once, raises the launch count, and shows the dialog only when both thresholds are met and the
 * never-again flag is unset. The rate and refuse buttons share one listener: both set that flag,
 * and only rate also opens the store page.
 */
package com.torreza.standroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once the app has been used for a while, asks the user to rate it. Rating
 * or refusing ends the question for good; "Later" leaves it for a later launch.
 */
public class RateMeMaybe {

	static final int LAUNCHES_UNTIL_PROMPT = 5;
	static final int DAYS_UNTIL_PROMPT = 3;
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	private final Activity activity;
	private final SharedPreferences prefs;

	public RateMeMaybe(Activity activity) {
		this.activity = activity;
		prefs = activity.getSharedPreferences(SampleActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Counts this launch and shows the rating dialog once it is due. */
	public void init() {
		long now = System.currentTimeMillis();
		// On the very first launch the key is absent, so now is stored, and every later launch
		// reads back and rewrites that same first time.
		long firstLaunch = prefs.getLong(SampleActivity.PREF_DATE_FIRST_LAUNCH, now);
		// The count is raised before the check, so the fifth launch is the first that can prompt.
		int launches = prefs.getInt(SampleActivity.PREF_LAUNCH_COUNT, 0) + 1;
		// apply writes to disk in the background but updates the in-memory values at once, so a
		// read on the next launch already sees them.
		prefs.edit().putLong(SampleActivity.PREF_DATE_FIRST_LAUNCH, firstLaunch)
				.putInt(SampleActivity.PREF_LAUNCH_COUNT, launches).apply();
		// Example: a fifth launch 3 × 86,400,000 = 259,200,000 ms after the first passes, while a
		// sixth launch only two days in does not. After Later the count keeps rising and the first
		// time stays, so every following launch asks again.
		if (!prefs.getBoolean(SampleActivity.PREF_DONT_SHOW_AGAIN, false)
				&& launches >= LAUNCHES_UNTIL_PROMPT && now - firstLaunch >= DAYS_UNTIL_PROMPT * DAY_MS) {
			showDialog();
		}
	}

	private void showDialog() {
		DialogInterface.OnClickListener rateOrNever = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Only the rate button opens the store; the refuse button falls through to setting
				// the flag alone.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				}
				prefs.edit().putBoolean(SampleActivity.PREF_DONT_SHOW_AGAIN, true).apply();
			}
		};
		new AlertDialog.Builder(activity)
				.setTitle("Rate " + activity.getString(R.string.app_name))
				.setMessage("If you like this app, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate now", rateOrNever)
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", rateOrNever)
				.show();
	}
}
