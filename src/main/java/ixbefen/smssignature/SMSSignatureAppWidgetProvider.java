/*
 * Home-screen widget provider whose button sends a "widget_clicked" broadcast back to this same
 * class; on receiving it, the provider opens the activity registered for the SHOWSIGNATURES
 * action. onUpdate attaches the click PendingIntent to each given widget id. onReceive rebuilds
 * the same views for every widget of the component and then hands the intent to the base class.
 */
package ixbefen.smssignature;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import unnamed.RowViewIds;
import unnamed.RowLayoutIds;

public class SMSSignatureAppWidgetProvider extends AppWidgetProvider{
	
	SharedPreferences preferences = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		
		final int N = appWidgetIds.length;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];

            // The target is getClass() rather than a fixed class, so a subclass provider receives
            // its own click broadcasts.
            Intent intent = new Intent(context, this.getClass());
        	intent.setAction("widget_clicked");
            // Every widget gets an intent with the same component, action and request code 0, so
            // the system hands back one shared PendingIntent and clicks are not told apart by
            // widget id.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), RowLayoutIds.widget_layout);
            views.setOnClickPendingIntent(RowViewIds.widget_button, pendingIntent);

             // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals("widget_clicked")) {  
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // This is an implicit intent, resolved by its action string alone.
            Intent intent2 = new Intent("ixbefen.smssignature.SHOWSIGNATURES");
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required because a broadcast receiver's context is not an Activity;
            // CLEAR_TOP removes any activities above an existing instance of the target.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);			
            context.startActivity(intent2);
        }        
        // Re-attach the click handler to every widget of this provider
        Intent intent3 = new Intent(context, this.getClass());
        intent3.setAction("widget_clicked");
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 0, intent3, 0);
        RemoteViews views2 = new RemoteViews(context.getPackageName(), RowLayoutIds.widget_layout); 
        views2.setOnClickPendingIntent(RowViewIds.widget_button, pendingIntent3);
        ComponentName ccn = new ComponentName(context, this.getClass());   
           AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context); 
           // Updating by ComponentName applies the views to all instances of this provider at
           // once.
           appWidgetManager.updateAppWidget(ccn, views2);
           // The base class turns standard widget broadcasts such as APPWIDGET_UPDATE into calls
           // to onUpdate.
           super.onReceive(context, intent);
	}

}
