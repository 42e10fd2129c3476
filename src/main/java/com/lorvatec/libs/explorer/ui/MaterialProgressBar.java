package com.lorvatec.libs.explorer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.resource.ids.colors;
import app.resource.ids.dimens;
import app.resource.ids.integers;
import app.resource.ids.widget.SpinnerDrawable;
import app.resource.ids.strings;
import app.resource.ids.styleable;

public class MaterialProgressBar extends ProgressBar {

    public SpinnerDrawable progressDrawable;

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
            setIndeterminateDrawable(new SpinnerDrawable(getContext(), this));
        } else {
            Resources resources = context.getResources();
            TypedArray a = context.obtainStyledAttributes(attrs, com.lorvatec.libs.explorer.ui.MaterialProgressBar, defStyle, 0);

            int color = a.getColor(styleable.MaterialProgressBar_color, resources.getColor(colors.colorAccent));
            // The remaining attributes are read but not applied
            float strokeWidth = a.getDimension(styleable.MaterialProgressBar_stroke_width, resources.getDimension(dimens.default_stroke_width));
            float sweepSpeed = a.getFloat(styleable.MaterialProgressBar_sweep_speed, Float.parseFloat(resources.getString(strings.default_sweep_speed)));
            float rotationSpeed = a.getFloat(styleable.MaterialProgressBar_rotation_speed, Float.parseFloat(resources.getString(strings.default_rotation_speed)));
            int minSweepAngle = a.getInteger(styleable.MaterialProgressBar_min_sweep_angle, resources.getInteger(integers.default_min_sweep_angle));
            int maxSweepAngle = a.getInteger(styleable.MaterialProgressBar_max_sweep_angle, resources.getInteger(integers.default_max_sweep_angle));
            // Every attribute is read before recycling, because a TypedArray cannot be read after
            // recycle.
            a.recycle();

            SpinnerDrawable b = new SpinnerDrawable(getContext(), this);
            progressDrawable = b;
            SpinnerDrawable.Ring ring = b.ring;
            ring.backgroundColor = -328966;
            ring.alpha = 255;
            b.setSpinnerStyle(1);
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
        SpinnerDrawable.Ring ring = progressDrawable.ring;
        ring.colors = new int[]{color};
        ring.colorIndex = 0;
        progressDrawable.start();
        setIndeterminateDrawable(progressDrawable);
    }
}
