/*
 * Static helpers over java.io that work on path strings. They report failure through a false or
 * null return instead of an exception. readBytes and write load and store a whole file as bytes,
 * and both close their stream through close, which swallows close errors. The public delete hands
 * off to a recursive private overload that empties directories depth first.
 */
package com.pelnetro.come2park.navigation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	/**
	 * 读取整个文件，失败时返回null
	 */
	public static byte[] readBytes(String path) {
		File file = new File(path);
		// The buffer is sized from the file length before opening. A missing file still fails when
		// it is opened, and that returns null.
		byte[] buffer = new byte[(int) file.length()];
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			int read = 0;
			// read may deliver fewer bytes than asked for, so the loop continues until the buffer
			// is full or -1 signals the end of the stream.
			while (read < buffer.length) {
				int n = in.read(buffer, read, buffer.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return buffer;
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * 删除文件或目录（连同其内容）
	 *
	 * @param keepSelf 为true时只清空目录，保留目录本身
	 */
	public static boolean delete(String path, boolean keepSelf) {
		return delete(new File(path), keepSelf);
	}

	private static boolean delete(File file, boolean keepSelf) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, false);
			}
		}
		// Children go first because File.delete fails on a non-empty directory. With keepSelf true
		// the result is true whatever happened to the children.
		return keepSelf || file.delete();
	}

	public static boolean createDir(String path) {
		File dir = new File(path);
		// Returns true when the directory already exists or when mkdirs created it along with any
		// missing parents.
		return dir.isDirectory() || dir.mkdirs();
	}

	public static boolean createFile(String path) {
		File file = new File(path);
		// An existing file counts as success and is left untouched.
		if (file.exists()) {
			return true;
		}
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			return file.createNewFile();
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean write(String path, byte[] content) {
		FileOutputStream out = null;
		try {
			// FileOutputStream truncates any existing file, so content replaces the old bytes in
			// full.
			out = new FileOutputStream(path);
			out.write(content);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
