/*
 * Contract over a source object with Glide Options: a answers with a boolean, b yields a Glide
 * Resource, and either may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface L20 {

    boolean a(Object source, Options options) throws IOException;

    Resource b(Object source, int target, int format, Options options) throws IOException;

}
