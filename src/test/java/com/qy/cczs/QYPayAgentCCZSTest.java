package com.qy.cczs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.game.GameActivity;
import com.lion.ccpay.sdk.CCPaySdk;
import com.qy.py.QYExitCallback;
import com.qy.py.QYPay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game stand-in pays codes from the shipped asset and exits through the agent. */
@RunWith(RobolectricTestRunner.class)
public class QYPayAgentCCZSTest {

	private final List<String> said = new ArrayList<String>();
	private GameActivity game;

	@Before
	public void openGame() {
		// Resets the SDK singleton and its statics so each test starts logged out, with login set
		// to succeed and no product recorded.
		CCPaySdk.getInstance().onLogOutApp();
		CCPaySdk.loginFail = CCPaySdk.loginCancel = false;
		CCPaySdk.lastProductId = null;
		game = Robolectric.setupActivity(GameActivity.class);
		// Replaces the callbacks GameActivity.onCreate registered, so results land in said instead
		// of the log.
		QYPay.qyPayCallback = (payCode, result) -> said.add(payCode + ":" + result);
		QYPay.ExitCallback = new QYExitCallback() {
			public void exitConfirm() {
				said.add("confirm");
			}

			public void exitCancel() {
				said.add("cancel");
			}
		};
	}

	private void logIn() {
		game.agent.login(new Handler());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void knownCodeLoggedInPaysItsProductAndMapsEachStatus() {
		logIn();
		// Pays 003 once per status. The expected list maps 200 to 0, 201 to 1, 202 to 3 and 203 to
		// 2, in that order.
		for (int status = 200; status <= 203; status++) {
			CCPaySdk.payStatus = status;
			game.agent.pay("003");
		}
		assertEquals("cczs.vip.month", CCPaySdk.lastProductId);
		assertEquals(List.of("003:0", "003:1", "003:3", "003:2"), said);
		// Some billing log line must record code 003 with value 30 on channel CCPayment and
		// success=true.
		assertTrue(ShadowLog.getLogsForTag("QYPay").stream().anyMatch(
				l -> l.msg.equals("opBilling channel=CCPayment payCode=003 payValue=30 success=true")));
	}

	@Test
	public void unknownCodeFailsAtOnce() {
		logIn();
		game.agent.pay("999");
		// An unknown code reports 1 without reaching the SDK, so no product id is recorded.
		assertEquals(List.of("999:1"), said);
		assertNull(CCPaySdk.lastProductId);
	}

	@Test
	public void notLoggedInLogsInThenPays() {
		// Paying while logged out logs in first. Once the looper runs, 001 is paid with status
		// 200.
		CCPaySdk.payStatus = 200;
		game.agent.pay("001");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CCPaySdk.getInstance().isLogined());
		assertEquals("cczs.gold.100", CCPaySdk.lastProductId);
		assertEquals(List.of("001:0"), said);
	}

	@Test
	public void failedOrCancelledLoginGivesFour() {
		// A failed login and a cancelled login each report 4 and never reach the SDK's pay.
		CCPaySdk.loginFail = true;
		game.agent.pay("001");
		shadowOf(Looper.getMainLooper()).idle();
		CCPaySdk.loginFail = false;
		CCPaySdk.loginCancel = true;
		game.agent.pay("002");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("001:4", "002:4"), said);
		assertNull(CCPaySdk.lastProductId);
	}

	/**
	 * The back key goes to agent.exit(), which must show this confirm dialog. The dialog is
	 * returned so a test can click a button.
	 */
	private AlertDialog pressBack() {
		game.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确认退出吗？", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void confirmingExitFinishesAndLogsOut() {
		logIn();
		// Confirming calls exitConfirm, finishes the game and logs out of the SDK.
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("confirm"), said);
		assertTrue(game.isFinishing());
		assertFalse(CCPaySdk.getInstance().isLogined());
	}

	@Test
	public void cancellingExitGoesOn() {
		AlertDialog dialog = pressBack();
		// Cancelling calls exitCancel, closes the dialog and keeps the game running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("cancel"), said);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

}
