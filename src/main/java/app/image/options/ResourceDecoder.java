/*
 * handles tells whether a source is accepted, and decode, which may return null, builds a Resource
 * at a target size.
 */
package app.image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder {
    boolean handles(@NonNull Object source, @NonNull Options options) throws IOException;

    @Nullable
    Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException;
}
