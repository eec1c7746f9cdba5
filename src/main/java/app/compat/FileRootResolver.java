/*
 * Maps a content URI to a file under a named root. The first path segment after the leading slash
 * picks the root from the roots map, and the rest is the file's relative path. The result is
 * canonicalized and checked to lie inside that root before it is returned.
 */
package app.compat;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver {
    public final HashMap roots = new HashMap();

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For "/images/a%20b.png" the split is at 7, which gives tag "images" and relative path "a
        // b.png". A path with no second slash yields -1 and substring throws.
        int splitIndex = encodedPath.indexOf('/', 1);
        String tag = Uri.decode(encodedPath.substring(1, splitIndex));
        String relativePath = Uri.decode(encodedPath.substring(splitIndex + 1));
        File root = (File)this.roots.get(tag);
        if(root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        } else {
            File file = new File(root, relativePath);

            try {
                // Canonicalizing resolves ".." and links before the containment check, so "../x"
                // cannot slip past the root.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }

            String filePath = file.getPath();
            String rootPath = root.getPath();
            String normalizedFilePath = FileProvider.a(filePath);
            String normalizedRootPath = FileProvider.a(rootPath);
            // The resolved file must stay inside the configured root.
            if(normalizedFilePath.equals(normalizedRootPath) || normalizedFilePath.startsWith(normalizedRootPath + '/')) {
                return file;
            } else {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
        }
    }
}
