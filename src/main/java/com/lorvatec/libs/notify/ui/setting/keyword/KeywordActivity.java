/*
 * Shows and edits the controller's keyword whitelist. onCreate copies the list into keywords, and
 * the adapter draws that local copy. Every change goes through save, which replaces the
 * controller's list with the copy, persists it and redraws. Words are added from the input field
 * by toAddKeyWord and removed by tapping a row.
 */
package com.lorvatec.libs.notify.ui.setting.keyword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;

import java.util.ArrayList;
import java.util.List;

import app.experiment.FunctionUsage;
import app.notify.core.NotifyController;
import app.notify.keyword.KeywordEditorActionListener;
import app.ui.loading.BaseLoadingActivity;

/**
 * Edits the keyword whitelist: a notification whose title or text holds one of these words stays
 * in the status bar. Tapping a keyword removes it.
 */
public class KeywordActivity extends BaseLoadingActivity {
    public EditText keywordInput;
    /**
     * Local copy that the adapter reads; the controller's list is written only from save.
     */
    public final List<String> keywords = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, KeywordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._history_activity_setting_keyword);
        FunctionUsage.Utils.setTransparentStatusBar(this);
        FunctionUsage.Utils.setLightStatusBar(this, false);
        FunctionUsage.Utils.applyStatusBarPadding(findViewById(R.id.cl_title));
        keywordInput = findViewById(R.id.et_search);
        keywordInput.setOnEditorActionListener(new KeywordEditorActionListener(this));
        // Copied once per create, so changes made to the controller while this screen is open do
        // not show until it is recreated.
        keywords.addAll(NotifyController.ControllerHolder.instance.keywordWhiteList);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout._history_item_keyword, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String keyword = keywords.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(keyword);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the value captured at bind time, so it stays correct even if
                        // positions have shifted; the list holds no duplicates, because adding
                        // rejects them.
                        keywords.remove(keyword);
                        save();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return keywords.size();
            }
        };
        list.setAdapter(adapter);
    }

    public void toAddKeyWord(View view) {
        // Trims first, so '  news ' is stored as 'news'. An empty result, or a word already listed
        // (compared case-sensitively), adds nothing.
        String keyword = keywordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword) && !keywords.contains(keyword)) {
            keywords.add(keyword);
            save();
        }
        // The input is cleared even when nothing was added.
        keywordInput.setText("");
    }

    public void save() {
        NotifyController controller = NotifyController.ControllerHolder.instance;
        // Clear followed by addAll keeps the controller's list object itself, so other holders of
        // that list see the new contents.
        controller.keywordWhiteList.clear();
        controller.keywordWhiteList.addAll(keywords);
        controller.saveKeywordWhiteList();
        adapter.notifyDataSetChanged();
    }

    public void toBack(View view) {
        finish();
    }
}
