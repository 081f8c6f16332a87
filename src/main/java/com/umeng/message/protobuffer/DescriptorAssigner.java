/*
 * Runs after the protobuf file descriptor is built and fills the static descriptor and
 * accessor-table fields of MessageResponseDescriptors and MessageResponse.
 */
package com.umeng.message.protobuffer;

import com.google.b.df;
import com.google.b.dm;
import com.google.b.ec;
import com.google.b.er;

/**
 * Sets the descriptors and accessor tables that the messages and builders read, once the file
 * descriptor is built. The descriptor data is blank, so they are placeholders; there are no
 * extensions.
 */
final class DescriptorAssigner implements dm.Assigner {
   @Override
   public final ec a(dm root) {
      MessageResponseDescriptors.fileDescriptor = root;
      MessageResponseDescriptors.descriptor = new df();
      // Each accessor table is built from its own descriptor, so every descriptor is assigned
      // before the table that wraps it.
      MessageResponseDescriptors.fieldAccessorTable = new er(MessageResponseDescriptors.descriptor);
      MessageResponse.pushResponseDescriptor = new df();
      MessageResponse.pushResponseFieldAccessorTable = new er(MessageResponse.pushResponseDescriptor);
      MessageResponse.pushResponseInfoDescriptor = new df();
      MessageResponse.pushResponseInfoFieldAccessorTable = new er(MessageResponse.pushResponseInfoDescriptor);
      return null;
   }
}
