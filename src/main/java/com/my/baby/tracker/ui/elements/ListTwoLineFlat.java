/*
 * Vertical two-line list row. The constructor reads a title and subtext from XML attributes and
 * inflates its layout into itself. onFinishInflate then pushes the stored text into the inflated
 * TextViews. setSubText only works after that, because mSubtextView is assigned there.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

public class ListTwoLineFlat extends LinearLayout {

	private TextView mSubtextView;
	private final CharSequence mTitle;
	private final CharSequence mSubText;

	public ListTwoLineFlat(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.getTheme().obtainStyledAttributes(
				attrs,R.styleable.ListTwoLineFlat, 0, 0);

		try {
			mTitle = ta.getText(R.styleable.ListTwoLineFlat_title);
			mSubText = ta.getText(R.styleable.ListTwoLineFlat_subtext);
		} finally {
			// Recycled in finally so the TypedArray is returned even if reading an attribute
			// throws.
			ta.recycle();
		}

		setOrientation(VERTICAL);

		inflate(context, R.layout.list_two_lines_flat, this);
	}

	public void setSubText(String subText) {
		mSubtextView.setText(subText);
		update();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		TextView titleView = (TextView) findViewById(R.id.list_two_line_title);
		titleView.setText(mTitle);

		mSubtextView = (TextView) findViewById(R.id.list_two_line_subtext);
		mSubtextView.setText(mSubText);
		update();
	}

	private void update()
	{
		// invalidate redraws the row, and requestLayout remeasures it since new text may change
		// its height.
		invalidate();
		requestLayout();
	}
}
