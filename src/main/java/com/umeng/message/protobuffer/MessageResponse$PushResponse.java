/*
 * Holds the push server's answer and parses it from a stream, keeping the status, the message text
 * and the nested info, with one bit per field that arrived. message holds whichever form was last
 * asked for, text or bytes, and converts lazily between the two. Serialization writes the present
 * fields in order, then the unknown fields, and caches its size. Builders go through
 * PushResponseBuilder.
 */
package com.umeng.message.protobuffer;

import com.google.b.ec;
import com.google.b.eh;
import com.google.b.ek;
import com.google.b.em;
import com.google.b.er;
import com.google.b.fp;
import com.google.b.fx;
import com.google.b.gc;
import com.google.b.ha;
import com.google.b.hc;

import java.io.IOException;

/**
 * The push server's answer: status (field 1), message (2) and info (3). bitField0 records which
 * were present: 1 status, 2 message, 4 info.
 */
public final class MessageResponse$PushResponse extends eh implements PushResponseOrBuilder {
   /**
    * Has status SUCCESS, an empty message and the default info, all marked absent.
    */
   private static final MessageResponse$PushResponse DEFAULT_INSTANCE = new MessageResponse$PushResponse();
   public static gc<MessageResponse$PushResponse> PARSER = new PushResponseParser();

   int bitField0;
   /**
    * getStatus returns SUCCESS even when no status was read, so hasStatus must be checked to tell
    * a real success from a missing one.
    */
   ResultCode status = ResultCode.SUCCESS;
   /** A String or a com.google.b.j, as for PushMessage's strings. */
   Object message = "";
   MessageResponse$PushResponse$Info info = MessageResponse$PushResponse$Info.getDefaultInstance();
   private int memoizedSerializedSize = -1;
   private final ha unknownFields;

   private MessageResponse$PushResponse() {
      this.unknownFields = ha.b();
   }

   /**
    * The byte argument is not used here.
    */
   MessageResponse$PushResponse(ek<?> builder, byte marker) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /** Reads tag by tag as PushMessage does; a status number with no constant is kept unknown. */
   MessageResponse$PushResponse(com.google.b.o input, ec extensionRegistry, byte marker) {
      hc unknownFieldsBuilder = ha.a();
      try {
         boolean done = false;
         while (!done) {
            int tag = input.a();
            switch (tag) {
            case 0:
               done = true;
               break;
            case 8:
               // The enum is read as a raw number first, so a value with no ResultCode constant
               // becomes unknown field 1 instead of failing the parse; hasStatus then stays false
               // and getStatus still returns SUCCESS.
               int rawValue = input.l();
               ResultCode value = ResultCode.valueOf(rawValue);
               if (value == null) {
                  unknownFieldsBuilder.a(1, rawValue);
               } else {
                  this.bitField0 |= 1;
                  this.status = value;
               }
               break;
            case 18:
               this.bitField0 |= 2;
               // Kept as the raw read result; getMessage turns it into a String on first use.
               this.message = input.j();
               break;
            case 26:
               // A repeated info is merged into the one read before.
               MessageResponse$PushResponse$Info read = MessageResponse$PushResponse$Info.PARSER.b(input.j(), extensionRegistry);
               // Example: a first info carrying deviceTokens and a second carrying only tags yield
               // one info with both, and the second wins on any field both carry.
               this.info = (this.bitField0 & 4) == 4
                  ? MessageResponse$PushResponse$Info.newBuilder(this.info).mergeFrom(read).buildPartial() : read;
               this.bitField0 |= 4;
               break;
            default:
               done = !this.a(input, unknownFieldsBuilder, extensionRegistry, tag);
            }
         }
      } catch (fp e) {
         throw sneakyThrow(e.a(this));
      } catch (IOException e) {
         throw sneakyThrow(new fp(e.getMessage()).a(this));
      } finally {
         // Runs even when parsing fails, so unknownFields is always assigned.
         this.unknownFields = unknownFieldsBuilder.a();
         this.I();
      }
   }

   public static MessageResponse$PushResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PushResponseBuilder newBuilder() {
      return PushResponseBuilder.newInstance();
   }

   @Override
   protected final fx a(em parent) {
      return new PushResponseBuilder(parent, (byte)0);
   }

   @Override
   protected final er c() {
      return MessageResponse.pushResponseFieldAccessorTable.a(MessageResponse$PushResponse.class, PushResponseBuilder.class);
   }

   @Override
   public final gc<MessageResponse$PushResponse> getParserForType() {
      return PARSER;
   }

   @Override
   public final MessageResponse$PushResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final PushResponseBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   public final PushResponseBuilder toBuilder() {
      // Copies this message's state into a new builder through the builder's mergeFrom.
      return newBuilder().mergeFrom(this);
   }

   @Override
   public final boolean hasStatus() {
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public final ResultCode getStatus() {
      return this.status;
   }

   @Override
   public final boolean hasMessage() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public final String getMessage() {
      if (this.message instanceof String) {
         return (String)this.message;
      }
      com.google.b.j bs = (com.google.b.j)this.message;
      String s = bs.g();
      // The decoded String replaces the stored bytes only when bs.h() returns true; otherwise
      // every call decodes again.
      if (bs.h()) {
         this.message = s;
      }
      return s;
   }

   @Override
   public final com.google.b.j getMessageBytes() {
      if (this.message instanceof String) {
         // Converts the other way and caches the result, so after this call message holds the
         // bytes form until getMessage converts it back.
         this.message = com.google.b.j.a((String)this.message);
      }
      return (com.google.b.j)this.message;
   }

   @Override
   public final boolean hasInfo() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final MessageResponse$PushResponse$Info getInfo() {
      return this.info;
   }

   @Override
   public final PushResponseInfoOrBuilder getInfoOrBuilder() {
      return this.info;
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(com.google.b.p output) throws IOException {
      if ((this.bitField0 & 1) == 1) {
         // Written only when its bit is set, so a default SUCCESS is never sent.
         output.b(1, this.status.J_());
      }
      if ((this.bitField0 & 2) == 2) {
         // Goes through getMessageBytes, which may swap the stored String for its bytes form as a
         // side effect.
         output.a(2, this.getMessageBytes());
      }
      if ((this.bitField0 & 4) == 4) {
         output.a(3, this.info);
      }
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // Cached after the first computation, as in Info; a later change to info would not be
      // reflected.
      if (size == -1) {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += com.google.b.p.d(1, this.status.J_());
         }
         if ((this.bitField0 & 2) == 2) {
            size += com.google.b.p.c(2, this.getMessageBytes());
         }
         if ((this.bitField0 & 4) == 4) {
            size += com.google.b.p.c(3, this.info);
         }
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
      }
      return size;
   }

   @Override
   public final ha getUnknownFields() {
      return this.unknownFields;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
