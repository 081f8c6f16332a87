// Compile-only stand-in for the SPDY client's session; MessageObj only holds one in a field.
package org.android.spdy;

public final class SpdySession {
}
