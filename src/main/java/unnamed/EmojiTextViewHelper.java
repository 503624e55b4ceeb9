package unnamed;

import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Emoji handling for a text view. No EmojiCompat font is bundled, so there is no emoji filter or
 * transformation to add: the helper keeps whether emoji processing is enabled and hands the
 * view's filters on as given.
 */
public final class EmojiTextViewHelper {
    public final TextView view;
    public boolean enabled = true;

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
    }

    /** appcompat 1.3 declares no emojiCompatEnabled attribute, so enabled keeps its default. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    /** Caps are applied by the view itself; without an emoji transformation there is none to wrap. */
    public void setAllCaps(boolean allCaps) {
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
