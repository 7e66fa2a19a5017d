/*
 * Robolectric tests of ReceiversContactPicker against contacts that seedContacts inserts through
 * ContactsProvider before every test. Each test opens the picker with the same extras the
 * signature dialog sends. It waits for the loading dialog to close by idling the main looper, then
 * lays the lists out so their rows exist as children to tap. After taps, menu items, search text
 * or the back key, it reads the picker's state through static getters such as getSelectedNumbers
 * and getGroupIds, and reads the result it finished with. Because that state is static, a second
 * start in the same test replaces what the first one loaded.
 */
package ixbefen.helperclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;

import ixbefen.smssignature.free.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

	/** Registers the contacts stand-in and seeds it with three contacts in two groups. */
	public static void seedContacts() {
		// Binds ContactsProvider to the contacts authority, so the picker's queries through the
		// application's resolver reach the rows inserted below.
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// Each row holds contact id, display name and number; Bob (id 2) has two numbers, so the
		// picker lists four rows for three contacts.
		Object[][] phones = {{"1", "Ann", "555 1234"}, {"2", "Bob", "555 9876"}, {"2", "Bob", "555 0000"}, {"3", "Cid", "777 1111"}};
		for (Object[] phone : phones) {
			ContentValues values = new ContentValues();
			values.put(Phone.CONTACT_ID, (String) phone[0]);
			values.put(Phone.DISPLAY_NAME, (String) phone[1]);
			values.put(Phone.NUMBER, (String) phone[2]);
			resolver.insert(Phone.CONTENT_URI, values);
		}
		// Only Ann has an e-mail address, which is why the e-mail mode test expects a single row.
		ContentValues email = new ContentValues();
		email.put(Email.CONTACT_ID, "1");
		email.put(Data.DISPLAY_NAME, "Ann");
		email.put(Email.ADDRESS, "ann@example.com");
		resolver.insert(Email.CONTENT_URI, email);
		// The first test shows how these are read: "System Group: Family" (10) is merged into
		// Family (11) and returned as the one id entry "11,10", while Empty, which has no members,
		// is left out of the titles.
		Object[][] groups = {{10L, "System Group: Family"}, {11L, "Family"}, {12L, "Friends"}, {13L, "Empty"}};
		for (Object[] group : groups) {
			ContentValues values = new ContentValues();
			values.put(Groups._ID, (Long) group[0]);
			values.put(Groups.TITLE, (String) group[1]);
			resolver.insert(Groups.CONTENT_URI, values);
		}
		// Ann belongs to group 10, Bob to 11 and Cid to 12, so the merged Family group counts two
		// contacts and Friends one.
		String[][] members = {{"1", "10"}, {"2", "11"}, {"3", "12"}};
		for (String[] member : members) {
			ContentValues values = new ContentValues();
			values.put(Data.CONTACT_ID, member[0]);
			values.put(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
			values.put(GroupMembership.GROUP_ROW_ID, member[1]);
			resolver.insert(Data.CONTENT_URI, values);
		}
	}

	/**
	 * Runs before every test, since each test gets a fresh application whose resolver starts with
	 * no provider bound.
	 */
	@Before
	public void seed() {
		seedContacts();
	}

	/** Starts the picker as the signature dialog does and waits until the contacts are loaded. */
	private static ReceiversContactPicker start(String type, String numbers) throws InterruptedException {
		ReceiversContactPicker picker = open(type, numbers);
		// The latest dialog is taken to be the loading progress. The loop polls it up to 3000
		// times, 10 ms apart, about 30 seconds in all, and idles the main looper each time so that
		// results posted from the background load can run.
		Dialog progress = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 3000 && progress.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test when loading did not finish within the wait.
		assertFalse(progress.isShowing());
		return picker;
	}

	private static ReceiversContactPicker open(String type, String numbers) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiversContactPicker.class)
				.putExtra("contact_type", type).putExtra("contact_picker_title", "Receivers").putExtra("numbers", numbers);
		// setup drives create, start and resume and makes the window visible, so loading has
		// already begun when this returns.
		return Robolectric.buildActivity(ReceiversContactPicker.class, intent).setup().get();
	}

	private static ListView list(Activity picker, int id) {
		return laidOut(picker.findViewById(id));
	}

	/** Lays a list out, so that its rows stand as children to tap. */
	public static ListView laidOut(ListView list) {
		// A ListView that is never measured and laid out has no child rows, so getChildAt would
		// return null; the 480 by 800 box leaves room for the few seeded rows.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static void tap(ListView list, int position) {
		// Passes the position as the row id as well; getChildAt(position) matches the adapter
		// position here because the lists are never scrolled.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static String row(ListView list, int position) {
		// The row's first child is the text view that holds the name and the number on two lines,
		// for example "Ann\n555 1234".
		return ((TextView) ((android.view.ViewGroup) list.getChildAt(position)).getChildAt(0)).getText().toString();
	}

	private static void menu(Activity picker, int item) {
		// Hands a bare item with the given id straight to the handler, without building the
		// options menu.
		picker.onOptionsItemSelected(new RoboMenuItem(item));
	}

	private static Intent result(Activity picker) {
		// The picker must already be finishing. A RESULT_OK result gives its intent and any other
		// code gives null, which the tests read as nothing delivered.
		assertTrue(picker.isFinishing());
		return shadowOf(picker).getResultCode() == Activity.RESULT_OK ? shadowOf(picker).getResultIntent() : null;
	}

	@Test
	public void loadsContactsAndGroupsAndPrunesTheSelection() throws Exception {
		// The saved "[5551234, 999]" holds one number written without its space and one that
		// matches no contact. The checks expect the first to be kept as "555 1234" and 999 to be
		// dropped with a toast, so the title counts 1.
		ReceiversContactPicker picker = start("phone_numbers", "[5551234, 999]");
		ListView contacts = list(picker, android.R.id.list);
		assertEquals(4, contacts.getCount());
		assertEquals("Ann\n555 1234", row(contacts, 0));
		assertEquals("Cid\n777 1111", row(contacts, 3));
		ListView groups = list(picker, R.id.groupsList);
		assertEquals(Arrays.asList("Family", "Friends"), ReceiversContactPicker.getGroupTitles());
		assertEquals("2 contacts", ((TextView) groups.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
		assertEquals(Arrays.asList("555 1234"), ReceiversContactPicker.getSelectedNumbers());
		assertEquals("A saved receiver is no longer among your contacts and was removed", ShadowToast.getTextOfLatestToast());
		assertEquals("Receivers (1)", picker.getTitle().toString());

		// This second start only reloads, so that the group ids and member lists can be read back
		// through the static getters.
		start("phone_numbers", null);
		assertEquals(Arrays.asList("11,10", "12"), ReceiversContactPicker.getGroupIds());
		// The merged Family entry holds two member ids, Ann's and Bob's.
		assertEquals(2, ((ArrayList) ReceiversContactPicker.getGroupMemberIds().get(0)).size());
	}

	@Test
	public void rowsGroupsAndSelectedTabChangeTheSelection() throws Exception {
		ReceiversContactPicker picker = start("phone_numbers", null);
		ListView contacts = list(picker, android.R.id.list);
		// Row 3 is Cid. The first tap selects his number and checks the row's box; a second tap
		// clears the selection again.
		tap(contacts, 3);
		assertEquals(Arrays.asList("777 1111"), ReceiversContactPicker.getSelectedNumbers());
		assertTrue(((android.widget.CheckBox) ((android.view.ViewGroup) list(picker, android.R.id.list).getChildAt(3)).getChildAt(1)).isChecked());
		tap(list(picker, android.R.id.list), 3);
		assertEquals(0, ReceiversContactPicker.getSelectedNumbers().size());

		// Tapping the Family group adds every number of its members, both of Bob's included, which
		// brings the count to 3.
		tap(list(picker, R.id.groupsList), 0);
		assertEquals(Arrays.asList("555 1234", "555 9876", "555 0000"), ReceiversContactPicker.getSelectedNumbers());
		assertEquals("Receivers (3)", picker.getTitle().toString());

		ListView selected = list(picker, R.id.selectedList);
		assertEquals(3, selected.getCount());
		assertEquals("Bob", ((TextView) selected.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
		// Tapping a row in the selected tab removes that number: row 1 is Bob's 555 9876, so the
		// list and the title both drop to 2.
		tap(selected, 1);
		assertEquals(Arrays.asList("555 1234", "555 0000"), ReceiversContactPicker.getSelectedNumbers());
		assertEquals(2, list(picker, R.id.selectedList).getChildCount());
		assertEquals("Receivers (2)", picker.getTitle().toString());
	}

	@Test
	public void searchNarrowsTheListAndClearingRestoresIt() throws Exception {
		ReceiversContactPicker picker = start("phone_numbers", null);
		EditText search = picker.findViewById(R.id.searchField);
		// Matching ignores case, so "BOB" keeps Bob's two rows, and it also matches numbers, so
		// "777" finds Cid.
		search.setText("BOB");
		ListView contacts = list(picker, android.R.id.list);
		assertEquals(2, contacts.getCount());
		assertEquals("Bob\n555 0000", row(contacts, 1));
		search.setText("777");
		assertEquals(Arrays.asList("777 1111"), ReceiversContactPicker.getMatchingNumbers());
		// A tap in the filtered list selects by filtered position, here Cid's only row.
		tap(list(picker, android.R.id.list), 0);
		assertEquals(Arrays.asList("777 1111"), ReceiversContactPicker.getSelectedNumbers());
		// An empty query brings back all four rows.
		search.setText("");
		assertEquals(4, list(picker, android.R.id.list).getCount());
	}

	@Test
	public void saveAndExitDeliversNamesAndNumbersOnlyWhenChanged() throws Exception {
		ReceiversContactPicker picker = start("phone_numbers", null);
		// Item 1 saves and exits; when nothing has changed, the picker finishes without RESULT_OK.
		menu(picker, 1);
		assertNull(result(picker));

		picker = start("phone_numbers", "[555 9876]");
		// Item 3 selects all four numbers and item 2 clears them, so the result reflects only the
		// two taps that follow.
		menu(picker, 3);
		assertEquals(4, ReceiversContactPicker.getSelectedNumbers().size());
		menu(picker, 2);
		assertEquals(0, ReceiversContactPicker.getSelectedNumbers().size());
		assertEquals("Receivers (0)", picker.getTitle().toString());
		// Taps row 2 (Bob, 555 0000) and then row 0 (Ann, 555 1234); numbers and names come back
		// in tap order, as "[555 0000, 555 1234]" and Bob, Ann.
		tap(list(picker, android.R.id.list), 2);
		tap(list(picker, android.R.id.list), 0);
		menu(picker, 1);
		Intent result = result(picker);
		assertEquals("[555 0000, 555 1234]", result.getStringExtra("numbers"));
		assertEquals(Arrays.asList("Bob", "Ann"), result.getStringArrayListExtra("names"));
	}

	@Test
	public void saveBeforeTheContactsLoadGivesNumbersWithoutNamesAsTheirOwnNames() {
		// Collects background tasks in a list that is never run, so the contacts never load and
		// the unknown 999 is never pruned.
		ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
		ReceiversContactPicker picker = open("phone_numbers", "[555 9876, 999]");
		// Removing row 0 (555 9876) leaves 999, which has no contact name and so is returned as
		// its own name.
		tap(list(picker, R.id.selectedList), 0);
		menu(picker, 1);
		assertEquals(Arrays.asList("999"), result(picker).getStringArrayListExtra("names"));
	}

	@Test
	public void backWithChangesAsksToSave() throws Exception {
		ReceiversContactPicker picker = start("phone_numbers", null);
		tap(list(picker, android.R.id.list), 1);
		// Back after a change shows a dialog instead of finishing. The positive button saves and
		// returns Bob's name, and the negative button finishes without RESULT_OK.
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(picker.isFinishing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the work that the click posts on the main looper run before the result is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Bob"), result(picker).getStringArrayListExtra("names"));

		picker = start("phone_numbers", null);
		tap(list(picker, android.R.id.list), 1);
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(result(picker));
	}

	@Test
	public void emailModeListsAddresses() throws Exception {
		// The "emails" type lists e-mail address rows instead of phone numbers, so only Ann
		// appears.
		ReceiversContactPicker picker = start("emails", null);
		ListView contacts = list(picker, android.R.id.list);
		assertEquals(1, contacts.getCount());
		assertEquals("Ann\nann@example.com", row(contacts, 0));
	}
}
