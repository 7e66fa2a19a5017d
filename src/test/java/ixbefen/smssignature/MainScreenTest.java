/*
 * Robolectric tests of the free SMSSignatureActivity. Each test either starts from the six default
 * signatures or first stores its own list through ObjectFileStore under "signatures". It then
 * drives the row tap menu, the add and edit dialog, the picker's result and the options menu. The
 * checks read the list adapter, the clipboard, the notifications, the preferences and the started
 * intents. A signature is a four-item list: its text, its receivers label, its numbers in "[a, b]"
 * form or null, and an index held as a string.
 */
package ixbefen.smssignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixbefen.helperclasses.ReceiversContactPicker;
import ixbefen.smssignature.free.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ObjectFileStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The application context, used for preferences, ObjectFileStore and the notification and
	 * clipboard services.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * JUnit makes a new instance for each test, so each test gets its own controller and activity.
	 */
	private ActivityController<ixbefen.smssignature.free.SMSSignatureActivity> controller =
			Robolectric.buildActivity(ixbefen.smssignature.free.SMSSignatureActivity.class);

	private ixbefen.smssignature.free.SMSSignatureActivity start() {
		// setup runs create, start and resume and makes the window visible, so rows and buttons
		// can be clicked.
		return controller.setup().get();
	}

	private static ArrayList entry(Activity activity, int position) {
		return (ArrayList) ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getItem(position);
	}

	private static int count(Activity activity) {
		return ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount();
	}

	/** Taps a row and chooses an item of the context menu that opens, by its label. */
	private static void chooseFromRow(Activity activity, int position, String label) {
		ListView list = activity.findViewById(android.R.id.list);
		// A row tap opens an item dialog instead of acting at once. The loop finds the item by its
		// label, so the tests don't depend on the order of items.
		list.performItemClick(list.getChildAt(position), position, position);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		int item = 0;
		while (!shadowOf(menu).getAdapter().getItem(item).toString().equals(label)) item++;
		shadowOf(menu).clickOnItem(item);
		// Idles so that work posted by the chosen item runs before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(View button) {
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog openSignatureDialog(Activity activity, String text) {
		activity.findViewById(R.id.addButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (text != null) ((EditText) dialog.findViewById(R.id.textField)).setText(text);
		return dialog;
	}

	private static ArrayList signature(String text, String label, String numbers, String index) {
		// ArrayList equals compares item by item, so the expected values must match the stored
		// order and types exactly, the index included as a string.
		return new ArrayList(Arrays.asList(text, label, numbers, index));
	}

	@Test
	public void startsWithDefaultsAdNotificationAndMonitor() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		// A fresh start lists six defaults; the first has no receivers, null numbers and index
		// "0".
		assertEquals(6, count(activity));
		assertEquals(Arrays.asList("I am on my way and will be there in 5 min.", "No receivers", null, "0"), entry(activity, 0));
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adViewMain)).getText());
		// With clipboard monitoring on by default, starting posts one notification and starts
		// ClipboardMonitor.
		assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		assertEquals(ClipboardMonitor.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void monitoringOffStartsNeitherNotificationNorMonitor() {
		// commit writes synchronously, so the flag is set before the activity reads it.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("useClipboardSetting", false).commit();
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		assertNull(shadowOf(activity).getNextStartedService());
	}

	@Test
	public void addSavesOnPauseAndLoadsOnRestart() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		// A new signature is added after the six defaults, as row 6, with index "0".
		click(openSignatureDialog(activity, "Cheers").getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(signature("Cheers", "No receivers", null, "0"), entry(activity, 6));
		// Pausing writes the list to storage, so a second activity built afterwards reads seven
		// rows back.
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(ixbefen.smssignature.free.SMSSignatureActivity.class).setup().get();
		assertEquals(7, count(activity));
		assertEquals("Cheers", entry(activity, 6).get(0));
	}

	@Test
	public void cancelSavesNothing() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		AlertDialog dialog = openSignatureDialog(activity, "Cheers");
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(!dialog.isShowing());
		assertEquals(6, count(activity));
	}

	@Test
	public void editUpdatesTheRowAndKeepsItsIndex() {
		// Storing a list under "signatures" before the start makes the activity show these two
		// rows instead of the defaults.
		ArrayList saved = new ArrayList(Arrays.asList(signature("Bye", "Ann", "[555 1234]", "4"), signature("Hi", "No receivers", null, "2")));
		ObjectFileStore.saveObject(saved, "signatures", context);
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		assertEquals(2, count(activity));
		chooseFromRow(activity, 0, "Edit");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText text = dialog.findViewById(R.id.textField);
		assertEquals("Bye", text.getText().toString());
		assertEquals("Ann", ((TextView) dialog.findViewById(R.id.numbersLabel)).getText().toString());
		text.setText("Bye now");
		// In edit mode the positive button reads Update, and saving changes only the text; label,
		// numbers and index "4" are kept.
		assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(signature("Bye now", "Ann", "[555 1234]", "4"), entry(activity, 0));
	}

	@Test
	public void deleteRemovesTheRowAndResetRestoresDefaults() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		// After row 1 is deleted, the row now at 1 has empty text; reset brings back all six
		// defaults, with "\nKind Regards" at row 1.
		chooseFromRow(activity, 1, "Delete");
		assertEquals(5, count(activity));
		assertEquals("", entry(activity, 1).get(0));
		activity.findViewById(R.id.resetButton).performClick();
		assertEquals(6, count(activity));
		assertEquals("\nKind Regards", entry(activity, 1).get(0));
	}

	@Test
	public void sendOpensTheSmsAppWithBodyAndRecipients() {
		ObjectFileStore.saveObject(new ArrayList(Arrays.asList(signature("Bye", "Ann, Bob", "[555 1234, 555 9876]", "0"))),
				"signatures", context);
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		chooseFromRow(activity, 0, "Send");
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The "[a, b]" numbers reach the smsto URI as a list split by semicolons, as
		// SignatureSender builds it.
		assertEquals("smsto:555 1234;555 9876", sms.getData().getScheme() + ":" + sms.getData().getSchemeSpecificPart());
		assertEquals("Bye", sms.getStringExtra("sms_body"));
	}

	@Test
	public void copyPutsTheTextIntoTheClipboardAndRemovesTheNotification() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		// Copy puts the text into the clipboard, keeps it in the lastClipboardSignature preference
		// and removes the notification; the next test shows the notification stays when
		// alwaysShowClipboardSetting is on.
		chooseFromRow(activity, 1, "Copy");
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("\nKind Regards", clipboard.getText().toString());
		assertEquals("\nKind Regards",
				PreferenceManager.getDefaultSharedPreferences(context).getString("lastClipboardSignature", null));
		assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void copyKeepsTheNotificationWhenAlwaysShown() {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("alwaysShowClipboardSetting", true).commit();
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		chooseFromRow(activity, 0, "Copy");
		assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void preferencesButtonOpensThePreferences() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		activity.findViewById(R.id.preferencesButton).performClick();
		assertEquals(PreferencesScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pickedReceiversFillTheLabelAndAreSaved() {
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		AlertDialog dialog = openSignatureDialog(activity, "Bye");
		dialog.findViewById(R.id.pickContactButton).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		// The picker is started for result with request code 11; a new signature passes no
		// numbers.
		assertEquals(11, picker.requestCode);
		assertEquals(ReceiversContactPicker.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals("phone_numbers", picker.intent.getStringExtra("contact_type"));
		assertEquals("Receivers", picker.intent.getStringExtra("contact_picker_title"));
		assertNull(picker.intent.getStringExtra("numbers"));
		TextView label = dialog.findViewById(R.id.numbersLabel);
		// On RESULT_OK the names are joined with ", " into the label, while a cancelled result
		// leaves the label as it was.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result("[555 1234, 555 9876]", "Ann", "Bob"));
		assertEquals("Ann, Bob", label.getText().toString());
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertEquals("Ann, Bob", label.getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(signature("Bye", "Ann, Bob", "[555 1234, 555 9876]", "0"), entry(activity, 6));
	}

	@Test
	public void anEmptyPickClearsTheReceivers() {
		ObjectFileStore.saveObject(new ArrayList(Arrays.asList(signature("Bye", "Ann", "[555 1234]", "3"))), "signatures", context);
		ixbefen.smssignature.free.SMSSignatureActivity activity = start();
		chooseFromRow(activity, 0, "Edit");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.pickContactButton).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("[555 1234]", picker.intent.getStringExtra("numbers"));
		// An OK result with "[]" and no names resets the label to No receivers and stores null
		// numbers; the index "3" is kept.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result("[]"));
		assertEquals("No receivers", ((TextView) dialog.findViewById(R.id.numbersLabel)).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(signature("Bye", "No receivers", null, "3"), entry(activity, 0));
	}

	private static Intent result(String numbers, String... names) {
		// Builds a picker result with the numbers string and the names list under the extras the
		// activity reads.
		return new Intent().putExtra("numbers", numbers).putStringArrayListExtra("names", new ArrayList<String>(Arrays.asList(names)));
	}

	/** Chooses each item of the activity's options menu and checks its label and what it does. */
	private static void checkMenu(Activity activity, Object[][] items) {
		// Builds the activity's own options menu into a fresh RoboMenu, so the ids, titles and
		// item count all come from the activity.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(items.length, menu.size());
		for (Object[] item : items) {
			int id = (Integer) item[0];
			assertEquals(item[1], menu.findItem(id).getTitle().toString());
			// Each handler must report its item as handled.
			assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
			String expected = (String) item[2];
			// Expected values that start with "dialog:" give a dialog title, and the neutral
			// button must close that dialog; any other value is compared with target() of the next
			// started activity.
			if (expected.startsWith("dialog:")) {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals(expected.substring(7), shadowOf(dialog).getTitle().toString());
				click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
				assertTrue(!dialog.isShowing());
				continue;
			}
			assertEquals(expected, target(shadowOf(activity).getNextStartedActivity()));
		}
	}

	/** What a started intent leads to: its link, its e-mail address or the text it shares. */
	static String target(Intent intent) {
		// Share intents come wrapped in a chooser, so the inner intent is taken out first.
		if (intent.getAction().equals(Intent.ACTION_CHOOSER)) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		// A view intent yields its data string, an e-mail intent "mail:" plus its first address,
		// and any other intent its EXTRA_TEXT.
		return intent.getAction().equals(Intent.ACTION_VIEW) ? intent.getDataString()
				: intent.hasExtra(Intent.EXTRA_EMAIL) ? "mail:" + intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]
				: intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * The text the Share item must send: a short line and then the free app's store page link.
	 */
	static final String SHARE = "Sharing is caring\nhttps://play.google.com/store/apps/details?id=ixbefen.smssignature.free";

	@Test
	public void freeMenuItemsDoWhatTheirLabelsSay() {
		// Ids differ between the two activities for the same labels, for example Share is 9 here
		// and 8 in the base activity, and only this one has Full version.
		checkMenu(start(), new Object[][] {
			{1, "Info", "dialog:Info"}, {9, "Share", SHARE}, {2, "About", "dialog:About SMS Signature"},
			{3, "Widget guide", "https://example.com/widget-guide"}, {4, "Send feedback", "mail:feedback@example.com"},
			{5, "Full version", "https://example.com/full-version"}, {6, "Website", "https://example.com/"},
			{7, "More apps", "https://example.com/more-apps"}});
	}

	@Test
	public void baseMenuItemsDoWhatTheirLabelsSay() {
		// This SMSSignatureActivity is the one in the test's own package, not the free one that
		// the other tests start.
		checkMenu(Robolectric.buildActivity(SMSSignatureActivity.class).setup().get(), new Object[][] {
			{1, "Info", "dialog:Info"}, {8, "Share", SHARE}, {2, "About", "dialog:About SMS Signature"},
			{3, "Website", "https://example.com/"}, {4, "Send feedback", "mail:feedback@example.com"},
			{5, "More apps", "https://example.com/more-apps"}, {6, "Widget guide", "https://example.com/widget-guide"}});
	}
}
