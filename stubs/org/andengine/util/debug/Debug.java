/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void i(String pMessage) {
		Log.i(TAG, pMessage);
	}

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}
}
