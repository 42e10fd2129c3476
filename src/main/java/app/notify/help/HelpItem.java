/*
 * Holds one help entry: a question, an answer and the click action for its row. One constructor
 * resolves both texts from string resource ids as it is built, while the other takes ready-made
 * strings.
 */
package app.notify.help;

import android.content.res.Resources;
import android.view.View;

public class HelpItem {
    public String question;
    public String answer;
    public View.OnClickListener clickListener;

    public HelpItem(Resources resources, int questionResId, int answerResId, View.OnClickListener onClickListener) {
        this.question = resources.getString(questionResId);
        this.answer = resources.getString(answerResId);
        this.clickListener = onClickListener;
    }

    public HelpItem(String question, String answer, View.OnClickListener onClickListener) {
        this.question = question;
        this.answer = answer;
        this.clickListener = onClickListener;
    }
}
