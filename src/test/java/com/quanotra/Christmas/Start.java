/*
 * Starts the app three ways under Robolectric and prints what each shows. First comes the launcher
 * activity resolved from the manifest, with its visible texts, then the settings screen with its
 * preference tree. Last is the wallpaper engine's scene after three seconds, one touch and one
 * more second. Nothing is asserted; the printed output is the result.
 */
package com.quanotra.Christmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: Android's three starts under Robolectric, printing what each shows. Kept
 * out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The launcher activity is found through MAIN/LAUNCHER resolution rather than named, so
        // whichever activity the manifest marks is the one started.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("== " + launcher.activityInfo.name);
        printTexts(activity.getWindow().getDecorView(), "  ");

        WallpaperPreference settings = Robolectric.buildActivity(WallpaperPreference.class).setup().get();
        System.out.println("== " + settings.getClass().getName() + ": " + settings.getTitle());
        printPreferences(settings.getPreferenceScreen(), "  ");

        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // The surface size is set before visibility, and idleFor then advances the main looper
        // clock by three seconds so queued work runs.
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long now = SystemClock.uptimeMillis();
        // Down time and event time both come from uptimeMillis, in step with the advanced clock;
        // (540, 1500) lies inside the 1080x1920 surface.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + service.getClass().getName() + ": scene after 4 s and one touch");
        for (n4.a_2 entity : service.getEngine().getScene().getChildren()) {
            // Anonymous subclasses print their superclass name, so inline overrides still show a
            // readable type.
            Class<?> kind = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
            // Only o4.a_2 instances get their U value appended.
            String particles = entity instanceof o4.a_2 ? ", " + ((o4.a_2) entity).U + " particles" : "";
            System.out.printf("  %s at (%.0f, %.0f) size %.0fx%.0f%s%n", kind.getName(), entity.P(), entity.Z(), entity.M0(), entity.L0(), particles);
        }
    }

    private static void printTexts(View view, String indent) {
        // Only visible TextViews are printed; every ViewGroup is walked with the same indent.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * Each nested PreferenceGroup is printed two spaces deeper than its parent.
     */
    private static void printPreferences(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            System.out.println(indent + preference.getClass().getSimpleName() + " " + preference.getKey() + ": " + preference.getTitle());
            if (preference instanceof PreferenceGroup) printPreferences((PreferenceGroup) preference, indent + "  ");
        }
    }
}
