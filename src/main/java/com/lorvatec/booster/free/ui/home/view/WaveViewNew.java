/*
 * Draws a water-fill effect: a circle or square painted with two overlapping sine waves, whose
 * scale and offset come from four ratio properties. onSizeChanged renders one wave period across
 * the view into a bitmap and wraps it in a horizontally repeating shader. onDraw then scales and
 * translates that shader by the amplitude, wavelength, shift and water-level ratios, and paints
 * the shape with it. The amplitude, level and shift setters redraw only when the value changes, so
 * an animator can drive them frame by frame.
 */
package com.lorvatec.booster.free.ui.home.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.booster.free.R;

public class WaveViewNew extends View {
    public static final int DEFAULT_FIRST_WAVE_COLOR  = Color.parseColor("#FF2e5f8f");
    public static final int DEFAULT_SECOND_WAVE_COLOR = Color.parseColor("#FF4bb7ea");
    public static final ShapeType DEFAULT_SHAPE = ShapeType.CIRCLE;
    // fields used for wave animation
    public               Matrix    shaderMatrix;
    public               Paint     wavePaint;
    /**
     * Radians per pixel, chosen so that one full sine period spans the view width.
     */
    public               double    angularFrequency;
    public               float     waveAmplitude;
    public               float     viewWidth;
    public               boolean   showWave;     
    public BitmapShader waveShader;
    public float amplitudeRatio = 0.05f;
    public float waveLengthRatio = 1.0f;

    /**
     * Fraction of the height the water reaches. 0.5 leaves the baked wave centre where it is.
     */
    public float      waterLevelRatio = 0.5f;
    public ObjectAnimator waveAnimator;
    public ObjectAnimator levelAnimator;
    /**
     * Horizontal offset as a fraction of the width. Because the shader repeats horizontally, 0 and
     * 1 look the same.
     */
    public float          waveShiftRatio = 0.f;
    public float          centerY;
    // fields used for foreground wave
    public int firstWaveColor  = DEFAULT_FIRST_WAVE_COLOR;
    public int secondWaveColor = DEFAULT_SECOND_WAVE_COLOR;
    public ShapeType shapeType = DEFAULT_SHAPE;

    /**
     * This constructor skips initAttributes, so showWave stays false and nothing is drawn until
     * setShowWave(true) and a redraw.
     */
    public WaveViewNew(final Context context) {
        super(context);
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    public WaveViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attributes) {
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attributes, R.styleable.SelfWaveView, 0, 0);
        amplitudeRatio = typedArray.getFloat(0, 0.05f);
        waterLevelRatio = typedArray.getFloat(7, 0.5f);
        waveLengthRatio = typedArray.getFloat(3, 1.0f);
        waveShiftRatio = typedArray.getFloat(5, 0.0f);
        secondWaveColor = typedArray.getColor(2, DEFAULT_SECOND_WAVE_COLOR);
        firstWaveColor = typedArray.getColor(1, DEFAULT_FIRST_WAVE_COLOR);
        shapeType = typedArray.getInt(4, 0) == 0 ? ShapeType.CIRCLE : ShapeType.SQUARE;
        showWave = typedArray.getBoolean(6, true);
        typedArray.recycle();

    }

    public WaveViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (showWave && waveShader != null) {
            // The else branch below clears the shader, so it is put back here when the wave is
            // shown again.
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }
            // Scale is relative to the baked bitmap, which used wavelength 1.0 and amplitude 0.05.
            // Scaling y about centerY keeps the wave centre fixed, so amplitude 0.1 doubles the
            // wave height. The translation follows: waterLevelRatio 0.7 on a 200 px tall view
            // shifts by (0.5 - 0.7) * 200 = -40 px, which raises the water.
            shaderMatrix.setScale(waveLengthRatio / 1.0f, amplitudeRatio / 0.05f, 0, centerY);
            // translate shader according to waveShiftRatio and waterLevelRatio
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(),
                    (0.5f - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);
            float borderWidth = 0;

            switch (shapeType) {
                case CIRCLE:
                    // The radius comes from the width alone, so the circle spans the view's width.
                    // borderWidth stays 0 on this path.
                    float radius = getWidth() / 2f - borderWidth;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
                    break;
                case SQUARE:
                    canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth,
                            getHeight() - borderWidth, wavePaint);
                    break;
            }
        } else {
            wavePaint.setShader(null);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        angularFrequency = 2 * Math.PI / getWidth();
        // The baked amplitude is 5% of the height, which matches the 0.05 divisor used in onDraw.
        waveAmplitude = getHeight() * 0.05f;
        centerY = getHeight() * 0.5f;

        viewWidth = getWidth();

        // createBitmap needs a positive width and height, and throws otherwise.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);

        // One extra column and row, so the last pixel column and the bottom edge are covered.
        final int endX = getWidth() + 1;
        final int endY = getHeight() + 1;
        final float[] waveY = new float[endX];
        wavePaint.setColor(firstWaveColor);
        // Each column gets a vertical line from the sine point down past the bottom. This fills
        // the area under the first wave and records its y for the second wave.
        for (int beginX = 0; beginX < endX; beginX++) {
            double wx = beginX * angularFrequency;
            float beginY = (float) (centerY + waveAmplitude * Math.sin(wx));

            bitmapCanvas.drawLine(beginX, beginY, beginX, endY, wavePaint);

            waveY[beginX] = beginY;
        }

        wavePaint.setColor(secondWaveColor);

        // The second wave reuses the first curve shifted a quarter period, with the index wrapped
        // by modulo endX. Width 400 gives endX 401 and shift 100, so column 350 reads waveY[49].
        final int wave2Shift = (int) (viewWidth / 4);
        for (int beginX = 0; beginX < endX; beginX++) {
            bitmapCanvas
                    .drawLine(beginX, waveY[(beginX + wave2Shift) % endX], beginX, endY, wavePaint);
        }

        // REPEAT tiles the period sideways when waveShiftRatio moves it. CLAMP stretches the top
        // and bottom rows when the level shifts the shader vertically.
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        this.wavePaint.setShader(waveShader);

    }

    @Keep
    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * Does not invalidate, so the change appears on the next redraw.
     */
    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    /**
     * Does not invalidate, so the new wavelength appears on the next redraw.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public enum ShapeType {
        CIRCLE, SQUARE;
    }

}
