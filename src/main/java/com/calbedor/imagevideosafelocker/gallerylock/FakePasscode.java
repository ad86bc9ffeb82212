/*
 * Reuses the passcode entry screen but saves the entry under the FAKEPASSCODE preference instead
 * of the logininfo table.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import com.calbedor.imagevideosafelocker.commonutils.EPreferences;

public class FakePasscode extends PasswordChangeActivity {
	@Override
	void save(String passcode) {
		EPreferences.getInstance(this).setPreferencesString("FAKEPASSCODE", passcode);
	}
}
