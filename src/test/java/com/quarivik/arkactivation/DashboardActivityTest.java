/*
 * Drives DashboardActivity under Robolectric with a login-like session written to the ARK_SESSION
 * preferences. It checks which screen each card and drawer entry starts for each role, how back
 * treats the drawer, how a dark-mode result from settings is applied, the sync badge count and the
 * toasts of the dashboard's server call. dashboard() commits the preferences before building the
 * screen, because the activity reads them while it is set up, and records each controller in
 * opened. closeScreens then tears those screens down and resets the process-wide default night
 * mode, which only the dark-mode test changes.
 */
package com.quarivik.arkactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * A fresh server for each test; the server-call test stops it to make the host unreachable.
     */
    @Rule
    public final BackendRule server = new BackendRule();
    /** The screens a test opened; closed after it, so no later test meets them (night-mode changes recreate every open screen). */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Only screens not yet destroyed are driven through pause, stop and destroy, so those
            // lifecycle calls never reach an instance that has already ended.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // AppCompatDelegate keeps the default night mode statically, so without this reset the YES
        // set by the dark-mode test would carry into every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** The dashboard of a session with this role, as login leaves it. */
    private ActivityController<DashboardActivity> dashboard(String role) {
        // commit() rather than apply() makes the values visible before the activity below is
        // created; the role is stored exactly as passed, mixed case included.
        RuntimeEnvironment.getApplication().getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).edit()
                .putString("ROLE", role).putString("NAME", "budi").putString("REAL_NAME", "Budi Santoso")
                .putString("REGIONAL", "JAKARTA").commit();
        // setup() runs create, start, post-create and resume and makes the window visible, so the
        // returned screen takes clicks.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        opened.add(controller);
        return controller;
    }

    /** The class name of the screen that a click on the view starts, or null. */
    private static String opens(DashboardActivity activity, View view) {
        view.performClick();
        // getNextStartedActivity returns and consumes the oldest intent not yet read, so each call
        // sees only what this click started, and null when the click started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String drawerOpens(DashboardActivity activity, int item) {
        // Runs the drawer's item handling as a tap on that entry would; unlike opens there is no
        // null check, so an entry that starts nothing ends the test with a NullPointerException.
        activity.navView.getMenu().performIdentifierAction(item, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void cardsAreGatedByRole() {
        // A lower-case "owner" still reaches all five cards, so the role check does not depend on
        // case.
        DashboardActivity owner = dashboard("owner").get();
        assertEquals(CoverageActivity.class.getName(), opens(owner, owner.coverageCard));
        assertEquals(AddAbsenActivity.class.getName(), opens(owner, owner.absenCard));
        assertEquals(MonitoringActivity.class.getName(), opens(owner, owner.monitoringCard));
        assertEquals(MaintenanceActivity.class.getName(), opens(owner, owner.maintenanceCard));
        assertEquals(ChartsActivity.class.getName(), opens(owner, owner.dashboardCard));

        DashboardActivity md = dashboard("MERCHANDISER").get();
        assertEquals(CoverageActivity.class.getName(), opens(md, md.coverageCard));
        // Read by hand rather than through opens so the intent's USER_NAME extra can be checked;
        // it carries the NAME preference, "budi".
        md.absenCard.performClick();
        Intent absen = shadowOf(md).getNextStartedActivity();
        assertEquals(AddAbsenActivity.class.getName(), absen.getComponent().getClassName());
        assertEquals("budi", absen.getStringExtra("USER_NAME"));
        assertEquals(MaintenanceActivity.class.getName(), opens(md, md.maintenanceCard));
        assertEquals(ChartsActivity.class.getName(), opens(md, md.dashboardCard));
        // The denied card starts nothing and shows a toast naming the role instead.
        assertNull(opens(md, md.monitoringCard));
        assertEquals("Akses ditolak untuk role MERCHANDISER", ShadowToast.getTextOfLatestToast());

        DashboardActivity monitor = dashboard("Area Monitor").get();
        assertEquals(MonitoringActivity.class.getName(), opens(monitor, monitor.monitoringCard));
        assertNull(opens(monitor, monitor.maintenanceCard));
        // The stored "Area Monitor" comes back in the toast upper-cased; this role gets monitoring
        // but not maintenance.
        assertEquals("Akses ditolak untuk role AREA MONITOR", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        DashboardActivity activity = dashboard("MERCHANDISER").get();
        View header = activity.navView.getHeaderView(0);
        // The header shows REAL_NAME, then ROLE with REGIONAL in brackets.
        assertEquals("Budi Santoso", ((TextView) header.findViewById(R.id.tvNavName)).getText().toString());
        assertEquals("MERCHANDISER (JAKARTA)", ((TextView) header.findViewById(R.id.tvNavRole)).getText().toString());
        assertEquals(SyncQueueActivity.class.getName(), drawerOpens(activity, R.id.nav_sync));
        // nav_mapping and nav_map both open the coverage screen.
        assertEquals(CoverageActivity.class.getName(), drawerOpens(activity, R.id.nav_mapping));
        assertEquals(CoverageActivity.class.getName(), drawerOpens(activity, R.id.nav_map));
        assertEquals(ChartsActivity.class.getName(), drawerOpens(activity, R.id.nav_report));
        assertEquals(SettingActivity.class.getName(), drawerOpens(activity, R.id.nav_setting));
        assertEquals(ChangePasswordActivity.class.getName(), drawerOpens(activity, R.id.nav_change_password));
        // Logout is tried last because it also finishes the dashboard, as the next line checks.
        assertEquals(MainActivity.class.getName(), drawerOpens(activity, R.id.nav_logout));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutShowsTheLoginScreen() {
        DashboardActivity activity = dashboard("OWNER").get();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The login screen is built from the exact intent logout started.
        MainActivity login = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        assertEquals("", login.usernameInput.getText().toString());
        // The login screen starts no further screen on setup, so after logout it stays on its form
        // instead of moving on by itself.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        DashboardActivity activity = dashboard("OWNER").get();
        // Passing false opens the drawer at once, with no slide to step.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, this first back only closes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Robolectric draws no frames, so the drawer's closing slide is stepped here as drawing would.
        for (int i = 0; i < 30; i++) {
            // 30 passes of 20 ms give 600 ms of looper time, and computeScroll moves the drawer by
            // the time that has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // The drawer now closed, back leaves the dashboard.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkModeSetInSettingsIsAppliedWhenTheDashboardReturns() {
        ActivityController<DashboardActivity> controller = dashboard("OWNER");
        DashboardActivity activity = controller.get();
        // Settings is started for a result; getNextStartedActivityForResult returns its intent
        // along with the request code the dashboard will match.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<SettingActivity> settingsScreen = Robolectric.buildActivity(SettingActivity.class, request.intent).setup();
        // Registered so closeScreens tears settings down together with the dashboard.
        opened.add(settingsScreen);
        SettingActivity settings = settingsScreen.get();
        // Toggling dark mode sets RESULT_OK, the result code the dashboard acts on.
        settings.darkModeSwitch.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // Delivers that result code to the dashboard as if settings had closed; a LoadingDialog
        // shows at once.
        shadowOf(activity).receiveResult(request.intent, shadowOf(settings).getResultCode(), null);
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // One second of looper time lets the dashboard dismiss the dialog and apply night mode,
        // both asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Reading uiMode through the controller after the change confirms the night flag reached
        // the screen's resources.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void syncBadgeShowsThePendingCountAfterAskingTheService() {
        // The sync service is created before the dashboard, which asks it for the pending count.
        Robolectric.buildService(SyncService.class).create();
        // Two queued records for budi, of types absen and maintenance_outlet, give the expected
        // count of 2.
        new DbHelper(RuntimeEnvironment.getApplication()).saveRecord("budi", "absen", "{}");
        new DbHelper(RuntimeEnvironment.getApplication()).saveRecord("budi", "maintenance_outlet", "{}");
        DashboardActivity activity = dashboard("MERCHANDISER").get();
        // The count arrives through posted work, so the looper is idled before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", activity.syncBadge.getText().toString());
        assertEquals(View.VISIBLE, activity.syncBadge.getVisibility());
    }

    /** The toast that the dashboard's server call ends with; OkHttp answers on its own thread. */
    private static String serverToast() throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; each round idles the main looper so a
        // toast posted from OkHttp's thread gets shown. It returns the first toast seen, or null
        // once time runs out, so a toast left over from earlier makes it return at once.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theServerCallTellsAnUnreachableServerAndARefusedToken() throws InterruptedException {
        // The token "expired" is stored before the dashboard is built, so its server call is
        // answered 401 and the toast asks for a new login.
        RuntimeEnvironment.getApplication().getSharedPreferences("ARK_SESSION", Context.MODE_PRIVATE).edit()
                .putString("JWT_TOKEN", "expired").commit();
        dashboard("OWNER");
        assertEquals("Sesi tidak valid (401), silakan login ulang", serverToast());

        // Cleared so the second wait returns the new toast instead of the 401 one.
        ShadowToast.reset();
        // With the server stopped the call cannot connect; the second dashboard keeps the same
        // session preferences, token included.
        server.backend.stop();
        dashboard("OWNER");
        assertEquals("Server tidak terjangkau", serverToast());
    }
}
