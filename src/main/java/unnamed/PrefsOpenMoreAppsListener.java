package unnamed;

import android.app.Activity;

/**
 * More apps row: opens the more apps link.
 */
public final class PrefsOpenMoreAppsListener extends OpenUrlPreferenceListener {

  /**
   * Only the link's string id differs from the website row.
   */
  public PrefsOpenMoreAppsListener(Activity activity) {
    super(activity, StringResourceIds.moreAppsUrl);
  }
}
