package unnamed;

import android.app.Activity;

/**
 * Widget guide row: opens the widget guide link.
 */
public final class PrefsOpenLinkOneListener extends OpenUrlPreferenceListener {

  public PrefsOpenLinkOneListener(Activity activity) {
    super(activity, StringResourceIds.helpUrl);
  }
}
