package com.lorvatec.libs.explorer.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class NumberColorProgressBar extends View {

    // 背景色
    public static int trackColor = Color.parseColor("#EAEDF4");
    // 前景色
    public int currentColor = 0xFFFFFF00;
    // 蓝色
    public static int blueColor = 0xFF498DFC;
    // 黄色
    public static int yellowColor = 0xFFFBEF05;
    // 红色
    public static int redColor = 0xFFff0303;

    public Paint paint;
        // 彩色的渐变动画
        public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        public int viewWidth;
        public int viewHeight;
        public float progress = 0;
        public float min = 0;
        public float max = 100;
        public int cornerRadius = 40;
        public ValueAnimator animator;

    public NumberColorProgressBar(Context context) {
        this(context, null);
    }

    public NumberColorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        paint.setColor(trackColor);
        canvas.drawRoundRect(0, 0, viewWidth, viewHeight, cornerRadius, cornerRadius, paint);

        paint.setColor(currentColor);
        // Fraction of the range that is filled, for example progress 30, min 0, max 100 and width
        // 400 give 120 pixels. Values outside min..max are not clamped.
        double p = (progress - min) / (max - min);
        int progressWidth = (int) (viewWidth * p);
        canvas.drawRoundRect(0, 0, progressWidth, viewHeight, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 控件公共宽
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 控件公共高
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 圆角半径
        cornerRadius = viewHeight / 2;
        paint.setStrokeWidth(viewHeight);
    }

    public void setProgress(float progress) {
        // Animates from the current progress to the new value over 1500 ms. Every frame recomputes
        // the color and redraws. A running animation is cancelled, so only the newest one writes.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            this.progress = p;

            int fromColor;
            int toColor;
            // 彩色的渐变系数 0~1
            float value = 0;
            // The color bands are fractions of max only and ignore min. Below 60% the bar is blue,
            // it blends to yellow up to 65%, and it stays yellow up to 90%. It blends to red up to
            // 95% and is red above that.
            if (p < 0.6f * max) {
                fromColor = blueColor;
                toColor = blueColor;
            } else if (p < (0.6f + 0.05f) * max) {
                // 蓝色到黄色的渐变
                fromColor = blueColor;
                toColor = yellowColor;
                // Blend factor from 0 to 1 within the band, for example max 100 and p 62.5 give
                // 0.5.
                value = (p - 0.6f * max) / (0.05f * max);
            } else if (p < 0.9f * max) {
                // 黄色
                fromColor = yellowColor;
                toColor = yellowColor;
            } else if (p < 0.95f * max) {
                // 黄色到红色
                fromColor = yellowColor;
                toColor = redColor;
                value = (p - 0.9f * max) / (0.05f * max);
            } else {
                // 红色
                fromColor = redColor;
                toColor = redColor;
            }

            // With equal endpoints there is nothing to blend, so the evaluator is skipped.
            if (fromColor == toColor) {
                currentColor = fromColor;
            } else {
                currentColor = (int) argbEvaluator.evaluate(value, fromColor, toColor);
            }

            invalidate();
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1500);
        animator.start();
    }
}
