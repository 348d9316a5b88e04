/*
 * Reads the numeric flag from the current provider and returns it cast to int, boxed.
 */
package unnamed;

public final class IntFlagSupplier implements FlagValueSource {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object read() {
        FlagDefaults defaults = FlagDefaultsHolder.defaults;
        return (int)FlagProviders.provider.get().numericFlag();
    }
}
