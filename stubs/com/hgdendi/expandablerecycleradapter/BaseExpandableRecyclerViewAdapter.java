// Stand-in for hgDendi's expandable-recyclerview-adapter (not on Maven Central): group rows that expand into child rows.
package com.hgdendi.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<G> expandedGroups = new HashSet<>();
    protected ExpandableRecyclerViewOnClickListener<G, C> mListener;

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G group, boolean isExpanding);

    public void onBindGroupViewHolder(GVH holder, G group, boolean isExpanding, List<Object> payloads) {
        onBindGroupViewHolder(holder, group, isExpanding);
    }

    public abstract void onBindChildViewHolder(CVH holder, G group, C child);

    public void setListener(ExpandableRecyclerViewOnClickListener<G, C> listener) {
        mListener = listener;
    }

    public int getGroupIndex(G group) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (getGroupItem(i) == group) {
                return i;
            }
        }
        return -1;
    }

    /** Expands a group: its child rows follow its row. False when it cannot expand or already is expanded. */
    public boolean expandGroup(G group) {
        if (!group.isExpandable() || !expandedGroups.add(group)) {
            return false;
        }
        notifyDataSetChanged();
        return true;
    }

    public boolean isExpanded(G group) {
        return expandedGroups.contains(group);
    }

    private int shownChildren(G group) {
        return group.isExpandable() && expandedGroups.contains(group) ? group.getChildCount() : 0;
    }

    /** {group index, child index or -1} of a flat adapter position. */
    private int[] locate(int position) {
        int pos = position;
        for (int i = 0; i < getGroupCount(); i++) {
            if (pos == 0) {
                return new int[]{i, -1};
            }
            pos--;
            int children = shownChildren(getGroupItem(i));
            if (pos < children) {
                return new int[]{i, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + shownChildren(getGroupItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        final G group = getGroupItem(at[0]);
        if (at[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, group, isExpanded(group), payloads);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onGroupClicked(group);
                    }
                    toggle(groupHolder, group);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mListener != null && mListener.onGroupLongClicked(group);
                }
            });
        } else {
            final C child = group.getChildAt(at[1]);
            onBindChildViewHolder((CVH) holder, group, child);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChildClicked(group, child);
                    }
                }
            });
        }
    }

    private void toggle(GVH holder, G group) {
        if (!group.isExpandable()) {
            return;
        }
        boolean expanding = !isExpanded(group);
        if (mListener != null && mListener.onInterceptGroupExpandEvent(group, expanding)) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (expanding) {
            expandedGroups.add(group);
            notifyItemRangeInserted(position + 1, group.getChildCount());
        } else {
            expandedGroups.remove(group);
            notifyItemRangeRemoved(position + 1, group.getChildCount());
        }
        holder.onExpandStatusChanged(this, expanding);
    }

    public interface BaseGroupBean<C> {
        boolean isExpandable();

        C getChildAt(int childIndex);

        int getChildCount();
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onExpandStatusChanged(RecyclerView.Adapter<?> relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<G, C> {
        boolean onGroupLongClicked(G group);

        boolean onInterceptGroupExpandEvent(G group, boolean isExpand);

        void onGroupClicked(G group);

        void onChildClicked(G group, C child);
    }
}
