package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Website row: opens the website; the other link rows open their own link the same way.
 */
public class OpenUrlPreferenceListener implements Preference.OnPreferenceClickListener {
  final Activity activity;
  final int urlId;

  public OpenUrlPreferenceListener(Activity activity) {
    this(activity, StringResourceIds.websiteUrl);
  }

  /**
   * Subclasses pass their own string id; its text must be a full URL for ACTION_VIEW.
   */
  OpenUrlPreferenceListener(Activity activity, int urlId) {
    this.activity = activity;
    this.urlId = urlId;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getText(urlId).toString())));
    // Returning true marks the click handled.
    return true;
  }
}
