/*
 * Lets the user attach a diaper widget to one child and stores that choice in shared preferences
 * keyed by widget ID, where the widget side reads it. Users without pro see an upgrade panel
 * instead. With several children a list is shown, while a single child is saved at once. The view
 * model's finish flag triggers the first widget update and a successful result.
 */
package com.my.baby.tracker.widgets.diaper;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.widgets.ChildRecyclerViewAdapter;

import java.util.List;

/**
 * The configuration screen for the {@link DiaperWidget DiaperWidget} AppWidget.
 */
public class DiaperWidgetConfigureActivity extends AppCompatActivity
	implements ChildRecyclerViewAdapter.ChildSelectionListener
{
	public static final String PREFS_NAME = "com.my.baby.tracker.widgets.diaper.DiaperWidget";
	/**
	 * Joined with the widget ID to form one key per widget, for example "child_7".
	 */
	public static final String PREFS_CHILD_ID = "child_";

	int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	private DiaperConfigViewModel mViewModel;
	private ChildRecyclerViewAdapter adapter;
	private Child mChild;

	public DiaperWidgetConfigureActivity()
	{
		super();
	}

	/**
	 * Returns -1 when this widget has no saved child, for example before setup ends or after
	 * deletePrefs.
	 */
	public static int loadChildPref(Context context, int appWidgetID)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return prefs.getInt(PREFS_CHILD_ID + appWidgetID, -1);
	}

	public static void deletePrefs(Context context, int appWidgetID)
	{
		SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		prefs.remove(PREFS_CHILD_ID + appWidgetID);
		prefs.apply();
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		// Set the result to CANCELED.  This will cause the widget host to cancel
		// out of the widget placement if the user presses the back button.
		setResult(RESULT_CANCELED);

		setContentView(R.layout.widget_diaper_configure);

		// Find the widget id from the intent.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(extras != null)
		{
			mAppWidgetId = extras.getInt(
				AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		// If they gave us an intent without the widget id, just bail.
		if(mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
		{ finish(); }

		mViewModel = new ViewModelProvider(this).get(DiaperConfigViewModel.class);
		// Each pro-status value swaps the panel shown. The widget ID is passed to the view model
		// here, before any save can happen.
		mViewModel.isPro().observe(this, b -> setupUI(b));
		mViewModel.setAppWidgetID(mAppWidgetId);
	}

	private void setupUI(Boolean isPro)
	{
		if(isPro != null && isPro)
		{ loadWidgetView(); }
		else
		{ loadUpgradeView(); }
	}

	private void loadUpgradeView()
	{
		findViewById(R.id.panel_widget_setting).setVisibility(View.GONE);
		findViewById(R.id.panel_pro_only).setVisibility(View.VISIBLE);
		findViewById(R.id.close_button).setOnClickListener(v -> finish());
	}

	private void loadWidgetView()
	{

		findViewById(R.id.panel_pro_only).setVisibility(View.GONE);
		findViewById(R.id.panel_widget_setting).setVisibility(View.VISIBLE);
		mViewModel.getChilds().observe(this, x -> setupChildList(x));
		// Registered after getChilds, so the first-child preselection made inside the list mapping
		// reaches setSelected.
		mViewModel.getSelectedChild().observe(this, x -> setSelected(x));
		mViewModel.canBeFinished().observe(this, x -> close(x));

		findViewById(R.id.save_button).setOnClickListener(v -> mViewModel.onSave());

	}

	/**
	 * Remembers the child even before the adapter exists, so setupChildList can apply the
	 * selection once it builds the list.
	 */
	private void setSelected(Child child)
	{
		mChild = child;
		if(adapter != null)
		{
			adapter.setSelection(child);
			return;
		}
	}
	private void setupChildList(List<Child> childList)
	{
		// With one child there is nothing to choose, so the first child, already chosen by the
		// view model, is saved and the screen closes without showing a list.
		if(childList.size() > 1)
		{
			adapter = new ChildRecyclerViewAdapter(childList);
			adapter.setListener(this);
			if(mChild != null)
			{ adapter.setSelection(mChild); }
			RecyclerView recyclerView = findViewById(R.id.list_childs_recycler_view);
			recyclerView.setAdapter(adapter);
		}
		else
		{
			mViewModel.onSave();
		}
	}

	private void close(Boolean close)
	{
		// Ignores the initial false value of the finish flag.
		if(!close)
		{ return; }
		// Push widget update to surface with newly set child
		new DiaperWidget().onUpdate(this, AppWidgetManager.getInstance(this), new int[]{mAppWidgetId});
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle params = new Bundle();
		params.putString("widget_type", "diaper");
		firebaseAnalytics.logEvent("add_widget", params);

		// Make sure we pass back the original appWidgetId
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		// The host keeps the placed widget only on RESULT_OK carrying the same widget ID;
		// otherwise the earlier RESULT_CANCELED stands.
		setResult(RESULT_OK, resultValue);
		finish();
	}

	@Override
	public void onChildSelected(Child child)
	{
		// A tap goes through the view model and comes back via setSelected, which updates the
		// adapter's highlight.
		mViewModel.childChanged(child);
	}
}
