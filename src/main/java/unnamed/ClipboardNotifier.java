package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;

/**
 * Shows or removes the status bar notification that opens the signature list
 * for the clipboard contents.
 */
public final class ClipboardNotifier {

  /**
   * Shows the notification unless the clipboard still holds the last copied
   * signature and the notification is not set to always show. The
   * quickResume flag inverts the "always show" setting and, when nothing is
   * shown, removes the notification.
   */
  public static void showClipboardNotification(Context context, boolean quickResume) {
    ClipboardManager clipboard = (ClipboardManager) context
        .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    boolean notifyEverytime = prefs.getBoolean("alwaysShowClipboardSetting", false);

    if (quickResume) {
      notifyEverytime = !notifyEverytime;
    }
    // The placeholder default only stands for "no signature stored yet" and is not expected to
    // equal real clipboard text.
    if (clipboard.hasText() && clipboard.getText() != null
        && (clipboard.getText().equals(prefs.getString("lastClipboardSignature", "XXXlastClipboardSignatureXXX")))
        && !notifyEverytime) {
      // Without quickResume an existing notification is left as it is.
      if (quickResume) {
        cancelNotification(context);
      }
    } else { // else NOTIFY
      String ns = Context.NOTIFICATION_SERVICE;
      NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);

      int icon = ButtonBackgroundIds.pressedRes;
      long when = System.currentTimeMillis();

      Context c = context.getApplicationContext();

      CharSequence contentTitle = c.getText(StringIds.signatureReadyTitle); // regarding the headline
      CharSequence contentText = c.getText(StringIds.signatureReadyText); // regarding the message in the
      // drawer

      if (!clipboard.hasText() || clipboard.getText() == null
          || !clipboard.getText().equals(prefs.getString("lastClipboardSignature", "XXXlastClipboardSignatureXXX"))) {
        contentTitle = c.getText(StringIds.newClipboardTitle);
        contentText = c.getText(StringIds.newClipboardText);
      }

      // what will be called when notification is clicked
      Intent notificationIntent = new Intent("ixbefen.smssignature.SHOWSIGNATURES");
      notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The extra tells the opened screen it was started from the clipboard notification.
      notificationIntent.putExtra("clipboard", true);

      // Request code 0 and flags 0, so repeated calls match the same pending intent.
      PendingIntent contentIntent = PendingIntent.getActivity(c, 0, notificationIntent, 0);
      String tickerText = "SMS Signature is ready in your status bar!";
      Notification notification = new Notification(icon, tickerText, when);
      notification.setLatestEventInfo(c, contentTitle, contentText, contentIntent);
      // Not clearable and ongoing, so only cancelNotification removes it.
      notification.flags |= Notification.FLAG_NO_CLEAR;
      // the notification stays as an ongoing event
      notification.flags |= Notification.FLAG_ONGOING_EVENT;
      // Id 1 replaces any earlier notification from here; cancelNotification must use the same id.
      mNotificationManager.notify(1, notification);
    }
  }

  public static void cancelNotification(Context context) {
    // Get a reference to the NotificationManager:
    String ns = Context.NOTIFICATION_SERVICE;
    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
    // Same id 1 as used in showClipboardNotification.
    mNotificationManager.cancel(1);
  }

}
