/*
 * Starts a given Intent from the help screen when clicked, then opens GuideDialogActivity over it.
 */
package app.notify.help;

import android.content.Intent;
import android.view.View;

import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity;
import com.lorvatec.libs.notify.ui.setting.help.HelpActivity;

public class IntentClickListener implements View.OnClickListener {
    public final HelpActivity activity;
    public final Intent intent;

    public IntentClickListener(HelpActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // Any exception, such as none found to handle the intent, is printed and swallowed, and
        // the guide dialog is then skipped because it comes after the failing call.
        try {
            activity.startActivity(intent);
            GuideDialogActivity.newStarter(activity).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
