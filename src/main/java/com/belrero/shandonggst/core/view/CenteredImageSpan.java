/*
 * An ImageSpan that centers its drawable on the line's text height instead of sitting it on the
 * baseline.
 */
package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent minus half the image height. For example, y 100, ascent
        // -30, descent 8 and height 20 give 89 - 10 = 79.
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
