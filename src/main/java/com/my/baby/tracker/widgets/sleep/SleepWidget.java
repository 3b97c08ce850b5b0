/*
 * Home-screen widget receiver that turns system callbacks and its own click broadcasts into
 * commands for SleepWidgetService, which does the database work and the redraw. A button tap
 * broadcasts ACTION_SLEEP_BUTTON back to this receiver, which forwards it to the service. The
 * service then broadcasts ACTION_UPDATE_SLEEP_WIDGET here, and that is forwarded again as a
 * redraw. onUpdate draws a bare layout with click targets before asking the service to fill in the
 * text, and onDeleted drops each removed widget's stored child id.
 */
package com.my.baby.tracker.widgets.sleep;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.LaunchActivity;
import com.my.baby.tracker.R;

public class SleepWidget extends AppWidgetProvider {

    /**
     * Installs only the two click targets on the plain layout, so the widget responds to taps even
     * before the service has filled in its text.
     */
    static void initAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_sleep);
        views.setOnClickPendingIntent(R.id.sleep_widget_button, getSleepButtonIntent(context, appWidgetId));
        views.setOnClickPendingIntent(R.id.sleep_widget_layout, getLayoutIntent(context, appWidgetId));

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public static PendingIntent getSleepButtonIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, SleepWidget.class);
        intent.setAction(SleepWidgetService.ACTION_SLEEP_BUTTON);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // PendingIntents that differ only in extras count as the same, so the widget id is also
        // used as the request code. Widgets 3 and 5 therefore get separate intents, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the same code.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getLayoutIntent(Context context, int appWidgetId) {
        final Intent layoutIntent = new Intent(context, LaunchActivity.class);
        // Opens the app's launch screen; here the widget id only keeps the request codes apart.
        return PendingIntent.getActivity(context, appWidgetId, layoutIntent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            initAppWidget(context, appWidgetManager, id);
        }

        // The whole id array goes to the service as ACTION_UPDATE_SLEEP_WIDGET, and the service
        // reads the text for each widget.
        Intent intent = new Intent(context.getApplicationContext(), SleepWidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        intent.setAction(SleepWidgetService.ACTION_UPDATE_SLEEP_WIDGET);
        // From Android O on, a background app has to start services as foreground services; the
        // service calls startForeground as it starts to meet that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.getApplicationContext().startForegroundService(intent);
        } else {
            context.getApplicationContext().startService(intent);
        }

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        final Bundle params = new Bundle();
        params.putString("widget_type", "sleep");
        analytics.logEvent("remove_widget", params);

        // Removes each widget's child_ entry, so a removed widget leaves no stored child choice
        // behind.
        for (int appWidgetId : appWidgetIds) {
            SleepWidgetConfigureActivity.deletePrefs(context, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int[] appWidgetIds;
        int appWidgetId;
        // Three actions are forwarded to the service. Every action, handled or not, also reaches
        // the base class below, which dispatches the standard widget broadcasts to onUpdate and
        // onDeleted.
        switch (intent.getAction()) {
            case SleepWidgetService.ACTION_SLEEP_BUTTON:
                // INVALID_APPWIDGET_ID marks a missing id. The service stops without doing anything
                // when the first id is invalid.
                appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetUpdateService = new Intent(context.getApplicationContext(), SleepWidgetService.class);
                widgetUpdateService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                widgetUpdateService.setAction(SleepWidgetService.ACTION_SLEEP_BUTTON);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetUpdateService);
                } else {
                    context.getApplicationContext().startService(widgetUpdateService);
                }
                break;
            case SleepWidgetService.ACTION_UPDATE_SLEEP_WIDGET:
                // The service sends this after a toggle with every sleep widget's id, so all of
                // them redraw.
                appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                Intent widgetUpdate = new Intent(context.getApplicationContext(), SleepWidgetService.class);
                widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                widgetUpdate.setAction(SleepWidgetService.ACTION_UPDATE_SLEEP_WIDGET);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetUpdate);
                } else {
                    context.getApplicationContext().startService(widgetUpdate);
                }
                break;
            case AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED:
                // A resize or other options change redraws just this one widget. The single id is
                // sent with the service's update action, and the service wraps it into a
                // one-element array.
                appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Intent widgetOptions = new Intent(context.getApplicationContext(), SleepWidgetService.class);
                widgetOptions.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                widgetOptions.setAction(SleepWidgetService.ACTION_UPDATE_SLEEP_WIDGET);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.getApplicationContext().startForegroundService(widgetOptions);
                } else {
                    context.getApplicationContext().startService(widgetOptions);
                }
                break;
        }
        super.onReceive(context, intent);
    }
}
