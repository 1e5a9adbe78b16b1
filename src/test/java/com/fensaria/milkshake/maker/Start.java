package com.fensaria.milkshake.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensaria.milkshake.maker.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's start here, with Robolectric as its host: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(Game.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Current scene: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
