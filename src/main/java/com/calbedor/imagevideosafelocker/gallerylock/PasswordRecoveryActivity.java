/*
 * Reuses the entry screen for a mail address, looks up the stored passcode, and passes both to
 * RecoveryMailSendingTask without checking the address or closing the screen.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import android.database.DatabaseUtils;
import android.view.View;

import com.calbedor.imagevideosafelocker.commonutils.DBCommunicator;

public class PasswordRecoveryActivity extends PasswordChangeActivity {
	@Override
	public void onClick(View v) {
		DBCommunicator dbcom = new DBCommunicator(this);
		// max over the single row gives the passcode, and ifnull turns an empty table into an
		// empty string.
		String password = DatabaseUtils.stringForQuery(dbcom.dbhelper.getReadableDatabase(),
				"select ifnull(max(password), '') from logininfo", null);
		dbcom.dbhelper.close();
		new RecoveryMailSendingTask(this, etEntry.getText().toString(), password).execute();
	}
}
