package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * "Always show" switched: the notification is shown or removed at once. The new value is not
 * stored yet when this runs, so the notifier is told to take the opposite of the stored one.
 */
public final class PreferenceChangeEnabler implements Preference.OnPreferenceChangeListener {
  final Activity activity;

  public PreferenceChangeEnabler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    ClipboardNotifier.showClipboardNotification(activity, true);
    // Returning true lets the new value be stored after the notifier ran.
    return true;
  }
}
