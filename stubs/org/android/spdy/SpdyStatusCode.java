// Compile-only stand-in for the SPDY client's status codes; MessageObj only holds one in a field.
package org.android.spdy;

/**
 * Declares no constants, unlike the SPDY client's enum of status codes.
 */
public enum SpdyStatusCode {
}
