/*
 * Lists language names and, on a tap, saves the language_codes entry at the same index as the
 * language preference, then closes, so both arrays must match in order and length. Screens built
 * afterwards through TopParentActivity pick up the new language.
 */
package com.calbedor.imagevideosafelocker.language;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calbedor.imagevideosafelocker.R;
import com.calbedor.imagevideosafelocker.commonutils.EPreferences;

public class LanguageActivity extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.language_names, android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		EPreferences.getInstance(this).setPreferencesString("language", getResources().getStringArray(R.array.language_codes)[position]);
		finish();
	}
}
