/*
 * Shows the soft keyboard for the search input by getting InputMethodManager from the input's own
 * context and calling showSoftInput with no flags. If the service lookup returns null, nothing
 * happens.
 */
package app.notify.search.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lorvatec.libs.notify.ui.search.SearchActivity;

/**
 * 显示键盘任务
 */
public class ShowKeyboardTask implements Runnable {
	public final SearchActivity activity;

	public ShowKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
		                                                                  .getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(activity.searchInput, 0);
		}
	}
}
