/*
 * Drives the login screen against a per-test server. login builds MainActivity, types both fields,
 * clicks btnLogin and idles the main looper, and since AsyncTask work runs inline the server's
 * answer is handled by then. A success must store the session and token, send the device label and
 * open the dashboard. Refusals are checked through assertStays, which requires a toast, no started
 * screen, no finish and no ROLE in ARK_SESSION; the last test changes the password and logs in
 * again with both passwords.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule server = new BackendRule();

    @Before
    public void runTasksInline() throws Exception {
        // SubmitTask's request runs on the test thread, so its answer is in once the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Types both fields on the login screen, presses the button and lets the answer arrive. */
    static MainActivity login(String user, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.usernameInput.setText(user);
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        // Runs the posted completion work that acts on the server's answer.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertStays(MainActivity activity, String told) {
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The session is written only on success, so ROLE is absent after any refusal.
        assertFalse(activity.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).contains("ROLE"));
    }

    @Test
    public void goodCredentialsStoreTheSessionAndOpenTheDashboard() {
        // Spaces around the username are dropped: NAME is stored as "budi".
        MainActivity activity = login(" budi ", "budi123");
        SharedPreferences session = activity.getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE);
        assertEquals("MERCHANDISER", session.getString("ROLE", null));
        assertEquals("budi", session.getString("NAME", null));
        assertEquals("JAKARTA", session.getString("REGIONAL", null));
        // sessions maps each issued token to its user, so the stored JWT_TOKEN is one the server
        // gave budi.
        assertEquals("budi", server.backend.sessions.get(session.getString("JWT_TOKEN", "")));
        // Only the start of the device label is checked: upper-cased manufacturer and model, then
        // " (".
        assertTrue(server.backend.seed.toString().contains("\"device\":\"" + Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL.toUpperCase() + " ("));
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The dashboard is built from the intent login started and greets with the stored
        // REAL_NAME.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertEquals("Halo, Budi Santoso", dashboard.welcomeText.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenStays() {
        assertStays(login("budi", "salah"), "Username atau password salah");
    }

    @Test
    public void emptyFieldIsAskedFor() {
        // A password of spaces only counts as empty.
        assertStays(login("budi", "   "), "Harap isi semua kolom!");
    }

    @Test
    public void unreachableServerIsToldAndTheScreenStays() {
        server.backend.stop();
        assertStays(login("budi", "budi123"), "Gagal terhubung ke server");
    }

    @Test
    public void changedPasswordIsNeededAtTheNextLogin() {
        // Logs in first and consumes the dashboard intent; the change screen is then built with no
        // extras.
        shadowOf(login("budi", "budi123")).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.oldPasswordInput.setText("keliru");
        screen.newPasswordInput.setText("baru456");
        screen.findViewById(R.id.btnSimpanPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong old password gets the same message as a failed login, and the screen stays open.
        assertEquals("Username atau password salah", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.oldPasswordInput.setText("budi123");
        screen.findViewById(R.id.btnSimpanPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Password berhasil diubah", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // Each call builds a fresh login screen; the old password now starts nothing, and the new
        // one opens the dashboard.
        assertNull(shadowOf(login("budi", "budi123")).getNextStartedActivity());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(login("budi", "baru456")).getNextStartedActivity().getComponent().getClassName());
    }
}
