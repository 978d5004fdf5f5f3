package com.qy.agent;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the pay-code asset: AES-128, ECB, PKCS#5 padding, with the key below.
 */
public class QYPaySecurity {

	private static final byte[] KEY = "QYPayCCZSCodeKey".getBytes(StandardCharsets.US_ASCII);

	public byte[] opDecryption(byte[] data) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		return cipher.doFinal(data);
	}

}
