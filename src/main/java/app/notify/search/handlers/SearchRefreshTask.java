/*
 * Calls SearchActivity.refresh for the stored activity; SearchKeyListener posts it on the list 500
 * ms after setting a new search adapter.
 */
package app.notify.search.handlers;

import com.lorvatec.libs.notify.ui.search.SearchActivity;

/**
 * 搜索后刷新
 */
public class SearchRefreshTask implements Runnable {
	public final SearchActivity activity;

	public SearchRefreshTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SearchActivity.refresh(activity);
	}
}
