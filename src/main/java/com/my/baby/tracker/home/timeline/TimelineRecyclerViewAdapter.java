/*
 * Binds a list of activity records to timeline rows. Each row gets a time-based main line, a
 * type-specific detail line, an icon whose image, tint and background depend on the activity type,
 * a note marker, and a date header that appears only when the day differs from the row above. The
 * formatters, resources and unit factories are created in onCreateViewHolder from the parent's
 * context, and onBindViewHolder relies on them being set there first. Clicks on the row, its more
 * button and the upgrade button are forwarded to the listener given to setListener, if one is set.
 * For non-pro users the last row also shows an upgrade panel. The filter decides whether type
 * names are appended to the main text.
 */
package com.my.baby.tracker.home.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Activity} and makes a call to the
 * specified {@link ListFragmentInteractionListener}.
 */
public class TimelineRecyclerViewAdapter extends RecyclerView.Adapter<TimelineRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is kept exactly as given. Positions and getItemCount read it directly, so any
     * change to it must be followed by the matching RecyclerView notify call.
     */
    private final List<Activity> mItems;
    private final DateFormatter mDateFormatter;
    /**
     * Only the ALL filter makes the sleep and diaper main text append the activity's type name.
     */
    private final TimelineFragment.TIMELINE_FILTER mFilter;
    private final boolean mIsPro;
    /**
     * This field and the helper fields after it stay null until the first onCreateViewHolder, so
     * binding must never run before a view holder has been created.
     */
    private TimeFormatterLocalized mTimeFormatter;
    private Context context;
    private ListFragmentInteractionListener mListener;
    private DurationLocalized mDuration;
    private Resources mResources;
    private WeightFactory mWeightFactory;
    private SizeFactory mSizeFactory;
    private LiquidFactory mLiquidFactory;

    public TimelineRecyclerViewAdapter(List<Activity> items, TimelineFragment.TIMELINE_FILTER filter, boolean isPro) {
        mItems = items;
        mDateFormatter = new DateFormatter();
        mFilter = filter;
        mIsPro = isPro;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_timeline, parent, false);

        // These helpers are replaced on every view holder creation; all bound rows share whichever
        // set was created last.
        context = parent.getContext();
        mTimeFormatter = new TimeFormatterLocalized(context);
        mDuration = new DurationLocalized(context);
        mResources = context.getResources();
        mWeightFactory = new WeightFactory(context);
        mSizeFactory = new SizeFactory(context);
        mLiquidFactory = new LiquidFactory(context);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Activity item = mItems.get(position);
        // The click handlers read holder.mItem when the click happens, so they act on the item
        // currently bound to this recycled holder.
        holder.mItem = item;
        holder.mMainText.setText(getMainText(item));
        holder.mSubText.setText(getSubText(item));

        holder.mHasNote.setVisibility(hasNote(item) ? View.VISIBLE : View.GONE);

        holder.mIcon.setImageResource(getDrawable(item));
        // getColor returns a color resource id, which ContextCompat resolves to the actual color
        // value for the tint.
        holder.mIcon.setColorFilter(ContextCompat.getColor(context, getColor(item)));
        holder.mIcon.setBackgroundResource(getBackground(item));

        setDayCaption(position, holder);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so calling setListener after the rows are
                // bound still takes effect.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
        holder.mMoreButton.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onListFragmentMoreButton(holder.mItem);
            }
        });

        // Example: with 10 items, only position 9 shows the panel for non-pro users. The else
        // branch hides it again because a recycled holder may still show the panel from an earlier
        // bind.
        if (!mIsPro && position == getItemCount() - 1) {
            holder.showProRestricted(true);
            holder.mProRestricted.findViewById(R.id.upgrade_button)
                    .setOnClickListener(view -> {
                        if (null != mListener) {
                            mListener.onProRequested();
                        }
                    });
        } else {
            holder.showProRestricted(false);
        }
    }

    /**
     * Food, Diaper and Growth each get their own circle; Sleep and any other type fall through to
     * the primary circle.
     */
    private int getBackground(Activity activity) {
        switch (activity.mActivityType) {
            case Food:
                return R.drawable.shortcut_circle_accent;
            case Diaper:
                return R.drawable.shortcut_circle_blue;
            case Growth:
                return R.drawable.shortcut_circle_green;
        }
        return R.drawable.shortcut_circle_primary;
    }

    private int getColor(Activity activity) {
        switch (activity.mActivityType) {
            case Food:
                return R.color.shortcut_icon_tint_accent;
            case Diaper:
                return R.color.shortcut_icon_tint_blue;
            case Growth:
                return R.color.shortcut_icon_tint_green;
        }
        return R.color.shortcut_icon_tint_primary;
    }

    @DrawableRes
    private int getDrawable(Activity activity) {
        switch (activity.mActivityType) {
            case Sleep:
                return R.drawable.ic_bedtime_24px;
            case Food:
                // Any food type other than Bottle and Breastfeed, such as Complementary, falls
                // through to the apple icon.
                if (activity.mFood.mFoodType == Food.FoodType.Bottle) {
                    return R.drawable.ic_baby_bottle_outline;
                } else if (activity.mFood.mFoodType == Food.FoodType.Breastfeed) {
                    return R.drawable.ic_mother_nurse;
                } else {
                    return R.drawable.ic_food_apple_outline;
                }
            case Diaper:
                // Diaper types other than Wet, Dirty and WetAndDirty fall through to the last
                // icon.
                if (activity.mDiaper.mDiaperType == Diaper.DiaperType.Wet) {
                    return R.drawable.ic_wet_24dp;
                } else if (activity.mDiaper.mDiaperType == Diaper.DiaperType.Dirty) {
                    return R.drawable.stuhl;
                } else if (activity.mDiaper.mDiaperType == Diaper.DiaperType.WetAndDirty) {
                    return R.drawable.nass_stuhl;
                } else {
                    return R.drawable.ic_filter_vintage_black_24dp;
                }
            case Growth:
                return R.drawable.ic_straighten_black_24dp;
        }

        return R.drawable.ic_pacifier;
    }

    private boolean hasNote(Activity activity) {
        // Both null and the empty string count as having no note; a whitespace-only note still
        // shows the marker.
        return (activity.mNote != null && !activity.mNote.equals(""));
    }

    /**
     * Compares the current row's day with the row directly above it, so the header marks the first
     * row of each day. Example: days Mon, Mon, Tue give headers at positions 0 and 2 only.
     * Position 0 always gets a header.
     */
    private void setDayCaption(int position, ViewHolder holder) {
        Activity previous = null;
        Activity current = mItems.get(position);
        if (position != 0) {
            previous = mItems.get(position-1);
        }

        boolean isSameDay;

        if (previous == null) {
            isSameDay = false;
        } else {
            isSameDay = isSameDay(previous, current);
        }

        if (isSameDay) {
            holder.showDateCaption(false);
        } else {
            holder.showDateCaption(true);
            // The header date comes from getDay, so it uses the stop time when one exists.
            holder.mDateCaptionView.setText(mDateFormatter.getDateWithWeekdayLong(getDay(current)));
        }
    }

    private boolean isSameDay(Activity pre, Activity cur) {
        Date preDate = getDay(pre);
        Date curDate = getDay(cur);

        // Formatting both dates to yyyyMMdd in the default time zone compares calendar days and
        // ignores the time of day. Example: 23:50 and 00:10 on the next day count as different
        // days.
        SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyyMMdd");
        return simpleDate.format(curDate).equals(simpleDate.format(preDate));
    }

    public void setListener(ListFragmentInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Sleep shows "start - stop" once finished and a "sleeping" label while still running. Growth
     * always appends its type name, whatever the filter. Any type not handled here yields an empty
     * string.
     */
    private String getMainText(Activity activity) {
        switch (activity.mActivityType) {
            case Sleep:
                StringBuilder mainText = new StringBuilder();
                if (activity.mTimestampStop != null) {
                    Date start = activity.mTimestamp;
                    Date stop = activity.mTimestampStop;
                    mainText.append(mDateFormatter.getTime(start));
                    mainText.append(" - ");
                    mainText.append(mDateFormatter.getTime(stop));
                    if (mFilter == TimelineFragment.TIMELINE_FILTER.ALL) {
                        mainText.append(" • ");
                        mainText.append(mResources.getString(R.string.sleep));
                    }
                } else {
                    mainText.append(mResources.getString(R.string.sleep_sleeping));
                }
                return mainText.toString();
            case Food:
                return getFoodMainText(activity);
            case Growth:
                return mDateFormatter.getTime(activity.mTimestamp) + " • " + mResources.getString(R.string.growth);
            case Diaper:
                StringBuilder diaperBuilder = new StringBuilder();
                diaperBuilder.append(mDateFormatter.getTime(activity.mTimestamp));
                if (mFilter == TimelineFragment.TIMELINE_FILTER.ALL) {
                    diaperBuilder.append(" • ");
                    diaperBuilder.append(mResources.getString(R.string.diaper));
                }
                return diaperBuilder.toString();
        }
        return "";
    }

    private String getSubText(Activity activity) {
        switch (activity.mActivityType) {
            case Sleep:
                if (activity.mTimestampStop != null) {
                    return mDuration.getDurationHoursMinutes(activity.mTimestamp, activity.mTimestampStop);
                } else {
                    // A running sleep is measured up to the moment of binding, so the shown
                    // duration stays fixed until the row is bound again.
                    return mDuration.getDurationHoursMinutes(activity.mTimestamp, new Date());
                }
            case Food:
                return getFoodSubtext(activity);
            case Growth:
                return getGrowthSubtext(activity);
            case Diaper:
                // Each diaper type supplies its own string resource for its label.
                return mResources.getString(activity.mDiaper.mDiaperType.getStringResource());
        }
        return "";
    }

    /**
     * Adds size, weight and head in that order, each only when above zero, with " • " placed only
     * between values that are shown. Example: size 0 with weight and head set gives "weight •
     * head". If all three are zero, the result is an empty string.
     */
    private String getGrowthSubtext(Activity activity) {
        Growth g = activity.mGrowth;

        StringBuilder growth = new StringBuilder();

        if (g.mSize > 0) {
            growth.append(mSizeFactory.getString(g.mSize));
        }

        if (g.mWeight > 0) {
            if (g.mSize > 0) {
                growth.append(" • ");
            }
            growth.append(mWeightFactory.getStringBig(g.mWeight));
        }

        if (g.mHead > 0) {
            if (g.mWeight > 0 || g.mSize > 0) {
                growth.append(" • ");
            }
            growth.append(mSizeFactory.getString(g.mHead));
        }

        return growth.toString();
    }

    private String getFoodSubtext(Activity activity) {
        Food f = activity.mFood;

        StringBuilder subtext = new StringBuilder();

        if (f.mFoodType == Food.FoodType.Breastfeed) {
            // A finished breastfeed lists the duration of each side; an ongoing one shows the time
            // elapsed since it started.
            if (activity.mTimestampStop != null) {
                if (f.mFoodDurationLeft > 0 && f.mFoodDurationRight > 0) {
                    // Records the last-breast value in the Crashlytics log, so it is attached to
                    // later crash reports.
                    FirebaseCrashlytics.getInstance().log("TimelineRecyclerViewAdapter - foodSubtext: " + f.mLastBreast);

                    subtext.append(mTimeFormatter.getDurationFromMinutes(f.mFoodDurationLeft));
                    subtext.append(" ");
                    subtext.append(mResources.getString(R.string.food_breast_left));
                    // The "last breast" mark follows only the side recorded in mLastBreast, and it
                    // is added only when both sides have a duration.
                    if (f.mLastBreast == Food.Breast.Left) {
                        subtext.append(" (");
                        subtext.append(mResources.getString(R.string.food_last_breast));
                        subtext.append(")");
                    }
                    subtext.append(" • ");
                    subtext.append(mTimeFormatter.getDurationFromMinutes(f.mFoodDurationRight));
                    subtext.append(" ");
                    subtext.append(mResources.getString(R.string.food_breast_right));
                    if (f.mLastBreast == Food.Breast.Right) {
                        subtext.append(" (");
                        subtext.append(mResources.getString(R.string.food_last_breast));
                        subtext.append(")");
                    }


                } else if (f.mFoodDurationLeft > 0) {
                    subtext.append(mTimeFormatter.getDurationFromMinutes(f.mFoodDurationLeft));
                    subtext.append(" ");
                    subtext.append(mResources.getString(R.string.food_breast_left));

                } else {
                    subtext.append(mTimeFormatter.getDurationFromMinutes(f.mFoodDurationRight));
                    subtext.append(" ");
                    subtext.append(mResources.getString(R.string.food_breast_right));
                }
            } else {
                subtext.append(mDuration.getDurationHoursMinutes(activity.mTimestamp, new Date()));
            }

        } else if (f.mFoodType == Food.FoodType.Complementary) {
            // A null or empty food name is left out together with its separator, leaving only the
            // amount.
            if (f.mFoodName != null && !f.mFoodName.equals("")) {
                subtext.append(f.mFoodName);
                subtext.append(" • ");
            }
            subtext.append(mWeightFactory.getStringSmall(f.mFoodAmount));
        } else {
            // Any food type other than Breastfeed and Complementary is shown as a liquid amount.
            subtext.append(mLiquidFactory.getString(f.mFoodAmount));
        }

        return subtext.toString();
    }

    /**
     * Preferring the stop time places an activity that crosses midnight under the day it ended.
     */
    private Date getDay(Activity a) {
        if (a.mTimestampStop != null) {
            return a.mTimestampStop;
        } else {
            return a.mTimestamp;
        }
    }

    /**
     * Always starts with the start time. A breastfeed uses a different label while it is still
     * running (no stop time) than once it has finished.
     */
    private String getFoodMainText(Activity activity) {
        StringBuilder mainText = new StringBuilder();
        mainText.append(mDateFormatter.getTime(activity.mTimestamp));
        mainText.append(" • ");

        Food f = activity.mFood;
        if (f.mFoodType == Food.FoodType.Breastfeed) {
            if (activity.mTimestampStop != null) {
                mainText.append(mResources.getString(R.string.food_breastfeed));
            } else {
                mainText.append(mResources.getString(R.string.food_breastfeeding));
            }
        } else if (f.mFoodType == Food.FoodType.Complementary) {
            mainText.append(mResources.getString(R.string.food_solid));
        } else {
            mainText.append(mResources.getString(R.string.food_bottle));
        }
        return mainText.toString();
    }

    /**
     * Callbacks for item clicks, the more button and upgrade requests in the timeline list.
     */
    public interface ListFragmentInteractionListener {
        void onListFragmentInteraction(Activity item);

        void onListFragmentMoreButton(Activity item);

        void onProRequested();
    }

    /**
     * Looks up the row's views once per inflated layout; onBindViewHolder overwrites mItem and the
     * view contents on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView mMainText;
        final TextView mSubText;
        final ImageView mIcon;
        final TextView mDateCaptionView;
        final ImageView mHasNote;
        final ImageButton mMoreButton;
        final View mProRestricted;
        Activity mItem;

        ViewHolder(View view) {
            super(view);
            mView = view;
            mMainText = view.findViewById(R.id.item_overline);
            mSubText = view.findViewById(R.id.item_subtext);
            mIcon = view.findViewById(R.id.timeline_image);
            mDateCaptionView = view.findViewById(R.id.item_caption);
            mHasNote = view.findViewById(R.id.has_note);
            mMoreButton = view.findViewById(R.id.list_date__more_button);
            mProRestricted = view.findViewById(R.id.pro_restricted);
        }

        public void show(boolean show) {
            mView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        void showDateCaption(boolean show) {
            mDateCaptionView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        void showProRestricted(boolean show) {
            mProRestricted.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
