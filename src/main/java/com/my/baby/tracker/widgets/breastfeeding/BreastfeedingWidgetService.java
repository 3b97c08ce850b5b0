/*
 * Runs as a foreground service that turns breastfeeding widget clicks into database and preference
 * changes, then redraws the widgets. onStartCommand reads the widget ids and the action from the
 * intent and hands them to one of four handlers: update, onLeft, onRight or onFinish. Each handler
 * works on a background thread, looks up the child tied to each widget, and reads or changes both
 * the latest breastfeeding activity and the two per-child chronometers kept in SharedPrefHelper.
 * The click handlers then broadcast refresh requests to the overview and breastfeeding widgets,
 * and every handler ends with stopSelf on the start id it captured.
 */
package com.my.baby.tracker.widgets.breastfeeding;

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
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.widgets.overview.OverviewWidget;

import java.util.Date;

// Chronometer 1 tracks the left breast, chronometer 2 the right breast.
public class BreastfeedingWidgetService extends Service {
    /**
     * Action that redraws the widgets from stored data. It is public because onFinish, onLeft and
     * onRight also put it on the refresh broadcast they send to BreastfeedingWidget.
     */
    public static final String ACTION_UPDATE_BREASTFEED_WIDGET = "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE";

    /**
     * Action for a tap on the right-breast control. onStartCommand routes it to onRight, which
     * starts, pauses or creates a session on chronometer 2.
     */
    final static String ACTION_RIGHT_BUTTON =
            "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_RIGHT_BUTTON";

    /**
     * Action for a tap on the left-breast control. onStartCommand routes it to onLeft, which works
     * like onRight but on chronometer 1.
     */
    final static String ACTION_LEFT_BUTTON =
            "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_LEFT_BUTTON";

    /**
     * Action for the finish button. onStartCommand routes it to onFinish, which closes the open
     * session and writes its durations.
     */
    final static String ACTION_FINISH_BUTTON =
            "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_FINISH_BUTTON";
    /**
     * Set in onCreate. Read on background threads by every handler to find, create and update
     * breastfeeding activities.
     */
    private ActivityDAO mActivityDao;
    /**
     * Set in onCreate. Used only by update, to show the child's name.
     */
    private ChildDAO mChildDao;
    /**
     * Application context set in onCreate. Used inside the background runnables, so they hold no
     * reference to the service as a context.
     */
    private Context mContext;
    /**
     * Start id of the most recent accepted command. Each handler copies it into a final local
     * before going async, so a later command arriving while the work runs cannot change which id
     * that work later passes to stopSelf.
     */
    private int mLastStartId;

    public BreastfeedingWidgetService() {
    }


