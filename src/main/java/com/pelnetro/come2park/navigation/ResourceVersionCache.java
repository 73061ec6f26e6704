package com.pelnetro.come2park.navigation;

import android.content.Context;
import android.os.Environment;

public final class ResourceVersionCache {
	
	/**
	 * Returns 0 when the file is missing, empty or not a whole integer.
	 */
	static int readVersion(String fileNameFromSdcard) {
		if (FileUtils.exists(fileNameFromSdcard)) {
			byte[] buffer = FileUtils.readBytes(fileNameFromSdcard);
			int version = 0;
			if (buffer != null && buffer.length > 0) {
				try {
					version = Integer.parseInt(new String(buffer));
				} catch (Exception e) {
					//版本文件错误
				}
			}
			return version;
		}
		return 0;
	}

	static void ensureVersion(Context context, String fileNameFromSdcard,
			int resourceVersionId) {
		// First run: the directory is absent, so it is made with its version marker.
		if (!FileUtils.exists(fileNameFromSdcard)) {
			writeVersion(context, fileNameFromSdcard, resourceVersionId);
		} else {
			int curVer = context.getResources().getInteger(resourceVersionId);
			// The version lives in the path plus ".ver"; the paths end in "/", so that is a ".ver" file
			// inside the directory. If that file is missing it reads as 0.
			int preVer = readVersion(fileNameFromSdcard + ".ver");
			if (curVer != preVer) {
				// On a mismatch the directory is deleted and the marker rewritten. For example,
				// resource 3 against stored 2 deletes the directory and writes "3".
				FileUtils.delete(fileNameFromSdcard, false);
				writeVersion(context, fileNameFromSdcard, resourceVersionId);
			}
		}
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	static void writeVersion(Context context, String fileNameFromSdcard,
			int resourceVersionId) {
		FileUtils.createDir(fileNameFromSdcard);
		int version = context.getResources().getInteger(resourceVersionId);
		byte[] content = String.valueOf(version).getBytes();
		String nameFromSdCard = fileNameFromSdcard + ".ver";
		FileUtils.createFile(nameFromSdCard);
		FileUtils.write(nameFromSdCard, content);
	}

}
