/*
 * Debug helpers; getCallerTag builds a tag naming the method that called the method which called
 * it, with its source line.
 */
package com.pelnetro.come2park.navigation;

import android.content.Context;

public final class TraceUtils {
	public static String getCallerTag() {
		// Frame 0 is getCallerTag itself and frame 1 is the method that called it, so frame 2
		// names that method's own caller.
		StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
		String className = stackTraceElement.getClassName();
		// Drops the package, e.g. "com.app.MainActivity" becomes "MainActivity", giving tags like
		// "MainActivity.onCreate(L:42)".
		className = className.substring(className.lastIndexOf(".") + 1);
		return String.format("%s.%s(L:%d)", className,
				stackTraceElement.getMethodName(),
				stackTraceElement.getLineNumber());
	}

	public static void logContextSimpleName(Context context) {
		String simpleName = context.getClass().getSimpleName();
	}

	public static void traceContextSimpleName(Context context) {
		String simpleName = context.getClass().getSimpleName();
	}
}
