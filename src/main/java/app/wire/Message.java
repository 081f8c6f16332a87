package app.wire;

/**
 * The type a codec reads into and writes from. Thrift's own TBase would also ask for field lookup
 * by id, generic get and set, deep copy, clear and ordering, which nothing here uses, so the
 * codecs take this instead.
 */
public interface Message {
}
