package unnamed;

import android.widget.TextView;

/**
 * Shows the seconds left before an interstitial may be closed in the render's countdown text view.
 */
public abstract class CountdownRender {

    private final TextView textView;

    public CountdownRender(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Receives the seconds still left; subclasses write them into getTextView().
     */
    public abstract void render(int leftSeconds);
}
