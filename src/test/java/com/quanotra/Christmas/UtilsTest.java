/*
 * Checks Utils' static helpers: random ranges over 2000 draws, sizes proportional to the small
 * screen side, the online check against Robolectric's connectivity shadow, and the message format
 * of the error logger.
 */
package com.quanotra.Christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void randomHelpersStayInTheirRanges() {
        Set<Integer> ints = new HashSet<>(), wrapped = new HashSet<>();
        Set<Boolean> booleans = new HashSet<>();
        for (int n = 0; n < 2000; n++) {
            // The expected set {3, 4, 5} shows the upper bound is exclusive.
            ints.add(Utils.RandomFromTo(3, 6));
            // With from 8 and to 2, the test expects ten distinct values, all from 8 to 17.
            wrapped.add(Utils.RandomFromTo(8, 2));
            booleans.add(Utils.getRandomBoolean());
            float f = Utils.RandomFromToF(0.5f, 1.5f);
            assertTrue(f >= 0.5f && f < 1.5f);
            // Each float must be a multiple of 0.001, within the tolerance.
            assertEquals(Math.round(f * 1000), f * 1000, 0.01f);
        }
        assertEquals(Set.of(3, 4, 5), ints);
        assertEquals(10, wrapped.size());
        assertTrue(wrapped.stream().allMatch(i -> i >= 8 && i < 18));
        assertEquals(2, booleans.size());
        // Equal bounds must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Utils.RandomFromTo(4, 4));
    }

    @Test
    public void proportionsScaleToTheSmallSideWithAFloorOfFive() {
        assertEquals(7, Utils.proportionalF(0, 5, 7), 0);
        assertEquals(5, Utils.proportionalF(800, 400, 10), 0);
        // Either orientation gives 9, matching the 720 side over the 800 base times 10; 100x200
        // would give 1.25, and the expected result is the floor of 5.
        assertEquals(9, Utils.getProportionalToSmallSide(720, 1280, 800, 10), 0.0001f);
        assertEquals(9, Utils.getProportionalToSmallSide(1280, 720, 800, 10), 0.0001f);
        assertEquals(5, Utils.getProportionalToSmallSide(100, 200, 800, 10), 0);
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with an active network; clearing it must make isOnline false.
        assertTrue(Utils.isOnline(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utils.isOnline(context));
    }

    @Test
    public void mLogeJoinsTheMessageAndTheException() {
        Utils.mLoge(new IllegalStateException("boom"), "loading");
        Utils.mLoge(null, "plain");
        // Message and exception text are joined by a space; a null exception leaves a trailing
        // space.
        assertEquals("loading boom", ShadowLog.getLogsForTag("mLoge").get(0).msg);
        assertEquals("plain ", ShadowLog.getLogsForTag("mLoge").get(1).msg);
    }
}
