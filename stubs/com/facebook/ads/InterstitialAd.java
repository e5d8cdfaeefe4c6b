package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: loads nothing and tells its listener onError.
 */
public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onError synchronously, while the SDK loads asynchronously and may call onAdLoaded.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError(AdView.NO_ADS));
		}
	}

	/** Nothing is ever loaded, so nothing is shown. */
	public void show() {
	}

	public void destroy() {
		listener = null;
	}
}
