/*
 * Opens AnalysisActivity when the view is clicked, using the held HelpActivity as the starting
 * context.
 */
package app.notify.help;

import android.view.View;

import com.lorvatec.libs.notify.ui.setting.analysis.AnalysisActivity;
import com.lorvatec.libs.notify.ui.setting.help.HelpActivity;

public class AnalysisClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    public AnalysisClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalysisActivity.start(activity);
    }
}
