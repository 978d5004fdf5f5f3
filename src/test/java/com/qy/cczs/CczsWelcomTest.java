/*
 * Checks the launch path under Robolectric. The app's Application is the pay application, and the
 * launcher opens the CczsWelcom splash. After its delay the splash starts GameActivity and
 * finishes, and the game then registers itself in QYPay. Without manifest meta-data the splash
 * shows an error toast and stays.
 */
package com.qy.cczs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import com.game.GameActivity;
import com.qy.agent.QYPayApplication;
import com.qy.py.QYPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CczsWelcomTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The start: the launcher's splash fades in its image over 2000 ms, then opens the game and finishes. */
	@Test
	public void launch() {
		assertTrue(app instanceof QYPayApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(CczsWelcom.class.getName(), launch.getComponent().getClassName());
		long start = SystemClock.uptimeMillis();
		CczsWelcom splash = Robolectric.buildActivity(CczsWelcom.class, launch).setup().get();
		assertEquals(96, ((BitmapDrawable) splash.imageview.getDrawable()).getBitmap().getWidth());
		// setup() must have let at least 2000 ms pass on the uptime clock, so the splash's delayed
		// hand-off has already run here.
		assertTrue(SystemClock.uptimeMillis() - start >= 2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		// GameActivity.onCreate stores the activity in QYPay.qyContext.
		assertEquals(game, QYPay.qyContext);
	}

	@Test
	public void withoutMetaDataTheSplashToastsAndStays() {
		// Clearing the application's meta-data in Robolectric's package manager sends the splash
		// down its error path.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
		CczsWelcom splash = Robolectric.setupActivity(CczsWelcom.class);
		assertEquals("AndroidManifest.xml 错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

}
