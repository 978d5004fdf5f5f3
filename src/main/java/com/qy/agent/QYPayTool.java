/*
 * Sends pay-agent messages to the Android info log under one tag, and formats each billing record
 * as a single line.
 */
package com.qy.agent;

import android.util.Log;

public class QYPayTool {

	private static final String TAG = "QYPay";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void opBilling(String channel, String payCode, String payValue, boolean success) {
		log("opBilling channel=" + channel + " payCode=" + payCode + " payValue=" + payValue + " success=" + success);
	}

}
