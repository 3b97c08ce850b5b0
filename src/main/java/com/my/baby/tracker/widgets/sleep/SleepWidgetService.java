/*
 * Foreground service that does the sleep widget's database work off the main thread. Each start
 * names widget ids and an action. ACTION_UPDATE_SLEEP_WIDGET redraws each widget from its child's
 * latest sleep record. ACTION_SLEEP_BUTTON starts or ends that child's sleep, then broadcasts
 * redraw requests to the overview widgets and to all sleep widgets, and those requests come back
 * here as updates. Each job stops the service with the start id captured when it was queued, so a
 * finished job does not end a start that came later.
 */
package com.my.baby.tracker.widgets.sleep;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.widgets.overview.OverviewWidget;

import java.util.Date;
import java.util.Objects;

public class SleepWidgetService extends Service {
    static final String ACTION_SLEEP_BUTTON = "com.my.baby.tracker.widgets.sleep.SleepWidgetService.ACTION_SLEEP_BUTTON";
    public static final String ACTION_UPDATE_SLEEP_WIDGET = "com.my.baby.tracker.widgets.sleep.SleepWidgetService.ACTION_UPDATE";

    private Context mContext;
    /**
     * Id of the most recent start. update and toggleSleep copy it before queuing their task,
     * because a later start overwrites it.
     */
    private int mLastStartId;
    private ActivityDAO mActivityDao;
    private ChildDAO mChildDao;

    @Override
    public void onCreate() {
        super.onCreate();
        // Called from onCreate and again on every start. The service must enter the foreground
        // soon after each startForegroundService call, and onCreate runs only for the first start.
        initNotification();

        mContext = getApplicationContext();
        final RoomDatabase database = RoomDatabase.getDatabase(mContext);
        mActivityDao = database.activityDAO();
        mChildDao = database.childDAO();
    }

