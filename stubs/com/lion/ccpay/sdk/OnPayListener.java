// Stand-in for the CC pay SDK's pay listener.
package com.lion.ccpay.sdk;

public interface OnPayListener {

	void onPayResult(int status, String tn, String money);

}
