/*
 * Builds a plain-text send intent carrying a store link made from the app's own package name, and
 * offers it through a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

/**
 * Share row: the share chooser with the app's store link.
 */
public final class PrefsShareListener implements Preference.OnPreferenceClickListener {
  final Activity activity;

  public PrefsShareListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // The link is built at run time from getPackageName, so it follows whatever package the app is
    // installed under.
    shareIntent.putExtra(Intent.EXTRA_TEXT,
        "Sharing is caring\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    // Returning true marks the click as handled.
    return true;
  }
}
