/*
 * Ties a timeout to a socket: when the timeout fires, the socket is closed. Failures to close are
 * logged through the shared logger instead of being thrown, except for AssertionErrors other than
 * the Android getsockname one. When a cause is given, it is attached to the SocketTimeoutException
 * built for callers.
 */
package app.buffer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends Timeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            // The cause stays reachable through getCause on the timeout exception.
            e.initCause(cause);
        }
        return e;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            // A failed close is only logged, so timeout handling goes on.
            Okio.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError error) {
            if (okio.Okio.isAndroidGetsocknameError(error)) {
                Okio.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, error);
                return;
            }
            // Other assertion errors still reach the caller.
            throw error;
        }
    }
}
