package com.quarivik.arkactivation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.BaseActivity;

/** Sends the old and new password of the session's user to the backend, which changes it. */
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
            String user = getSharedPreferences("ARK_SESSION", MODE_PRIVATE).getString("NAME", "");
            new Thread(() -> {
                JSONObject res;
                try {
                    res = DashboardActivity.postJson(null, new JSONObject().put("action", "change_password")
                            .put("username", user).put("old_password", oldPassword).put("new_password", newPassword));
                } catch (Exception e) {
                    res = null;
                }
                boolean ok = res != null && "SUCCESS".equals(res.optString("status"));
                runOnUiThread(() -> {
                    Toast.makeText(this, ok ? "Password berhasil diganti" : "Gagal mengganti password", Toast.LENGTH_SHORT).show();
                    if (ok) finish();
                });
            }).start();
        });
    }
}
