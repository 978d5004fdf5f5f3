/*
 * Connects the generic QYPay agent interface to the CC pay SDK. init starts the SDK and loads an
 * encrypted asset table that maps game pay codes to CC product ids and values. pay looks up that
 * table, logs in first when needed, and turns SDK statuses into QYPay result codes. login runs the
 * SDK login on mainHandler's thread and reports the outcome to the caller's Handler as a message
 * code. QYPay.qyContext must be an Activity, because every SDK call casts it to one.
 */
package com.qy.cczs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccpay.sdk.OnLoginCallBack;
import com.lion.ccpay.sdk.OnPayListener;
import com.lion.ccpay.sdk.Stats;
import com.qy.agent.QYPaySecurity;
import com.qy.agent.QYPayTool;
import com.qy.py.QYPay;
import com.qy.py.QYPayAgent;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public class QYPayAgentCCZS extends QYPayAgent{
	
	/**
	 * Static, so the table is shared by every instance. It stays empty until init has run, and
	 * until then every pay call reports failure.
	 */
	private static HashMap<String, QYPayCodeCCZS> codeMap = new HashMap<String, QYPayCodeCCZS>();
	
	@Override
	public void init() {

		// Initialises the SDK first, then fills codeMap.
		CCPaySdk.getInstance().init((Activity)QYPay.qyContext);
				
		initSecurityCode(QYPay.qyContext);
	}

	@Override
	public Integer getTipType() {
		return null;
	}

	@Override
	public boolean getSpecificFunction(Integer spe) {
		return false;
	}

	@Override
	public void onResume() {
		Stats.onResume((Activity)QYPay.qyContext);
	}

	@Override
	public void onPause() {
		Stats.onPause((Activity)QYPay.qyContext);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isMusicOn() {
		return false;
	}

	@Override
	public void exit() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(QYPay.qyContext);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The SDK session is logged out before the game is notified or the process ends.
				CCPaySdk.getInstance().onLogOutApp();
				// When an exit callback is registered, the game is told and the activity finishes.
				// Otherwise the process is killed outright.
				if(QYPay.ExitCallback != null) {
					QYPay.ExitCallback.exitConfirm();
					((Activity)QYPay.qyContext).finish();
				}
				else
					android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if(QYPay.ExitCallback != null)
					QYPay.ExitCallback.exitCancel();
			}
		});
		// The dialog cannot be dismissed with Back, so the user must tap one of the two buttons.
		builder.setCancelable(false);
		builder.create().show();
	}

	@Override
	public void pay(final String payCode) {
		QYPayTool.log("payCode="+payCode);
		
		final QYPayCodeCCZS code = codeMap.get(payCode);
		if(code == null) {
			// A pay code that is not in the table reports result 1, the same code used for a
			// failed payment.
			QYPay.qyPayCallback.payResult(payCode, 1);
			QYPayTool.log("未知的计费点");
		} else {
			final String productId = code.getPayCode();
			// The current time in milliseconds serves as the order id, so two calls within the
			// same millisecond get the same id.
			final String orderId = "" + System.currentTimeMillis();
			final String payValue = code.getPayValue();
			
			final OnPayListener payListener = new OnPayListener() {
				@Override
				public void onPayResult(int status, String tn, String money) {
					String text = "";
					// SDK status is mapped to a QYPay result: 200 to 0, 201 to 1, 202 to 3 and 203
					// to 2. Any other status reports nothing and logs an empty text.
					switch (status)
					{
					case 200:
						text = "支付成功";
						QYPay.qyPayCallback.payResult(payCode, 0);
						// Billing is recorded as successful only for status 200.
						QYPayTool.opBilling("CCPayment", payCode, payValue, true);
						break;
					case 201:
						text = "支付失败";
						QYPay.qyPayCallback.payResult(payCode, 1);
						QYPayTool.opBilling("CCPayment", payCode, payValue, false);
						break;
					case 202:
						text = "支付结果未知";
						QYPay.qyPayCallback.payResult(payCode, 3);
						QYPayTool.opBilling("CCPayment", payCode, payValue, false);
						break;
					case 203:
						text = "支付取消";
						QYPay.qyPayCallback.payResult(payCode, 2);
						QYPayTool.opBilling("CCPayment", payCode, payValue, false);
						break;
					}
					QYPayTool.log("cczs:"+text);
				}
			};
			
			if (!CCPaySdk.getInstance().isLogined()) {
				// A Handler built with no arguments binds to the calling thread's looper, so pay
				// must be called on a thread that has one.
				Handler handler = new Handler() {
					public void handleMessage(android.os.Message msg) {
						// Message 0 means login succeeded, so payment continues. Failure (1) and
						// cancel (2) both report result 4.
						if(msg.what == 0)
							CCPaySdk.getInstance().pay(productId, orderId, payListener);
						else {
							QYPay.qyPayCallback.payResult(payCode, 4);
							QYPayTool.opBilling("CCPayment", payCode, payValue, false);
						}
					}
				};
				login(handler);
			} else {
				CCPaySdk.getInstance().pay(productId, orderId, payListener);
			}
		}
	}

	@Override
	public void login(final Handler handler) {

		// mainHandler is bound to the looper of the thread that constructed this agent, so the login
		// call runs there.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				QYPayTool.log("cc login");
				CCPaySdk.getInstance().login(true,new OnLoginCallBack() {
					@Override
					public void onLoginSuccess(String userId, String nickName, String token) {
						QYPayTool.log("cczs login success!");
						// These codes 0, 1 and 2 are the values that the Handler in pay checks.
						handler.sendEmptyMessage(0);
					}

					@Override
					public void onLoginFail() {
						QYPayTool.log("cczs login fail!");
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onLoginCancel() {
						QYPayTool.log("cczs login cancel!");
						handler.sendEmptyMessage(2);
					}
				}); 
			}
		});
		
	}
	
	private void initSecurityCode(Context context) {
		String fileName = "CCZS" + File.separator + "code";
		try {
			InputStream in = context.getResources().getAssets().open(fileName);
			// available() is taken as the whole file length and read in one call. This assumes the
			// asset can be read completely in a single read.
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			in.close();
			QYPaySecurity security = new QYPaySecurity();
			byte[] decrypted = security.opDecryption(buffer);
			// Each line of the decrypted text has the form key=productId=value. For example, a=b=c
			// maps key a to product b with value c.
			String[] codes = new String(decrypted,"UTF-8").split("\n");
			for (String temp : codes) {
				// All spaces are removed, so spaces anywhere in a line are ignored, and lines that
				// are blank after this are skipped.
				temp = temp.replace(" ", "");
				if(temp.length() > 0){
					String[] codeitem = temp.split("=");
					// A line with fewer than two '=' signs throws here. The catch below then stops
					// parsing, and any later lines are not loaded. A repeated key overwrites the
					// earlier entry.
					codeMap.put(codeitem[0], new QYPayCodeCCZS(codeitem[1], codeitem[2]));
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Field initialisers run during construction, so this Handler is bound to the looper of the
	 * constructing thread.
	 */
	Handler mainHandler = new Handler();
}
