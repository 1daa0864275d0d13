/*
 * Checks the WallpaperPreference settings activity under Robolectric. Each test opens its own
 * instance and clicks preferences by key. Results are read from the shared preferences file the
 * wallpaper service also reads, from started intents, or from Robolectric's dialog shadows. The
 * tests cover the defaults written on open, the rate dialog and its reminder, the store and share
 * entries, the interstitial attempt on option clicks, and the full-version dialogs that preference
 * values trigger. They also cover the custom preferences, whose stored values a freshly built
 * wallpaper engine is shown to read back.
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
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    WallpaperPreference activity;

    WallpaperPreference open() {
        // Each call builds a new activity, so a test can call open() again to repeat the startup
        // checks after changing stored values.
        activity = Robolectric.buildActivity(WallpaperPreference.class).setup().get();
        return activity;
    }

    SharedPreferences prefs() {
        // Goes through the application rather than the activity, so it works before open() has
        // run.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BeachWaterfallLiveWallpaper", 0);
    }

    Preference click(String key) {
        Preference preference = activity.findPreference(key);
        // performClick needs the screen the preference belongs to. Idling the looper lets any
        // dialog or intent the click posts take effect before the caller looks.
        preference.performClick(activity.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
        return preference;
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks a view inside a custom dialog by its id, then flushes posted work.
     */
    static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean notReadyLogged() {
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The interstitial ad wasn't ready yet."));
    }

    @Test
    public void opensWithBannerEveryOptionAndTheDueRateDialog() {
        open();
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue(activity.findPreference("forePref") instanceof Predefinedpref);
        // Opening the screen writes the defaults into the file: SnowPref "0", firefliesQuantity
        // 100 and a fixed fire_color int.
        assertEquals("0", prefs().getString("SnowPref", null));
        assertEquals(100, prefs().getInt("firefliesQuantity", -1));
        assertEquals(-65729, prefs().getInt("fire_color", 0));
        // With no reminder stored and rate unset, the rate dialog shows as soon as the screen
        // opens.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle());
        assertNull(activity.interstitialAd);
    }

    @Test
    public void rateDialogWaitsForTheReminderAndStopsOnceRated() {
        // A reminder one minute ahead keeps the dialog hidden; commit() writes synchronously, so
        // the value is in place before open().
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("PREF_REMINDER_TIME", System.currentTimeMillis() + 60_000).commit();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the reminder cleared to 0 but rate already false, the dialog still stays hidden, so
        // a rating stops it for good.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("PREF_REMINDER_TIME", 0).commit();
        prefs().edit().putBoolean("rate", false).commit();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateDialogNotNowWaitsAnHourThenOk() {
        open();
        long before = System.currentTimeMillis();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long stored = activity.getReminderTime();
        // Not now stores now plus one hour and starts no activity.
        assertTrue(stored >= before + 3_600_000 && stored <= System.currentTimeMillis() + 3_600_000);
        assertNull(next());

        // Clearing the reminder makes the next open show the dialog again; OK then sets rate to
        // false and opens the store page.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("PREF_REMINDER_TIME", 0).commit();
        open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("rate", true));
        assertEquals("market://details?id=com.quanotra.Christmas", next().getDataString());
    }

    @Test
    public void rateShareAndProOpenTheirIntents() {
        open();
        click("rating");
        assertEquals("market://details?id=com.quanotra.Christmas", next().getDataString());
        click("pro");
        assertEquals("market://details?id=com.christmaslivewallpaperHD", next().getDataString());
        click("sharetheapp");
        // Share wraps its ACTION_SEND intent in a chooser, so the send intent is read back through
        // EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Christmas Live Wallpaper", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void optionClicksTryTheInterstitialAndStillOpenTheirOwnUi() {
        open();
        DialogPreference fore = (DialogPreference) click("forePref");
        // With no interstitial loaded, the click only logs the not-ready message and the
        // preference dialog still opens.
        assertTrue(notReadyLogged());
        assertTrue(fore.getDialog().isShowing());

        Activity[] shownOn = new Activity[1];
        // The stub records the activity passed to e, showing that a loaded interstitial is shown
        // on this activity while the clicked preference still opens its dialog.
        activity.interstitialAd = new v1.a_2() {
            @Override
            public void e(Activity on) {
                shownOn[0] = on;
            }
        };
        DialogPreference clouds = (DialogPreference) click("cloudPref");
        assertSame(activity, shownOn[0]);
        assertTrue(clouds.getDialog().isShowing());
    }

    @Test
    public void fullVersionDialogButtonsOpenTheStore() {
        open();
        // Writing the value straight to the file, not through the dialog, is enough: the activity
        // reacts to the change by showing its dialog.
        prefs().edit().putString("forePref", "1").commit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, R.id.dialogButton);
        assertEquals("market://details?id=com.christmaslivewallpaperHD", next().getDataString());
        press(dialog, R.id.morefreeapp);
        assertEquals("market://search?q=pub:Sample+Developer", next().getDataString());
        press(dialog, R.id.imageView1);
        assertEquals("market://details?id=com.christmaslivewallpaperHD", next().getDataString());
    }

    @Test
    public void fullVersionThresholds() {
        open();
        // Each row holds the key, the value written and how many dialogs that write must show. For
        // example, backPref "1" shows none but "2" shows one, and touchPref "1" shows none.
        String[][] changes = {
            {"forePref", "1", "1"}, {"forePref", "0", "0"}, {"backPref", "1", "0"}, {"backPref", "2", "1"},
            {"cloudPref", "1", "1"}, {"cloudPref", "0", "0"}, {"LightPref", "1", "1"}, {"LightPref", "0", "0"},
            {"SnowQPref", "3", "1"}, {"InsideTreePref", "1", "1"}, {"touchPref", "1", "0"},
        };
        for (String[] change : changes) {
            // Counting shown dialogs before and after each commit isolates the dialogs caused by
            // that one write.
            int shown = ShadowDialog.getShownDialogs().size();
            prefs().edit().putString(change[0], change[1]).commit();
            assertEquals(change[0] + "=" + change[1], Integer.parseInt(change[2]), ShadowDialog.getShownDialogs().size() - shown);
        }
        int shown = ShadowDialog.getShownDialogs().size();
        // Both booleans change in one commit, and exactly one dialog results.
        prefs().edit().putBoolean("snowOnOffPref", false).putBoolean("firefliesOnOffPref", true).commit();
        assertEquals(1, ShadowDialog.getShownDialogs().size() - shown);
    }

    @Test
    public void customPreferencesStoreWhatTheWallpaperReads() {
        open();
        SeekBarPreference quantity = (SeekBarPreference) click("firefliesQuantity");
        // seekBar is package-private, so the test can move the bar before pressing OK.
        quantity.seekBar.setProgress(150);
        ((AlertDialog) quantity.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, prefs().getInt("firefliesQuantity", -1));

        click("fire_color");
        // Item 1 of the fire_color dialog stores Color.RED.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Color.RED, prefs().getInt("fire_color", 0));

        ImageListPreference view = (ImageListPreference) click("InsideViewPref");
        ListView rows = ((AlertDialog) view.getDialog()).getListView();
        // Row views are built straight from the adapter: row 1 must have its image and its label,
        // and row 0, the current value, must be checked.
        View row = rows.getAdapter().getView(1, null, rows);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        assertEquals("Fireplace", ((CheckedTextView) row.findViewById(R.id.check)).getText().toString());
        assertTrue(((CheckedTextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.check)).isChecked());
        shadowOf((AlertDialog) view.getDialog()).clickOnItem(1);
        assertEquals("1", prefs().getString("InsideViewPref", null));

        Predefinedpref fore = (Predefinedpref) click("forePref");
        // Item 2 stores "2"; idling flushes any work the change posts.
        shadowOf((AlertDialog) fore.getDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", prefs().getString("forePref", null));

        // A new service given a 1080x1920 surface reads the three stored values back: quantity
        // 150, red fire and fore index 2.
        LiveWallpaperService wallpaper = Robolectric.setupService(LiveWallpaperService.class);
        wallpaper.onCreateEngine().onSurfaceChanged(null, 0, 1080, 1920);
        assertEquals(150, wallpaper.fireflyQuantity);
        assertEquals(Color.RED, LiveWallpaperService.fireColor);
        assertEquals(2, wallpaper.foreIndex);
    }
}
