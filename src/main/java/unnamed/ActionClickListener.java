/*
 * Routes one click handler to one of seven behaviours, picked by the integer action fixed at
 * construction. It casts the stored target to the type that behaviour needs: closing a charts
 * screen, clearing an input field, refreshing, submitting login details with a device label, going
 * back from two screens, or toggling password masking. Action and target are set together and
 * never change, so the pairing chosen by whoever builds the listener decides which cast runs.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarivik.arkactivation.ChartsActivity;
import com.quarivik.arkactivation.MainActivity;
import com.quarivik.arkactivation.MaintenanceActivity;
import com.quarivik.arkactivation.MonitoringActivity;

// Click listener whose behaviour is selected by the action index.
public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; 0 to 5 name fixed cases, and every other value, negatives
    * included, falls to the password toggle.
    */
   public final int action;
   /**
    * Must be of the type the chosen action casts to, otherwise the click throws
    * ClassCastException.
    */
   public final Object target;

   public ActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch (action) {
         case 0: {
            ChartsActivity activity = (ChartsActivity) target;
            activity.finish();
            return;
         }
         case 1: {
            InputController inputController = (InputController) target;
            EditText editText = inputController.editText;
            // With no field attached the click does nothing, not even a state refresh.
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  text.clear();
               }
               inputController.refreshState();
               return;
            }
            return;
         }
         case 2:
            ((RefreshHelper) target).refresh();
            return;
         case 3: {
            MainActivity activity = (MainActivity) target;
            String username = activity.usernameInput.getText().toString().trim();
            String password = activity.passwordInput.getText().toString().trim();
            // Both fields are trimmed first, so input made only of whitespace counts as empty.
            if (username.isEmpty() || password.isEmpty()) {
               Toast.makeText(activity, "Harap isi semua kolom!", Toast.LENGTH_SHORT).show();
               return;
            }
            // The device label is built from the upper-cased manufacturer and model plus the
            // Android ID; for manufacturer foo and model bar the builder holds "FOO BAR (" before
            // the ID and the closing parenthesis are passed on.
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            String model = Build.MODEL.toUpperCase();
            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            StringBuilder sb = new StringBuilder();
            sb.append(manufacturer);
            sb.append(" ");
            sb.append(model);
            sb.append(" (");
            String device = Descriptors.concat(sb, androidId, ")");
            new SubmitTask(activity, username, password, device).execute();
            return;
         }
         case 4: {
            MaintenanceActivity activity = (MaintenanceActivity) target;
            activity.onBackPressed();
            return;
         }
         case 5: {
            MonitoringActivity activity = (MonitoringActivity) target;
            activity.onBackPressed();
            return;
         }
         default: {
            PasswordToggle passwordToggle = (PasswordToggle) target;
            TextView textView = passwordToggle.textView;
            if (textView != null) {
               // The caret is read before the transformation changes and put back afterwards, so
               // toggling keeps the cursor in place; a value of -1, meaning no selection, skips
               // the restore.
               int selectionEnd = textView.getSelectionEnd();
               TextView textView2 = passwordToggle.textView;
               boolean masked = false;
               if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                  masked = true;
               }
               // A masked field becomes plain text and any other field becomes masked, so each
               // click flips the state.
               if (masked) {
                  passwordToggle.textView.setTransformationMethod(null);
               } else {
                  passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
               if (selectionEnd >= 0) {
                  passwordToggle.textView.setSelection(selectionEnd);
               }
               passwordToggle.refreshState();
               return;
            }
            return;
         }
      }
   }
}
