/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
