package com.fensaria.milkshake.maker.interfaces;

public interface IAsyncCallback {

	/** Runs in the background. */
	void workToDo();

	/** Runs on the main thread once workToDo is done. */
	void onComplete();
}
