/*
 * Mutable, package-private holder that bundles a SpdySession with user data, headers, body bytes,
 * stream identifiers and a status code; each constructor fills only a few fields, leaving the rest
 * at Java defaults for callers to assign.
 */
package org.android.spdy;

import java.util.List;
import java.util.Map;

final class MessageObj {
	
	SpdySession session;
	Object userData;
	
	Map<String, List<String>> head;
	boolean fin;
	byte[] data;
	int streamdata;
	long streamId;
	SpdyStatusCode statusCode;

	long uniqueId;
	int length;
	int extraData;


    Object superviseData;

	MessageObj() {}
	
	MessageObj(SpdySession session, Object userData) {
		this.session = session;
		this.userData = userData;
		this.extraData = 0;
	}

    /**
     * Unlike the other constructors, this one leaves userData null and sets streamdata instead.
     */
    MessageObj(SpdySession session,int streamdata){
        this.session = session;
        this.streamdata = streamdata;
    }
	
	
	MessageObj(SpdySession session, Object userData, int extraData) {
		this.session = session;
		this.userData = userData;
		this.extraData = extraData;
	}

}
