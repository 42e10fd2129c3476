/*
 * Draws a gauge dial with several parts. There is a 220-degree arc from -200 to 20 degrees, a
 * thicker band inside it, one large tick and text label per ValueEntry, and five small ticks
 * between neighbouring labels, plus a pointer and centred value text. setValueList supplies the
 * scale. setValue animates currentValue toward a new value over 300 ms, maps it linearly onto
 * pointerAngle between the first and last entry, and redraws each frame. showPointer chooses
 * between a knob riding on the outer ring and a needle from the centre. All geometry uses the
 * measured width for both axes, treating the view as a square of that width.
 */
package com.lorvatec.booster.free.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.junk.SizeFormatter;

import com.booster.free.R;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {

    
    /**
     * Android angles run clockwise from 3 o'clock. -200 plus 220 ends at 20, so the arc is centred
     * on -90, the top.
     */
    public    float   startAngle        = -200;
    public    float   sweepAngle        = 220;
    /**
     * Angle of the pointer. It starts at startAngle, the position of the lowest value.
     */
    public    float   pointerAngle      = -200;
    public    int     ringStrokeWidth   = 0;
    public    int     bandWidth         = 0;
    public    int     valueTextSize     = 0;
    public    int     centerTextSize    = 0;
    public    int     shadowRadius      = 0;
    public    int     pointerRadius     = 0;
    public    int     ringColor;
    public    int     progressColor;
    public    int     largeScaleColor;
    public    int     smallScaleColor;
    public    int     textValueColor;
    public    List<ValueEntry> valueList = new ArrayList<>();
    /**
     * Animated value, kept between calls so that the next setValue starts from it.
     */
    public    long                  currentValue      = 0;
    public    String                valueText         = "";
    public    Paint                 ringPaint;
    public    Paint                 progressPaint;
    public    Paint                 largeScalePaint;
    public    Paint                 smallScalePaint;
    public    Paint                 valuePaint;
    public    Paint                 centerTextPaint;
    public    Paint                 pointerPaint;
    public    RectF                 outerBounds;
    public    RectF                 middleBounds;
    public    Path                  ringPath;
    public    Path                  pointerPath       = new Path();
    /**
     * Name as it stands: false draws the knob on the outer ring, true draws the needle.
     */
    public    boolean               showPointer  = false;
    public    RectF                 innerBounds;
    public    ValueAnimator         valueAnimator;
    public RingView(Context context) {
        this(context, null);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5, so 28 px.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Bounds and path are built once, on the first draw, from the measured width, then cached.
        // Later size changes leave them unchanged.
        if (outerBounds == null) {
            outerBounds = new RectF(ringStrokeWidth + shadowRadius,
                    ringStrokeWidth + shadowRadius, getMeasuredWidth() - ringStrokeWidth - shadowRadius,
                    getMeasuredWidth() - ringStrokeWidth - shadowRadius);
        }
        if (innerBounds == null) {
            innerBounds = new RectF(bandWidth * 2, bandWidth * 2, getMeasuredWidth() - bandWidth * 2,
                    getMeasuredWidth() - bandWidth * 2);
        }
        // middleBounds sits one band width inside innerBounds, and ringPath traces it clockwise to
        // carry the labels.
        if (middleBounds == null) {
            middleBounds = new RectF(bandWidth + bandWidth * 2, bandWidth + bandWidth * 2,
                    getMeasuredWidth() - bandWidth - bandWidth * 2,
                    getMeasuredWidth() - bandWidth - bandWidth * 2);
        }
        if (ringPath == null) {
            ringPath = new Path();
            ringPath.addOval(middleBounds, Path.Direction.CW);
        }


        canvas.drawArc(outerBounds, startAngle, sweepAngle, false, ringPaint);
        canvas.drawArc(innerBounds, startAngle, sweepAngle, false, progressPaint);

        for (int i = 0; i < valueList.size(); i++) {
            // Labels are spread evenly: five entries give 220 / 4 = 55 degrees between neighbours.
            float labelGap = sweepAngle / (valueList.size() - 1);//角度
            float angle = startAngle + labelGap * i;
            int centerX = getMeasuredWidth() / 2;
            int radius = centerX - bandWidth / 2;
            float valueAngle = angle * (float) Math.PI / 180;
            float startX = (float) (centerX + radius * Math.cos(valueAngle));
            float startY = (float) (getMeasuredWidth() / 2 + radius * Math.sin(valueAngle));
            // A half-degree arc stroked at band width forms each large tick on the inner band.
            canvas.drawArc(innerBounds, angle, 0.5F, false, largeScalePaint);
            ValueEntry entry = valueList.get(i);
            String valueStr = entry.label;
            valuePaint.setColor(textValueColor);
            // The horizontal offset turns the angle into arc length along ringPath, counted
            // clockwise from angle 0, minus half the text width to centre the label. (360 + angle)
            // % 360 maps -200 to 160, so on a 300 px wide path the label centres about π * 300 *
            // 160 / 360 ≈ 419 px along. The vertical offset moves the text by half the font
            // height.
            canvas.drawTextOnPath(valueStr, ringPath,
                    (float) (Math.PI * middleBounds.width() * ((360 + angle) % 360) / 360)
                            - valuePaint.measureText(valueStr) / 2,
                    (valuePaint.getFontMetrics().descent - valuePaint.getFontMetrics().ascent)
                            / 2, valuePaint);

            // Small ticks appear only between labels, five per gap at gap/6 steps, so a 55-degree
            // gap puts them about 9.2 degrees apart.
            if (i < valueList.size() - 1) {
                float averageAngle = labelGap / 6;
                for (int j = 1; j < 6; j++) {
                    float tickAngle = angle + averageAngle * j;
                    canvas.drawArc(innerBounds, tickAngle, 0.2F, false, smallScalePaint);
                }
            }

        }

        // Knob mode: the pointer centre lies at the outer ring's radius at pointerAngle. It is
        // drawn as a translucent halo 8 px larger than a white dot, with full-size text at the
        // centre.
        if (!showPointer) {
            float pointerX = (float) (getMeasuredWidth() / 2
                    + (outerBounds.width() / 2)
                    * Math.cos(pointerAngle * Math.PI / 180));
            float pointerY = (float) (getMeasuredWidth() / 2
                    + (outerBounds.width() / 2)
                    * Math.sin(pointerAngle * Math.PI / 180));
            // The shadow layer stays set on pointerPaint, so later draws with this paint also use
            // it.
            pointerPaint.setShadowLayer(shadowRadius, 0, 0, 0xFFFFFFFF);
            pointerPaint.setColor(Color.argb(80, 255, 255, 255));
            canvas.drawCircle(pointerX, pointerY, pointerRadius + 8, pointerPaint);
            pointerPaint.setColor(Color.WHITE);
            canvas.drawCircle(pointerX, pointerY, pointerRadius, pointerPaint);
            centerTextPaint.setTextSize(centerTextSize);
            canvas.drawText(valueText,
                    getMeasuredWidth() / 2 - centerTextPaint.measureText(valueText) / 2,
                    getMeasuredWidth() / 2,
                    centerTextPaint);
        } else {
            // Needle mode: the tip sits one third of the outer width from the centre. The base
            // corners are 5 dp from the centre at right angles to the needle, which forms a
            // triangle.
            float pointerX = (float) (getMeasuredWidth() / 2
                    + (outerBounds.width() / 3)
                    * Math.cos(pointerAngle * Math.PI / 180));
            float pointerY = (float) (getMeasuredWidth() / 2
                    + (outerBounds.width() / 3)
                    * Math.sin(pointerAngle * Math.PI / 180));

            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, dpToPx(getContext(), 5),
                    pointerPaint);
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, dpToPx(getContext(), 8),
                    pointerPaint);
            float start_x = (float) (dpToPx(getContext(), 5) * Math.cos((pointerAngle + 90)
                    * Math.PI / 180));
            float start_y = (float) (dpToPx(getContext(), 5) * Math.sin((pointerAngle + 90)
                    * Math.PI / 180));
            float stop_x = (float) (dpToPx(getContext(), 5) * Math.cos((pointerAngle - 90)
                    * Math.PI / 180));
            float stop_y = (float) (dpToPx(getContext(), 5) * Math.sin((pointerAngle - 90)
                    * Math.PI / 180));
            pointerPath.reset();
            pointerPath.moveTo(pointerX, pointerY);
            pointerPath.lineTo(getMeasuredWidth() / 2 - start_x, getMeasuredWidth() / 2 - start_y);
            pointerPath.lineTo(getMeasuredWidth() / 2 - stop_x, getMeasuredWidth() / 2 - stop_y);
            pointerPath.close();
            canvas.drawPath(pointerPath, pointerPaint);
            // The text is drawn at two thirds size and moved 1.5 line heights below the centre, so
            // it sits below the hub.
            centerTextPaint.setTextSize(centerTextSize * 2 / 3);
            canvas.drawText(valueText,
                    getMeasuredWidth() / 2 - centerTextPaint.measureText(valueText) / 2,
                    getMeasuredWidth() / 2
                            + (centerTextPaint.getFontMetrics().descent
                            - centerTextPaint.getFontMetrics().ascent) * 1.5f,
                    centerTextPaint);
            // A translucent 12 dp disc is drawn over the hub. The color then goes back to white
            // for the next frame's first draws.
            pointerPaint.setColor(Color.argb(80, 255, 255, 255));
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, dpToPx(getContext(), 12),
                    pointerPaint);
            pointerPaint.setColor(Color.WHITE);
        }
        canvas.restore();
    }

    public void setPointer(boolean showPointer) {
        this.showPointer = showPointer;
    }

    /**
     * Needs a non-empty valueList whose first and last values differ: the last entry caps the
     * target, and the listener divides by their difference.
     */
    public void setValue(final long value) {
        long startValue = currentValue;
        long endValue = value;
        // Only the upper end is capped. The text set below still uses the uncapped value.
        if (value > valueList.get(valueList.size() - 1).value) {
            endValue = valueList.get(valueList.size() - 1).value;
        }
        // Cancelling the running animation lets the new one start from wherever currentValue has
        // reached.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Values are cast to int, so they must fit in the int range.
        valueAnimator = ValueAnimator.ofInt((int) startValue, (int) endValue);
        valueAnimator.addUpdateListener(animation -> {
            currentValue = (int) animation.getAnimatedValue();
            // Linear mapping: with entries from 0 to 100, currentValue 50 gives -200 + 220 / 100 *
            // 50 = -90, the top.
            pointerAngle = startAngle + sweepAngle / (valueList.get(valueList.size() - 1).value
                    - valueList.get(0).value)
                    * (currentValue - valueList.get(0).value);
            invalidate();
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();
        SizeFormatter.FormattedSize formatted = SizeFormatter.INSTANCE.formatWithUnit(value, 1);
        // formatUnit turns the unit from formatWithUnit into a per-second suffix, for example "
        // MB/s".
        valueText = formatted.getNumber() + formatUnit(formatted.getUnit());
    }

    /**
     * Replaces the contents of the view's own list without redrawing. It must be called before
     * setValue.
     */
    public void setValueList(List<ValueEntry> list) {
        valueList.clear();
        valueList.addAll(list);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are fixed dp values converted to pixels here, not read from attributes.
        centerTextSize = dpToPx(getContext(), 35);
        valueTextSize = dpToPx(getContext(), 10);
        ringStrokeWidth = dpToPx(getContext(), 3);
        ringColor = getResources().getColor(R.color.ring_ringPaint);
        bandWidth = dpToPx(getContext(), 10);
        progressColor = getResources().getColor(R.color.ring_ringProgressPaint);
        largeScaleColor = getResources().getColor(R.color.ring_ringScaleLargePaint);
        smallScaleColor = getResources().getColor(R.color.ring_ringScaleSmallPaint);
        pointerRadius = dpToPx(getContext(), 4);
        shadowRadius = dpToPx(getContext(), 5);
        textValueColor = getResources().getColor(R.color.ring_textValuePaint);
        getResources().getColor(R.color.ring_textNumberPaint);

        ringPaint = new Paint(); //绘制仪表盘
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setColor(ringColor);

        progressPaint = new Paint(); //绘制仪表盘
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(bandWidth);
        progressPaint.setColor(progressColor);

        largeScalePaint = new Paint();
        largeScalePaint.setAntiAlias(true);
        largeScalePaint.setStyle(Paint.Style.STROKE);
        largeScalePaint.setStrokeWidth(bandWidth);
        largeScalePaint.setColor(largeScaleColor);

        smallScalePaint = new Paint();
        smallScalePaint.setAntiAlias(true);
        smallScalePaint.setStyle(Paint.Style.STROKE);
        smallScalePaint.setStrokeWidth(bandWidth / 2);
        smallScalePaint.setColor(smallScaleColor);

        valuePaint = new Paint(); //绘制刻度数字
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(textValueColor);
        valuePaint.setTextSize(valueTextSize);

        centerTextPaint = new Paint(); //绘制中心文字
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setColor(Color.WHITE);
        centerTextPaint.setTextSize(centerTextSize);

        pointerPaint = new Paint(); //绘制指针
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.WHITE);
    }

    /**
     * Byte units map to per-second labels ("KB" gives " KB/s"). Any other unit gets "/s" appended
     * with no space, e.g. "TB/s".
     */
    public static String formatUnit(String unit) {
        String s = "";
        if (TextUtils.equals(unit, "B")) {
            s = " B/s";
        } else if (TextUtils.equals(unit, "KB")) {
            s = " KB/s";
        } else if (TextUtils.equals(unit, "MB")) {
            s = " MB/s";
        } else if (TextUtils.equals(unit, "GB")) {
            s = " GB/s";
        } else {
            s = "" + unit + "/s";
        }
        return s;
    }

    /**
     * One scale mark: value positions it on the dial and in the pointer mapping, and label is the
     * text drawn beside it.
     */
    public static class ValueEntry {
        public long   value;
        public String label;

        public ValueEntry(long value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
