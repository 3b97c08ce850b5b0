/*
 * Radio-style container that keeps at most one child button selected through its own methods.
 * Every child added is recorded and gets the group as its click listener. Clicking an unselected
 * button selects it exclusively. Clicking the selected one clears the selection only when
 * deselection is allowed. The listener hears only about clicks, not about setImageSelected or
 * deselectAll calls.
 */
package com.my.baby.tracker.ui.radioImageButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class RadioImageButtonGroup extends ConstraintLayout implements View.OnClickListener{

	private final ArrayList<RadioImageButton> childs = new ArrayList<>();
	private OnSelectionChangedListener mListener;
	private boolean mDeselectionAllowed = false;

	public RadioImageButtonGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Every child must be a RadioImageButton, including those inflated from XML; any other
		// view fails this cast.
		childs.add((RadioImageButton) child);
		child.setOnClickListener(this);
		super.addView(child, index, params);
	}

	@Override
	public void onClick(View v) {
		RadioImageButton image = (RadioImageButton) v;
		// The listener receives the new button, or null when a deselection empties the group.
		if (!image.isSelected()){
			setImageSelected(image);
			if (mListener != null) mListener.onSelectionChanged(image);
		} else if (mDeselectionAllowed)
		{
			setImageSelected(null);
			if (mListener != null) mListener.onSelectionChanged(null);
		}
	}

	public void setImageSelected (RadioImageButton image)
	{
		for (RadioImageButton view : childs){
			// Passing null deselects every child, since no child equals null.
			view.setSelected(view == image);
		}
	}

	public void setOnSelectionChangedListener(OnSelectionChangedListener listener)
	{
		mListener = listener;
	}

	/**
	 *
	 * @param deselectionAllowed if selection of the pressed button can be undone on the same time
	 */
	public void setDeselectionAllowed(boolean deselectionAllowed){
		this.mDeselectionAllowed = deselectionAllowed;
	}

	/**
	 * deselektiert alle
	 */
	public void deselectAll(){
		setImageSelected(null);
	}

	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		// Propagated because each child, not the group, handles its own clicks.
		for (RadioImageButton button : childs){
			button.setClickable(clickable);
		}
	}
}
