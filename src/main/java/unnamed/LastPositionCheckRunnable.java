package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.lang.reflect.Field;

/**
 * Kind 0 expects a LinearLayoutManager and kind 1 a StaggeredGridLayoutManager. Both set the next-load flag on
 * loadMoreModule when the list is not at its last item.
 */
public final class LastPositionCheckRunnable implements Runnable {
    public final int kind;
    public final Object loadMoreModule;
    public final Object layoutManager;

    public LastPositionCheckRunnable(int kind, Object loadMoreModule, Object layoutManager) {
        this.kind = kind;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                BaseLoadMoreModule controller = (BaseLoadMoreModule)this.loadMoreModule;
                LinearLayoutManager linearManager = (LinearLayoutManager)this.layoutManager;

                View lastView = linearManager.findViewByPosition(linearManager.findLastCompletelyVisibleItemPosition());
                // The value is -1 when no view is found. So an empty list whose count is 0 counts
                // as at the bottom, provided the first item is completely visible.
                int lastPosition = lastView != null ? linearManager.getPosition(lastView) : -1;

                // Set the module's flag unless the last item is shown and nothing is left to scroll
                boolean atBottom = lastPosition + 1 == itemCount(controller) && linearManager.findFirstCompletelyVisibleItemPosition() == 0;
                if(!atBottom) {
                    nextLoadEnable(this.loadMoreModule);
                }
                break;
            }
            case 1: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.layoutManager;
                int spanCount = layoutManager.getSpanCount();
                int[] positions = new int[spanCount];
                // The array is created with the span count itself, so its length always equals the
                // span count here.
                if(positions.length < layoutManager.getSpanCount()) {
                    throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                            + layoutManager.getSpanCount() + ", array size:" + spanCount);
                }

                // Last completely visible position of each span
                layoutManager.findLastCompletelyVisibleItemPositions(positions);

                // The value stays -1 when there are no spans or no visible positions. For example,
                // spans at 7 and 9 give 9, which with 10 items leaves the flag unchanged.
                int maxLastVisiblePosition = -1;
                boolean isEmpty = spanCount == 0;
                if(!isEmpty) {
                    for(int i = 0; i < spanCount; ++i) {
                        if(positions[i] > maxLastVisiblePosition) {
                            maxLastVisiblePosition = positions[i];
                        }
                    }
                }

                if(maxLastVisiblePosition + 1 != itemCount((BaseLoadMoreModule)this.loadMoreModule)) {
                    nextLoadEnable(this.loadMoreModule);
                }
                break;
            }
            default:
                throw null;
        }

    }

    // The module keeps its adapter and its next-load flag private: both are reached by reflection.
    private static Object moduleField(Object module, String name, Object value) {
        try {
            Field field = BaseLoadMoreModule.class.getDeclaredField(name);
            field.setAccessible(true);
            if(value != null) {
                field.set(module, value);
            }
            return field.get(module);
        } catch(ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int itemCount(BaseLoadMoreModule module) {
        return ((BaseQuickAdapter<?, ?>)moduleField(module, "baseQuickAdapter", null)).getItemCount();
    }

    private static void nextLoadEnable(Object module) {
        moduleField(module, "mNextLoadEnable", true);
    }
}
