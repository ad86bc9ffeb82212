/*
 * Reads and writes values in the private shared-preferences file gallerylock, used here for the
 * language and FAKEPASSCODE keys. String writes go through apply, so they reach memory at once and
 * disk in the background.
 */
package com.calbedor.imagevideosafelocker.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class EPreferences {
	private SharedPreferences preferences;

	/**
	 * No instance is cached; every call builds a new wrapper over the same named file.
	 */
	public static EPreferences getInstance(Context context) {
		EPreferences pref = new EPreferences();
		pref.preferences = context.getSharedPreferences("gallerylock", Context.MODE_PRIVATE);
		return pref;
	}

	public boolean getPreferencesBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public String getPreferencesString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void setPreferencesString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
