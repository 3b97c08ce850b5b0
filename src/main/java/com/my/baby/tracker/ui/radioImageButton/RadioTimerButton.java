/*
 * Radio button whose selection doubles as a stopwatch, keyed by an integer ID from XML. The
 * chronometer's running flag, base and stop time are stored in shared preferences under that ID.
 * On inflation a running timer resumes and a stopped one shows its earlier elapsed time. start and
 * stop drive the chronometer and then save its state; stop also asks placed breastfeeding widgets
 * to refresh. Selection changes animate the play/pause icon and fade the icon text between its
 * label and the action_pause string.
 */
package com.my.baby.tracker.ui.radioImageButton;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.PausableChronometer;
import com.my.baby.tracker.utilities.RealtimeChronometer;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidget;

public class RadioTimerButton extends RadioImageButton {

	/**
	 * An ID of 0 skips restoring timer state in onFinishInflate.
	 */
	private final int mID;
	private PausableChronometer chronometer;
	private TextView iconTextView;
	private final SharedPrefHelper prefHelper;
	private final Context mContext;
	private final CharSequence mIconText;

	public RadioTimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		prefHelper = new SharedPrefHelper(context);
		TypedArray ta = context.getTheme().obtainStyledAttributes(
				attrs,R.styleable.RadioImageButton, 0, 0);

		try {
			mIconText = ta.getText(R.styleable.RadioImageButton_radioImageButtonIconText);
			mID = ta.getInt(R.styleable.RadioImageButton_radioImageButtonID,0);
		} finally {
			ta.recycle();
		}
	}

	@Override
	protected void onFinishInflate() {
		// super.onFinishInflate calls the overridden setupText, which assigns chronometer before
		// the restore code below uses it.
		super.onFinishInflate();
		iconTextView= findViewById(R.id.icon_text);
		if (iconTextView != null && mIconText != null) {
			iconTextView.setText(mIconText);
		}
		//check for chronometers and select / start them
		if (mID != 0) {
			if (prefHelper.isChronometerRunning(mID)) {
				// Resuming from the stored base counts time that passed while the view was gone;
				// setSelected after start switches the icon and text to the running look.
				chronometer.continueFromBase(prefHelper.getChronometerBase(mID));
				start();
				setSelected(true);
			} else {
				//set previous basetime
				long time = prefHelper.getChronometerTimeWhenStopped(mID);
				if (time != 0)
				{
					// A stored time of 90000 sets the base 90000 ms before the current whole
					// second, so the display resumes at 1:30.
					chronometer.setBase(getCurrentTime() - time);
					chronometer.setTimeWhenStopped(time);
				}
			}
		}
	}

	private long getCurrentTime()
	{
		// Integer division then multiplication truncates to whole seconds, e.g. 12345 becomes
		// 12000.
		return ((System.currentTimeMillis()/1000)*1000);
	}

	@Override
	public void setupText() {
		// Searched from the root view, so the timer view need not be inside this button; the first
		// match wins.
		chronometer = getRootView().findViewById(R.id.timer);
		chronometer.setDuplicateParentStateEnabled(true);
		super.setupText();
	}

	public long getElapsedSeconds()
	{
		return chronometer.getElapsedSeconds();
	}

	public void start()
	{
		chronometer.start();
		prefHelper.setChronometerRunning(mID, true);
		// Saved after start so the stored base is the one the chronometer is actually using.
		prefHelper.setChronometerBase(mID, chronometer.getBase());
		prefHelper.setChronometerStopTime(mID, chronometer.getTimeWhenStopped());
	}

	public void stop() {
		chronometer.stop();
		prefHelper.setChronometerRunning(mID, false);
		prefHelper.setChronometerBase(mID, chronometer.getBase());
		prefHelper.setChronometerStopTime(mID, chronometer.getTimeWhenStopped());

		//send update request to widgets
		Context context = getContext();
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
				context.getApplicationContext(), BreastfeedingWidget.class));
		// The broadcast is sent only when at least one widget instance is placed, and it is
		// addressed explicitly to the widget class.
		if (appWidgetIds.length > 0) {
			Intent intent = new Intent(context, BreastfeedingWidget.class);
			intent.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			context.sendBroadcast(intent);
		}
	}

	public void setTimerListener(RealtimeChronometer.OnChronometerTickListener listener) {
		chronometer.setOnChronometerTickListener(listener);
	}

	public void resetTimer() {
		prefHelper.resetChronometer(mID);
		chronometer.reset();
	}

	@Override
	public void setSelected(boolean selected) {
		if (mSelected != selected) {
			// Text fade starts first, super then records mSelected (its own guard still passes,
			// since mSelected is unchanged until then), and the icon animates last.
			updateIconText(selected);
			super.setSelected(selected);
			updateIcon(selected);
		}
	}

	private void updateIcon(final boolean selected){
		AnimatedVectorDrawableCompat avd = null;
		if (selected)
			avd = AnimatedVectorDrawableCompat.create(mContext, R.drawable.avd_play_to_pause);
		else
			avd = AnimatedVectorDrawableCompat.create(mContext, R.drawable.avd_pause_to_play);
		// avd is null if the resource cannot be loaded, and mIconView is null if the layout has no
		// icon view; either way the icon stays unchanged.
		if (mIconView == null || avd == null)
			return;
		mIconView.setImageDrawable(avd);
		avd.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
			@Override
			public void onAnimationEnd(Drawable drawable) {
				super.onAnimationEnd(drawable);
				// Once the animation ends, the animated drawable is replaced by a plain
				// getDrawable of the opposite resource.
				if (selected)
					mIconView.setImageDrawable(getResources().getDrawable(R.drawable.avd_pause_to_play, getContext().getTheme()));
				else
					mIconView.setImageDrawable(getResources().getDrawable(R.drawable.avd_play_to_pause, getContext().getTheme()));
			}
		});
		avd.start();
	}

	private void updateIconText(final boolean selected){
		if (mIconText == null)
			return;
		// Fades from 1.0 to 0.2 over 100 ms, then reverses once, 200 ms in all; the text swaps at
		// the repeat point, when it is most faded.
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.2f);
		anim.setDuration(100);
		anim.setRepeatCount(1);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				iconTextView.setText(selected ? getResources().getText(R.string.action_pause) : mIconText);
				// Sizes are in sp, the default unit of setTextSize.
				iconTextView.setTextSize(selected ? 24 : 36);
				// API 23 and above take a style only; older versions need the Context overload.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					iconTextView.setTextAppearance(selected ? R.style.TimerIconText_Selected : R.style.TimerIconText);
				else
					iconTextView.setTextAppearance(getContext(), selected ? R.style.TimerIconText_Selected : R.style.TimerIconText);
			}
		});
		iconTextView.startAnimation(anim);
	}
	@Override
	public int getLayout() {
		// Read by the base constructor during inflation, so this layout replaces image_button for
		// every timer button.
		return R.layout.image_button_timer;
	}
}
