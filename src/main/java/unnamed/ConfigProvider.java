/*
 * Provider that builds a new ConfigLoader on each get() from the inner provider's ConfigSource and
 * the shared AdExecutors.background executor.
 */
package unnamed;

import java.util.Objects;

public final class ConfigProvider implements ProviderFactory {
    public final InstanceProvider inner;

    public ConfigProvider(InstanceProvider provider, InstanceProvider otherProvider) {
        this.inner = provider;
    }

    @Override
    public final Object get() {
        ConfigSource source = (ConfigSource) this.inner.get();
        BackgroundExecutor executor = AdExecutors.background;
        // Throws NullPointerException if the static background executor is null when get() runs.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ConfigLoader(source, executor);
    }
}
