/*
 * Shows one JunkItem's name, its size with a unit and its path, plus a button that closes the
 * dialog. The views are found and filled in onCreate, so whatever item was passed to the
 * constructor is what appears when the dialog is first shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.junk.JunkItem;
import app.junk.SizeFormatter;

import com.booster.free.R;

public class LogInfoDialog extends Dialog {
    public TextView titleText;
    public TextView sizeText;
    public TextView pathText;
    public Button yes;
    public JunkItem entry;

    public LogInfoDialog(Context context, JunkItem entry) {
        super(context, R.style.BaseCustomDialog);
        this.entry = entry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_log_info);
        titleText = findViewById(R.id.titleView);
        sizeText = findViewById(R.id.sizeView);
        pathText = findViewById(R.id.pathView);
        yes = findViewById(R.id.yes);
        yes.setOnClickListener(v -> {
            dismiss();
        });
        // Concatenating an empty string yields a String whatever type name has; a null name shows
        // as the text "null".
        titleText.setText(entry.name + "");
        SizeFormatter.FormattedSize fs = SizeFormatter.INSTANCE.formatWithUnit(entry.size, 1);
        // The number and unit are joined with a space and passed as the argument of the
        // log_info_size format string.
        sizeText.setText(getContext().getString(R.string.log_info_size, fs.getNumber() + " " + fs.getUnit()));
        pathText.setText(entry.path);
    }
}
