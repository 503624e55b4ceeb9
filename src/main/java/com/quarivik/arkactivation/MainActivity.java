package com.quarivik.arkactivation;

import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;

/**
 * The login screen and the app's launcher. The button's logic is ActionClickListener's case 3: it
 * checks both fields and hands user, password and device to SubmitTask.
 */
public class MainActivity extends BaseActivity {

    public EditText usernameInput, passwordInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        usernameInput = findViewById(R.id.etUsername);
        passwordInput = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(new ActionClickListener(3, this));
    }
}
