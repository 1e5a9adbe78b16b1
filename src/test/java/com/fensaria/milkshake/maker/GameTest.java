/*
 * Each test starts from a game that Robolectric has created and resumed, whose loader's queued
 * background work has finished, and which has had one second of engine time, in that order. tap
 * and click both end by idling the looper, so their effects are in place when they return.
 */
package com.fensaria.milkshake.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.fensaria.milkshake.maker.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches Game as Robolectric hosts it and plays it: taps at screen percentages, list clicks, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<Game> controller;
	protected Game game;

	@Before
	public void launch() throws Exception {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// Game's loader registers its timer from an AsyncTask: wait for it, then run the engine.
		FutureTask<Void> barrier = new FutureTask<Void>(() -> null);
		// The barrier queues behind every task already on the serial executor, so get returns only
		// after the loader's task has run; 10 seconds bounds a hung loader.
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(10, TimeUnit.SECONDS);
		idle(1);
	}

	protected void idle(double seconds) {
		// Robolectric's paused main looper runs posted work, the engine's 16 ms ticks included,
		// only while it is idled; 0.1 s gives about six ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float xPercent, float yPercent) {
		game.findViewById(R.id.xmllayoutRenderSurfaceView).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				game.getSize("w", xPercent), game.getSize("h", yPercent), 0));
	}

	protected void tap(float xPercent, float yPercent) {
		touch(MotionEvent.ACTION_DOWN, xPercent, yPercent);
		touch(MotionEvent.ACTION_UP, xPercent, yPercent);
		idle(0.1);
	}

	protected void click(int listId, int position) {
		AdapterView<?> list = game.findViewById(listId);
		// The item view is built by the adapter as the list itself would build it, and the
		// position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle(1);
	}

	protected Scene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Menu → flavour 0 → fruit 0 → blend → the decoration scene. */
	protected void toDecoration() {
		tap(50, 50);
		click(R.id.list, 0);
		tap(80, 75);
		click(R.id.list, 0);
		tap(80, 75);
		tap(50, 45);
		tap(80, 75);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		Class<?> type = owner.getClass();
		// Climbs the superclasses until one of them declares the name; a name that no class
		// declares runs past Object to null and throws NullPointerException.
		while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
			type = type.getSuperclass();
		}
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
