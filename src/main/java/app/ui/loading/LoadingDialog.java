package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import app.notify.core.LayoutIds;

import com.booster.free.R;

public class LoadingDialog extends Dialog {

    public String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.BaseLoadingDialog);
        this.message = message;
        setContentView(LayoutIds._history_dialog_loading);

        TextView tvContent = findViewById(R.id.tvcontent);
        tvContent.setText(this.message);

        // Touching outside or pressing back closes the dialog, so hideLoading may find it already
        // closed.
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.8 makes the whole dialog window 80% opaque.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        setCancelable(true);
    }
}
