/*
 * Draws a horizontal bar with rounded ends whose filled length shows progress between minProgress
 * and maxProgress. onMeasure stores the size and sets the corner radius, onDraw paints a
 * full-width track and then the fill over it, and setProgress animates progress and the fill
 * colour over 1500 ms. The fill is blue below 60% of maxProgress, fades to yellow between 60% and
 * 65%, stays yellow up to 90%, fades to red between 90% and 95%, and is red above that.
 */
package app.home.tasks.progress;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ProgressView extends View {
    /**
     * Static, so changing a colour here affects every ProgressView instance.
     */
    public static int trackColor = Color.parseColor("#EAEDF4");
    public static int startColor = Color.parseColor("#498DFC");
    public static int midColor = Color.parseColor("#FBEF05");
    public static int endColor = Color.parseColor("#ff0303");

    public Paint paint;
    public int progressColor = Color.YELLOW;
    public int width, height;
    /**
     * Stays 40 until the first measure pass replaces it with half the height.
     */
    public int radius = 40;
    public ArgbEvaluator evaluator = new ArgbEvaluator();

    public float progress = 0;
    public float minProgress = 0;
    public float maxProgress = 100;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(trackColor);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);

        paint.setColor(progressColor);
        float done = progress - minProgress;
        float range = maxProgress - minProgress;
        // With minProgress 0, maxProgress 100, progress 30 and width 400, the fill is 0.3 × 400 =
        // 120 pixels wide.
        int fillWidth = (int) ((double) (done / range) * width);
        canvas.drawRoundRect(0, 0, fillWidth, height, radius, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // A radius of half the height makes both ends of the track and of the fill full
        // semicircles.
        radius = height / 2;
        paint.setStrokeWidth(height);
    }

    public void setProgress(final float progress) {
        // The animation starts from the value currently shown, so a new target set mid-animation
        // continues from where the bar is.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            this.progress = value;
            int start, end;
            float fraction = 0f;
            // The colour bands are fractions of maxProgress alone. With maxProgress 100 and value
            // 62, the second band applies and fraction is (62 − 60) / 5 = 0.4 of the way from blue
            // to yellow.
            if(value < maxProgress*0.6f){
                start = end= startColor;
            }else if (value < 0.65000004f*maxProgress){
                start = startColor;
                end = midColor;
                fraction = (value-maxProgress*0.6f)/(maxProgress*0.05f);
            }else if(value < 0.9f*maxProgress){
                start = end= midColor;
            }else if(value < 0.95f*maxProgress){
                start = midColor;
                end = endColor;
                fraction = (value-maxProgress*0.9f)/(maxProgress*0.05f);
            }else{
                start = end= endColor;
            }
            if(start == end){
                progressColor = start;
            }else{
                // ArgbEvaluator blends each colour channel linearly and returns the colour as a
                // boxed Integer.
                progressColor = (int) evaluator.evaluate(fraction, start, end);
            }
            // Forces onDraw on every animation frame so the new width and colour appear together.
            invalidate();
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1500);
        animator.start();
    }
}
