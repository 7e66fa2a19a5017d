package unnamed;

import android.app.Activity;

/**
 * Full version row: opens the full version's link.
 */
public final class PrefsOpenLinkTwoListener extends OpenUrlPreferenceListener {

  public PrefsOpenLinkTwoListener(Activity activity) {
    super(activity, StringResourceIds.paidVersionUrl);
  }
}
