/*
 * Shared singleton whose getValue delegates to SdkCompatHelper.getSdkExtensionVersion on every
 * call.
 */
package unnamed;

public final class ValueHolder
{
    public static final ValueHolder INSTANCE;

    public final int getValue() {
        return SdkCompatHelper.getSdkExtensionVersion();
    }

    static {
        INSTANCE = new ValueHolder();
    }
}
