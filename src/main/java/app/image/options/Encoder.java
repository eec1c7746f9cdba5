/*
 * Contract for writing data to a file under given options, reporting success.
 */
package app.image.options;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder {
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
