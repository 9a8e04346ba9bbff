/*
 * Byte helpers that report failure as false or null instead of throwing: writeBytes replaces a
 * file's content by deleting it and then copying a byte array in through copyStream, readAllBytes
 * drains a stream into memory, and closeQuietly closes anything Closeable.
 */
package com.prinetro.dntg.samsung.storage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helper class for low-level stream operations.
 */

public final class StreamUtil {

	private StreamUtil() {
	}

	public static boolean writeBytes(String filepath, byte[] bytes) {
		if (bytes == null)
			return false;
		boolean result = false;
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		if (filepath != null) {
			File file = new File(filepath);
			// Deleting first matters because copyStream opens the file in append mode; without it
			// the old bytes would stay ahead of the new ones.
			if (file.exists()) {
				file.delete();
			}
			result = copyStream(filepath, bais, -1, null);
		}
		closeQuietly(bais);
		return result;
	}

	private static boolean copyStream(String filepath, InputStream input, int length, Filter filter) {
		if (filepath == null)
			return false;
		File file;
		// Copies in 30 KiB chunks (30 * 1024 = 30720 bytes), flushing after each chunk.
		byte[] buffer = new byte[30 * 1024];
		int read;
		BufferedOutputStream bos = null;
		boolean result = true;
		try {
			file = new File(filepath);
			if (!file.exists()) {
				// A bare file name has a null parent, so the absolute path gives the folder to make.
				file.getAbsoluteFile().getParentFile().mkdirs();
				file.createNewFile();
			}
			// appends to the file
			bos = new BufferedOutputStream(new FileOutputStream(file, true));
			while ((read = input.read(buffer)) != -1) {
				bos.write(buffer, 0, read);
				bos.flush();
			}
		} catch (IOException ioe) {
			// Any IOException, from createNewFile or the read loop, makes the result false; bytes
			// already written stay in the file.
			result = false;
		} finally {
			closeQuietly(bos);
		}
		return result;
	}

	public static byte[] readAllBytes(InputStream is) {
		byte[] result = null;
		byte[] buffer = null;
		ByteArrayOutputStream outputStream = null;
		// The input stream is left open, so the caller still owns and closes it.
		try {
			buffer = new byte[1024 * 4];
			outputStream = new ByteArrayOutputStream();
			int numberRead = 0;
			while ((numberRead = is.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, numberRead);
			}
			result = outputStream.toByteArray();
		} catch (IOException ioe) {
		} finally {
			closeQuietly(outputStream);
		}
		// Null after an IOException, otherwise the full contents; an empty stream gives a
		// zero-length array.
		return result;
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable t) {
			}
		}
	}
}
