package com.qy.py;

import android.os.Handler;

/**
 * What a game calls on the pay agent of its channel.
 */
public abstract class QYPayAgent {

	public abstract void init();

	public abstract Integer getTipType();

	public abstract boolean getSpecificFunction(Integer spe);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onDestroy();

	public abstract boolean isMusicOn();

	public abstract void exit();

	public abstract void pay(String payCode);

	public abstract void login(Handler handler);

}
