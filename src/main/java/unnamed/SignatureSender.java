package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Opens the SMS app with a signature's text as the message and its numbers as the recipients.
 */
public final class SignatureSender {

  public static void send(Activity activity, ArrayList signature) {
    // The numbers come in the picker's form "[a, b]", or null when there are none.
    String numbers = (String) signature.get(2);
    // For example, "[555 1234, 555 9876]" becomes "555 1234;555 9876", the ";" list smsto takes.
    // null numbers give an empty recipient list.
    String recipients = numbers == null ? "" : numbers.replace("[", "").replace("]", "").replace(", ", ";");
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", recipients, null));
    intent.putExtra("sms_body", (String) signature.get(0));
    activity.startActivity(intent);
  }
}
