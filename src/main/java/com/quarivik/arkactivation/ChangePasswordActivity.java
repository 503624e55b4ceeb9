package com.quarivik.arkactivation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.SubmitTask;

/**
 * Change password: the old and the new password of the logged-in user (ARK_SESSION NAME) go to the
 * backend, which checks the old one and stores the new one; SubmitTask reports the answer.
 */
public class ChangePasswordActivity extends BaseActivity {

    public EditText oldPasswordInput, newPasswordInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        oldPasswordInput = findViewById(R.id.etOldPassword);
        newPasswordInput = findViewById(R.id.etNewPassword);
        findViewById(R.id.btnSimpanPassword).setOnClickListener(v -> {
            String oldPassword = oldPasswordInput.getText().toString().trim();
            String newPassword = newPasswordInput.getText().toString().trim();
            if (oldPassword.isEmpty() || newPassword.isEmpty()) {
                Toast.makeText(this, "Harap isi semua kolom!", Toast.LENGTH_SHORT).show();
                return;
            }
            String userName = getSharedPreferences("ARK_SESSION", MODE_PRIVATE).getString("NAME", "");
            new SubmitTask(this, new JSONObject(Map.of("action", "change_password", "username", userName,
                    "old_password", oldPassword, "new_password", newPassword))).execute();
        });
    }
}
