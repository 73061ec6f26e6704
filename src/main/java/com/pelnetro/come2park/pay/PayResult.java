/*
 * Extracts only the resultStatus value from a semicolon-separated payment result string and
 * ignores the other fields.
 */
package com.pelnetro.come2park.pay;

/**
 * 支付结果，如 "resultStatus={9000};memo={...};result={...}"
 */
public final class PayResult {
	public String resultStatus;

	public PayResult(String rawResult) {
		// With null input, resultStatus stays null.
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// If more than one part starts with resultStatus, the last one wins.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			}
		}
	}

	private static String valueOf(String content, String key) {
		String prefix = key + "={";
		// Takes the text between "key={" and the last "}". For example, "resultStatus={X}" gives
		// "X". A part without that prefix or without a closing brace after it gives null.
		int end = content.lastIndexOf("}");
		if (!content.startsWith(prefix) || end < prefix.length()) {
			return null;
		}
		return content.substring(prefix.length(), end);
	}
}
