/*
 * Declares a closeable, flushable byte sink that accepts writes from a Buffer and exposes its
 * Deadline.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush() throws IOException;

    Deadline timeout();
}
