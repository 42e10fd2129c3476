/*
 * Link span for the privacy text that opens the privacy URL string resource with ACTION_VIEW when
 * tapped and draws itself in the privacy link color, underlined.
 */
package privacy.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.booster.free.R;

public class PrivacyLinkSpan extends ClickableSpan {

    public final Activity activity;

    public PrivacyLinkSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string._privacy_privacy_url)));
            // With no app to handle the link, the exception is swallowed and the tap does nothing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Overrides the color set by the parent draw state.
        ds.setColor(ContextCompat.getColor(activity, R.color.privacy_link_color));
        ds.setUnderlineText(true); // add underline
    }
}
