/*
 * Applies the saved language, or the device language when none is saved, to the resource locale
 * before the superclass onCreate builds the screen, so every subclass loads its strings in that
 * language. The static flags are shared by all screens.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import android.app.Activity;
import android.os.Bundle;

import com.calbedor.imagevideosafelocker.commonutils.EPreferences;

import java.util.Locale;

public class TopParentActivity extends Activity {
	public static boolean isLock, isResume, isLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getResources().getConfiguration().setLocale(new Locale(EPreferences.getInstance(this).getPreferencesString("language", Locale.getDefault().getLanguage())));
		getResources().updateConfiguration(getResources().getConfiguration(), null);
		super.onCreate(savedInstanceState);
	}
}
