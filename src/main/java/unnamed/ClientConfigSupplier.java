/*
 * Stateless singleton supplier: each get() fetches ClientConfigFlag's current value and returns
 * its configValue(), with no caching.
 */
package unnamed;

public final class ClientConfigSupplier implements FlagValueSupplier {
    public static final ClientConfigSupplier instance = new ClientConfigSupplier();

    @Override
    public final Object get() {
        FlagRegistry flagRegistry = FlagDefaults.registry;
        return ClientConfigFlag.INSTANCE.get().configValue();
    }
}
