package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A show-password button beside a field (ActionClickListener's default case swaps the masking): the
 * button is marked activated while the password is shown.
 */
public class PasswordToggle {
    public final EditText textView;
    public final View endIcon;

    public PasswordToggle(EditText textView, View endIcon) {
        this.textView = textView;
        this.endIcon = endIcon;
    }

    public void refreshState() {
        endIcon.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
