// Stand-in for the ad SDK: there is no ad network here, so every request fails and the view
// stays a plain grey strip.
package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner placeholder that a layout can hold. */
public class MMAdView extends View {
	private MMRequest request;
	private RequestListener listener;

	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setMMRequest(MMRequest request) {
		this.request = request;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	/** Answers the listener that no ad could be had for the request's values. */
	public void getAd() {
		// Answers at once, before getAd returns, without any network request, where the SDK's view
		// fetches an ad from its network.
		listener.requestFailed(this, "no ad network for " + request.metaValues);
	}
}
