/*
 * Robolectric tests for the settings flow. Each test drives clicks or lifecycle steps, then checks
 * which activities started, which screens finished, where passcodes were stored, what reached the
 * local server's outbox and which locale the resources load.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import com.calbedor.imagevideosafelocker.R;
import com.calbedor.imagevideosafelocker.commonutils.EPreferences;
import com.calbedor.imagevideosafelocker.language.LanguageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import recoverymail.RecoveryMailServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Types the text into an entry screen, presses save, drains the main looper and reports
	 * whether the screen finished, which means the entry was accepted.
	 */
	private boolean enter(Class<? extends PasswordChangeActivity> screen, String text) {
		PasswordChangeActivity activity = setupActivity(screen);
		activity.etEntry.setText(text);
		activity.findViewById(R.id.btnSave).performClick();
		ShadowLooper.idleMainLooper();
		return activity.isFinishing();
	}

	@Test
	public void rowsOpenTheirScreensAndBackLeaves() {
		SettingActivity settings = setupActivity(SettingActivity.class);
		int[] rows = { R.id.rlChangePassword, R.id.rlRecoveryMail, R.id.rlFakePasscode, R.id.rlChooseLanguage };
		Class<?>[] screens = { PasswordChangeActivity.class, PasswordRecoveryActivity.class, FakePasscode.class, LanguageActivity.class };
		// Rows and screens pair by index; each click must start exactly its matching activity.
		for (int i = 0; i < 4; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
		settings.findViewById(R.id.btnBack).performClick();
		// Back must finish settings and also set the shared static isLock flag.
		assertTrue(settings.isFinishing() && TopParentActivity.isLock);
	}

	@Test
	public void leavingByHomeFinishesSettings() {
		// Pausing right after setup must finish settings with result code 1234.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().pause().get();
		assertTrue(settings.isFinishing() && shadowOf(settings).getResultCode() == 1234);
	}

	@Test
	public void passcodesAreKept() {
		assertTrue(enter(PasswordChangeActivity.class, "1111") && enter(PasswordChangeActivity.class, "2222"));
		// The empty entry is refused without finishing, so settings still reads 2222, and the fake
		// passcode goes to preferences rather than the table.
		assertTrue(!enter(PasswordChangeActivity.class, "") && enter(FakePasscode.class, "4321"));
		SettingActivity settings = setupActivity(SettingActivity.class);
		assertEquals("2222", settings.password);
		assertEquals("4321", EPreferences.getInstance(settings).getPreferencesString("FAKEPASSCODE", null));
	}

	@Test
	public void recoveryMailSendsTheStoredPasscode() throws Exception {
		File outbox = File.createTempFile("outbox", null);
		// Port 0 picks a free port, which is read back and written into the recovery.url property.
		int port = RecoveryMailServer.start(0, outbox).getAddress().getPort();
		System.setProperty("recovery.url", "http://127.0.0.1:" + port + "/verify/forgetpassword.php");
		// Runs background work inline so the outbox is written before the checks.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		enter(PasswordChangeActivity.class, "2468");
		enter(PasswordRecoveryActivity.class, "user@mail.example");
		assertEquals("To: user@mail.example\nSubject: Image Video Safe Locker\n\nDear, your passcode is 2468\n\n", new String(Files.readAllBytes(outbox.toPath())));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// An empty address fails the server's email pattern, so the server answers Refused and a
		// "sending failed" toast must show.
		enter(PasswordRecoveryActivity.class, "");
		assertEquals("sending failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chosenLanguageShowsOnSettings() {
		// Item 1 stores the second language code, so a settings screen created afterwards must
		// load its back label in that language.
		setupActivity(LanguageActivity.class).getListView().performItemClick(null, 1, 1);
		assertEquals("Atr\u00e1s", setupActivity(SettingActivity.class).getString(R.string.back));
	}
}
