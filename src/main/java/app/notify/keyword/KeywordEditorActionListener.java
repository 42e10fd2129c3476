/*
 * Makes the keyboard's Done action add the typed keyword by calling KeywordActivity.toAddKeyWord
 * with a null argument.
 */
package app.notify.keyword;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvatec.libs.notify.ui.setting.keyword.KeywordActivity;

public class KeywordEditorActionListener implements TextView.OnEditorActionListener {
    public final KeywordActivity activity;

    public KeywordEditorActionListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            activity.toAddKeyWord(null);
            // Returning true marks Done as handled, while every other action returns false so
            // default editor handling applies.
            return true;
        }
        return false;
    }
}
