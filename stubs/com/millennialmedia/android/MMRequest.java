// Stand-in for the ad SDK: there is no ad network here.
package com.millennialmedia.android;

import java.util.Map;

/** The targeting values sent with an ad request. */
public class MMRequest {
	Map<String, String> metaValues;

	public void setMetaValues(Map<String, String> metaValues) {
		this.metaValues = metaValues;
	}
}
