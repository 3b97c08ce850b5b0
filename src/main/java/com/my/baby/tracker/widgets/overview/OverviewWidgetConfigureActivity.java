/*
 * Runs the configuration screen for one overview widget and keeps that widget's settings in a
 * private SharedPreferences file, with each key built as a prefix plus the widget id. The static
 * loaders are also read by the widget update service, so both sides share this key scheme and its
 * defaults. The screen first reports a cancelled result. It then reads the widget id and lets the
 * view model's pro flag choose between an upgrade panel and the settings panel. The settings panel
 * is driven by LiveData from the view model. Clicks only notify the view model. When canBeFinished
 * emits true, the widget is drawn, an analytics event is logged and RESULT_OK is returned.
 */
package com.my.baby.tracker.widgets.overview;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.ui.elements.ListOneLineSwitch;
import com.my.baby.tracker.widgets.ChildRecyclerViewAdapter;

import java.util.List;

public class OverviewWidgetConfigureActivity extends AppCompatActivity implements ChildRecyclerViewAdapter.ChildSelectionListener {

    /**
     * Each widget's values live under its prefix plus its id; for example, widget 42 stores its
     * child under "child_42" and its sleep flag under "sleep_42".
     */
    public static final String PREFS_NAME = "com.my.baby.tracker.widgets.overview.OverviewWidget";
    public static final String PREFS_CHILD_ID = "child_";

    public static final String PREFS_SLEEP = "sleep_";
    public static final String PREFS_DIAPER = "diaper_";
    public static final String PREFS_FOOD = "food_";

    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries an id; close hands this value
     * back to the widget host.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private OverviewConfigViewModel mViewModel;

    private ListOneLineSwitch mActivityFood;
    private ListOneLineSwitch mActivitySleep;
    private ListOneLineSwitch mActivityDiaper;
    private Child mChild;

