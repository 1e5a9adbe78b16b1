/*
 * Hosts an AndEngine game inside an XML layout and serves as the shared hub that scenes reach
 * through the static instance. It sizes the camera to the device screen, loads shared textures,
 * music and sounds, and shows a splash scene, then builds five more scenes after a short engine
 * timer. Layout positions and sizes are given as percentages of screen width or height and
 * converted by getSize. Android list and grid views over the render surface drive flavor, fruit
 * and decoration choices: they write the chosen index into public fields and call the scene
 * objects. Some choices are gated by in-app purchases whose owned state is kept in the "Data"
 * preferences under each item's key.
 */
package com.fensaria.milkshake.maker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.fensaria.milkshake.maker.bgwork.AsyncTaskLoader;
import com.fensaria.milkshake.maker.interfaces.IAsyncCallback;
import com.fensaria.milkshake.maker.manager.ResourcesManager;
import com.fensaria.milkshake.maker.manager.SceneManager;
import com.fensaria.milkshake.maker.scene.DecorationScene;
import com.fensaria.milkshake.maker.scene.MenuScene;
import com.fensaria.milkshake.maker.scene.MixtureScene;
import com.fensaria.milkshake.maker.scene.MixtureScene2;
import com.fensaria.milkshake.maker.scene.MixtureScene3;
import com.fensaria.milkshake.maker.scene.SplashScene;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.fensaria.milkshake.maker.spritetouch.GameSprite;
import com.fensaria.milkshake.maker.util.IabHelper;
import com.fensaria.milkshake.maker.util.IabResult;
import com.fensaria.milkshake.maker.util.Inventory;
import com.fensaria.milkshake.maker.util.Purchase;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.lucasr.twowayview.TwoWayView;

public class Game extends SimpleLayoutGameActivity {
	/**
	 * Static so that code holding no Game reference shares the pixel size; filled in
	 * initliazeVariable before the camera is built, and read by getSize for every
	 * percentage-to-pixel conversion.
	 */
	private static int screenWidth, screenHeight;// stores dimension of screen
	/**
	 * Assigned in onCreateEngineOptions, so getGameInstance returns null before the engine options
	 * have been requested.
	 */
	private static Game instance;// own static instance
	/**
	 * Created once in initliazeVariable and attached to the camera; clearHud empties it between
	 * uses rather than replacing it.
	 */
	private HUD hud;
	private DecorationScene decorationScreen;
	private MenuScene menuScreen;
	private MixtureScene mixtureScreen;
	/**
	 * Spans the full screen in pixels with bounds enabled; getCamera returns this same object.
	 */
	public ZoomCamera m_Camera;
	/**
	 * Built inside a UI-thread Runnable, so it is bound to the main thread's looper and stays null
	 * until that Runnable has run.
	 */
	protected Handler handler;
	private MixtureScene2 mixtureScene2;
	private MixtureScene3 mixturescene3;
	private TiledTextureRegion transImgRegion;
	private TiledTextureRegion dialogRegion;
	private TextureRegion particleRegion;
	private TextureRegion[] splashResourceRegion;
	private Music[] music;
	private SharedPreferences saveData;
	private android.content.SharedPreferences.Editor editData;
	public TwoWayView mListView;
	private GridView igrid_1;
	private ImageView viewForEat;
	private Sound[] sound;
	/**
	 * Position last tapped in any of the decoration grids; every grid handler sets it first, even
	 * when the tap starts a purchase or btnvalue does not match that grid.
	 */
	public int Value;
	/**
	 * Decoration category chosen in the list from mdecoraltelist (0 backgrounds, 1 candies, 2
	 * creams, 3 fruits, 4 stickers, 5 straws); each grid handler acts only when this matches its
	 * own category.
	 */
	public int btnvalue;
	/**
	 * One-based flavor choice, 1 to 5, set by the flavor list only when that choice is applied; a
	 * tap that starts a purchase leaves it unchanged.
	 */
	public int flavorvalue;
	/**
	 * One-based fruit choice, 1 to 4, set by the fruit list under the same rule as flavorvalue.
	 */
	public int fruitvalue;
	
	/**
	 * Created in loadInApp from onCreate; every purchase launch, inventory query and activity
	 * result goes through this one helper.
	 */
	public IabHelper mHelper;
	/**
	 * SKU that the purchase listener compares against to decide whether to go on and consume the
	 * item.
	 */
	private String ITEM_NAME;

