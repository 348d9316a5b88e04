/*
 * Singleton supplier returning the value from the FlagValues that FlagSuppliers.INSTANCE's
 * supplier yields, read anew on each call.
 */
package unnamed;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        FeatureFlag flag = FeatureFlags.baseFlag;
        return ((FlagValues) FlagSuppliers.INSTANCE.supplier.get()).getValue();
    }
}
