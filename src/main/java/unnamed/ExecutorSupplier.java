/*
 * Singleton supplier that returns the flag value of FlagProviders.INSTANCE's current provider on
 * each get() call.
 */
package unnamed;

public final class ExecutorSupplier implements ValueSupplier {
    public static final ExecutorSupplier INSTANCE = new ExecutorSupplier();

    @Override
    public final Object get() {
        FeatureFlag flag = FeatureFlags.baseFlag;
        return FlagProviders.INSTANCE.get().getFlagValue();
    }
}
