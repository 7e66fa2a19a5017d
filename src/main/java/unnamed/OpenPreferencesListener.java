/*
 * Launches the preferences activity from whichever activity it was built with, keeping no other
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ixbefen.smssignature.PreferencesScreen;

/**
 * Preferences button: opens the preferences screen.
 */
public final class OpenPreferencesListener implements View.OnClickListener {
  final Activity activity;

  public OpenPreferencesListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The explicit intent names the target class directly.
    activity.startActivity(new Intent(activity, PreferencesScreen.class));
  }
}
