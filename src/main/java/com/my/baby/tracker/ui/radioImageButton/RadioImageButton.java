/*
 * Selectable round image button configured from XML: text, icon, background drawable and size. The
 * constructor inflates the layout returned by getLayout, so subclasses can swap it.
 * onFinishInflate then sets up the icon, the background circle and the label. The background and
 * label copy the parent's drawable state, so selecting the container drives their state drawables.
 * mSelected caches the selection so repeated calls with the same value do nothing.
 */
package com.my.baby.tracker.ui.radioImageButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.my.baby.tracker.R;

public class RadioImageButton extends ConstraintLayout {

	/**
	 * Compared against the integer value of the radioImageButtonSize attribute; SMALL is used when
	 * the attribute is unset.
	 */
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	public static final int XLARGE = 4;

	private final int mIcon;
	private final int mBackgroundID;
	protected ImageView mIconView;
	/**
	 * Package-private so subclasses in this package, such as the timer button, can read mSelected
	 * and the text views.
	 */
	CharSequence mText;
	TextView mTextView;
	boolean mSelected;
	private final int mButtonSize;

	public RadioImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.getTheme().obtainStyledAttributes(
				attrs,R.styleable.RadioImageButton, 0, 0);

		try {
			mText = ta.getText(R.styleable.RadioImageButton_radioImageButtonText);
			mIcon = ta.getResourceId(R.styleable.RadioImageButton_radioImageButtonIcon,0);
			mBackgroundID = ta.getResourceId(R.styleable.RadioImageButton_radioImageButtonBackground,0);
			mButtonSize = ta.getInt(R.styleable.RadioImageButton_radioImageButtonSize, SMALL);
		} finally {
			ta.recycle();
		}
		setEnabled(true);
		// getLayout is called here, during the base constructor, so an override must not depend on
		// subclass fields, which are not yet assigned.
		inflate(context, getLayout(), this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Order matters: setupBackground resizes mIconView, which setupIcon assigns.
		setupIcon();
		setupBackground();
		setupText();
	}

	private void setupIcon() {
		// The layout is expected to contain both icon and bg_circle views; setupBackground uses
		// them without null checks.
		mIconView = (ImageView) findViewById(R.id.icon);
		if (mIconView != null && mIcon != 0) {
			mIconView.setImageResource(mIcon);
		}
	}

	private void setupBackground() {
		View bgView = findViewById(R.id.bg_circle);
		// With no default branch, an unknown size value keeps the layout's own dimensions. The
		// larger sizes truncate getDimension, while SMALL uses getDimensionPixelSize, which
		// rounds: 47.6px becomes 47 versus 48.
		switch (mButtonSize){
			case XLARGE:
				bgView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.radio_image_button_size_xlarge);
				bgView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.radio_image_button_size_xlarge);
				mIconView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.image_size_big);
				mIconView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.image_size_big);
				break;
			case LARGE:
				bgView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.radio_image_button_size_large);
				bgView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.radio_image_button_size_large);
				mIconView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.image_size_big);
				mIconView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.image_size_big);
				break;
			case MEDIUM:
				bgView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.radio_image_button_size_medium);
				bgView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.radio_image_button_size_medium);
				mIconView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.image_size_big);
				mIconView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.image_size_big);
				break;
			case SMALL:
				bgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.radio_image_button_size_small);
				bgView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.radio_image_button_size_small);
				mIconView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.image_size);
				mIconView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.image_size);
		}
		// Lets the button's selected and pressed states reach the circle's background drawable.
		bgView.setDuplicateParentStateEnabled(true);
		if (mBackgroundID != 0) {
			bgView.setBackground(getResources().getDrawable(mBackgroundID, getContext().getTheme()));
		}
	}

	public void setupText() {
		mTextView = (TextView) findViewById(R.id.text);
		if (mText != null){
			mTextView.setDuplicateParentStateEnabled(true);
			mTextView.setText(mText);

		} else
		{
			// With no text the label is GONE, so it takes no space in the layout.
			mTextView.setVisibility(GONE);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		// Skips redundant calls; subclasses rely on this same comparison to detect real changes.
		if (mSelected != selected) {
			mSelected = selected;
			super.setSelected(selected);
		}
	}

	public int getLayout()
	{
		return R.layout.image_button;
	}
}
