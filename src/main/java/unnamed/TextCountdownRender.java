package unnamed;

import android.widget.TextView;

/**
 * The plain countdown: the seconds left as a number, hidden once none are left.
 */
public class TextCountdownRender extends CountdownRender {

    public TextCountdownRender(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int leftSeconds) {
        TextView textView = getTextView();
        // With no view the tick is dropped.
        if (textView == null) {
            return;
        }
        // Zero or a negative count hides the view rather than showing 0.
        if (leftSeconds > 0) {
            textView.setText(String.valueOf(leftSeconds));
            ViewVisibilityUtils.show(textView);
        } else {
            ViewVisibilityUtils.hide(textView);
        }
    }
}
