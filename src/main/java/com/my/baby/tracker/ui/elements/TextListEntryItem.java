/*
 * List row with a title that carries a start drawable and a detail subtitle beneath it. The
 * constructor caches title, subtitle and drawable resource from XML and inflates the layout.
 * onFinishInflate finds the views and binds the cached values. The setters update both the cached
 * field and the view, so they must be called after onFinishInflate has run.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.my.baby.tracker.R;

public class TextListEntryItem extends ConstraintLayout {

	private TextView mTitle;
	private TextView mSubtitle;
	private final CharSequence title;
	private CharSequence subText;
	private int resourceID;

	public TextListEntryItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.getTheme().obtainStyledAttributes(
				attrs,R.styleable.TextListEntryItem, 0, 0);

		try {
			title = ta.getText(R.styleable.TextListEntryItem_icon_title);
			subText = ta.getText(R.styleable.TextListEntryItem_subtitle);
			// Defaults to 0 when the attribute is absent; the int overload used in onFinishInflate
			// treats 0 as no drawable.
			resourceID = ta.getResourceId(R.styleable.TextListEntryItem_drawableStart,0);
		} finally {
			ta.recycle();
		}

		inflate(context, R.layout.text_list_entry_item, this);
	}

	public void setSubText(String subText) {
		this.subText = subText;
		mSubtitle.setText(subText);
		update();
	}

	public void setIcon(int drawable)
	{
		this.resourceID = drawable;
		// Places the drawable at the start (left) side only, with the other three sides cleared.
		mTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
		update();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mTitle = findViewById(R.id.title);
		mSubtitle = findViewById(R.id.text_detail);
		mTitle.setText(title);
		mTitle.setCompoundDrawablesWithIntrinsicBounds(resourceID, 0, 0, 0);
		mSubtitle.setText(subText);
		update();
	}

	private void update()
	{
		// Redraw plus remeasure, since a new icon or text can change the row's size.
		invalidate();
		requestLayout();
	}
}
