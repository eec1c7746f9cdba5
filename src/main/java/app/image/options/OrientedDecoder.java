/*
 * Extends Encoder with a way to read orientation from decode options.
 */
package app.image.options;

import androidx.annotation.NonNull;

public interface OrientedDecoder extends Encoder {
    int getOrientation(@NonNull Options options);
}
