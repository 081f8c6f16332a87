// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** SingleFieldBuilder: holds a nested message, or the builder made for it once it is edited. */
@SuppressWarnings("unchecked")
public final class gr<M extends eh, B extends ek, I extends gb> implements em {
   private em parent;
   private boolean clean;
   private M message;
   private B builder;

   public gr(M message, em parent, boolean clean) {
      if (message == null) {
         throw new NullPointerException();
      }
      this.message = message;
      this.parent = parent;
      this.clean = clean;
   }

   public M c() {
      if (this.message == null) {
         this.message = (M)this.builder.buildPartial();
      }
      return this.message;
   }

   public M d() {
      this.clean = true;
      return this.c();
   }

   public B e() {
      if (this.builder == null) {
         this.builder = (B)this.message.a(this);
         this.builder.mergeFrom(this.message);
         this.builder.markClean();
      }
      return this.builder;
   }

   public I f() {
      return (I)(this.builder != null ? this.builder : this.message);
   }

   public gr<M, B, I> a(M value) {
      if (value == null) {
         throw new NullPointerException();
      }
      this.message = value;
      this.dropBuilder();
      this.a();
      return this;
   }

   public gr<M, B, I> b(M value) {
      if (this.builder == null && this.message == this.message.getDefaultInstanceForType()) {
         this.message = value;
      } else {
         this.e().mergeFrom(value);
      }
      this.a();
      return this;
   }

   public gr<M, B, I> g() {
      gb current = this.message != null ? this.message : this.builder;
      this.message = (M)current.getDefaultInstanceForType();
      this.dropBuilder();
      this.a();
      return this;
   }

   private void dropBuilder() {
      if (this.builder != null) {
         this.builder.dispose();
         this.builder = null;
      }
   }

   /** markDirty: the held message is stale once the builder changes. */
   @Override
   public void a() {
      if (this.builder != null) {
         this.message = null;
      }
      if (this.clean && this.parent != null) {
         this.parent.a();
         this.clean = false;
      }
   }
}
