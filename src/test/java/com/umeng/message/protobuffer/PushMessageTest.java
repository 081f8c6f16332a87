package com.umeng.message.protobuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.b.fp;
import com.google.b.j;

import org.junit.Test;

public class PushMessageTest {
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
      assertArrayEquals(bytes(0x0A, 2, 'h', 'i', 0x12, 1, 'a', 0x18, 3, 0x20, 60, 0x2A, 1, 'u', 0x32, 1, 'i',
         0x38, 0, 0x42, 2, '{', '}'), wire);
      PushMessage parsed = PushMessage.PARSER.b(wire);
      assertEquals(message, parsed);
      assertEquals("hi", parsed.getTitle());
      assertEquals("{}", parsed.getTargetBytes().g());
   }

   @Test
   public void unknownFormatNumberIsKeptAndWrittenBack() throws Exception {
      byte[] wire = bytes(0x0A, 2, 'h', 'i', 0x38, 5);
      PushMessage parsed = PushMessage.PARSER.b(wire);
      assertFalse(parsed.hasExtra());
      assertEquals(PayloadFormat.JSON, parsed.getExtraType());
      assertArrayEquals(wire, parsed.toByteArray());
   }

   @Test(expected = fp.class)
   public void truncatedBytesThrowInvalidMessage() throws Exception {
      PushMessage.PARSER.b(bytes(0x0A, 5, 'h', 'i'));
   }

   @Test
   public void settersPairWithTheGettersTheCommentsName() {
      PushMessage message = PushMessage.newBuilder().setAlias("al").setPriority(4).setIcon("ic")
         .setPayload(j.a("p")).build();
      assertTrue(message.hasSubtitle() && message.hasContent() && message.hasAction() && message.hasTarget());
      assertEquals("al", message.getSubtitle());
      assertEquals(4, message.getContentType());
      assertEquals("ic", message.getAction());
      assertFalse("setIcon is read by hasAction, hasIcon reads ttl", message.hasIcon());
      PushMessage ttl = PushMessage.newBuilder().setTtl(7).setFormat(PayloadFormat.JSON).build();
      assertTrue(ttl.hasIcon() && ttl.hasExtra());
      assertEquals(7, ttl.getIconType());
   }

   @Test
   public void onlyPresentFieldsAreWrittenEvenAtDefaultValues() {
      assertEquals(0, PushMessage.getDefaultInstance().toByteArray().length);
      assertFalse(PushMessage.getDefaultInstance().hasTitle());
      assertArrayEquals(bytes(0x0A, 0, 0x18, 0), PushMessage.newBuilder().setPriority(0).setTitle("").build().toByteArray());
   }

   @Test
   public void mergeOverwritesPresentFieldsAndKeepsUnknownOnes() throws Exception {
      PushMessage base = PushMessage.PARSER.b(bytes(0x0A, 2, 'h', 'i', 0x2A, 1, 'x', 0x48, 1));
      PushMessage other = PushMessage.newBuilder().setUrl("u").build();
      PushMessage merged = base.toBuilder().mergeFrom(other).build();
      assertEquals("hi", merged.getTitle());
      assertArrayEquals(bytes(0x0A, 2, 'h', 'i', 0x2A, 1, 'u', 0x48, 1), merged.toByteArray());
      assertEquals(merged, merged.toBuilder().clone().build());
   }

   @Test
   public void malformedInputFailsWithThePartialMessage() throws Exception {
      try {
         PushMessage.PARSER.b(bytes(0x0A, 2, 'h', 'i', 0x12, 5, 'a'));
         fail();
      } catch (fp e) {
         assertEquals("hi", ((PushMessage)e.a()).getTitle());
      }
      try {
         PushMessage.PARSER.b(bytes(0x0A, 2, 'h', 'i', 0x0C));
         fail("an end-group tag ends the message early");
      } catch (fp expected) {
      }
      try {
         PushMessage.newBuilder().mergeFrom(MessageResponse$PushResponse.getDefaultInstance());
         fail();
      } catch (IllegalArgumentException expected) {
      }
      try {
         PushMessage.newBuilder().setTitle(null);
         fail();
      } catch (NullPointerException expected) {
      }
   }
}
