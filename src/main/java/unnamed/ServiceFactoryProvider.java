/*
 * Builds a new ServiceFactory on every get call. It resolves the context, executor, config,
 * settings, storage and logger through their providers and creates a fresh SystemClockSource for
 * time. Whether these instances are shared between calls depends on the providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactoryProvider implements DependencyFactory {
    public final DependencyProvider contextProvider;
    public final DependencyProvider executorProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider storageProvider;
    public final DependencyProvider loggerProvider;

    public ServiceFactoryProvider(DependencyProvider contextProvider, DependencyProvider executorProvider, DependencyProvider configProvider, DependencyProvider settingsProvider, DependencyProvider storageProvider, DependencyProvider dateProvider, DependencyProvider loggerProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {

        Context context = (Context) contextProvider.get();
        Executor executor = (Executor) executorProvider.get();
        ConfigHolder config = (ConfigHolder) configProvider.get();
        // Unlike the other providers, this casts the provider itself to SettingsSource and calls
        // its typed get, so settingsProvider must be a SettingsSource or a ClassCastException
        // follows.
        Settings settings = ((SettingsSource) settingsProvider).get();
        StorageHelper storage = (StorageHelper) storageProvider.get();
        // Made anew on each call rather than taken from a provider.
        SystemClockSource date = new SystemClockSource();
        ServiceLogger logger = (ServiceLogger) loggerProvider.get();
        return new ServiceFactory(context, executor, config, settings, storage, date, logger);
    }
}
