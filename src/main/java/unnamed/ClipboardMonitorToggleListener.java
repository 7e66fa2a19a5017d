package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import ixbefen.smssignature.ClipboardMonitor;

/**
 * Clipboard monitoring switched on starts the monitor and shows the notification; switched off
 * stops the monitor and removes the notification. The new value is kept.
 */
public final class ClipboardMonitorToggleListener implements Preference.OnPreferenceChangeListener {
  final Activity activity;

  public ClipboardMonitorToggleListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    Intent intent = new Intent(activity, ClipboardMonitor.class);
    // The preference is a check box, so newValue is a Boolean; any other type throws here.
    if ((Boolean) newValue) {
      // Passes false, whereas PreferenceChangeEnabler passes true to take the opposite of the
      // stored value.
      ClipboardNotifier.showClipboardNotification(activity, false);
      activity.startService(intent);
    } else {
      activity.stopService(intent);
      ClipboardNotifier.cancelNotification(activity);
    }
    // Returning true lets the new value be stored.
    return true;
  }
}
