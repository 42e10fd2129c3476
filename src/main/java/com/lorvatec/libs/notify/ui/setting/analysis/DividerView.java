/*
 * Draws one dashed line through the middle of the view, horizontal when divider_orientation is 0
 * and vertical for any other value. Dash length, gap, thickness and color come from the
 * DividerView styled attributes in the layout.
 */
package com.lorvatec.libs.notify.ui.setting.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.booster.free.R;

public class DividerView extends View {
    public final Paint paint;
    /**
     * Read once from attributes; 0 means horizontal, any other value vertical.
     */
    public final int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dashGap;
        int dashLength;
        int dashThickness;
        int color;

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);

        try {
            // Fallbacks when an attribute is absent: 5 px gap, 5 px dash, 3 px thickness and
            // opaque black.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            color = a.getColor(R.styleable.DividerView_divider_line_color, 0xFF000000);
            orientation = a.getInt(R.styleable.DividerView_divider_orientation, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }

        // Sets up the paint with which to draw the dashed line
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashThickness);
        // DashPathEffect treats the first interval as drawn and the second as blank.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 0.5 of the view's size puts the line on its center axis.
        final float lineCenterMagicNumber = 0.5f;

        if (orientation == 0) {
            // Example: a view 10 px tall draws at y = 5 across its full width.
            final float yAxis = getHeight() * lineCenterMagicNumber;
            canvas.drawLine(0, yAxis, getWidth(), yAxis, paint);
        } else {
            // Example: a view 8 px wide draws at x = 4 down its full height.
            final float xAxis = getWidth() * lineCenterMagicNumber;
            canvas.drawLine(xAxis, 0, xAxis, getHeight(), paint);
        }
    }
}
