// Stand-in for the Unicom pay SDK's shield, a billing service that is not rebuilt here: it does nothing.
package com.unicom.shield;

import android.app.Application;
import android.content.Context;

public class unipay {

	public static void install(Application application, Context base) {
	}

}
