/*
 * Robolectric tests for the signatures dialog shown by the free-package and base
 * ShowSignaturesActivity, for the clipboard monitor service, and for the widget button. Before
 * each test, three signatures are stored through ObjectFileStore with counters 1, 5 and 3. The
 * tests then check that the dialog lists them by counter, highest first. They also check that a
 * tap copies or appends the text to the clipboard, that the tapped signature moves to the front,
 * and that the buttons navigate or finish the activity.
 */
package ixbefen.smssignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import ixbefen.helperclasses.ContactPickerTest;
import ixbefen.smssignature.free.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ObjectFileStore;

@RunWith(RobolectricTestRunner.class)
public class SignaturesDialogTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void saveSignatures() {
		// Each signature is a list whose index 0 is the text and index 3 the counter as a string;
		// the tests read only these two.
		ArrayList saved = new ArrayList();
		String[][] signatures = {{"Old", "1"}, {"Newest", "5"}, {"Middle", "3"}};
		for (String[] signature : signatures) saved.add(new ArrayList(Arrays.asList(signature[0], "No receivers", null, signature[1])));
		// This runs before every test, so each one starts from the same three signatures whatever
		// an earlier test stored.
		ObjectFileStore.saveObject(saved, "signatures", context);
	}

	/** The intent that the notification sends, with or without the clipboard extra. */
	private Intent showSignatures(boolean fromClipboard) {
		Intent intent = new Intent("ixbefen.smssignature.SHOWSIGNATURES").putExtra("clipboard", fromClipboard);
		// Resolving the action through the package manager checks that the manifest routes it to
		// the free activity; the assertion fails if the action resolves to another activity, and
		// the test cannot pass if nothing resolves.
		assertEquals(ixbefen.smssignature.free.ShowSignaturesActivity.class.getName(),
				context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return intent;
	}

	private static ArrayList texts(ListView list) {
		ArrayList texts = new ArrayList();
		for (int i = 0; i < list.getCount(); i++) texts.add(((ArrayList) list.getItemAtPosition(i)).get(0));
		return texts;
	}

	private static void tap(ListView list, int position) {
		// getChildAt needs a laid-out list, which is why lists pass through
		// ContactPickerTest.laidOut; idling runs what the item handler posts.
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ixbefen.smssignature.free.ShowSignaturesActivity openFree(boolean fromClipboard) {
		return Robolectric.buildActivity(ixbefen.smssignature.free.ShowSignaturesActivity.class, showSignatures(fromClipboard)).setup().get();
	}

	private static ListView freeList() {
		// The dialog is looked up again on every call, because each reopened activity shows a new
		// dialog.
		return ContactPickerTest.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.signatureslist));
	}

	@Test
	public void freeDialogListsByRecencyAndATapCopiesMarksAndSaves() {
		Activity activity = openFree(false);
		// Counters 5, 3 and 1 give this order.
		assertEquals(Arrays.asList("Newest", "Middle", "Old"), texts(freeList()));
		// Position 2 holds "Old" (counter 1).
		tap(freeList(), 2);
		assertEquals("Old", clipboard.getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(activity.isFinishing());
		openFree(false);
		// After the tap, "Old" gets counter 6, one above the highest (5), so it now leads;
		// reopening reads this order back from the store.
		assertEquals(Arrays.asList("Old", "Newest", "Middle"), texts(freeList()));
		assertEquals("6", ((ArrayList) ((ArrayList) ObjectFileStore.loadObject("signatures", context)).get(0)).get(3));
	}

	@Test
	public void aTapFromTheClipboardNotificationAppendsTheSignature() {
		clipboard.setText("See you. ");
		// Opened with clipboard=true, a tap on position 1 ("Middle") appends the text directly
		// after the trailing space already on the clipboard.
		openFree(true);
		tap(freeList(), 1);
		assertEquals("See you. Middle", clipboard.getText().toString());
	}

	@Test
	public void freeButtonsOpenTheMainScreenOrClose() {
		Activity activity = openFree(false);
		// button01 must start the main screen and finish; button02 must close the dialog and
		// finish.
		ShadowDialog.getLatestDialog().findViewById(R.id.button01).performClick();
		assertEquals(ixbefen.smssignature.free.SMSSignatureActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		activity = openFree(false);
		ShadowDialog.getLatestDialog().findViewById(R.id.button02).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void baseDialogListsCopiesNavigatesAndCloses() {
		// The base activity starts with no intent and exposes its dialog through the dialog field.
		ShowSignaturesActivity activity = Robolectric.buildActivity(ShowSignaturesActivity.class).setup().get();
		ListView list = ContactPickerTest.laidOut(activity.dialog.findViewById(R.id.signatureslist));
		assertEquals(Arrays.asList("Newest", "Middle", "Old"), texts(list));
		tap(list, 1);
		assertEquals("Middle", clipboard.getText().toString());
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(ShowSignaturesActivity.class).setup().get();
		// The previous tap gave "Middle" the highest counter, so the static list the new activity
		// loaded starts with it.
		assertEquals("Middle", ((ArrayList) ShowSignaturesActivity.signatures.get(0)).get(0));
		activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SMSSignatureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(ShowSignaturesActivity.class).setup().get();
		activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		activity = Robolectric.buildActivity(ShowSignaturesActivity.class).setup().get();
		// Cancelling the dialog, and not only pressing its buttons, must also finish the activity.
		activity.dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/** Waits until the monitor's watcher has polled the clipboard once and sleeps. */
	private static void awaitFirstPoll() throws InterruptedException {
		// Up to 3000 checks, 10 ms apart, wait about 30 s; a thread named ClipboardMonitor in
		// TIMED_WAITING counts as having polled once and gone to sleep.
		for (int i = 0; i < 3000; i++) {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().equals("ClipboardMonitor") && thread.getState() == Thread.State.TIMED_WAITING) return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the clipboard watcher did not poll");
	}

	@Test
	public void monitorNotifiesOfNewClipboardTextOnly() throws Exception {
		clipboard.setText("Call me");
		// create() runs only onCreate, which here starts the watcher thread.
		ServiceController<ClipboardMonitor> monitor = Robolectric.buildService(ClipboardMonitor.class).create();
		awaitFirstPoll();
		// The service is destroyed after the first poll, before the notification is read.
		monitor.destroy();
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("New text in the clipboard", shadowOf(notification).getContentTitle());
		// The notification's pending intent must carry clipboard=true and the same action that
		// showSignatures resolves.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertTrue(opens.getBooleanExtra("clipboard", false));
		assertEquals(opens.getAction(), showSignatures(true).getAction());

		notifications.cancelAll();
		// On the second run the stored last signature equals the clipboard text, so the poll must
		// post nothing.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lastClipboardSignature", "Call me").commit();
		monitor = Robolectric.buildService(ClipboardMonitor.class).create();
		// awaitFirstPoll matches any thread with that name, so the pause gives the new watcher
		// time to poll before the wait begins.
		Thread.sleep(50);
		awaitFirstPoll();
		monitor.destroy();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void widgetButtonOpensTheSignaturesDialog() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(context);
		// createWidget runs the provider's update and inflates the widget layout so its button can
		// be clicked.
		int id = shadowOf(widgets).createWidget(ixbefen.smssignature.free.SMSSignatureAppWidgetProvider.class, R.layout.widget_layout);
		shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The widget's click goes out through the application, so the started activity is read
		// from the application's shadow.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("ixbefen.smssignature.SHOWSIGNATURES", started.getAction());
	}
}
