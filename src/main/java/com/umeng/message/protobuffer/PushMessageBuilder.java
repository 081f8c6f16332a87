/*
 * Collects PushMessage field values and presence bits and then produces a PushMessage from them.
 * Setters store a field and set its bit in bitField0, and clear methods restore the PushMessage
 * default and drop the bit. buildPartialInternal copies every value and bit straight into the
 * message's package-private fields. Messages flow back in through mergeFromMessage, which copies
 * only the fields the source reports as present, and through mergeFromStream, which parses via
 * PushMessage.PARSER and merges even a partly read message. String fields hold either a String or
 * a com.google.b.j and convert between the two as the getters are called.
 */
package com.umeng.message.protobuffer;

import com.google.b.df;
import com.google.b.ec;
import com.google.b.ek;
import com.google.b.em;
import com.google.b.er;
import com.google.b.fp;
import com.google.b.fw;

public final class PushMessageBuilder extends ek implements PushMessageOrBuilder {
   /**
    * Uses the same bit layout as PushMessage.bitField0: 1 title, 2 alias, 4 priority, 8 ttl, 16
    * url, 32 icon, 64 format, 128 payload.
    */
   private int bitField0;

   private int priority;

   private int ttl;

   /**
    * The string fields start at the same defaults that PushMessage.initFields sets, so an unset
    * field builds to its default value.
    */
   private Object title = "";

   private Object alias = "";

   private Object url = "";

   private Object icon = "";

   private PayloadFormat format = PayloadFormat.JSON;

   private com.google.b.j payload = com.google.b.j.d;

   PushMessageBuilder() {
      boolean forceBuilders = PushMessage.alwaysUseFieldBuilders;
   }

   private PushMessageBuilder(em parent) {
      super(parent);
      boolean forceBuilders = PushMessage.alwaysUseFieldBuilders;
   }

   /**
    * Package-private entry for PushMessage's parent-aware builder factories; the byte argument is
    * ignored.
    */
   PushMessageBuilder(em parent, byte marker) {
      this(parent);
   }

   private static PushMessageBuilder create() {
      return new PushMessageBuilder();
   }

   static PushMessageBuilder newInstance() {
      return new PushMessageBuilder();
   }

   private static PushMessage getDefaultInstanceRef() {
      return PushMessage.getDefaultInstance();
   }

   private static df getDescriptor() {
      return MessageResponseDescriptors.descriptor;
   }

   // Only reads the library's builder flag; there are no nested builders to initialize.
   private static void initFields() {
      boolean forceBuilders = PushMessage.alwaysUseFieldBuilders;
   }

   @Override
   protected final er a() {
      return MessageResponseDescriptors.fieldAccessorTable.a(PushMessage.class, PushMessageBuilder.class);
   }

   /**
    * Resets each field to its default and clears its bit. Each mask is the two's complement of one
    * bit (for example, -2 is ~1 and -129 is ~128), so each AND clears exactly that bit.
    */
   @Override
   public final PushMessageBuilder clear() {
      super.clear();
      this.title = "";
      this.bitField0 &= -2;
      this.alias = "";
      this.bitField0 &= -3;
      this.priority = 0;
      this.bitField0 &= -5;
      this.ttl = 0;
      this.bitField0 &= -9;
      this.url = "";
      this.bitField0 &= -17;
      this.icon = "";
      this.bitField0 &= -33;
      this.format = PayloadFormat.JSON;
      this.bitField0 &= -65;
      this.payload = com.google.b.j.d;
      this.bitField0 &= -129;
      return this;
   }

   /**
    * Copies by building a partial message and merging it into a fresh builder. Only fields with
    * their bit set, plus the unknown fields, carry over.
    */
   @Override
   public final PushMessageBuilder clone() {
      return (new PushMessageBuilder()).mergeFromMessage(this.buildPartialInternal());
   }

   @Override
   public final df getDescriptorForType() {
      return MessageResponseDescriptors.descriptor;
   }

   @Override
   public final PushMessage getDefaultInstanceForType() {
      return PushMessage.getDefaultInstance();
   }

   /**
    * Builds through buildPartialInternal and then checks isInitialized; on a failed check, the
    * exception returned by a(result) is thrown.
    */
   @Override
   public final PushMessage build() {
      PushMessage result = this.buildPartialInternal();
      if (!result.isInitialized()) {
         throw a(result);
      } else {
         return result;
      }
   }

   @Override
   public final PushMessage buildPartial() {
      return this.buildPartialInternal();
   }

