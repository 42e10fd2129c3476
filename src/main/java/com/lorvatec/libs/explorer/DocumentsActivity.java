/*
 * Browses a folder tree on local storage, starting at the path given to start, or at external
 * storage when none is given. open is the single place that lists a folder: it filters hidden
 * entries according to ExplorerSettings, sorts folders before files, updates the path and
 * empty-state views and swaps the adapter's list. Taps on folder rows and the back key both go
 * through open. onResume calls it again, so the listing is refreshed each time the screen returns.
 */
package com.lorvatec.libs.explorer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.booster.free.R;
import com.lorvatec.libs.explorer.setting.ExplorerSettings;
import com.lorvatec.libs.explorer.ui.RecyclerViewPlus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The file manager: lists the folders and files of a folder of external storage (its root by
 * default) with size and date; a tap enters a folder, back goes up. Hidden files are left out
 * unless the setting in ExplorerSettings is on.
 */
public class DocumentsActivity extends AppCompatActivity {
    private static final String KEY_PATH = "key_path";
    private static final String KEY_TITLE = "key_title";

    /**
     * Upper bound for back navigation; it never changes after onCreate.
     */
    private File root;
    /**
     * Folder on screen; it starts as root and is replaced only by open.
     */
    private File current;
    private TextView pathView;
    private TextView emptyView;
    private final Adapter adapter = new Adapter();

    public static void start(Activity activity, String path, String title) {
        activity.startActivity(new Intent(activity, DocumentsActivity.class)
                .putExtra(KEY_PATH, path).putExtra(KEY_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        String path = getIntent().getStringExtra(KEY_PATH);
        String title = getIntent().getStringExtra(KEY_TITLE);
        root = TextUtils.isEmpty(path) ? Environment.getExternalStorageDirectory() : new File(path);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.explorer_title) : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        pathView = findViewById(R.id.tv_path);
        emptyView = findViewById(R.id.tv_empty);
        // The explorer's list view: a vertical list by default (its type 0).
        RecyclerViewPlus list = findViewById(R.id.rv_documents);
        list.setAdapter(adapter);
        // Set here but listed in onResume, which always follows onCreate, so the folder is read
        // once per visit.
        current = root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        open(current);
    }

    @Override
    public void onBackPressed() {
        // Walks up one level at a time until root is reached, comparing by path. A null
        // getParentFile at the filesystem top also ends the walk and lets the activity close.
        if (!current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private void open(File folder) {
        current = folder;
        boolean showHidden = ExplorerSettings.isShowHidden(this);
        // listFiles returns null when the folder cannot be read or is not a folder, which here
        // gives an empty list and shows the empty view.
        File[] files = folder.listFiles();
        List<File> items = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                if (showHidden || !f.isHidden()) items.add(f);
            }
        }
        // Folders sort before files, and each group sorts by name ignoring case: b.txt, Music (a
        // folder) and a.txt come out as Music, a.txt, b.txt.
        Collections.sort(items, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        pathView.setText(folder.getAbsolutePath());
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The list is replaced whole, so a full notifyDataSetChanged is needed rather than range
        // updates.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        List<File> items = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            File file = items.get(position);
            holder.name.setText(file.getName());
            String date = DateFormat.getDateFormat(DocumentsActivity.this).format(file.lastModified());
            if (file.isDirectory()) {
                // Counts every child, hidden ones included, because this count ignores the
                // hidden-file setting; an unreadable folder shows 0.
                String[] children = file.list();
                int count = children == null ? 0 : children.length;
                holder.info.setText(getResources().getQuantityString(R.plurals.explorer_items, count, count) + "  " + date);
                holder.icon.setImageResource(R.drawable.ic_doc_folder);
                // Entering a folder re-lists in place; the back key leaves it again.
                holder.itemView.setOnClickListener(v -> open(file));
            } else {
                holder.info.setText(Formatter.formatFileSize(DocumentsActivity.this, file.length()) + "  " + date);
                holder.icon.setImageResource(R.drawable.ic_doc_generic);
                // Cleared because a recycled holder may still carry a folder's listener from an
                // earlier bind.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Static, so holders keep no reference to the activity; the three views are looked up once per
     * inflated row.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            info = view.findViewById(R.id.tv_info);
        }
    }
}
