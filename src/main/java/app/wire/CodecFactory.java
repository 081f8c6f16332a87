/*
 * Record calls newInstance once per read or write to get the codec it uses.
 */
package app.wire;

/**
 * Makes Codecs, as Thrift's SchemeFactory makes IScheme instances.
 */
public interface CodecFactory {
    Codec newInstance();
}
