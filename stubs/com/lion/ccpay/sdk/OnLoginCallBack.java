// Stand-in for the CC pay SDK's login callback.
package com.lion.ccpay.sdk;

public interface OnLoginCallBack {

	void onLoginSuccess(String userId, String nickName, String token);

	void onLoginFail();

	void onLoginCancel();

}
