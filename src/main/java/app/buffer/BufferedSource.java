/*
 * Declares a buffered byte source: reads, searches, prefix checks and option selection over data
 * it keeps in its own Buffer. Each read that can run out of data declares EOFException.
 */
package app.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    long indexOfByteString(ByteString byteString);

    boolean exhausted();

    long readAll(Buffer buffer);

    /**
     * The limit caps how far the search for a line end may go.
     */
    String readUtf8Line(long limit) throws EOFException;

    /**
     * Returns an int chosen by matching the coming bytes against the given list of byte strings.
     */
    int select(ByteStringList options);

    boolean startsWith(ByteString bytes);

    /**
     * Unlike request, which answers with a boolean, this one signals lack of data with
     * EOFException.
     */
    void require(long byteCount) throws EOFException;

    Buffer buffer();

    long readDecimalLong() throws EOFException;

    String readString(Charset charset);

    InputStream inputStream();

    void skip(long byteCount);

    ByteString readByteString(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    boolean request(long byteCount);

    /**
     * Declared to throw EOFException, unlike the limited readUtf8Line.
     */
    String readUtf8LineStrict() throws EOFException;

    long indexOfByteString2(ByteString bytes);

    byte[] readByteArray();
}