    /**
     * Sets up the service on its first start: it goes to the foreground at once, then opens the
     * database and keeps its two DAOs for the handlers.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the database setup so the service is in the foreground as early as possible
        // after being started.
        initNotification();

        mContext = getApplicationContext();
        RoomDatabase db = RoomDatabase.getDatabase(mContext);

        mActivityDao = db.activityDAO();
        mChildDao = db.childDAO();
    }

    /**
     * Creates the notification channel on Android O and later and promotes the service to the
     * foreground with a low-priority ongoing notification. It is called from both onCreate and
     * onStartCommand, so every start command is paired with a startForeground call.
     */
    private void initNotification() {
        // Notification channels exist only from API 26. On older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            String CHANNEL_ID = "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.CHANNEL_ID";
            // Creating a channel with an id that already exists does not make a duplicate, so
            // running this on every command is harmless.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // Must match the id used for the channel above, or on API 26 and later the notification
        // would point at a channel that does not exist.
        String CHANNEL_ID = "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.CHANNEL_ID";
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_pacifier)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.widget_update))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // Uses a fixed notification id, so repeated calls replace the one notification instead of
        // adding more.
        startForeground(331234, notification);
    }

    /**
     * Checks the incoming command, resolves which widgets it targets and dispatches on the intent
     * action. The actual work runs asynchronously in the handlers.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent arrives only when the system restarts a killed service. There is nothing
        // to do, and returning START_NOT_STICKY keeps the system from restarting it again.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        // Repeated here because a command can reach an already-created service, where onCreate
        // does not run again.
        initNotification();
        // Broadcast updates carry an array of ids, while click intents may carry one id under
        // EXTRA_APPWIDGET_ID. Both cases end up as an array here.
        int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (allWidgetIds == null) {
            // This falls back to a single id. A missing extra yields INVALID_APPWIDGET_ID.
            allWidgetIds = new int[]{intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)};
        }

        // Only the first element is tested for INVALID_APPWIDGET_ID. This rejects the single-id
        // fallback when that extra was missing too. Such a command stops itself right away with
        // its own start id.
        if (allWidgetIds.length == 0 || allWidgetIds[0] == AppWidgetManager.INVALID_APPWIDGET_ID) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // Recorded only after the command is accepted, so rejected commands do not move the id the
        // handlers will use for stopSelf.
        mLastStartId = startId;
        final int[] ids = allWidgetIds;
        String action = intent.getAction();
        // An action that matches no case runs no handler and reaches the return below without
        // calling stopSelf.
        switch (action) {
            case ACTION_UPDATE_BREASTFEED_WIDGET:
                update(ids);
                break;
            case ACTION_RIGHT_BUTTON:
                onRight(ids);
                break;

            case ACTION_LEFT_BUTTON:
                onLeft(ids);
                break;

            case ACTION_FINISH_BUTTON:
                onFinish(ids);
                break;
        }

        return START_NOT_STICKY;
    }

    /**
     * Closes the open breastfeeding session for each widget's child. It reads each chronometer's
     * elapsed time, rounds it to minutes, stores the stop time and durations on the activity, logs
     * an analytics event, resets both chronometers and triggers widget refreshes.
     */
    private void onFinish(final int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        // onFinish click
        // compute duration and clear chronometer, update previous instance
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                for (int appWidgetId : allWidgetIds) {
                    // The child shown by a widget is stored per widget id by the configure
                    // activity. Two widgets for the same child would both reach the same session,
                    // and the second finds it already closed and skips it.
                    int childId = BreastfeedingWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);

                    Activity activity = mActivityDao.getLatestBreastfeedingDirect(childId);
                    // A session is open only while its stop timestamp is null. If there is no
                    // activity or it is already finished, nothing is written for that widget.
                    if (activity == null || activity.mTimestampStop != null) {
                        continue;
                    }
                    Date endTimeStamp = new Date();

                    // Drops the milliseconds so this end time matches the whole-second bases
                    // stored by onLeft and onRight. For example, 1234567 ms becomes 1234000.
                    long endTimeLong = ((System.currentTimeMillis() / 1000) * 1000);
                    SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                    boolean leftRunning = prefs.isChronometerRunning(1, childId);
                    boolean rightRunning = prefs.isChronometerRunning(2, childId);
                    long leftBase = prefs.getChronometerBase(1, childId);
                    // duration in s
                    long durationLeft = prefs.getChronometerTimeWhenStopped(1, childId);
                    long rightBase = prefs.getChronometerBase(2, childId);
                    long durationRight = prefs.getChronometerTimeWhenStopped(2, childId);
                    long endTime;
                    long endTimeRight;

                    // A running chronometer has no stored elapsed time, so its elapsed time is the
                    // end time minus its base. A paused one keeps its elapsed milliseconds in the
                    // stop-time value. Either way the result is divided into seconds. For example,
                    // base 910000 and end 1030000 give 120 seconds.
                    if (leftRunning) {
                        endTime = endTimeLong - leftBase;
                        durationLeft = (endTime) / 1000;
                    } else {
                        durationLeft = durationLeft / 1000;
                    }

                    if (rightRunning) {
                        endTimeRight = endTimeLong - rightBase;
                        durationRight = (endTimeRight) / 1000;
                    } else {
                        durationRight = durationRight / 1000;
                    }

                    // a non-zero duration below one minute counts as one minute
                    int durationLeftMins;
                    // Without this, any non-zero time under 30 seconds would round to 0 minutes
                    // and vanish. For example, 20 seconds becomes 1 minute and 0 stays 0. From 60
                    // seconds up, ordinary rounding applies: 89 seconds gives round(1.48) = 1 and
                    // 90 gives round(1.5) = 2.
                    if (durationLeft < 60 && durationLeft != 0) {// just now
                        durationLeftMins = 1;
                    } else {
                        durationLeftMins = Math.round((float) durationLeft / 60);
                    }

                    int durationRightMins;
                    if (durationRight < 60 && durationRight != 0) {// just now
                        durationRightMins = 1;
                    } else {
                        durationRightMins = Math.round((float) durationRight / 60);
                    }


                    // The total is the sum of the two rounded minute values, not a rounding of the
                    // summed seconds. For example, 89 s and 89 s give 1 + 1 = 2, not 3.
                    mActivityDao.updateBreastDurationDirect(
                            activity.mActivityID,
                            endTimeStamp,
                            durationLeftMins,
                            durationRightMins,
                            durationLeftMins + durationRightMins);
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("add_action", "widget");
                    analyticsBundle.putString("activity_type", "food");
                    analyticsBundle.putString("food_type", "breastfeed");
                    firebaseAnalytics.logEvent("add_activity", analyticsBundle);
                    // Cleared only after the durations are written, because the computation above
                    // reads the chronometer state.
                    prefs.resetChronometer(1, childId);
                    prefs.resetChronometer(2, childId);

                    // Asks overview widgets to reload their activity lists, and asks the
                    // breastfeeding widgets to redraw with the finished state. These broadcasts
                    // are sent once per widget in the loop.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
                    int[] overviewAppWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), OverviewWidget.class));
                    if (overviewAppWidgetIds.length > 0) {
                        Intent intent = new Intent(getApplicationContext(), OverviewWidget.class);
                        intent.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, overviewAppWidgetIds);
                        sendBroadcast(intent);
                    }

                    Intent intent = new Intent(getApplicationContext(), BreastfeedingWidget.class);
                    intent.setAction(BreastfeedingWidgetService.ACTION_UPDATE_BREASTFEED_WIDGET);
                    // Sends every breastfeeding widget id, not only the ones processed, so widgets
                    // for other children are redrawn too.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(
                            new ComponentName(getApplication(), BreastfeedingWidget.class)));
                    sendBroadcast(intent);

                }

                // Stops the service only if no newer command has arrived since this one, because
                // stopSelf with a start id does nothing when that id is not the latest.
                stopSelf(taskStartId);
            }
        });
    }

    /**
     * Handles a tap on the left breast. If a session is open it toggles chronometer 1, pausing the
     * right one when the left starts. Otherwise it inserts a new breastfeeding activity marked
     * left and starts chronometer 1 from zero.
     */
    private void onLeft(final int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                for (int appWidgetId : allWidgetIds) {
                    int childId = BreastfeedingWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);
                    Activity recentActivity = mActivityDao.getLatestBreastfeedingDirect(childId);
                    // left button click
                    // start/stop timer, update previous instance
                    // in case there is no previous instance, create a new one with left breast
                    if (recentActivity != null && recentActivity.mTimestampStop == null) {
                        // update time, last breast ...

                        SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                        boolean leftRunning = prefs.isChronometerRunning(1, childId);
                        boolean rightRunning = prefs.isChronometerRunning(2, childId);
                        // left pressed
                        if (!leftRunning) {
                            // switch breast and update last
                            Activity activity = mActivityDao.getLatestBreastfeedingDirect(childId);
                            // Records that the left side is now the last breast used. update later
                            // uses this to mark it in the finished summary.
                            mActivityDao.updateLastBreast(activity.mActivityID, Food.Breast.Left);
                            prefs.setChronometerRunning(1, childId, true);
                            long now = ((System.currentTimeMillis() / 1000) * 1000);
                            // Resumes from the paused elapsed time by moving the base back by that
                            // amount. For example, 90000 ms elapsed and now = 1000000 gives base
                            // 910000, so at 1030000 the chronometer shows 120 seconds.
                            long leftBase = now - prefs.getChronometerTimeWhenStopped(1, childId);
                            prefs.setChronometerBase(1, childId, leftBase);

                            // Starting one side pauses the other. Its elapsed time, now minus its
                            // base, is saved as the stop time so it can resume later or be summed
                            // by onFinish.
                            if (rightRunning) {
                                prefs.setChronometerRunning(2, childId, false);
                                prefs.setChronometerStopTime(2, childId, now - prefs.getChronometerBase(2, childId));
                            }

                        } else {
                            // stop the left chronometer
                            prefs.setChronometerRunning(1, childId, false);
                            // Pausing saves elapsed milliseconds, current second minus base, into
                            // the stop-time slot. A later resume or onFinish reads that value.
                            prefs.setChronometerStopTime(1, childId, ((System.currentTimeMillis() / 1000) * 1000) - prefs.getChronometerBase(1, childId));

                        }

                    } else {
                        // Create a new one
                        Date currTime = new Date();
                        // A new session starts with every numeric food field at 0 and the left
                        // breast as last breast. The start time is now and the stop time is null,
                        // which marks it as open.
                        Food food = new Food(Food.FoodType.Breastfeed, null, 0, 0, 0, 0, Food.Breast.Left);
                        Activity activity = new Activity(childId, currTime, null, null, Activity.ActivityType.Food, food);
                        mActivityDao.insertActivity(activity);
                        // start timer
                        SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                        prefs.setChronometerRunning(1, childId, true);
                        // A fresh timer needs no elapsed offset, so its base is simply the current
                        // whole second.
                        long leftBase = ((System.currentTimeMillis() / 1000) * 1000);
                        prefs.setChronometerBase(1, childId, leftBase);
                        // Clears any leftover elapsed value so a later pause or resume starts from
                        // zero. The right chronometer is not touched here.
                        prefs.setChronometerStopTime(1, childId, 0);
                    }

                    // Same refresh as in onFinish: overview widgets reload their activities and
                    // all breastfeeding widgets redraw from the new chronometer state.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
                    int[] overviewAppWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), OverviewWidget.class));
                    if (overviewAppWidgetIds.length > 0) {
                        Intent intent = new Intent(getApplicationContext(), OverviewWidget.class);
                        intent.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, overviewAppWidgetIds);
                        sendBroadcast(intent);
                    }

                    Intent intent = new Intent(getApplicationContext(), BreastfeedingWidget.class);
                    intent.setAction(BreastfeedingWidgetService.ACTION_UPDATE_BREASTFEED_WIDGET);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(
                            new ComponentName(getApplication(), BreastfeedingWidget.class)));
                    sendBroadcast(intent);
                }
                // Stops only if this command is still the latest, so a click that arrives while
                // this runs keeps the service alive.
                stopSelf(taskStartId);
            }
        });
    }

    /**
     * Mirror of onLeft for the right breast. It toggles chronometer 2, pauses chronometer 1 when
     * the right side starts, and creates a right-breast session when none is open.
     */
    private void onRight(final int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                for (int appWidgetId : allWidgetIds) {
                    int childId = BreastfeedingWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);
                    Activity recentActivity = mActivityDao.getLatestBreastfeedingDirect(childId);

                    if (recentActivity != null && recentActivity.mTimestampStop == null) {
                        // update time, last breast ...
                        SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                        boolean leftRunning = prefs.isChronometerRunning(1, childId);
                        boolean rightRunning = prefs.isChronometerRunning(2, childId);

                        // The right side is paused, so resume it by moving its base back by the
                        // saved elapsed time and mark the right breast as last. For example, 45000
                        // ms saved and now = 500000 gives base 455000.
                        if (!rightRunning) {
                            // switch breast and update last
                            Activity activity = mActivityDao.getLatestBreastfeedingDirect(childId);
                            mActivityDao.updateLastBreast(activity.mActivityID, Food.Breast.Right);
                            prefs.setChronometerRunning(2, childId, true);
                            long now = ((System.currentTimeMillis() / 1000) * 1000);
                            long rightBase = now - prefs.getChronometerTimeWhenStopped(2, childId);
                            prefs.setChronometerBase(2, childId, rightBase);

                            // Pauses the left side at the same instant, saving its elapsed time so
                            // onFinish can still count it.
                            if (leftRunning) {
                                prefs.setChronometerRunning(1, childId, false);
                                prefs.setChronometerStopTime(1, childId, now - prefs.getChronometerBase(1, childId));
                            }
                        } else {
                            // stop the right chronometer
                            prefs.setChronometerRunning(2, childId, false);
                            // Pausing the right side stores its elapsed milliseconds, which a
                            // later resume or onFinish reads back.
                            prefs.setChronometerStopTime(2, childId, ((System.currentTimeMillis() / 1000) * 1000) - prefs.getChronometerBase(2, childId));
                        }
                    } else {
                        // Create a new one
                        Date currTime = new Date();
                        // New session with zeroed durations and the right breast marked as last.
                        // The left chronometer keeps whatever state it already had.
                        Food food = new Food(Food.FoodType.Breastfeed, null, 0, 0, 0, 0, Food.Breast.Right);
                        Activity activity = new Activity(childId, currTime, null, null, Activity.ActivityType.Food, food);
                        mActivityDao.insertActivity(activity);
                        SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                        prefs.setChronometerRunning(2, childId, true);
                        long rightBase = ((System.currentTimeMillis() / 1000) * 1000);
                        prefs.setChronometerBase(2, childId, rightBase);
                        prefs.setChronometerStopTime(2, childId, 0);
                    }

                    // Refreshes overview and breastfeeding widgets so the new running state shows
                    // at once.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
                    int[] overviewAppWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), OverviewWidget.class));
                    if (overviewAppWidgetIds.length > 0) {
                        Intent intent = new Intent(getApplicationContext(), OverviewWidget.class);
                        intent.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, overviewAppWidgetIds);
                        sendBroadcast(intent);
                    }

                    Intent intent = new Intent(getApplicationContext(), BreastfeedingWidget.class);
                    intent.setAction(BreastfeedingWidgetService.ACTION_UPDATE_BREASTFEED_WIDGET);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(
                            new ComponentName(getApplication(), BreastfeedingWidget.class)));
                    sendBroadcast(intent);
                }
                // Stops the service only if no later command arrived while this work ran.
                stopSelf(taskStartId);
            }
        });
    }

    /**
     * Rebuilds each listed widget's whole RemoteViews from the database and chronometer prefs. It
     * shows one of three states: no feeding yet, a session in progress, or a summary of the last
     * finished session. Click handlers are attached again each time.
     */
    private void update(final int[] allWidgetIds) {
        final int taskStartId = mLastStartId;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                for (int appWidgetId : allWidgetIds) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);

                    RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.widget_breastfeeding);

                    int childId = BreastfeedingWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);
                    String name = mChildDao.getChildNameDirect(childId);
                    views.setTextViewText(R.id.appwidget_name, name);

                    Activity latestFeeding = mActivityDao.getLatestBreastfeedingDirect(childId);
                    // With no breastfeeding recorded for the child there is nothing to finish, so
                    // the finish button is hidden.
                    if (latestFeeding == null) {
                        views.setTextViewText(R.id.recent_time, getString(R.string.food_last_breast));
                        views.setTextViewText(R.id.recent_description, getString(R.string.no_recent_data));
                        views.setViewVisibility(R.id.finish_button, View.GONE);
                    } else if (latestFeeding.mTimestampStop == null) {
                        // This is a running one - set text accordingly
                        DateFormatter dateFormatter = new DateFormatter(getApplicationContext());
                        SharedPrefHelper prefs = new SharedPrefHelper(mContext);
                        boolean leftRunning = prefs.isChronometerRunning(1, childId);
                        boolean rightRunning = prefs.isChronometerRunning(2, childId);

                        views.setImageViewResource(R.id.widget_img_left, leftRunning ? R.drawable.ic_baseline_pause_white : R.drawable.ic_baseline_play_control_normal);
                        views.setImageViewResource(R.id.widget_img_right, rightRunning ? R.drawable.ic_baseline_pause_white : R.drawable.ic_baseline_play_control_normal);
                        views.setInt(R.id.widget_left_bg, "setBackgroundResource", leftRunning ? R.drawable.circle_dark : R.drawable.circle_grey);
                        views.setInt(R.id.widget_right_bg, "setBackgroundResource", rightRunning ? R.drawable.circle_dark : R.drawable.circle_grey);
                        views.setTextViewText(R.id.recent_time, getString(R.string.food_breastfeeding));
                        views.setTextViewText(R.id.recent_description, dateFormatter.getDateAndTimeShort(latestFeeding.mTimestamp));
                        views.setViewVisibility(R.id.finish_button, View.VISIBLE);
                    } else {
                        DateFormatter dateFormatter = new DateFormatter(getApplicationContext());
                        // Shows the stop time's day, followed by the start and stop clock times.
                        String stopDateAndTime = dateFormatter.getDayWidget(latestFeeding.mTimestampStop) + dateFormatter.getTime(latestFeeding.mTimestamp) + " - " + dateFormatter.getTime(latestFeeding.mTimestampStop);
                        StringBuilder description = new StringBuilder();
                        TimeFormatterLocalized durationFormatter = new TimeFormatterLocalized(getApplicationContext());

                        // When both sides have minutes, both are listed and the last breast used
                        // is marked. If only the left has minutes, only the left is shown. Any
                        // other case shows the right side, even when its value is 0.
                        if (latestFeeding.mFood.mFoodDurationLeft > 0 && latestFeeding.mFood.mFoodDurationRight > 0) {
                            description.append(durationFormatter.getDurationFromMinutes(latestFeeding.mFood.mFoodDurationLeft));
                            description.append(" ").append(getString(R.string.food_breast_left));
                            if (latestFeeding.mFood.mLastBreast == Food.Breast.Left) {
                                description.append(" (").append(getString(R.string.food_last_breast)).append(")");
                            }

                            description.append(" • ");
                            description.append(durationFormatter.getDurationFromMinutes(latestFeeding.mFood.mFoodDurationRight));
                            description.append(" ").append(getString(R.string.food_breast_right));
                            if (latestFeeding.mFood.mLastBreast == Food.Breast.Right) {
                                description.append(" (").append(getString(R.string.food_last_breast)).append(")");
                            }
                        } else if (latestFeeding.mFood.mFoodDurationLeft > 0) {
                            description.append(durationFormatter.getDurationFromMinutes(latestFeeding.mFood.mFoodDurationLeft));
                            description.append(" ").append(getString(R.string.food_breast_left));

                        } else {
                            description.append(durationFormatter.getDurationFromMinutes(latestFeeding.mFood.mFoodDurationRight));
                            description.append(" ").append(getString(R.string.food_breast_right));
                        }

                        // A finished session leaves nothing running, so both controls go back to
                        // play icons on grey.
                        views.setImageViewResource(R.id.widget_img_left, R.drawable.ic_baseline_play_control_normal);
                        views.setImageViewResource(R.id.widget_img_right, R.drawable.ic_baseline_play_control_normal);

                        views.setInt(R.id.widget_left_bg, "setBackgroundResource", R.drawable.circle_grey);
                        views.setInt(R.id.widget_right_bg, "setBackgroundResource", R.drawable.circle_grey);

                        views.setTextViewText(R.id.recent_time, stopDateAndTime);
                        views.setTextViewText(R.id.recent_description, description.toString());
                        views.setViewVisibility(R.id.finish_button, View.GONE);
                    }

                    // Attached on every redraw because updateAppWidget replaces the whole view
                    // set, and a widget rebuilt without these would lose its click handling.
                    views.setOnClickPendingIntent(R.id.finish_button, BreastfeedingWidget.getFinishIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.widget_right_breast, BreastfeedingWidget.getRightIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.widget_left_breast, BreastfeedingWidget.getLeftIntent(mContext, appWidgetId));
                    views.setOnClickPendingIntent(R.id.breastfeed_widget_layout, BreastfeedingWidget.getLayoutIntent(mContext, appWidgetId));


                    // Pushes the finished RemoteViews for this single widget id.
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
                // The service stops only after every widget has been redrawn, and only if this was
                // the latest command.
                stopSelf(taskStartId);
            }
        });
    }

    /**
     * Only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
