/*
 * Supplies a flag value by asking the store's provider for its current entry and reading that
 * entry's value; one shared instance is built at class load.
 */
package unnamed;

public final class ConfigFlagSupplier implements FlagSupplier {
    public static final ConfigFlagSupplier INSTANCE;

    @Override
    public final Object supply() {
        FlagDefaults defaults = FlagConfig.defaults;
        return FlagStore.provider.current().readValue();
    }

    public ConfigFlagSupplier() {
    }

    static {
        INSTANCE = new ConfigFlagSupplier();
    }
}
