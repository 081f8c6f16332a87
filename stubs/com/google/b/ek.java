// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Collections;

/** GeneratedMessage.Builder: the base of the app's builders; it keeps the unknown fields and tells its parent of changes. */
@SuppressWarnings("unchecked")
public abstract class ek<B extends ek> implements fx {
   private em parent;
   private boolean clean;
   private ha unknownFields = ha.b();

   protected ek() {
   }

   protected ek(em parent) {
      this.parent = parent;
   }

   protected static RuntimeException a(fw message) {
      // Lists no field names; protobuf's exception names each missing required field.
      return new UninitializedMessageException(Collections.<String>emptyList());
   }

   protected abstract er a();

   /** onBuilt: a built nested builder is clean until it changes again. */
   protected void I() {
      if (this.parent != null) {
         this.clean = true;
      }
   }

   /** onChanged: the first change after a build marks the parent dirty. */
   protected final void M() {
      if (this.clean && this.parent != null) {
         this.parent.a();
         this.clean = false;
      }
   }

   protected em L() {
      return this::M;
   }

   protected boolean K() {
      return this.clean;
   }

   void markClean() {
      this.clean = true;
   }

   void dispose() {
      this.parent = null;
   }

   @Override
   public B clear() {
      this.unknownFields = ha.b();
      this.M();
      return (B)this;
   }

   @Override
   public B clone() {
      return (B)this.getDefaultInstanceForType().newBuilderForType().mergeFrom(this.buildPartial());
   }

   /** Builders merge messages of their own type themselves; any other type is refused. */
   @Override
   public B mergeFrom(fw other) {
      // Always throws; protobuf's base builder merges any message of the same descriptor field by
      // field and throws only on another type.
      throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
   }

   @Override
   public B mergeFrom(o input, ec extensionRegistry) throws IOException {
      return this.mergeFrom(this.getDefaultInstanceForType().getParserForType().b(input, extensionRegistry));
   }

   public final B mergeUnknownFields(ha other) {
      this.unknownFields = ha.a().a(this.unknownFields).a(other).a();
      this.M();
      return (B)this;
   }

   public final ha getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public df getDescriptorForType() {
      return this.a().descriptor;
   }
}
