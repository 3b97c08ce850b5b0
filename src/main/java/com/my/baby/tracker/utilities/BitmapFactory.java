/*
 * Returns a copy of a bitmap with one line of text drawn near its bottom-left corner; the source
 * bitmap itself is left unchanged.
 */
package com.my.baby.tracker.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapFactory {
    public static Bitmap getWithText(Bitmap source, String text) {
        // Canvas needs a mutable bitmap to draw on
        Bitmap mutableBitmap = source.copy(source.getConfig(), true);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(source, 0f, 0f, null);
        Paint paint = new Paint();
        // Paint text size is in pixels, so the text does not scale with screen density.
        paint.setTextSize(12);
        paint.setAntiAlias(true);
        // The baseline sits 10 px above the bottom edge; for a bitmap 100 px tall the text is
        // drawn at x=10, y=90.
        canvas.drawText(text, 10, canvas.getHeight() - 10, paint);
        return mutableBitmap;
    }
}
