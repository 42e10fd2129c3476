/*
 * Shows a list of HelpItem entries as question-and-answer rows inflated from the help item layout.
 * The list is kept by reference, so changes to it show only after the adapter is notified.
 */
package app.notify.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;
import app.notify.core.LayoutIds;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter {
        public List<HelpItem> items;

        public HelpAdapter(List<HelpItem> items) {
            this.items = items;
        }

        /**
         * Caches the question and answer text views of one row.
         */
        public static class HelpViewHolder extends RecyclerView.ViewHolder {
            public TextView question;
            public TextView answer;

            public HelpViewHolder(View view) {
                super(view);
                question = view.findViewById(R.id.tv_q);
                answer = view.findViewById(R.id.tv_a);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._history_item_help, parent, false);
            HelpViewHolder viewHolder = new HelpViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HelpViewHolder itemHolder = (HelpViewHolder) holder;
            HelpItem item = items.get(position);
            itemHolder.question.setText(item.question);
            itemHolder.answer.setText(item.answer);
            // The listener is set on every bind rather than once at creation. Recycled rows move
            // between items, and each item has its own action or none.
            itemHolder.itemView.setOnClickListener(item.clickListener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
