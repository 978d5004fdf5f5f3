// Stand-in for the CC pay SDK's entry point, a billing and sign-in service that is not rebuilt here:
// no server, no screens. Login succeeds unless a test sets loginFail or loginCancel; a payment
// answers 201 (not paid) unless a test sets payStatus.
package com.lion.ccpay.sdk;

import android.app.Activity;

public class CCPaySdk {

	private static final CCPaySdk INSTANCE = new CCPaySdk();

	public static int payStatus = 201;
	public static boolean loginFail;
	public static boolean loginCancel;
	public static String lastProductId;

	private boolean logined;

	public static CCPaySdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity) {
	}

	public boolean isLogined() {
		return logined;
	}

	public void login(boolean showWelcome, OnLoginCallBack callBack) {
		if (loginFail) {
			callBack.onLoginFail();
		} else if (loginCancel) {
			callBack.onLoginCancel();
		} else {
			logined = true;
			callBack.onLoginSuccess("player", "player", "token");
		}
	}

	public void pay(String productId, String orderId, OnPayListener listener) {
		lastProductId = productId;
		listener.onPayResult(payStatus, orderId, null);
	}

	public void onLogOutApp() {
		logined = false;
	}

}
