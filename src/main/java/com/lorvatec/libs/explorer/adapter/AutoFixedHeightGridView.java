/*
 * Lays out views from a BaseAdapter in a grid of equal-width columns, where each row is as tall as
 * its tallest child. setAdapter registers an AdapterDataObserver, whose change and invalidation
 * callbacks call syncChildren to match the child list to the adapter, reusing a child when its
 * stored view type matches. onMeasure measures every child at the column width and fills
 * rowHeights. onLayout then reads rowHeights to stack the rows, so it relies on onMeasure having
 * run first. Both passes stop early when the child count differs from the adapter count.
 */
package com.lorvatec.libs.explorer.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.booster.free.R;

import java.util.HashMap;
import java.util.Map;

public class AutoFixedHeightGridView extends ViewGroup {
    /**
     * Maps row index to the tallest measured child height in that row. onMeasure clears the map and
     * stores the larger of the stored and new height for each child.
     */
    public final Map<Integer, Integer> rowHeights = new HashMap<>();
    /**
     * Number of columns, read from ah_numColumns with a default of 1. It divides the content width
     * and sets row breaks, so it must stay at least 1 or measuring and layout divide by zero.
     */
    public int columnCount;
    public BaseAdapter adapter;
    /**
     * Created once by setAdapter and reused across adapters. It is unregistered from the previous
     * adapter before a new one is set.
     */
    public DataSetObserver dataObserver;
    /**
     * Gap in pixels between adjacent columns; with n columns, n - 1 gaps are taken from the
     * content width before it is split into columns.
     */
    public int horizontalSpacing;
    /**
     * Gap in pixels between rows, added once between each pair of rows in both the measured height
     * and the layout.
     */
    public int verticalSpacing;

    public AutoFixedHeightGridView(Context context) {
        this(context, null);
    }

    public AutoFixedHeightGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFixedHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are resolved against defStyleAttr, so a theme style can supply defaults; the
        // TypedArray is recycled after the three reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightFixedGridView, defStyleAttr, 0);

        columnCount = a.getInt(R.styleable.AutoHeightFixedGridView_ah_numColumns, 1);
        horizontalSpacing = a.getDimensionPixelOffset(R.styleable.AutoHeightFixedGridView_ah_horizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelOffset(R.styleable.AutoHeightFixedGridView_ah_verticalSpacing, 0);
        a.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get AutoHeightLayoutParams, which can also read a view type from
        // ah_viewType.
        return new AutoHeightLayoutParams(getContext(), attrs);
    }

    /**
     * Walks the adapter positions, either reusing or replacing the child at each index or
     * appending a new one past the current end, then drops children beyond the adapter count. For
     * example, shrinking from 5 items to 3 updates children 0-2 and removes the last 2.
     */
    public void syncChildren() {
        BaseAdapter adapter = this.adapter;

        // With no adapter the grid is emptied.
        if (adapter == null) {
            removeAllViews();
            return;
        }

        final  int adapterChildCount = adapter.getCount();

        for (int index = 0; index < adapterChildCount; index++) {
            final int viewTypeCount = adapter.getViewTypeCount();
            final int viewType = adapter.getItemViewType(index);

            if(viewType > viewTypeCount){
                throw new IllegalArgumentException("viewType is correct");
            }

            View child = null;

            // An existing child at this index may be reused; its view type comes from its layout
            // params and defaults to 0.
            if (index < getChildCount()) {
                final View old = getChildAt(index);
                final int oldViewType;

                if (old != null) {
                    AutoHeightLayoutParams layoutParams = (AutoHeightLayoutParams) old.getLayoutParams();
                    oldViewType = layoutParams.viewType;
                }else{
                    oldViewType = 0;
                }

                // A different stored view type means the old view cannot be offered as
                // convertView, so it is replaced at the same index.
                if(oldViewType != viewType){
                    // Force the adapter to create a new View by passing null in place of convertView
                    child = adapter.getView(index, null, this);

                    if(old != null){
                        removeViewsInLayout(index, 1);
                        attachView(child, index);
                    }else{
                        attachView(child, 1);
                    }
                }else{
                    // With matching types the old view is offered for reuse; the old child is
                    // swapped out only if the adapter returns a different view.
                    child = adapter.getView(index, old, this);

                    if(old != null && child != old){
                        removeViewsInLayout(index, 1);
                        attachView(child, index);
                    }
                }
            } else {
                // Force a new View to be created.
                child = adapter.getView(index, null, this);
                // Index -1 appends the child after all existing ones.
                attachView(child, -1);
            }

            // Storing the type on the child's params lets the next sync decide whether this view
            // can be reused.
            if(child != null){
                AutoHeightLayoutParams lp = (AutoHeightLayoutParams) child.getLayoutParams();
                lp.viewType = viewType;
            }
        }

        // Leftover children from a larger data set are removed from the end.
        int trailingChildrenCount  = getChildCount() - adapterChildCount;

        if(trailingChildrenCount > 0){
            removeViewsInLayout(getChildCount() - trailingChildrenCount, trailingChildrenCount);
        }

        // The layout request runs onMeasure again, which rebuilds rowHeights for the new children
        // before onLayout uses them.
        requestLayout();
        invalidate();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Default params fill the parent on both axes with view type 0; attachView uses them for
        // adapter views that have no params.
        return new AutoHeightLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new AutoHeightLayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof AutoHeightLayoutParams;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement counts adapter items rather than children and returns below if the two differ,
        // because rowHeights was built for matching counts.
        int childCount = getAdapter() != null ? getAdapter().getCount() : 0;

        int usedWidth = 0;
        int usedHeight = 0;
        int currentRow = 0;

        usedWidth += getPaddingLeft();
        usedHeight += getPaddingTop();

        // Column width is the padded content width minus the gaps, split evenly. For example, 330
        // px of content with 3 columns and 15 px spacing gives (330 - 30) / 3 = 100 px, and any
        // remainder is left unused.
        final int width = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        final int columnsWidth = columnCount > 1 ? (width - (columnCount - 1) * horizontalSpacing) : width;
        final int columnWidth = columnsWidth / columnCount;

        if (childCount != getChildCount()) {
            return;
        }

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);

