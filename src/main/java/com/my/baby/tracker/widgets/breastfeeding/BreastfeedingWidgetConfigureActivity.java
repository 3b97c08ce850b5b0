/*
 * Configuration screen for a newly placed breastfeeding widget, storing which child the widget
 * follows. It reads the widget ID from the launching intent, then waits for the pro status: users
 * who are not pro see an upgrade panel, pro users a child picker backed by
 * BreastfeedingConfigViewModel. With two or more children the user picks from a list and taps
 * save; otherwise the choice is saved at once. When the view model's finish flag turns true, close
 * refreshes the widget, logs an analytics event and returns RESULT_OK with the widget ID. The
 * static helpers read and delete the per-widget preference for the provider.
 */
package com.my.baby.tracker.widgets.breastfeeding;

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
 * The configuration screen for the {@link BreastfeedingWidget BreastfeedingWidget} AppWidget.
 */
public class BreastfeedingWidgetConfigureActivity extends AppCompatActivity implements ChildRecyclerViewAdapter.ChildSelectionListener {

    /**
     * Preference file and key prefix shared with the view model, which writes PREFS_CHILD_ID
     * followed by the widget ID.
     */
    public static final String PREFS_NAME = "com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidget";
    public static final String PREFS_CHILD_ID = "child_";

    // Read the child selected for this widget
    public static int loadChildPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no child has been stored for this widget.
        return prefs.getInt(PREFS_CHILD_ID + appWidgetId, -1);
    }

    public static void deletePrefs(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(PREFS_CHILD_ID + appWidgetId);
        prefs.apply();
    }

    private BreastfeedingConfigViewModel mViewModel;
    private ChildRecyclerViewAdapter adapter;
    private Child mChild;

    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.widget_breastfeeding_configure);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish only schedules the close; the rest of onCreate still runs with the invalid
            // ID.
            finish();
        }

        mViewModel = new ViewModelProvider(this).get(BreastfeedingConfigViewModel.class);

        // The panel is chosen only once the pro status is known; a null status counts as not pro.
        mViewModel.isPro().observe(this, isPro -> setupUI(isPro));
        // The view model needs the ID before onSave runs, since it forms the preference key.
        mViewModel.setAppWidgetID(mAppWidgetId);
    }

    private void setupUI(Boolean isPro) {
        if( isPro != null && isPro) {
            loadWidgetView();
        } else {
            loadUpgradeView();
        }
    }

    private void loadUpgradeView() {
        findViewById(R.id.panel_widget_setting).setVisibility(View.GONE);
        findViewById(R.id.panel_pro_only).setVisibility(View.VISIBLE);

        findViewById(R.id.close_button).setOnClickListener(view -> finish());
    }

    private void loadWidgetView() {
        findViewById(R.id.panel_pro_only).setVisibility(View.GONE);
        findViewById(R.id.panel_widget_setting).setVisibility(View.VISIBLE);

        // Observing the child list is what makes the view model's map run, which also selects the
        // first child.
        mViewModel.getChilds().observe(this, childs -> setupChildList(childs));
        mViewModel.getSelectedChild().observe(this, child -> setSelected(child));
        // The flag starts false, so close returns early until onSave sets it.
        mViewModel.canBeFinished().observe(this, finish -> close(finish));

        findViewById(R.id.save_button).setOnClickListener(view -> mViewModel.onSave());
    }

    private void setSelected(Child child) {
        // Kept so a list built later can still show the current selection.
        mChild = child;

        if(adapter != null) {
            adapter.setSelection(child);
        }
    }

    private void setupChildList(List<Child> childs) {
        // The picker is shown only for two or more children; otherwise onSave runs at once with
        // the view model's default selection.
        if (childs.size() > 1) {
            adapter = new ChildRecyclerViewAdapter(childs);
            adapter.setListener(this);

            // The selection can arrive before the list, because the view model's map sets it
            // before returning the list.
            if (mChild != null) {
                adapter.setSelection(mChild);
            }

            RecyclerView recyclerView = findViewById(R.id.list_childs_recycler_view);
            recyclerView.setAdapter(adapter);
        } else {
            // Only one child, nothing to choose
            mViewModel.onSave();
        }
    }

    private void close(Boolean close) {
        if(!close) {
            return;
        }

        // onUpdate is called directly on a new provider instance to wire this widget's clicks and
        // start the service for its ID, since the host sends no update for a widget while its
        // configuration screen is open.
        Context context = this;

        // Update to be sure and keep the data
        new BreastfeedingWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[]{mAppWidgetId});

        // Track count
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("widget_type", "breastfeed");
        firebaseAnalytics.logEvent("add_widget", params);

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // RESULT_OK with the same ID tells the host to keep the widget; leaving RESULT_CANCELED in
        // place would remove it.
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @Override
    public void onChildSelected(Child child) {
        // Forwards list taps to the view model, whose selection observer then updates the adapter.
        mViewModel.childChanged(child);
    }
}
