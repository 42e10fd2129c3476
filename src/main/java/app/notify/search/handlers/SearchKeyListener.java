/*
 * Runs a notification search when Enter is pressed in the search field. On Enter key-down with
 * non-empty text, it shows a loading message and builds a Room query over the Notification table,
 * across all apps or limited to activity.pkg. It then wraps the query in a source factory and
 * swaps a new NotifyListAdapter into the list. The keyword is stored on that adapter, and a
 * SearchRefreshTask is posted 500 ms later. Enter key-down is consumed even with empty text; other
 * keys and Enter key-up return false.
 */
package app.notify.search.handlers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.notify.core.StringResources;
import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;
import app.notification.db.AppKeywordSearchSourceFactory;
import app.notification.db.KeywordSearchSourceFactory;
import app.notify.core.NotifyController;
import app.notify.list.NotifyListAdapter;

import com.lorvatec.libs.notify.ui.search.SearchActivity;

/**
 * 按键监听（回车搜索）
 */
public class SearchKeyListener implements View.OnKeyListener {
	/**
	 * Runs a search on Enter, scoped to pkg when one is set, otherwise over all
	 * notifications.
	 */
	public final SearchActivity activity;

	public SearchKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Checking ACTION_DOWN keeps one press from searching twice, since onKey also receives the
		// matching ACTION_UP.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			String keyword = activity.searchInput.getText().toString();
			if (!TextUtils.isEmpty(keyword)) {
				activity.showLoading(StringResources._history_dialog_searching);
				if (TextUtils.isEmpty(activity.pkg)) {
					// 在全部通知的标题和内容中查询关键字
					Object diffCallback = NotifyListAdapter.DIFF_CALLBACK;
					LinearLayoutManager layoutManager = activity.layoutManager;
					// The cast assumes NotifyController.ControllerHolder.instance.dao is the generated NotificationDaoImpl.
					NotificationDaoImpl dao = (NotificationDaoImpl) NotifyController.ControllerHolder.instance.dao;
					// The keyword fills both placeholders, one per LIKE, and stays a bound
					// parameter inside the SQL concatenation; e.g. "pay" matches the title
					// "Payment due", since SQLite LIKE ignores ASCII case by default.
					RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE title LIKE '%' || ? || '%' OR text LIKE '%' || ? || '%' ORDER BY date DESC",
					                                                2);
					if (keyword == null) {
						query.bindNull(1);
					} else {
						query.bindString(1, keyword);
					}
					if (keyword == null) {
						query.bindNull(2);
					} else {
						query.bindString(2, keyword);
					}
					KeywordSearchSourceFactory factory = new KeywordSearchSourceFactory(dao, query);
					activity.adapter = new NotifyListAdapter(activity, layoutManager, factory);
				} else {
					// 只在指定应用的通知中查询关键字
					Object diffCallback = NotifyListAdapter.DIFF_CALLBACK;
					LinearLayoutManager layoutManager = activity.layoutManager;
					NotificationDao notificationDao = NotifyController.ControllerHolder.instance.dao;
					String pkg = activity.pkg;
					NotificationDaoImpl dao = (NotificationDaoImpl) notificationDao;
					// The parentheses keep pkg = ? applied to both LIKE tests; without them a text
					// match from any app would pass. Binding order is pkg, then the keyword twice,
					// for indexes 1 to 3.
					RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE pkg = ? AND (title LIKE '%' || ? || '%' OR text LIKE '%' || ? || '%') ORDER BY date DESC",
					                                                3);
					if (pkg == null) {
						query.bindNull(1);
					} else {
						query.bindString(1, pkg);
					}
					if (keyword == null) {
						query.bindNull(2);
					} else {
						query.bindString(2, keyword);
					}
					if (keyword == null) {
						query.bindNull(3);
					} else {
						query.bindString(3, keyword);
					}
					AppKeywordSearchSourceFactory factory = new AppKeywordSearchSourceFactory(dao, query);
					activity.adapter = new NotifyListAdapter(activity, layoutManager, factory);
				}
				RecyclerView.Adapter adapter = activity.adapter;
				((NotifyListAdapter) adapter).keyword = keyword;
				activity.list.setAdapter(adapter);
				// The refresh is delayed 500 ms after setAdapter and only calls
				// SearchActivity.refresh.
				activity.list.postDelayed(new SearchRefreshTask(activity), 500L);
			}
			return true;
		}
		return false;
	}
}
