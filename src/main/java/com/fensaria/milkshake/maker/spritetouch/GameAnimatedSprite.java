/*
 * Passes AndEngine touch events on this animated sprite to a SpriteClickHandler together with the
 * tag set by updateCurrentObject. Tag and handler are both set after construction, as GameScene's
 * tag does. Without a handler the sprite ignores touches.
 */
package com.fensaria.milkshake.maker.spritetouch;

import com.fensaria.milkshake.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that reports its touches to its scene under its tag. */
public class GameAnimatedSprite extends AnimatedSprite {
	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float xPos, float yPos, float width, float height,
			ITiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(xPos, yPos, width, height, region, vbom);
	}

	public void updateCurrentObject(String tag) {
		currentObject = tag;
	}

	public void setClickHandler(SpriteClickHandler handler) {
		clickHandler = handler;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (clickHandler == null) {
			// false lets AndEngine offer the touch to the next touch area.
			return false;
		}
		// Down is a press, move drags this sprite, and every other action, such as up or cancel,
		// ends the gesture.
		if (event.isActionDown()) {
			clickHandler.identifyClickButton(event, currentObject);
		} else if (event.isActionMove()) {
			clickHandler.moveParticularSprite(event, this, currentObject);
		} else {
			clickHandler.stopDesireFunction(currentObject);
		}
		// Consuming the touch keeps areas behind this one from getting it.
		return true;
	}
}
