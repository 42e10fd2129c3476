/*
 * Renders a list of AnalysisItem rows in a RecyclerView, showing each step as in progress,
 * succeeded or failed. onCreateViewHolder inflates the row layout, and AnalysisViewHolder looks up
 * its child views once. onBindViewHolder then reads the item at the position and sets text, icon
 * and button visibility from its state. The two buttons pass clicks on to the item's primaryAction
 * and checkAction through DoButtonClickListener and CheckButtonClickListener.
 */
package app.notify.analysis.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notify.core.DrawableIds;
import app.notify.core.LayoutIds;
import app.notify.core.StringResources;
import com.booster.free.R;

import java.util.List;

/**
 * 分析列表适配器
 */
public class AnalysisAdapter extends RecyclerView.Adapter {
	/**
	 * The list is kept by reference, not copied, so callers that change it must notify the adapter
	 * before rows update.
	 */
	public List<AnalysisItem> items;

	public AnalysisAdapter(List<AnalysisItem> items) {
		this.items = items;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		AnalysisViewHolder holder = (AnalysisViewHolder) viewHolder;
		AnalysisItem item = items.get(position);

		// Listeners are set again on every bind because holders are recycled; a listener left from
		// an earlier bind would run another row's actions.
		holder.primaryButton.setOnClickListener(new DoButtonClickListener(this, item));
		holder.checkButton.setOnClickListener(new CheckButtonClickListener(this, item));

		// INVISIBLE rather than GONE keeps the divider's space in the layout when it is hidden.
		if (item.lineHidden) {
			holder.lineEnd.setVisibility(View.INVISIBLE);
		} else {
			holder.lineEnd.setVisibility(View.VISIBLE);
		}

		// 0：分析中，1：成功，其他：失败
		if (item.state == 0) {
			holder.loadingBar.setVisibility(View.VISIBLE);
			holder.statusIcon.setVisibility(View.INVISIBLE);
			holder.titleView.setText(item.title);
			holder.messageView.setText(StringResources._history_analysis_doing);
			holder.primaryButton.setVisibility(View.GONE);
			holder.checkButton.setVisibility(View.GONE);
		} else if (item.state == 1) {
			holder.loadingBar.setVisibility(View.INVISIBLE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(DrawableIds._history_iv_analysis_success);
			holder.titleView.setText(item.title);
			holder.messageView.setText(StringResources._history_analysis_success);
			holder.primaryButton.setVisibility(View.GONE);
			holder.checkButton.setVisibility(View.GONE);
		} else {
			holder.loadingBar.setVisibility(View.INVISIBLE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(DrawableIds._history_iv_analysis_error);
			holder.titleView.setText(item.title);
			holder.messageView.setText(item.message);
			if (item.primaryAction != null) {
				holder.primaryButton.setVisibility(View.VISIBLE);
			} else {
				holder.primaryButton.setVisibility(View.GONE);
			}

			if (item.checkAction != null) {
				holder.checkButton.setVisibility(View.VISIBLE);
			} else {
				holder.checkButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
		                          .inflate(LayoutIds._history_item_analysis, parent, false);
		// The holder looks up views by id, so the inflated layout must contain each id it uses; a
		// missing one leaves a null field and binding fails.
		return new AnalysisViewHolder(view, null);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * 分析条目视图
	 */
	public static class AnalysisViewHolder extends RecyclerView.ViewHolder {
		public ImageView statusIcon;
		public ProgressBar loadingBar;
		public TextView titleView;
		public TextView messageView;
		public View lineEnd;
		public Button primaryButton;
		public Button checkButton;

		public AnalysisViewHolder(View itemView, DoButtonClickListener listener) {
			super(itemView);
			this.statusIcon = itemView.findViewById(R.id.iv_doing);
			this.loadingBar = itemView.findViewById(R.id.pb_loading);
			this.titleView = itemView.findViewById(R.id.tv_info);
			this.messageView = itemView.findViewById(R.id.tv_desc);
			this.lineEnd = itemView.findViewById(R.id.line_end);
			this.primaryButton = itemView.findViewById(R.id.btn_do);
			this.checkButton = itemView.findViewById(R.id.btn_check);
		}
	}
}
