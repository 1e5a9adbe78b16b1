/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