   /**
    * Copies all eight values whether or not their bit is set, and carries each set bit over
    * unchanged, so an unset field reaches the message as its default. String fields pass on the
    * stored Object as is, in whichever form it holds. The builder's unknown fields reach the
    * message through the constructor.
    */
   private PushMessage buildPartialInternal() {
      PushMessage result = new PushMessage(this, (byte)0);
      int fromBitField0 = this.bitField0;
      int toBitField0 = 0;
      if ((fromBitField0 & 1) == 1) {
         toBitField0 |= 1;
      }

      result.title = this.title;
      if ((fromBitField0 & 2) == 2) {
         toBitField0 |= 2;
      }

      result.alias = this.alias;
      if ((fromBitField0 & 4) == 4) {
         toBitField0 |= 4;
      }

      result.priority = this.priority;
      if ((fromBitField0 & 8) == 8) {
         toBitField0 |= 8;
      }

      result.ttl = this.ttl;
      if ((fromBitField0 & 16) == 16) {
         toBitField0 |= 16;
      }

      result.url = this.url;
      if ((fromBitField0 & 32) == 32) {
         toBitField0 |= 32;
      }

      result.icon = this.icon;
      if ((fromBitField0 & 64) == 64) {
         toBitField0 |= 64;
      }

      result.format = this.format;
      if ((fromBitField0 & 128) == 128) {
         toBitField0 |= 128;
      }

      result.payload = this.payload;
      result.bitField0 = toBitField0;
      this.I();
      return result;
   }

   /**
    * A PushMessage source uses the field-by-field merge below; any other message type goes to the
    * superclass merge.
    */
   @Override
   public final PushMessageBuilder mergeFrom(fw other) {
      PushMessageBuilder result = this;
      if (other instanceof PushMessage) {
         result = this.mergeFromMessage((PushMessage)other);
      } else {
         super.mergeFrom(other);
      }
      return result;
   }

   /**
    * The shared default instance is skipped by identity. Otherwise, only fields that other reports
    * as present overwrite this builder's values, and absent ones are left untouched. For example,
    * merging a message that has only ttl 60 set changes ttl and bit 8 and nothing else.
    */
   public final PushMessageBuilder mergeFromMessage(PushMessage other) {
      if (other != PushMessage.getDefaultInstance()) {
         if (other.hasTitle()) {
            this.bitField0 |= 1;
            // The raw Object is copied instead of calling getTitle, so no conversion happens
            // during the merge.
            this.title = other.title;
            this.M();
         }

         if (other.hasAlias()) {
            this.bitField0 |= 2;
            this.alias = other.alias;
            this.M();
         }

         if (other.hasPriority()) {
            this.setPriority(other.getPriority());
         }

         if (other.hasTtl()) {
            this.setTtl(other.getTtl());
         }

         if (other.hasUrl()) {
            this.bitField0 |= 16;
            this.url = other.url;
            this.M();
         }

         if (other.hasIcon()) {
            this.bitField0 |= 32;
            this.icon = other.icon;
            this.M();
         }

         if (other.hasFormat()) {
            this.setFormat(other.getFormat());
         }

         if (other.hasPayload()) {
            this.setPayload(other.getPayload());
         }

         // Unknown fields are merged last, after all the known fields.
         this.mergeUnknownFields(other.getUnknownFields());
      }

      return this;
   }

