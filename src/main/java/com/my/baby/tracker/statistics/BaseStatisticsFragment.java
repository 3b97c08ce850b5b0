/*
 * Base screen for one statistics chart, driven by a BaseStatisticsViewModel that the subclass
 * supplies. onViewCreated initialises that view model and observes three things: its filter, which
 * sets the date title and the weekday mapping; its activity list, which switches between the empty
 * view and the charts and then calls newData; and its upgrade flag, which opens ProActivity. The
 * toolbar, arrows and range bottom sheet only forward requests to the view model, and each first
 * clears the chart highlight. Subclasses supply the layout, title, charts and marker text, and can
 * use getEmptyVals, getMarkerData and getIndexForDay, which depend on the current range type.
 * shareImage exports a chart bitmap through a FileProvider Uri.
 */
package com.my.baby.tracker.statistics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.billing.ProActivity;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.chartUtils.MarkerData;
import com.my.baby.tracker.utilities.BitmapFactory;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseStatisticsFragment extends Fragment {
    protected final static float MIN_TO_HOURS = 60F;
    protected View root;
    /**
     * Maps a chart x index (0..6) to a Calendar.DAY_OF_WEEK constant. It is filled by setupDays
     * for WEEK and LAST7DAYS and read by getMarkerData and getIndexForDay.
     */
    protected HashMap<Integer, Integer> dayList = new HashMap<>();
    protected static final int DAYS_PER_MONTH = 31;
    protected static final int DAYS_PER_WEEK = 7;
    protected BaseStatisticsViewModel mStatisticsViewModel;
    protected StatisticsFilter mStatisticsFilter;
    protected View mEmptyView;
    protected View mChartsView;
    protected DateFormatter mDateFormatter;
    protected TimeFormatterLocalized mTimeFormatter;
    protected List<Activity> mActivities;
    protected Date mFilterFrom;
    protected Date mFilterTo;

    private TextView mDateSwitcherTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSharedElementEnterTransition(new MaterialContainerTransform());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because every later lookup in onViewCreated and the setup
        // methods goes through it.
        root = inflater.inflate(getLayoutID(), container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDateFormatter = new DateFormatter(requireContext());
        mTimeFormatter = new TimeFormatterLocalized(requireContext());
        // init must run before getActivityList is observed, because the view model only builds
        // that LiveData inside init.
        mStatisticsViewModel = getViewModel();
        mStatisticsViewModel.init();

        // The filter observer is registered before the data observer, so mStatisticsFilter is set
        // before newDataSet reaches subclass code that reads it.
        mStatisticsViewModel.getStatisticsFilter().observe(getViewLifecycleOwner(), this::statisticsFilterChanged);

        mStatisticsViewModel.getActivityList().observe(
                getViewLifecycleOwner(),
                this::newDataSet
        );

        mEmptyView = root.findViewById(R.id.empty_screen);
        mChartsView = root.findViewById(R.id.charts_view);

        root.findViewById(R.id.statistics_date).setOnClickListener(v -> showBottomSheet());

        setupToolbar();
        setupDateSwitcher();
        setupCharts();
        setupUpgradeProFragment();
    }

    private void setupUpgradeProFragment() {
        // A true value clears the flag first and then opens ProActivity, so the screen is not
        // relaunched when the observer fires again. The result callback clears the flag a second
        // time.
        mStatisticsViewModel.getUpgradePrompt().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                mStatisticsViewModel.proActivityShown();
                Intent intent = new Intent(requireActivity(), ProActivity.class);
                openBillingActivity.launch(intent);
            }
        });

    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches the started state.
     */
    private final ActivityResultLauncher<Intent> openBillingActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> mStatisticsViewModel.proActivityShown());

    protected void showBottomSheet() {
        // The tag lookup stops a second range sheet from being stacked on top of one that is
        // already open.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("statistics_range_bottom_sheet") == null) {
            try {
                DateRangeBottomSheet ds = new DateRangeBottomSheet();
                ds.setListener(rangeType -> {
                    mStatisticsViewModel.rangeTypeChangeRequired(rangeType);
                });
                // The sheet starts from the current range type, so mStatisticsFilter must already
                // have been set by the filter observer.
                ds.show(requireActivity().getSupportFragmentManager(), "statistics_range_bottom_sheet", mStatisticsFilter.getType());
            } catch (IllegalStateException e) {
                // Failures of show, such as an IllegalStateException after the state has been
                // saved, are reported to Crashlytics instead of crashing the app.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void setupDays() {
        int dayOfWeek = 0;

        if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK) {

            dayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

            // Walks seven days from the locale's first weekday, wrapping after SATURDAY (7) back
            // to SUNDAY (1). Example with a Monday start: indices 0..5 map to 2..7, the wrap sets
            // i to 0, the increment makes it 1, and index 6 maps to Sunday.
            for (int i = dayOfWeek, j = 0; j < DAYS_PER_WEEK; j++, i++) {
                dayList.put(j, i);

                if (i == Calendar.SATURDAY) {
                    i = 0;
                }
            }

        } else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(mStatisticsFilter.getFrom());

            // For LAST7DAYS the mapping follows the actual dates of the range. Example: if the
            // range starts on a Thursday, index 0 maps to THURSDAY (5) and index 6 maps to
            // WEDNESDAY (4).
            for (int i = 0; i < DAYS_PER_WEEK; i++) {
                dayList.put(i, cal.get(Calendar.DAY_OF_WEEK));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /**
     * Reverse lookup of dayList: returns the chart index for a Calendar weekday, or -1 when the
     * day is not mapped, as in the DAY and MONTH ranges.
     */
    protected int getIndexForDay(int day) {
        for (Map.Entry<Integer, Integer> e : dayList.entrySet()) {
            if (e.getValue() == day) {
                return e.getKey();
            }
        }

        return -1;
    }

    private void setupToolbar() {
        CollapsingToolbarLayout toolbarLayout = root.findViewById(R.id.toolbar_extended);
        ActionMenuItemView item = root.findViewById(R.id.action_today);
        toolbarLayout.setTitle(getTitle());

        Toolbar toolbar = root.findViewById(R.id.toolbar);

        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_today) {
                deselectHighlight();
                // Jumping back to the current range is the view model's job; the new filter then
                // comes back through statisticsFilterChanged.
                mStatisticsViewModel.curRangeRequired();
                return true;
            }
            return false;
        });

        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        mStatisticsViewModel.getIsCurRangePossible().observe(getViewLifecycleOwner(), isPossible -> {
            item.setEnabled(isPossible);
            // Both the today action and the next arrow are greyed to 36% alpha while disabled.
            // They are enabled only when the shown range ends before today.
            item.setAlpha(isPossible ? 1 : .36F);
        });
    }

    private void setupDateSwitcher() {
        mDateSwitcherTitle = root.findViewById(R.id.statistics_date);
        ImageButton next = root.findViewById(R.id.statistic_next);
        next.setOnClickListener(v -> {
            deselectHighlight();
            mStatisticsViewModel.nextRangeRequired();
        });

        // Uses the same flag as the today action, so the user cannot page forward past the range
        // that contains today.
        mStatisticsViewModel.getIsCurRangePossible().observe(getViewLifecycleOwner(), isPossible -> {
            next.setEnabled(isPossible);
            next.setAlpha(isPossible ? 1 : .36F);
        });

        ImageButton prev = root.findViewById(R.id.statistic_prev);
        prev.setOnClickListener(v -> {
            // The previous arrow is never disabled here; the view model decides whether paging
            // back is allowed or shows the upgrade prompt instead.
            deselectHighlight();
            mStatisticsViewModel.prevRangeRequired();
        });
    }

    /**
     * mFilterFrom and mFilterTo follow every filter update. mStatisticsFilter is replaced only
     * when the range type or auto-timeframe flag changes, because only then do the weekday mapping
     * and highlight need rebuilding. Plain paging keeps the earlier object.
     */
    private void statisticsFilterChanged(StatisticsFilter statisticsFilter) {
        mFilterFrom = statisticsFilter.getFrom();
        mFilterTo = statisticsFilter.getTo();

        if (mStatisticsFilter == null
                || statisticsFilter.getType() != mStatisticsFilter.getType()
                || statisticsFilter.isAutoTimeframe() != mStatisticsFilter.isAutoTimeframe()) {

            mStatisticsFilter = statisticsFilter;
            setupDays();
            rangeTypeChanged();
        }

        Date from = statisticsFilter.getFrom();
        Date to = statisticsFilter.getTo();

        // DAY shows a single date; every other range type shows its from–to span.
        switch (mStatisticsFilter.getType()) {
            case DAY:
                mDateSwitcherTitle.setText(mDateFormatter.getDay(statisticsFilter.getFrom()));
                break;
            case WEEK:
            case LAST7DAYS:
            case MONTH:
                mDateSwitcherTitle.setText(mDateFormatter.getDayRange(from, to));
                break;
        }
    }

    abstract protected void deselectHighlight();

    /**
     * Stores the list for subclasses. An empty result hides the charts and skips newData entirely,
     * so subclasses are only asked to draw when there is at least one activity.
     */
    protected void newDataSet(List<Activity> activities) {
        mActivities = activities;

        if (activities.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);

            mChartsView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mChartsView.setVisibility(View.VISIBLE);

            newData();
        }
    }

    abstract protected int getLayoutID();

    abstract protected void setupCharts();

    abstract protected BaseStatisticsViewModel getViewModel();

    abstract protected String getTitle();

    abstract protected void newData();

    /**
     * Returns a zero-filled array sized to the chart: 7 slots for WEEK and LAST7DAYS, 31 for
     * MONTH, and 1 for DAY.
     */
    protected float[] getEmptyVals() {
        int size = 1;
        float[] vals;

        if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK
                || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
            size = DAYS_PER_WEEK;
            vals = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
        } else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.MONTH) {
            size = DAYS_PER_MONTH;
            vals = new float[size];

            for (int i = 0; i < size; i++) {
                vals[i] = 0f;
            }
        } else {
            vals = new float[size];
        }
        return vals;
    }

    /**
     * The label depends on the range type. WEEK and LAST7DAYS give the short weekday name for the
     * mapped day plus ':'. MONTH gives the day number, so index 4 gives "5.:". DAY gives an empty
     * label.
     */
    protected MarkerData getMarkerData(float y, int index) {
        String value = getMarkerValue(y);
        StringBuilder labelBuilder = new StringBuilder();
        String label;
        if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK
                || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
            labelBuilder.append(mDateFormatter.getDayShort(dayList.get(index)));
            labelBuilder.append(':');
        } else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.MONTH) {
            labelBuilder.append(index + 1).append(".");
            labelBuilder.append(':');
        }

        label = labelBuilder.toString();
        return new MarkerData(label, value);
    }

    abstract protected String getMarkerValue(float y);

    public void shareImage(Bitmap bitmap) {
        // Writes a fixed attribution caption onto the bitmap before export.
        bitmap =
                BitmapFactory
                        .getWithText(
                                bitmap,
                                "Baby Tracker by Alex Sample");

        Uri uri = getUri(bitmap);
        // When the file could not be written, nothing is logged and no share sheet opens.
        if (uri == null) {
            return;
        }
        logEvent();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        // The JPEG is sent with ACTION_SEND through the system chooser.
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void logEvent() {
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "statistics");
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SHARE, b);
    }

    /**
     * Compresses the bitmap at JPEG quality 100 into one fixed file in the app's cache subfolder,
     * overwriting any earlier export. It returns a FileProvider content Uri, or null on an
     * IOException.
     */
    private Uri getUri(Bitmap bitmap) {
        File outputFile = null;
        Uri uri = null;

        // Init file and enable creating of folder
        File outputDir = new File(requireActivity().getCacheDir(), "chart_images");

        try {

            //Make dir if not exists
            outputDir.mkdirs();

            // Create file from bitmap to save image
            outputFile = new File(outputDir, "BabyTracker.jpg");
            FileOutputStream out = new FileOutputStream(outputFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // Create uri to access saved file
            uri = FileProvider.getUriForFile(requireContext(),
                    "com.my.baby.tracker",
                    outputFile);
        } catch (IOException e) {
            Log.d("test", "IOException while trying to write file for sharing: " + e.getMessage());
        }

        return uri;

    }

    /**
     * Subclasses can override this to rebuild their charts for a new range type; the base version
     * only clears the highlight.
     */
    protected void rangeTypeChanged() {
        deselectHighlight();
    }
}
