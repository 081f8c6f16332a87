package com.umeng.message.protobuffer;

import com.google.b.df;
import com.google.b.ec;
import com.google.b.ek;
import com.google.b.em;
import com.google.b.er;
import com.google.b.fp;
import com.google.b.fw;
import com.google.b.fx;
import com.google.b.fy;
import com.google.b.fz;
import com.google.b.gr;

@SuppressWarnings("ALL")
public final class PushResponseBuilder extends ek implements
		PushResponseOrBuilder {

	// Presence bits: 1 = status, 2 = message, 4 = info
	private int bitField0;

	private ResultCode status;

	// Holds either a String or a com.google.b.j, converted lazily on access
	private Object message;

	private MessageResponse$PushResponse$Info info;

	private gr<MessageResponse$PushResponse$Info, MessageResponse$PushResponse$Info$Builder, PushResponseInfoOrBuilder> infoFieldBuilder;

	PushResponseBuilder() {

		status = ResultCode.SUCCESS;
		message = "";
		info = com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
				.getDefaultInstance();
		maybeForceBuilderInitialization();
	}

	private PushResponseBuilder(em em) {

		super(em);
		status = ResultCode.SUCCESS;
		message = "";
		info = com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
				.getDefaultInstance();
		maybeForceBuilderInitialization();
	}

	PushResponseBuilder(em em, byte b) {

		this(em);
	}

	static PushResponseBuilder access$000() {

		return (new PushResponseBuilder());
	}

	private void maybeForceBuilderInitialization() {
		if (com.umeng.message.protobuffer.MessageResponse$PushResponse.alwaysUseFieldBuilders) {
			getInfoFieldBuilder();
		}
	}

	private static df getDescriptor() {

		return (MessageResponse.pushResponseDescriptor);
	}

	private static PushResponseBuilder create() {

		return (new PushResponseBuilder());
	}

	private PushResponseBuilder clearFields() {

		super.clear();
		status = ResultCode.SUCCESS;
		bitField0 = bitField0 & -2;
		message = "";
		bitField0 = bitField0 & -3;
		if (infoFieldBuilder == null) {
			info = com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
					.getDefaultInstance();
		} else {
			infoFieldBuilder.g();
		}
		bitField0 = bitField0 & -5;
		return (this);
	}

	private PushResponseBuilder copy() {

		return ((new PushResponseBuilder())).mergeFrom(buildPartialResponse());
	}

	@Override
	public final df getDescriptorForType() {
		return (com.umeng.message.protobuffer.MessageResponse.pushResponseDescriptor);
	}

	private static MessageResponse$PushResponse getDefaultResponse() {

		return (com.umeng.message.protobuffer.MessageResponse$PushResponse
				.getDefaultInstance());
	}

	private MessageResponse$PushResponse buildPartialResponse() {
		int i = 1;
		MessageResponse$PushResponse pushResponse = new MessageResponse$PushResponse(this, (byte) 0);
		int j = bitField0;
		if ((j & 1) != 1)
			i = 0;
		pushResponse.status = status;
		if ((j & 2) == 2)
			i |= 2;
		pushResponse.message = message;
		if ((j & 4) == 4)
			i |= 4;
		if (infoFieldBuilder == null)
			pushResponse.info = info;
		else
			pushResponse.info = infoFieldBuilder.d();
		pushResponse.bitField0 = i;
		I();
		return pushResponse;
	}

	private MessageResponse$PushResponse buildResponse() {

		MessageResponse$PushResponse pushResponse = buildPartialResponse();
		if (!pushResponse.isInitialized()) {

			throw a((fw) pushResponse);
		} else {

			return pushResponse;
		}
	}

	@Override
	public final boolean isInitialized() {

		return (true);
	}

	private PushResponseBuilder mergeFromInput(com.google.b.o o, ec ec) {
		try {
			MessageResponse$PushResponse pushResponse = null;
			try {
				pushResponse = (com.umeng.message.protobuffer.MessageResponse$PushResponse) com.umeng.message.protobuffer.MessageResponse$PushResponse.PARSER
						.b(o, ec);
			} catch (fp fp) {
				// Keep whatever was parsed before the failure
				pushResponse = (com.umeng.message.protobuffer.MessageResponse$PushResponse) fp
						.a();
				throw fp;
			} finally {
				if (pushResponse != null) {
					mergeFrom(pushResponse);
				}
			}
			return (this);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public final boolean hasStatus() {

		return ((bitField0 & 1) == 1);
	}

	@Override
	public final ResultCode getStatus() {

		return (status);
	}

	public PushResponseBuilder setStatus(ResultCode eVar) {
		if (eVar == null) {
			throw new NullPointerException();
		} else {
			bitField0 = bitField0 | 1;
			status = eVar;
			M();
			return (this);
		}
	}

	private PushResponseBuilder clearStatus() {
		bitField0 = bitField0 & -2;
		status = ResultCode.SUCCESS;
		M();
		return (this);
	}

	@Override
	public final boolean hasMessage() {

		return ((bitField0 & 2) == 2);
	}

	@Override
	public final String getMessage() {
		Object obj = message;
		if (!(obj instanceof String)) {
			String s = ((com.google.b.j) obj).g();
			message = s;
			return (s);
		} else {
			return ((String) obj);
		}
	}

	@Override
	public final com.google.b.j getMessageBytes() {
		Object obj = message;
		if (obj instanceof String) {
			com.google.b.j bytes = com.google.b.j.a((String) obj);
			message = bytes;
			return (bytes);
		} else {
			return ((com.google.b.j) obj);
		}
	}

	public PushResponseBuilder setMessage(String s) {
		if (s == null) {
			throw new NullPointerException();
		} else {
			bitField0 = bitField0 | 2;
			message = s;
			M();
			return (this);
		}
	}

	private PushResponseBuilder clearMessage() {
		bitField0 = bitField0 & -3;
		message = com.umeng.message.protobuffer.MessageResponse$PushResponse
				.getDefaultInstance().getMessage();
		M();
		return (this);
	}

	private PushResponseBuilder setMessageBytes(com.google.b.j bytes) {
		if (bytes == null) {
			throw new NullPointerException();
		} else {
			bitField0 = bitField0 | 2;
			message = bytes;
			M();
			return (this);
		}
	}

	@Override
	public final boolean hasInfo() {

		return ((bitField0 & 4) == 4);
	}

	@Override
	public final MessageResponse$PushResponse$Info getInfo() {
		if (infoFieldBuilder == null)
			return (info);
		else
			return (infoFieldBuilder.c());
	}

	public PushResponseBuilder setInfo(MessageResponse$PushResponse$Info pushResponseInfo) {
		if (infoFieldBuilder == null) {
			if (pushResponseInfo == null) {
				throw new NullPointerException();
			} else {
				info = pushResponseInfo;
				M();
			}
		} else {
			infoFieldBuilder.a(pushResponseInfo);
		}
		bitField0 = bitField0 | 4;
		return (this);
	}

	private PushResponseBuilder setInfo(MessageResponse$PushResponse$Info$Builder b) {
		if (infoFieldBuilder == null) {
			info = b.build();
			M();
		} else {
			infoFieldBuilder.a(b.build());
		}
		bitField0 = bitField0 | 4;
		return (this);
	}

	private PushResponseBuilder mergeInfo(MessageResponse$PushResponse$Info pushResponseInfo) {
		if (infoFieldBuilder == null) {
			if ((bitField0 & 4) == 4 && info != com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
					.getDefaultInstance())
				info = (com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
						.newBuilder(info).mergeFrom(pushResponseInfo)).buildPartial();
			else
				info = pushResponseInfo;
			M();
		} else {
			infoFieldBuilder.b(pushResponseInfo);
		}
		bitField0 = bitField0 | 4;
		return (this);
	}

	private PushResponseBuilder clearInfo() {
		if (infoFieldBuilder == null) {
			info = com.umeng.message.protobuffer.MessageResponse$PushResponse$Info
					.getDefaultInstance();
			M();
		} else {
			infoFieldBuilder.g();
		}
		bitField0 = bitField0 & -5;
		return (this);
	}

	private MessageResponse$PushResponse$Info$Builder getInfoBuilder() {
		bitField0 = bitField0 | 4;
		M();
		return ((MessageResponse$PushResponse$Info$Builder) getInfoFieldBuilder().e());
	}

	@Override
	public final PushResponseInfoOrBuilder getInfoOrBuilder() {
		if (infoFieldBuilder != null)
			return (infoFieldBuilder.f());
		else
			return (info);
	}

	private gr<MessageResponse$PushResponse$Info, MessageResponse$PushResponse$Info$Builder, PushResponseInfoOrBuilder> getInfoFieldBuilder() {
		if (infoFieldBuilder == null) {
			infoFieldBuilder = new gr<>(info, L(), K());
			info = null;
		}
		return (infoFieldBuilder);
	}

	public final PushResponseBuilder mergeFrom(MessageResponse$PushResponse pushResponse) {
		if (pushResponse == com.umeng.message.protobuffer.MessageResponse$PushResponse.getDefaultInstance())
			return (this);
		if (pushResponse.hasStatus())
			setStatus(pushResponse.getStatus());
		if (pushResponse.hasMessage()) {
			bitField0 = bitField0 | 2;
			message = pushResponse.message;
			M();
		}
		if (pushResponse.hasInfo())
			mergeInfo(pushResponse.getInfo());
		mergeUnknownFields(pushResponse.getUnknownFields());
		return (this);
	}

	private PushResponseBuilder mergeFromMessage(fw fw) {
		if (fw instanceof MessageResponse$PushResponse)
			return (mergeFrom((MessageResponse$PushResponse) fw));
		else
			super.mergeFrom(fw);
		return (this);
	}

	@Override
	protected final er a() {
		return ((com.umeng.message.protobuffer.MessageResponse.pushResponseFieldAccessorTable).a(com.umeng.message.protobuffer.MessageResponse$PushResponse.class, com.umeng.message.protobuffer.PushResponseBuilder.class));
	}

	@Override
	public final fw build() {

		return (buildResponse());
	}

	@Override
	public final fw buildPartial() {

		return (buildPartialResponse());
	}

	@Override
	public final PushResponseBuilder clear() {

		return (clearFields());
	}

	@Override
	public final PushResponseBuilder clone() {

		return (copy());
	}

	@Override
	public final fw getDefaultInstanceForType() {

		return (com.umeng.message.protobuffer.MessageResponse$PushResponse
				.getDefaultInstance());
	}

	@Override
	public final PushResponseBuilder mergeFrom(fw fw) {

		return (mergeFromMessage(fw));
	}

	@Override
	public final PushResponseBuilder mergeFrom(com.google.b.o o, ec ec) {

		return (mergeFromInput(o, ec));
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
