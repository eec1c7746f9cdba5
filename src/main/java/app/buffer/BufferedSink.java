/*
 * Declares a buffered byte sink whose write methods return the sink itself, so calls can be
 * chained.
 */
package app.buffer;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] source);

    /**
     * The offset comes before the array here, not after it.
     */
    BufferedSink write(int offset, byte[] source, int byteCount);

    BufferedSink writeUtf8(String string);

    BufferedSink writeLong(long v);

    @Override
    void flush() throws IOException;

    /**
     * Takes the long's decimal digits as text.
     */
    BufferedSink writeDecimalLong(long v);

    /**
     * Takes the range bounds before the string.
     */
    BufferedSink writeString(int beginIndex, int endIndex, String string);

    BufferedSink writeShort(int s);

    BufferedSink writeInt(int v);
}
