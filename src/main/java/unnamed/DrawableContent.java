package unnamed;

import com.airbnb.lottie.animation.content.Content;

/**
 * Declares no members of its own beyond those of Content.
 */
public interface DrawableContent extends Content {

}
