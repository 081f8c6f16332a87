/*
 * Checks PushMessage against protobuf wire bytes written by hand. A built message must serialize
 * to an exact byte sequence and parse back equal. A format number with no enum constant, and a
 * field number the setters do not cover, must survive a parse and be written back unchanged.
 * Truncated input must make PARSER.b throw fp.
 */
package com.umeng.message.protobuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.b.fp;
import com.google.b.j;

import org.junit.Test;

public class PushMessageTest {
   /**
    * Keeps the low byte of each int, so chars such as 'h' and hex tags can be listed without
    * casts.
    */
   private static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         out[i] = (byte)values[i];
      }
      return out;
   }

   @Test
   public void builtMessageWritesWireBytesAndParsesBackEqual() throws Exception {
      PushMessage message = PushMessage.newBuilder().setTitle("hi").setAlias("a").setPriority(3).setTtl(60)
         .setUrl("u").setIcon("i").setFormat(PayloadFormat.JSON).setPayload(j.a("{}")).build();
      byte[] wire = message.toByteArray();
      // Each tag byte is field number times 8 plus wire type: 0x0A is field 1 length-delimited,
      // 0x18 is field 3 as a varint, and 0x38, 0 is field 7 holding JSON's number 0.
      assertArrayEquals(bytes(0x0A, 2, 'h', 'i', 0x12, 1, 'a', 0x18, 3, 0x20, 60, 0x2A, 1, 'u', 0x32, 1, 'i',
         0x38, 0, 0x42, 2, '{', '}'), wire);
      PushMessage parsed = PushMessage.PARSER.b(wire);
      assertEquals(message, parsed);
      assertEquals("hi", parsed.getTitle());
      assertEquals("{}", parsed.getPayload().g());
   }

   @Test
   public void unknownFormatNumberIsKeptAndWrittenBack() throws Exception {
      // 0x38, 5 sets field 7 to a number that has no PayloadFormat constant.
      byte[] wire = bytes(0x0A, 2, 'h', 'i', 0x38, 5);
      PushMessage parsed = PushMessage.PARSER.b(wire);
      assertFalse(parsed.hasFormat());
      assertEquals(PayloadFormat.JSON, parsed.getFormat());
      assertArrayEquals(wire, parsed.toByteArray());
   }

   @Test(expected = fp.class)
   public void truncatedBytesThrowInvalidMessage() throws Exception {
      // The length byte promises 5 bytes, but only 2 follow.
      PushMessage.PARSER.b(bytes(0x0A, 5, 'h', 'i'));
   }

   @Test
   public void mergeOverwritesPresentFieldsAndKeepsUnknownOnes() throws Exception {
      // 0x48, 1 is field 9 as a varint, which none of the setters used here write.
      PushMessage base = PushMessage.PARSER.b(bytes(0x0A, 2, 'h', 'i', 0x2A, 1, 'x', 0x48, 1));
      PushMessage other = PushMessage.newBuilder().setUrl("u").build();
      PushMessage merged = base.toBuilder().mergeFrom(other).build();
      assertEquals("hi", merged.getTitle());
      // The title stays, the url becomes 'u', and field 9 is still written last.
      assertArrayEquals(bytes(0x0A, 2, 'h', 'i', 0x2A, 1, 'u', 0x48, 1), merged.toByteArray());
      assertEquals(merged, merged.toBuilder().clone().build());
   }
}
