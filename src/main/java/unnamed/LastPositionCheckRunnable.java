package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Kind 0 expects a LinearLayoutManager and kind 1 a StaggeredGridLayoutManager. Both set b_3 on
 * dataStore when the list is not at its last item.
 */
public final class LastPositionCheckRunnable implements Runnable {
    public final int kind;
    public final Object dataStore;
    public final Object layoutManager;

    public LastPositionCheckRunnable(int kind, Object dataStore, Object layoutManager) {
        this.kind = kind;
        this.dataStore = dataStore;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                c.f.a.c.a.d.d controller = (c.f.a.c.a.d.d)this.dataStore;
                LinearLayoutManager linearManager = (LinearLayoutManager)this.layoutManager;

                View lastView = linearManager.a(linearManager.d() - 1, -1, true, false);
                // The value is -1 when no view is found. So an empty list whose count is 0 counts
                // as at the bottom, provided s() is 0.
                int lastPosition = lastView != null ? linearManager.i(lastView) : -1;

                // Set the module's flag unless the last item is shown and nothing is left to scroll
                boolean atBottom = lastPosition + 1 == controller.f.a() && linearManager.s() == 0;
                if(!atBottom) {
                    ((c.f.a.c.a.d.d)this.dataStore).b_3 = true;
                }
                break;
            }
            case 1: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.layoutManager;
                int spanCount = layoutManager.s;
                int[] positions = new int[spanCount];
                // The array is created with the span count itself, so its length always equals s
                // here.
                if(positions.length < layoutManager.s) {
                    throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                            + layoutManager.s + ", array size:" + spanCount);
                }

                // Last visible position of each span
                for(int i = 0; i < layoutManager.s; ++i) {
                    StaggeredGridLayoutManager.d span = layoutManager.t[i];
                    // When z is set, each span is scanned forward from index 0. Otherwise it is
                    // scanned backward from its last child.
                    positions[i] = layoutManager.z ? span.a(0, span.a.size(), true, true, false)
                                                   : span.a(span.a.size() - 1, -1, true, true, false);
                }

                // The value stays -1 when there are no spans or no visible positions. For example,
                // spans at 7 and 9 give 9, which with 10 items leaves b_3 unchanged.
                int maxLastVisiblePosition = -1;
                boolean isEmpty = spanCount == 0;
                if(!isEmpty) {
                    for(int i = 0; i < spanCount; ++i) {
                        if(positions[i] > maxLastVisiblePosition) {
                            maxLastVisiblePosition = positions[i];
                        }
                    }
                }

                if(maxLastVisiblePosition + 1 != ((c.f.a.c.a.d.d)this.dataStore).f.a()) {
                    ((c.f.a.c.a.d.d)this.dataStore).b_3 = true;
                }
                break;
            }
            default:
                throw null;
        }

    }
}
