/*
 * Setup screen shown when a sleep widget is placed, and also the owner of the per-widget
 * preferences. It reads the widget id from the launch intent, then shows either an upgrade panel
 * or, for pro users, a child list driven by SleepConfigViewModel. When the view model's finish
 * flag turns true, it draws the widget through SleepWidget.onUpdate and returns RESULT_OK with the
 * id. The static helpers read and delete the stored child id that the service and the receiver
 * use.
 */
package com.my.baby.tracker.widgets.sleep;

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

public class SleepWidgetConfigureActivity extends AppCompatActivity implements ChildRecyclerViewAdapter.ChildSelectionListener {
    public static final String PREFS_NAME = "com.my.baby.tracker.widgets.sleep.SleepWidget";
    public static final String PREFS_CHILD_ID = "child_";

    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private Child mChild;

    private SleepConfigViewModel mViewModel;
    private ChildRecyclerViewAdapter adapter;

    public static int loadChildPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Widget 42 reads the key child_42, and -1 comes back when no child was saved for that
        // widget.
        return prefs.getInt(PREFS_CHILD_ID + appWidgetId, -1);
    }

    public static void deletePrefs(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(PREFS_CHILD_ID + appWidgetId);
        prefs.apply();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set first so that leaving the screen any way other than through close reports a cancel,
        // and the host then drops the widget.
        setResult(RESULT_CANCELED);

        // Set the view layout resource to use.
        setContentView(R.layout.widget_sleep_configure);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If they gave us an intent without the widget id, just bail.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        mViewModel = new ViewModelProvider(this).get(SleepConfigViewModel.class);
        mViewModel.isPro().observe(this, this::setupUI);
        // The id is set during onCreate, and LiveData observers get values only once the activity
        // has started, so any save that follows already has the id.
        mViewModel.setAppWidgetID(mAppWidgetId);
    }

    private void setupUI(Boolean isPro) {
        // A null flag is handled like false and shows the upgrade panel.
        if (isPro != null && isPro) {
            loadWidgetView();
        } else {
            loadUpgradeView();
        }
    }

    private void loadUpgradeView() {
        findViewById(R.id.panel_widget_setting).setVisibility(View.GONE);
        findViewById(R.id.panel_pro_only).setVisibility(View.VISIBLE);
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }

    private void loadWidgetView() {
        findViewById(R.id.panel_pro_only).setVisibility(View.GONE);
        findViewById(R.id.panel_widget_setting).setVisibility(View.VISIBLE);
        mViewModel.getChilds().observe(this, this::setupChildList);
        mViewModel.getSelectedChild().observe(this, this::setSelected);
        mViewModel.canBeFinished().observe(this, this::close);

        findViewById(R.id.save_button).setOnClickListener(v -> mViewModel.onSave());
    }

    private void setSelected(Child child) {
        mChild = child;
        // The selection can arrive before the list exists; setupChildList then applies mChild when
        // it builds the adapter.
        if (adapter != null) {
            adapter.setSelection(child);
        }
    }

    private void setupChildList(List<Child> childs) {
        // The list appears only for two or more children. With one child, the preselected child is
        // saved at once and the screen closes without asking.
        if (childs.size() > 1) {
            adapter = new ChildRecyclerViewAdapter(childs);
            adapter.setListener(this);
            if (mChild != null) {
                adapter.setSelection(mChild);
            }
            final RecyclerView recyclerView = findViewById(R.id.list_childs_recycler_view);
            recyclerView.setAdapter(adapter);
        } else {
            mViewModel.onSave();
        }
    }

    private void close(Boolean canBeFinished) {
        // The flag starts as false, so the first value delivered returns here; only the true set
        // by onSave goes on.
        if (!canBeFinished) {
            return;
        }
        // It is the responsibility of the configuration activity to update the app widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Called directly with this one id, so the new widget gets its click targets and its text
        // before the activity returns.
        new SleepWidget().onUpdate(this, appWidgetManager, new int[]{mAppWidgetId});

        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        final Bundle params = new Bundle();
        params.putString("widget_type", "sleep");
        analytics.logEvent("add_widget", params);

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @Override
    public void onChildSelected(Child child) {
        mViewModel.childChanged(child);
    }
}
