/*
 * Feeds the per-day feeding list. setItems swaps in a new list of AllFoodSummary rows and redraws
 * them all. Each row inflates list_food_summary, and binding copies the four formatted strings of
 * a summary into the holder's text views.
 */
package com.my.baby.tracker.statistics.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.baby.tracker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the per-day feeding list: date, breastfeeding time, bottle and solid amounts.
 */
public class AllFoodRecyclerViewAdapter extends RecyclerView.Adapter<AllFoodRecyclerViewAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. The list passed to setItems is kept by
     * reference, so changes the caller makes to it later appear only after another notify.
     */
    private List<AllFoodSummary> mItems = new ArrayList<>();

    public void setItems(List<AllFoodSummary> items) {
        mItems = items;
        // Every row is redrawn, since the new list may differ from the old one in both length and
        // content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_food_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllFoodSummary summary = mItems.get(position);
        holder.mDate.setText(summary.getDateAsString());
        holder.mBreast.setText(summary.getBreastAsString());
        holder.mBottle.setText(summary.getBottleAsString());
        holder.mSolid.setText(summary.getSolidAsString());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Looks up the four text views once per inflated row, so onBindViewHolder only has to set
     * their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mDate;
        final TextView mBreast;
        final TextView mBottle;
        final TextView mSolid;

        ViewHolder(View view) {
            super(view);
            mDate = view.findViewById(R.id.food_summary_date);
            mBreast = view.findViewById(R.id.food_summary_breast);
            mBottle = view.findViewById(R.id.food_summary_bottle);
            mSolid = view.findViewById(R.id.food_summary_solid);
        }
    }
}
