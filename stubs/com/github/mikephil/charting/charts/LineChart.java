// Stand-in for MPAndroidChart's LineChart (JitPack library, not served by a registry): draws the axes, labels and lines of its LineData.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    /**
     * The description and legend are handed out for setup but never drawn here, whereas
     * MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn here, while MPAndroidChart enables and draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    /**
     * The touch, pinch, drag and scale flags and the highlight distance are only stored. There is
     * no touch handling here, unlike MPAndroidChart, which drags, zooms and highlights on touch as
     * these settings allow.
     */
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = false;
    private float maxHighlightDistance = 500f;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distDp) {
        maxHighlightDistance = distDp;
    }

    /** Draws the lines growing from left to right and from the bottom up over the given times. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        x.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        y.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        x.start();
        y.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) return true;
        }
        return false;
    }

    /**
     * No grid lines and no grid background are drawn here, whatever the axes or
     * setDrawGridBackground say, while MPAndroidChart draws grid lines for both axes by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        paint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The y range is the exact data range unless custom left-axis bounds are set, where
        // MPAndroidChart pads the left axis by 10 percent above and below.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (axisLeft.isAxisMinCustom()) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;

        float textHeight = paint.getTextSize();
        float left = getPaddingLeft() + dp(8);
        if (axisLeft.isEnabled()) {
            float widest = 0f;
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, paint.measureText(axisLeft.label(yMin + (yMax - yMin) * i / (axisLeft.getLabelCount() - 1))));
            }
            left += widest + dp(4);
        }
        float right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textHeight + dp(8) : dp(4));
        float w = right - left, h = bottom - top;
        if (w <= 0 || h <= 0) return;

        // axes and their labels
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            int n = axisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                if (i == n - 1 && !axisLeft.isDrawTopYLabelEntryEnabled()) break;
                float value = yMin + (yMax - yMin) * i / (n - 1);
                float y = bottom - h * i / (n - 1);
                canvas.drawText(axisLeft.label(value), left - dp(4), y + textHeight / 3, paint);
            }
        }
        if (xAxis.isEnabled()) {
            float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, paint);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            int n = xAxis.getLabelCount();
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + textHeight + dp(4) : top - dp(4);
            for (int i = 0; i < n; i++) {
                float value = xMin + (xMax - xMin) * i / (n - 1);
                canvas.drawText(xAxis.label(value), left + w * i / (n - 1), labelY, paint);
            }
        }

        // the lines, up to the animation's phase
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = Math.max(1, Math.round(entries.size() * phaseX));
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                float px = left + (e.getX() - xMin) / (xMax - xMin) * w;
                float py = bottom - (e.getY() * phaseY - yMin) / (yMax - yMin) * h;
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + px) / 2;
                    path.cubicTo(mid, prevY, mid, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawFilledEnabled()) {
                path.lineTo(prevX, bottom);
                path.lineTo(left + (entries.get(0).getX() - xMin) / (xMax - xMin) * w, bottom);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                float px = left + (e.getX() - xMin) / (xMax - xMin) * w;
                float py = bottom - (e.getY() * phaseY - yMin) / (yMax - yMin) * h;
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), paint);
                }
                if (data.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Values are printed with String.valueOf, where MPAndroidChart formats them
                    // through the data set's value formatter.
                    canvas.drawText(String.valueOf(e.getY()), px, py - dp(6), paint);
                }
            }
        }
    }
}
