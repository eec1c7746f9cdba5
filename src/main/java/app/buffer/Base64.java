/*
 * Builds the Base64 encoding table once, at class load, from the UTF-8 bytes of the standard
 * alphabet.
 */
package app.buffer;

import app.bytes.ByteStringFactory;

public abstract class Base64 {
    /**
     * Holds 64 bytes, one per 6-bit value from 0 to 63, in alphabet order.
     */
    public static final byte[] ENCODE_MAP;

    static {
        ByteString byteString = ByteString.EMPTY;
        ENCODE_MAP = ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
