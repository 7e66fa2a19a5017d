package unnamed;

import android.app.Activity;

/**
 * Full version row: opens the full version's link.
 */
public final class PrefsOpenPaidVersionListener extends OpenUrlPreferenceListener {

  /**
   * The link comes from a string resource, read at click time.
   */
  public PrefsOpenPaidVersionListener(Activity activity) {
    super(activity, StringResourceIds.paidVersionUrl);
  }
}
