package com.umeng.message.protobuffer;

import com.google.b.ec;

@SuppressWarnings("ALL")
final class PushResponseInfoParser extends com.google.b.g {

	private static MessageResponse$PushResponse$Info parseInfo(com.google.b.o o, ec ec) {

		return (new MessageResponse$PushResponse$Info(o, ec, (byte) 0));
	}

	@Override
	public final Object b(com.google.b.o o, ec ec) {

		return (new MessageResponse$PushResponse$Info(o, ec, (byte) 0));
	}
}
