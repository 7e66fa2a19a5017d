package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;

/**
 * Reads every phone number of the contacts provider, one entry per number, in name order.
 */
public class PhoneContactSource extends ContactSource {

  /**
   * EmailContactSource overrides this; the projection and ordering stay the same.
   */
  Uri contentUri() {
    return Phone.CONTENT_URI;
  }

  @Override
  public void readContacts(ArrayList names, ArrayList numbers, ArrayList contactIds, Context context) {
    // Phone.NUMBER and Email.ADDRESS are both the data1 column; display_name is the contact's name.
    String[] projection = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
    // Sorted by display name, so rows with the same name sit together.
    Cursor cursor = context.getContentResolver().query(contentUri(), projection, null, null, Phone.DISPLAY_NAME + " ASC");
    while (cursor.moveToNext()) {
      // Each row adds one entry to all three lists, keeping index i aligned.
      contactIds.add(cursor.getString(0));
      names.add(cursor.getString(1));
      numbers.add(cursor.getString(2));
    }
    cursor.close();
  }
}
