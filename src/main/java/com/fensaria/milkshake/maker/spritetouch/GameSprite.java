/*
 * Passes AndEngine touch events on this plain sprite to a SpriteClickHandler together with its
 * tag. Drags reach the handler's GameSprite overload. Without a handler the sprite ignores
 * touches.
 */
package com.fensaria.milkshake.maker.spritetouch;

import com.fensaria.milkshake.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that reports its touches to its scene under its tag. */
public class GameSprite extends Sprite {
	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameSprite(float xPos, float yPos, float width, float height,
			TextureRegion region, VertexBufferObjectManager vbom) {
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
		// Down is a press, move drags, and every other action ends the gesture.
		if (event.isActionDown()) {
			clickHandler.identifyClickButton(event, currentObject);
		} else if (event.isActionMove()) {
			clickHandler.moveParticularSprite(event, this, currentObject);
		} else {
			clickHandler.stopDesireFunction(currentObject);
		}
		return true;
	}
}
