/*
 * Tells the game whether the user confirmed or cancelled leaving it.
 */
package com.qy.py;

public interface QYExitCallback {

	void exitConfirm();

	void exitCancel();

}
