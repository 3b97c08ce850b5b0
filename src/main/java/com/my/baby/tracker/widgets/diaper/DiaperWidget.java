/*
 * Drives the diaper home-screen widget: it wires four diaper buttons and the widget body to
 * pending intents, then hands the actual work to DiaperWidgetService. A button tap comes back here
 * as an explicit broadcast, and onReceive forwards it to the service under the same action string
 * together with the widget ID. onUpdate and option changes start the service with the init action
 * instead. On Android O and later every service start goes through startForegroundService, and on
 * older versions through startService. When widgets are deleted, their stored child choice is
 * removed through the configure screen's helper.
 */
package com.my.baby.tracker.widgets.diaper;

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
public class DiaperWidget extends AppWidgetProvider
{
	/**
	 * Builds the views for one widget and attaches all five click handlers. The handlers must be
	 * attached on every update, because updateAppWidget replaces the whole view set and handlers
	 * missing from it would be dropped.
	 */
	static void initAppWidget(Context context, AppWidgetManager appWidgetManager,
	                          int appWidgetID)
	{
		// Construct the RemoteViews object
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_diaper);
		views.setOnClickPendingIntent(R.id.widget_wet, getWetIntent(context, appWidgetID));
		views.setOnClickPendingIntent(R.id.widget_dirty, getDirtyIntent(context, appWidgetID));
		views.setOnClickPendingIntent(R.id.widget_wet_dirty, getWetDirtyIntent(context, appWidgetID));
		views.setOnClickPendingIntent(R.id.widget_dry, getDryIntent(context, appWidgetID));
		views.setOnClickPendingIntent(R.id.diaper_widget_layout, getLayoutIntent(context, appWidgetID));
		
		// Instruct the widget manager to update the widget
		appWidgetManager.updateAppWidget(appWidgetID, views);
	}

	/**
	 * Wraps an explicit broadcast back to this provider. The request code is the widget ID, so
	 * each widget gets its own pending intent, and the action string keeps the four buttons of one
	 * widget apart even though they share that code. FLAG_UPDATE_CURRENT refreshes the extras of
	 * an existing match, so the stored widget ID is always current.
	 */
	public static PendingIntent getWetIntent(Context context, int appWidgetID)
	{
		Intent addWetIntent = new Intent(context, DiaperWidget.class);
		addWetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
		addWetIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WET");
		return PendingIntent.getBroadcast(context, appWidgetID,
				addWetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Same scheme as getWetIntent; only the action differs, and onReceive maps it to the dirty
	 * entry.
	 */
	public static PendingIntent getDirtyIntent(Context context, int appWidgetID)
	{
		Intent addIntent = new Intent(context, DiaperWidget.class);
		addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
		addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DIRTY");
		return PendingIntent.getBroadcast(context, appWidgetID,
				addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Same scheme as getWetIntent, with the action for a diaper that is both wet and dirty.
	 */
	public static PendingIntent getWetDirtyIntent(Context context, int appWidgetID)
	{
		Intent addIntent = new Intent(context, DiaperWidget.class);
		addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
		addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WETDIRTY");
		return PendingIntent.getBroadcast(context, appWidgetID,
				addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Same scheme as getWetIntent, with the action for a dry diaper.
	 */
	public static PendingIntent getDryIntent(Context context, int appWidgetID)
	{
		Intent addIntent = new Intent(context, DiaperWidget.class);
		addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
		addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DRY");
		return PendingIntent.getBroadcast(context, appWidgetID,
				addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Tapping anywhere else on the widget opens LaunchActivity. No extras are attached, so this
	 * intent does not tell the app which widget was tapped.
	 */
	public static PendingIntent getLayoutIntent(Context context, int appWidgetID)
	{
		Intent layoutIntent = new Intent(context, LaunchActivity.class);
		return PendingIntent.getActivity(context, appWidgetID, layoutIntent, 0);
	}

	/**
	 * Called by the system, and directly by the configure screen once setup is done. Views are
	 * rebuilt first, then a single service start with the full ID array handles the data for every
	 * widget.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		// There may be multiple widgets active, so update all of them
		for (int appWidgetId : appWidgetIds)
		{ initAppWidget(context, appWidgetManager, appWidgetId); }

		Intent intent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		intent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
		// From Android O on, apps in the background cannot start a plain service, so the
		// foreground variant is used there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{ context.getApplicationContext().startForegroundService(intent); }
		else
		{ context.getApplicationContext().startService(intent); }
	}

	/**
	 * Logs one analytics event for each deletion broadcast, however many IDs it holds, and clears
	 * the saved child for every deleted widget so its preference does not remain.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds)
	{
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle params = new Bundle();
		params.putString("widget_type", "diaper");
		firebaseAnalytics.logEvent("remove_widget", params);
		for(int appWidgetId : appWidgetIds)
		{ DiaperWidgetConfigureActivity.deletePrefs(context, appWidgetId); }
	}

	@Override
	public void onEnabled(Context context)
	{
		// Enter relevant functionality for when the first widget is created
	}

	@Override
	public void onDisabled(Context context)
	{
		// Enter relevant functionality for when the last widget is disabled
	}

	/**
	 * Custom actions are handled first and forwarded to the service. Standard widget broadcasts
	 * then reach super.onReceive, which sends them on to onUpdate, onDeleted and the other
	 * callbacks.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		switch(intent.getAction())
		{
			case "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WET":
			{
				// INVALID_APPWIDGET_ID is used when the extra is absent, and that value is passed
				// on to the service unchanged.
				int appWidgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				Intent addIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
				addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WET");
				// Same version split as in onUpdate; each case below repeats it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(addIntent); }
				else
				{ context.getApplicationContext().startService(addIntent); }
				break;
			}
			case "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DIRTY":
			{
				int appWidgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				Intent addIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
				addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DIRTY");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(addIntent); }
				else
				{ context.getApplicationContext().startService(addIntent); }
				break;
			}
			case "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WETDIRTY":
			{
				int appWidgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				Intent addIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
				addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_WETDIRTY");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(addIntent); }
				else
				{ context.getApplicationContext().startService(addIntent); }
				break;
			}
			case "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DRY":
			{
				int appWidgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				Intent addIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
				addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_ADD_DRY");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(addIntent); }
				else
				{ context.getApplicationContext().startService(addIntent); }
				break;
			}
			// Forwards the whole ID array unchanged, matching what onUpdate sends.
			case "com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT":
			{
				int appWidgetIds[] = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				Intent newIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
				newIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(newIntent); }
				else
				{ context.getApplicationContext().startService(newIntent); }
				break;
			}
			// A resize or other options change restarts the service with the init action. Here
			// only the single ID is sent, under EXTRA_APPWIDGET_ID rather than the array key.
			case AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED:
			{
				int appWidgetID = intent.getIntExtra(
					AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				Intent addIntent = new Intent(context.getApplicationContext(), DiaperWidgetService.class);
				addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
				addIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{ context.getApplicationContext().startForegroundService(addIntent); }
				else
				{ context.getApplicationContext().startService(addIntent); }
				break;
			}
		}
		// Runs for every action, so a standard widget broadcast handled above still reaches the
		// base dispatch.
		super.onReceive(context, intent);
	}
}
