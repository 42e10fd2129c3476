package com.lorvatec.libs.explorer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R.styleable;

public class RecyclerViewPlus extends RecyclerView {

    public RecyclerView.LayoutManager layoutManager;
    public int layoutType = 0;
    /**
     * Read once in the constructor before setType, so type 3 sees it. It defaults to 1.
     */
    public final int spanCount;

    public RecyclerViewPlus(Context context) {
        this(context, null);
    }

    public RecyclerViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Context context;

    public RecyclerViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Assigned before setType, because the layout managers are built with this field.
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, styleable.RecyclerViewPlus, defStyleAttr, 0);
        layoutType = a.getInt(styleable.RecyclerViewPlus_type, 0);
        // Read but not applied
        int columnWidth = a.getDimensionPixelSize(styleable.RecyclerViewPlus_gridColumnWidth, -1);
        spanCount = a.getInt(styleable.RecyclerViewPlus_span, 1);
        a.recycle();
        setType(layoutType);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Type 0, 2 and any unknown value give a vertical linear list. Type 1 gives a fixed 4-column
     * grid that ignores span, and type 3 gives a grid with spanCount columns. Each call installs a
     * new layout manager.
     */
    public void setType(int style) {
        layoutType = style;

        switch (layoutType) {
            case 0:
            default:
                layoutManager =new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
                break;
            case 1:
                layoutManager = new GridLayoutManager(context, 4);
                break;
            case 2:
                layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
                break;
            case 3:
                layoutManager = new GridLayoutManager(context, spanCount);
                break;
        }
        setLayoutManager(layoutManager);
    }
}
