// Stand-in for the game's main activity, which the splash opens: it hands itself and its callbacks
// to QYPay and forwards its lifecycle and back key to the pay agent.
package com.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.qy.cczs.QYPayAgentCCZS;
import com.qy.py.QYExitCallback;
import com.qy.py.QYPay;
import com.qy.py.QYPayCallback;

public class GameActivity extends Activity {

	public QYPayAgentCCZS agent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QYPay.qyContext = this;
		QYPay.qyPayCallback = new QYPayCallback() {
			@Override
			public void payResult(String payCode, int result) {
				Log.i("Game", "payResult " + payCode + " " + result);
			}
		};
		QYPay.ExitCallback = new QYExitCallback() {
			@Override
			public void exitConfirm() {
				Log.i("Game", "exitConfirm");
			}

			@Override
			public void exitCancel() {
				Log.i("Game", "exitCancel");
			}
		};
		agent = new QYPayAgentCCZS();
		agent.init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		agent.onResume();
	}

	@Override
	protected void onPause() {
		agent.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		agent.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		agent.exit();
	}

}
