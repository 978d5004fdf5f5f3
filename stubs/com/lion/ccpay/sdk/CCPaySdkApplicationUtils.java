// Stand-in for the CC pay SDK's set-up in the Application: it holds nothing.
package com.lion.ccpay.sdk;

import android.app.Application;

public class CCPaySdkApplicationUtils {

	public static CCPaySdkApplicationUtils getInstance(Application application) {
		return new CCPaySdkApplicationUtils();
	}

}
