package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.widget.Toast;

/**
 * Puts a text into the clipboard and remembers it in the preferences, so that
 * later clipboard changes can be compared against it.
 */
public final class ClipboardCopier {
  public static void copyToClipboard(String pastedContents, ClipboardManager clipboard, Context context) {
    // update & store the content of clipboard
    // to use it for comparisons later!
    clipboard.setText(pastedContents);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor e = prefs.edit();
    // This stored text is what ClipboardNotifier compares the clipboard against to decide whether
    // it still holds the last copied signature.
    e.putString("lastClipboardSignature", pastedContents);
    e.commit();
    // The notification is removed only when the always-show setting is off.
    if (!prefs.getBoolean("alwaysShowClipboardSetting", false)) {
      // if the notification should always stay, it is not removed
      ClipboardNotifier.cancelNotification(context);
    }
    Toast.makeText(context, StringIds.copiedToClipboard, Toast.LENGTH_SHORT).show();
  }
}
