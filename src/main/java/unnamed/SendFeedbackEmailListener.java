/*
 * Fills a plain-text send intent with a recipient and body from string resources, then shows a
 * chooser of apps that can send it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

/**
 * Feedback row: the e-mail chooser with the feedback address and text.
 */
public final class SendFeedbackEmailListener implements Preference.OnPreferenceClickListener {
  final Activity activity;

  public SendFeedbackEmailListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("text/plain");
    // EXTRA_EMAIL expects an array of addresses, so the single address is wrapped in a one-element
    // array.
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {activity.getText(StringResourceIds.emailAddress).toString()});
    emailIntent.putExtra(Intent.EXTRA_TEXT, activity.getText(StringResourceIds.emailText).toString());
    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    // Returning true reports the click as handled.
    return true;
  }
}
