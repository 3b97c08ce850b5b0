package com.my.baby.tracker.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A chronometer whose base is wall-clock time (System.currentTimeMillis()), so a base stored in
 * the preferences or taken from an activity's timestamp stays valid across restarts. It shows the
 * time since the base as "MM:SS" or "H:MM:SS" and ticks once per second while started and
 * attached to a window.
 */
public class RealtimeChronometer extends AppCompatTextView {

    public interface OnChronometerTickListener {
        void onChronometerTick(RealtimeChronometer chronometer);
    }

    private static final int TICK_MS = 1000;

    private long mBase;
    private boolean mStarted;
    private boolean mAttached;
    private boolean mRunning;
    private OnChronometerTickListener mOnChronometerTickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                updateText(System.currentTimeMillis());
                dispatchChronometerTick();
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public RealtimeChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBase = System.currentTimeMillis();
        updateText(mBase);
    }

    /**
     * Sets the wall-clock time the chronometer counts from and shows the new value at once.
     */
    public void setBase(long base) {
        mBase = base;
        updateText(System.currentTimeMillis());
        dispatchChronometerTick();
    }

    public long getBase() {
        return mBase;
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        mOnChronometerTickListener = listener;
    }

    public void start() {
        mStarted = true;
        updateRunning();
    }

    /**
     * Stops ticking; the text keeps the value at the moment of the stop.
     */
    public void stop() {
        mStarted = false;
        updateRunning();
        updateText(System.currentTimeMillis());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
        updateRunning();
    }

    private void updateRunning() {
        boolean running = mStarted && mAttached;
        if (running != mRunning) {
            mRunning = running;
            if (running) {
                updateText(System.currentTimeMillis());
                dispatchChronometerTick();
                mHandler.postDelayed(mTickRunnable, TICK_MS);
            } else {
                mHandler.removeCallbacks(mTickRunnable);
            }
        }
    }

    private void updateText(long now) {
        long seconds = Math.max(0, (now - mBase) / 1000);
        setText(DateUtils.formatElapsedTime(seconds));
    }

    private void dispatchChronometerTick() {
        if (mOnChronometerTickListener != null) {
            mOnChronometerTickListener.onChronometerTick(this);
        }
    }
}
