/*
 * Holds one push notification record with eight optional fields (title, alias, priority, ttl, url,
 * icon, format, payload) and converts it to and from the protocol buffer wire format. A parsing
 * constructor, reached through PushMessageParser and the PARSER field, reads tags until the input
 * ends and records each field's presence in bitField0. PushMessageBuilder fills the same
 * package-private fields in its buildPartialInternal method. String fields are stored as Object
 * and switch between String and com.google.b.j forms as the getters are called. writeTo and
 * getSerializedSize walk the fields in number order, emitting only those whose presence bit is
 * set, followed by the unknown fields.
 */
package com.umeng.message.protobuffer;

import com.google.b.df;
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
import java.io.InputStream;

public final class PushMessage extends eh implements PushMessageOrBuilder {
   /**
    * Shared empty message returned by getDefaultInstance and compared by identity in
    * PushMessageBuilder.mergeFromMessage. Its no-arg constructor sets no field values, so the
    * static block below fills in the defaults.
    */
   private static final PushMessage DEFAULT_INSTANCE = new PushMessage();
   private static final long serialVersionUID = 0L;
   /**
    * Every parse method below delegates here; PushMessageParser overrides b(o, ec) to run the
    * package-private parsing constructor.
    */
   public static gc<PushMessage> PARSER = new PushMessageParser();
   /**
    * Each field number fixes the tag the parser switches on, where tag = number * 8 + wire type.
    * For example, title (1) is length-delimited (type 2), giving tag 10, and priority (3) is a
    * varint (type 0), giving tag 24.
    */
   public static final int TITLE_FIELD_NUMBER = 1;
   public static final int ALIAS_FIELD_NUMBER = 2;
   public static final int PRIORITY_FIELD_NUMBER = 3;
   public static final int TTL_FIELD_NUMBER = 4;
   public static final int URL_FIELD_NUMBER = 5;
   public static final int ICON_FIELD_NUMBER = 6;
   public static final int FORMAT_FIELD_NUMBER = 7;
   public static final int PAYLOAD_FIELD_NUMBER = 8;

