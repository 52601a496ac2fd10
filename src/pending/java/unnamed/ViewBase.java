package unnamed;

/**
 * Adds nothing to BaseTask; it serves only as a shared base type.
 */
public abstract class ViewBase extends BaseTask {

}
