/*
 * Reports to the game the integer result of paying one pay code.
 */
package com.qy.py;

public interface QYPayCallback {

	void payResult(String payCode, int result);

}
