/*
 * Named, ordinal-bearing constant that passes both values to CoroutineException.
 */
package unnamed;

public final class EnumConstant extends CoroutineException {
    public EnumConstant(String name, int ordinal) {
        super(name, ordinal);
    }
}
