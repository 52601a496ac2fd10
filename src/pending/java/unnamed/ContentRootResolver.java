/*
 * Maps a content Uri to a file under one of several named root directories kept in roots for one
 * authority. The first path segment picks the root, the rest is resolved against it, and the
 * canonical result must stay inside that root.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ContentRootResolver {
    public final String authority;
    public final HashMap roots;

    public ContentRootResolver(String str) {
        this.roots = new HashMap();
        this.authority = str;
    }

    /**
     * Both strings go through FileProvider.a first, and a match needs equality or the root
     * followed by "/", so /data/files2 is not inside /data/files.
     */
    public static boolean isSubPath(String str, String str2) {
        String path = FileProvider.a(str);
        String root = FileProvider.a(str2);
        return path.equals(root) || path.startsWith(root + "/");
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The search starts at index 1 to skip the leading slash. For example, /images/a%20b.jpg
        // gives the root name images and the relative path "a b.jpg". A path with no second slash
        // makes indexOf return -1 and substring throw.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(decode);
        if (file != null) {
            File file2 = new File(file, decode2);
            try {
                // Canonicalising collapses .. segments and links before the containment check, so
                // ../x, which leaves the root, ends in SecurityException.
                File canonicalFile = file2.getCanonicalFile();
                if (isSubPath(canonicalFile.getPath(), file.getPath())) {
                    return canonicalFile;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException unused) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
