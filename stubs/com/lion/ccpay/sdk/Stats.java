// Stand-in for the CC pay SDK's statistics: it only logs the calls.
package com.lion.ccpay.sdk;

import android.app.Activity;
import android.util.Log;

public class Stats {

	public static void onResume(Activity activity) {
		Log.i("Stats", "onResume " + activity);
	}

	public static void onPause(Activity activity) {
		Log.i("Stats", "onPause " + activity);
	}

}
