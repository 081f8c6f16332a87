/*
 * A mutable builder for a push response that holds a status code, a message text and a nested info
 * block, each with a presence bit in bitField0. Setters and merges store the value and set its
 * bit; clears restore the default value and drop the bit. buildPartialResponse copies the values
 * and bits into a new MessageResponse$PushResponse, and mergeFrom reads them back, which is also
 * how clones and parsed input enter the builder. The info value lives either in info or, once
 * getInfoFieldBuilder has run, in infoFieldBuilder, and every info accessor checks which of the
 * two is active.
 */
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

	/**
	 * Defaults to SUCCESS; hasStatus, not this value, tells whether a status was set.
	 */
	private ResultCode status;

	// Holds either a String or a com.google.b.j, converted lazily on access
	private Object message;

	private MessageResponse$PushResponse$Info info;

	/**
	 * Created on demand by getInfoFieldBuilder; while it is non-null it owns the info value and
	 * the info field is null.
	 */
	private gr<MessageResponse$PushResponse$Info, MessageResponse$PushResponse$Info$Builder, PushResponseInfoOrBuilder> infoFieldBuilder;

	/**
	 * Starts with every presence bit clear, so each has method returns false even though the
	 * fields hold their defaults.
	 */
	PushResponseBuilder() {

		status = ResultCode.SUCCESS;
		message = "";
		info = MessageResponse$PushResponse$Info
				.getDefaultInstance();
		maybeForceBuilderInitialization();
	}

	private PushResponseBuilder(em parent) {

		super(parent);
		status = ResultCode.SUCCESS;
		message = "";
		info = MessageResponse$PushResponse$Info
				.getDefaultInstance();
		maybeForceBuilderInitialization();
	}

	/**
	 * The byte parameter only distinguishes this signature and is ignored.
	 */
	PushResponseBuilder(em parent, byte marker) {

		this(parent);
	}

	static PushResponseBuilder newInstance() {

		return (new PushResponseBuilder());
	}

	/**
	 * When alwaysUseFieldBuilders is set, the info field builder exists from construction on, so
	 * info is null from the start.
	 */
	private void maybeForceBuilderInitialization() {
		if (MessageResponse$PushResponse.alwaysUseFieldBuilders) {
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
		// -2 masks off bit 1 only: with bitField0 = 7, 7 & -2 = 6, which leaves message and info
		// marked; -3 and -5 below clear bits 2 and 4 in the same way.
		bitField0 = bitField0 & -2;
		message = "";
		bitField0 = bitField0 & -3;
		if (infoFieldBuilder == null) {
			info = MessageResponse$PushResponse$Info
					.getDefaultInstance();
		} else {
			infoFieldBuilder.g();
		}
		bitField0 = bitField0 & -5;
		return (this);
	}

	/**
	 * Copies by building a partial response from the current state and merging it into a fresh
	 * builder.
	 */
	private PushResponseBuilder copy() {

		return ((new PushResponseBuilder())).mergeFrom(buildPartialResponse());
	}

	@Override
	public final df getDescriptorForType() {
		return (MessageResponse.pushResponseDescriptor);
	}

	private static MessageResponse$PushResponse getDefaultResponse() {

		return (MessageResponse$PushResponse
				.getDefaultInstance());
	}

	/**
	 * Status and message are copied whatever their bits say; only the copied bits decide what the
	 * response reports as present. For example, bitField0 = 6 gives toBitField0 = 0, then 0 | 2 |
	 * 4 = 6, so message and info are marked and status is not.
	 */
	private MessageResponse$PushResponse buildPartialResponse() {
		int toBitField0 = 1;
		MessageResponse$PushResponse pushResponse = new MessageResponse$PushResponse(this, (byte) 0);
		int fromBitField0 = bitField0;
		if ((fromBitField0 & 1) != 1)
			toBitField0 = 0;
		pushResponse.status = status;
		if ((fromBitField0 & 2) == 2)
			toBitField0 |= 2;
		pushResponse.message = message;
		if ((fromBitField0 & 4) == 4)
			toBitField0 |= 4;
		if (infoFieldBuilder == null)
			pushResponse.info = info;
		else
			pushResponse.info = infoFieldBuilder.d();
		pushResponse.bitField0 = toBitField0;
		I();
		return pushResponse;
	}

	/**
	 * Works like buildPartialResponse but rejects a response whose isInitialized is false,
	 * throwing what a returns for it.
	 */
	private MessageResponse$PushResponse buildResponse() {

		MessageResponse$PushResponse pushResponse = buildPartialResponse();
		if (!pushResponse.isInitialized()) {

			throw a(pushResponse);
		} else {

			return pushResponse;
		}
	}

	/**
	 * Always true here, so the only completeness check is the one buildResponse runs on the built
	 * response.
	 */
	@Override
	public final boolean isInitialized() {

		return (true);
	}

	/**
	 * Parses a whole response with PARSER and merges it in; the finally block merges any non-null
	 * result, including one taken from the fp exception, before that exception leaves.
	 */
	private PushResponseBuilder mergeFromInput(com.google.b.o input, ec extensionRegistry) {
		try {
			MessageResponse$PushResponse pushResponse = null;
			try {
				pushResponse = MessageResponse$PushResponse.PARSER
						.b(input, extensionRegistry);
			} catch (fp e) {
				// Keep whatever was parsed before the failure
				pushResponse = (MessageResponse$PushResponse) e
						.a();
				throw e;
			} finally {
				if (pushResponse != null) {
					mergeFrom(pushResponse);
				}
			}
			return (this);
		} catch (Throwable e) {
			// rethrow never returns; the throw only satisfies the compiler, and a checked
			// exception from parsing escapes without being wrapped.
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

	/**
	 * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
	 */
	public PushResponseBuilder setStatus(ResultCode value) {
		if (value == null) {
			throw new NullPointerException();
		} else {
			bitField0 = bitField0 | 1;
			status = value;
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

	/**
	 * The stored form is replaced by the one requested, so repeated calls to the same getter
	 * convert only once.
	 */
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

	public PushResponseBuilder setMessage(String value) {
		if (value == null) {
			throw new NullPointerException();
		} else {
			bitField0 = bitField0 | 2;
			message = value;
			M();
			return (this);
		}
	}

	private PushResponseBuilder clearMessage() {
		bitField0 = bitField0 & -3;
		message = MessageResponse$PushResponse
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

	/**
	 * A null argument throws only on the plain-field path; with a field builder the value goes to
	 * infoFieldBuilder.a unchecked here. Either way bit 4 is set afterwards.
	 */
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

	private PushResponseBuilder setInfo(MessageResponse$PushResponse$Info$Builder builderForValue) {
		if (infoFieldBuilder == null) {
			info = builderForValue.build();
			M();
		} else {
			infoFieldBuilder.a(builderForValue.build());
		}
		bitField0 = bitField0 | 4;
		return (this);
	}

	/**
	 * Merges into an existing non-default info through a fresh Info builder; if the bit is clear
	 * or info is still the default instance, the argument replaces it outright.
	 */
	private PushResponseBuilder mergeInfo(MessageResponse$PushResponse$Info pushResponseInfo) {
		if (infoFieldBuilder == null) {
			if ((bitField0 & 4) == 4 && info != MessageResponse$PushResponse$Info
					.getDefaultInstance())
				info = (MessageResponse$PushResponse$Info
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
			info = MessageResponse$PushResponse$Info
					.getDefaultInstance();
			M();
		} else {
			infoFieldBuilder.g();
		}
		bitField0 = bitField0 & -5;
		return (this);
	}

	/**
	 * Sets the info bit before handing out the nested builder, so hasInfo is true even if the
	 * caller never edits it; the call also switches the field to builder mode for good.
	 */
	private MessageResponse$PushResponse$Info$Builder getInfoBuilder() {
		bitField0 = bitField0 | 4;
		M();
		return (getInfoFieldBuilder().e());
	}

	@Override
	public final PushResponseInfoOrBuilder getInfoOrBuilder() {
		if (infoFieldBuilder != null)
			return (infoFieldBuilder.f());
		else
			return (info);
	}

	/**
	 * Seeds the field builder from the current info, then nulls info so that the two never hold
	 * the value at the same time.
	 */
	private gr<MessageResponse$PushResponse$Info, MessageResponse$PushResponse$Info$Builder, PushResponseInfoOrBuilder> getInfoFieldBuilder() {
		if (infoFieldBuilder == null) {
			infoFieldBuilder = new gr<>(info, L(), K());
			info = null;
		}
		return (infoFieldBuilder);
	}

	/**
	 * The default instance carries nothing to merge and returns early. Message is copied from the
	 * stored field in whichever form it holds, bypassing setMessage, which accepts only a String;
	 * info is merged rather than replaced.
	 */
	public final PushResponseBuilder mergeFrom(MessageResponse$PushResponse pushResponse) {
		if (pushResponse == MessageResponse$PushResponse.getDefaultInstance())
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

	/**
	 * Messages of any other type fall back to the superclass merge.
	 */
	private PushResponseBuilder mergeFromMessage(fw other) {
		if (other instanceof MessageResponse$PushResponse)
			return (mergeFrom((MessageResponse$PushResponse) other));
		else
			super.mergeFrom(other);
		return (this);
	}

	@Override
	protected final er a() {
		return ((MessageResponse.pushResponseFieldAccessorTable).a(MessageResponse$PushResponse.class, PushResponseBuilder.class));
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

		return (MessageResponse$PushResponse
				.getDefaultInstance());
	}

	@Override
	public final PushResponseBuilder mergeFrom(fw other) {

		return (mergeFromMessage(other));
	}

	@Override
	public final PushResponseBuilder mergeFrom(com.google.b.o input, ec extensionRegistry) {

		return (mergeFromInput(input, extensionRegistry));
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
