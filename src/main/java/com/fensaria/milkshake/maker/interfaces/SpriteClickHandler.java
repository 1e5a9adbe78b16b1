package com.fensaria.milkshake.maker.interfaces;

import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.fensaria.milkshake.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/** What a scene does when one of its tagged sprites is pressed, dragged or released. */
public interface SpriteClickHandler {

	void identifyClickButton(TouchEvent event, String currentObject);

	void stopDesireFunction(String stopDesireFunctionObj);

	void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String stopDesireFunctionObj);

	void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String stopDesireFunctionObj);
}
