package unnamed;

/**
 * Adds no members; it is a named subtype of BaseTask.
 */
public abstract class AbstractSessionHandler extends BaseTask {
}
