/*
 * Home-screen widget provider for breastfeeding that hands all state and timing work to
 * BreastfeedingWidgetService. initAppWidget wires the finish, left, right and layout taps of a
 * widget's RemoteViews to PendingIntents; the three button intents are broadcasts back to this
 * provider, and onReceive relays each one to the service under the same action string together
 * with the widget ID. onUpdate, the options-changed broadcast and the update broadcast also start
 * the service, with an update action, as a foreground service from Android O on. onDeleted logs an
 * analytics event and removes each deleted widget's stored child preference.
 */
package com.my.baby.tracker.widgets.breastfeeding;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.LaunchActivity;
import com.my.baby.tracker.R;

/**
 * Implementation of App Widget functionality.
 */
public class BreastfeedingWidget extends AppWidgetProvider {

    /**
     * Sets only click handlers on the widget layout; no text or state is filled in here.
     */
    static void initAppWidget(Context context, AppWidgetManager appWidgetManager,
                              int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_breastfeeding);

        // Action buttons
        views.setOnClickPendingIntent(R.id.finish_button, getFinishIntent(context, appWidgetId));
        views.setOnClickPendingIntent(R.id.widget_right_breast, getRightIntent(context, appWidgetId));
        views.setOnClickPendingIntent(R.id.widget_left_breast, getLeftIntent(context, appWidgetId));
        views.setOnClickPendingIntent(R.id.breastfeed_widget_layout, getLayoutIntent(context, appWidgetId));

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The request code is the widget ID, so each widget gets its own PendingIntent; sharing one
     * code would let FLAG_UPDATE_CURRENT overwrite one widget's ID extra with another's. The
     * button intents of one widget share that code but differ by action, so they stay distinct.
     */
    public static PendingIntent getFinishIntent(Context context, int appWidgetId){
        Intent finishIntent = new Intent(context, BreastfeedingWidget.class);
        // The action is only a broadcast name matched in onReceive; this intent targets the
        // provider, not the service.
        finishIntent.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_FINISH_BUTTON");
        finishIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, finishIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getLeftIntent(Context context, int appWidgetId) {
        Intent rLeftTap = new Intent(context, BreastfeedingWidget.class);
        rLeftTap.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_LEFT_BUTTON");
        rLeftTap.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId,
                rLeftTap, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getRightIntent(Context context, int appWidgetId) {
        Intent rRightTap = new Intent(context, BreastfeedingWidget.class);
        rRightTap.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_RIGHT_BUTTON");
        rRightTap.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId,
                rRightTap, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getLayoutIntent(Context context, int appWidgetId) {
        // Create an Intent to launch LaunchActivity
        Intent intent = new Intent(context, LaunchActivity.class);
        // Opens the app's launch screen and is keyed by widget ID like the button intents.
        return PendingIntent.getActivity(context, appWidgetId, intent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Rebuilds the click handlers for every widget ID passed in.
            initAppWidget(context, appWidgetManager, appWidgetId);
        }

        // Let the widget service refresh all widgets
        Intent intent = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
        // The whole ID array goes to the service in one update request.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intent.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");
        // From Android O on, a service started from the background has to be started as a
        // foreground service, and it must then call startForeground promptly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getApplicationContext().startForegroundService(intent);
        } else {
            context.getApplicationContext().startService(intent);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Track count
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Logs one remove_widget event per call, however many IDs were deleted at once.
        Bundle params = new Bundle();
        params.putString("widget_type", "breastfeed");
        firebaseAnalytics.logEvent("remove_widget", params);

        // Delete settings
        for (int widgetId : appWidgetIds) {
            // Drops the child choice stored under each deleted widget's ID.
            BreastfeedingWidgetConfigureActivity.deletePrefs(context, widgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Check for action
        String action = intent.getAction();

        switch (action) {
            // Unlike onUpdate, this passes one ID under EXTRA_APPWIDGET_ID, so the service
            // receives a single widget rather than an array.
            case AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED: {
                // Widget options changed so update this widget
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetService = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
                widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                widgetService.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");

                // Start the service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetService);
                } else {
                    context.getApplicationContext().startService(widgetService);
                }
                break;
            }

            // An update broadcast's ID array is relayed as is; it is null if the sender attached
            // no array.
            case "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE": {
                // Widget should be updated so pass all id's to widget service
                int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                Intent widgetService = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
                widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                widgetService.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");

                // Start the service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetService);
                } else {
                    context.getApplicationContext().startService(widgetService);
                }
                break;
            }

            // Taps built by getLeftIntent arrive here and are passed to the service with the
            // tapped widget's ID.
            case "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_LEFT_BUTTON": {
                // Left button clicked get the app id
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetService = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
                widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                widgetService.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_LEFT_BUTTON");

                // Start the service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetService);
                } else {
                    context.getApplicationContext().startService(widgetService);
                }
                break;
            }

            // Same relay as the left button, with the right-button action.
            case "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_RIGHT_BUTTON": {
                // Right button clicked get the app id
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetService = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
                widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                widgetService.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_RIGHT_BUTTON");

                // Start the service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetService);
                } else {
                    context.getApplicationContext().startService(widgetService);
                }
                break;
            }

            // The finish tap is relayed the same way; what finishing does is decided by the
            // service.
            case "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_FINISH_BUTTON": {
                // Finish button clicked get the app id
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetService = new Intent(context.getApplicationContext(), BreastfeedingWidgetService.class);
                widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                widgetService.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_FINISH_BUTTON");

                // Start the service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetService);
                } else {
                    context.getApplicationContext().startService(widgetService);
                }
                break;
            }

            // Any other action, including the standard widget broadcasts, is left to the base
            // class below.
            default:
                break;
        }

        // The base class still runs for every action, so standard broadcasts such as
        // APPWIDGET_UPDATE and APPWIDGET_DELETED reach onUpdate and onDeleted.
        super.onReceive(context, intent);
    }
}
