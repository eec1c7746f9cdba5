/*
 * Holds the shared "okio.Okio" logger that timeout code uses for warnings.
 */
package app.buffer;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
