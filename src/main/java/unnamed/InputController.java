package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A clear-text button beside a field (ActionClickListener case 1 empties the field): the button
 * shows only while the field holds text.
 */
public class InputController {
    public final EditText editText;
    public final View endIcon;

    public InputController(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshState() {
        endIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
