/*
 * Parses a push-response Info: both b and the static parseInfo build it through the Info
 * constructor that takes the input and the extension registry.
 */
package com.umeng.message.protobuffer;

import com.google.b.ec;

@SuppressWarnings("ALL")
final class PushResponseInfoParser extends com.google.b.g {

	private static MessageResponse$PushResponse$Info parseInfo(com.google.b.o input, ec extensionRegistry) {

		return (new MessageResponse$PushResponse$Info(input, extensionRegistry, (byte) 0));
	}

	@Override
	public final Object b(com.google.b.o input, ec extensionRegistry) {

		return (new MessageResponse$PushResponse$Info(input, extensionRegistry, (byte) 0));
	}
}
