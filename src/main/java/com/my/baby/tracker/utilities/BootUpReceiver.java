/*
 * On boot completion, the receiver asks AppWidgetManager which instances of four widget providers
 * are placed. For each provider that has at least one instance, it sends one explicit broadcast to
 * that provider class, carrying all of its widget ids. The four blocks are independent, so a
 * provider with no placed widgets is simply skipped.
 */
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

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored, and nothing is refreshed.
        if (intent != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Log.d("test", "Boot on Receive");
            // An empty array means no overview widget is placed, so no broadcast is sent for it.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, OverviewWidget.class));
            if (appWidgetIds.length > 0) {
                Intent overviewUpdate = new Intent(context, OverviewWidget.class);
                // The explicit component delivers the broadcast only to OverviewWidget; this
                // action string must stay identical to the one that receiver checks for.
                overviewUpdate.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                Log.d("test", "start intent overview: " + appWidgetIds.length);
                // The key appWidgetIds is the same string as AppWidgetManager.EXTRA_APPWIDGET_IDS,
                // so a standard widget provider can read the ids from it.
                overviewUpdate.putExtra("appWidgetIds", appWidgetIds);
                context.sendBroadcast(overviewUpdate);
            }
            int[] breastfeedingWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BreastfeedingWidget.class));
            if (breastfeedingWidgetIds.length > 0) {
                Intent breastfeedingUpdate = new Intent(context, BreastfeedingWidget.class);
                // The broadcast goes to BreastfeedingWidget, but it carries an action string that
                // is named after BreastfeedingWidgetService.
                breastfeedingUpdate.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");
                Log.d("test", "start intent breastfeeding: " + breastfeedingWidgetIds.length);
                breastfeedingUpdate.putExtra("appWidgetIds", breastfeedingWidgetIds);
                context.sendBroadcast(breastfeedingUpdate);
            }
            int[] sleepWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SleepWidget.class));
            if (sleepWidgetIds.length > 0) {
                Intent sleepUpdate = new Intent(context, SleepWidget.class);
                sleepUpdate.setAction("com.my.baby.tracker.widgets.sleep.SleepWidgetService.ACTION_UPDATE");
                Log.d("test", "start intent sleep: " + sleepWidgetIds.length);
                sleepUpdate.putExtra("appWidgetIds", sleepWidgetIds);
                context.sendBroadcast(sleepUpdate);
            }
            int[] diaperWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, DiaperWidget.class));
            if (diaperWidgetIds.length > 0) {
                Intent diaperUpdate = new Intent(context, DiaperWidget.class);
                // Unlike the other three blocks, the diaper widget is sent an INIT action rather
                // than an UPDATE action.
                diaperUpdate.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
                Log.d("test", "start intent diaper: " + diaperWidgetIds.length);
                diaperUpdate.putExtra("appWidgetIds", diaperWidgetIds);
                context.sendBroadcast(diaperUpdate);
            }
        }
    }
}