    // recycler
    private ChildRecyclerViewAdapter adapter;

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    static void saveChildPref(Context context, int appWidgetId, int childID) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.putInt(PREFS_CHILD_ID + appWidgetId, childID);
        prefs.apply();
    }

    /**
     * Returns -1 when no child has been stored for this widget id.
     */
    public static int loadChildPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(PREFS_CHILD_ID + appWidgetId, -1);
    }

    /**
     * Defaults to true, so a widget with no stored flag shows the sleep section; the food and
     * diaper loaders follow the same rule.
     */
    public static boolean loadSleepPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREFS_SLEEP + appWidgetId, true);
    }

    public static boolean loadFoodPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREFS_FOOD + appWidgetId, true);
    }

    public static boolean loadDiaperPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREFS_DIAPER + appWidgetId, true);
    }

    /**
     * Removes all four keys for this widget id in one edit; keys for other widgets are untouched.
     */
    static void deletePrefs(Context context, int appWidgetId) {
        Log.d("test","delete all prefs for " + appWidgetId);
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(PREFS_CHILD_ID + appWidgetId);
        prefs.remove(PREFS_DIAPER + appWidgetId);
        prefs.remove(PREFS_FOOD + appWidgetId);
        prefs.remove(PREFS_SLEEP + appWidgetId);
        prefs.apply();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Set first so that leaving by any path other than close, such as the back button or the
        // upgrade panel's close button, tells the host the widget was not configured.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.widget_overview_configure);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        Log.d("test", "Config " + mAppWidgetId);

        mViewModel = new ViewModelProvider(this).get(OverviewConfigViewModel.class);
        // The rest of the UI is built only when the pro flag emits; setupUI treats a null value
        // the same as false.
        mViewModel.isPro().observe(this, b -> setupUI(b));
        mViewModel.setAppWidgetID(mAppWidgetId);
    }

    private void setFoodSelected(Boolean selected) {
        mActivityFood.setSwitchEnabled(selected);
    }

    private void setDiaperSelected(Boolean selected) {
        mActivityDiaper.setSwitchEnabled(selected);
    }

    private void setSleepSelected(Boolean selected) {
        mActivitySleep.setSwitchEnabled(selected);
    }

    /**
     * The child is kept in mChild so that a child list arriving later can apply the selection to
     * its new adapter.
     */
    private void setSelected(Child child) {
        mChild = child;
        if (adapter != null)
            adapter.setSelection(child);
    }

    /**
     * With zero or one child the picker stays hidden. With two or more, a new adapter is built
     * each time the list emits, and this activity receives its selection callbacks.
     */
    private void setupChildList(List<Child> childs) {
        if (childs.size() > 1) {
            findViewById(R.id.baby_view).setVisibility(View.VISIBLE);
            adapter = new ChildRecyclerViewAdapter(childs);
            adapter.setListener(this);

            if (mChild != null)
                adapter.setSelection(mChild);

            RecyclerView list = findViewById(R.id.list_childs_recycler_view);
            list.setAdapter(adapter);
        } else {
            findViewById(R.id.baby_view).setVisibility(View.GONE);
        }
    }

    private void setupUI(Boolean pro) {
        if (pro == null || !pro) {
            loadUpgradeView();
        } else {
            loadWidgetView();
        }
    }

    private void loadUpgradeView() {
        findViewById(R.id.panel_widget_setting).setVisibility(View.GONE);
        findViewById(R.id.baby_view).setVisibility(View.GONE);
        findViewById(R.id.panel_pro_only).setVisibility(View.VISIBLE);
        findViewById(R.id.close_button).setOnClickListener(view -> finish());
    }

    /**
     * Only reached when the user is pro. The three switches must be looked up before the observers
     * below can call setSwitchEnabled on them.
     */
    private void loadWidgetView() {
        findViewById(R.id.panel_pro_only).setVisibility(View.GONE);
        findViewById(R.id.panel_widget_setting).setVisibility(View.VISIBLE);
        mActivityFood = findViewById(R.id.activity_food);
        mActivitySleep = findViewById(R.id.activity_sleep);
        mActivityDiaper = findViewById(R.id.activity_diaper);

        // The switches are never flipped locally; their state comes only from the getSleep,
        // getFood and getDiaper observers, and clicks merely notify the view model.
        mViewModel.getChilds().observe(this, c -> this.setupChildList(c));
        mViewModel.getSelectedChild().observe(this, c -> this.setSelected(c));
        mViewModel.getSleep().observe(this, s -> this.setSleepSelected(s));
        mViewModel.getFood().observe(this, s -> this.setFoodSelected(s));
        mViewModel.getDiaper().observe(this, s -> this.setDiaperSelected(s));
        mViewModel.canBeFinished().observe(this, s -> this.close(s));
        mViewModel.enableSave().observe(this, e -> this.enableSaveButton(e));

        mActivityFood.setOnClickListener(view -> mViewModel.foodChanged());
        mActivityDiaper.setOnClickListener(view -> mViewModel.diaperChanged());
        mActivitySleep.setOnClickListener(view -> mViewModel.sleepChanged());
        findViewById(R.id.save_button).setOnClickListener(view -> mViewModel.onSave());
    }

    /**
     * Each false emission both disables save and shows a toast asking the user to choose an
     * activity.
     */
    private void enableSaveButton(Boolean e) {
        if (!e) {
            Toast.makeText(this, getString(R.string.widget_overview_choose_activity), Toast.LENGTH_SHORT).show();
        }

        findViewById(R.id.save_button).setEnabled(e);
    }

    /**
     * False is ignored and the screen stays open. True draws this one widget at once through
     * OverviewWidget.onUpdate, logs add_widget with widget_type overview, and returns RESULT_OK
     * with the id so the host keeps the widget.
     */
    private void close(Boolean single_child) {
        if (!single_child)
            return;

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        new OverviewWidget().onUpdate(this, appWidgetManager, new int[]{mAppWidgetId});

        // firebase
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("widget_type", "overview");
        firebaseAnalytics.logEvent("add_widget", bundle);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    /**
     * The adapter's choice goes to the view model, not straight to mChild; mChild changes only
     * when the selected-child stream emits.
     */
    @Override
    public void onChildSelected(Child child) {
        mViewModel.childChanged(child);
    }

}
