package unnamed;

import android.app.Activity;

/**
 * More apps row: opens the more apps link.
 */
public final class PrefsOpenLinkThreeListener extends OpenUrlPreferenceListener {

  public PrefsOpenLinkThreeListener(Activity activity) {
    super(activity, StringResourceIds.moreAppsUrl);
  }
}
