package app.wire;

/**
 * Stand-in for Apache Thrift's SchemeFactory under the name this package calls.
 */
public interface CodecFactory {
    Codec newInstance();
}
