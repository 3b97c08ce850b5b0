package com.my.baby.tracker.utilities;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidget;
import com.my.baby.tracker.widgets.diaper.DiaperWidget;
import com.my.baby.tracker.widgets.overview.OverviewWidget;
import com.my.baby.tracker.widgets.sleep.SleepWidget;

/**
 * After a reboot, this sends one refresh broadcast to each widget type that has at least one
 * placed instance.
 */
public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // All other actions are ignored.
        if (intent != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Log.d("test", "Boot on Receive");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, OverviewWidget.class));
            // The broadcast is skipped when no widget of this type is placed.
            if (appWidgetIds.length > 0) {
                Intent overviewUpdate = new Intent(context, OverviewWidget.class);
                // An explicit component means only this provider gets it. The action string has to
                // match what that provider checks for.
                overviewUpdate.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                Log.d("test", "start intent overview: " + appWidgetIds.length);
                // "appWidgetIds" is the key AppWidgetManager uses for EXTRA_APPWIDGET_IDS.
                overviewUpdate.putExtra("appWidgetIds", appWidgetIds);
                context.sendBroadcast(overviewUpdate);
            }
            int[] appWidgetIds2 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BreastfeedingWidget.class));
            if (appWidgetIds2.length > 0) {
                Intent breastfeedingUpdate = new Intent(context, BreastfeedingWidget.class);
                breastfeedingUpdate.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");
                Log.d("test", "start intent breastfeeding: " + appWidgetIds2.length);
                breastfeedingUpdate.putExtra("appWidgetIds", appWidgetIds2);
                context.sendBroadcast(breastfeedingUpdate);
            }
            int[] appWidgetIds3 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SleepWidget.class));
            if (appWidgetIds3.length > 0) {
                Intent sleepUpdate = new Intent(context, SleepWidget.class);
                sleepUpdate.setAction("com.my.baby.tracker.widgets.sleep.SleepWidgetService.ACTION_UPDATE");
                Log.d("test", "start intent sleep: " + appWidgetIds3.length);
                sleepUpdate.putExtra("appWidgetIds", appWidgetIds3);
                context.sendBroadcast(sleepUpdate);
            }
            int[] appWidgetIds4 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, DiaperWidget.class));
            if (appWidgetIds4.length > 0) {
                Intent diaperUpdate = new Intent(context, DiaperWidget.class);
                // The diaper widget gets an init action, while the others get an update action.
                diaperUpdate.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
                Log.d("test", "start intent diaper: " + appWidgetIds4.length);
                diaperUpdate.putExtra("appWidgetIds", appWidgetIds4);
                context.sendBroadcast(diaperUpdate);
            }
        }
    }
}