            // At the first child of each new row, x returns to the left padding and y moves down
            // by the previous row's height plus the vertical spacing. A row missing from
            // rowHeights counts as 0.
            if (index > 0 && index % columnCount == 0) {
                Integer rowHeight = rowHeights.get(currentRow++);
                usedWidth = getPaddingLeft();
                usedHeight += (rowHeight != null ? rowHeight : 0) + verticalSpacing;
            }

            final int childLeft = usedWidth;
            final int childTop = usedHeight;
            final int childRight = childLeft + columnWidth;
            // Each child keeps its own measured height, so shorter children stay top-aligned
            // within the row.
            final int childBottom = childTop + child.getMeasuredHeight();

            child.layout(childLeft, childTop, childRight, childBottom);

            // The next column starts after this child's measured width, which equals columnWidth
            // because onMeasure measured it with an EXACTLY width spec.
            usedWidth = childLeft + child.getMeasuredWidth() + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which stays in place if the count check below
        // returns early.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // With no width constraint, the width is only padding plus column gaps, so every column
        // ends up 0 px wide.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = getPaddingLeft() + getPaddingRight();

            if (columnCount > 1) {
                width += ((columnCount - 1) * horizontalSpacing);
            }
        }

        // rowHeights is rebuilt on every pass, so rows left over from a larger data set cannot
        // reach layout.
        rowHeights.clear();

        // Only an EXACTLY height reaches this branch; UNSPECIFIED and AT_MOST both compute the
        // height from the rows.
        if (heightMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.AT_MOST) {
            // Exact height: children are measured against the given height, which is kept as is.
            final int contentWidth = width - (getPaddingLeft() + getPaddingRight());
            final int columnsWidth = columnCount > 1 ? (contentWidth - (columnCount - 1) * horizontalSpacing) : contentWidth;
            final int columnWidth = columnsWidth / columnCount;

            int numItems = getAdapter() != null ? getAdapter().getCount() : 0;

            if (numItems != getChildCount()) {
                return;
            }

            int currentRow = 0;

            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                MarginLayoutParams childLayoutParams = (AutoHeightLayoutParams) child.getLayoutParams();
                // Horizontal margins are zeroed on every measure, so margins set on a child have
                // no effect on column placement.
                childLayoutParams.rightMargin = 0;
                childLayoutParams.leftMargin = 0;

                // Because height is passed as a fixed child size, getChildMeasureSpec returns
                // EXACTLY height, so each child is measured to the grid's full height.
                int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                        MeasureSpec.UNSPECIFIED), 0, height);
                int childWidthSpec = getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), 0, columnWidth);

                child.measure(childWidthSpec, childHeightSpec);

                // Rows are recorded as in the branch below, so onLayout can stack them.
                if (index % columnCount == 0 && index > 0) {
                    currentRow++;
                }

                int prevHeight = rowHeights.get(currentRow) != null ? rowHeights.get(currentRow) : 0;
                rowHeights.put(currentRow, Math.max(prevHeight, child.getMeasuredHeight()));
            }

        } else {
            height = getPaddingTop() + getPaddingBottom();

            final int contentWidth = width - (getPaddingLeft() + getPaddingRight());
            final int columnsWidth = columnCount > 1 ? (contentWidth - (columnCount - 1) * horizontalSpacing) : contentWidth;
            final int columnWidth = columnsWidth / columnCount;

            int numItems = getAdapter() != null ? getAdapter().getCount() : 0;

            if (numItems != getChildCount()) {
                return;
            }

            int currentRow = 0;

            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                MarginLayoutParams childLayoutParams = (AutoHeightLayoutParams) child.getLayoutParams();
                childLayoutParams.rightMargin = 0;
                childLayoutParams.leftMargin = 0;

                // Here the child's own layout height decides: a fixed size gives EXACTLY, while
                // MATCH_PARENT or WRAP_CONTENT against the UNSPECIFIED parent spec gives
                // UNSPECIFIED, so the child takes its natural height.
                int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED), 0, childLayoutParams.height);
                int childWidthSpec = getChildMeasureSpec( MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), 0, columnWidth);

                child.measure(childWidthSpec, childHeightSpec);

                int childHeight = child.getMeasuredHeight();

                // The row index advances at each multiple of columnCount; with 3 columns, items
                // 0-2 are row 0 and item 3 opens row 1.
                if (index % columnCount == 0 && index > 0) {
                    currentRow++;
                }

                int prevHeight = rowHeights.get(currentRow) != null ? rowHeights.get(currentRow) : 0;
                rowHeights.put(currentRow, Math.max(prevHeight, childHeight));
            }

            // Rounding up counts a partial last row: 7 items in 3 columns give ceil(7 / 3) = 3
            // rows.
            int numRows = (int) Math.ceil(1f * numItems / columnCount);

            for (int i = 0; i < numRows; i++) {
                final Integer rowH = rowHeights.get(i);
                // Every row below numRows was stored by the loop above, so the unboxing always has
                // a value.
                height += rowH;
            }

            // Total height is vertical padding plus the row heights plus the gaps between rows;
            // rows of 100 and 80 px with 10 px spacing and no padding give 190 px.
            if (numRows > 1) height += ((numRows - 1) * verticalSpacing);
        }

        setMeasuredDimension(width, height);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The observer is detached from the old adapter before it is attached to the new one, so
        // changes in the old adapter no longer resync this grid.
        if(this.adapter != null){
            if(this.dataObserver != null){
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
        }

        if(this.dataObserver == null){
            this.dataObserver = new AdapterDataObserver(this);
        }

        this.adapter = adapter;

        if (this.adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            // notifyDataSetChanged calls the observer's onChanged, which runs syncChildren to
            // build children for the new adapter.
            adapter.notifyDataSetChanged();
        } else {
            // With no adapter there is no observer to notify, so the children are cleared
            // directly.
            syncChildren();
        }
    }

    /**
     * Adds the child without an immediate layout request, since syncChildren requests layout once
     * after all changes. A null child throws IllegalArgumentException.
     */
    public void attachView(View child, int index) {
        if(child == null){
            throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
        }

        LayoutParams params = child.getLayoutParams();

        if (params == null) {
            params = generateDefaultLayoutParams();
        }

        super.addViewInLayout(child, index, params);
    }

    /**
     * Margin params carrying the view type that syncChildren last assigned, or one read from
     * ah_viewType when the params are inflated.
     */
    public static class AutoHeightLayoutParams extends MarginLayoutParams {
        public int viewType = 0;

        public AutoHeightLayoutParams (Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightFixedGridView);
            viewType = a.getInt(R.styleable.AutoHeightFixedGridView_ah_viewType, 0);
            a.recycle();
        }

        public AutoHeightLayoutParams(int width, int height) {
            super(width, height);

            this.viewType = 0;
        }

        public AutoHeightLayoutParams(ViewGroup.LayoutParams source) {
            super(source);

            // Copying from another AutoHeightLayoutParams keeps its view type; any other source
            // starts at type 0.
            if(source instanceof  AutoHeightLayoutParams){
                this.viewType = ((AutoHeightLayoutParams)source).viewType;
            }else{
                this.viewType = 0;
            }
        }
    }

    /**
     * Holds a reference to its grid and sends both change and invalidation callbacks to
     * syncChildren.
     */
    public static class AdapterDataObserver extends DataSetObserver {
        public AutoFixedHeightGridView gridView;

        public AdapterDataObserver(AutoFixedHeightGridView gridView) {
            this.gridView = gridView;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            gridView.syncChildren();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            gridView.syncChildren();
        }
    }
}
