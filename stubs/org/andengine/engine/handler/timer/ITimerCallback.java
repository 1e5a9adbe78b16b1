/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
