package com.quarivik.arkactivation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarivik.backend.ArkBackend;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README, "Start"): Robolectric plays the host. It starts the backend stand-in on
 * 127.0.0.1, launches the activity the manifest names as launcher, logs in when start.user and
 * start.pass are given, and writes what the window shows: its texts to target/start.txt (and the
 * console), its picture to target/start.png. No assertions; surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ArkBackend backend = new ArkBackend(0, ArkBackend.SEED);
        BackendConfig.BASE_URL = backend.url();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quarivik.arkactivation");
        Activity shown = open(launch);
        String user = System.getProperty("start.user");
        if (user != null && shown instanceof MainActivity) {
            // The login request runs on this thread; its answer lands when the main looper idles.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            ((MainActivity) shown).usernameInput.setText(user);
            ((MainActivity) shown).passwordInput.setText(System.getProperty("start.pass", ""));
            shown.findViewById(R.id.btnLogin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null) shown = open(next);
        }
        // Lets entrance animations end before the window is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View window = shown.getWindow().getDecorView();
        StringWriter texts = new StringWriter();
        PrintWriter out = new PrintWriter(texts);
        out.println("[" + shown.getClass().getSimpleName() + "]");
        writeTexts(window, out);
        if (ShadowToast.getTextOfLatestToast() != null) out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.print(texts);
        try (PrintWriter file = new PrintWriter("target/start.txt", "UTF-8")) {
            file.print(texts);
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        backend.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Each shown text view's text, or its hint in brackets when empty, in layout order. */
    private static void writeTexts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) writeTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
