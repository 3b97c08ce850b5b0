/*
 * Redraws overview widgets from the database as a foreground service with a low-priority ongoing
 * notification. onCreate starts the foreground notification and takes the activity and child DAOs
 * from the shared Room database. Each start command collects widget ids from the intent. On an
 * AsyncTask background thread it reads each widget's stored child and section flags through the
 * configure activity's loaders. It then queries the latest food, diaper and sleep entries, formats
 * them into RemoteViews, hides the disabled sections and pushes the update. After the batch the
 * service calls stopSelf with that request's startId.
 */
package com.my.baby.tracker.widgets.overview;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.my.baby.tracker.R;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

public class OverviewWidgetService extends Service {

    /**
     * Set once in onCreate and then used from the background runnable in onStartCommand.
     */
    private ChildDAO mChildDao;
    private ActivityDAO mActivityDao;
    /**
     * Application context, used off the main thread for preferences, the package name and the
     * click intent.
     */
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Called here and again on every start command; startForeground with the same notification
        // id replaces the notification rather than adding one.
        initNotification();

        // db
        mContext = getApplicationContext();
        RoomDatabase db = RoomDatabase.getDatabase(mContext);
        mActivityDao = db.activityDAO();
        mChildDao = db.childDAO();
    }

    private void initNotification() {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            final String CHANNEL_ID = "com.my.baby.tracker.widgets.overview.OverviewWidgetService.CHANNEL_ID";

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // The id must match CHANNEL_ID above exactly, because on API 26 and later the notification
        // is posted to the channel with that id.
        Notification notification =
                new NotificationCompat.Builder(this, "com.my.baby.tracker.widgets.overview.OverviewWidgetService.CHANNEL_ID")
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_pacifier)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.widget_update))
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .build();

        // Fixed id, so every call shows or updates the same single notification.
        startForeground(331234, notification);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // Without an intent there are no widget ids to read, so the request is ignored.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        initNotification();

        Context context = getApplicationContext();
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The id array is preferred. An intent carrying only EXTRA_APPWIDGET_ID 7 becomes {7}, and
        // one carrying neither becomes {INVALID_APPWIDGET_ID}.
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        if (appWidgetIds == null) {
            appWidgetIds = new int[]{intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)};
        }

        // Only the first element is tested for the invalid marker; an empty or invalid request
        // ends with stopSelf for this startId.
        if (appWidgetIds.length == 0 || appWidgetIds[0] == AppWidgetManager.INVALID_APPWIDGET_ID) {
            stopSelf(startId);
        } else {
            // A final copy lets the anonymous Runnable capture the array.
            final int[] widgetIds = appWidgetIds;
            // AsyncTask.execute runs the Runnable on AsyncTask's serial executor, so database
            // queries stay off the main thread and batches from separate requests run one after
            // another.
            AsyncTask.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Each widget gets its own RemoteViews, so text set for one widget is
                            // never sent to another.
                            for (int appWidgetId : widgetIds) {
                                // Build the widget update
                                RemoteViews customView = new RemoteViews(mContext.getPackageName(), R.layout.widget_overview);
                                // Is -1 when the widget has no stored child; the value goes to the
                                // DAO queries unchanged.
                                int child_id = OverviewWidgetConfigureActivity.loadChildPref(mContext, appWidgetId);
                                customView.setTextViewText(R.id.appwidget_name, mChildDao.getChildNameDirect(child_id));

                                boolean showFood = OverviewWidgetConfigureActivity.loadFoodPref(mContext, appWidgetId);
                                boolean showSleep = OverviewWidgetConfigureActivity.loadSleepPref(mContext, appWidgetId);
                                boolean showDiaper = OverviewWidgetConfigureActivity.loadDiaperPref(mContext, appWidgetId);

                                DateFormatter df = new DateFormatter(getApplicationContext());
                                TimeFormatterLocalized dfl = new TimeFormatterLocalized(getApplicationContext());
                                WeightFactory wf = new WeightFactory(getApplicationContext());
                                LiquidFactory lf = new LiquidFactory(getApplicationContext());

                                // The text is "date • detail", and the detail depends on the food
                                // type; with no entry it is the no-recent-data string.
                                if (showFood) {
                                    Activity food = mActivityDao.getLatestActivityDirect(child_id, Activity.ActivityType.Food);
                                    StringBuilder foodString = new StringBuilder();
                                    if (food == null) {
                                        foodString.append(getString(R.string.no_recent_data));
                                    } else {
                                        foodString.append(df.getDateAndTimeShort(food.mTimestamp));
                                        foodString.append(" ").append('\u2022').append(" ");
                                        if (food.mFood.mFoodType == Food.FoodType.Breastfeed) {
                                            // A stop time means the feed has ended and per-breast
                                            // durations are shown; without one the feed is still
                                            // running and only the breastfeeding label is shown.
                                            if (food.mTimestampStop != null) {
                                                // For example, left 10 and right 5 with the last
                                                // breast Left gives "10 left (last) • 5 right", with
                                                // durations formatted by dfl. If only left is
                                                // positive, only left is shown; in every other case,
                                                // including both zero, the right side is shown.
                                                if (food.mFood.mFoodDurationLeft > 0 && food.mFood.mFoodDurationRight > 0) {
                                                    foodString.append(dfl.getDurationFromMinutes(food.mFood.mFoodDurationLeft)).append(" ").append(getString(R.string.food_breast_left));
                                                    if (food.mFood.mLastBreast == Food.Breast.Left) {
                                                        foodString.append(" (").append(getString(R.string.food_last_breast)).append(")");
                                                    }
                                                    foodString.append(" ").append('\u2022').append(" ");
                                                    foodString.append(dfl.getDurationFromMinutes(food.mFood.mFoodDurationRight)).append(" ").append(getString(R.string.food_breast_right));
                                                    if (food.mFood.mLastBreast == Food.Breast.Right) {
                                                        foodString.append(" (").append(getString(R.string.food_last_breast)).append(")");
                                                    }
                                                } else if (food.mFood.mFoodDurationLeft > 0) {
                                                    foodString.append(dfl.getDurationFromMinutes(food.mFood.mFoodDurationLeft)).append(" ").append(getString(R.string.food_breast_left));
                                                } else {
                                                    foodString.append(dfl.getDurationFromMinutes(food.mFood.mFoodDurationRight)).append(" ").append(getString(R.string.food_breast_right));
                                                }
                                            } else {
                                                foodString.append(getString(R.string.food_breastfeeding));
                                            }

                                        } else if (food.mFood.mFoodType == Food.FoodType.Complementary) {
                                            // The name prefix is added only when it is neither
                                            // null nor empty; the amount is formatted by the
                                            // weight factory's small unit.
                                            if (food.mFood.mFoodName != null && !food.mFood.mFoodName.equals("")) {
                                                foodString.append(food.mFood.mFoodName).append(" ").append('\u2022').append(" ");
                                            }

                                            foodString.append(wf.getStringSmall(food.mFood.mFoodAmount));
                                        } else {
                                            // Any other food type is shown as a liquid amount.
                                            foodString.append(lf.getString(food.mFood.mFoodAmount));
                                        }
                                    }

                                    customView.setTextViewText(R.id.widget_food_subtext, foodString.toString());
                                }

                                if (showDiaper) {
                                    Activity diaper = mActivityDao.getLatestActivityDirect(child_id, Activity.ActivityType.Diaper);
                                    // The diaper detail is the localized label taken from the
                                    // diaper type's string resource.
                                    customView.setTextViewText(R.id.widget_diaper_subtext,
                                            diaper == null ?
                                                    getString(R.string.no_recent_data) :
                                                    df.getDateAndTimeShort(diaper.mTimestamp) + " " + '\u2022' + " " + getString(diaper.mDiaper.mDiaperType.getStringResource()));
                                }

                                if (showSleep) {
                                    Activity sleep = mActivityDao.getLatestActivityDirect(child_id, Activity.ActivityType.Sleep);
                                    String sleepDisplay;
                                    if (sleep == null) {
                                        sleepDisplay = getString(R.string.no_recent_data);
                                    } else if (sleep.mTimestampStop != null) {
                                        DurationLocalized durationLocalized = new DurationLocalized(mContext);
                                        String duration = durationLocalized.getDurationHoursMinutes(sleep.mTimestamp, sleep.mTimestampStop);
                                        sleepDisplay = df.getDayWidget(sleep.mTimestampStop) + df.getTime(sleep.mTimestamp) + " - " + df.getTime(sleep.mTimestampStop) + " " + '\u2022' + " " + duration;
                                    } else {
                                        sleepDisplay = df.getDateAndTimeShort(sleep.mTimestamp) + " " + '\u2022' + " " + getString(R.string.sleep_sleeping);
                                    }

                                    customView.setTextViewText(R.id.widget_sleep_subtext, sleepDisplay);
                                }

                                // Sections that are turned off are hidden and have no text set, so
                                // they keep the layout's own text.
                                customView.setViewVisibility(R.id.activity_sleep, showSleep ? View.VISIBLE : View.GONE);
                                customView.setViewVisibility(R.id.activity_food, showFood ? View.VISIBLE : View.GONE);
                                customView.setViewVisibility(R.id.activity_diaper, showDiaper ? View.VISIBLE : View.GONE);

                                // A tap anywhere on the widget layout fires the intent built by
                                // OverviewWidget.getLayoutIntent for this widget id.
                                customView.setOnClickPendingIntent(R.id.overview_widget_layout, OverviewWidget.getLayoutIntent(mContext, appWidgetId));

                                // Replaces all of the views for this widget id with the ones built
                                // above.
                                appWidgetManager.updateAppWidget(appWidgetId, customView);
                            }

                            // Runs only after every widget in this batch is updated. The service
                            // stops only if no later request has started since this one; stopping
                            // it also removes its foreground notification.
                            stopSelf(startId);
                        }
                    }
            );
        }

        // Not sticky: if the process is killed, the system does not restart the service until a
        // new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
