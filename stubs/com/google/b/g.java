// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.CodedInputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** AbstractParser: every parse goes through the subclass's partial parse of a coded stream. */
public abstract class g<T> implements gc<T> {
   private T checked(T message) throws fp {
      if (message != null && !((gb)message).isInitialized()) {
         // The text names no field, unlike protobuf's, which lists each missing required field
         // after "Message missing required fields: " for a full message.
         throw new fp("Message missing required fields.").a((fy)message);
      }
      return message;
   }

   /** Parses a whole input, which must end at its end rather than at an end-group tag. */
   private T whole(CodedInputStream input, ec extensionRegistry) throws fp {
      T message = this.b(new o(input), extensionRegistry);
      try {
         input.checkLastTagWas(0);
      } catch (IOException e) {
         throw new fp(e.getMessage()).a((fy)message);
      }
      return this.checked(message);
   }

   @Override
   public T a(o input, ec extensionRegistry) throws fp {
      return this.checked(this.b(input, extensionRegistry));
   }

   @Override
   public T b(o input) throws fp {
      return this.a(input, null);
   }

   @Override
   public T b(byte[] data) throws fp {
      return this.b(data, null);
   }

   @Override
   public T b(byte[] data, ec extensionRegistry) throws fp {
      return this.whole(CodedInputStream.newInstance(data), extensionRegistry);
   }

   @Override
   public T b(j data) throws fp {
      return this.b(data, null);
   }

   @Override
   public T b(j data, ec extensionRegistry) throws fp {
      return this.whole(data.value.newCodedInput(), extensionRegistry);
   }

   @Override
   public T d(InputStream input) throws fp {
      return this.d(input, null);
   }

   @Override
   public T d(InputStream input, ec extensionRegistry) throws fp {
      return this.whole(CodedInputStream.newInstance(input), extensionRegistry);
   }

   @Override
   public T b(InputStream input) throws fp {
      return this.b(input, null);
   }

   /** Reads a length varint, then that many bytes as one message; null at the end of the stream. */
   @Override
   public T b(InputStream input, ec extensionRegistry) throws fp {
      try {
         int first = input.read();
         if (first == -1) {
            return null;
         }
         byte[] data = new byte[CodedInputStream.readRawVarint32(first, input)];
         // A stream that ends before the announced length fails here with EOFException, and that
         // exception's message becomes this fp's; protobuf reads through a limited stream and
         // reports a truncated message instead.
         new DataInputStream(input).readFully(data);
         return this.b(data, extensionRegistry);
      } catch (fp e) {
         throw e;
      } catch (IOException e) {
         throw new fp(e.getMessage());
      }
   }
}
