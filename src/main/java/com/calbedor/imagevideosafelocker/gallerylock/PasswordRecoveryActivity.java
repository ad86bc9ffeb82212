package com.calbedor.imagevideosafelocker.gallerylock;

import android.database.DatabaseUtils;
import android.view.View;

import com.calbedor.imagevideosafelocker.commonutils.DBCommunicator;

public class PasswordRecoveryActivity extends PasswordChangeActivity {
	@Override
	public void onClick(View v) {
		String password = DatabaseUtils.stringForQuery(new DBCommunicator(this).dbhelper.getReadableDatabase(),
				"select ifnull(max(password), '') from logininfo", null);
		new RecoveryMailSendingTask(this, etEntry.getText().toString(), password).execute();
	}
}
