/*
 * Signs a text with an RSA private key supplied as Base64 PKCS#8 and returns the signature as
 * Base64. Any failure along the way yields null instead of an exception.
 */
package com.pelnetro.come2park.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner {

	/**
	 * SHA1withRSA签名
	 *
	 * @param content 待签名内容
	 * @param privateKey PKCS#8私钥（Base64）
	 * @return Base64签名，私钥无效时为null
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			// The content is signed as UTF-8 bytes, so a verifier has to hash the same encoding.
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP puts the Base64 signature on one line with no line breaks.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Every exception is caught here, including bad Base64, an unusable key and null
			// content. Each one leads to the null return below.
			e.printStackTrace();
		}
		return null;
	}
}
