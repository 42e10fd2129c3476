package app.notify.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.core.IdRes;

public class NotifyViewHolder extends RecyclerView.c0 {

    public ConstraintLayout itemLayout;
    public TextView timeView, titleView, descView, unreadBadge;
    public ImageView icon;
    public CheckBox checkBox;
    public ImageView bigImageView;

    /**
     * Each row view is looked up once per holder, so binding does not search the tree again. Every
     * id must exist in the item layout; a missing one leaves the field null and binding throws.
     */
    public NotifyViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(IdRes.cl_item);
        icon = itemView.findViewById(IdRes.iv_title);
        titleView = itemView.findViewById(IdRes.tv_title);
        unreadBadge = itemView.findViewById(IdRes.tv_count);
        timeView = itemView.findViewById(IdRes.tv_time);
        descView = itemView.findViewById(IdRes.tv_desc);
        checkBox = itemView.findViewById(IdRes.cb_delete);
        bigImageView = itemView.findViewById(IdRes.iv_info);

    }

}
