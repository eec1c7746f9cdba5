/*
 * Contract for reading an image's type and orientation from its header, from either an InputStream
 * or a ByteBuffer; both orientation reads also take an ArrayPool of byte arrays alongside the
 * source.
 */
package app.image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import recycle.ArrayPool;

public interface ImageHeaderParser {
    @NonNull
    ImageHeaderParser$ImageType getType(@NonNull InputStream is) throws IOException;

    @NonNull
    ImageHeaderParser$ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException;

    int getOrientation(@NonNull InputStream castInputStream, @NonNull ArrayPool byteArrayPool) throws IOException;

    int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool byteArrayPool) throws IOException;
}
