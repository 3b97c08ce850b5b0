/*
 * Runs as a foreground service that does the diaper widget's work: it either records a new diaper
 * activity for each widget's chosen child or redraws diaper widgets with the child's name and
 * latest diaper. onCreate posts the ongoing notification and caches the two DAOs and the
 * application context. onStartCommand works out the widget ids from the intent, records the start
 * id and dispatches on the action. Each action runs its database work on an AsyncTask worker
 * thread, which calls stopSelf with the start id it captured at dispatch, so a command that
 * arrives later keeps the service alive until its own worker finishes.
 */
package com.my.baby.tracker.widgets.diaper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.widgets.overview.OverviewWidget;

import java.util.Date;

/**
 * Service to update widgets when activities changes
 */
public class DiaperWidgetService extends Service {

    /**
     * Action that redraws the listed diaper widgets; addDiaper also broadcasts it to DiaperWidget
     * with every diaper widget id.
     */
    public static final String ACTION_UPDATE_DIAPER_WIDGET = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT";
    /**
     * Each of the four add actions maps to exactly one Diaper.DiaperType in onStartCommand.
     */
    public static final String ACTION_ADD_DRY = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DRY";
    public static final String ACTION_ADD_DIRTY = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DIRTY";
    public static final String ACTION_ADD_WET = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WET";
    public static final String ACTION_ADD_WETDIRTY = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WETDIRTY";
    private ActivityDAO mActivityDao;
    private ChildDAO mChildDao;
    private Context mContext;
    /**
     * Start id of the most recent dispatched command, copied by each worker so that stopSelf(int)
     * stops the service only if no newer command has arrived since.
     */
    private int mLastStartId;
    /**
     * Used both to create the channel and to build the notification; on API 26+ the two must match
     * for the notification to appear.
     */
    private final String CHANNEL_ID = "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.CHANNEL_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Going foreground right away meets the requirement that a service launched with
        // startForegroundService calls startForeground promptly.
        initNotification();
        RoomDatabase roomDatabase = RoomDatabase.getDatabase(getApplicationContext());
        mActivityDao = roomDatabase.activityDAO();
        mChildDao = roomDatabase.childDAO();
        // Application context used from the worker threads for preferences, analytics and the
        // package name.
        mContext = getApplicationContext();
    }

    /**
     * Creates the low-importance channel only on API 26+, where channels exist, then promotes the
     * service to the foreground. It is called again on every command; creating a channel that
     * already exists only updates its name and description.
     */
    private void initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_pacifier)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.widget_update))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // The fixed id makes repeated calls replace the single notification rather than add new
        // ones.
        startForeground(331234, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action or ids, so nothing is dispatched.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        initNotification();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        // Prefers the id array; otherwise wraps the single id extra, e.g. a button intent carrying
        // id 7 becomes {7}. If neither extra is present, the array holds INVALID_APPWIDGET_ID and
        // the next check stops this start.
        int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (allWidgetIds == null)
            allWidgetIds = new int[]{intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)};
        // Only the first element is checked for validity.
        if (allWidgetIds.length == 0 || allWidgetIds[0] == AppWidgetManager.INVALID_APPWIDGET_ID) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // Must be stored before dispatch, because the worker copies it when the task is created.
        mLastStartId = startId;
        // An action not listed here starts no worker, so no stopSelf runs for this start id.
        switch (intent.getAction()) {
            case ACTION_UPDATE_DIAPER_WIDGET:
                updateDiaperWidgets(appWidgetManager, allWidgetIds);
                break;
            case ACTION_ADD_WET:
                addDiaper(Diaper.DiaperType.Wet, allWidgetIds);
                break;
            case ACTION_ADD_DIRTY:
                addDiaper(Diaper.DiaperType.Dirty, allWidgetIds);
                break;
            case ACTION_ADD_WETDIRTY:
                addDiaper(Diaper.DiaperType.WetAndDirty, allWidgetIds);
                break;
            case ACTION_ADD_DRY:
                addDiaper(Diaper.DiaperType.Dry, allWidgetIds);
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * For each widget id, inserts a diaper activity for that widget's configured child, logs an
     * analytics event, and broadcasts refreshes to every overview widget and every diaper widget.
     * The broadcasts repeat once per id, so three ids send three rounds.
     */
    private void addDiaper(Diaper.DiaperType type, int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        // Database writes run off the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics analyticsFB = FirebaseAnalytics.getInstance(mContext);

                for (int appWidgetId : allWidgetIds) {
                    int mChildID = DiaperWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);
                    Date date = new Date();
                    Diaper diaper = new Diaper(type);
                    // Start and end are the same instant, so the diaper change is recorded as
                    // having no duration.
                    Activity activity = new Activity(mChildID, date, date, null, Activity.ActivityType.Diaper, diaper);
                    mActivityDao.insertActivity(activity);
                    Bundle bundle = new Bundle();
                    bundle.putString("add_action", "widget");
                    bundle.putString("activity_type", "diaper");
                    analyticsFB.logEvent("add_activity", bundle);

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
                    int[] overviewWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), OverviewWidget.class));
                    // The overview broadcast is skipped when no overview widgets are placed.
                    if (overviewWidgetIds.length > 0) {
                        Intent widgetUpdateIntent = new Intent(getApplicationContext(), OverviewWidget.class);
                        widgetUpdateIntent.setAction(OverviewWidget.ACTION_UPDATE_OVERVIEW_WIDGET);
                        widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, overviewWidgetIds);
                        sendBroadcast(widgetUpdateIntent);
                    }

                    Intent finalIntent = new Intent(getApplicationContext(), DiaperWidget.class);
                    finalIntent.setAction(DiaperWidgetService.ACTION_UPDATE_DIAPER_WIDGET);
                    // Gathers every diaper widget, not only the tapped one, so all of them show
                    // the new entry.
                    int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), DiaperWidget.class));
                    finalIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    sendBroadcast(finalIntent);
                }

                // Runs after the whole loop, so the service stays alive until every insert is
                // done.
                stopSelf(taskStartId);
            }
        });
    }

    /**
     * On a worker thread, builds a fresh RemoteViews for each id with the child's name, a caption
     * for the latest diaper, and click intents for the four type buttons and the whole layout. It
     * then pushes the views to that widget and finally stops this start id.
     */
    private void updateDiaperWidgets(AppWidgetManager appWidgetManager, int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                for (int appWidgetId : allWidgetIds) {
                    RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.widget_diaper);

                    // Each widget keeps its own child choice, so two widgets can show different
                    // children.
                    int child_id = DiaperWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);

                    String name = mChildDao.getChildNameDirect(child_id);
                    views.setTextViewText(R.id.appwidget_name, name);

                    Activity lastDiaper = mActivityDao.getLatestDiaperDirect(child_id);
                    String activityShort = "";
                    // Null when the child has no diaper entries, so the caption falls back to the
                    // no-data text.
                    if (lastDiaper == null) {
                        activityShort = getString(R.string.no_recent_data);
                    } else {
                        DateFormatter dateFormatter = new DateFormatter(mContext);
                        String head = "";
                        // Any type not listed leaves head empty, so the caption ends with the
                        // bullet alone.
                        switch (lastDiaper.mDiaper.mDiaperType) {
                            case Wet:
                                head = getString(R.string.diaper_wet);
                                break;
                            case Dry:
                                head = getString(R.string.diaper_dry);
                                break;
                            case Dirty:
                                head = getString(R.string.diaper_dirty);
                                break;
                            case WetAndDirty:
                                head = getString(R.string.diaper_wetdirty);
                                break;
                        }
                        // Caption reads as the short date and time, a bullet, then the type label,
                        // e.g. "<time> • " followed by the wet label for a Wet entry.
                        activityShort = dateFormatter.getDateAndTimeShort(lastDiaper.mTimestamp) + " \u2022 " + head;
                    }
                    views.setTextViewText(R.id.diaper_caption, activityShort);

                    // The click intents are set again on every redraw because updateAppWidget
                    // replaces the widget's whole view.
                    views.setOnClickPendingIntent(R.id.widget_wet, DiaperWidget.getWetIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.widget_dirty, DiaperWidget.getDirtyIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.widget_wet_dirty, DiaperWidget.getWetDirtyIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.widget_dry, DiaperWidget.getDryIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.diaper_widget_layout, DiaperWidget.getLayoutIntent(mContext, appWidgetId));

                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
                stopSelf(taskStartId);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }
}
