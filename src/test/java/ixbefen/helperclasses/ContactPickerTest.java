package ixbefen.helperclasses;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ContactsProvider;

public class ContactPickerTest {

	/** Registers the contacts stand-in and seeds it with three contacts in two groups. */
	public static void seedContacts() {
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Object[][] phones = {{"1", "Ann", "555 1234"}, {"2", "Bob", "555 9876"}, {"2", "Bob", "555 0000"}, {"3", "Cid", "777 1111"}};
		for (Object[] phone : phones) {
			ContentValues values = new ContentValues();
			values.put(Phone.CONTACT_ID, (String) phone[0]);
			values.put(Phone.DISPLAY_NAME, (String) phone[1]);
			values.put(Phone.NUMBER, (String) phone[2]);
			resolver.insert(Phone.CONTENT_URI, values);
		}
		ContentValues email = new ContentValues();
		email.put(Email.CONTACT_ID, "1");
		email.put(Email.DISPLAY_NAME, "Ann");
		email.put(Email.ADDRESS, "ann@example.com");
		resolver.insert(Email.CONTENT_URI, email);
		Object[][] groups = {{10L, "System Group: Family"}, {11L, "Family"}, {12L, "Friends"}, {13L, "Empty"}};
		for (Object[] group : groups) {
			ContentValues values = new ContentValues();
			values.put(Groups._ID, (Long) group[0]);
			values.put(Groups.TITLE, (String) group[1]);
			resolver.insert(Groups.CONTENT_URI, values);
		}
		String[][] members = {{"1", "10"}, {"2", "11"}, {"3", "12"}};
		for (String[] member : members) {
			ContentValues values = new ContentValues();
			values.put(Data.CONTACT_ID, member[0]);
			values.put(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
			values.put(GroupMembership.GROUP_ROW_ID, member[1]);
			resolver.insert(Data.CONTENT_URI, values);
		}
	}
}
