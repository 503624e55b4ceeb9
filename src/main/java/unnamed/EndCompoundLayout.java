package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The end-icon part of a Material text field, kept as small as SearchTextWatcher's mode 1 needs:
 * it hands text changes to its end icon's delegate, before and after. No screen creates one.
 */
public class EndCompoundLayout extends LinearLayout {
    public EndIconDelegate endIconDelegate;

    public EndCompoundLayout(Context context) {
        super(context);
    }

    public EndIconDelegate getEndIconDelegate() {
        return endIconDelegate;
    }

    public interface EndIconDelegate {
        void afterEditTextChanged();

        void beforeEditTextChanged();
    }
}
