package com.facebook.ads;

/**
 * Stand-in for the ad service's error: says why no ad was loaded.
 */
public class AdError {

	private final String errorMessage;

	/**
	 * Takes only a message; the SDK's AdError also carries an error code.
	 */
	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
