/*
 * Subclass of ProgressView that adds nothing: both constructors pass the context and attributes
 * straight to the parent.
 */
package com.lorvatec.booster.free.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import app.home.tasks.progress.ProgressView;

public class HBLevelView extends ProgressView {


    public HBLevelView(Context context) {
        super(context);
    }

    public HBLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
