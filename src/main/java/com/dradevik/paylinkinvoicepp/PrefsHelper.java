package com.dradevik.paylinkinvoicepp;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	/**
	 * Takes a context and returns a reference to a SharedPreferences object
	 *
	 *
	 * @param context
	 *            The context containing the preferences. (i.e.- the activity)
	 *
	 * @return An initialized SharedPreferences object
	 */
	public static SharedPreferences getPreferences(Context context) {
		// Every screen reads the purchase flag from this file; renaming it would bring back the
		// default values.
		return context
				.getSharedPreferences("iab_prefs", Context.MODE_PRIVATE);
	}
}
