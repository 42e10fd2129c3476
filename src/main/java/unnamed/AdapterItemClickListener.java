/*
 * Handles clicks on rows of a BaseQuickAdapter list. Kind 0 reports a click on the row itself to
 * the adapter's item-click listener, and kind 1 reports a click on a child view to its
 * item-child-click listener. Both read the holder's current adapter position and convert it to a
 * data position before calling out. Nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** baseadapter item click listener
 * */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Chosen at construction: 0 for row clicks, 1 for child clicks. adapter and holder are cast on
     * every click, so they must be a BaseQuickAdapter and a BaseViewHolder.
     */
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public AdapterItemClickListener(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0: {
                int adapterPosition = ((BaseViewHolder)this.holder).getAdapterPosition();
                // -1 means RecyclerView has no position for the holder, so the click is dropped.
                if(adapterPosition != -1) {
                    // Position without the header row
                    int position = adapterPosition - (((BaseQuickAdapter)this.adapter).hasHeaderLayout() ? 1 : 0);
                    BaseQuickAdapter baseAdapter = (BaseQuickAdapter)this.adapter;
                    OnItemClickListener listener = baseAdapter.getOnItemClickListener();
                    if(listener != null) {
                        listener.onItemClick(baseAdapter, v, position);
                    }
                }
                break;
            }
            case 1: {
                int adapterPosition = ((BaseViewHolder)this.holder).getAdapterPosition();
                if(adapterPosition != -1) {
                    // With a header present, adapter position 3 becomes data position 2; without
                    // one it stays 3.
                    int position = adapterPosition - (((BaseQuickAdapter)this.adapter).hasHeaderLayout() ? 1 : 0);
                    BaseQuickAdapter baseAdapter = (BaseQuickAdapter)this.adapter;
                    OnItemChildClickListener listener = baseAdapter.getOnItemChildClickListener();
                    if(listener != null) {
                        listener.onItemChildClick(baseAdapter, v, position);
                    }
                }
                break;
            }
            default:
                // Any other kind throws NullPointerException, since throwing null does so.
                throw null;
        }

    }
}
