/*
 * Decorates the installed-app list by adding blank space under the last row and drawing a thin
 * translucent black divider along each visible row's bottom edge, indented from the left.
 */
package app.manager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.experiment.FunctionUsage;

public class AppListDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp to pixels once per decoration; the bottom inset is an int because Rect
     * offsets are ints.
     */
    public final int bottomInset = FunctionUsage.Utils.dpToPx(75.0F);
    public final float startInset = FunctionUsage.Utils.dpToPx(15.0F);
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AppListDecoration() {
        super();
        dividerPaint.setColor(Color.parseColor("#14000000"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Extra space below the last item
        if (position == state.getItemCount() - 1) {
            outRect.bottom = bottomInset;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Iterates the laid-out child views, not adapter items, so the last visible row gets a
        // divider as well.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            c.drawLine(startInset, child.getBottom(), parent.getWidth(), child.getBottom(), dividerPaint);
        }
    }
}
