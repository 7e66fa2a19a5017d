/*
 * Free-variant widget provider that adds no behaviour: both callbacks delegate to the parent, and
 * because the parent builds its intents from getClass(), click broadcasts come back to this
 * subclass.
 */
package ixbefen.smssignature.free;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

public class SMSSignatureAppWidgetProvider extends ixbefen.smssignature.SMSSignatureAppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}	
}
