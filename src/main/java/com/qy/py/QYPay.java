package com.qy.py;

import android.content.Context;

/**
 * What the game hands to the pay agent: its activity and the callbacks for pay results and exit.
 */
public class QYPay {

	public static Context qyContext;
	public static QYPayCallback qyPayCallback;
	public static QYExitCallback ExitCallback;

}
