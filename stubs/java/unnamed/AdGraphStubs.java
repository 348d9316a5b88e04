// Stand-in for the internals of an ad SDK's dependency graph: the provider type, cached and
// instance providers, provider sets and maps, the app-wide component and the modules that
// AdServiceModule and the other graph pieces of unnamed/ read. Nothing is provided: get() yields
// null and the builders build nothing.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Declares the provider, factory and settings interfaces, the graph's factory, builder and holder
 * classes, and the module, service and configuration types as bodies that do no work: constructors
 * and builder add methods drop their arguments and leave the list and map fields null, the static
 * of, ofNullable, builder and createSignalHelper calls return null, both CollectionSizes helpers
 * return 0 for any size, the AdExecutors static fields are never assigned, and the remaining
 * classes are empty, so any graph wired from them yields null at every lookup.
 */
interface DependencyProvider<T> {
    T get();
}

interface DependencyFactory {
    Object get();
}

interface ProviderFactory {
    Object get();
}

interface ValueFactory {
    Object get();
}

interface ValueProvider {
}

interface CachedFactory {
    Object get();
}

interface SettingsProvider {
    Config getSettings();

    final class Config {
        Options options;
    }

    final class Options {
        int mode;
    }
}

abstract class AdGraphFactory implements DependencyProvider<Object> {
    @Override
    public Object get() {
        return null;
    }
}

final class CachedProvider {
    static DependencyProvider of(DependencyProvider provider) {
        return null;
    }
}

final class InstanceProvider extends AdGraphFactory {
    static InstanceProvider of(Object instance) {
        return null;
    }

    static InstanceProvider ofNullable(Object instance) {
        return null;
    }
}

final class ExecutorFactoryHolder extends AdGraphFactory {
    static final ExecutorFactoryHolder INSTANCE = new ExecutorFactoryHolder();
}

final class ContextFactory extends AdGraphFactory {
    ContextFactory(ContextHolder2 holder) {
    }

    static SignalHelper createSignalHelper(ContextHolder2 holder) {
        return null;
    }
}

final class ProviderSetFactory extends AdGraphFactory {
    ProviderSetFactory(List individualProviders, List collectionProviders) {
    }

    static ProviderSetBuilder builder(int individualSize, int collectionSize) {
        return null;
    }
}

final class ProviderSetBuilder {
    List<DependencyProvider> individualProviders;
    List<DependencyProvider> collectionProviders;

    ProviderSetBuilder(int individualSize, int collectionSize) {
    }

    void addProvider(DependencyProvider provider) {
    }

    void addCollectionProvider(DependencyProvider provider) {
    }

    DependencyProvider build() {
        return null;
    }
}

final class ProviderMapFactory extends AdGraphFactory {
    ProviderMapFactory(Map providers) {
    }
}

final class ProviderMapBuilder {
    Map<String, DependencyProvider> map;

    ProviderMapBuilder(int size) {
    }

    DependencyProvider build() {
        return null;
    }
}

final class ValueMapBuilder {
    Map<String, DependencyProvider> map;

    DependencyProvider build() {
        return null;
    }
}

final class CollectionSizes {
    static int hashMapCapacity(int expectedSize) {
        return 0;
    }

    static int initialCapacity(int expectedSize) {
        return 0;
    }
}

enum SignalType { SIGNALS, RENDERER }

final class AppComponent {
    DependencyProvider
        adLoggerProvider, adRequestConfigProvider, adapterRegistryProvider, audioManagerProvider,
        browserProvider, cacheDirProvider, clockProvider, connectivityProvider, consentProvider,
        contextProvider, crashReporterProvider, debugSettingsProvider, deviceInfoProvider,
        displayMetricsProvider, eventQueueProvider, extraSignalProvider, installerProvider,
        locationProvider, measurementNpaProvider, nativeAdViewProvider, nativeAssetCacheProvider,
        nativeSettingsSourceProvider, networkProvider, packageInfoProvider, permissionsProvider,
        preferencesProvider, requestQueueProvider, responseCacheProvider, retryPolicyProvider,
        rtbAdapterFactoryProvider, scheduledExecutorProvider, sdkSignalProvider,
        settingsSourceProvider, storageProvider, thirdPartyAdapterFactoryProvider, threadPoolProvider,
        timeoutProvider, uiExecutorProvider, userAgentProvider, versionInfoProvider,
        webViewFactoryProvider;
}

abstract class BaseAdModule {
    abstract SignalCollection getSignals();

    abstract BannerConfig getBannerConfig();

    abstract AdRequestComponent createAdRequestComponent(AdRequestParams params, AdRequestOptions options);

    abstract AdEngine getAdEngine();

    abstract SignalHelper getSignalHelper();

    abstract SettingsStore getSettingsStore();
}

interface AdRequestComponent {
}

final class AdRequestComponentImpl implements AdRequestComponent {
    AdRequestComponentImpl(AppComponent appComponent, AdServiceModule module, AdRequestParams params, AdRequestOptions options) {
    }
}

final class RuntimeEnv {
    SignalCollection signals;
}

final class ContextHolder2 {}
final class AdLoaderModule {}
final class WebViewModule {}
final class ConfigurationModule {}
final class EventModule {}
final class ViewModule {}
final class ListenerModule {}
final class RequestConfiguration {}
final class AdapterConfiguration {}
final class SignalCollection {}
final class BannerConfig {}
final class AdRequestParams {}
final class AdRequestOptions {}
final class AdEngine {}
final class SignalHelper {}
final class SettingsStore {}

// What ConfigProvider, ListenerRegistrationFactory, ServiceFactoryProvider and
// ServiceBundleProvider get from their providers and build.
final class AdExecutors {
    static BackgroundExecutor background;
    static Executor defaultExecutor;
}

final class BackgroundExecutor {}
final class ConfigSource {}

final class ConfigLoader {
    ConfigLoader(ConfigSource source, BackgroundExecutor executor) {
    }
}

final class RegisteredListener {}

final class ListenerRegistration {
    ListenerRegistration(RegisteredListener listener, Executor executor) {
    }
}

interface SettingsSource extends DependencyProvider<Settings> {
}

final class Settings {}
final class ConfigHolder {}
final class StorageHelper {}
final class SystemClockSource {}
final class ServiceLogger {}

final class ServiceFactory {
    ServiceFactory(Context context, Executor executor, ConfigHolder config, Settings settings, StorageHelper storage, SystemClockSource clock, ServiceLogger logger) {
    }
}

final class RequestService {}
final class ResponseService {}
final class RenderService {}
final class EventService {}
final class ClickService {}
final class ImpressionService {}

final class ServiceBundle {
    ServiceBundle(RequestService request, ResponseService response, RenderService render, EventService event, ClickService click, ImpressionService impression) {
    }
}
