package unnamed;

import android.app.Activity;

/**
 * Widget guide row: opens the widget guide link.
 */
public final class PrefsOpenWidgetGuideListener extends OpenUrlPreferenceListener {

  /**
   * The widget guide link is the helpUrl string resource.
   */
  public PrefsOpenWidgetGuideListener(Activity activity) {
    super(activity, StringResourceIds.helpUrl);
  }
}