   @Override
   public final PushMessageBuilder mergeFrom(com.google.b.o input, ec extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   /**
    * Parses with PushMessage.PARSER and merges the result. On a parse failure, the PushMessage
    * taken from e.a() is still merged in the finally block before the exception propagates, so
    * fields read before the error land in this builder.
    */
   private PushMessageBuilder mergeFromStream(com.google.b.o input, ec extensionRegistry) {
      PushMessage parsedMessage = null;

      try {
         parsedMessage = PushMessage.PARSER.b(input, extensionRegistry);
      } catch (fp e) {
         parsedMessage = (PushMessage)e.a();
         throw sneakyThrow(e);
      } finally {
         if (parsedMessage != null) {
            this.mergeFromMessage(parsedMessage);
         }

      }

      return this;
   }

   /**
    * Makes no field checks and always returns true.
    */
   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final boolean hasTitle() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Unlike PushMessage.getTitle, this always replaces the stored value with the decoded String.
    */
   @Override
   public final String getTitle() {
      Object ref = this.title;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         this.title = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Stores the encoded form so later conversions reuse it; getTitle converts it back.
    */
   @Override
   public final com.google.b.j getTitleBytes() {
      Object ref = this.title;
      com.google.b.j b;
      if (ref instanceof String) {
         b = com.google.b.j.a((String)ref);
         this.title = b;
         return b;
      } else {
         return (com.google.b.j)ref;
      }
   }

   /**
    * Rejects null with a NullPointerException before touching the bit or the value.
    */
   public final PushMessageBuilder setTitle(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.title = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder setTitleBytes(com.google.b.j value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.title = value;
         this.M();
         return this;
      }
   }

   /**
    * Drops bit 1 and restores the default instance's title, which initFields left as the empty
    * string.
    */
   private PushMessageBuilder clearTitle() {
      this.bitField0 &= ~1;
      this.title = PushMessage.getDefaultInstance().getTitle();
      this.M();
      return this;
   }

   @Override
   public final boolean hasAlias() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   public final String getAlias() {
      Object ref = this.alias;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         this.alias = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   @Override
   public final com.google.b.j getAliasBytes() {
      Object ref = this.alias;
      com.google.b.j b;
      if (ref instanceof String) {
         b = com.google.b.j.a((String)ref);
         this.alias = b;
         return b;
      } else {
         return (com.google.b.j)ref;
      }
   }

   public final PushMessageBuilder setAlias(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 2;
         this.alias = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder setAliasBytes(com.google.b.j value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 2;
         this.alias = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder clearAlias() {
      this.bitField0 &= ~2;
      this.alias = PushMessage.getDefaultInstance().getAlias();
      this.M();
      return this;
   }

   @Override
   public final boolean hasPriority() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final int getPriority() {
      return this.priority;
   }

   /**
    * Any int is accepted, and zero still sets the bit. An explicitly set 0 is therefore written
    * out, while a cleared priority is not.
    */
   public final PushMessageBuilder setPriority(int value) {
      this.bitField0 |= 4;
      this.priority = value;
      this.M();
      return this;
   }

   private PushMessageBuilder clearPriority() {
      this.bitField0 &= ~4;
      this.priority = 0;
      this.M();
      return this;
   }

   @Override
   public final boolean hasTtl() {
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final int getTtl() {
      return this.ttl;
   }

   public final PushMessageBuilder setTtl(int value) {
      this.bitField0 |= 8;
      this.ttl = value;
      this.M();
      return this;
   }

   private PushMessageBuilder clearTtl() {
      this.bitField0 &= ~8;
      this.ttl = 0;
      this.M();
      return this;
   }

   @Override
   public final boolean hasUrl() {
      return (this.bitField0 & 16) == 16;
   }

   @Override
   public final String getUrl() {
      Object ref = this.url;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         this.url = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   @Override
   public final com.google.b.j getUrlBytes() {
      Object ref = this.url;
      com.google.b.j b;
      if (ref instanceof String) {
         b = com.google.b.j.a((String)ref);
         this.url = b;
         return b;
      } else {
         return (com.google.b.j)ref;
      }
   }

   public final PushMessageBuilder setUrl(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 16;
         this.url = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder setUrlBytes(com.google.b.j value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 16;
         this.url = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder clearUrl() {
      this.bitField0 &= ~16;
      this.url = PushMessage.getDefaultInstance().getUrl();
      this.M();
      return this;
   }

   @Override
   public final boolean hasIcon() {
      return (this.bitField0 & 32) == 32;
   }

   @Override
   public final String getIcon() {
      Object ref = this.icon;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         this.icon = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   @Override
   public final com.google.b.j getIconBytes() {
      Object ref = this.icon;
      com.google.b.j b;
      if (ref instanceof String) {
         b = com.google.b.j.a((String)ref);
         this.icon = b;
         return b;
      } else {
         return (com.google.b.j)ref;
      }
   }

   public final PushMessageBuilder setIcon(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 32;
         this.icon = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder setIconBytes(com.google.b.j value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 32;
         this.icon = value;
         this.M();
         return this;
      }
   }

   private PushMessageBuilder clearIcon() {
      this.bitField0 &= ~32;
      this.icon = PushMessage.getDefaultInstance().getIcon();
      this.M();
      return this;
   }

   @Override
   public final boolean hasFormat() {
      return (this.bitField0 & 64) == 64;
   }

   @Override
   public final PayloadFormat getFormat() {
      return this.format;
   }

   /**
    * Null is rejected because writeTo and getSerializedSize call format.J_() whenever bit 64 is
    * set.
    */
   public final PushMessageBuilder setFormat(PayloadFormat value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 64;
         this.format = value;
         this.M();
         return this;
      }
   }

   /**
    * Resets to JSON, the same default that PushMessage.initFields uses.
    */
   private PushMessageBuilder clearFormat() {
      this.bitField0 &= ~64;
      this.format = PayloadFormat.JSON;
      this.M();
      return this;
   }

   @Override
   public final boolean hasPayload() {
      return (this.bitField0 & 128) == 128;
   }

   @Override
   public final com.google.b.j getPayload() {
      return this.payload;
   }

   /**
    * Null is rejected. Any non-null value sets bit 128, com.google.b.j.d included, so it is then
    * written out.
    */
   public final PushMessageBuilder setPayload(com.google.b.j value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 128;
         this.payload = value;
         this.M();
         return this;
      }
   }

   /**
    * The default comes from the default instance's payload, which initFields set to
    * com.google.b.j.d.
    */
   private PushMessageBuilder clearPayload() {
      this.bitField0 &= ~128;
      this.payload = PushMessage.getDefaultInstance().getPayload();
      this.M();
      return this;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
