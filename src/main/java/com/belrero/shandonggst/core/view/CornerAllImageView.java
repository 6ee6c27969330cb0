/*
 * Clips the image to the view's full bounds with all four corners rounded, rebuilding the path on
 * each draw.
 */
package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose four corners are rounded (6dp) in list item pictures.
 */
public class CornerAllImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public CornerAllImageView(Context context) {
        this(context, null);
    }

    public CornerAllImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerAllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp converted to px once, at construction: at density 3 this is an 18 px radius.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The rectangle is taken from the current size on each draw, so a resized view keeps
        // correct corners.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save/restore confines the rounded clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
