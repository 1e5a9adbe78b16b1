package com.fensaria.milkshake.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.fensaria.milkshake.maker.manager.SceneManager;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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
		// Game's loader registers its timer from an AsyncTask: wait for it, then run the engine.
		FutureTask<Void> loader = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(loader);
		loader.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Current scene: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
