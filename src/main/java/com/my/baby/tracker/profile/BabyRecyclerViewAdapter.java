/*
 * Shows the children as avatar cards and reports taps through a listener given to setListener.
 * Tapping a card reports a child that is not already active, and the more button reports the child
 * for editing. Each bind loads the stored profile picture by child id, or the placeholder if there
 * is none. The active child gets a selection circle and a fading label. The listener must be set
 * before any card is clicked.
 */
package com.my.baby.tracker.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.baby.tracker.R;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.animations.FadeAnimation;

import java.util.List;

public class BabyRecyclerViewAdapter extends RecyclerView.Adapter<BabyRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is kept as passed in, not copied, and serves both getItemCount and binding.
     */
    private final List<Child> mItems;

    /**
     * Callbacks for the two kinds of tap on a card.
     */
    public interface ChildSelectionListener {
        void onChildEdit(Child child);
        void onChildSelected(Child child);
    }

    private ChildSelectionListener mListener;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder is bound. It is
     * then used to load profile pictures.
     */
    private Context mContext;

    public BabyRecyclerViewAdapter(List<Child> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_element_avatar, parent, false);

        mContext = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Child child = mItems.get(position);
        holder.mChild = child;
        holder.mName.setText(child.getName());
        // Tapping the child that is already active does nothing.
        holder.mView.setOnClickListener(v -> {
            if (!child.isActive())
                mListener.onChildSelected(child);
        });

        holder.mMore.setOnClickListener(v -> mListener.onChildEdit(child));

        // A missing picture shows the placeholder, so a recycled holder does not keep its previous
        // image.
        Bitmap image = ImageStorage.getProfilePic(child.mChildID, mContext);
        if (image != null)
            holder.mAvatar.setImageBitmap(image);
        else
            holder.mAvatar.setImageResource(R.drawable.profile_avatar_placeholder);

        // The selection state is applied on every bind, so a recycled holder reflects the child it
        // now shows.
        holder.setSelected(child.isActive());
    }

    public void setListener(ChildSelectionListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView mName;
        final ImageButton mMore;
        private final TextView mActiveText;
        final ImageView mAvatar;
        private final View mSelectionCircle;
        Child mChild;

        ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.baby_name);
            mActiveText = (TextView) view.findViewById(R.id.name_active);
            mMore = (ImageButton) view.findViewById(R.id.baby_more);
            mAvatar = (ImageView) view.findViewById(R.id.baby_avatar);
            mSelectionCircle = view.findViewById(R.id.selected);
        }

        /**
         * Shows the circle only for the current child and restarts its animated background on
         * every call; the cast expects that background to be an AnimatedVectorDrawable. The active
         * label fades in for the current child and is hidden otherwise, so it does not linger on a
         * recycled holder.
         */
        void setSelected(boolean isCurrentChild) {
            mSelectionCircle.setVisibility(isCurrentChild ? View.VISIBLE : View.GONE);
            ((AnimatedVectorDrawable)mSelectionCircle.getBackground()).start();
            if (isCurrentChild) {
                FadeAnimation.fadeIn(mActiveText);
            } else {
                mActiveText.setVisibility(View.GONE);
            }
        }
    }
}
