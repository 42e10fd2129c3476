package com.lorvatec.libs.explorer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.booster.free.R;
import com.booster.free.R.styleable;

public class MaterialProgressBar extends ProgressBar {

    public CircularProgressDrawable progressDrawable;

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In edit mode the styled attributes are skipped and progressDrawable stays null, so
        // setColor must not be called there.
        if (isInEditMode()) {
            setIndeterminateDrawable(new CircularProgressDrawable(getContext()));
        } else {
            Resources resources = context.getResources();
            TypedArray a = context.obtainStyledAttributes(attrs, styleable.MaterialProgressBar, defStyle, 0);

            int color = a.getColor(styleable.MaterialProgressBar_color, resources.getColor(R.color.colorAccent));
            // The remaining attributes are read but not applied
            float strokeWidth = a.getDimension(styleable.MaterialProgressBar_stroke_width, resources.getDimension(R.dimen.default_stroke_width));
            float sweepSpeed = a.getFloat(styleable.MaterialProgressBar_sweep_speed, Float.parseFloat(resources.getString(R.string.default_sweep_speed)));
            float rotationSpeed = a.getFloat(styleable.MaterialProgressBar_rotation_speed, Float.parseFloat(resources.getString(R.string.default_rotation_speed)));
            int minSweepAngle = a.getInteger(styleable.MaterialProgressBar_min_sweep_angle, resources.getInteger(R.integer.default_min_sweep_angle));
            int maxSweepAngle = a.getInteger(styleable.MaterialProgressBar_max_sweep_angle, resources.getInteger(R.integer.default_max_sweep_angle));
            // Every attribute is read before recycling, because a TypedArray cannot be read after
            // recycle.
            a.recycle();

            progressDrawable = new CircularProgressDrawable(getContext());
            progressDrawable.setBackgroundColor(-328966);
            progressDrawable.setAlpha(255);
            progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
            // This must follow the assignment of progressDrawable, since setColor uses that field.
            setColor(color);
        }
    }

    /**
     * Replaces the ring colors with a single color. The index is reset to 0 so it stays inside the
     * new one-entry array, and the drawable is stopped while the colors change.
     */
    public void setColor(int color) {
        progressDrawable.stop();
        progressDrawable.setColorSchemeColors(color);
        progressDrawable.start();
        setIndeterminateDrawable(progressDrawable);
    }
}
