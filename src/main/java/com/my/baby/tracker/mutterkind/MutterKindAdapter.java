/*
 * Feeds a RecyclerView with one card per examination number from MutterKindRangeCalc.FIRST to
 * LAST; the list is empty until setBirthday gives a non-null birthday. Each card's title holds the
 * displayed number and the date window computed from the birthday, and a tap reports the internal
 * number.
 */
package com.my.baby.tracker.mutterkind;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.baby.tracker.R;
import com.my.baby.tracker.mutterkind.appointment.MutterKindRangeCalc;

import java.util.Date;

/**
 * One card per examination, numbered as the appointments are (FIRST..LAST), shown as number - 1.
 */
public class MutterKindAdapter extends RecyclerView.Adapter<MutterKindAdapter.ViewHolder> {

    public interface OnAppointmentClickListener {
        void onAppointmentClick(int appointmentNum);
    }

    private final OnAppointmentClickListener mListener;
    private Date mBirthday;

    public MutterKindAdapter(OnAppointmentClickListener listener) {
        mListener = listener;
    }

    public void setBirthday(Date birthday) {
        mBirthday = birthday;
        // The whole list is redrawn because every window depends on the birthday and the count can
        // jump from zero to full.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MutterKindCard card = new MutterKindCard(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 maps to FIRST: with FIRST at 2, position 0 is appointment 2, shown as 1.
        int appointmentNum = MutterKindRangeCalc.FIRST + position;
        MutterKindCard card = (MutterKindCard) holder.itemView;
        card.setTitle(card.getContext().getString(R.string.mk_list_card_title, appointmentNum - 1,
                MutterKindRangeCalc.getTimeRange(mBirthday, appointmentNum)));
        // The internal number, not the displayed one, goes to the listener, which is called
        // without a null check and so must be non-null.
        card.setOnClickListener(v -> mListener.onAppointmentClick(appointmentNum));
    }

    @Override
    public int getItemCount() {
        // LAST - FIRST + 1 cards: with 2 and 10 that is 9.
        return mBirthday == null ? 0 : MutterKindRangeCalc.LAST - MutterKindRangeCalc.FIRST + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(MutterKindCard card) {
            super(card);
        }
    }
}
