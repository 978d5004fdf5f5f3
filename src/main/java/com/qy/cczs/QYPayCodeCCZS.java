/*
 * A fixed pair of a CC product id and its pay value, built from one line of the code table.
 */
package com.qy.cczs;

public class QYPayCodeCCZS {
	
	private String payCode;
	private String payValue;
	
	public QYPayCodeCCZS(String paycode, String payvalue) {
		payCode = paycode;
		payValue = payvalue;
	}
	
	public String getPayCode() {
		return payCode;
	}

	public String getPayValue() {
		return payValue;
	}

}
