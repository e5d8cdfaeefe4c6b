package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner: an empty view that loads nothing and tells its listener
 * onError.
 */
public class AdView extends View implements Ad {

	static final String NO_ADS = "No ad service in this build";

	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onError at once, while the SDK's loadAd fetches an ad asynchronously.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError(NO_ADS));
		}
	}

	public void destroy() {
		listener = null;
	}
}
