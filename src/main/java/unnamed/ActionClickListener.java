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
    * Each index from 0 to 5 expects a fixed target type. Any other value falls to the password
    * toggle, and a mismatched target fails its cast.
    */
   public final int action;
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
            int i = ChartsActivity.DEFAULT_MODE;
            activity.finish();
            return;
         }
         case 1: {
            InputController inputController = (InputController) target;
            EditText editText = inputController.editText;
            // Without an edit text the click does nothing, not even a state refresh.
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
            String trim = activity.usernameInput.getText().toString().trim();
            String trim2 = activity.passwordInput.getText().toString().trim();
            // Both fields are trimmed first, so input made only of whitespace counts as empty. A
            // toast duration of 0 means Toast.LENGTH_SHORT.
            if (trim.isEmpty() || trim2.isEmpty()) {
               Toast.makeText(activity, "Harap isi semua kolom!", 0).show();
               return;
            }
            // Manufacturer and model are upper-cased, and the android_id is appended as returned.
            String upperCase = Build.MANUFACTURER.toUpperCase();
            String upperCase2 = Build.MODEL.toUpperCase();
            String stringSecure = Settings.Secure.getString(activity.getContentResolver(), "android_id");
            StringBuilder sb = new StringBuilder();
            sb.append(upperCase);
            sb.append(" ");
            sb.append(upperCase2);
            sb.append(" (");
            String m = Descriptors.concat(sb, stringSecure, ")");
            new SubmitTask(activity, trim, trim2, m).execute();
            return;
         }
         case 4: {
            MaintenanceActivity activity2 = (MaintenanceActivity) target;
            int i2 = MaintenanceActivity.DEFAULT_STATE;
            activity2.onBackPressed();
            return;
         }
         case 5: {
            MonitoringActivity activity3 = (MonitoringActivity) target;
            int i3 = MonitoringActivity.DEFAULT_STATE;
            activity3.onBackPressed();
            return;
         }
         default: {
            PasswordToggle passwordToggle = (PasswordToggle) target;
            TextView textView = passwordToggle.textView;
            if (textView != null) {
               // Changing the transformation method can move the cursor, so the selection end is
               // read before the swap. It is restored only when it is not negative, and -1 means
               // there is no selection.
               int selectionEnd = textView.getSelectionEnd();
               TextView textView2 = passwordToggle.textView;
               boolean z = false;
               if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                  z = true;
               }
               if (z) {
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