   static {
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Presence bits: 1 title, 2 alias, 4 priority, 8 ttl, 16 url, 32 icon, 64 format, 128 payload.
    * A field whose bit is clear still holds its default value, and writeTo skips it.
    */
   int bitField0;
   /**
    * title, alias, url and icon each hold either a String or a com.google.b.j, and the getters
    * below swap the stored form on demand.
    */
   Object title;
   Object alias;
   int priority;
   int ttl;
   Object url;
   Object icon;
   PayloadFormat format;
   com.google.b.j payload;
   /**
    * -1 means not yet computed, and isInitialized only ever stores 1 here.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; getSerializedSize fills this on its first call and returns it on
    * every later call.
    */
   private int memoizedSerializedSize = -1;
   private final ha unknownFields;

   /**
    * Builder path: only the unknown fields are taken here, and buildPartialInternal assigns the
    * field values and presence bits after construction.
    */
   private PushMessage(ek<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only for DEFAULT_INSTANCE, whose field defaults come from the static block.
    */
   private PushMessage() {
      this.unknownFields = ha.b();
   }

   private static PushMessage getDefaultInstanceInternal() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Parsing constructor: it starts from the initFields defaults, so fields absent from the input
    * keep them, and then reads tags until the loop ends.
    */
   private PushMessage(com.google.b.o input, ec extensionRegistry) {
      try {
         this.initFields();
         hc unknownFieldsBuilder = ha.a();

         try {
            boolean done = false;
            while (!done) {
               // Tag 0 ends the loop. Each known tag sets its presence bit before storing the
               // value, so a field repeated in the input keeps the last value read.
               int tag = input.a();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.bitField0 |= 1;
                  this.title = input.j();
                  break;
               case 18:
                  this.bitField0 |= 2;
                  this.alias = input.j();
                  break;
               case 24:
                  this.bitField0 |= 4;
                  this.priority = input.e();
                  break;
               case 32:
                  this.bitField0 |= 8;
                  this.ttl = input.e();
                  break;
               case 42:
                  this.bitField0 |= 16;
                  this.url = input.j();
                  break;
               case 50:
                  this.bitField0 |= 32;
                  this.icon = input.j();
                  break;
               // Format arrives as a number. When PayloadFormat.valueOf gives null, the raw number
               // is stored as unknown field 7 and format stays JSON with bit 64 clear.
               case 56:
                  int rawValue = input.l();
                  PayloadFormat value = PayloadFormat.valueOf(rawValue);
                  if (value == null) {
                     unknownFieldsBuilder.a(7, rawValue);
                  } else {
                     this.bitField0 |= 64;
                     this.format = value;
                  }
                  break;
               case 66:
                  this.bitField0 |= 128;
                  this.payload = input.j();
                  break;
               // Any other tag goes to the inherited handler along with the unknown-field builder,
               // and a false return ends parsing.
               default:
                  if (!this.a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (fp e) {
            throw e.a(this);
         } catch (IOException e) {
            throw (new fp(e.getMessage())).a(this);
         } finally {
            this.unknownFields = unknownFieldsBuilder.a();
            this.I();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static PushMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Sets the defaults for all eight fields: empty strings, zero numbers, JSON format and
    * com.google.b.j.d for the payload. The builder's clear methods restore these same values.
    */
   private void initFields() {
      this.title = "";
      this.alias = "";
      this.priority = 0;
      this.ttl = 0;
      this.url = "";
      this.icon = "";
      this.format = PayloadFormat.JSON;
      this.payload = com.google.b.j.d;
   }

   private static PushMessageBuilder newDefaultBuilder() {
      return PushMessageBuilder.newInstance();
   }

   /**
    * Copies only the fields whose presence bit is set, plus the unknown fields, into a new
    * builder.
    */
   private PushMessageBuilder toBuilderInternal() {
      return PushMessageBuilder.newInstance().mergeFromMessage(this);
   }

   /**
    * Creates a builder attached to a parent; the byte argument only selects the package-private
    * constructor.
    */
   private static PushMessageBuilder newBuilder(em parent) {
      return new PushMessageBuilder(parent, (byte)0);
   }

   private static PushMessageBuilder newBuilder(PushMessage prototype) {
      return PushMessageBuilder.newInstance().mergeFromMessage(prototype);
   }

   public static PushMessageBuilder newBuilder() {
      return PushMessageBuilder.newInstance();
   }

   /**
    * All of these overloads delegate to PARSER. They differ only in the input source and in
    * whether an extension registry is passed, and parse errors surface as fp.
    */
   private static PushMessage parseFromStream(InputStream input, ec extensionRegistry) throws fp {
      return PARSER.b(input, extensionRegistry);
   }

   private static PushMessage parseFromStream(InputStream input) throws fp {
      return PARSER.b(input);
   }

   private static PushMessage parseFrom(byte[] data, ec extensionRegistry) throws fp {
      return PARSER.b(data, extensionRegistry);
   }

   private static PushMessage parseFrom(byte[] data) throws fp {
      return PARSER.b(data);
   }

   private static PushMessage parseFrom(InputStream input, ec extensionRegistry) throws fp {
      return PARSER.d(input, extensionRegistry);
   }

   private static PushMessage parseFrom(InputStream input) throws fp {
      return PARSER.d(input);
   }

   private static PushMessage parseFrom(com.google.b.o input, ec extensionRegistry) throws fp {
      return PARSER.a(input, extensionRegistry);
   }

   private static PushMessage parseFrom(com.google.b.o input) throws fp {
      return PARSER.b(input);
   }

   private static PushMessage parseFrom(com.google.b.j data, ec extensionRegistry) throws fp {
      return PARSER.b(data, extensionRegistry);
   }

   private static PushMessage parseFrom(com.google.b.j data) throws fp {
      return PARSER.b(data);
   }

   public static final df getDescriptor() {
      return MessageResponseDescriptors.descriptor;
   }

   /**
    * Inherited hook that creates a builder tied to the given parent.
    */
   @Override
   protected final fx a(em parent) {
      return new PushMessageBuilder(parent, (byte)0);
   }

   /**
    * Field accessor table shared with PushMessageBuilder and keyed by both classes.
    */
   @Override
   protected final er c() {
      return MessageResponseDescriptors.fieldAccessorTable.a(PushMessage.class, PushMessageBuilder.class);
   }

   @Override
   public final gc<PushMessage> getParserForType() {
      return PARSER;
   }

   @Override
   public final PushMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final PushMessageBuilder newBuilderForType() {
      return PushMessageBuilder.newInstance();
   }

   @Override
   public final PushMessageBuilder toBuilder() {
      return this.toBuilderInternal();
   }

   @Override
   protected final Object y() {
      return super.y();
   }

   @Override
   public final boolean hasTitle() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * When title still holds a com.google.b.j, it is decoded with g(). The resulting String
    * replaces the stored value only when h() returns true; otherwise every later call decodes
    * again.
    */
   @Override
   public final String getTitle() {
      Object ref = this.title;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         if (bs.h()) {
            this.title = s;
         }
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Opposite conversion: a String is encoded with j.a, and the result is stored so that writeTo
    * and getSerializedSize reuse it. The field then holds the com.google.b.j form until getTitle
    * swaps it back.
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
         if (bs.h()) {
            this.alias = s;
         }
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

   @Override
   public final boolean hasPriority() {
      // Tests the priority bit (field 3), and getPriority below returns priority.
      return (this.bitField0 & 4) == 4;
   }

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final boolean hasTtl() {
      // Tests the ttl bit (field 4), and getTtl below returns ttl.
      return (this.bitField0 & 8) == 8;
   }

   @Override
   public final int getTtl() {
      return this.ttl;
   }

   @Override
   public final boolean hasUrl() {
      return (this.bitField0 & 16) == 16;
   }

   /**
    * url and icon follow the same two-way conversion as title and getTitleBytes.
    */
   @Override
   public final String getUrl() {
      Object ref = this.url;
      if (!(ref instanceof String)) {
         com.google.b.j bs = (com.google.b.j)ref;
         String s = bs.g();
         if (bs.h()) {
            this.url = s;
         }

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
         if (bs.h()) {
            this.icon = s;
         }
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

   @Override
   public final boolean hasFormat() {
      return (this.bitField0 & 64) == 64;
   }

   /**
    * Holds JSON when the field was never set or arrived as an unrecognized number.
    */
   @Override
   public final PayloadFormat getFormat() {
      return this.format;
   }

   @Override
   public final boolean hasPayload() {
      return (this.bitField0 & 128) == 128;
   }

   /**
    * Returns com.google.b.j.d when no payload was set or parsed.
    */
   @Override
   public final com.google.b.j getPayload() {
      return this.payload;
   }

   /**
    * No fields are checked: the first call stores 1 in memoizedIsInitialized, and every call
    * returns true.
    */
   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes the present fields in field-number order, then the unknown fields. getSerializedSize
    * is called first so the size cache is filled before any output starts.
    */
   @Override
   public final void writeTo(com.google.b.p output) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.a(1, this.getTitleBytes());
      }

      if ((this.bitField0 & 2) == 2) {
         output.a(2, this.getAliasBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         output.a(3, this.priority);
      }

      if ((this.bitField0 & 8) == 8) {
         output.a(4, this.ttl);
      }

      if ((this.bitField0 & 16) == 16) {
         output.a(5, this.getUrlBytes());
      }

      if ((this.bitField0 & 32) == 32) {
         output.a(6, this.getIconBytes());
      }

      // Format is written under field 7 as format.J_() through output.b, which matches the p.d
      // call in getSerializedSize.
      if ((this.bitField0 & 64) == 64) {
         output.b(7, this.format.J_());
      }

      if ((this.bitField0 & 128) == 128) {
         output.a(8, this.payload);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Must add exactly the fields that writeTo emits. The total, unknown fields included, is cached
    * in memoizedSerializedSize, so field values changed after the first call are not reflected.
    */
   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += com.google.b.p.c(1, this.getTitleBytes());
         }

         if ((this.bitField0 & 2) == 2) {
            size += com.google.b.p.c(2, this.getAliasBytes());
         }

         if ((this.bitField0 & 4) == 4) {
            size += com.google.b.p.c(3, this.priority);
         }

         if ((this.bitField0 & 8) == 8) {
            size += com.google.b.p.c(4, this.ttl);
         }

         if ((this.bitField0 & 16) == 16) {
            size += com.google.b.p.c(5, this.getUrlBytes());
         }

         if ((this.bitField0 & 32) == 32) {
            size += com.google.b.p.c(6, this.getIconBytes());
         }

         if ((this.bitField0 & 64) == 64) {
            size += com.google.b.p.d(7, this.format.J_());
         }

         if ((this.bitField0 & 128) == 128) {
            size += com.google.b.p.c(8, this.payload);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final ha getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Package-private entry used by PushMessageParser; the byte argument only makes the signature
    * distinct and is ignored.
    */
   PushMessage(com.google.b.o input, ec extensionRegistry, byte marker) {
      this(input, extensionRegistry);
   }

   /**
    * Package-private entry used by PushMessageBuilder.buildPartialInternal; the byte argument is
    * ignored.
    */
   PushMessage(ek builder, byte marker) {
      this(builder);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
