/*
 * Checks the launcher activity under Robolectric. Every test gets a freshly set-up Launcher_act,
 * finds buttons by their exact label in the window's view tree, clicks them and reads the started
 * intent from the activity's shadow. The tests cover the custom title and banner, the intent
 * behind each button, the interstitial attempt on set wallpaper, the rate dialog that back press
 * raises until it is accepted or postponed, and the reminder arithmetic.
 */
package com.quanotra.Christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    Launcher_act activity;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume to a visible window, so its
        // views exist before any test body runs.
        activity = Robolectric.buildActivity(Launcher_act.class).setup().get();
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text equals text
     * exactly, or null if none does; Buttons are TextViews and are found too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * An absent label makes this throw NullPointerException. getNextStartedActivity removes and
     * returns the oldest started intent not yet read, or null.
     */
    Intent click(String text) {
        ((Button) find(activity.getWindow().getDecorView(), text)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean logged(String tag, String message) {
        // Compares whole messages logged under the tag, not substrings.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensWithTitleBannerAndAFailedInterstitialLoad() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_CUSTOM_TITLE));
        assertNotNull(find(activity.getWindow().getDecorView(), "Christmas Live Wallpaper"));
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue(logged("DialogActivity", "Ad failed to load (2): no ad offline"));
        // A failed load leaves no interstitial to show.
        assertNull(activity.interstitialAd);
    }

    @Test
    public void setWallpaperNamesTheServiceAndShowsALoadedInterstitial() {
        // The first click, with no interstitial, still starts the live wallpaper chooser and only
        // logs that the ad was not ready.
        Intent intent = click("Set wallpaper");
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName("com.quanotra.Christmas", LiveWallpaperService.class.getName()), component);
        assertTrue(logged("TAG", "The interstitial ad wasn't ready yet."));

        Activity[] shownOn = new Activity[1];
        // The stub overrides e to record its argument, so the second click shows whether the
        // activity itself is passed to e.
        activity.interstitialAd = new v1.a_2() {
            @Override
            public void e(Activity on) {
                shownOn[0] = on;
            }
        };
        click("Set wallpaper");
        assertSame(activity, shownOn[0]);
    }

    @Test
    public void settingsOpensThePreferenceScreen() {
        assertEquals(WallpaperPreference.class.getName(), click("Settings").getComponent().getClassName());
    }

    @Test
    public void shareOffersAChooserOverPlainText() {
        Intent chooser = click("Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Christmas LWP App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the share text is checked, so any wording before the store path may
        // change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quanotra.Christmas"));
    }

    @Test
    public void linksOpenTheirPages() {
        assertEquals("market://details?id=com.quanotra.Christmas", click("Rate").getDataString());
        assertEquals("market://search?q=pub:Example+Studio", click("More apps").getDataString());
        assertEquals("market://details?id=com.christmaslivewallpaperHD", click("Pro").getDataString());
        Intent policy = click("Policy");
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://www.wallpaper-studio.example/policy.html", policy.getDataString());
    }

    @Test
    public void backAsksForARatingUntilOkStoresIt() {
        // With the rate flag unset, back press shows the dialog instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs work the click posted before the preferences and the started intent are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("wallpaperpreference", 0).getBoolean("rate", true));
        assertEquals("market://details?id=com.quanotra.Christmas", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // Once rate is false, back press finishes at once and builds no new dialog, so the latest
        // dialog is still the first one.
        activity.onBackPressed();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notNowStoresTheReminderTimeAndCloses() {
        activity.onBackPressed();
        long before = System.currentTimeMillis();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long stored = PreferenceManager.getDefaultSharedPreferences(activity).getLong("PREF_REMINDER_TIME", -1);
        // Not now stores the current time plus one hour (3,600,000 ms). Bounding by clock reads
        // taken before and after the click allows for the time the click took.
        assertTrue(stored >= before + 3_600_000 && stored <= System.currentTimeMillis() + 3_600_000);
        assertTrue(activity.isFinishing());
        // Postponing leaves the rate flag at its default true.
        assertTrue(activity.getSharedPreferences("wallpaperpreference", 0).getBoolean("rate", true));
    }

    @Test
    public void scheduleReminderAddsMinutesToNow() {
        long before = System.currentTimeMillis();
        activity.scheduleReminder(30);
        long delay = activity.getReminderTime() - before;
        // Thirty minutes is 1,800,000 ms; the upper bound adds whatever time passed during the
        // call.
        assertTrue(delay >= 1_800_000 && delay <= 1_800_000 + (System.currentTimeMillis() - before));
    }
}
