package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface LayoutTransformer {
    /**
     * Takes a decoded resource and its decode options and returns a Resource.
     */
    Resource transform(Resource decodedResource, Options decodeOptions);
}
