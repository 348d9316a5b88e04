/*
 * Shared singleton that reads the second flag from the current provider on every call.
 */
package unnamed;

public final class SecondFlagSupplier implements FlagValueSource {
    public static final SecondFlagSupplier INSTANCE = new SecondFlagSupplier();

    @Override
    public final Object read() {
        FlagDefaults defaults = FlagDefaultsHolder.defaults;
        return FlagProviders.provider.get().secondFlag();
    }
}
