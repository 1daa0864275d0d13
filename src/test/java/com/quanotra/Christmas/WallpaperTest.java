/*
 * Tests LiveWallpaperService and its engine under Robolectric. start() creates the service, gives
 * it a 1080x1920 surface and makes it visible. Tests then advance the main looper by whole frames
 * and feed touch events, checking scene children, effect fields and the camera. Preferences go
 * into the same file the settings screen writes: before start() they shape the initial scene, and
 * afterwards they show that changes apply live. Some service flags are static and outlive a test,
 * so they are reset before each one.
 */
package com.quanotra.Christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import effects.FlowEffect;
import effects.ShineEffect;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import particle.effects.BurstEmitter;
import particle.effects.FadingSprite;
import particle.effects.FountainEmitter;
import particle.effects.SnowFlake;
import particle.effects.SparkEmitter;
import particle.effects.SparkleEmitter;
import particle.effects.WindSprite;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    LiveWallpaperService service;
    WallpaperService.Engine engine;
    long eventTime;

    @Before
    public void resetSharedState() {
        // Both flags are static, so a test that leaves either changed would otherwise affect the
        // next test.
        LiveWallpaperService.tapAllowed = true;
        LiveWallpaperService.fireflyRebuildPending = false;
    }

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BeachWaterfallLiveWallpaper", 0);
    }

    void start() {
        service = Robolectric.setupService(LiveWallpaperService.class);
        engine = service.onCreateEngine();
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
    }

    void frames(int count) {
        // Time advances in multiples of FRAME_MILLIS, so a count of frames maps to a span of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(b5.a_2.FRAME_MILLIS * count));
    }

    void touch(int action, float x, float y) {
        // Each event is 100 ms after the previous one with the down time fixed at 0, so a down,
        // up, down sequence spans 200 ms.
        eventTime += 100;
        engine.onTouchEvent(MotionEvent.obtain(0, eventTime, action, x, y, 0));
    }

    <T> List<T> inScene(Class<T> kind) {
        // Matches the exact class, so subclasses, anonymous ones included, are left out.
        return service.getEngine().getScene().getChildren().stream()
                .filter(e -> e.getClass() == kind).map(kind::cast).collect(Collectors.toList());
    }

    /** The snowman is an anonymous SnowFlakeSpawner, so inScene does not find it. */
    List<SnowFlakeSpawner> snowmen() {
        return service.getEngine().getScene().getChildren().stream()
                .filter(e -> e instanceof SnowFlakeSpawner).map(e -> (SnowFlakeSpawner) e).collect(Collectors.toList());
    }

    /**
     * Compares positions with exact float equality over the first U entries of N.
     */
    static boolean particleAt(o4.a_2 system, float x, float y) {
        for (int i = 0; i < system.U; i++) {
            if (system.N[i].a().P() == x && system.N[i].a().Z() == y) return true;
        }
        return false;
    }

    g4.c_2 camera() {
        return service.getEngine().camera;
    }

    @Test
    public void startBuildsTheWholeSceneFromTheAssets() {
        prefs().edit().putBoolean("StarOnOffPref", true).putBoolean("firefliesOnOffPref", true)
                .putBoolean("LightOnOffPref", true).commit();
        start();
        // Layer sizes follow the 1920 height: the front width is 1920 × 1.7066 and the back height
        // 1920 × 0.6992.
        assertEquals(1920 * 1.7066f, service.frontLayer.M0(), 0.01f);
        assertEquals(1920 * 0.6992f, service.backLayer.L0(), 0.01f);
        assertEquals(228, service.cloudParticles[0].M0(), 0);
        assertEquals(3, inScene(WindSprite.class).size());
        assertEquals(8, inScene(SnowFlake.class).size());
        assertEquals(72, inScene(SnowFlake.class).get(0).M0(), 0);
        assertEquals(1, inScene(SparkEmitter.class).size());
        assertEquals(1, inScene(FountainEmitter.class).size());
        assertEquals(1, inScene(ShineEffect.class).size());
        assertEquals(1, inScene(DriftingSnow.class).size());
        assertEquals(1, inScene(SnowScene.class).size());
        assertEquals(1, inScene(SparkleEmitter.class).size());
        assertEquals(1, inScene(BurstEmitter.class).size());
        assertEquals(2, inScene(FadingSprite.class).size());
        assertEquals(1, snowmen().size());
        assertTrue(service.getEngine().getScene().getChildren().containsAll(List.of(service.treeLayer, service.railingsLayer, service.frontLayer)));
        assertEquals(98, LiveWallpaperService.blastAnim.getWidth(), 0);
        // Right after start, camera().k() is 540, half of the 1080 width.
        assertEquals(540, camera().k(), 0);
    }

    @Test
    public void preferencesFallBackToDefaultsAndRejectNonNumbers() {
        start();
        assertEquals(100, service.fireflyQuantity);
        assertEquals(1, service.snowQuantity);
        assertEquals(1, service.snowSpeed);
        assertEquals(0, service.touchIndex);
        assertTrue(LiveWallpaperService.touchEnabled);
        assertFalse(LiveWallpaperService.firefliesEnabled);
        assertTrue(LiveWallpaperService.snowmanEnabled);
        // 200 snow slots at the default quantity, against 400 once SnowQPref is "2" in
        // settingsApplyLive.
        assertEquals(200, service.snowEffect.N.length);
        assertNull(service.fireEffect);
        assertNull(service.starEffect);

        // The NumberFormatException surfaces from commit itself, so the running service parses
        // backPref as the change is delivered. The bad value stays stored, so a new service fails
        // on its first surface change.
        assertThrows(NumberFormatException.class, () -> prefs().edit().putString("backPref", "night").commit());
        LiveWallpaperService broken = Robolectric.setupService(LiveWallpaperService.class);
        assertThrows(NumberFormatException.class, () -> broken.onCreateEngine().onSurfaceChanged(null, 0, 1080, 1920));
    }

    @Test
    public void framesMoveEveryEffect() {
        prefs().edit().putBoolean("StarOnOffPref", true).putBoolean("firefliesOnOffPref", true)
                .putBoolean("LightOnOffPref", true).commit();
        start();
        // One frame runs first, so the deltas below are measured between two updates rather than
        // from the initial placement.
        frames(1);
        WindSprite cloud = service.cloudParticles[0];
        float cloudX = cloud.P();
        float santaX = service.santa.P(), santaY = service.santa.Z();
        SnowFlake bird = inScene(SnowFlake.class).get(0);
        float birdX = bird.P();
        FadingSprite light = inScene(FadingSprite.class).get(1);
        float lightAlpha = light.getAlpha();
        frames(1);
        assertEquals(3, Math.abs(cloud.P() - cloudX), 0);
        assertEquals(santaX + 3, service.santa.P(), 0);
        assertEquals(santaY - 1, service.santa.Z(), 0);
        assertTrue(bird.P() - birdX >= 2 && bird.P() - birdX <= 10);
        assertEquals(lightAlpha + 0.01f, light.getAlpha(), 0.0001f);
        // DriftingSnow.anchorX tracks santa at 20% of its width from its x position.
        assertEquals(DriftingSnow.anchorX, service.santa.P() + service.santa.M0() * 0.2f, 0.01f);

        // Sixty frames give every particle system time to spawn before particles are read.
        frames(60);
        assertTrue(service.snowEffect.U > 0);
        assertTrue(service.glowEffect.U > 0);
        assertTrue(service.smokeEffect.U > 0);
        assertTrue(service.starEffect.U > 0);
        assertTrue(service.fireEffect.U > 0);
        float snowY = service.snowEffect.N[0].a().Z();
        float starRotation = service.starEffect.N[0].a().M();
        frames(1);
        assertTrue(service.snowEffect.N[0].a().Z() > snowY);
        assertTrue(service.starEffect.N[0].a().M() > starRotation);

        // The snowman's own animation ends by spawning a snowball on the HUD, which then fades.
        List<n4.a_2> snowballs = service.hud.getChildren();
        assertEquals(1, snowballs.size());
        float alpha = snowballs.get(0).getAlpha();
        frames(1);
        // The snowball's alpha drops by exactly 0.01 per frame.
        assertEquals(alpha - 0.01f, snowballs.get(0).getAlpha(), 0.0001f);
    }

    @Test
    public void touchesReachTheTouchEffectBirdsAndCamera() {
        start();
        frames(3);
        // below the birds' flight band, so no bird is flipped here
        touch(MotionEvent.ACTION_DOWN, 300, 1800);
        frames(1);
        assertTrue(particleAt(service.touchEffect, 300, 1800));

        SnowFlake bird = inScene(SnowFlake.class).get(0);
        touch(MotionEvent.ACTION_UP, 300, 1800);
        // Touch x is in surface coordinates, so the camera's left edge is subtracted from the
        // bird's scene x; tapping the bird flips its x scale to -1.
        touch(MotionEvent.ACTION_DOWN, bird.P() + 1 - camera().getXMin(), bird.Z() + 1);
        touch(MotionEvent.ACTION_UP, bird.P() + 1 - camera().getXMin(), bird.Z() + 1);
        assertEquals(-1, bird.getScaleX(), 0);

        // A 100 px drag to the left and 100 frames bring k() to 1080. A further 1 px move keeps it
        // at 1080, so that is where it settles, not a value it passes through.
        touch(MotionEvent.ACTION_DOWN, 600, 100);
        touch(MotionEvent.ACTION_MOVE, 500, 100);
        frames(100);
        assertEquals(1080, camera().k(), 0);
        touch(MotionEvent.ACTION_MOVE, 499, 100);
        frames(100);
        assertEquals(1080, camera().k(), 0);
    }

    @Test
    public void doubleTapOnTheHouseStartsTheFadingShine() {
        start();
        frames(1);
        // Down, up, down at one point within 200 ms starts the shine. An alpha of 0.89 after 11
        // frames fits a start at 1 and a loss of 0.01 per frame.
        touch(MotionEvent.ACTION_DOWN, 800, 1200);
        touch(MotionEvent.ACTION_UP, 800, 1200);
        touch(MotionEvent.ACTION_DOWN, 800, 1200);
        frames(11);
        assertNotNull(service.shineLayer);
        assertEquals(0.89f, service.shineLayer.getAlpha(), 0.001f);
    }

    @Test
    public void snowmanTapIsGatedWhileItsAnimationRuns() {
        start();
        frames(60);
        SnowFlakeSpawner snowman = snowmen().get(0);
        int snowballs = service.hud.getChildren().size();
        assertTrue(LiveWallpaperService.tapAllowed);
        // A tap 10 px inside the snowman's position clears tapAllowed at once. A second tap during
        // the animation does not set its frame back.
        touch(MotionEvent.ACTION_DOWN, snowman.P() + 10, snowman.Z() + 10);
        assertFalse(LiveWallpaperService.tapAllowed);
        frames(6);
        int frame = snowman.W0();
        assertTrue(frame > 0);
        touch(MotionEvent.ACTION_DOWN, snowman.P() + 10, snowman.Z() + 10);
        assertTrue(snowman.W0() >= frame);
        // Thirty more frames end the animation: tapAllowed returns and exactly one snowball joins
        // the hud.
        frames(30);
        assertTrue(LiveWallpaperService.tapAllowed);
        assertEquals(snowballs + 1, service.hud.getChildren().size());
    }

    @Test
    public void fireflyTouchesHitEveryParticleUnderTheFingerSlotZeroIncluded() {
        prefs().edit().putBoolean("firefliesOnOffPref", true).commit();
        start();
        frames(60);
        BurstEmitter fireflies = service.fireEffect;
        assertTrue(fireflies.U >= 3);
        String sound = new File(service.getCacheDir(), "sfx_bubble_sound_1.mp3").getPath();

        // Slots 0 and 1 are moved far off so that they alone lie under a finger 10 px away on each
        // axis; slot 0 is used to cover the first index.
        fireflies.N[0].a().C(-5000, -5000);
        fireflies.N[1].a().C(-5000, -5000);
        int alive = fireflies.U;
        int entities = service.getEngine().getScene().getChildren().size();
        touch(MotionEvent.ACTION_DOWN, -4990, -4990);
        assertTrue(shadowOf(service.j().soundPool).wasPathPlayed(sound));
        // each hit adds a blast and a spark
        assertEquals(entities + 4, service.getEngine().getScene().getChildren().size());
        // Two hits add two v4.a_2 instances, and at least one particle is gone after a frame.
        assertEquals(2, inScene(v4.a_2.class).size());
        frames(1);
        assertTrue(fireflies.U <= alive - 1);

        shadowOf(service.j().soundPool).clearPlayed();
        // clearPlayed resets the record, so a touch with no firefly near it can be shown to play
        // nothing.
        touch(MotionEvent.ACTION_DOWN, -9000, -9000);
        assertFalse(shadowOf(service.j().soundPool).wasPathPlayed(sound));

        // With soundOnOffPref false, a hit plays no sound.
        prefs().edit().putBoolean("soundOnOffPref", false).commit();
        fireflies.N[0].a().C(-5000, -5000);
        touch(MotionEvent.ACTION_DOWN, -4990, -4990);
        assertFalse(shadowOf(service.j().soundPool).wasPathPlayed(sound));
    }

    @Test
    public void snowIsPushedAwayFromThePointSlotZeroIncluded() {
        start();
        frames(60);
        FountainEmitter snow = service.snowEffect;
        assertTrue(snow.U >= 3);
        // The slots sit 2000 to the left of the aim point, 3000 to the right and 10 to the right.
        // The expected f values are -0.5, 1/3 and 1, the first two matching 1000 divided by the
        // signed offset.
        snow.N[0].a().C(0, 0);
        snow.N[1].a().C(5000, 0);
        snow.N[2].a().C(2010, 0);
        snow.aimAt(2000, 0);
        assertEquals(-0.5f, snow.N[0].f, 0.0001f);
        assertEquals(-0.05f, snow.N[0].g, 0.0001f);
        assertEquals(1 / 3f, snow.N[1].f, 0.0001f);
        assertEquals(1f, snow.N[2].f, 0);
        assertEquals(-1f, snow.N[2].g, 0);

        frames(1);
        // One frame later slot 0's f has moved 0.01 toward zero.
        assertEquals(-0.49f, snow.N[0].f, 0.0001f);

        // a touch pushes at its own point, the earlier touch elsewhere aside
        touch(MotionEvent.ACTION_DOWN, 900, 100);
        // The slot is placed in scene coordinates at the camera's left edge + 510 and y 1510, 10
        // px from the touch at surface point (500, 1500); the earlier touch at (900, 100) must not
        // be used.
        snow.N[0].a().C(camera().getXMin() + 510, 1510);
        touch(MotionEvent.ACTION_DOWN, 500, 1500);
        assertEquals(1f, snow.N[0].f, 0);
        assertEquals(1f, snow.N[0].g, 0);
    }

    @Test
    public void settingsApplyLive() {
        start();
        frames(1);
        // The old texture is kept to check that backPref swaps it.
        q5.b_2 back = service.backTexture;
        // All these settings change in one commit, and a single frame is enough for all of them to
        // apply.
        prefs().edit().putString("touchPref", "1").putBoolean("StarOnOffPref", true).putString("SnowQPref", "2")
                .putBoolean("LightOnOffPref", true).putBoolean("SnowManOnOffPref", false).putString("cloudPref", "1")
                .putString("backPref", "1").putBoolean("firefliesOnOffPref", true).putInt("firefliesQuantity", 40)
                .putBoolean("snowOnOffPref", true).commit();
        frames(1);
        assertTrue(service.touchEffect instanceof FlowEffect);
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        frames(1);
        assertTrue(particleAt(service.touchEffect, 200, 300));
        assertEquals(1, inScene(SparkleEmitter.class).size());
        // SnowQPref "2" doubles the snow slots from the default 200 to 400.
        assertEquals(400, service.snowEffect.N.length);
        assertEquals(2, inScene(FadingSprite.class).size());
        assertEquals(0, snowmen().size());
        assertEquals(3, inScene(WindSprite.class).size());
        assertNotSame(back, service.backTexture);
        assertEquals(40, service.fireEffect.N.length);
        assertEquals(1, inScene(BurstEmitter.class).size());

        // Switching touch and snow off acts without a frame: both fields are null right after the
        // commit and the FlowEffect leaves the scene.
        prefs().edit().putBoolean("touchOnOffPref", false).putBoolean("snowOnOffPref", false).commit();
        assertNull(service.touchEffect);
        assertNull(service.snowEffect);
        assertEquals(0, inScene(FlowEffect.class).size());

        // Switching touch back on restores the chosen FlowEffect, so the touchPref choice survives
        // the time off.
        prefs().edit().putBoolean("touchOnOffPref", true).commit();
        frames(1);
        assertTrue(service.touchEffect instanceof FlowEffect);
    }

    @Test
    public void touchSwapAndFireflyRebuildWaitUntilTheirEffectIsOn() {
        prefs().edit().putBoolean("touchOnOffPref", false).commit();
        start();
        frames(1);
        // While the touch effect and fireflies are off, changing their type and quantity only
        // marks them pending.
        prefs().edit().putString("touchPref", "1").putInt("firefliesQuantity", 30).commit();
        frames(2);
        assertNull(service.touchEffect);
        assertTrue(service.touchPending);
        assertNull(service.fireEffect);
        assertTrue(LiveWallpaperService.fireflyRebuildPending);

        // Switching both on applies the pending touch type within the commit itself. After a frame
        // the fireflies have 30 slots and both pending flags are clear.
        prefs().edit().putBoolean("touchOnOffPref", true).putBoolean("firefliesOnOffPref", true).commit();
        assertTrue(service.touchEffect instanceof FlowEffect);
        frames(1);
        assertTrue(service.touchEffect instanceof FlowEffect);
        assertFalse(service.touchPending);
        assertEquals(30, service.fireEffect.N.length);
        assertFalse(LiveWallpaperService.fireflyRebuildPending);
    }

    @Test
    public void aNewSurfaceSizeRebuildsTheScene() {
        start();
        v4.d_2 front = service.frontLayer;
        // A 1920x1080 surface rebuilds the front layer at the new size, along with the birds and
        // the snow, and leaves k() nonzero.
        engine.onSurfaceChanged(null, 0, 1920, 1080);
        assertNotSame(front, service.frontLayer);
        assertEquals(1920, service.frontLayer.M0(), 0);
        assertEquals(1080, service.frontLayer.L0(), 0);
        assertEquals(8, inScene(SnowFlake.class).size());
        assertEquals(1, inScene(FountainEmitter.class).size());
        assertNotEquals(0, camera().k(), 0);

        front = service.frontLayer;
        // The same size again keeps the same front layer object, so only a change of size triggers
        // a rebuild.
        engine.onSurfaceChanged(null, 0, 1920, 1080);
        assertSame(front, service.frontLayer);
    }
}
