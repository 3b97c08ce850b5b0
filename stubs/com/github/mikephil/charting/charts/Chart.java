package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's Chart (library not served): a view that holds the data it is
 * given, draws it plainly with its renderer, highlights the entry nearest to a tap and shows the
 * marker for it.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected DataRenderer mRenderer;
    protected ChartHighlighter mHighlighter;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    private final ChartTouchListener mChartTouchListener = new ChartTouchListener(this);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Bounds are read from the data at each draw, so a change only needs a redraw.
     */
    public void notifyDataSetChanged() {
        // Here this also redraws; the library only recomputes ranges and offsets and leaves
        // invalidate() to the caller.
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setHighlighter(ChartHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }


    /**
     * null or an empty array clears the highlight.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * Highlights the entry and fills the marker from it; null clears the highlight.
     */
    public void highlightValue(Highlight h) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        if (e == null) {
            highlightValues(null);
            return;
        }
        if (mMarker != null) {
            mMarker.refreshContent(e, h);
        }
        highlightValues(new Highlight[]{h});
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mHighlighter == null) {
            return null;
        }
        prepare();
        return mHighlighter.getHighlight(x, y);
    }

    /**
     * The chart as it is laid out, drawn on white.
     */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mChartTouchListener.onTouch(this, event);
    }

    /**
     * Children are not laid out here; the library's Chart lays each child over its full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float[] o = getContentOffsets();
        mViewPortHandler.setContentRect(o[0], o[1], w - o[2], h - o[3]);
    }

    /**
     * Left, top, right and bottom margins around the content, in pixels.
     */
    protected float[] getContentOffsets() {
        float m = Utils.convertDpToPixel(8f);
        return new float[]{m, m, m, m};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            // Drawn from the content's left edge in the label paint; the library centres this text
            // horizontally.
            canvas.drawText("No chart data available.", mViewPortHandler.getContentRect().left,
                    getHeight() / 2f, mLabelPaint);
            return;
        }
        prepare();
        drawChartData(canvas);
        if (mMarker != null && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                if (e != null) {
                    MPPointF pos = getMarkerPosition(e);
                    mMarker.draw(canvas, pos.x, pos.y);
                }
            }
        }
    }

    /**
     * Works out the value ranges before drawing or hit testing.
     */
    protected abstract void prepare();

    protected void drawChartData(Canvas canvas) {
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
    }

    protected abstract MPPointF getMarkerPosition(Entry e);
}
