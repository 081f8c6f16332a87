/*
 * Checks MessageResponse$PushResponse and its nested Info on the wire. A built response must
 * produce exact bytes and parse back equal. Repeated or merged Info values must combine field by
 * field. An unmapped status number must be kept and written back.
 */
package com.umeng.message.protobuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PushResponseTest {
   /**
    * Status 0 is SUCCESS and message is 'ok', then field 3 is a 5-byte nested Info holding field 1
    * 't' and field 2 = 2.
    */
   private static final byte[] WIRE = {0x08, 0, 0x12, 2, 'o', 'k', 0x1A, 5, 0x0A, 1, 't', 0x10, 2};

   @Test
   public void builtResponseWritesWireBytesAndParsesBackEqual() throws Exception {
      MessageResponse$PushResponse$Info info = MessageResponse$PushResponse$Info.getDefaultInstance().toBuilder()
         .setDeviceTokens("t").setTagRemainCount(2).build();
      MessageResponse$PushResponse response = (MessageResponse$PushResponse)MessageResponse$PushResponse.newBuilder()
         .setStatus(ResultCode.SUCCESS).setMessage("ok").setInfo(info).build();
      assertArrayEquals(WIRE, response.toByteArray());
      MessageResponse$PushResponse parsed = MessageResponse$PushResponse.PARSER.b(WIRE);
      assertEquals(response, parsed);
      assertEquals("t", parsed.getInfo().getDeviceTokens());
   }

   @Test
   public void infoMergesFieldByFieldWhenParsedOrMergedTwice() throws Exception {
      // Field 3 appears twice: first an Info with field 1 = 'a', then one with field 3 = 3. The
      // parser must merge the two rather than keep only the last.
      byte[] wire = {0x1A, 3, 0x0A, 1, 'a', 0x1A, 2, 0x18, 3};
      MessageResponse$PushResponse parsed = MessageResponse$PushResponse.PARSER.b(wire);
      assertEquals("a", parsed.getInfo().getDeviceTokens());
      assertEquals(3, parsed.getInfo().getTagPolicy());
      MessageResponse$PushResponse second = (MessageResponse$PushResponse)MessageResponse$PushResponse.newBuilder()
         .setInfo(MessageResponse$PushResponse$Info.getDefaultInstance().toBuilder().setLaunchPolicy(9).build()).build();
      // The other response's Info sets only launchPolicy, so Info must merge field by field and
      // deviceTokens 'a' must survive.
      PushResponseBuilder merged = parsed.toBuilder().mergeFrom(second);
      assertEquals("a", merged.getInfo().getDeviceTokens());
      assertEquals(9, merged.getInfo().getLaunchPolicy());
      assertEquals(merged.build(), merged.clone().build());
   }

   @Test
   public void unknownStatusNumberIsKeptAndWrittenBack() throws Exception {
      // 7 is not a ResultCode number, so hasStatus is false and getStatus falls back to SUCCESS,
      // while the raw value is still written back.
      byte[] wire = {0x08, 7};
      MessageResponse$PushResponse parsed = MessageResponse$PushResponse.PARSER.b(wire);
      assertFalse(parsed.hasStatus());
      assertEquals(ResultCode.SUCCESS, parsed.getStatus());
      assertArrayEquals(wire, parsed.toByteArray());
   }
}