    private void initNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("com.my.baby.tracker.widgets.overview.OverviewWidgetService.CHANNEL_ID", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Uses the channel id just created. Below Android O there are no channels, and the compat
        // builder ignores the id.
        final Notification notification = new NotificationCompat.Builder(this, "com.my.baby.tracker.widgets.overview.OverviewWidgetService.CHANNEL_ID")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_pacifier)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.widget_update))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        startForeground(331234, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there are no ids and no action, so this start is dropped.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        initNotification();

        // Updates send an id array. Button presses and options changes send one id, which is
        // wrapped into a one-element array, with INVALID_APPWIDGET_ID standing for a missing id.
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (appWidgetIds == null) {
            appWidgetIds = new int[]{intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)};
        }
        // An empty array, or an invalid first id, stops just this start; only the first id is
        // tested.
        if (appWidgetIds.length == 0 || appWidgetIds[0] == AppWidgetManager.INVALID_APPWIDGET_ID) {
            this.stopSelf(startId);
            return START_NOT_STICKY;
        }
        mLastStartId = startId;
        switch (Objects.requireNonNull(intent.getAction())) {
            case ACTION_UPDATE_SLEEP_WIDGET:
                update(appWidgetIds);
                break;
            case ACTION_SLEEP_BUTTON:
                toggleSleep(appWidgetIds);
                break;
        }

        return START_NOT_STICKY;
    }

    private void update(int[] appWidgetIds) {
        final int[] allWidgetIds = appWidgetIds;
        final int taskStartId = mLastStartId;
        // The DAO reads and the redraw run on an AsyncTask background thread, not on the main
        // thread that runs onStartCommand.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                for (int widgetId : allWidgetIds) {
                    final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
                    final RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.widget_sleep);

                    // A widget with no saved child gets -1 here, and the name and sleep lookups
                    // run with that id.
                    int childId = SleepWidgetConfigureActivity.loadChildPref(mContext, widgetId);
                    final String childName = mChildDao.getChildNameDirect(childId);
                    views.setTextViewText(R.id.appwidget_name, childName);

                    final Activity mLatest = mActivityDao.getLatestSleepDirect(childId);
                    String caption;
                    String main;
                    String buttonText;

                    // There are three states. With no sleep recorded, the button offers the
                    // fell-asleep action. A sleep with no stop time is still in progress, so the
                    // button offers woke up and the text shows its start. A finished sleep shows
                    // the day of its stop followed by its start and stop times.
                    if (mLatest == null) {
                        buttonText = getString(R.string.sleep_fell_asleep);
                        caption = getString(R.string.food_last_breast);
                        main = getString(R.string.no_recent_data);
                    } else if (mLatest.mTimestampStop == null) {
                        final DateFormatter dateFormatter = new DateFormatter(getApplicationContext());

                        buttonText = getString(R.string.action_woke_up);
                        caption = getString(R.string.sleep_sleeping);
                        main = dateFormatter.getDateAndTimeShort(mLatest.mTimestamp);
                    } else {
                        final DateFormatter dateFormatter = new DateFormatter(getApplicationContext());
                        String timestamp = dateFormatter.getDayWidget(mLatest.mTimestampStop);
                        timestamp += dateFormatter.getTime(mLatest.mTimestamp);
                        timestamp += " - " + dateFormatter.getTime(mLatest.mTimestampStop);

                        buttonText = getString(R.string.sleep_fell_asleep);
                        caption = getString(R.string.food_last_breast);
                        main = timestamp;
                    }

                    views.setTextViewText(R.id.sleep_widget_button, buttonText);
                    views.setTextViewText(R.id.sleep_widget_caption, caption);
                    views.setTextViewText(R.id.sleep_widget_main, main);

                    // updateAppWidget replaces the whole view, so both click targets must be set
                    // again or taps would stop working.
                    views.setOnClickPendingIntent(R.id.sleep_widget_button, SleepWidget.getSleepButtonIntent(mContext, widgetId));
                    views.setOnClickPendingIntent(R.id.sleep_widget_layout, SleepWidget.getLayoutIntent(mContext, widgetId));

                    appWidgetManager.updateAppWidget(widgetId, views);
                }
                // Stops with the id taken when the task was queued; if a newer start exists, the
                // service keeps running for it.
                SleepWidgetService.this.stopSelf(taskStartId);
            }
        });
    }

    private void toggleSleep(int[] appWidgetIds) {
        final int[] allWidgetIds = appWidgetIds;
        final int taskStartId = mLastStartId;

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(mContext);
                // Handles each id passed in; a button press passes exactly one.
                for (int mAppWidgetId : allWidgetIds) {
                    final int childId = SleepWidgetConfigureActivity.loadChildPref(mContext, mAppWidgetId);

                    Activity mLatest = mActivityDao.getLatestSleepDirect(childId);
                    // An open sleep, one with no stop time, is ended now and logged. Otherwise,
                    // including when the child has no sleep yet, a new sleep starting now is
                    // inserted, and its start time is saved in the shared preferences for that
                    // child.
                    if (mLatest != null && mLatest.mTimestampStop == null) {
                        mActivityDao.updateSleepWokeUp(mLatest.mActivityID, new Date());

                        final Bundle params = new Bundle();
                        params.putString("add_action", "widget");
                        params.putString("activity_type", "sleep");
                        analytics.logEvent("add_activity", params);

                    } else {
                        final Date now = new Date();
                        mLatest = new Activity(childId, now, null, null, Activity.ActivityType.Sleep);

                        final SharedPrefHelper prefHelper = new SharedPrefHelper(mContext);
                        prefHelper.setSleep(now.getTime(), childId);

                        mActivityDao.insertActivity(mLatest);
                    }

                    // The overview widgets are told to refresh only when at least one of them is
                    // placed.
                    int[] appWidgetIds = AppWidgetManager.getInstance(getApplication())
                            .getAppWidgetIds(new ComponentName(getApplication(), OverviewWidget.class));

                    if (appWidgetIds.length > 0) {
                        Intent widgetUpdateService = new Intent(getApplicationContext(), OverviewWidget.class);
                        widgetUpdateService.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                        widgetUpdateService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                        sendBroadcast(widgetUpdateService);
                    }

                    final Intent widgetIntent = new Intent(getApplicationContext(), SleepWidget.class);
                    widgetIntent.setAction(ACTION_UPDATE_SLEEP_WIDGET);

                    // Every sleep widget is redrawn, not just the one pressed, so any other sleep
                    // widget showing this child also reflects the change. The broadcast returns
                    // through SleepWidget as an update start.
                    appWidgetIds = AppWidgetManager.getInstance(getApplication())
                            .getAppWidgetIds(new ComponentName(getApplication(), SleepWidget.class));

                    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                    sendBroadcast(widgetIntent);
                }

                SleepWidgetService.this.stopSelf(taskStartId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

}
