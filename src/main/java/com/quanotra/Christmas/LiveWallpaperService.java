/*
 * Runs an animated winter scene for a live wallpaper service, driven by settings held in
 * SharedPreferences. e() reads the screen size and builds the camera and engine. b() reads every
 * setting, registers for setting changes, loads all images through reloadAssets(false) and loads a
 * sound. d() registers an update handler, creates the scene and fills it through
 * rebuildScene(false), which reads the camera and the loaded textures, so e() and b() must have
 * run first. Later setting changes either rebuild parts of the scene at once or set flags
 * (touchPending, fireflyRebuildPending, doubleTapped) that the update handler acts on and clears;
 * g() routes touches to the effects, the gesture detector and horizontal camera scrolling.
 */
package com.quanotra.Christmas;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.IOException;

import particle.effects.BurstEmitter;
import effects.FlowEffect;
import particle.effects.FountainEmitter;
import particle.effects.FadingSprite;
import effects.ShineEffect;
import particle.effects.SnowFlake;
import particle.effects.SparkEmitter;
import particle.effects.SparkleEmitter;
import effects.TouchEffect;
import particle.effects.WindSprite;

import q5.f_2;

/**
 * Implements the SharedPreferences listener so that, once b() registers it, every settings write
 * calls onSharedPreferenceChanged.
 */
