// Stand-in for the Unicom pay SDK's initialisation, a billing service that is not rebuilt here: it does nothing.
package com.qy.agent;

import android.app.Application;

public class UnipayInitier {

	public static void init(Application application) {
	}

}
