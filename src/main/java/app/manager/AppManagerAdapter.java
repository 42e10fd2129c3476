/*
 * Binds one AppInfoModel to each row of the app-manager list: name, icon, size text, install date,
 * and a selection icon that a progress bar replaces once an uninstall has been requested.
 */
package app.manager;

import android.text.TextUtils;

import com.booster.free.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class AppManagerAdapter extends BaseQuickAdapter<AppInfoModel, BaseViewHolder> {

    public AppManagerAdapter(List<AppInfoModel> data) {
        super(R.layout.item_appmanager, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfoModel item) {
        AppInfoModel data = item;
        holder.setText(R.id.app_name, data.getAppName());
        holder.setImageDrawable(R.id.app_icon, data.icon);
        String size = data.size;
        // A null or empty size shows the placeholder string instead of a blank field.
        holder.setText(R.id.app_size,
                TextUtils.isEmpty(size) ? holder.itemView.getContext().getString(R.string.appmanager_uninstall_no_size) : size);
        long time = data.installTime;
        // installTime is treated as epoch milliseconds and shown as year-month-day in the device
        // time zone.
        holder.setText(R.id.app_install_time, new SimpleDateFormat("yyyy-MM-dd").format(time));

        // 状态处理
        if (data.uninstallRequested) {
            holder.setVisible(R.id.ic_selected, false);
            holder.setVisible(R.id.progressbar, true);
        } else {
            holder.setVisible(R.id.ic_selected, true);
            holder.setVisible(R.id.progressbar, false);
            // Both views get their visibility set in each branch because a recycled holder may
            // still show the other state.
            if (data.selected) {
                holder.setImageResource(R.id.ic_selected, R.drawable.ic_permission_success);
            } else {
                holder.setImageResource(R.id.ic_selected, R.drawable.ic_permission_unckeck);
            }
        }
    }

}
