/*
 * Runs the screen where the player decorates a finished milkshake and then drinks or shares it.
 * createResource loads the texture regions and publishes the static instance; createScene then
 * builds the background, the layered glass, a hidden arrow, hidden final buttons and a dialog on
 * the HUD. The public animate and created methods read activity.Value to pick frames or add candy
 * and fruit sprites, and most of them reveal the arrow. Every tappable sprite is tagged by
 * performActionsOnSprite, and identifyClickButton and moveParticularSprite branch on that tag
 * string. Tapping the arrow locks the decorations and shows the eat, home and more buttons;
 * tapping the glass shrinks the shake, and the more button saves a screenshot and opens a share
 * chooser.
 */
package com.fensaria.milkshake.maker.scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.interfaces.SpriteClickHandler;
import com.fensaria.milkshake.maker.manager.ResourcesManager;
import com.fensaria.milkshake.maker.manager.SceneManager;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.fensaria.milkshake.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ContinuousHoldDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Receives tap and drag callbacks from the sprites it tags, and is registered as the listener of a
 * continuous hold detector whose callbacks do nothing.
 */
public class DecorationScene extends Scene implements SpriteClickHandler,HoldDetector.IHoldDetectorListener {

	/**
	 * Set only in createResource, so getDecorationSceneInstance returns null before that call.
	 */
	private static DecorationScene instance;
	private Game activity;
	private TiledTextureRegion bgRegion,transparentImgRegion,dialogRegion;
	private TiledTextureRegion totalTransImgRegion;
	private GameAnimatedSprite transImg,yesButton,noButton,dialog,homebtn,morebtn,eatbtn;
	private GameAnimatedSprite bg;
	public GameAnimatedSprite itemholder ,itemholder2 ,itemholder3 ,itemholder4,itemholder5,itemholder6;
	private File milkShakeMaker;
	private TiledTextureRegion decorationScreenRegion,decorationScreenRegion2;
	private GameAnimatedSprite straw,glass,milkinglass,toping,candy,sticker,glassCover,fruit;
	public GameAnimatedSprite rightArrow;
	private int selectedShake;
	private MixtureScene mixtureScreenInstance;
	int val;
	/**
	 * arraylist gets every candy made by candycreated and fruitlist every fruit made by
	 * fruitcreated; the arrow and glass taps loop over them because the candy and fruit fields
	 * keep only the latest sprite.
	 */
	ArrayList<GameAnimatedSprite>  arraylist;
	ArrayList<GameAnimatedSprite>  fruitlist;
	ContinuousHoldDetector cont;
	public static DecorationScene getDecorationSceneInstance() {
		return instance;
	}

	/**
	 * Must run before createScene and before getDecorationSceneInstance is used. Until then the
	 * static instance is null.
	 */
	public void createResource() {
		instance=this;
		activity=Game.getGameInstance();
		transparentImgRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		mixtureScreenInstance=MixtureScene.getMixtureSceneInstance();
		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		totalTransImgRegion=getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/trans_img.png", 1, 1);
		bgRegion=getResourceManager().getAnimatedRegion("gfx/decoration_screen/","bgs.xml",new int[1],15);
		decorationScreenRegion=getResourceManager().getAnimatedRegion("gfx/decoration_screen/","decorationscene.xml",new int[1],65);
		decorationScreenRegion2=getResourceManager().getAnimatedRegion("gfx/decoration_screen/","decorationscene2.xml",new int[1],32);
	}
	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getDecorationScreenResource() {
		return decorationScreenRegion;
	}

	/**
	 * Needs createResource first, since activity, the regions and the MixtureScene instance read
	 * by initilazeVariable are set there. The build order is also the draw order, with background
	 * first and the HUD dialog last.
	 */
	public void createScene() {
		cont = new ContinuousHoldDetector(this);
		this.registerUpdateHandler(cont);
		activity.mdecoraltelist();
		initilazeVariable();
		actionsOnScene();
		makeDirectory();
		bg();
		milkshake();
		arrow();
		finalbuttons();
		dialog();
	}

