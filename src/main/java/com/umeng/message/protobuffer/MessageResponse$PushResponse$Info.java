/*
 * Holds one PushResponse info, either parsed or built: five fields plus unknown fields, with
 * bitField0 recording which fields are present. The parsing constructor reads tags until the end
 * marker and sets a bit for each field it meets. writeTo and getSerializedSize then emit only the
 * flagged fields, in field order, followed by the unknown fields. Builders come from newBuilder
 * and toBuilder, and the shared DEFAULT_INSTANCE has no fields present.
 */
package com.umeng.message.protobuffer;

import com.google.b.ec;
import com.google.b.eh;
import com.google.b.em;
import com.google.b.er;
import com.google.b.fp;
import com.google.b.fx;
import com.google.b.gc;
import com.google.b.ha;
import com.google.b.hc;

import java.io.IOException;

/**
 * The info of a PushResponse: deviceTokens (field 1), tagRemainCount (2), tagPolicy (3),
 * launchPolicy (4) and tags (5). bitField0 records which were present: 1, 2, 4, 8 and 16.
 */
public final class MessageResponse$PushResponse$Info extends eh implements PushResponseInfoOrBuilder {
   /**
    * Has bitField0 0, so every has method returns false and each getter returns its field's
    * initial value.
    */
   private static final MessageResponse$PushResponse$Info DEFAULT_INSTANCE = new MessageResponse$PushResponse$Info(ha.b());
   public static gc<MessageResponse$PushResponse$Info> PARSER = new PushResponseInfoParser();

   int bitField0;
   com.google.b.j deviceTokens = com.google.b.j.d;
   int tagRemainCount;
   int tagPolicy;
   int launchPolicy;
   com.google.b.j tags = com.google.b.j.d;
   /**
    * -1 means not yet computed; getSerializedSize fills it on the first call and reuses it after,
    * which relies on the fields not changing once the message is built.
    */
   private int memoizedSerializedSize = -1;
   private final ha unknownFields;

   MessageResponse$PushResponse$Info(ha unknownFields) {
      this.unknownFields = unknownFields;
   }

   MessageResponse$PushResponse$Info(com.google.b.o input, ec extensionRegistry, byte marker) {
      hc unknownFieldsBuilder = ha.a();
      try {
         boolean done = false;
         while (!done) {
            // Each protobuf tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited (1*8+2), 16 is field 2 varint (2*8+0), and 42 is field 5 (5*8+2); 0
            // ends the input.
            int tag = input.a();
            switch (tag) {
            case 0:
               done = true;
               break;
            case 10:
               // A field seen twice keeps the later value, and its bit stays set.
               this.bitField0 |= 1;
               this.deviceTokens = input.j();
               break;
            case 16:
               this.bitField0 |= 2;
               this.tagRemainCount = input.e();
               break;
            case 24:
               this.bitField0 |= 4;
               this.tagPolicy = input.e();
               break;
            case 32:
               this.bitField0 |= 8;
               this.launchPolicy = input.e();
               break;
            case 42:
               this.bitField0 |= 16;
               this.tags = input.j();
               break;
            default:
               // Any other tag goes to the inherited handler together with the unknown-field
               // builder; the loop stops when that call returns false.
               done = !this.a(input, unknownFieldsBuilder, extensionRegistry, tag);
            }
         }
      } catch (fp e) {
         // Both catches wrap the failure and rethrow it through sneakyThrow, so the constructor
         // declares no checked exception.
         throw sneakyThrow(e.a(this));
      } catch (IOException e) {
         throw sneakyThrow(new fp(e.getMessage()).a(this));
      } finally {
         // Runs even when parsing fails, so the final unknownFields is always assigned.
         this.unknownFields = unknownFieldsBuilder.a();
         this.I();
      }
   }

   public static MessageResponse$PushResponse$Info getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MessageResponse$PushResponse$Info$Builder newBuilder(MessageResponse$PushResponse$Info prototype) {
      // Starts from an empty builder and merges in the prototype's present fields.
      return new MessageResponse$PushResponse$Info$Builder(null).mergeFrom(prototype);
   }

   @Override
   protected final fx a(em parent) {
      return new MessageResponse$PushResponse$Info$Builder(parent);
   }

   @Override
   protected final er c() {
      return MessageResponse.pushResponseInfoFieldAccessorTable.a(MessageResponse$PushResponse$Info.class, MessageResponse$PushResponse$Info$Builder.class);
   }

   @Override
   public final gc<MessageResponse$PushResponse$Info> getParserForType() {
      return PARSER;
   }

   @Override
   public final MessageResponse$PushResponse$Info getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final MessageResponse$PushResponse$Info$Builder newBuilderForType() {
      return new MessageResponse$PushResponse$Info$Builder(null);
   }

   @Override
   public final MessageResponse$PushResponse$Info$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   public final boolean hasDeviceTokens() {
      return (this.bitField0 & 1) == 1;
   }

   @Override
   public final String getDeviceTokens() {
      return this.deviceTokens.g();
   }

   @Override
   public final com.google.b.j getDeviceTokensBytes() {
      return this.deviceTokens;
   }

   @Override
   public final boolean hasTagRemainCount() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public final int getTagRemainCount() {
      return this.tagRemainCount;
   }

   @Override
   public final boolean hasTagPolicy() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final int getTagPolicy() {
      return this.tagPolicy;
   }

   @Override
   public final boolean hasLaunchPolicy() {
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final int getLaunchPolicy() {
      return this.launchPolicy;
   }

   @Override
   public final boolean hasTags() {
      return (this.bitField0 & 16) == 16;
   }

   @Override
   public final String getTags() {
      return this.tags.g();
   }

   @Override
   public final com.google.b.j getTagsBytes() {
      return this.tags;
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(com.google.b.p output) throws IOException {
      // Fields go out in ascending number and only when their bit is set, whatever value they
      // hold.
      if ((this.bitField0 & 1) == 1) {
         output.a(1, this.deviceTokens);
      }
      if ((this.bitField0 & 2) == 2) {
         output.a(2, this.tagRemainCount);
      }
      if ((this.bitField0 & 4) == 4) {
         output.a(3, this.tagPolicy);
      }
      if ((this.bitField0 & 8) == 8) {
         output.a(4, this.launchPolicy);
      }
      if ((this.bitField0 & 16) == 16) {
         output.a(5, this.tags);
      }
      // Unknown fields kept from parsing are written after the known ones, so they survive a
      // read-and-write round trip.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      // Example: with only bits 1 and 2 set, size is the cost of field 1 plus field 2 plus the
      // unknown fields, and it is stored so later calls skip the sum.
      if (size == -1) {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += com.google.b.p.c(1, this.deviceTokens);
         }
         if ((this.bitField0 & 2) == 2) {
            size += com.google.b.p.c(2, this.tagRemainCount);
         }
         if ((this.bitField0 & 4) == 4) {
            size += com.google.b.p.c(3, this.tagPolicy);
         }
         if ((this.bitField0 & 8) == 8) {
            size += com.google.b.p.c(4, this.launchPolicy);
         }
         if ((this.bitField0 & 16) == 16) {
            size += com.google.b.p.c(5, this.tags);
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
      // The cast is unchecked and erased, so the Throwable leaves unchanged; the RuntimeException
      // return type only lets callers write throw.
      throw (T) thrown;
   }
}
