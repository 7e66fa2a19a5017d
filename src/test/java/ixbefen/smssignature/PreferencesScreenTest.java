/*
 * Robolectric tests that drive the preferences screen as the main screen's Preferences button
 * opens it. Each test opens the screen with open() and clicks rows by key with click(). It then
 * checks the monitor service being started or stopped, the posted notifications, the values in the
 * default shared preferences, the dialogs shown and the activities started.
 */
package ixbefen.smssignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import ixbefen.smssignature.free.AdPreference;
import ixbefen.smssignature.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesScreenTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The notification manager's shadow counts what is posted, so each test reads the current
	 * number of notifications.
	 */
	private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	/** The screen as the main screen's Preferences button opens it. */
	private static PreferencesScreen open() {
		// setup() takes the main activity through create, start and resume, and the click only
		// records its intent on the shadow; the screen is then built from that exact intent.
		ixbefen.smssignature.free.SMSSignatureActivity main =
				Robolectric.buildActivity(ixbefen.smssignature.free.SMSSignatureActivity.class).setup().get();
		main.findViewById(R.id.preferencesButton).performClick();
		return Robolectric.buildActivity(PreferencesScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void click(PreferencesScreen screen, String key) {
		// The click goes through the screen so the row's listeners run and a checkbox row flips
		// its value; idling the main looper runs what those listeners post before the test
		// asserts.
		screen.findPreference(key).performClick(screen.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void monitoringSwitchStopsAndStartsTheMonitorAndTheNotification() {
		PreferencesScreen screen = open();
		// Opening through the main screen with default settings leaves one notification, which the
		// first click of the switch must remove.
		assertEquals(1, shadowOf(notifications).size());
		click(screen, "useClipboardSetting");
		// The first click turns monitoring off, so the screen's shadow must hold a stopService
		// call for the monitor.
		assertEquals(ClipboardMonitor.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		assertEquals(0, shadowOf(notifications).size());
		// The default is true, so this passes only if false was actually stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("useClipboardSetting", true));
		click(screen, "useClipboardSetting");
		assertEquals(ClipboardMonitor.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf(notifications).size());
		// The default is false, so this passes only if true was actually stored.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("useClipboardSetting", false));
	}

	@Test
	public void alwaysShowKeepsOrRemovesTheNotificationAtOnce() {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("Bye");
		// Both the clipboard text and the stored last signature are set before open(), so the
		// screen starts from this state.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lastClipboardSignature", "Bye").commit();
		PreferencesScreen screen = open();
		// The first click must post the notification at once and the second click must remove it,
		// without reopening the screen.
		click(screen, "alwaysShowClipboardSetting");
		assertEquals(1, shadowOf(notifications).size());
		click(screen, "alwaysShowClipboardSetting");
		assertEquals(0, shadowOf(notifications).size());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("alwaysShowClipboardSetting", true));
	}

	@Test
	public void buttonRowsOpenTheirDialogsAndLinks() {
		PreferencesScreen screen = open();
		// Each row pairs a preference key with its expected result: a "dialog:" prefix carries the
		// expected dialog title, and any other value is the string that MainScreenTest.target must
		// derive from the started intent.
		String[][] rows = {{"infoButtonPref", "dialog:Info"}, {"aboutButtonPref", "dialog:About SMS Signature"},
			{"shareButtonPref", MainScreenTest.SHARE}, {"widgetGuideButtonPref", "https://example.com/widget-guide"},
			{"paidVersionButtonPref", "https://example.com/full-version"}, {"moreAppsButtonPref", "https://example.com/more-apps"},
			{"emailButtonPref", "mail:feedback@example.com"}, {"websiteButtonPref", "https://example.com/"}};
		for (String[] row : rows) {
			click(screen, row[0]);
			if (row[1].startsWith("dialog:")) {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// substring(7) drops the seven-character prefix, so "dialog:Info" expects the
				// title "Info".
				assertEquals(row[1].substring(7), shadowOf(dialog).getTitle().toString());
				dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
				// The button's dismiss is posted to the main looper, so the looper is idled before
				// the check.
				shadowOf(Looper.getMainLooper()).idle();
				assertFalse(dialog.isShowing());
			} else {
				// Each row pops one started intent, so a row that starts nothing fails here
				// instead of reading a leftover intent from an earlier row.
				assertEquals(row[1], MainScreenTest.target(shadowOf(screen).getNextStartedActivity()));
			}
		}
	}

	@Test
	public void theAdRowShowsTheAd() {
		Preference ad = open().findPreference("adPref");
		assertTrue(ad instanceof AdPreference);
		// The row's view is built with no recycled view and no parent, and the banner inside it
		// must read "Ad".
		assertEquals("Ad", ((TextView) ad.getView(null, null).findViewById(R.id.adViewCall2)).getText());
	}
}
