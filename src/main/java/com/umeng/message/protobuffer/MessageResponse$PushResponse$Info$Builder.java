/*
 * Collects the five PushResponse info fields, marks each one in bitField0 with the same bit the
 * message uses, and copies everything into a message in buildPartial. mergeFrom lets a message's
 * present fields overwrite the builder's, and PushResponse uses it to combine info fields that
 * arrive more than once. Only deviceTokens, tagRemainCount and launchPolicy have setters;
 * tagPolicy and tags change only through clear or a merge.
 */
package com.umeng.message.protobuffer;

import com.google.b.ek;
import com.google.b.em;
import com.google.b.er;
import com.google.b.fw;

/**
 * Mutable counterpart of MessageResponse$PushResponse$Info, with the same fields and presence bits.
 */
public final class MessageResponse$PushResponse$Info$Builder extends ek implements PushResponseInfoOrBuilder {
   /**
    * Bits: 1 deviceTokens, 2 tagRemainCount, 4 tagPolicy, 8 launchPolicy, 16 tags. The bit, not
    * the value, decides presence, so a field set to 0 still counts as present and is written.
    */
   private int bitField0;
   private com.google.b.j deviceTokens = com.google.b.j.d;
   private int tagRemainCount;
   private int tagPolicy;
   private int launchPolicy;
   private com.google.b.j tags = com.google.b.j.d;

   MessageResponse$PushResponse$Info$Builder(em parent) {
      super(parent);
   }

   @Override
   protected final er a() {
      return MessageResponse.pushResponseInfoFieldAccessorTable.a(MessageResponse$PushResponse$Info.class, MessageResponse$PushResponse$Info$Builder.class);
   }

   @Override
   public final MessageResponse$PushResponse$Info getDefaultInstanceForType() {
      return MessageResponse$PushResponse$Info.getDefaultInstance();
   }

   @Override
   public final boolean isInitialized() {
      // No field is required, so any builder state can be built.
      return true;
   }

   @Override
   public final MessageResponse$PushResponse$Info build() {
      // Adds no check over buildPartial, since isInitialized is always true.
      return this.buildPartial();
   }

   @Override
   public final MessageResponse$PushResponse$Info buildPartial() {
      MessageResponse$PushResponse$Info result = new MessageResponse$PushResponse$Info(this.getUnknownFields());
      // The bits are copied as they stand, so the message reports exactly the fields that were set
      // or merged here.
      result.bitField0 = this.bitField0;
      result.deviceTokens = this.deviceTokens;
      result.tagRemainCount = this.tagRemainCount;
      result.tagPolicy = this.tagPolicy;
      result.launchPolicy = this.launchPolicy;
      result.tags = this.tags;
      this.I();
      return result;
   }

   @Override
   public final MessageResponse$PushResponse$Info$Builder clear() {
      super.clear();
      this.bitField0 = 0;
      // Both byte fields go back to their initial value and every bit is cleared, so no field
      // reads as present.
      this.deviceTokens = this.tags = com.google.b.j.d;
      this.tagRemainCount = this.tagPolicy = this.launchPolicy = 0;
      return this;
   }

   @Override
   public final MessageResponse$PushResponse$Info$Builder mergeFrom(fw other) {
      // A message of this exact type takes the field-by-field merge below; any other kind goes to
      // the superclass's generic merge.
      if (other instanceof MessageResponse$PushResponse$Info) {
         return this.mergeFrom((MessageResponse$PushResponse$Info)other);
      }
      return (MessageResponse$PushResponse$Info$Builder)super.mergeFrom(other);
   }

   /** Only the fields present in other overwrite this builder's; unknown fields are merged. */
   public final MessageResponse$PushResponse$Info$Builder mergeFrom(MessageResponse$PushResponse$Info other) {
      // Presence is checked by bit, so a present field holding 0 still overwrites; absent fields
      // leave the builder's values alone.
      if (other.hasDeviceTokens()) {
         this.deviceTokens = other.deviceTokens;
      }
      if (other.hasTagRemainCount()) {
         this.tagRemainCount = other.tagRemainCount;
      }
      if (other.hasTagPolicy()) {
         this.tagPolicy = other.tagPolicy;
      }
      if (other.hasLaunchPolicy()) {
         this.launchPolicy = other.launchPolicy;
      }
      if (other.hasTags()) {
         this.tags = other.tags;
      }
      // OR-ing keeps the bits already set here. Example: builder bits 0b00011 merged with the
      // other's 0b01100 give 0b01111.
      this.bitField0 |= other.bitField0;
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   private MessageResponse$PushResponse$Info$Builder set(int bit) {
      // Every setter returns through here, which marks its field present and returns the builder
      // for chaining.
      this.bitField0 |= bit;
      this.M();
      return this;
   }

   public final MessageResponse$PushResponse$Info$Builder setDeviceTokens(String value) {
      this.deviceTokens = com.google.b.j.a(value);
      return this.set(1);
   }

   public final MessageResponse$PushResponse$Info$Builder setTagRemainCount(int value) {
      this.tagRemainCount = value;
      return this.set(2);
   }

   public final MessageResponse$PushResponse$Info$Builder setLaunchPolicy(int value) {
      this.launchPolicy = value;
      return this.set(8);
   }

   @Override
   public final boolean hasDeviceTokens() {
      // Only this field's mask counts. Example: with bitField0 0b10001 this and hasTags return
      // true, while the other three return false.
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
}
