package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects a dialog's texts in params and shows it as an AppCompat AlertDialog. params is always a
 * DialogParams, so callers may cast it to either params type.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveListener = listener;
        return this;
    }

    // A button whose text is null is left out; a null listener just dismisses.
    public final AlertDialog show() {
        return new AlertDialog.Builder(context).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(params.negativeButtonText, null).show();
    }
}
