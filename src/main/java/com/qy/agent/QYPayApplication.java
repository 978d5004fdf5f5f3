/*
 * Installs unipay when the base context is attached, then in onCreate runs UnipayInitier, loads
 * the native library megjb and creates the CC pay SDK instance.
 */
package com.qy.agent;

import android.app.Application;
import android.content.Context;

import com.lion.ccpay.sdk.CCPaySdkApplicationUtils;
import com.unicom.shield.unipay;

public class QYPayApplication extends Application{

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		
			unipay.install(this, base);
	}
	
	@Override
	public void onCreate() {
		
		UnipayInitier.init(this);
		System.loadLibrary("megjb");
		CCPaySdkApplicationUtils.getInstance(this);
		
	}
	
}
