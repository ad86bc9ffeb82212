/*
 * Takes a passcode in one field. onClick shows a toast for an empty entry and otherwise calls save
 * and finishes. Subclasses reuse the screen by overriding save or onClick, while the default save
 * keeps the passcode in the logininfo table.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calbedor.imagevideosafelocker.R;
import com.calbedor.imagevideosafelocker.commonutils.DBCommunicator;

public class PasswordChangeActivity extends TopParentActivity {
	EditText etEntry;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entry);
		etEntry = findViewById(R.id.etEntry);
	}

	public void onClick(View v) {
		String passcode = etEntry.getText().toString();
		if (passcode.length() == 0)
			Toast.makeText(this, R.string.field_empty, Toast.LENGTH_SHORT).show();
		else {
			save(passcode);
			finish();
		}
	}

	void save(String passcode) {
		SQLiteDatabase db = new DBCommunicator(this).dbhelper.getWritableDatabase();
		// Clearing the table first leaves exactly one row, so later reads see only the newest
		// passcode.
		db.delete("logininfo", null, null);
		db.execSQL("insert into logininfo values (?, ?)", new Object[] { passcode, System.currentTimeMillis() });
		db.close();
	}
}
