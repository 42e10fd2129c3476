package app.notify.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;

public class NotifyViewHolder extends RecyclerView.ViewHolder {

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
        itemLayout = itemView.findViewById(R.id.cl_item);
        icon = itemView.findViewById(R.id.iv_title);
        titleView = itemView.findViewById(R.id.tv_title);
        unreadBadge = itemView.findViewById(R.id.tv_count);
        timeView = itemView.findViewById(R.id.tv_time);
        descView = itemView.findViewById(R.id.tv_desc);
        checkBox = itemView.findViewById(R.id.cb_delete);
        bigImageView = itemView.findViewById(R.id.iv_info);

    }

}
