/*
 * Stores the show-hidden choice in a private preference file, which DocumentsActivity reads each
 * time it lists a folder, and resolves the accent colour from the application context.
 */
package com.lorvatec.libs.explorer.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.booster.free.R;

import app.lifecycle.AppContext;

/**
 * The file manager's settings: whether hidden files are listed, and its accent colour.
 */
public class ExplorerSettings {
    private static final String KEY_SHOW_HIDDEN = "show_hidden";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("explorer_settings", Context.MODE_PRIVATE);
    }

    public static boolean isShowHidden(Context context) {
        // False until the user turns it on.
        return prefs(context).getBoolean(KEY_SHOW_HIDDEN, false);
    }

    public static void setShowHidden(Context context, boolean show) {
        // apply writes to disk in the background; the next read sees the new value at once from
        // memory.
        prefs(context).edit().putBoolean(KEY_SHOW_HIDDEN, show).apply();
    }

    public static void onSwitchChecked(Activity activity, boolean checked) {
        setShowHidden(activity, checked);
    }

    public static int getAccentColor() {
        return ContextCompat.getColor(AppContext.getInstance().getMContext(), R.color.colorAccent);
    }
}
