/*
 * Holds the static descriptor fields for the message-response types, and builds the file
 * descriptor in a static initializer that passes descriptor data, with no dependency descriptors,
 * to dm.a together with a new DescriptorAssigner.
 */
package com.umeng.message.protobuffer;

import com.google.b.df;
import com.google.b.dm;
import com.google.b.er;

@SuppressWarnings("ALL")
public final class MessageResponseDescriptors {
	static df descriptor;

	static dm fileDescriptor;
	static er fieldAccessorTable;

	private MessageResponseDescriptors() {
	}

	public static dm getFileDescriptor() {
		return fileDescriptor;
	}

	private static void init() {

	}

	// Builds the file descriptor; the assigner receives the result
	static {
		String[] descriptorData = { "" };
		DescriptorAssigner descriptorAssigner = new DescriptorAssigner();
		dm.a(descriptorData, new dm[0], descriptorAssigner);
	}
}
