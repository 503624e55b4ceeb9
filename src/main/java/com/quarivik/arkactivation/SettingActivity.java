package com.quarivik.arkactivation;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.BaseActivity;

/**
 * Settings: the dark-mode switch, stored as ARK_SETTINGS/DARK_MODE. A change sets RESULT_OK, so the
 * dashboard, which opened this screen for a result, applies the mode through ActivityCallback.
 */
public class SettingActivity extends BaseActivity {

    public SwitchCompat darkModeSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SharedPreferences settings = getSharedPreferences("ARK_SETTINGS", MODE_PRIVATE);
        darkModeSwitch = findViewById(R.id.switchDarkMode);
        darkModeSwitch.setChecked(settings.getBoolean("DARK_MODE", false));
        darkModeSwitch.setOnCheckedChangeListener((button, checked) -> {
            settings.edit().putBoolean("DARK_MODE", checked).apply();
            setResult(RESULT_OK);
        });
    }
}
