package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up: there is no service to start.
 */
public class AudienceNetworkAds {

	/**
	 * The body is empty, whereas the SDK's initialize starts the ad service.
	 */
	public static void initialize(Context context) {
	}
}
