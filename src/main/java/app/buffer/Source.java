/*
 * Declares a closeable byte source that reads into a Buffer and exposes its Deadline.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Deadline timeout();
}