	/**
	 * Receives the outcome of every launchPurchaseFlow call in this class, after onActivityResult
	 * has handed the result to mHelper.
	 */
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result,
				Purchase purchase) {
			// A failed or cancelled purchase is only logged, so nothing is stored and the item
			// stays locked.
			if (result.isFailure()) {
				Debug.i("Purchase has failed");
			} else {
				// Saves ownership under the SKU string, which is the same key getPurchased reads,
				// so the item unlocks on the next tap without querying billing again.
				setPurchesd(purchase.getSku(), true);
				// Only the SKU equal to ITEM_NAME goes on to the inventory query and consume path;
				// other SKUs stay owned.
				if (purchase.getSku().equals(ITEM_NAME)) {
					consumeItem();
				}
			}
		}
	};
	
	/**
	 * Second step of the consume path: after consumeItem queries the inventory, this consumes the
	 * purchase recorded for ITEM_NAME.
	 */
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // A failed query skips the consume, leaving the purchase as it was.
            if (!result.isFailure()) {
                mHelper.consumeAsync(inventory.getPurchase(ITEM_NAME), mConsumeFinishedListener);
            }
        }
    };
    
    /**
     * Last step of the consume path; it reads whether the consume succeeded but acts on neither
     * outcome.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            result.isSuccess();
        }
    };
	
	/**
	 * Each of these strings is both the billing SKU passed to launchPurchaseFlow and the
	 * preferences key that setPurchesd and getPurchased use, so changing one changes both the
	 * store item and the saved flag.
	 */
	public String flavors= "flavors";
	public String fruits= "fruits";
	public String bgs= "bgs";
	public String candies= "candies";
	public String creams= "creams";
	public String dfruits= "dfruits";
	public String stickers= "stickers";
	public String straws= "straws";
	

	/******************* Scene management ***************************/

	public MenuScene getMenuScene() {
		// Each scene getter returns null until the delayed timer started in loadGameAsset has
		// created that scene.
		return menuScreen;
	}

	public MixtureScene getMixtureScene() {
		return mixtureScreen;
	}
	
	public MixtureScene2 getMixtureScene2() {
		return mixtureScene2;
	}
	
	public MixtureScene3 getMixtureScene3() {
		return mixturescene3;
	}

	public DecorationScene getDecorationScene() {

		return decorationScreen;

	}
	/********************** End Scene management *********************/

	public HUD getHud() {
		return hud;
	}

	/**
	 * Gives scenes and other classes access to this activity; valid only after
	 * onCreateEngineOptions has run.
	 */
	public static Game getGameInstance() {
		return instance;
	}

	/**
	 * Runs the setup in order: the static instance first, then screen metrics and HUD, then the
	 * camera and options that depend on those metrics.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;
		initliazeVariable();
		return setEngineAndCamera();
	}

	/**
	 * Measures the default display in pixels, stores the result in the static size fields and
	 * creates the HUD before the camera needs it.
	 */
	private void initliazeVariable() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Game.screenHeight = dm.heightPixels;
		Game.screenWidth = dm.widthPixels;
		hud = new HUD();

		// Posted to the UI thread so that the Handler is bound to the main looper; callers of
		// getGameHandler that run too early can get null.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handler = new Handler();
			}
		});
	}

	/**
	 * Returns the main-thread Handler, which is null until the Runnable posted in
	 * initliazeVariable has executed.
	 */
	public Handler getGameHandler() {
		return handler;
	}

	private EngineOptions setEngineAndCamera() {

		// World coordinates equal screen pixels here, so a sprite at x equal to screenWidth sits
		// on the right edge; this is what lets getSize produce world positions directly.
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);
		// Keeps the camera from moving or zooming beyond its set bounds.
		m_Camera.setBoundsEnabled(true);
		// Fixed portrait with a resolution policy at the screen's own ratio, so the surface fills
		// the display with no letterboxing; the true flag requests fullscreen.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						screenWidth, screenHeight), m_Camera);
		// Both flags must be set here, before the engine starts, or the music and sound loads in
		// onCreateResources have no managers to use.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		// Keeps the screen on while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	/**
	 * Called by AndEngine after the engine exists; the resource manager must be prepared first
	 * because every load below goes through it.
	 */
	@Override
	public void onCreateResources() {
		// Gives the shared resource manager the engine, this activity, the camera and the vertex
		// buffer manager that its loaders use.
		ResourcesManager.prepareManager(mEngine, this, m_Camera,
				getVertexBufferObjectManager());
		// Opens preferences before anything reads them; onResumeGame and getPurchased both depend
		// on saveData being set.
		saveData();

		// Wrapped in a one-element array; getSplashResourceRegion hands this array to whoever
		// draws the splash.
		setSplashResourceRegion(new TextureRegion[] { getResourceManager()
				.getSimpleRegion(480, 800, "gfx/splash_screen/splash_bg.png") });
		// A 32 by 28 texture cut as a single 1 by 1 tile, returned by getTransparentResource.
		transImgRegion = getResourceManager().getTiledRegion(32, 28,
				"gfx/splash_screen/black_img.png", 1, 1);

		// Loads the dialog animation described by dialog.xml under gfx/dialog/; the arguments are
		// passed as the resource manager expects and are not interpreted here.
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/",
				"dialog.xml", new int[1], 4);
		// The layout is already inflated when resources are created, so the view can be looked up
		// here and shared through getViewForEat.
		setViewForEat((ImageView) findViewById(R.id.image_for_eat));

		// The one-element array makes getMusic()[0] the theme track that onPauseGame and
		// onResumeGame control.
		setMusic(getResourceManager().loadMusicResource(
				new String[] { "themeSound.mp3" }));
		// Six sounds loaded in this order; callers pick them by index into getSound(), so
		// reordering this list changes which sound each index plays.
		setSound(getResourceManager().loadSoundResource(
				new String[] { "click.ogg", "suger.ogg", "oil.mp3",
						"add_powder.mp3", "add_water.mp3", "blender.mp3" }));

	}

	public TiledTextureRegion getTransparentResource() {
		return transImgRegion;

	}

	public TiledTextureRegion getDialogResource() {
		return dialogRegion;

	}

	private ResourcesManager getResourceManager() {

		return ResourcesManager.getInstance();
	}

	public TextureRegion getParticleRegion() {
		return particleRegion;

	}

	public void setMusic(Music[] themeMusic) {
		music = themeMusic;
	}

	public Music[] getMusic() {
		return music;
	}

	public void setSound(Sound[] sound) {
		this.sound = sound;
	}

	public Sound[] getSound() {
		return sound;
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat) {
		this.viewForEat = viewForEat;
	}

	@Override
	public Scene onCreateScene() {

		// Starts the background load before building the splash, so the other scenes are created
		// while the splash is showing.
		loadGameAsset(0.2f);

		// The splash scene is built synchronously and returned as the first scene the engine
		// shows.
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();
		return splashScene;
	}

	/**
	 * Defers creation of the five main scenes by delay seconds of engine time, starting the work
	 * through AsyncTaskLoader from the UI thread.
	 */
	private void loadGameAsset(final float delay) {

		// workToDo only registers a timer, so the heavy scene building happens later in the timer
		// callback, not inside the callback itself; onComplete is left empty.
		final IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {

				// Engine timers advance with engine updates, so with delay 0.2 the callback fires
				// after about 0.2 seconds of game time have passed.
				mEngine.registerUpdateHandler(new TimerHandler(delay,
						new ITimerCallback() {
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								// Unregistering first removes this handler from the engine, so the
								// five scenes are built once only.
								mEngine.unregisterUpdateHandler(pTimerHandler);
								// Scenes are built in this fixed order: menu, mixture, mixture 2,
								// mixture 3 and decoration; each getter turns non-null as its step
								// finishes.
								menuScreenResource();
								mixtureScreenResource();
								mixturescene2resource();
								mixturescene3resource();
								decorationScreenResource();
							}
						}));
			}

			@Override
			public void onComplete() {

			}
		};

		// Started on the UI thread, where the loader task is created and executed.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AsyncTaskLoader().execute(callback);

			}
		});

	}
	
	/**
	 * Each of these builders makes a fresh scene, assigns it to its field and loads that scene's
	 * resources; calling one again replaces the earlier instance.
	 */
	private void decorationScreenResource() {

		decorationScreen = new DecorationScene();
		decorationScreen.createResource();

	}

	private void mixturescene3resource() {

		mixturescene3 = new MixtureScene3();
		mixturescene3.createResource();

	}

	private void mixturescene2resource() {

		mixtureScene2 = new MixtureScene2();
		mixtureScene2.createResource();

	}

	private void mixtureScreenResource() {

		mixtureScreen = new MixtureScene();
		mixtureScreen.createResource();

	}

	private void menuScreenResource() {

		menuScreen = new MenuScene();
		menuScreen.createResource();

	}

	public TextureRegion[] getSplashResourceRegion() {

		return splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
		this.splashResourceRegion = splashResourceRegion;
	}

	/**
	 * Opens the private "Data" preferences and keeps both the preferences and one editor in fields
	 * that the purchase and sound code share.
	 */
	private void saveData() {
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		// Writes soundInfo as 0 on every resource load, so onResumeGame starts the music unless
		// something stores 1 later in the session.
		editData.putInt("soundInfo", 0);
		// commit writes synchronously, so the value is saved before the method returns.
		editData.commit();
	}

	/**
	 * Returns the "Data" preferences opened in saveData; null if onCreateResources has not run
	 * yet.
	 */
	public SharedPreferences getSharedPreferences() {

		return saveData;

	}

	/**
	 * Returns the shared editor; a value put through it is saved only when commit or apply is
	 * called on it.
	 */
	public android.content.SharedPreferences.Editor getEditor() {
		return editData;

	}
	/**
	 * Empties the HUD of its touch areas, running modifiers and children, leaving it ready for the
	 * next scene's HUD entities.
	 */
	public void clearHud() {

		// Queued onto the engine's update thread so that the HUD is changed between frames and not
		// while the engine is walking its children.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();

			}
		});

	}

	/**
	 * Converts a percentage into pixels: "w" scales by screen width and any other key by screen
	 * height, as with screenWidth 480 where getSize("w", 25) gives 0.25 * 480 = 120, and
	 * screenHeight 800 where getSize("h", 25) gives 200.
	 */
	public float getSize(String key, float value) {
		float size = 0;
		// A null key throws here, because equals is called on the key itself.
		if (key.equals("w")) {
			size = (value / 100) * screenWidth;
		} else {
			size = (value / 100) * screenHeight;
		}
		return size;
	}

	/**
	 * Handles only the back key, and only while the scene manager has a current scene; the scene
	 * is compared against each cached scene instance in turn.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getSceneManager().getCurrentScene() != null) {

			// Decoration, mixture and mixture 2 also hide mListView, since an Android list laid
			// over the render surface would cover their dialog; menu and mixture 3 only show their
			// dialog.
			if (getSceneManager().getCurrentScene().equals(
					getDecorationScene())) {
				// mListView is whichever list the last List, mfruitList or mdecoraltelist call
				// looked up, so this hides the list that was last set up.
				mListView.setVisibility(View.INVISIBLE);
				getDecorationScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(
					getMenuScene())) {
				getMenuScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(
					getMixtureScene())) {
				mListView.setVisibility(View.INVISIBLE);
				getMixtureScene().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(
					getMixtureScene2())) {
				mListView.setVisibility(View.INVISIBLE);
				getMixtureScene2().appearDialog();
			} else if (getSceneManager().getCurrentScene().equals(
					getMixtureScene3())) {
				getMixtureScene3().appearDialog();
			}
		}
		// Returns false for every key, reporting the event as not consumed by this method.
		return false;

	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	/**
	 * AndEngine inflates this layout, so the list and grid views looked up by ID below must exist
	 * in it.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}

	/**
	 * ID of the render surface inside the layout that AndEngine draws into.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Pauses the theme track together with the engine; the track must already be loaded by
	 * onCreateResources.
	 */
	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		getMusic()[0].pause();
	}

	/**
	 * Restarts the theme only while soundInfo is not 1; saveData resets it to 0 on each resource
	 * load.
	 */
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			// Master volumes of 0.1 scale every sound and music track, and the theme's own 0.8 is
			// applied within that master level.
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.1f);
			// The theme is the first and only entry loaded in onCreateResources, so index 0 is
			// always that track.
			getMusic()[0].setVolume(0.8f);
			getMusic()[0].play();
			getMusic()[0].setLooping(true);
		}

	}

	public ZoomCamera getCamera() {
		return m_Camera;
	}

	/************************* GameSprite */

	public GameSprite getSimpleSprite(float xPos, float yPos, float width,
			float height, TextureRegion commonSimpleRegion) {

		// Position and size are all percentages: x and width of screen width, y and height of
		// screen height, so 10, 20, 50, 25 on a 480 by 800 screen gives x 48, y 160, width 240,
		// height 200.
		return new GameSprite(getSize("w", xPos), getSize("h", yPos),
				getSize("w", width), getSize("h", height), commonSimpleRegion,
				getVertexBufferObjectManager());

	}

	/************************* Animated Sprite */

	public GameAnimatedSprite getAnimatedSprite(int regionId, float xPos,
			float yPos, TiledTextureRegion commonAnimatedRegion) {

		// Only the position is scaled from percentages; width and height come in pixels from the
		// tile at regionId in the tiled region.
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos),
				commonAnimatedRegion.getWidth(regionId), commonAnimatedRegion
						.getHeight(regionId), commonAnimatedRegion,
				getVertexBufferObjectManager());
	}

	/************************* Animated Sprite */
	public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos,
			float width, float height, ITiledTextureRegion commonAnimatedRegion) {
		// Same as the sprite overload above, but for a tiled region, with all four values
		// converted from percentages.
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos),
				getSize("w", width), getSize("h", height),
				commonAnimatedRegion, getVertexBufferObjectManager());
	}

	/**
	 * Base activity setup runs first, then billing setup starts.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadInApp();
	}

	/**
	 * Creates the billing helper with the app's public key and starts its asynchronous setup; the
	 * outcome is only logged, so a failed setup does not stop the game from running.
	 */
	public void loadInApp() {
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		// Must exist before any launchPurchaseFlow or onActivityResult call, since both use
		// mHelper without checks.
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			@Override
			public void onIabSetupFinished(IabResult result) {

				if (!result.isSuccess()) {

					Debug.i("In-app Billing setup failed: " + result);

				} else {
					Debug.i("In-app Billing is set up OK");
				}
			}
		});
	}

	/**
	 * Billing results come back through here; anything the helper does not recognise as its own is
	 * passed on to the base activity.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		// Returns true when the request code belongs to a pending purchase, in which case the
		// helper delivers it to mPurchaseFinishedListener.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Starts the first of the three asynchronous consume steps; the result arrives in
	 * mReceivedInventoryListener.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
         
    }
	
	/**
	 * Stores the ownership flag under the item's key and commits at once, so getPurchased sees it
	 * right away; a null purchsed fails when it is unboxed for putBoolean.
	 */
	public void setPurchesd(String item_name, Boolean purchsed) {
		editData.putBoolean(item_name, purchsed);
		editData.commit();
	}
	
	/**
	 * Returns false for any key never written, so every gated item starts locked on a fresh
	 * install.
	 */
	public  Boolean getPurchased(String item_name) {
		return saveData.getBoolean(item_name, false);
	}
	
	/**
	 * Sets up the flavor list on the UI thread: visibility 0 shows it, 1 hides it, any other value
	 * leaves its visibility as it was.
	 */
	public void List(final int visibility) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// The lookup, settings and listener are replaced on each call, so the newest call
				// decides what a tap on R.id.list does.
				mListView = (TwoWayView) findViewById(R.id.list);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);

				// Positions 0 to 2 are free and positions 3 and 4 need the flavors item. Each
				// choice passes 8 times its one-based index to showcream and one less to
				// animplate; position 2 gives flavorvalue 3, showcream(24) and animplate(23).
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {
						// Hides the scene's prompt text on every tap, including taps that start a
						// purchase instead of applying a flavor.
						mixtureScreen.text.setVisible(false);

						if (position == 0) {

							mixtureScreen.showcream(8);
							flavorvalue=1;
							// Moves the cream sprite from its current y to 25 percent of screen
							// height over 0.5 seconds; the plate animation and right arrow wait
							// for the move to finish.
							mixtureScreen.creaminplate3
									.registerEntityModifier(new MoveYModifier(
											0.5f, mixtureScreen.creaminplate3
													.getY(), getSize("h", 25),
											new IEntityModifier.IEntityModifierListener() {
												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													// Runs when the move ends: settles the cream
													// position, starts the plate animation for this
													// flavor and shows the arrow for the next step.
													mixtureScreen
															.setcreampostion();
													mixtureScreen
															.animplate(7);
													mixtureScreen.rightArrow
															.setVisible(true);

												}
											}));
						}
						if (position == 1) {
							flavorvalue=2;
							mixtureScreen.showcream(16);
							mixtureScreen.creaminplate3
									.registerEntityModifier(new MoveYModifier(
											0.5f, mixtureScreen.creaminplate3
													.getY(), getSize("h", 25),
											new IEntityModifier.IEntityModifierListener() {
												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													mixtureScreen
															.setcreampostion();
													mixtureScreen
															.animplate(15);
													mixtureScreen.rightArrow
															.setVisible(true);

												}
											}));
						}
						if (position == 2) {
							flavorvalue=3;
							mixtureScreen.showcream(24);
							mixtureScreen.creaminplate3
									.registerEntityModifier(new MoveYModifier(
											0.5f, mixtureScreen.creaminplate3
													.getY(), getSize("h", 25),
											new IEntityModifier.IEntityModifierListener() {
												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													mixtureScreen
															.setcreampostion();
													mixtureScreen
															.animplate(23);
													mixtureScreen.rightArrow
															.setVisible(true);

												}
											}));
						}
						// Gated flavor: if the flavors item is owned it is applied like the free
						// ones, otherwise the purchase flow starts with request code 1001 and the
						// tap changes nothing else.
						if(position == 3)
                            {
                        if(getPurchased(flavors)){
                        	flavorvalue=4;
                            mixtureScreen.showcream(32);
                            mixtureScreen.creaminplate3.registerEntityModifier(new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifier.IEntityModifierListener() {
                
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                
                                }
                
                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    mixtureScreen.setcreampostion();
                                    mixtureScreen.animplate(31);
                                    mixtureScreen.rightArrow.setVisible(true);
                
                                }
                            }));
                        }
                        else
                        {
                            // The purchase activity's result arrives through onActivityResult, and
                            // a success stores ownership so the next tap applies the flavor.
                            mHelper.launchPurchaseFlow(Game.this, flavors, 1001, mPurchaseFinishedListener, "");
                        }
                        }
                        if(position == 4)
                        {
                        if(getPurchased(flavors)){
                        	flavorvalue=5;
                            mixtureScreen.showcream(40);
                            mixtureScreen.creaminplate3.registerEntityModifier(new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifier.IEntityModifierListener() {
                
                                @Override
                                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                
                                }
                
                                @Override
                                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                    mixtureScreen.setcreampostion();
                                    mixtureScreen.animplate(39);
                                    mixtureScreen.rightArrow.setVisible(true);
                
                                }
                            }));
                        }
                        else
                        {
                            mHelper.launchPurchaseFlow(Game.this, flavors, 1001, mPurchaseFinishedListener, "");
                        }
                        }

					}
				});

				// A new adapter is set each call, after the listener is in place.
				mListView.setAdapter(new SimpleListAdapter(Game.this));
				if(visibility == 0){
					mListView.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					mListView.setVisibility(View.INVISIBLE);
				}

			}
		});

	}

	/**
	 * Sets up the fruit list on R.id.list; the visibility argument is not read, so the list is
	 * shown on every call.
	 */
	public void mfruitList(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				mListView = (TwoWayView) findViewById(R.id.list);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);

				// Positions 0 and 1 are free; 2 and 3 need the fruits item, bought with request
				// code 1002. Each choice passes 5 times its one-based index to animfruit, so
				// position 3 gives fruitvalue 4 and animfruit(20).
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						if (position == 0) {
							fruitvalue=1;
							mixtureScene2.animfruit(5);

						}
						if (position == 1) {
							fruitvalue=2;
							mixtureScene2.animfruit(10);

						}
						if (position == 2) {
							if(getPurchased(fruits)){
								fruitvalue=3;
								mixtureScene2.animfruit(15);
                            }
							else
                            {
                                mHelper.launchPurchaseFlow(Game.this, fruits, 1002, mPurchaseFinishedListener, "");
                            }

						}
						if(position == 3)
                        {
                        if(getPurchased(fruits)){
                        	fruitvalue=4;
                            mixtureScene2.animfruit(20);
                        }
                        else
                        {
                            mHelper.launchPurchaseFlow(Game.this, fruits, 1002, mPurchaseFinishedListener, "");
                        }
                        }

					}
				});

				// Sharing R.id.list with the flavor list means this adapter and listener replace
				// the flavor ones until List runs again.
				mListView.setAdapter(new FruitListAdapter(Game.this));
				mListView.setVisibility(View.VISIBLE);

			}
		});

	}

	/**
	 * Sets up the decoration category list on R.id.list2 and shows it; a tap stores the category
	 * in btnvalue and opens that category's item grid.
	 */
	public void mdecoraltelist() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// mListView now points at this second list, so the back key handler hides this
				// one.
				mListView = (TwoWayView) findViewById(R.id.list2);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);

				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						// Stored before choosing a grid because each grid handler checks btnvalue;
						// positions above 5 only store the value.
						btnvalue = position;
						if (btnvalue == 0) {

							mBgList(0);
						}
						if (btnvalue == 1) {

							mCandyList(0);
						}
						if (btnvalue == 2) {

							mCreamList(0);
						}
						if (btnvalue == 3) {

							mfruitList2(0);
						}
						if (btnvalue == 4) {

							mstickerList(0);
						}
						if (btnvalue == 5) {

							mstrawList(0);
						}

					}
				});

				// DecorateListAdapter's items must follow the category order that the checks below
				// expect.
				mListView.setAdapter(new DecorateListAdapter(Game.this));
				mListView.setVisibility(View.VISIBLE);

			}
		});

	}

	/**
	 * Each of the six grid builders below reuses the same R.id.item_grid and replaces its adapter
	 * and listener, so only the grid opened last answers taps.
	 */
	public void mBgList(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// This builder stores the grid in the activity field igrid_1; the other five keep
				// theirs in a field of their own Runnable.
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				// Positions 0 to 5 call animatebg directly; positions 6 to 14 need the bgs item
				// first. Positions above 14 only set Value.
				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						// Written before the category check, so Value is updated even when this
						// grid no longer matches btnvalue.
						Value = position;
						// Guards against a tap on this grid after btnvalue has changed to another
						// category.
						if (btnvalue == 0) {

							// Each free position makes the same call; the scene gets the choice
							// from the activity's state, not from an argument.
							if (position == 0) {

								decorationScreen.animatebg();
							}
							if (position == 1) {
								decorationScreen.animatebg();
							}
							if (position == 2) {
								decorationScreen.animatebg();
							}
							if (position == 3) {
								decorationScreen.animatebg();
							}
							if (position == 4) {
								decorationScreen.animatebg();
							}
							if (position == 5) {
								decorationScreen.animatebg();
							}
							// Gated background: an owned bgs item applies it, otherwise the
							// purchase flow starts with request code 1003 and the background stays
							// unchanged.
							if (position == 6) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 7) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 8) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 9) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 10) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 11) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 12) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 13) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 14) {
								if(getPurchased(bgs)){
									decorationScreen.animatebg();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
	                            }
							}
							

						}

						// Hides the grid after every tap, whether the item was applied, a purchase
						// was started or the category did not match.
						igrid_1.setVisibility(View.GONE);

					}
				});

				// Visibility follows the same rule as List: 0 shows, 1 hides with GONE, other
				// values leave it as is.
				igrid_1.setAdapter(new BgListAdapter(Game.this));
				if(visibility == 0){
					igrid_1.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Candy grid: positions 0 to 5 call candycreated, 6 to 14 need the candies item with request
	 * code 1004, and it acts only while btnvalue is 1.
	 */
	public void mCandyList(final int visibility) {
		runOnUiThread(new Runnable() {
			// This field of the Runnable shadows the activity's igrid_1, so the candy grid
			// reference is not kept on Game.
			private GridView igrid_1;

			@Override
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						Value = position;
						// Category 1 is candies in the order set by mdecoraltelist.
						if (btnvalue == 1) {

							if (position == 0) {
								decorationScreen.candycreated();
							}
							if (position == 1) {
								decorationScreen.candycreated();
							}
							if (position == 2) {
								decorationScreen.candycreated();
							}
							if (position == 3) {
								decorationScreen.candycreated();
							}
							if (position == 4) {
								decorationScreen.candycreated();
							}
							if (position == 5) {
								decorationScreen.candycreated();
							}
							// Same gate as the backgrounds: owned applies the candy, unowned
							// launches the purchase for the candies item.
							if (position == 6) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 7) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 8) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 9) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 10) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 11) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 12) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 13) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}
							if (position == 14) {
								if(getPurchased(candies)){
									decorationScreen.candycreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
	                            }
								
							}

						}

						// Hides the grid after any tap, so the category must be picked again to
						// choose another candy.
						igrid_1.setVisibility(View.GONE);

					}
				});

				// Visibility 0 shows the grid and 1 hides it with GONE; mdecoraltelist always
				// passes 0.
				igrid_1.setAdapter(new CandyListAdapter(Game.this));
				if(visibility == 0){
					igrid_1.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Cream grid: positions 0 to 5 call animatecream, 6 to 14 need the creams item with request
	 * code 1005, active only while btnvalue is 2.
	 */
	public void mCreamList(final int visibility) {
		runOnUiThread(new Runnable() {
			// Shadows the activity field as in mCandyList.
			private GridView igrid_1;

			@Override
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						Value = position;
						// Category 2 is creams; a tap left over from another category only sets
						// Value and hides the grid.
						if (btnvalue == 2) {

							if (position == 0) {
								decorationScreen.animatecream();
							}
							if (position == 1) {
								decorationScreen.animatecream();
							}
							if (position == 2) {
								decorationScreen.animatecream();
							}
							if (position == 3) {
								decorationScreen.animatecream();
							}
							if (position == 4) {
								decorationScreen.animatecream();
							}
							if (position == 5) {
								decorationScreen.animatecream();
							}
							// Positions 6 to 14 share one gate on the creams item; owning it
							// unlocks all nine at once.
							if (position == 6) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 7) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 8) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 9) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 10) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 11) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 12) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 13) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 14) {
								if(getPurchased(creams)){
									decorationScreen.animatecream();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
	                            }
							}

						}

						// The grid is hidden whatever the outcome of the tap.
						igrid_1.setVisibility(View.GONE);

					}
				});

				igrid_1.setAdapter(new CreamListAdapter(Game.this));
				if(visibility == 0){
					igrid_1.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Decoration fruit grid: positions 0 to 5 call fruitcreated, 6 to 14 need the dfruits item
	 * with request code 1006, and the visibility argument is not read.
	 */
	public void mfruitList2(final int visibility) {
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			@Override
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						// Value is set before the category check, as in the other grids.
						Value = position;
						// Category 3 is fruits in the order set by mdecoraltelist.
						if (btnvalue == 3) {

							if (position == 0) {
								decorationScreen.fruitcreated();
							}
							if (position == 1) {
								decorationScreen.fruitcreated();
							}
							if (position == 2) {
								decorationScreen.fruitcreated();
							}
							if (position == 3) {
								decorationScreen.fruitcreated();
							}
							if (position == 4) {
								decorationScreen.fruitcreated();
							}
							if (position == 5) {
								decorationScreen.fruitcreated();
							}
							// The dfruits key is separate from the fruits key used by the mixture
							// fruit list, so buying one does not unlock the other.
							if (position == 6) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 7) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 8) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 9) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 10) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 11) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 12) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 13) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 14) {
								if(getPurchased(dfruits)){
									decorationScreen.fruitcreated();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
	                            }
							}

						}

						igrid_1.setVisibility(View.GONE);

					}
				});

				igrid_1.setAdapter(new FruitsListAdapter(Game.this));
				// Shown on every call, unlike the other grids, which honour visibility 0 or 1.
				igrid_1.setVisibility(View.VISIBLE);

			}
		});

	}

	/**
	 * Sticker grid: positions 0 to 5 call animatesticker, 6 to 14 need the stickers item with
	 * request code 1007, active only while btnvalue is 4.
	 */
	public void mstickerList(final int visibility) {
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			@Override
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						Value = position;
						// Category 4 is stickers; a mismatch only sets Value and hides the grid.
						if (btnvalue == 4) {

							if (position == 0) {
								decorationScreen.animatesticker();
							}
							if (position == 1) {
								decorationScreen.animatesticker();
							}
							if (position == 2) {
								decorationScreen.animatesticker();
							}
							if (position == 3) {
								decorationScreen.animatesticker();
							}
							if (position == 4) {
								decorationScreen.animatesticker();
							}
							if (position == 5) {
								decorationScreen.animatesticker();
							}
							// One stickers item unlocks all of positions 6 to 14.
							if (position == 6) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 7) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 8) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 9) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 10) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 11) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 12) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 13) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 14) {
								if(getPurchased(stickers)){
									decorationScreen.animatesticker();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
	                            }
							}

						}

						// Hides the grid after each tap.
						igrid_1.setVisibility(View.GONE);

					}
				});

				igrid_1.setAdapter(new StickerListAdapter(Game.this));
				if(visibility == 0){
					igrid_1.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Straw grid: positions 0 to 5 call animatestraw, 6 to 14 need the straws item with request
	 * code 1008, active only while btnvalue is 5.
	 */
	public void mstrawList(final int visibility) {
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			@Override
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);

				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View child, final int position, final long id) {

						Value = position;
						// Category 5 is straws, the last one mdecoraltelist handles.
						if (btnvalue == 5) {

							if (position == 0) {
								decorationScreen.animatestraw();
							}
							if (position == 1) {
								decorationScreen.animatestraw();
							}
							if (position == 2) {
								decorationScreen.animatestraw();
							}
							if (position == 3) {
								decorationScreen.animatestraw();
							}
							if (position == 4) {
								decorationScreen.animatestraw();
							}
							if (position == 5) {
								decorationScreen.animatestraw();
							}
							// Unowned straws start the purchase flow; the straw is applied only on
							// a later tap once the purchase listener has saved ownership.
							if (position == 6) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 7) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 8) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 9) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 10) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 11) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 12) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 13) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}
							if (position == 14) {
								if(getPurchased(straws)){
									decorationScreen.animatestraw();
								}
	                            else
	                            {
	                                mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
	                            }
							}

						}

						// Hides the grid whatever the tap did.
						igrid_1.setVisibility(View.GONE);

					}
				});

				// Visibility 0 shows the grid, 1 hides it with GONE, and any other value leaves it
				// as it was.
				igrid_1.setAdapter(new StrawListAdapter(Game.this));
				if(visibility == 0){
					igrid_1.setVisibility(View.VISIBLE);
				}
				if(visibility == 1){
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

}
