/*
 * Shows children as rows, each with a name, a profile picture and a mark on the selected child,
 * and passes row taps to a listener. The selection is held as a child ID rather than a row
 * position, and each bind compares the row's ID with it. A tap only notifies the listener, so the
 * mark moves only when setSelection is called. The list is kept by reference, so the rows follow
 * that list's size and order.
 */
package com.my.baby.tracker.widgets;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.baby.tracker.R;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.utilities.ImageStorage;

import java.util.List;

/**
 * The children a widget can show, one row each; the selected child's row is marked.
 */
public class ChildRecyclerViewAdapter extends RecyclerView.Adapter<ChildRecyclerViewAdapter.ViewHolder> {

    private final List<Child> mChilds;
    private ChildSelectionListener mListener;
    /**
     * -1 stands for no selection and matches no row, as long as no child has that ID.
     */
    private int mSelectedChildID = -1;

    public interface ChildSelectionListener {
        void onChildSelected(Child child);
    }

    public ChildRecyclerViewAdapter(List<Child> childs) {
        mChilds = childs;
    }

    public void setListener(ChildSelectionListener listener) {
        mListener = listener;
    }

    public void setSelection(Child child) {
        // A null child clears the mark. Every row is rebound because the positions of the old and
        // new selected rows are not tracked.
        mSelectedChildID = child == null ? -1 : child.mChildID;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_element_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Child child = mChilds.get(position);
        holder.mName.setText(child.getName());
        // With no stored picture the image is cleared, because a recycled holder would otherwise
        // keep the previous child's picture.
        Bitmap picture = ImageStorage.getProfilePic(child.mChildID, holder.itemView.getContext());
        if (picture != null) {
            holder.mAvatar.setImageBitmap(picture);
        } else {
            holder.mAvatar.setImageDrawable(null);
        }
        boolean selected = child.mChildID == mSelectedChildID;
        // INVISIBLE rather than GONE keeps each row the same size whether or not it is selected.
        holder.mSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.mCheckMark.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The listener is read when the click happens, so one set after binding is still called;
        // with no listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onChildSelected(child);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChilds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mAvatar;
        final TextView mName;
        final View mSelected;
        final View mCheckMark;

        ViewHolder(View view) {
            super(view);
            mAvatar = view.findViewById(R.id.baby_avatar);
            mName = view.findViewById(R.id.baby_name);
            mSelected = view.findViewById(R.id.selected);
            mCheckMark = view.findViewById(R.id.check_mark);
        }
    }
}
