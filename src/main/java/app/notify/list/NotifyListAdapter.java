package app.notify.list;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.core.LayoutIds;
import app.ui.style.ColorPalette;
import app.notify.util.TimeFormatter;

import com.bumptech.glide.Glide;
import com.lorvatec.libs.base.glide.IconModel;
import com.lorvatec.libs.notify.bean.Notification;

import java.util.List;
import java.util.Objects;

/**
 * 主页面RV，每一页的内容
 */
public class NotifyListAdapter extends PagedListAdapter<Notification, RecyclerView.ViewHolder> {

    /**
     * Convenience form: all notifications, no unread counts, and no load listener.
     */
    public NotifyListAdapter(Context context, LinearLayoutManager layoutManager, DataSource.Factory<Integer, Notification> dataSourceInMemoryCachedFactory) {
        this(context, layoutManager, false, dataSourceInMemoryCachedFactory, null);
    }

    public LinearLayoutManager layoutManager;
    public boolean showUnreadCount;
    public ListLoadListener listLoadListener;
    public LiveData<PagedList<Notification>> pagedList;
    public Context context;
    public SelectModeListener selectModeListener;
    public ItemClickListener itemClickListenerHolder;

    public NotifyListAdapter(Context context, LinearLayoutManager layoutManager, boolean showUnreadCount, DataSource.Factory<Integer, Notification> dataSourceInMemoryCachedFactory, ListLoadListener listener) {
        super(DIFF_CALLBACK);
        this.layoutManager = layoutManager;
        this.showUnreadCount = showUnreadCount;
        this.listLoadListener = listener;
        this.context = context;
        // Select-mode and item-click callbacks are taken from the context only if it implements
        // those interfaces; otherwise they stay null.
        if (this.context instanceof SelectModeListener) {
            this.selectModeListener = (SelectModeListener) this.context;
        }
        if (this.context instanceof ItemClickListener) {
            this.itemClickListenerHolder = (ItemClickListener) this.context;
        }

        // 分页配置
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(20).setMaxSize(Integer.MAX_VALUE).build();
        // A null factory is rejected here, before the paged list is built from it.
        if (dataSourceInMemoryCachedFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }


        // 分页逻辑
        (pagedList = new LivePagedListBuilder<>(dataSourceInMemoryCachedFactory, config).build()).observe((AppCompatActivity) context, new ListDataObserver(this));

        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0 && positionStart == NotifyListAdapter.this.layoutManager.findFirstCompletelyVisibleItemPosition()) {
                    NotifyListAdapter.this.layoutManager.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds._history_item_message_info, parent, false);
        NotifyViewHolder holder = new NotifyViewHolder(view);
        // Listeners are set once per view and read the bound item from the view's tag, so they
        // stay correct when holders are reused.
        view.setOnClickListener(itemClickListener);
        // Long press for select mode is wired only when the context implements SelectModeListener.
        if (selectModeListener != null) {
            view.setOnLongClickListener(itemLongClickListener);
        }
        return holder;
    }


    /**
     * One shared instance is attached to every highlighted title and description.
     */
    public static ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.BLUE);

    static {
        new BackgroundColorSpan(Color.parseColor("#777777"));
    }

    /**
     * 这里会加载分页数据，然后绑定到界面上
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotifyViewHolder holder = (NotifyViewHolder) viewHolder;
        // Returns early when the list is empty, leaving the holder's previous content.
        if (getItemCount() == 0) {
            return;
        }
        Notification item = getItem(position);
        // A null item (a placeholder not loaded yet) hides the row's content and drops the previous
        // item from its tag, so a tap acts on nothing.
        if (item == null) {
            holder.itemLayout.setVisibility(View.INVISIBLE);
            holder.itemView.setTag(null);
            return;
        }

        // 显示出来
        holder.itemLayout.setVisibility(View.VISIBLE);

        // 将数据放在tag中吧
        holder.itemView.setTag(item);

        Glide.with(holder.icon).load(new IconModel(null, item.pkg))
                .into(holder.icon);

        // A case-sensitive match is tried first, then a lowercase one. The highlight covers the
        // keyword's length: "ab" found at index 3 spans 3 to 5.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(item.title)) {
            SpannableString spannableString = new SpannableString(item.title);
            int index = item.title.indexOf(keyword);
            if (index < 0) {
                index = item.title.toLowerCase().indexOf(keyword.toLowerCase());
            }
            if (index < 0) {
                // 找不到
                holder.titleView.setText(item.title);
            } else {
                spannableString.setSpan(highlightSpan, index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.titleView.setText(spannableString);
            }
        } else {
            holder.titleView.setText(item.title);
        }
        // Same highlighting as the title, applied to the text.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(item.text)) {
            SpannableString spannableString = new SpannableString(item.text);
            int index = item.text.indexOf(keyword);
            if (index < 0) {
                index = item.text.toLowerCase().indexOf(keyword.toLowerCase());
            }
            if (index < 0) {
                // 找不到
                holder.descView.setText(item.text);
            } else {
                spannableString.setSpan(highlightSpan, index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.descView.setText(spannableString);
            }
        } else {
            holder.descView.setText(item.text);
        }

        holder.timeView.setText(TimeFormatter.formatTime(item.date));

        // Visibility is set on both branches because a recycled holder may still show the previous
        // row's image.
        if (item.bigImg != null) {
            holder.bigImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.bigImg)
                    .into(holder.bigImageView);

        } else {
            holder.bigImageView.setVisibility(View.GONE);
        }

        // A row counts as read when unreadCount is 0 in unread-count mode, and when readStatus is
        // true otherwise. By precedence this is (a && b) || (c && d).
        if (showUnreadCount && item.unreadCount == 0 || !showUnreadCount && item.readStatus == true) {
            holder.titleView.setTextColor(ColorPalette.colorMuted);
            holder.descView.setTextColor(ColorPalette.colorLight);
            holder.timeView.setTextColor(ColorPalette.colorMuted);
            ((CardView) holder.itemView).setCardBackgroundColor(ColorPalette.colorDivider);
            holder.unreadBadge.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(ColorPalette.colorDark);
            holder.descView.setTextColor(ColorPalette.colorGray);
            holder.timeView.setTextColor(ColorPalette.colorDark);
            ((CardView) holder.itemView).setCardBackgroundColor(ColorPalette.colorWhite);

            if (showUnreadCount == true) {
                holder.unreadBadge.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", 42 shows "42".
                holder.unreadBadge.setText(item.unreadCount > 99 ? "99+" : String.valueOf(item.unreadCount));
            } else {
                holder.unreadBadge.setVisibility(View.GONE);
            }
        }

        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // 取消绑定监听，避免循环勾选
            holder.checkBox.setTag(null);

            holder.checkBox.setChecked(item.isSelect);
            holder.checkBox.setTag(item);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


    }

    /**
     * Counts taps outside select mode. Every fifth tap, such as the 5th or 10th, passes showAd
     * true.
     */
    public int clickCount = 0;

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Notification notification = (Notification) v.getTag();
            if (notification == null) {
                return;
            }
            if (NotifyListAdapter.this.selectMode) {
                // In select mode a tap toggles selection and the item's row is redrawn; its index is
                // -1 when the list is null or lacks the item.
                notification.isSelect = !notification.isSelect;
                List<Notification> list = getCurrentList();
                int idx = list != null ? list.indexOf(notification) : -1;
                notifyItemChanged(idx);
            } else {
                clickCount++;
                itemClickListenerHolder.onItemClick(notification, clickCount % 5 == 0);
            }
        }
    };
    public final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Notification notification = (Notification) v.getTag();
            if (notification == null) {
                return false;
            }
            // Long press only enters select mode. While already in it, returning false leaves the
            // event unconsumed.
            if (NotifyListAdapter.this.selectMode) {
                return false;
            } else {
                // 进入多选模式
                NotifyListAdapter.this.selectMode = true;
                // Not null here, because this listener is attached only when selectModeListener
                // exists.
                selectModeListener.onSelectModeChanged(true);
                NotifyListAdapter.this.notifyDataSetChanged();
                return true;
            }

        }
    };

    /**
     * Sets isSelect to value on every loaded item, skipping nulls. It does nothing on a null or
     * empty list and leaves selectMode unchanged.
     */
    public void setAllSelected(boolean value) {

        List<Notification> notifications = getCurrentList();
        if (notifications == null || notifications.isEmpty()) {
            return;
        }
        for (Notification notification : notifications) {
            if (notification == null) {
                continue;
            }
            notification.isSelect = value;
        }
        notifyDataSetChanged();
    }

    /**
     * Always 0: every row uses the same layout inflated in a.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Set to true by a long press; read during binding and by the click listener.
     */
    public boolean selectMode = false;

    public interface ListLoadListener {
        void onListLoaded(List<Notification> list);
    }

    public interface SelectModeListener {
        void onSelectModeChanged(boolean entered);
    }

    /**
     * The search text to highlight; null or empty turns highlighting off.
     */
    public String keyword;

    public interface ItemClickListener {
        void onItemClick(Notification item, boolean showAd);
    }

    /**
     * Same row id means the same item. A row keeps the object it shows in its tag (clicks and
     * selection act on it), so every reloaded object is bound again.
     */
    public static final DiffUtil.ItemCallback<Notification> DIFF_CALLBACK = new DiffUtil.ItemCallback<Notification>() {
        @Override
        public boolean areItemsTheSame(Notification a, Notification b) {
            return Objects.equals(a.id, b.id);
        }

        @Override
        public boolean areContentsTheSame(Notification a, Notification b) {
            return a == b;
        }
    };

    /**
     * The loaded list; the tasks keep the items whose isSelect is set.
     */
    public PagedList<Notification> getSelectedItems() {
        return getCurrentList();
    }
}
