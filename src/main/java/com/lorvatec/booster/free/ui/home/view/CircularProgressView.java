/*
 * Draws a circular progress ring. The ring is a full filled circle, a border circle and a
 * background track, with a progress arc on top whose sweep is progress percent of 360 degrees. The
 * constructor reads the paints, an optional two-color gradient and the starting progress from
 * styled attributes. onMeasure must run before onDraw, because it creates the arc bounds and
 * applies the gradient shader. updateProgress works as a ValueAnimator update listener: it stores
 * the animated integer, mirrors it into the optional progressText and totalText views, and
 * requests a redraw.
 */
package com.lorvatec.booster.free.ui.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.booster.free.R;
import app.junk.SizeFormatter;

public class CircularProgressView extends View {

    /**
     * Square box the rings are drawn in. It is null until onMeasure runs, so onDraw depends on a
     * measure pass happening first.
     */
    public RectF arcBounds;
    public Paint  borderPaint;
    public Paint  fillPaint;
    public Paint  backPaint;
    public Paint  progPaint;
    /**
     * Percent value, expected from 0 to 100, because onDraw maps it to progress * 360 / 100
     * degrees.
     */
    public int    progress;
    
    public TextView progressText;
    public TextView totalText;
    /**
     * Total size in bytes shown by totalText. Zero leaves totalText untouched.
     */
    public long     maxValue;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(final Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by raw index into the styleable array. Index 1 supplies the width of
        // the fill, border and back paints, and index 2 the color of both fill and border, so
        // those two paints start identical.
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        fillPaint.setDither(true); // 设置画笔防抖
        fillPaint.setStrokeWidth(typedArr.getDimension(1, 5));// 设置画笔宽度
        fillPaint.setColor(typedArr.getColor(2, 0xFFFFFFFF)); // 设置圆环的颜色

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        borderPaint.setDither(true); // 设置画笔防抖
        borderPaint.setStrokeWidth(typedArr.getDimension(1, 5));// 设置画笔宽度
        borderPaint.setColor(typedArr.getColor(2, 0xFFFFFFFF)); // 设置圆环的颜色

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        backPaint.setDither(true); // 设置画笔防抖
        backPaint.setStrokeWidth(typedArr.getDimension(1, 5));// 设置画笔宽度
        backPaint.setColor(typedArr.getColor(0, 0xFFCCCCCC)); // 设置圆环的颜色

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        progPaint.setDither(true); // 设置画笔防抖
        progPaint.setStrokeWidth(typedArr.getDimension(6, 10));// 设置画笔宽度
        progPaint.setColor(typedArr.getColor(3, 0xFF0000FF)); // 设置圆环的颜色

        // -1 is the "not set" default. A gradient is kept only when both index 5 and index 4 give
        // a color, and it runs from the first to the second.
        int gradientStart = typedArr.getColor(5, -1);
        int gradientEnd = typedArr.getColor(4, -1);
        if (gradientStart != -1 && gradientEnd != -1) {
            gradientColors = new int[] {
                    gradientStart, gradientEnd
            };
        } else {
            gradientColors = null;
        }
        progress = typedArr.getInteger(7, 0);
        typedArr.recycle();//TypedArray是一个数组容器，使用完最好用recycle来回收
    }

    /**
     * Casts the animated value to Integer, so the animator must produce ints, as
     * ValueAnimator.ofInt does; a float animator throws ClassCastException here.
     */
    public void updateProgress(ValueAnimator animation) {
        this.progress = (Integer) animation.getAnimatedValue();

        String str_progress = String.valueOf(progress);
        if (progressText != null) {
            CharSequence shownText = progressText.getText();
            // Text is set only when it differs from what is shown, which avoids a setText call on
            // every animation frame.
            if (!TextUtils.equals(shownText, str_progress)) {
                progressText.setText(str_progress);
            }
        }
        if (totalText != null) {
            if (maxValue != 0) {
                // Divides before multiplying, so the per-percent step is truncated: maxValue 1050
                // and progress 40 give 1050 / 100 = 10, then 10 * 40 = 400 bytes.
                long curr = maxValue / 100 * progress;
                String currentstr = SizeFormatter.INSTANCE.formatCompact(curr, SizeFormatter.SizeUnit.B);
                String str_maxValue = SizeFormatter.INSTANCE.formatCompact(maxValue, SizeFormatter.SizeUnit.B);
                String sizeText = currentstr + "/" + str_maxValue;
                CharSequence shownText = totalText.getText();
                if (!TextUtils.equals(shownText, sizeText)) {
                    totalText.setText(sizeText);
                }
            }
        }

        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Draw order sets the stacking: fill first, then the border and background track, then the
        // progress arc on top.
        canvas.drawArc(arcBounds, 0, 360, false, fillPaint);
        canvas.drawArc(arcBounds, 0, 360, false, borderPaint);
        canvas.drawArc(arcBounds, 0, 360, false, backPaint); // 绘制圆圈，进度条背景
        // Starts at 90 degrees, which is the bottom of the circle because Android angles run
        // clockwise from 3 o'clock. The math is integer, so progress 33 sweeps 11880 / 100 = 118
        // degrees.
        canvas.drawArc(arcBounds, 90, progress * 360 / 100, false, progPaint); // 绘制圆弧，进度条
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The diameter is the smaller inner side minus the thicker of the back and progress
        // strokes, so a stroke centred on the box edge stays inside the padding. Width 200, height
        // 180 and stroke 10 give d 170, offset 15 horizontally and 5 vertically.
        int d = width > height ? height : width;
        Paint thickerPaint = backPaint.getStrokeWidth() > progPaint.getStrokeWidth()
                ? backPaint : progPaint;
        d -= thickerPaint.getStrokeWidth();
        arcBounds = new RectF(getPaddingLeft() + (width - d) / 2,
                getPaddingTop() + (height - d) / 2,
                getPaddingLeft() + (width - d) / 2 + d,
                getPaddingTop() + (height - d) / 2 + d);
        // The gradient is rebuilt here because setProgColor(int[]) may have created it before the
        // view had a measured width. It runs vertically from y 0 to the measured width and mirrors
        // beyond that.
        if (gradientColors != null && gradientColors.length > 1) {
            Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null,
                    Shader.TileMode.MIRROR);
            progPaint.setShader(mShader);
        }
    }

    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clearing gradientColors stops the next onMeasure from reapplying the gradient over this
        // solid color.
        gradientColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Resolved gradient colors, or null for a solid progress color. onMeasure turns them into the
     * progress shader.
     */
    public int[] gradientColors;

    public void setProgColor(@ColorRes int[] colors) {
        // Fewer than two resource ids are ignored, leaving the current color or gradient in place.
        if (colors == null || colors.length < 2) {
            return;
        }
        gradientColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
        }

        Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null,
                Shader.TileMode.MIRROR);
        progPaint.setShader(mShader);
        invalidate();
    }

    /**
     * Sets the value without touching progressText or totalText, unlike updateProgress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

}
