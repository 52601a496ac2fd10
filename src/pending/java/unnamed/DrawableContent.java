package unnamed;

/**
 * Declares no members of its own beyond those of ContentBase.
 */
public interface DrawableContent extends ContentBase {

}
