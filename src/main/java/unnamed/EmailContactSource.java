package unnamed;

import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;

/**
 * Reads every e-mail address of the contacts provider instead of the phone numbers.
 */
public final class EmailContactSource extends PhoneContactSource {

  /**
   * Only the URI differs; the phone projection reads the address column here.
   */
  @Override
  Uri contentUri() {
    return Email.CONTENT_URI;
  }
}
