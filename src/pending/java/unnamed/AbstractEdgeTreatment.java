package unnamed;

/**
 * Adds no members; it only gives BaseTask a distinct subtype.
 */
public abstract class AbstractEdgeTreatment extends BaseTask {}
