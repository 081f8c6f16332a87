/*
 * Reading any of the four fields first runs this class's static block. That block forces
 * MessageResponseDescriptors to load, so the fields are already set when they are used.
 */
package com.umeng.message.protobuffer;

import com.google.b.df;
import com.google.b.er;

/**
 * Holds the descriptors and accessor tables of PushResponse and its Info, which DescriptorAssigner
 * sets when MessageResponseDescriptors loads.
 */
public final class MessageResponse {
   /**
    * Package-private, so only code in this package reads them. They stay null until
    * MessageResponseDescriptors has loaded.
    */
   static df pushResponseDescriptor;
   static er pushResponseFieldAccessorTable;
   static df pushResponseInfoDescriptor;
   static er pushResponseInfoFieldAccessorTable;

   static {
      // The call is made only for its side effect, the class load; its return value is dropped.
      MessageResponseDescriptors.getFileDescriptor();
   }

   /**
    * Only static state is held here, so instances are never made.
    */
   private MessageResponse() {
   }
}
