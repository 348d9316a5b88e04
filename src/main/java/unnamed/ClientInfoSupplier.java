/*
 * Stateless singleton supplier: each get() fetches ClientInfoFlag's current value and returns its
 * infoValue(), with no caching.
 */
package unnamed;

public final class ClientInfoSupplier implements FlagValueSupplier {
    public static final ClientInfoSupplier instance = new ClientInfoSupplier();

    @Override
    public final Object get() {
        FlagRegistry flagRegistry = FlagDefaults.registry;
        return ClientInfoFlag.INSTANCE.get().infoValue();
    }
}
