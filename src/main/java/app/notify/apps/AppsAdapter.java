/*
 * Adapts a list of AppInfo to rows showing an icon, a label, a selection switch, a notify switch
 * and an info section that appears only when the app is selected. The three listeners are created
 * once per adapter and shared by every row. Each listener finds its row through the position that
 * onBindViewHolder stores as the view's tag. Turning selection on or off writes to
 * NotifyController, sets both checked and notifyEnabled, and rebinds the row. The notify switch
 * changes only notifyEnabled, and clicking a row opens AppItemSettingActivity for that package and
 * position.
 */
package app.notify.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;
import app.notify.core.LayoutIds;
import app.notify.core.NotifyController;
import app.notify.util.AppInfo;

import com.lorvatec.libs.base.glide.IconModel;
import com.lorvatec.libs.notify.ui.setting.apps.AppItemSettingActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AppInfo> apps;

    /**
     * The tag is read at click time, so the position is the one from the latest bind. A null tag
     * or a position beyond the current list size ends the click.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Integer position = (Integer) view.getTag();
            if (position == null) {
                return;
            }
            if (position >= apps.size()) {
                return;
            }
            AppInfo app = apps.get(position);
            if (app == null) {
                return;
            }
            AppItemSettingActivity.launch(view.getContext(), app.packageName, position);
        }
    };

    public CompoundButton.OnCheckedChangeListener switchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // A null tag means the change came from onBindViewHolder, not the user, so nothing is
            // written. As in the click listener, a stale position past the shrunk list is dropped.
            Integer position = (Integer) compoundButton.getTag();
            if (position == null || position >= apps.size()) {
                return;
            }
            AppInfo app = apps.get(position);
            if (app == null) {
                return;
            }
            NotifyController.ControllerHolder.instance.setPkgsSelected(new String[]{app.packageName}, b);
            app.checked = b;
            app.notifyEnabled = b;
            // Rebinding the row makes infoLayout visibility and the notify switch follow the new
            // selection state.
            notifyItemChanged(position);
        }
    };

    /**
     * No notifyItemChanged is needed here, because the switch already shows the new state and
     * nothing else in the row depends on notifyEnabled.
     */
    public CompoundButton.OnCheckedChangeListener notifyCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Integer position = (Integer) compoundButton.getTag();
            if (position == null || position >= apps.size()) {
                return;
            }
            AppInfo app = apps.get(position);
            if (app == null) {
                return;
            }
            NotifyController.ControllerHolder.instance.setNotifyEnabled(app.packageName, b);
            app.notifyEnabled = b;
        }
    };

    public AppsAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._history_item_config, parent, false);
        AppViewHolder viewHolder = new AppViewHolder(view);
        // The listeners are attached once when a row is created. Binding changes only the tags,
        // never the listeners.
        viewHolder.itemView.setOnClickListener(itemClickListener);
        viewHolder.switchSelect.setOnCheckedChangeListener(switchCheckedListener);
        viewHolder.switchNotify.setOnCheckedChangeListener(notifyCheckedListener);
        return viewHolder;
    }

    /**
     * Holds the five row views looked up once from the row layout.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public SwitchCompat switchSelect;
        public View infoLayout;
        public SwitchCompat switchNotify;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_title);
            title = view.findViewById(R.id.tv_name);
            switchSelect = view.findViewById(R.id.sw_select);
            infoLayout = view.findViewById(R.id.ll_infos);
            switchNotify = view.findViewById(R.id.sw_notify);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder itemHolder = (AppViewHolder) holder;
        AppInfo app = apps.get(position);
        // The icon is requested by package name through IconModel, with the request tied to the
        // ImageView.
        Glide.with(itemHolder.icon).load(new IconModel(null, app.packageName)).into(itemHolder.icon);
        itemHolder.title.setText(app.label);
        itemHolder.itemView.setTag(position);

        // The order matters here. If the position tag were set before setChecked, binding a
        // recycled row would fire switchCheckedListener, which writes the bound value to
        // NotifyController and calls notifyItemChanged during a bind.
        itemHolder.switchSelect.setTag(null);
        itemHolder.switchSelect.setChecked(app.checked);
        itemHolder.switchSelect.setTag(position);

        // The details section appears only for selected apps.
        itemHolder.infoLayout.setVisibility(app.checked ? View.VISIBLE : View.GONE);

        // The same null-tag guard keeps binding from calling setNotifyEnabled.
        itemHolder.switchNotify.setTag(null);
        itemHolder.switchNotify.setChecked(app.notifyEnabled);
        itemHolder.switchNotify.setTag(position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
