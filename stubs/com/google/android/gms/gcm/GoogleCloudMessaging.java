package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging (a push service, not rebuilt): register answers a
 * registration id derived from the sender ids, the same for the same ids.
 */
public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("INVALID_SENDER");
        }
        StringBuilder joined = new StringBuilder();
        for (String senderId : senderIds) {
            if (senderId == null || senderId.length() == 0) {
                throw new IOException("INVALID_SENDER");
            }
            joined.append(senderId).append(',');
        }
        // No network call: the id is a UUID of the joined sender ids, unlike GCM's server-issued
        // id.
        return "reg-" + UUID.nameUUIDFromBytes(joined.toString().getBytes(Charset.forName("UTF-8")));
    }
}
