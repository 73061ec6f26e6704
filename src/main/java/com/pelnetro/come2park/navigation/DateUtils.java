/*
 * Formats the current local time as text, down to the millisecond.
 */
package com.pelnetro.come2park.navigation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

	/**
	 * 当前时间，如 "2016-05-04 13:08:21.335"
	 */
	public static String now() {
		// A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
		// is shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
	}
}
