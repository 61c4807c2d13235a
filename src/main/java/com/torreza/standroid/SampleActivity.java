package com.torreza.standroid;

public class SampleActivity {

    /**
     * The name of the SharedPreferences file for things like whether
     * we've asked the user already or not.
     */
    public static final String SHARED_PREFS_NAME = "apprate_prefs";

    /* DO NOT EDIT THESE VALUES */
    // Preference key for the date of first launch.
    public static final String PREF_DATE_FIRST_LAUNCH = "date_firstlaunch";
    // Preference key of the already rated checkbox
    public static final String PREF_DONT_SHOW_AGAIN = "dont_show_again";
    // Preference key of launch count
    public static final String PREF_LAUNCH_COUNT = "launch_count";
    // Preference key for whether the app recently crashed
    public static final String PREF_APP_HAS_CRASHED = "pref_app_has_crashed";
    // Preference key for whether the app is not allowed to show rate dialog if the app has crashed
    public static final String PREF_DONT_SHOW_IF_CRASHED = "pref_dont_show_if_crashed";
}
