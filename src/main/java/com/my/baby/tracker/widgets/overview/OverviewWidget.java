/*
 * Provides the overview widget. It draws each widget's frame from that widget's saved preferences:
 * which activity sections are visible, and a tap that opens LaunchActivity. Loading the activity
 * data is left to OverviewWidgetService. onUpdate draws the frames and then starts the service
 * with the update action. onReceive turns three broadcasts (options changed, the update action and
 * the name update) into service commands before the base class dispatches the standard callbacks.
 * onDeleted logs the removal and clears each deleted widget's preferences.
 */
package com.my.baby.tracker.widgets.overview;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.LaunchActivity;
import com.my.baby.tracker.R;

/**
 * Implementation of App Widget functionality.
 */
public class OverviewWidget extends AppWidgetProvider {

    /**
     * DiaperWidgetService broadcasts this action with the overview widget ids after adding a
     * diaper. It is also the action forwarded to the service.
     */
    public static final String ACTION_UPDATE_OVERVIEW_WIDGET = "com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES";
    public static final String INIT_WIDGET = "com.my.baby.tracker.widgets.overview.OverviewWidget.INIT_WIDGET";
    public static final String UPDATE_NAMES = "com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_NAMES";

    /**
     * Sets only section visibility and the click target; the activity values inside the sections
     * are filled by the service.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        boolean isSleepSelected = OverviewWidgetConfigureActivity.loadSleepPref(context, appWidgetId);
        boolean isFoodSelected = OverviewWidgetConfigureActivity.loadFoodPref(context, appWidgetId);
        boolean isDiaperSelected = OverviewWidgetConfigureActivity.loadDiaperPref(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_overview);

        views.setViewVisibility(R.id.activity_sleep, isSleepSelected ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.activity_food, isFoodSelected ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.activity_diaper, isDiaperSelected ? View.VISIBLE : View.GONE);
        views.setOnClickPendingIntent(R.id.overview_widget_layout, getLayoutIntent(context, appWidgetId));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public static PendingIntent getLayoutIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // Using the widget id as the request code gives each widget its own PendingIntent. Equal
        // intents with the same request code would share one.
        return PendingIntent.getActivity(context, appWidgetId, intent, 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        // The service is started after the frames are drawn, so it fills in data on top of an
        // already visible layout.
        Intent finalIntent = new Intent(context.getApplicationContext(), OverviewWidgetService.class);
        finalIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        finalIntent.setAction(ACTION_UPDATE_OVERVIEW_WIDGET);
        // From API 26, starting a service from the background needs startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getApplicationContext().startForegroundService(finalIntent);
        } else {
            context.getApplicationContext().startService(finalIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Options change, for example after a resize, so the single widget is re-initialised
        // through INIT_WIDGET.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Intent widgetUpdateIntent = new Intent(context.getApplicationContext(), OverviewWidgetService.class);
            widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            widgetUpdateIntent.setAction(INIT_WIDGET);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getApplicationContext().startForegroundService(widgetUpdateIntent);
            } else {
                context.getApplicationContext().startService(widgetUpdateIntent);
            }
        } else if (intent.getAction().equals(ACTION_UPDATE_OVERVIEW_WIDGET)) {
            // The ids are forwarded exactly as received, so the sender decides which widgets
            // refresh.
            int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            Intent widgetUpdateIntent = new Intent(context.getApplicationContext(), OverviewWidgetService.class);
            widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            widgetUpdateIntent.setAction(ACTION_UPDATE_OVERVIEW_WIDGET);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getApplicationContext().startForegroundService(widgetUpdateIntent);
            } else {
                context.getApplicationContext().startService(widgetUpdateIntent);
            }
        } else if (intent.getAction().equals(UPDATE_NAMES)) {
            // Forwards the UPDATE_NAMES action, with the received ids, to the service.
            int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            Intent widgetUpdateIntent = new Intent(context.getApplicationContext(), OverviewWidgetService.class);
            widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            widgetUpdateIntent.setAction(UPDATE_NAMES);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getApplicationContext().startForegroundService(widgetUpdateIntent);
            } else {
                context.getApplicationContext().startService(widgetUpdateIntent);
            }
        }
        // Called last so that standard widget broadcasts still reach onUpdate, onDeleted and the
        // other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Logs one event per deletion broadcast, whatever the number of ids.
        FirebaseAnalytics analyticsFB = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("widget_type","overview");
        analyticsFB.logEvent("remove_widget", bundle);

        for (int appWidgetId : appWidgetIds) {
            // Clears the stored child and section choices of each removed widget.
            OverviewWidgetConfigureActivity.deletePrefs(context, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