public class LiveWallpaperService extends b5.a_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Both animations come from m5.b_2.d in reloadAssets (snowmanAnim is rebuilt when the snowman
     * setting turns on); birdAnim feeds every SnowFlake and snowmanAnim feeds SnowFlakeSpawner.
     */
    private f_2 birdAnim;
    private f_2 snowmanAnim;


	////////resources /////////////
	public static q5.c_2 blastAnim;
	/**
	 * Filled in reloadAssets from t3.png, t4.png and t6.png, each loaded through its own freshly
	 * created holder.
	 */
	public static q5.b_2[] iconTextures = new q5.b_2[3];
	/**
	 * Texture holders: reloadAssets creates each one with fixed pixel dimensions and then calls
	 * l() on it, the preference handler reloads some of them, and the destroy branch of
	 * reloadAssets releases each non-null one with m() then p().
	 */
	private m5.a_2 frontSprite,backSprite,glowSprite,particleSprite,flowSprite,cloudSprite,
	starSprite, auxSprite,snowSprite ,bubbleSprite,sparkSprite,smokeSprite,snowballSprite,
	snowmanSprite,birdSprite,santaSprite, lightSprite1, lightSprite2,treeSprite,flashSprite,railingsSprite,houseSprite;

	/**
	 * Textures loaded into the holders above; rebuildScene and the preference handler read them
	 * when building layers and effects, so they must be loaded before either runs.
	 */
	q5.b_2 frontTexture,backTexture,flowTexture,starTexture,particleTexture,cloudTexture,bubbleTexture,
	sparkTexture,snowTexture, santaTexture, smokeTexture,snowballTexture,lightTexture1, lightTexture2, treeTexture,railingsTexture,houseTexture;

	/////layers
	v4.d_2 frontLayer,backLayer,treeLayer,railingsLayer,shineLayer;
	/////touch FX
    TouchEffect touchEffect;
	/////BACKGROUND EFFECTS
	DriftingSnow santa;
	BurstEmitter fireEffect;
    FountainEmitter snowEffect;
	private FadingSprite lightOverlay2,lightOverlay1 ;
	SparkEmitter glowEffect;
    SnowScene smokeEffect;
    SparkleEmitter starEffect;
	private SnowFlakeSpawner snowmanEffect ;

     /**
      * iconSprite is reassigned for each of the three icon images, so after loading it holds only
      * the holder of the last one.
      */
     public m5.a_2 iconSprite,blastSpriteHolder;
    /**
     * Loaded in b() and passed to fireEffect.explodeAt on every touch.
     */
    private d4.a_2 bubbleSound;

    /**
     * Position for glowEffect, derived from frontLayer's M0() and L0() and the spark texture
     * height; recomputed whenever the front changes.
     */
    float glowX,glowY;

	/**
	 * Name of the SharedPreferences file opened in b().
	 */
	public final String prefsName = "BeachWaterfallLiveWallpaper";
	static private SharedPreferences preferences;
	////////////////////////////////////////////////////////////
	int screenWidth,screenHeight;
	/**
	 * Last touch position, used by g() to turn successive move events into drag distances.
	 */
	float touchX,touchY;

    /**
     * Created in e(); also handed the hud via e0(hud).
     */
    private g4.c_2 camera;
    h4.a_2 hud = new h4.a_2();
    private s4.e_2 scene;
    /**
     * One shared field serves as the counter for every cloud and bird loop, so those loops must
     * not run inside one another.
     */
    int loopIndex=1;
    /**
     * Three cloud slots and eight bird slots; every loop over them uses the bounds 0..2 and 0..7,
     * so resizing an array means updating those loops too.
     */
    WindSprite[] cloudParticles = new WindSprite[3];
	/**
	 * Settings indices parsed from string preferences in b() and onSharedPreferenceChanged.
	 */
	int backIndex = 0, foreIndex = 0, cloudIndex  = 0, touchIndex = 0;
    private SnowFlake[] birds = new SnowFlake [8];

	/**
	 * Of these handlers only onDoubleTap does any work; the rest simply return true or false, and
	 * onScroll returning false leaves scrolling to the drag handling in g().
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return true;
		}
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}
		@Override
		public boolean onDoubleTap(MotionEvent e) {
            // Converts the tap into scene space: camera.k() minus half the screen width, plus the
            // touch X. With camera.k() at 1500 and a 1080-wide screen, a tap at X=100 gives
            // 1500-540+100 = 1060. Y stays in raw screen pixels.
            float x = camera.k() - screenWidth/2 + e.getX();

            float y = e.getY();
            // double tap on the house area of the front layer
            if (x>= frontLayer.M0()*0.205078f &&
                    x<= frontLayer.M0() *0.347167f &&
                    y>= frontLayer.L0()*0.561523f &&
                    y<= frontLayer.L0() *0.774414f){
                // This only raises a flag; the update handler in d() builds the shine layer on its
                // next run and clears the flag, so the scene is not changed from the touch path.
                doubleTapped = true;
            }
			return true;
		}
		@Override
		public void onLongPress(MotionEvent e) {
		}
		@Override
		public void onShowPress(MotionEvent e) {
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}
	};
    /**
     * Declared after gestureListener on purpose: field initializers run in source order, so
     * this.gestureListener is already set when the detector is built.
     */
    GestureDetector gestureDetector = new GestureDetector(this.gestureListener);

    /**
     * Default firefly color; replaced in b() with the stored "fire_color" value.
     */
    public static int  fireColor = -65729;
	/**
	 * Passed to m5.b_2.d when the bird sheet is loaded.
	 */
	private static int birdColumns = 15, birdRows = 1;
    /**
     * fireflyRebuildPending is set by the preference handler and cleared by the update handler in
     * d() after it rebuilds the fireflies; preferencesChanged is set on every preference callback.
     */
    public static boolean fireflyRebuildPending,preferencesChanged;
    public  static boolean firefliesEnabled = true,snowmanEnabled = true,starEnabled,lightEnabled,touchEnabled = true,soundEnabled = true;
	/**
	 * Static gate for snowman taps: cleared in callback d and set again in callback c after a
	 * flake is spawned, so taps arriving in between do not start another e1 run.
	 */
	static boolean tapAllowed = true;

    int fireflyQuantity = 100;
    int lightIndex= 0;

    int loveParticleIndex = 0;
    boolean touchPending = false;

    /**
     * snowType selects the snow image (0, 1, anything else); snowQuantity multiplies the flake
     * count and snowSpeed the fall speed in FountainEmitter.
     */
    int snowType = 0, snowQuantity = 1, snowSpeed = 1;
    boolean snowEnabled = true;
    boolean doubleTapped = false;

	/**
	 * With clear true, calls m0() on every scene object that is present and nulls it, leaving
	 * textures and holders loaded; with clear false, builds the whole scene from the current
	 * settings and loaded textures. c() calls it with true and then false on a resize, and d()
	 * calls it with false once.
	 */
	void rebuildScene(boolean clear)
	{

		if(clear)
		{
            if(frontLayer != null) {frontLayer.m0();frontLayer = null;}
            if(backLayer != null) {backLayer.m0();backLayer = null;}
            if(starEffect != null) {starEffect.m0();starEffect = null;}
            if(touchEffect != null) {touchEffect.m0();touchEffect = null;}
            if(snowEffect != null) {snowEffect.m0();snowEffect = null;}
            if(glowEffect != null) {glowEffect.m0();glowEffect = null;}
            // Clouds and birds live in arrays, so each slot is released separately.
            for(loopIndex = 0; loopIndex<=2; loopIndex = loopIndex+1) if(cloudParticles[loopIndex] != null) {cloudParticles[loopIndex].m0();cloudParticles[loopIndex] = null;}
            for(loopIndex = 0; loopIndex<=7; loopIndex = loopIndex+1) if(birds[loopIndex] != null) {birds[loopIndex].m0();birds[loopIndex] = null;}
            if(santa != null) {santa.m0();santa = null;}
            if(smokeEffect != null) {smokeEffect.m0();smokeEffect = null;}
            if(snowmanEffect != null) {snowmanEffect.m0();snowmanEffect = null;}
            if(lightOverlay1 != null) {lightOverlay1.m0();lightOverlay1 = null;}
            if(lightOverlay2 != null) {lightOverlay2.m0();lightOverlay2 = null;}
            if(treeLayer != null) {treeLayer.m0();treeLayer = null;}
            if(railingsLayer != null) {railingsLayer.m0();railingsLayer = null;}
            if(shineLayer != null) {shineLayer.m0();shineLayer = null;}
            if(fireEffect != null) {fireEffect.m0();fireEffect = null;}


        }
		else
		{    /////RESETING POSITIONS

            // Every full-size layer starts at the origin.
            float x=0,y=0,width,height;

			//////BACKGROUND
            if(screenWidth < screenHeight)
            {
                width = screenHeight*1.7066f;
                height = screenHeight;
            }
            else
            {
                width = screenWidth;
                height = screenHeight;
            }

			scene.N0(new t4.a_2(0.0f, 0.0f, 0.0f));

            // frontLayer is built first because the glow position, backLayer size, clouds, birds
            // and camera all read its M0() and L0(); it is added to the scene only later.
            frontLayer = new v4.d_2(x, y, width,height , frontTexture, l());

		    frontLayer.E0(50);

            // With M0() ≈ 3276.7, glowX ≈ 1788.4; glowY is 4% of L0() minus the spark texture
            // height.
            glowX  =  frontLayer.M0()*0.5458f;
            glowY  =   frontLayer.L0()*0.04f - sparkTexture.getHeight();
		    width = frontLayer.M0();
			// backLayer gets the front's full M0() but only 0.6992 of its L0(); with L0() = 1920
			// that is about 1342.5.
			height = frontLayer.L0()*0.6992f;

            backLayer = new v4.d_2(x, y, width, height, backTexture, l());
            backLayer.E0(0);
            scene.i0(backLayer);

		   /////////cloud Particles
            for(loopIndex = 0; loopIndex<=2; loopIndex = loopIndex+1){
			// All three clouds get the same arguments, built from the back layer M0(), screen
			// height and cloud texture size.
			cloudParticles[loopIndex] = new WindSprite(backLayer.M0(),  screenHeight,  cloudTexture.getWidth()
					, cloudTexture.getHeight(), cloudTexture, l());
			// Value scales with the front M0(): 2048 gives about 1.0 and 3276.7 about 1.6.
			cloudParticles[loopIndex].z((frontLayer.M0())*0.0004882f);

			cloudParticles[loopIndex].E0(21);
			scene.i0(cloudParticles[loopIndex]);
            }

            /////////birds
            for(loopIndex = 0; loopIndex<=7; loopIndex = loopIndex+1){

                // All eight birds share birdAnim and get the front M0()/L0() and screen width.
                birds[loopIndex] = new  SnowFlake(150f, 150f, birdAnim, l(), (int)frontLayer.M0(),  (int)frontLayer.L0(), screenWidth);

                scene.i0(birds[loopIndex]);
                // Birds, like the snowman, are passed to scene.M0 as well as scene.i0; the other
                // effects only go through i0.
                scene.M0(birds[loopIndex]);
                birds[loopIndex].b1(100l);
            }

			/////////foreground

            camera.p0(true);
            // Must follow frontLayer's creation since it reads frontLayer.M0().
            camera.o0(0, screenHeight/2, frontLayer.M0(), screenHeight/2);

			scene.i0(frontLayer);

		    /////////snow man
            if(snowmanEnabled){

                // Overrides h so that, while tapAllowed is true, a tap starts e1 with 150L and a
                // callback object; h always falls through to super.h whether or not the gate was
                // open.
                snowmanEffect = new SnowFlakeSpawner(150f, 150f, snowmanAnim, l(), (int)frontLayer.M0(),  (int)frontLayer.L0(), screenWidth,hud,snowballTexture,screenHeight){
                    @Override
                    public boolean h(e5.a_2 touchEvent, float pTouchX, float pTouchY) {
                        if(tapAllowed) {
                            e1(150L, false, new v4.a_2.a_3() {

                                @Override
                                public void a(v4.a_2 sprite, int first, int last) {

                                }

                                @Override
                                public void b(v4.a_2 sprite, int first, int last) {

                                }

                                @Override
                                public void c(v4.a_2 sprite) {
                                    // Reads the snowmanEffect field when the callback fires, so
                                    // the flake goes to whichever spawner the field holds at that
                                    // moment.
                                    snowmanEffect.spawnFlake();
                                    tapAllowed = true;
                                }

                                @Override
                                public void d(v4.a_2 sprite, int current_index) {
                                    tapAllowed = false;
                                }

                            });
                        }

                        return super.h(touchEvent, pTouchX, pTouchY);
                    }

                };

                // Placement depends on foreIndex 0 to 3, and any other value takes the last
                // branch. Every branch except index 3 subtracts the snowman's own L0(); with
                // foreIndex 0 and front M0() ≈ 3276.7, x ≈ 2027.
                if(foreIndex == 0 )  snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9077f-snowmanEffect.L0());
                else if(foreIndex == 1 )  snowmanEffect.C(frontLayer.M0()*0.5586f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());
                else if(foreIndex == 2 )  snowmanEffect.C(frontLayer.M0()*0.5369f,  frontLayer.L0()-snowmanEffect.L0());
                else if(foreIndex == 3)  snowmanEffect.C(frontLayer.M0()*0.2012f,  frontLayer.L0()*0.5675f);
                else snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());


                snowmanEffect.E0(65);
                scene.i0(snowmanEffect);
                scene.M0(snowmanEffect);
                // Call made once the spawner has been added and placed.
                snowmanEffect.d1(150L, false);
            }

			/////STARS
            if(starEnabled) {
                starEffect = new SparkleEmitter(0, 0, backLayer.M0(), backLayer.L0(), starTexture, l());
                starEffect.E0(19);
                scene.i0(starEffect);
            }

			/////fire flies

            if(firefliesEnabled)  {

                    // Built only when fireflies are on; it receives the scene and the field d
                    // along with the color, count and bubble texture.
                    fireEffect = new BurstEmitter(fireColor,   fireflyQuantity,  0f,  screenWidth,  screenHeight,  bubbleTexture,  l(),  scene,  d,
                            backLayer.M0());

              scene.i0(fireEffect);

            }

			//////SPARK
            glowEffect = new SparkEmitter(true, glowX,  glowY,  sparkTexture,  l(), screenWidth);
            glowEffect.E0(60);
            scene.i0(glowEffect);


        	//////SNOW
            if(snowEnabled)  {
                // Flake count is 200 times snowQuantity (quantity 2 gives 400); speed is L0() *
                // 0.009765 * snowSpeed, so L0() = 1920 with speed 1 gives about 18.75.
                snowEffect = new FountainEmitter(0f,  frontLayer.M0(),  screenHeight,  200*snowQuantity,
                        snowTexture,  l(),  frontLayer.L0()*0.009765f*snowSpeed  );
                snowEffect.E0(52);
                scene.i0(snowEffect);
            }

            // touchIndex 1 selects FlowEffect and any other value ShineEffect; the same choice is
            // repeated in the update handler and the preference handler, so all three must stay in
            // step.
            if(touchEnabled)  {
                if(touchIndex==1){
                    touchEffect = new FlowEffect(flowTexture, l());
                    touchEffect.E0(150);
                    scene.i0(touchEffect);
                    Log.e("touch flow:::::::::::::", "touch flow:::::::::::::");
                }else {
                    touchEffect = new ShineEffect(screenWidth,particleTexture, l());
                    touchEffect.E0(150);
                    scene.i0(touchEffect);
                    Log.e("touch shine:::::::::::::", "touch shine:::::::::::::");
                }
            }

			/////////SANTA
            santa = new DriftingSnow(backLayer.M0(), screenHeight,  santaTexture.getWidth()
                    , santaTexture.getHeight(), santaTexture, l());
            // Scales with the screen width: 1080 gives 1.35.
            santa.z((screenWidth)*0.00125f);
            santa.E0(49);
            scene.i0(santa);

            ///////FRONT SMOKE

            smokeEffect = new SnowScene(true, DriftingSnow.anchorX,
                    DriftingSnow.anchorY,
                    smokeTexture,  l(), screenWidth);
            smokeEffect.E0(101);
            scene.i0(smokeEffect);



            ///////LAYERS
            treeLayer = new v4.d_2(0f, screenHeight-frontLayer.L0()*0.943359f, frontLayer.M0()*0.266601f,
                    frontLayer.L0()*0.943359f, treeTexture, l());
            treeLayer.E0(104);
            scene.i0(treeLayer);

            // Both light overlays take the tree's width and height and differ only in their last
            // two arguments (1f,false versus 0f,true).
            if(lightEnabled){
                lightOverlay1 = new FadingSprite(backLayer.M0(), screenHeight, frontLayer.M0()*0.266601f,
                        frontLayer.L0()*0.943359f, lightTexture1, l(),1f,false);

                lightOverlay1.E0(105);
                scene.i0(lightOverlay1);

                lightOverlay2 = new FadingSprite(backLayer.M0(), screenHeight,
                        frontLayer.M0()*0.266601f,frontLayer.L0()*0.943359f, lightTexture2, l(),0f,true);
                lightOverlay2.E0(106);
                scene.i0(lightOverlay2);
            }
            // The railings sit in the bottom-right corner: width is 0.353027 of M0() and x is M0()
            // minus that width. With M0() ≈ 3276.7 that gives a width of about 1156.7 and x ≈
            // 2120.
            railingsLayer = new v4.d_2(frontLayer.M0()-frontLayer.M0()*0.353027f, screenHeight-frontLayer.L0()*
                    0.37207f, frontLayer.M0()*0.353027f,frontLayer.L0()*0.37207f, railingsTexture, l());
            railingsLayer.E0(104);
            scene.i0(railingsLayer);

				scene.F0();

		}

	}


	/**
	 * Reads the pixel size of the default display; e() calls it before building the camera.
	 */
	void readScreenSize()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	/**
	 * Moves the camera by half a screen width relative to camera.k(), ignoring any step under 0.1.
	 * With k() = 1500 on a 1080-wide screen, scroll true gives 2040 and false gives 960; the size
	 * of inc only decides whether the step happens at all.
	 */
	void scrollCamera(boolean scroll, float inc)
	{


		float value = 0;
		if(inc< 0.1f)return;

		float x = camera.k(), y = camera.l();

		if(scroll) value += (x+screenWidth/2);
		else  value += (x-screenWidth/2);
        camera.d0(value,  y);

	}

	public LiveWallpaperService() {
		touchX  = 0;
	    touchY  = 0;
	}

	////////RESOURCES//////////////////////

    @Override
	public void b(v5.a_2.a_3 callback) {

		preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(this);

		backIndex  = Integer.parseInt(preferences.getString("backPref", "0"));
		foreIndex  = Integer.parseInt(preferences.getString("forePref", "0"));
		cloudIndex  = Integer.parseInt(preferences.getString("cloudPref", "0"));
		touchEnabled  = preferences.getBoolean("touchOnOffPref", true);
		touchIndex  = Integer.parseInt(preferences.getString("touchPref", "0"));
		firefliesEnabled  = preferences.getBoolean("firefliesOnOffPref", false);
        fireflyQuantity = preferences.getInt("firefliesQuantity", 100);
        fireColor   = preferences.getInt("fire_color",fireColor);
        soundEnabled  = preferences.getBoolean("soundOnOffPref", true);

        loveParticleIndex  = Integer.parseInt(preferences.getString("loveParticlePref", "0"));

        snowEnabled  = preferences.getBoolean("snowOnOffPref", true);

        snowType  = Integer.parseInt(preferences.getString("SnowPref", "0"));
        snowQuantity  = Integer.parseInt(preferences.getString("SnowQPref", "1"));
        snowSpeed  = Integer.parseInt(preferences.getString("SnowSPref", "1"));

        lightEnabled  = preferences.getBoolean("LightOnOffPref", false);
        lightIndex  = Integer.parseInt(preferences.getString("LightPref", "0"));

        snowmanEnabled  = preferences.getBoolean("SnowManOnOffPref", true);

        starEnabled  = preferences.getBoolean("StarOnOffPref", false);

        System.out.println("QUANTITY:::::::::::::::::::"  + snowQuantity);
        System.out.println("SPEED:::::::::::::::::::"  + snowSpeed);

        // Runs right after the fields were read from the same preferences, so every comparison in
        // the handler matches and only preferencesChanged is set. The handler's rebuild branches
        // would use scene and frontLayer, which do not exist yet at this point.
        onSharedPreferenceChanged(preferences,"");


        // Loads every texture that rebuildScene reads later.
        reloadAssets(false);

        // If loading fails, bubbleSound stays null and is still passed to fireEffect.explodeAt.
        try {	bubbleSound = d4.b_2.a(j(), getApplicationContext(), "sfx/bubble_sound_1.mp3"); }
        catch (IOException e) {	e.printStackTrace();}



        // Reports completion only after textures and the sound have been attempted.
        callback.a();
	}


    boolean ready = false;
	@Override
	public void d(v5.a_2.b_2 callback)
	{

		d.H(new z4.c_2() {
            @Override
            public void Q(float pSecondsElapsed) {
               // When touch is off, touchPending stays set and is handled on the first update
               // after touch is turned back on.
               if (touchEnabled && touchPending){
                    if (touchEffect != null) {
                        touchEffect.m0();
                        touchEffect = null;
                    }
                   if(touchIndex==1){
                       touchEffect = new FlowEffect(flowTexture, l());
                       touchEffect.E0(150);
                       scene.i0(touchEffect);
                       Log.e("touch flow:::::::::::::", "touch flow:::::::::::::");
                   }else {
                       touchEffect = new ShineEffect(screenWidth,particleTexture, l());
                       touchEffect.E0(150);
                       scene.i0(touchEffect);
                       Log.e("touch shine:::::::::::::", "touch shine:::::::::::::");
                   }
                    touchPending=false;

                }

                // The flag is cleared only in the enabled branch; while fireflies are off it stays
                // set, and each update just finds fireEffect already null.
                if(fireflyRebuildPending)
                {
                    if(fireEffect != null){fireEffect.m0();fireEffect = null;}
                    if(firefliesEnabled)  {
                        fireEffect = new BurstEmitter(fireColor,   fireflyQuantity,  0f,  screenWidth,  screenHeight,  bubbleTexture,  l(),  scene,  d,
                              backLayer.M0());

                        scene.i0(fireEffect);
                    fireflyRebuildPending = false;
                    }

                }
                // Replaces any earlier shine layer with a new one drawn from houseTexture. Its y
                // is 0.5468 of the screen height (1920 gives about 1049.9), and its alpha reaches
                // 0 after 100 calls to x0 and stays there until the next double tap.
                if(doubleTapped){
                    if(shineLayer != null){shineLayer.m0();shineLayer = null;}
                    // fades out by 0.01 per update
                    shineLayer = new v4  .d_2(0, 0.5468f * screenHeight, screenWidth, frontLayer.L0()*0.3001f,houseTexture, l()){
                        float  alpha =  1;
                        @Override
                        protected void x0(float deltaTime) {
                            alpha-=0.01f;
                            if(alpha <= 0) alpha = 0;
                            i(alpha);
                            super.x0(deltaTime);
                        }
                    };
                    // Passes the usual source-alpha / one-minus-source-alpha blending factors so
                    // the fading alpha takes effect.
                    shineLayer.E(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    shineLayer.E0(300);
                    scene.i0(shineLayer);

                    doubleTapped = false;
                }

                scene.F0();
            }

        });

		// The scene must exist before rebuildScene, which adds every layer and effect to it.
		scene = new s4.e_2();

		rebuildScene(false);

		callback.a(scene);

		}


	@Override
	public l4.b_2 e() {
readScreenSize();
        camera = new g4.c_2(0, 0,this.screenWidth, screenHeight, 0.2083f*this.screenWidth, 120, 5f);



        camera.w0(this.screenWidth/2,  screenHeight/2);
        camera.f0(true);
        camera.e0(hud);
        hud.C(0, 0);

        l4.b_2 engine = new l4.b_2(true,  l4.e_2.PORTRAIT_FIXED, new m4.b_2(),  camera);
        engine.d().c(true);
        engine.a().d(true);
		return engine;
	}
	@Override
	public void a(s4.e_2 pScene, v5.a_2.c_2 callback) {
        
        callback.a();
        }

    @Override
	public void c(r5.c_2  arg0,int width, int height) {

    if((screenWidth != width) || (screenHeight != height)){
        {
            screenWidth = width;
            screenHeight = height;
            rebuildScene(true);
            rebuildScene(false);
        }
    }

        camera.g0(0, 0, width, height);
        camera.d0(screenWidth/ 2, screenHeight/ 2);
        hud.C(0, 0);

        super.c(arg0, width, height);
    }

    /////////TOUCH ACTIONS
	@Override
	public void g(MotionEvent event) {
        if(event == null) return;
        float camTouchX = camera.k() - screenWidth/2;
        if(touchEnabled){
          if(touchEffect != null)  touchEffect.touch(camTouchX+event.getX(),event.getY());
        }
        this.gestureDetector.onTouchEvent(event);
        if(fireEffect != null)fireEffect.explodeAt(camTouchX+event.getX(),event.getY(),bubbleSound,soundEnabled);
        if(snowEffect != null)snowEffect.aimAt(camTouchX+event.getX(),event.getY());
           // Down records the start point; each move measures from the previous event, not from
           // the down, and then stores its own position.
           if (event.getAction() == MotionEvent.ACTION_DOWN) {
               this.touchX = event.getX();
               this.touchY = event.getY();
           }
           if (event.getAction() == MotionEvent.ACTION_MOVE) {
               float x = event.getX(), y = event.getY();
               boolean scrollLeft = false;
                float diffX = x-this.touchX;
                this.touchX =  x;
                this.touchY =  y;

               float value = 0;
               // A drag step scrolls only if |diffX| / screenWidth * 5 is at least 0.1, that is,
               // at least 2% of the width (21.6 px on a 1080-wide screen). A leftward drag passes
               // true, which scrollCamera turns into camera.k() plus half the width.
               if(diffX <0){scrollLeft = true; value = diffX/screenWidth*-1;}
               else value =  diffX/ screenWidth ;
                this.scrollCamera(scrollLeft, value*5f);
        }

    if (event.getAction() == MotionEvent.ACTION_UP) {

    }
   super.g(event);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        int newBackIndex  = Integer.parseInt(prefs.getString("backPref", "0"));
		int newForeIndex  = Integer.parseInt(prefs.getString("forePref", "0"));
		int newCloudIndex  = Integer.parseInt(prefs.getString("cloudPref", "0"));
		boolean newTouchEnabled  = prefs.getBoolean("touchOnOffPref", true);
		int newTouchIndex  = Integer.parseInt(prefs.getString("touchPref", "0"));
		boolean newFirefliesEnabled  = prefs.getBoolean("firefliesOnOffPref", false);
	    int newFireflyQuantity  = prefs.getInt("firefliesQuantity", 100);
	      int newFireColor   = prefs.getInt("fire_color",fireColor);
        boolean newSoundEnabled  = prefs.getBoolean("soundOnOffPref", true);
        int newLoveParticlePref  = Integer.parseInt(prefs.getString("loveParticlePref", "0"));

        boolean newSnowEnabled  = prefs.getBoolean("snowOnOffPref", true);
        int newSnowType   = Integer.parseInt(prefs.getString("SnowPref", "0"));
        int newSnowQuantity  = Integer.parseInt(prefs.getString("SnowQPref", "1"));
        int newSnowSpeed  = Integer.parseInt(prefs.getString("SnowSPref", "1"));

        boolean newLightEnabled  = prefs.getBoolean("LightOnOffPref", false);
        int newLightIndex  = Integer.parseInt(prefs.getString("LightPref", "0"));

        boolean newSnowmanEnabled = prefs.getBoolean("SnowManOnOffPref", true);

        boolean newStarEnabled = prefs.getBoolean("StarOnOffPref", false);

	      // Reloads the new background image into the existing holder after p(); index 0 gives
	      // back1.jpg and anything else back3.jpg.
	      if(backIndex != newBackIndex)
	      {
	    	  backIndex = newBackIndex;
	    	  if(backSprite != null) backSprite.p();
	    	  backTexture = m5.b_2.a(backSprite, this, backIndex == 0?"back1.jpg":"back3.jpg", 0, 0);
	          backSprite.l();


	      }
		// The front image is reloaded, the glow is rebuilt from the current frontLayer size, and
		// the existing snowman is moved with the same foreIndex rules as in rebuildScene.
		if(foreIndex != newForeIndex)
		{
			foreIndex = newForeIndex;
			if(frontSprite != null)frontSprite.p();

			if(glowEffect != null) {glowEffect.m0();glowEffect = null;}

			frontTexture = m5.b_2.a(frontSprite, this, "front1.png", 0, 0);
			frontSprite.l();

            glowX  =   frontLayer.M0()*0.5458f;
            glowY  =   frontLayer.L0()*0.04f - sparkTexture.getHeight();

            glowEffect = new SparkEmitter(true, glowX,  glowY,  sparkTexture,  l(), screenWidth);
            glowEffect.E0(60);
            scene.i0(glowEffect);

		        /////////snow man
            if(newSnowmanEnabled){

                if(foreIndex == 0 )  snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9077f-snowmanEffect.L0());
                else if(foreIndex == 1 )  snowmanEffect.C(frontLayer.M0()*0.5586f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());
                else if(foreIndex == 2 )  snowmanEffect.C(frontLayer.M0()*0.5369f,  frontLayer.L0()-snowmanEffect.L0());
                else if(foreIndex == 3)  snowmanEffect.C(frontLayer.M0()*0.2012f,  frontLayer.L0()*0.5675f);
                else snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());

            }
		}
		// Unlike the background, the cloud holder is released with m() and replaced by a new
		// 228x74 holder, and all three cloud sprites are rebuilt from the new texture.
		if(cloudIndex != newCloudIndex)
	      {
	    	  cloudIndex = newCloudIndex;
	    	  if(cloudSprite != null) {cloudSprite.p();cloudSprite.m();cloudSprite = null;}
              for(loopIndex = 0; loopIndex<=2; loopIndex = loopIndex+1) if(cloudParticles[loopIndex] != null) {cloudParticles[loopIndex].m0();cloudParticles[loopIndex] = null;}
	    	  cloudTexture = m5.b_2.a(cloudSprite = new m5.a_2(k(), 228, 74, k5.f_2.k), this, "night_cl1.png", 0, 0);
		      cloudSprite.l();

              /////////cloud Particles
              for(loopIndex = 0; loopIndex<=2; loopIndex = loopIndex+1){
			        cloudParticles[loopIndex] = new WindSprite(backLayer.M0(),  screenHeight,  cloudTexture.getWidth()
					, cloudTexture.getHeight(), cloudTexture, l());
			cloudParticles[loopIndex].z((frontLayer.M0())*0.0004882f);
			cloudParticles[loopIndex].E0(21);
			scene.i0(cloudParticles[loopIndex]);
        }
            scene.F0();
	      }
              // Deferred: the update handler swaps the touch effect when it sees touchPending.
              if(touchIndex != newTouchIndex)
	      {
                  touchIndex = newTouchIndex;
                  touchPending = true;
                  Log.e("touch shine:::::::::::::", String.valueOf(newTouchIndex));
	     }
	      // Firefly on/off, count and color changes are deferred: the update handler rebuilds
	      // BurstEmitter once fireflyRebuildPending is set.
	      if(firefliesEnabled != newFirefliesEnabled)
	      {
	    	  firefliesEnabled = newFirefliesEnabled;
              fireflyRebuildPending = true;
	    	}
	      if(fireflyQuantity  != newFireflyQuantity)
	      {
              fireflyQuantity = newFireflyQuantity;
              fireflyRebuildPending = true;

	    	}
            if(fireColor != newFireColor){
                fireColor = newFireColor;
                fireflyRebuildPending = true;
                System.out.println("FIREFLYVOLOR::::::::::::::::::::::::::::"+fireColor);
            }
            if(soundEnabled != newSoundEnabled){
                soundEnabled = newSoundEnabled;
            }

            // Particle image choice: 0 gives bubble.png, 1 gives smallball_1.png, anything else
            // smallball_2.png; the fireflies are rebuilt because BurstEmitter is built from
            // bubbleTexture.
            if(loveParticleIndex != newLoveParticlePref)
            {
                loveParticleIndex = newLoveParticlePref;
                if(bubbleSprite != null) bubbleSprite.p();
                bubbleTexture = m5.b_2.a(bubbleSprite, this, loveParticleIndex==0?"bubble.png":loveParticleIndex==1?"smallball_1.png":"smallball_2.png", 0, 0);
                bubbleSprite.l();
                    fireflyRebuildPending = true;

            }
            preferencesChanged = true;

            // A change in any of the four snow settings reloads the snow texture and rebuilds the
            // emitter, but only builds a new one when snow is on.
            if(snowEnabled != newSnowEnabled||snowType != newSnowType|| snowQuantity != newSnowQuantity || snowSpeed != newSnowSpeed)
            {
                snowEnabled = newSnowEnabled;snowType = newSnowType; snowQuantity = newSnowQuantity; snowSpeed = newSnowSpeed;
                if(snowEffect != null) {snowEffect.m0();snowEffect = null;}
                if(snowSprite != null) snowSprite.p();
                snowTexture = m5.b_2.a(snowSprite, this, snowType ==0 ? "snow.png" :snowType ==1? "snow_1.png":"snow_2.png", 0, 0);
                snowSprite.l();

                if(snowEnabled){
                    snowEffect = new FountainEmitter(0f,  frontLayer.M0(),  screenHeight,  200*snowQuantity,
                            snowTexture,  l(),  frontLayer.L0()*0.009765f*snowSpeed  );
                    snowEffect.E0(52);
                    scene.i0(snowEffect);
                }
            }
            // The tree layer is rebuilt along with the lights; the light holders are released and
            // created anew, and the overlays come back only when lights are on.
            if(lightIndex != newLightIndex || lightEnabled != newLightEnabled){
                lightIndex = newLightIndex;
                lightEnabled = newLightEnabled;

                if(lightSprite1 != null) {lightSprite1.m();lightSprite1.p();lightSprite1 = null;}
                if(lightSprite2 != null) {lightSprite2.m();lightSprite2.p();lightSprite2 = null;}


                if(lightOverlay1 != null) {lightOverlay1.m0();lightOverlay1 = null;}
                if(lightOverlay2 != null) {lightOverlay2.m0();lightOverlay2 = null;}

                if(treeSprite != null) treeSprite.p();
                 if(treeLayer != null) {treeLayer.m0();treeLayer = null;}
                treeTexture = m5.b_2.a(treeSprite, this, "out_tree4.png", 0, 0);
                treeSprite.l();

                treeLayer = new v4.d_2(0, screenHeight-frontLayer.L0()*0.943359f, frontLayer.M0()*0.266601f, frontLayer.L0()*0.943359f, treeTexture, l());
                treeLayer.E0(104);
                scene.i0(treeLayer);
                if(lightEnabled){
                     lightSprite1 = new m5.a_2(k(), 546, 966, k5.f_2.g);
                    lightTexture1 = m5.b_2.a(lightSprite1, this, "outlt2_1.png", 0, 0);
                    lightSprite1.l();
                     lightSprite2 = new m5.a_2(k(), 546, 966, k5.f_2.g);
                    lightTexture2 = m5.b_2.a(lightSprite2, this, "outlt2_2.png", 0, 0);
                    lightSprite2.l();

                    lightOverlay1 = new FadingSprite(backLayer.M0(), screenHeight, frontLayer.M0()*0.266601f,
                            frontLayer.L0()*0.943359f, lightTexture1, l(),1f,false);

                    lightOverlay1.E0(105);
                    scene.i0(lightOverlay1);

                    lightOverlay2 = new FadingSprite(backLayer.M0(), screenHeight,
                            frontLayer.M0()*0.266601f,frontLayer.L0()*0.943359f, lightTexture2, l(),0f,true);
                    lightOverlay2.E0(106);
                    scene.i0(lightOverlay2);

                }
                
            }

            // Turning the snowman on creates a new holder and animation; this spawner uses 200L
            // for both e1 and d1, where rebuildScene uses 150L. It is placed after being added,
            // using the same foreIndex rules.
            if(snowmanEnabled != newSnowmanEnabled){
                snowmanEnabled = newSnowmanEnabled;
                if(snowmanEffect != null) {snowmanEffect.m0();snowmanEffect = null;}
                if(snowmanSprite != null) {snowmanSprite.m();snowmanSprite.p();snowmanSprite = null;}

                if(snowmanEnabled){
                    snowmanSprite = new m5.a_2(k(), 3508, 500, k5.f_2.k);
                    snowmanAnim = m5.b_2.d(snowmanSprite, getAssets(), "snowman.png", 0, 0, 7, 1);
                    snowmanSprite.l();

                     snowmanEffect = new SnowFlakeSpawner(150f, 150f, snowmanAnim, l(), (int)frontLayer.M0(),  (int)frontLayer.L0(), screenWidth,hud,snowballTexture,screenHeight){
                        @Override
                        public boolean h(e5.a_2 touchEvent, float touchX, float touchY) {
                            if(tapAllowed) {
                                e1(200L, false, new v4.a_2.a_3() {

                                    @Override
                                    public void a(v4.a_2 sprite, int first, int last) {

                                    }

                                    @Override
                                    public void b(v4.a_2 sprite, int first, int last) {

                                    }

                                    @Override
                                    public void c(v4.a_2 sprite) {
                                        snowmanEffect.spawnFlake();
                                        tapAllowed = true;
                                    }

                                    @Override
                                    public void d(v4.a_2 sprite, int current_index) {
                                        tapAllowed = false;
                                    }

                                });
                            }

                            return super.h(touchEvent, touchX, touchY);
                        }
                    };
                    snowmanEffect.E0(65);
                    scene.i0(snowmanEffect);
                    scene.M0(snowmanEffect);
                    snowmanEffect.d1(200L, false);

                    if(foreIndex == 0 )  snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9077f-snowmanEffect.L0());
                    else if(foreIndex == 1 )  snowmanEffect.C(frontLayer.M0()*0.5586f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());
                    else if(foreIndex == 2 )  snowmanEffect.C(frontLayer.M0()*0.5369f,  frontLayer.L0()-snowmanEffect.L0());
                    else if(foreIndex == 3)  snowmanEffect.C(frontLayer.M0()*0.2012f,  frontLayer.L0()*0.5675f);
                    else snowmanEffect.C(frontLayer.M0()*0.6186f,  frontLayer.L0()*0.9577f-snowmanEffect.L0());
                }

            }
            // The star emitter is simply dropped or rebuilt over the back layer area.
            if(starEnabled != newStarEnabled){
                starEnabled = newStarEnabled;
                if(starEffect!= null) {starEffect.m0();starEffect = null;}
                if(starEnabled){
                    starEffect = new SparkleEmitter(0, 0, backLayer.M0(), backLayer.L0(), starTexture, l());
                    starEffect.E0(19);
                    scene.i0(starEffect);
                }
            }
            // Builds the touch effect straight away with the same touchIndex choice as elsewhere.
            if(touchEnabled != newTouchEnabled){
                touchEnabled = newTouchEnabled;
                if(touchEffect!= null) {touchEffect.m0();touchEffect = null;}
                if(touchEnabled){
                        touchEffect = touchIndex==1 ? new FlowEffect(flowTexture, l()) : new ShineEffect(screenWidth,particleTexture, l());
                        touchEffect.E0(150);
                        scene.i0(touchEffect);

                }
            }



	 }


    /**
     * With destroy true, detaches every scene object and releases every holder with m() then p();
     * with false, creates each holder at its image's pixel size and loads its texture. m5.b_2.g
     * receives "gfx/" before either branch.
     */
    void reloadAssets(boolean destroy)
	{
	  m5.b_2.g("gfx/");

	    if(destroy)
		{
            if(frontLayer != null) {frontLayer.m0();frontLayer = null;}
            if(backLayer!= null) {backLayer .m0();backLayer = null;}
            if(starEffect != null) {starEffect .m0();starEffect = null;}
            if(touchEffect != null) {touchEffect.m0();touchEffect= null;}
            if(snowEffect != null) {snowEffect.m0();snowEffect = null;}
            if(glowEffect != null) {glowEffect.m0();glowEffect = null;}
            for( loopIndex = 0; loopIndex<=2; loopIndex = loopIndex+1) if(cloudParticles[loopIndex] != null) {cloudParticles[loopIndex].m0();cloudParticles[loopIndex] = null;}
            if(santa != null) {santa.m0();santa = null;}
            if(lightOverlay1 != null) {lightOverlay1.m0();lightOverlay1 = null;}
            if(lightOverlay2  != null) {lightOverlay2.m0();lightOverlay2 = null;}
            if(fireEffect != null){fireEffect.m0();fireEffect = null;}
            if(smokeEffect != null) {smokeEffect.m0();smokeEffect = null;}
            if(treeLayer != null) {treeLayer.m0();treeLayer = null;}
            if(railingsLayer != null) {railingsLayer.m0();railingsLayer = null;}
            if(shineLayer != null) {shineLayer.m0();shineLayer = null;}

             if(backSprite != null) {backSprite.m(); backSprite.p();backSprite = null;}
             if(backSprite != null) {backSprite.m(); backSprite.p();backSprite = null;}
             if(frontSprite != null) {frontSprite.m(); frontSprite.p();frontSprite = null;}
             if(glowSprite != null) {glowSprite.m(); glowSprite.p();glowSprite = null;}
             if(starSprite != null) {starSprite.m(); starSprite.p();starSprite = null;}
             if(flashSprite != null) {flashSprite.m(); flashSprite.p();flashSprite = null;}
             if(flowSprite!= null) {flowSprite.m(); flowSprite.p();flowSprite = null;}
             if(particleSprite != null) {particleSprite.m(); particleSprite.p();particleSprite = null;}
             if(cloudSprite!= null) {cloudSprite.m(); cloudSprite.p();cloudSprite = null;}
             if(auxSprite != null) {auxSprite.m(); auxSprite.p();auxSprite = null;}
             if(snowSprite != null) {snowSprite.m(); snowSprite.p();snowSprite = null;}
             if(sparkSprite != null) {sparkSprite.m(); sparkSprite.p();sparkSprite = null;}
             if(santaSprite != null) {santaSprite.m(); santaSprite.p();santaSprite = null;}
            if(smokeSprite != null) {smokeSprite.m(); smokeSprite.p();smokeSprite = null;}
            if(snowmanSprite != null) {snowmanSprite.m(); snowmanSprite.p();snowmanSprite = null;}
            if(snowballSprite != null) {snowballSprite.m(); snowballSprite.p();snowballSprite = null;}
            if(treeSprite != null) {treeSprite.m(); treeSprite.p();treeSprite = null;}
            if(lightSprite1 != null) {lightSprite1.m(); lightSprite1.p();lightSprite1 = null;}
            if(lightSprite2 != null) {lightSprite2.m(); lightSprite2.p();lightSprite2 = null;}
            if(iconSprite != null) {iconSprite.m(); iconSprite.p();iconSprite = null;}
            if(railingsSprite != null) {railingsSprite.m(); railingsSprite.p();railingsSprite = null;}
            if(houseSprite != null) {houseSprite.m(); houseSprite.p();houseSprite = null;}


        }
		else
		{

            // Each load creates the holder, then calls m5.b_2.a with it and then l(), so the
            // holder must be assigned within the same expression before it is used.
            sparkTexture = m5.b_2.a(sparkSprite = new m5.a_2(k(), 48, 48, k5.f_2.k), this, "f4.png", 0, 0);
            sparkSprite.l();

            frontTexture = m5.b_2.a(frontSprite = new m5.a_2(k(), 2048, 1024, k5.f_2.k), this, "front1.png", 0, 0);
            frontSprite.l();

            // Same index rule as the preference handler: 0 gives back1.jpg and anything else
            // back3.jpg.
            backTexture = m5.b_2.a(backSprite = new m5.a_2(k(), 2048, 716, k5.f_2.g), this, backIndex ==0?"back1.jpg":"back3.jpg", 0, 0);
            backSprite.l();

            starTexture = m5.b_2.a(starSprite = new m5.a_2(k(), 50, 50, k5.f_2.k), this, "star3.png", 0, 0);
            starSprite.l();

            flowTexture =m5.b_2.a(flowSprite = new m5.a_2(k(), 64, 64, k5.f_2.k), this, "flow.png", 0, 0);
            flowSprite.l();

            particleTexture =m5.b_2.a(particleSprite = new m5.a_2(k(), 32, 32, k5.f_2.k), this, "particle.png", 0, 0);
            particleSprite.l();

            // snowType 0 gives snow.png, 1 gives snow_1.png, and anything else snow_2.png.
            snowTexture = m5.b_2.a(snowSprite = new m5.a_2(k(), 51, 51, k5.f_2.k), this, snowType ==0 ? "snow.png" :snowType ==1? "snow_1.png":"snow_2.png", 0, 0);
            snowSprite.l();

            cloudTexture = m5.b_2.a(cloudSprite = new m5.a_2(k(), 228, 74, k5.f_2.k), this, "night_cl1.png", 0, 0);
            cloudSprite.l();

            // Animated sheets go through m5.b_2.d with getAssets() and a column and row count,
            // unlike single images, which use m5.b_2.a.
            birdSprite = new m5.a_2(k(), 1080, 71,k5.f_2.k);
            birdAnim =  m5.b_2.d(birdSprite, getAssets(), "bird.png", 0, 0,  birdColumns,  birdRows);

            birdSprite.l();

            snowmanSprite = new m5.a_2(k(), 3508,500, k5.f_2.k);
            snowmanAnim = m5.b_2.d(snowmanSprite, getAssets(), "snowman.png", 0, 0, 7, 1);
            snowmanSprite.l();




            // The particle image follows loveParticleIndex with the same rule as the preference
            // handler.
            bubbleSprite = new m5.a_2(k(), 128, 128,k5.f_2.k);
            bubbleTexture =m5.b_2.a(bubbleSprite, this, loveParticleIndex==0?"bubble.png":loveParticleIndex==1?"smallball_1.png":"smallball_2.png", 0, 0);
            bubbleSprite.l();

                //textures
            iconSprite = new m5.a_2(k(), 112,97, k5.f_2.k);
            iconTextures[0] = m5.b_2.a(iconSprite, this, "t3.png", 0, 0);
            iconSprite.l();

            iconSprite = new m5.a_2(k(), 112,97, k5.f_2.k);
            iconTextures[1] = m5.b_2.a(iconSprite, this, "t4.png", 0, 0);
            iconSprite.l();

            iconSprite = new m5.a_2(k(), 112,97, k5.f_2.k);
            iconTextures[2] = m5.b_2.a(iconSprite, this, "t6.png", 0, 0);
            iconSprite.l();
            // The blast sheet is split into 3 by 1 and stored statically in blastAnim.
            blastAnim = m5.b_2.d(blastSpriteHolder=new m5.a_2(k(), 294,  106, k5.f_2.k), getAssets(), "blast.png",  0,  0,  3,  1);
            blastSpriteHolder.l();

            santaTexture =m5.b_2. a(santaSprite = new m5.a_2(k(), 305, 135, k5.f_2.k), this, "santa.png", 0, 0);
            santaSprite.l();

            smokeTexture = m5.b_2.a(smokeSprite = new m5.a_2(k(), 32, 32, k5.f_2.k), this, "Smoke.png", 0, 0);
            smokeSprite.l();

            snowballTexture = m5.b_2.a(snowballSprite = new m5.a_2(k(), 75, 75, k5.f_2.k), this, "snowball_a5.png", 0, 0);
            snowballSprite.l();

            treeTexture =m5.b_2.a(treeSprite = new m5.a_2(k(), 546, 966, k5.f_2.k), this, "out_tree4.png", 0, 0);
            treeSprite.l();

            // Both light textures are loaded here even when lights are off, so rebuildScene can
            // build the overlays as soon as lightEnabled is true.
            lightSprite1 = new m5.a_2(k(), 546, 966, k5.f_2.g);
            lightTexture1 =  m5.b_2.a(lightSprite1, this, "outlt2_1.png", 0, 0);
            lightSprite1.l();
             lightSprite2 = new m5.a_2(k(), 546, 966, k5.f_2.g);
            lightTexture2 =  m5.b_2.a(lightSprite2, this, "outlt2_2.png", 0, 0);
            lightSprite2.l();

            railingsTexture =m5.b_2. a(railingsSprite = new m5.a_2(k(), 723, 381, k5.f_2.k), this, "railings.png", 0, 0);
            railingsSprite.l();

            houseTexture =m5.b_2. a(houseSprite = new m5.a_2(k(), 410, 205, k5.f_2.k), this, "christmas_house.jpg", 0, 0);
            houseSprite.l();





		}

	}

}
