/*
 * Shared singleton that reads the first flag from the current provider on every call.
 */
package unnamed;

public final class FirstFlagSupplier implements FlagValueSource {
    public static final FirstFlagSupplier INSTANCE = new FirstFlagSupplier();

    @Override
    public final Object read() {
        FlagDefaults defaults = FlagDefaultsHolder.defaults;
        return FlagProviders.provider.get().firstFlag();
    }
}