	/**
	 * Scales the overlay back to 1 and spins the dialog from scale 0 to 1 through 720 degrees in
	 * 0.4 s. Clearing old modifiers first keeps an unfinished spin from fighting the new one.
	 */
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		activity.mBgList(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f),
				new RotationModifier(0.4f, 0f, 720f)));

	}

	private void dialog() {
		// The overlay goes on the HUD, so the dialog covers the scene; because it then has a
		// parent, performActionsOnSprite does not move it into the scene.
		transImg=activity.getAnimatedSprite(0, 0, 100, 100,transparentImgRegion);
		activity.getHud().attachChild(transImg);
		performActionsOnSprite(transImg, "transImg");
		registerTouchArea(transImg);
		// A single duration with a single frame index pins a sprite to one frame; each sprite in
		// this class chooses its picture this way.
		transImg.animate(new long[]{1}, new int[]{0});
		transImg.setScale(0);

		dialog=activity.getAnimatedSprite(0, 20, 100, 50,dialogRegion);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{1});
		dialog.setScale(0);

		yesButton=activity.getAnimatedSprite(13, 27, 35, 11,dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{0});

		noButton=activity.getAnimatedSprite(53, 27, 35, 11,dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{3});
	}


	private void bg() {
		bg=activity.getAnimatedSprite(0, 0, 100, 100, bgRegion);
		attachChild(bg);
		bg.animate(new long[]{1}, new int[]{8});
	}

	/**
	 * Children are attached back to front: straw, glass, milk, glass cover, then sticker, so the
	 * cover draws over the milk and its topping.
	 */
	private void milkshake() {
		straw=activity.getAnimatedSprite(24, 28, 30, 40,decorationScreenRegion2);
		straw.animate(new long[]{1},new int[]{17});
		attachChild(straw);

		glass=activity.getAnimatedSprite(23, 42, 51, 54,decorationScreenRegion);
		glass.animate(new long[]{1},new int[]{31});
		attachChild(glass);

		milkinglass= activity.getAnimatedSprite(22.5f, 42.2f, 52.4f, 53,decorationScreenRegion);

		// frame of the milk depends on the chosen flavour
		milkinglass.animate(new long[]{1},new int[]{48});
		if (activity.flavorvalue==1){
			milkinglass.animate(new long[]{1},new int[]{48});
		}else if(activity.flavorvalue==2){
			milkinglass.animate(new long[]{1},new int[]{49});
		}else if(activity.flavorvalue==3){
			milkinglass.animate(new long[]{1},new int[]{50});
		}else if(activity.flavorvalue==4){
			milkinglass.animate(new long[]{1},new int[]{51});
		}else if(activity.flavorvalue==5){
			milkinglass.animate(new long[]{1},new int[]{52});
		}
		attachChild(milkinglass);
		// Only tagged here; the milk becomes a touch area on the arrow tap, which enables
		// drinking.
		performActionsOnSprite(milkinglass, "milkinglass");

		toping= activity.getAnimatedSprite(3.5f, -6, 42, 30,decorationScreenRegion);
		toping.animate(new long[]{1},new int[]{16});
		// The topping is a child of the milk, so it moves and shrinks with it while the shake is
		// drunk.
		milkinglass.attachChild(toping);
		toping.setVisible(false);

		glassCover=activity.getAnimatedSprite(23, 42, 51, 54,decorationScreenRegion);
		glassCover.animate(new long[]{1},new int[]{64});
		attachChild(glassCover);

		sticker=activity.getAnimatedSprite(28, 50, 40, 30,decorationScreenRegion2);
		sticker.animate(new long[]{1},new int[]{5});
		attachChild(sticker);
		performActionsOnSprite(sticker, "sticker");
		registerTouchArea(sticker);
		sticker.setVisible(false); }

	/**
	 * Each call adds a new sprite and overwrites the fruit field, leaving the older ones reachable
	 * only through fruitlist. The frame is Value plus 32, so Value 2 gives frame 34.
	 */
	public void fruitcreated() {
		fruit=activity.getAnimatedSprite(54, 37, 18, 16, decorationScreenRegion);
		attachChild(fruit);
		performActionsOnSprite(fruit, "fruit");
		registerTouchArea(fruit);
		fruitlist.add(fruit);
		fruit.animate(new long[]{1},new int[]{activity.Value+32});
	}

	/**
	 * Candy frames use Value directly, with no offset; the candy field points to the last candy
	 * made.
	 */
	public void candycreated() {
		candy=activity.getAnimatedSprite(36, 62, 12, 9, decorationScreenRegion);
		attachChild(candy);
		performActionsOnSprite(candy, "candy");
		registerTouchArea(candy);
		arraylist.add(candy);
		candy.animate(new long[]{1},new int[]{activity.Value});

	}

	/**
	 * The tag string is what the click and move handlers compare against. The sprite is attached
	 * to the scene only when it has no parent, so children of the glass, dialog or HUD stay where
	 * they are.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {	
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if(!sprite.hasParent()){
			this.attachChild(sprite);	}
	}

	public void animatebg() {
		bg.animate(new long[]{1}, new int[]{activity.Value});
	}
	/**
	 * The arrow was hidden both by visibility and by scale 0, so both are restored to make it
	 * appear and take taps.
	 */
	public void animatecream() {
		toping.animate(new long[]{1},new int[]{activity.Value+16});
		toping.setVisible(true);
		rightArrow.setVisible(true);
		rightArrow.setScale(1);
	}
	public void animatesticker() {
		sticker.animate(new long[]{1}, new int[]{activity.Value});
		sticker.setVisible(true);
		rightArrow.setVisible(true);
		rightArrow.setScale(1);
	}
	public void animatestraw() {
		// Straw frames are offset by 15, so Value 2 gives frame 17, the straw shown when the scene
		// opens.
		straw.animate(new long[]{1}, new int[]{activity.Value+15});
		straw.setVisible(true);
		rightArrow.setVisible(true);
		rightArrow.setScale(1);
	}

	private void makeDirectory() {
		// mkdir creates only this last folder, under the external storage root.
		milkShakeMaker=new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Games");
		if(!milkShakeMaker.exists()){
			milkShakeMaker.mkdir();
		}
	}
	private void initilazeVariable() {
		arraylist=new ArrayList<GameAnimatedSprite>();
		fruitlist=new ArrayList<GameAnimatedSprite>();
		// Stores the mixture scene's selected shake plus 18, so a selection of 0 becomes 18.
		selectedShake=mixtureScreenInstance.getSelectedShake()+18;
		val=0;
	}
	private void actionsOnScene() {
		// Front-to-back traversal gives a touch to the topmost sprite, and binding on down and
		// move keeps a drag going to the same sprite when the finger moves off it.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public void arrow() {
		rightArrow=activity.getAnimatedSprite(72, 70, 16, 10, decorationScreenRegion);
		performActionsOnSprite(rightArrow,"rightArrow");
		rightArrow.animate(new long[]{1},new int[]{55});
		rightArrow.setVisible(false);
		rightArrow.setScale(0);
		performActionsOnSprite(rightArrow,"rightArrow");
		registerTouchArea(rightArrow);
	}

	/**
	 * Captures the whole display in pixels, taken from the window metrics, and writes it to one
	 * fixed path, so each capture uses the same file name.
	 */
	public void capture_image()
	{
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		final int screenHeight = dm.heightPixels;
		final int screenWidth = dm.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);
		ScreenCapture snapShot = new ScreenCapture();

		File folder = new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Games");
		if(!folder.exists()){
			folder.mkdir();
		}
		// The ScreenCapture entity must be attached to the scene, because it takes the picture
		// when it is drawn.
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, folder.getAbsolutePath()+"/Milkshake Maker.png", new ScreenCapture.IScreenCaptureCallback() 
		{
			@Override
			public void onScreenCaptured(final String pFilePath)
			{
				// candy is null if candycreated never ran, so the check avoids a null pointer.
				if (candy != null) {
					candy.setVisible(false);
				}
				activity.toastOnUIThread("Image Save in SD Card in Kids Cooking Games Directory");
				// Sharing is started only after the file has been written.
				sharePic();

			}

			@Override
			public void onScreenCaptureFailed(final String pFilePath, final Exception pException) 
			{
				activity.toastOnUIThread("Image not capture");

			}
		});
	}

	/**
	 * Rebuilds the File for the same path the capture wrote and sends it as a file Uri with type
	 * image/png through a chooser.
	 */
	private void sharePic() {
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				milkShakeMaker = new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Games/Milkshake Maker.png");
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(milkShakeMaker));
				share.setType("image/png");
				activity.startActivity(Intent.createChooser(share, "Picture Share"));
			}
		});
	}

	/**
	 * All three buttons start at scale 0 and are set to scale 1 only when the arrow is tapped.
	 */
	private void finalbuttons() {
		homebtn=activity.getAnimatedSprite(33, 12, 15, 9, decorationScreenRegion);
		homebtn.animate(new long[]{1},new int[]{54});
		attachChild(homebtn);
		performActionsOnSprite(homebtn,"homebtn");
		registerTouchArea(homebtn);
		homebtn.setScale(0);
		morebtn=activity.getAnimatedSprite(60, 12, 15, 9, decorationScreenRegion);
		morebtn.animate(new long[]{1},new int[]{56});
		attachChild(morebtn);
		performActionsOnSprite(morebtn,"morebtn");
		registerTouchArea(morebtn);
		morebtn.setScale(0);
		eatbtn=activity.getAnimatedSprite(120, 20, 75, 8,decorationScreenRegion);
		eatbtn.animate(new long[]{1},new int[]{60});
		attachChild(eatbtn);
		performActionsOnSprite(eatbtn,"eatbtn");
		registerTouchArea(eatbtn);
		eatbtn.setScale(0);
	}

	/**
	 * Android views may only be changed on the UI thread, hence runOnUiThread.
	 */
	private void setVisibleInvisibleToImageView(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.getViewForEat().setVisibility(visibility);
			}
		});
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}


	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		// The click sound plays unless the soundInfo preference is 1; when the preference is
		// missing it reads as 0, so the sound plays.
		if(activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}

		// Tags are distinct strings, so only one branch of this chain, or one of the two separate
		// ifs for homebtn and morebtn at the end, can match.
		if (currentObject.equals("candyOnScene")) {
			
		}else if (currentObject.equals("toppingOnScene")) {
			
		} else if (currentObject.equals("sweetOnScene")) {

		} else if (currentObject.equals("transImg"))
		{

		} else if (currentObject.equals("yesButton")) {
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
			setVisibleInvisibleToImageView(View.INVISIBLE);
			// HUD touch areas and children are removed on the update thread, so entities are not
			// detached while the engine is updating or drawing them.
			activity.runOnUpdateThread(new Runnable() {				
				@Override
				public void run() {
					activity.getHud().clearTouchAreas();
					activity.getHud().detachChildren();
				}
			});
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.mListView.setVisibility(View.INVISIBLE);
				}
			});
			// The current scene is cleared before the menu scene is rebuilt and set.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());

		} else if (currentObject.equals("noButton"))
		{
			// Ends the whole process at once.
			System.exit(0);
		}else if(currentObject.equals("rightArrow")){
			// decoration finished: lock the items and show the final buttons
			for (int i = 0; i < fruitlist.size(); i++) {
				unregisterTouchArea(fruitlist.get(i));
			}
			activity.runOnUiThread(new Runnable() {

				public void run() {
					activity.mListView.setVisibility(View.INVISIBLE);

				}
			});
			eatbtn.setScale(1f);
			morebtn.setScale(1);
			homebtn.setScale(1);
			unregisterTouchArea(candy);
			unregisterTouchArea(sticker);
			// Registering and then unregistering each candy leaves no candy as a touch area.
			for (int i = 0; i < arraylist.size(); i++) {
				registerTouchArea(arraylist.get(i));
				unregisterTouchArea(arraylist.get(i));
			}

			rightArrow.setScale(0);
			// Makes the milk tappable, which enables the drinking branch; the latest fruit is
			// registered again after the loop above removed it.
			registerTouchArea(milkinglass);
			if (fruit != null) {
				registerTouchArea(fruit);
			}

			IEntityModifier.IEntityModifierListener listener=new IEntityModifier.IEntityModifierListener() {
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					eatbtn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3),
							new ScaleModifier(3f, 1f, 0f)
							));

				}
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					if (fruit != null) {
						registerTouchArea(fruit);
					}
				}
			};
			// Slides the eat button on X over 1 s to activity.getSize("w", 20); when it arrives,
			// the button waits 3 s and then shrinks from 1 to 0 over 3 s.
			eatbtn.registerEntityModifier(new MoveXModifier(1, eatbtn.getX(), activity.getSize("w", 20),listener));
		}else if (currentObject.equals("milkinglass")){
			// each tap "drinks" some of the shake
			if (milkinglass.getScaleY()>0.4f) {
				milkinglass.setY(milkinglass.getY()+activity.getSize("h", 1.2f));
				milkinglass.setScaleY(milkinglass.getScaleY()-0.1f);
				milkinglass.setScaleX(milkinglass.getScaleX()-0.04f);
			}else {
				milkinglass.setScale(0);
			}
			for (int i = 0; i < fruitlist.size(); i++) {
				if (fruitlist.get(i).getScaleY()>0.4f) {
					// Scaling about the fruit's own height keeps its bottom edge fixed while it
					// shrinks. With -0.1 in X and -0.2 in Y, a fruit goes from 1 to 0.8, then 0.6,
					// then about 0.4 before it is hidden.
					fruitlist.get(i).setScaleCenterY(fruitlist.get(i).getHeight());
					fruitlist.get(i).setScale(fruitlist.get(i).getScaleX()-0.1f,fruitlist.get(i).getScaleY()-0.2f);

				}else{
					fruitlist.get(i).setScale(0);
				}
			}


		}if (currentObject.equals("homebtn")) {
			activity.getMenuScene().createScene();
			SceneManager.getInstance().setScene(activity.getMenuScene());


		}if (currentObject.equals("morebtn")) {
			// Saves the screenshot and then opens the share chooser.
			capture_image();
		}
	}

	@Override
	public void stopDesireFunction(String stopDesireFunctionObj) {
	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String stopDesireFunctionObj) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String stopDesireFunctionObj) {
		// setPosition sets the top-left corner, so half the size is subtracted to put the sprite's
		// centre under the finger. A sprite 40 wide dragged to x 300 lands at 280.
		if (stopDesireFunctionObj.equals("fruit")){
			gameAnimatedSprite.setPosition(event.getX()-(gameAnimatedSprite.getWidth()/2), event.getY()-gameAnimatedSprite.getHeight()/2);
		}
		if (stopDesireFunctionObj.equals("candy")) {
			gameAnimatedSprite.setPosition(event.getX()-(gameAnimatedSprite.getWidth()/2), event.getY()-gameAnimatedSprite.getHeight()/2);
		}
		if (stopDesireFunctionObj.equals("sticker")) {
			
		} 
	}

	/**
	 * The hold detector registered in createScene reports here, but these callbacks do nothing.
	 */
	@Override
	public void onHoldStarted(HoldDetector pHoldDetector, int pPointerID,
			float pHoldX, float pHoldY) {
		
	}

	@Override
	public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds,
			int pPointerID, float pHoldX, float pHoldY) {
	}

	@Override
	public void onHoldFinished(HoldDetector pHoldDetector,
			long pHoldTimeMilliseconds, int pPointerID, float pHoldX,
			float pHoldY) {
		
	} 
}
