/*
 * Settings screen with four rows: change password, recovery mail, fake passcode and language.
 * Tapping a row stores its id, then shows a loaded interstitial ad. The ad's close callback uses
 * that id to open the matching screen; with no loaded ad, the screen opens directly. isHomePress
 * tracks how the screen is left: each navigation method and back clear it, onStart and onPause set
 * it again. When onPause finds it still set, the activity finishes with result 1234. onStart also
 * rereads the stored login row.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.view.CheckableRelativeLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.calbedor.imagevideosafelocker.R;
import com.calbedor.imagevideosafelocker.commonutils.DBCommunicator;
import com.calbedor.imagevideosafelocker.commonutils.EPreferences;
import com.calbedor.imagevideosafelocker.language.LanguageActivity;
import com.rey.material.demo.RippleView;

public class SettingActivity extends TopParentActivity implements View.OnClickListener, RippleView.OnRippleCompleteListener {
	DBCommunicator dbcom;
	String password;
	private InterstitialAd interstitial;
	/**
	 * Id of the row tapped last; the ad close callback reads it to decide which screen to open
	 * after the ad.
	 */
	private int id;
	/**
	 * Second column of the first logininfo row, filled by getPasswordFromDB.
	 */
	String passwordtime;
	/**
	 * True while this screen is showing; cleared just before leaving through back or one of the
	 * rows, so that onPause does not finish with result 1234.
	 */
	boolean isHomePress;
	/**
	 * Read from the FIRSTCALLFAKE preference; when true, the fake passcode row shows the
	 * change-fake-passcode label.
	 */
	private boolean forFakeCall;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		init();
		addListener();
		// Must run before the forFakeCall check below, which depends on the preference it loads.
		loadSavePrefUser();
		loadAd();
		/**
		 * If comes for fake call passcode change
		 */
		TextView tvfakePassword = findViewById(R.id.tvfakePassword);
		if (forFakeCall)
			tvfakePassword.setText(getResources().getString(R.string.change_fake_passcode));
	}

	/**
	 * Initialise
	 */
	private void init() {
		dbcom = new DBCommunicator(this);
	}

	private void addListener() {
		((CheckableRelativeLayout) findViewById(R.id.rlChangePassword)).setOnRippleCompleteListener(this);
		((CheckableRelativeLayout) findViewById(R.id.rlRecoveryMail)).setOnRippleCompleteListener(this);
		((CheckableRelativeLayout) findViewById(R.id.rlFakePasscode)).setOnRippleCompleteListener(this);
		((CheckableRelativeLayout) findViewById(R.id.rlChooseLanguage)).setOnRippleCompleteListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);
	}

	/**
	 * load Ad with Listeners
	 */
	private void loadAd() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// Navigation is deferred to onAdClosed when an ad was shown, so the chosen screen opens
		// only after the user closes the ad.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// id is only set in onComplete before show(), so this opens the row tapped just
				// before the ad; the initial value 0 matches no case and opens nothing.
				switch (id) {
				case R.id.rlChangePassword:
					loadPassChange();
					break;
				case R.id.rlRecoveryMail:
					loadRecoveryMail();
					break;
				case R.id.rlFakePasscode:
					loadFakePass();
					break;
				case R.id.rlChooseLanguage:
					loadChangeLanguage();
					break;
				}
			}

		});
		NativeExpressAdView mAdView = findViewById(R.id.adViewN);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cleared so the onPause that follows this finish does not also set result 1234.
		isHomePress = false;
		finish();
		isLock = true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			isLock = true;
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Still true means the pause did not come from this screen's own navigation, so it reports
		// result 1234 and finishes.
		if (isHomePress) {
			setResult(1234, new Intent());
			finish();
		}
		// Re-armed so that, after returning from a child screen, a later pause is handled the same
		// way again.
		isHomePress = true;

	}

	private boolean isRestoreClick = false;

	@Override
	public void onResume() {
		if (isRestoreClick) {
			isRestoreClick = false;
			isResume = false;
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-arms the flag and refreshes the stored password each time the screen becomes visible.
		isHomePress = true;
		getPasswordFromDB();
	}

	/**
	 * Reads the first logininfo row: column 0 into password and column 1 into passwordtime.
	 * Returns true only when a row exists; if anything throws, the fields keep their old values
	 * and it returns false.
	 */
	private boolean getPasswordFromDB() {
		boolean flag = false;
		SQLiteDatabase db = dbcom.dbhelper.getReadableDatabase();
		try {
			Cursor cur = db.rawQuery("select * from logininfo", null);

			if (cur.getCount() > 0) {
				cur.moveToFirst();
				password = cur.getString(0);
				passwordtime = cur.getString(1);
				flag = true;
			}
			cur.close();
			db.close();
		} catch (Exception e) {

		}
		return flag;
	}

	private void loadSavePrefUser() {
		EPreferences pref = EPreferences.getInstance(this);
		forFakeCall = pref.getPreferencesBoolean("FIRSTCALLFAKE", false);
	}

	@Override
	public void onComplete(RippleView rv) {
		switch (rv.getId()) {
		case R.id.rlChangePassword:
			id = R.id.rlChangePassword;
			// A loaded ad is shown and the screen opens from onAdClosed; otherwise the screen
			// opens immediately, as in each case below.
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else
				loadPassChange();
			break;
		case R.id.rlRecoveryMail:
			id = R.id.rlRecoveryMail;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else
				loadRecoveryMail();
			break;
		case R.id.rlFakePasscode:
			id = R.id.rlFakePasscode;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else
				loadFakePass();
			break;
		case R.id.rlChooseLanguage:
			id = R.id.rlChooseLanguage;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else
				loadChangeLanguage();
			break;

		default:
			break;
		}
	}

	private void loadChangeLanguage() {
		isHomePress = false;
		isLoaded = false;
		Intent intentlan = new Intent(this, LanguageActivity.class);
		intentlan.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		startActivity(intentlan);
		// Passing 0 for both transitions suppresses the enter and exit animations.
		overridePendingTransition(0, 0);
	}

	private void loadFakePass() {
		isHomePress = false;
		Intent intentChangeFP = new Intent(SettingActivity.this, FakePasscode.class);
		startActivity(intentChangeFP);
		overridePendingTransition(0, 0);
	}

	private void loadRecoveryMail() {
		isHomePress = false;
		isLoaded = false;
		Intent intentRecoveryMail = new Intent(SettingActivity.this, PasswordRecoveryActivity.class);
		intentRecoveryMail.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The coming_from extra tells PasswordRecoveryActivity that it was opened from settings.
		intentRecoveryMail.putExtra("coming_from", "settings");
		startActivity(intentRecoveryMail);
		overridePendingTransition(0, 0);
	}

	private void loadPassChange() {
		isHomePress = false;
		Intent intentChangePassword = new Intent(SettingActivity.this, PasswordChangeActivity.class);
		intentChangePassword.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intentChangePassword.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		startActivity(intentChangePassword);
		overridePendingTransition(0, 0);
	}
}
