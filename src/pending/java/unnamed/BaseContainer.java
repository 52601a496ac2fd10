package unnamed;

/**
 * Adds nothing to BaseTask and can be used only through subclasses.
 */
public abstract class BaseContainer extends BaseTask {
}
