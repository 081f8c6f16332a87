/*
 * Parses a push response: both b and the static parsePushResponse build it through the response
 * constructor that takes the input and the extension registry.
 */
package com.umeng.message.protobuffer;

import com.google.b.ec;

@SuppressWarnings("ALL")
final class PushResponseParser extends com.google.b.g {

	private static MessageResponse$PushResponse parsePushResponse(com.google.b.o input, ec extensionRegistry) {

		return (new MessageResponse$PushResponse(input, extensionRegistry, (byte) 0));
	}

	@Override
	public final Object b(com.google.b.o input, ec extensionRegistry) {

		return (new MessageResponse$PushResponse(input, extensionRegistry, (byte) 0));
	}
}
