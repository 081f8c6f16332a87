/*
 * Measures an object's size by serializing it into a byte buffer, and reads the runtime's total
 * heap size.
 */
package com.zendanex.flipfont.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class MemoryUtil {
	// Size in bytes of the serialized object, -1 for null.
	private static int serializedSize(Object object) {
		if (object == null) {
			return -1;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					byteArrayOutputStream);
			objectOutputStream.writeObject(object);
			objectOutputStream.flush();
			objectOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] bytes = byteArrayOutputStream.toByteArray();
		return bytes == null ? 0 : bytes.length;
	}

	private static long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}
}
