// Stand-in for the ad SDK: there is no ad network here.
package com.millennialmedia.android;

/** Hears how an ad request of an MMAdView ended. */
public interface RequestListener {
	void requestFailed(MMAdView adView, String reason);
}
