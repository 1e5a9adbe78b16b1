package com.fensaria.milkshake.maker.bgwork;

import android.os.AsyncTask;

import com.fensaria.milkshake.maker.interfaces.IAsyncCallback;

/** Runs the callback's workToDo in the background, then its onComplete on the main thread. */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback> {

	@Override
	protected IAsyncCallback doInBackground(IAsyncCallback... callbacks) {
		callbacks[0].workToDo();
		return callbacks[0];
	}

	@Override
	protected void onPostExecute(IAsyncCallback callback) {
		callback.onComplete();
	}
}
