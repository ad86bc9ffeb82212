/*
 * Returns the AppCompat light alert dialog theme; the activity argument is not used.
 */
package com.calbedor.imagevideosafelocker.commonutils;

import android.app.Activity;

public class Utils {
	public static int getDailogTheme(Activity activity) {
		return android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
	}
}
