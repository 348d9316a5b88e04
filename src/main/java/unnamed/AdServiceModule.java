/*
 * Builds one ad-serving scope as a graph of DependencyProvider objects. The constructor combines
 * the app-wide providers on appComponent, the passed-in modules and a few per-scope values, and
 * each new provider is built from providers assigned earlier in the same constructor. About
 * thirty-four signal sources are gathered into one set that feeds the signal aggregator, which
 * feeds the request builder and, through it, the cached-ad loader and the ad engine. Renderers, ad
 * sources and listeners are grouped into named maps and sets along the way. The constructor never
 * calls get() on any provider; the overriding getters at the end call get() on the top of a chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Implements BaseAdModule by returning objects from the providers wired in the constructor. Every
 * provider field is public and final, so AdRequestComponentImpl, which receives this module
 * through self, can reach any of them.
 */
public final class AdServiceModule extends BaseAdModule {
    /**
     * Field initializers run before the constructor body, so self already refers to this module
     * when selfProvider wraps it and when createAdRequestComponent passes it on. Fields assigned
     * later in the constructor are still null at the moment selfProvider is created.
     */
    public final AdServiceModule self = this;
    /**
     * appComponent is stored before any provider is built because the signal set reads
     * this.appComponent.sdkSignalProvider and this.appComponent.extraSignalProvider through the
     * field rather than the parameter; createAdRequestComponent reads it again later.
     */
    public final AppComponent appComponent;
    /**
     * Raw holder kept for getSignalHelper, which passes it straight to
     * ContextFactory.createSignalHelper instead of going through contextHolderProvider.
     */
    public final ContextHolder2 contextHolder;
    /**
     * Kept so getSignals can return runtimeEnv.signals directly; the constructor also hands the
     * same instance to the response loader, the banner config and every Runtime*Factory.
     */
    public final RuntimeEnv runtimeEnv;
    /**
     * Each provider field is a blank final that the constructor assigns exactly once. Java rejects
     * a read of a blank final by simple name before its assignment, so the constructor's
     * statements must stay in dependency order: moving a factory above any provider it takes will
     * not compile.
     */
    public final DependencyProvider contextHolderProvider;
    public final DependencyProvider contextWrapperProvider;
    /**
     * The single CachedProvider-wrapped store is passed to the ad request, signal aggregator,
     * native asset loader, network ad source and ad loader factories, and getSettingsStore reads
     * the same provider.
     */
    public final DependencyProvider settingsStoreProvider;
    public final DependencyProvider timestampProvider;
    public final DependencyProvider adRequestInfoProvider;
    public final DependencyProvider adRequestProvider;
    public final DependencyProvider packageNameProvider;
    public final DependencyProvider adUnitProvider;
    public final DependencyProvider requestIdProvider;
    public final DependencyProvider signalContextProvider;
    public final DependencyProvider audienceSignalProvider;
    public final DependencyProvider rendererSignalProvider;
    public final DependencyProvider signalSourceMapProvider;
    public final DependencyProvider signalSourceProvider;
    public final DependencyProvider signalCollectorProvider;
    public final DependencyProvider requestEventSetProvider;
    public final DependencyProvider requestEventDispatcherProvider;
    public final DependencyProvider cacheEventSetProvider;
    public final DependencyProvider requestIdHolderProvider;
    public final DependencyProvider cacheEventDispatcherProvider;
    public final DependencyProvider requestListenerProvider;
    public final DependencyProvider eventSinkProvider;
    public final DependencyProvider impressionListenerProvider;
    public final DependencyProvider cacheKeyProvider;
    public final DependencyProvider cacheDirectoryProvider;
    public final DependencyProvider diskCacheProvider;
    public final DependencyProvider cachePolicyProvider;
    public final DependencyProvider adCacheProvider;
    public final DependencyProvider cacheListenerProvider;
    public final DependencyProvider lifecycleListenerSetProvider;
    public final DependencyProvider lifecycleListenerGroupProvider;
    public final DependencyProvider lifecycleDispatcherProvider;
    public final DependencyProvider appMeasurementNpaHandlerProvider;
    public final DependencyProvider measurementHandlerMapProvider;
    public final DependencyProvider adContextProvider;
    public final DependencyProvider cookieHandlerProvider;
    public final DependencyProvider renderInBrowserHandlerProvider;
    public final DependencyProvider contentUrlOptedOutHandlerProvider;
    public final DependencyProvider contentVerticalOptedOutHandlerProvider;
    public final DependencyProvider consentConfigHandlerProvider;
    public final DependencyProvider inspectorGestureHandlerProvider;
    public final DependencyProvider testModeHandlerProvider;
    public final DependencyProvider policyViolationsHandlerProvider;
    public final DependencyProvider settingHandlerMapProvider;
    public final DependencyProvider appEventHandlerProvider;
    public final DependencyProvider adResponseParserProvider;
    public final DependencyProvider responseValidatorProvider;
    public final DependencyProvider adResponseLoaderProvider;
    public final DependencyProvider webViewSettingsProvider;
    public final DependencyProvider webViewListenerProvider;
    public final DependencyProvider requestConfigurationProvider;
    public final DependencyProvider signalRequestProvider;
    public final DependencyProvider signalRequestListenerProvider;
    public final DependencyProvider adLoadTrackerProvider;
    public final DependencyProvider cacheTrackerProvider;
    public final DependencyProvider adLoadListenerProvider;
    public final DependencyProvider clickListenerProvider;
    public final DependencyProvider runtimeListenerProvider;
    public final DependencyProvider debugMonitorProvider;
    public final DependencyProvider debugListenerProvider;
    public final DependencyProvider adContextInfoProvider;
    public final DependencyProvider adContextStateProvider;
    public final DependencyProvider adContextListenerProvider;
    public final DependencyProvider loaderExecutorProvider;
    public final DependencyProvider loaderStateProvider;
    public final DependencyProvider loaderContextProvider;
    public final DependencyProvider webViewSignalProvider;
    public final DependencyProvider deviceSignalProvider;
    public final DependencyProvider uiSignalProvider;
    public final DependencyProvider contextWrapperSetProvider;
    public final DependencyProvider contextSignalProvider;
    public final DependencyProvider locationSignalProvider;
    public final DependencyProvider adContextSignalProvider;
    public final DependencyProvider contextWrapperSignalProvider;
    public final DependencyProvider loaderSettingsProvider;
    public final DependencyProvider loaderSettingsSignalProvider;
    public final DependencyProvider appSignalProvider;
    public final DependencyProvider adContextStateSignalProvider;
    public final DependencyProvider requestConfigurationSignalProvider;
    public final DependencyProvider versionSignalProvider;
    public final DependencyProvider screenSignalProvider;
    public final DependencyProvider crashReportProvider;
    public final DependencyProvider crashReportSignalProvider;
    public final DependencyProvider clockSignalProvider;
    public final DependencyProvider networkStateSignalProvider;
    public final DependencyProvider buildSignalProvider;
    public final DependencyProvider audioSignalProvider;
    public final DependencyProvider memorySignalProvider;
    public final DependencyProvider browserSignalProvider;
    public final DependencyProvider deviceInfoSignalProvider;
    public final DependencyProvider locationCacheProvider;
    public final DependencyProvider attestationSignalProvider;
    public final DependencyProvider parentalControlSignalProvider;
    public final DependencyProvider adapterConfigurationProvider;
    public final DependencyProvider adapterSignalProvider;
    public final DependencyProvider requestIdSignalProvider;
    public final DependencyProvider storageSignalProvider;
    public final DependencyProvider debugSignalProvider;
    public final DependencyProvider packageSignalProvider;
    public final DependencyProvider runtimeContextSignalProvider;
    public final DependencyProvider displaySignalProvider;
    public final DependencyProvider metricsSignalProvider;
    public final DependencyProvider localeSignalProvider;
    public final DependencyProvider signalSourceSetProvider;
    public final DependencyProvider signalAggregatorProvider;
    public final DependencyProvider adRequestBuilderProvider;
    public final DependencyProvider cachedAdLoaderProvider;
    public final DependencyProvider cacheLoaderProvider;
    public final DependencyProvider cacheLoadListenerProvider;
    public final DependencyProvider adListenerSetProvider;
    /**
     * Read by getBannerConfig; built from runtimeEnv and the combined ad listener set.
     */
    public final DependencyProvider bannerConfigProvider;
    public final DependencyProvider loaderOptionsProvider;
    public final DependencyProvider adRendererContextProvider;
    /**
     * Wraps self with InstanceProvider.of so the third-party, RTB, rewarded and first-party
     * factories can receive this module like any other dependency.
     */
    public final DependencyProvider selfProvider;
    public final DependencyProvider thirdPartyAdapterProvider;
    public final DependencyProvider thirdPartyAdapterRendererProvider;
    public final DependencyProvider rtbAdapterProvider;
    public final DependencyProvider rtbAdapterRendererProvider;
    public final DependencyProvider thirdPartyRendererProvider;
    public final DependencyProvider rewardedAdapterProvider;
    public final DependencyProvider rewardedSettingsProvider;
    public final DependencyProvider rtbRendererRewardedProvider;
    public final DependencyProvider nativeAssetLoaderProvider;
    public final DependencyProvider nativeSettingsProvider;
    public final DependencyProvider nativeAdAssemblerProvider;
    public final DependencyProvider firstPartyRendererProvider;
    public final DependencyProvider loaderPreferencesProvider;
    public final DependencyProvider runtimeRendererProvider;
    public final DependencyProvider recursiveRendererProvider;
    public final DependencyProvider rendererMapProvider;
    public final DependencyProvider rendererRegistryProvider;
    public final DependencyProvider adLoaderProvider;
    public final DependencyProvider adLoaderListenerProvider;
    public final DependencyProvider signalRequestLoggerProvider;
    public final DependencyProvider loadListenerSetProvider;
    public final DependencyProvider loadListenerGroupProvider;
    /**
     * Built from a literal null and passed to AdEngineFactory in the slot between the load
     * listener group and the network request provider.
     */
    public final DependencyProvider absentProvider;
    public final DependencyProvider networkClientProvider;
    public final DependencyProvider httpRequesterProvider;
    public final DependencyProvider networkRequestProvider;
    public final DependencyProvider adContextRequestProvider;
    public final DependencyProvider requestSignerProvider;
    public final DependencyProvider networkAdSourceProvider;
    public final DependencyProvider adSourceMapProvider;
    public final DependencyProvider adLoaderStartListenerProvider;
    public final DependencyProvider signalRequestTrackerProvider;
    public final DependencyProvider configurationLoaderProvider;
    public final DependencyProvider configurationListenerProvider;
    public final DependencyProvider adLoadStartListenerProvider;
    public final DependencyProvider requestEventListenerProvider;
    public final DependencyProvider runtimeStartListenerProvider;
    public final DependencyProvider debugStartListenerProvider;
    public final DependencyProvider audioStateProvider;
    public final DependencyProvider audioStateListenerProvider;
    public final DependencyProvider startListenerSetProvider;
    public final DependencyProvider startListenerGroupProvider;
    public final DependencyProvider adSourceResolverProvider;
    /**
     * Top of the main chain; getAdEngine is the only place in this class that calls get() on it.
     */
    public final DependencyProvider adEngineProvider;
    public final DependencyProvider viewabilityListenerProvider;
    public final DependencyProvider runtimeViewabilityListenerProvider;
    public final DependencyProvider adLoaderClickListenerProvider;
    public final DependencyProvider adClickEventProvider;
    public final DependencyProvider runtimeClickListenerProvider;
    public final DependencyProvider adMetadataProvider;
    public final DependencyProvider adMetadataListenerProvider;
    public final DependencyProvider adLoaderClosedListenerProvider;
    public final DependencyProvider signalClosedListenerProvider;
    public final DependencyProvider adClosedEventProvider;
    public final DependencyProvider runtimeClosedListenerProvider;
    public final DependencyProvider runtimeOpenedListenerProvider;
    public final DependencyProvider adLoaderOpenedListenerProvider;
    public final DependencyProvider signalOpenedListenerProvider;
    public final DependencyProvider adOpenedEventProvider;
    public final DependencyProvider runtimeImpressionListenerProvider;
    public final DependencyProvider runtimeLeftApplicationListenerProvider;
    public final DependencyProvider runtimeRewardListenerProvider;
    public final DependencyProvider adLoaderImpressionListenerProvider;
    public final DependencyProvider signalImpressionListenerProvider;
    public final DependencyProvider adLoadImpressionListenerProvider;
    public final DependencyProvider impressionEventProvider;
    public final DependencyProvider runtimeVideoListenerProvider;
    public final DependencyProvider runtimeMuteListenerProvider;
    public final DependencyProvider cacheImpressionListenerProvider;
    public final DependencyProvider paidEventProvider;
    public final DependencyProvider runtimePaidListenerProvider;
    public final DependencyProvider paidListenerSetProvider;
    public final DependencyProvider paidListenerGroupProvider;
    public final DependencyProvider runtimeAppEventListenerProvider;
    public final DependencyProvider runtimeSwipeListenerProvider;
    public final DependencyProvider runtimeAdMetadataListenerProvider;
    public final DependencyProvider runtimeFailureListenerProvider;
    public final DependencyProvider failureListenerSetProvider;
    public final DependencyProvider failureListenerGroupProvider;
    public final DependencyProvider runtimeVolumeListenerProvider;
    public final DependencyProvider runtimeCompletionListenerProvider;

    /**
     * viewModule is accepted but no factory here takes it. requestConfiguration and
     * adapterConfiguration are wrapped with InstanceProvider.ofNullable, the same call that builds
     * absentProvider from a literal null, so callers pass them as plain values rather than as
     * providers.
     */
    public AdServiceModule(
            AppComponent appComponent,
            AdLoaderModule adLoaderModule,
            WebViewModule webViewModule,
            ConfigurationModule configurationModule,
            EventModule eventModule,
            RuntimeEnv runtimeEnv,
            ContextHolder2 contextHolder,
            ViewModule viewModule,
            RequestConfiguration requestConfiguration,
            AdapterConfiguration adapterConfiguration) {
        // These three assignments must come before any statement that reads the fields through
        // this; the provider wiring below mostly reads the parameters instead.
        this.appComponent = appComponent;
        this.contextHolder = contextHolder;
        this.runtimeEnv = runtimeEnv;
        // Some factories below take this provider, while LoaderContextFactory, AdContextFactory,
        // LoaderSettingsFactory, LoaderOptionsFactory and LoaderPreferencesFactory take the raw
        // contextHolder. Pick the form the receiving factory's constructor expects when adding a
        // dependency.
        contextHolderProvider = new ContextFactory(contextHolder);
        // Used by the ad request, the context-wrapper set, and the attestation, storage and
        // package signal factories.
        contextWrapperProvider = new ContextWrapperFactory(contextHolderProvider);
        settingsStoreProvider = CachedProvider.of(new SettingsStoreFactory(appComponent.settingsSourceProvider));
        // Shared by the request info chain and requestIdSignalProvider, so both read timestamps
        // from the same wrapped factory.
        timestampProvider = CachedProvider.of(TimestampFactory.INSTANCE);
        // Feeds the ad request, the request event dispatcher, the load tracker and the WebView
        // signal. It is built from appComponent's request config and version info plus this
        // scope's context holder and timestamp.
        adRequestInfoProvider =
                CachedProvider.of(
                        new AdRequestInfoFactory(
                                appComponent.adRequestConfigProvider,
                                appComponent.versionInfoProvider,
                                contextHolderProvider,
                                timestampProvider));
        // Built bare, without CachedProvider.of; its only consumer in this constructor is
        // AdEngineFactory.
        adRequestProvider =
                new AdRequestFactory(
                        appComponent.packageInfoProvider,
                        appComponent.contextProvider,
                        appComponent.clockProvider,
                        contextHolderProvider,
                        ExecutorFactoryHolder.INSTANCE,
                        contextWrapperProvider,
                        settingsStoreProvider,
                        adRequestInfoProvider);
        packageNameProvider = new PackageNameFactory(appComponent.contextProvider);
        adUnitProvider = new AdUnitFactory(contextHolderProvider);
        // requestIdProvider feeds the signal context, the request-id holder, the request-id signal
        // and the request builder, all through this one wrapped instance.
        requestIdProvider = CachedProvider.of(RequestIdFactory.INSTANCE);
        // The signal context is shared by signalSourceProvider, signalRequestProvider and the
        // native ad assembler. It combines the app context, package name, clock, ad unit and
        // request id.
        signalContextProvider = CachedProvider.of(
                new SignalContextFactory(
                        appComponent.contextProvider,
                        packageNameProvider,
                        appComponent.clockProvider,
                        adUnitProvider,
                        requestIdProvider));
        audienceSignalProvider = CachedProvider.of(AudienceSignalFactory.INSTANCE);
        rendererSignalProvider = CachedProvider.of(RendererSignalFactory.INSTANCE);
        // LinkedHashMap keeps the SIGNALS entry ahead of the RENDERER entry in iteration order. A
        // second put with an existing SignalType key replaces that value but keeps the key's
        // original position. The capacity helper takes the number of planned entries, two here.
        LinkedHashMap signalSources = new LinkedHashMap<>(CollectionSizes.hashMapCapacity(2));
        signalSources.put(SignalType.SIGNALS, audienceSignalProvider);
        signalSources.put(SignalType.RENDERER, rendererSignalProvider);
        signalSourceMapProvider = new ProviderMapFactory(signalSources);
        // Joins the shared signal context with the per-type source map; signalCollectorProvider
        // then runs it through ExecutorFactoryHolder.INSTANCE.
        signalSourceProvider = new SignalSourceFactory(
                signalContextProvider,
                signalSourceMapProvider);
        signalCollectorProvider = CachedProvider.of(new SignalCollectorFactory(
                ExecutorFactoryHolder.INSTANCE,
                signalSourceProvider));
        // ProviderSetFactory takes two lists, individual providers first and collection providers
        // second. Here only the first list has members (the request and response event factories),
        // and the second is Collections.emptyList().
        ArrayList requestEvents = new ArrayList<>(2);
        requestEvents.add(AdRequestEventFactory.INSTANCE);
        requestEvents.add(AdResponseEventFactory.INSTANCE);
        requestEventSetProvider = new ProviderSetFactory(requestEvents, Collections.emptyList());
        requestEventDispatcherProvider = CachedProvider.of(new RequestEventDispatcherFactory(
                adRequestInfoProvider, requestEventSetProvider, appComponent.uiExecutorProvider
        ));
        // Same two-list form with a single individual member, the cache event factory, and no
        // collection providers.
        ArrayList cacheEvents = new ArrayList<>(1);
        cacheEvents.add(CacheEventFactory.INSTANCE);
        cacheEventSetProvider = new ProviderSetFactory(cacheEvents, Collections.emptyList());
        // Derived from requestIdProvider; consumed by the cache event dispatcher and the cache
        // tracker.
        requestIdHolderProvider = CachedProvider.of(new RequestIdHolderFactory(requestIdProvider));
        cacheEventDispatcherProvider = CachedProvider.of(new CacheEventDispatcherFactory(cacheEventSetProvider, requestIdHolderProvider));
        // Combines the request and cache event dispatchers behind one listener; this and
        // cacheListenerProvider are the two individual members of the lifecycle set.
        requestListenerProvider = CachedProvider.of(new RequestListenerFactory(
                requestEventDispatcherProvider,
                ExecutorFactoryHolder.INSTANCE,
                cacheEventDispatcherProvider
        ));
        // Shared sink for the nine event factories in this constructor (impression, click, request
        // event, viewability, ad click, closed, opened, impression event, paid). Each of them
        // takes eventModule, this sink and ExecutorFactoryHolder.INSTANCE in that order.
        eventSinkProvider = CachedProvider.of(new EventSinkFactory(
                appComponent.eventQueueProvider,
                appComponent.packageInfoProvider
        ));
        // Not wrapped in CachedProvider.of, and placed in the lifecycle set's collection list
        // rather than its individual list.
        impressionListenerProvider =
                new ImpressionListenerFactory(eventModule,
                        eventSinkProvider,
                        ExecutorFactoryHolder.INSTANCE
                );
        // The one wrapped cache key instance goes to the ad cache, the cached-ad loader and the
        // network ad source.
        cacheKeyProvider = CachedProvider.of(CacheKeyFactory.INSTANCE);
        cacheDirectoryProvider = new CacheDirectoryFactory(appComponent.contextProvider);
        // diskCacheProvider is read twice: by the cache policy here and later by the cached-ad
        // loader.
        diskCacheProvider = new DiskCacheFactory(
                cacheDirectoryProvider,
                appComponent.cacheDirProvider
        );
        cachePolicyProvider = new CachePolicyFactory(
                diskCacheProvider,
                appComponent.preferencesProvider
        );
        // Combines the key and policy; cacheListenerProvider runs it on
        // ExecutorFactoryHolder.INSTANCE.
        adCacheProvider = new AdCacheFactory(cacheKeyProvider, cachePolicyProvider);
        cacheListenerProvider = CachedProvider.of(
                new CacheListenerFactory(adCacheProvider,
                        ExecutorFactoryHolder.INSTANCE
                ));
        // Two separate lists are filled in alternation, so the interleaved add calls do not mix
        // them. The individual list ends as requestListener then cacheListener, and the collection
        // list as signalCollector then impressionListener. Moving a provider to the other list
        // changes which constructor argument of ProviderSetFactory receives it.
        ArrayList lifecycleListeners = new ArrayList<>(2);
        ArrayList lifecycleListenerCollections = new ArrayList<>(2);
        lifecycleListenerCollections.add(signalCollectorProvider);
        lifecycleListeners.add(requestListenerProvider);
        lifecycleListenerCollections.add(impressionListenerProvider);
        lifecycleListeners.add(cacheListenerProvider);
        lifecycleListenerSetProvider = new ProviderSetFactory(lifecycleListeners, lifecycleListenerCollections);
        lifecycleListenerGroupProvider = new LifecycleListenerSetFactory(lifecycleListenerSetProvider);
        // Combines the lifecycle listener group with both executors. The same wrapped dispatcher
        // is handed to the ad context listener, request builder, three adapter renderers, ad
        // loader and ad engine.
        lifecycleDispatcherProvider = CachedProvider.of(
                new LifecycleDispatcherFactory(
                        ExecutorFactoryHolder.INSTANCE,
                        appComponent.scheduledExecutorProvider,
                        lifecycleListenerGroupProvider
                ));
        appMeasurementNpaHandlerProvider = new SetAppMeasurementNpaHandlerFactory(appComponent.measurementNpaProvider);
        // One-entry map keyed by the string setAppMeasurementNPA. It is kept apart from the eight
        // setting handlers and reaches AppEventHandlerFactory as its first argument.
        LinkedHashMap measurementHandlers = new LinkedHashMap<>(CollectionSizes.hashMapCapacity(1));
        measurementHandlers.put("setAppMeasurementNPA", appMeasurementNpaHandlerProvider);
        measurementHandlerMapProvider = new ProviderMapFactory(measurementHandlers);
        // Built from the raw holder and the app context. Over a dozen factories below take this
        // one wrapped instance, including the setCookie handler, the adapters, the renderers and
        // the network request signer.
        adContextProvider = CachedProvider.of(new AdContextFactory(
                contextHolder,
                appComponent.contextProvider
        ));
        cookieHandlerProvider = new SetCookieHandlerFactory(adContextProvider);
        renderInBrowserHandlerProvider = new SetRenderInBrowserHandlerFactory(appComponent.browserProvider);
        // Only the content-URL handler is wrapped in CachedProvider.of; the other seven setting
        // handlers are built bare.
        contentUrlOptedOutHandlerProvider = CachedProvider.of(
                new ContentUrlOptedOutHandlerFactory(appComponent.preferencesProvider));
        contentVerticalOptedOutHandlerProvider = new ContentVerticalOptedOutHandlerFactory(appComponent.preferencesProvider);
        consentConfigHandlerProvider = new SetConsentConfigHandlerFactory(appComponent.contextProvider);
        // The inspector-gesture, test-mode and policy-violation handlers all read the same
        // appComponent.debugSettingsProvider.
        inspectorGestureHandlerProvider = new SetInspectorGestureHandlerFactory(appComponent.debugSettingsProvider);
        testModeHandlerProvider = new SetTestModeHandlerFactory(appComponent.debugSettingsProvider);
        policyViolationsHandlerProvider = new SetPolicyViolationsHandlerFactory(appComponent.debugSettingsProvider);
        // Eight string keys with capacity computed for eight. Insertion order is kept; a second
        // put with an existing key replaces the handler while keeping the key's first position, so
        // every key must stay distinct.
        LinkedHashMap settingHandlers = new LinkedHashMap<>(CollectionSizes.hashMapCapacity(8));
        settingHandlers.put("setCookie", cookieHandlerProvider);
        settingHandlers.put("setRenderInBrowser", renderInBrowserHandlerProvider);
        settingHandlers.put("contentUrlOptedOutSetting", contentUrlOptedOutHandlerProvider);
        settingHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptedOutHandlerProvider);
        settingHandlers.put("setAppMeasurementConsentConfig", consentConfigHandlerProvider);
        settingHandlers.put("setInspectorGesture", inspectorGestureHandlerProvider);
        settingHandlers.put("setTestMode", testModeHandlerProvider);
        settingHandlers.put("setPolicyViolations", policyViolationsHandlerProvider);
        settingHandlerMapProvider = new ProviderMapFactory(settingHandlers);
        // Takes the measurement map and the settings map as two separate arguments, in that order.
        appEventHandlerProvider = new AppEventHandlerFactory(
                measurementHandlerMapProvider,
                settingHandlerMapProvider);
        // Built bare from consent, user agent, logger and network; the response loader wraps it
        // together with the shared validator.
        adResponseParserProvider = new AdResponseParserFactory(
                appComponent.consentProvider,
                appComponent.userAgentProvider,
                appComponent.adLoggerProvider,
                appComponent.networkProvider
        );
        // The wrapped validator is shared by the response loader, the ad loader and the ad engine.
        responseValidatorProvider = CachedProvider.of(
                ResponseValidatorFactory.INSTANCE);
        // Feeds both adRendererContextProvider and adLoaderProvider.
        adResponseLoaderProvider = CachedProvider.of(new AdResponseLoaderFactory(
                runtimeEnv,
                appComponent.uiExecutorProvider,
                adResponseParserProvider,
                responseValidatorProvider,
                appComponent.timeoutProvider));
        // Shared by the WebView listener and the WebView signal.
        webViewSettingsProvider = CachedProvider.of(new WebViewSettingsFactory(
                appComponent.contextProvider,
                appComponent.versionInfoProvider
        ));
        webViewListenerProvider = new WebViewListenerFactory(
                webViewModule,
                webViewSettingsProvider
        );
        // Read by both signalRequestProvider and requestConfigurationSignalProvider.
        requestConfigurationProvider = InstanceProvider.ofNullable(requestConfiguration);
        // Six listeners below (request listener, logger, tracker, closed, opened, impression) take
        // this provider together with ExecutorFactoryHolder.INSTANCE, and each is wrapped in
        // CachedProvider.of.
        signalRequestProvider = CachedProvider.of(new SignalRequestFactory(signalContextProvider, requestConfigurationProvider));
        signalRequestListenerProvider = CachedProvider.of(new SignalRequestListenerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        // The load tracker and the cache tracker are passed together into three listener
        // factories: load, load-start and load-impression.
        adLoadTrackerProvider = CachedProvider.of(new AdLoadTrackerFactory(adRequestInfoProvider, appComponent.adRequestConfigProvider));
        cacheTrackerProvider = CachedProvider.of(new CacheTrackerFactory(
                requestIdHolderProvider,
                appComponent.networkProvider,
                appComponent.versionInfoProvider
        ));
        adLoadListenerProvider = CachedProvider.of(new AdLoadListenerFactory(
                adLoadTrackerProvider,
                ExecutorFactoryHolder.INSTANCE,
                cacheTrackerProvider
        ));
        // Goes into the ad listener set's collection list rather than its individual list.
        clickListenerProvider = new ClickListenerFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        // One of the Runtime*Factory providers, each built from runtimeEnv alone; this one is a
        // collection member of the ad listener set.
        runtimeListenerProvider = new RuntimeListenerFactory(runtimeEnv);
        // The wrapped debug monitor is shared by debugListenerProvider and
        // debugStartListenerProvider.
        debugMonitorProvider = CachedProvider.of(new DebugMonitorFactory(
                appComponent.debugSettingsProvider,
                contextHolderProvider
        ));
        debugListenerProvider =
                new DebugListenerFactory(
                        debugMonitorProvider,
                        ExecutorFactoryHolder.INSTANCE
                );
        adContextInfoProvider = new AdContextInfoFactory(adContextProvider);
        // adContextInfoProvider and this state provider both reach the request builder directly
        // and also through adContextStateSignalProvider.
        adContextStateProvider = CachedProvider.of(new AdContextStateFactory(
                adContextProvider,
                adContextInfoProvider));
        // Couples the lifecycle dispatcher to the ad context; its only consumer in this
        // constructor is the request builder.
        adContextListenerProvider = CachedProvider.of(new AdContextListenerFactory(
                lifecycleDispatcherProvider,
                adContextProvider));
        // The loader executor feeds loaderStateProvider, which is then passed to the loader
        // context, the WebView signal and six AdLoader* listener factories.
        loaderExecutorProvider = CachedProvider.of(new LoaderExecutorFactory(
                appComponent.uiExecutorProvider,
                appComponent.versionInfoProvider,
                contextHolderProvider));
        loaderStateProvider = CachedProvider.of(new LoaderStateFactory(
                appComponent.uiExecutorProvider,
                loaderExecutorProvider
        ));
        // Takes the raw holder, not contextHolderProvider, together with the shared loader state.
        loaderContextProvider = new LoaderContextFactory(contextHolder, loaderStateProvider);
        // Six inputs: loader context, app WebView factory, loader state, WebView settings, context
        // holder and request info.
        webViewSignalProvider = new WebViewSignalFactory(
                loaderContextProvider,
                appComponent.webViewFactoryProvider,
                loaderStateProvider,
                webViewSettingsProvider,
                contextHolderProvider,
                adRequestInfoProvider);
        // appComponent.sdkSignalProvider is an input here and is also added on its own to the
        // signal source set.
        deviceSignalProvider = new DeviceSignalFactory(
                appComponent.sdkSignalProvider,
                contextHolderProvider,
                appComponent.contextProvider,
                appComponent.deviceInfoProvider);
        uiSignalProvider = new UiSignalFactory(
                appComponent.uiExecutorProvider,
                contextHolderProvider);
        // Builder arguments give the expected sizes of the individual and collection lists; this
        // set has one individual member.
        ProviderSetBuilder contextWrappers = new ProviderSetBuilder(1, 0);
        contextWrappers.individualProviders.add(contextWrapperProvider);
        contextWrapperSetProvider = contextWrappers.build();
        // Receives the context-wrapper set built above; contextWrapperSignalProvider reads the
        // same set.
        contextSignalProvider = new ContextSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider,
                contextWrapperSetProvider);
        locationSignalProvider = new LocationSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.locationProvider,
                appComponent.installerProvider,
                appComponent.permissionsProvider);
        adContextSignalProvider = new AdContextSignalFactory(adContextProvider, ExecutorFactoryHolder.INSTANCE);
        contextWrapperSignalProvider = new ContextWrapperSignalFactory(contextWrapperSetProvider);
        loaderSettingsProvider = new LoaderSettingsFactory(contextHolder);
        // Reads loaderSettingsProvider, which is built from the raw holder.
        loaderSettingsSignalProvider = new LoaderSettingsSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                loaderSettingsProvider);
        appSignalProvider = new AppSignalFactory(
                appComponent.contextProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        // Combines the info and state providers that the request builder also receives separately.
        adContextStateSignalProvider = new AdContextStateSignalFactory(
                adContextInfoProvider,
                adContextStateProvider);
        requestConfigurationSignalProvider = new RequestConfigurationSignalFactory(
                requestConfigurationProvider);
        versionSignalProvider = new VersionSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                contextHolderProvider,
                appComponent.clockProvider,
                appComponent.versionInfoProvider
        );
        screenSignalProvider = new ScreenSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider
        );
        // The wrapped crash report provider has one consumer in this constructor,
        // crashReportSignalProvider.
        crashReportProvider = CachedProvider.of(new CrashReportFactory(
                appComponent.crashReporterProvider,
                appComponent.contextProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        crashReportSignalProvider = new CrashReportSignalFactory(
                crashReportProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        clockSignalProvider = new ClockSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider,
                appComponent.clockProvider);
        networkStateSignalProvider = new NetworkStateSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider
        );
        buildSignalProvider = new BuildSignalFactory(
                ExecutorFactoryHolder.INSTANCE
        );
        audioSignalProvider = new AudioSignalFactory(
                appComponent.audioManagerProvider,
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider
        );
        memorySignalProvider = new MemorySignalFactory(
                ExecutorFactoryHolder.INSTANCE
        );
        browserSignalProvider = new BrowserSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.browserProvider
        );
        deviceInfoSignalProvider = new DeviceInfoSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.deviceInfoProvider
        );
        // The wrapped location cache feeds both the attestation signal and the rewarded settings.
        locationCacheProvider = CachedProvider.of(new LocationCacheFactory(appComponent.locationProvider));
        // Eight inputs, among them both executors, connectivity, the ad context, and the location
        // cache next to the raw location provider.
        attestationSignalProvider = new AttestationSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.scheduledExecutorProvider,
                contextWrapperProvider,
                appComponent.connectivityProvider,
                adContextProvider,
                contextHolderProvider,
                locationCacheProvider,
                appComponent.locationProvider
        );
        parentalControlSignalProvider = new ParentalControlSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.contextProvider);
        // Wraps the possibly null adapterConfiguration the same way as requestConfiguration.
        adapterConfigurationProvider = InstanceProvider.ofNullable(adapterConfiguration);
        adapterSignalProvider = new AdapterSignalFactory(adapterConfigurationProvider);
        // Pairs the shared request id with the shared timestamp factory.
        requestIdSignalProvider = new RequestIdSignalFactory(
                requestIdProvider,
                timestampProvider);
        storageSignalProvider = new StorageSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.storageProvider,
                contextHolderProvider,
                contextWrapperProvider);
        debugSignalProvider = new DebugSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.debugSettingsProvider);
        packageSignalProvider = new PackageSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                appComponent.scheduledExecutorProvider,
                contextWrapperProvider,
                adContextProvider,
                contextHolderProvider,
                appComponent.packageInfoProvider);
        runtimeContextSignalProvider = new RuntimeContextSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                contextHolderProvider);
        displaySignalProvider = new DisplaySignalFactory(
                appComponent.contextProvider,
                appComponent.deviceInfoProvider,
                appComponent.scheduledExecutorProvider,
                ExecutorFactoryHolder.INSTANCE);
        metricsSignalProvider = new MetricsSignalFactory(
                ExecutorFactoryHolder.INSTANCE,
                contextHolderProvider,
                appComponent.displayMetricsProvider);
        localeSignalProvider = new LocaleSignalFactory(
                appComponent.contextProvider);
        // All signal sources that feed the request signal aggregator.
        ProviderSetBuilder signalSourceSet = new ProviderSetBuilder(34, 0);
        // The builder expects 34 individual members and receives exactly 34: 32 signal providers
        // built in this constructor plus appComponent.sdkSignalProvider and
        // appComponent.extraSignalProvider. Adding or removing a source means changing the first
        // builder argument to match.
        signalSourceSet.individualProviders.add(webViewSignalProvider);
        signalSourceSet.individualProviders.add(deviceSignalProvider);
        signalSourceSet.individualProviders.add(uiSignalProvider);
        signalSourceSet.individualProviders.add(contextSignalProvider);
        signalSourceSet.individualProviders.add(locationSignalProvider);
        signalSourceSet.individualProviders.add(adContextSignalProvider);
        signalSourceSet.individualProviders.add(contextWrapperSignalProvider);
        signalSourceSet.individualProviders.add(loaderSettingsSignalProvider);
        signalSourceSet.individualProviders.add(appSignalProvider);
        signalSourceSet.individualProviders.add(adContextStateSignalProvider);
        signalSourceSet.individualProviders.add(requestConfigurationSignalProvider);
        signalSourceSet.individualProviders.add(versionSignalProvider);
        signalSourceSet.individualProviders.add(screenSignalProvider);
        signalSourceSet.individualProviders.add(crashReportSignalProvider);
        signalSourceSet.individualProviders.add(clockSignalProvider);
        signalSourceSet.individualProviders.add(this.appComponent.sdkSignalProvider);
        signalSourceSet.individualProviders.add(networkStateSignalProvider);
        signalSourceSet.individualProviders.add(this.appComponent.extraSignalProvider);
        signalSourceSet.individualProviders.add(buildSignalProvider);
        signalSourceSet.individualProviders.add(audioSignalProvider);
        signalSourceSet.individualProviders.add(memorySignalProvider);
        signalSourceSet.individualProviders.add(browserSignalProvider);
        signalSourceSet.individualProviders.add(deviceInfoSignalProvider);
        signalSourceSet.individualProviders.add(attestationSignalProvider);
        signalSourceSet.individualProviders.add(parentalControlSignalProvider);
        signalSourceSet.individualProviders.add(adapterSignalProvider);
        signalSourceSet.individualProviders.add(requestIdSignalProvider);
        signalSourceSet.individualProviders.add(storageSignalProvider);
        signalSourceSet.individualProviders.add(debugSignalProvider);
        signalSourceSet.individualProviders.add(packageSignalProvider);
        signalSourceSet.individualProviders.add(runtimeContextSignalProvider);
        signalSourceSet.individualProviders.add(displaySignalProvider);
        signalSourceSet.individualProviders.add(metricsSignalProvider);
        signalSourceSet.individualProviders.add(localeSignalProvider);
        // The set has no collection members, since the builder was sized with zero for that list.
        signalSourceSetProvider = signalSourceSet.build();
        // Combines the full signal set with the app context, executor, settings store and ad
        // logger; adRequestBuilderProvider is its only consumer in this constructor.
        signalAggregatorProvider = new SignalAggregatorFactory(
                appComponent.contextProvider,
                ExecutorFactoryHolder.INSTANCE,
                signalSourceSetProvider,
                settingsStoreProvider,
                appComponent.adLoggerProvider);
        // Ten inputs, in this order: lifecycle dispatcher, clock, context info, package name,
        // request settings, context state, context listener, preferences, request id and signal
        // aggregator. Consumed by the cached-ad loader and the ad engine.
        adRequestBuilderProvider =
                new AdRequestBuilderFactory(lifecycleDispatcherProvider,
                        appComponent.clockProvider,
                        adContextInfoProvider,
                        packageNameProvider,
                        RequestSettingsFactory.INSTANCE,
                        adContextStateProvider,
                        adContextListenerProvider,
                        appComponent.preferencesProvider,
                        requestIdProvider,
                        signalAggregatorProvider
                );
        // Reuses the shared cache key and disk cache, so cached ads and the cache policy read the
        // same stores.
        cachedAdLoaderProvider =
                new CachedAdLoaderFactory(appComponent.contextProvider,
                        adRequestBuilderProvider,
                        cacheKeyProvider,
                        diskCacheProvider,
                        appComponent.preferencesProvider
                );
        // The wrapped cache loader feeds cacheLoadListenerProvider and
        // cacheImpressionListenerProvider.
        cacheLoaderProvider = CachedProvider.of(
                new CacheLoaderFactory(cachedAdLoaderProvider,
                        appComponent.preferencesProvider
                ));
        cacheLoadListenerProvider = CachedProvider.of(
                new CacheLoadListenerFactory(cacheLoaderProvider,
                        ExecutorFactoryHolder.INSTANCE
                ));
        // Sized 5 and 2. The individual list is WebView, signal request, ad load, debug and cache
        // load (five); the collection list is click and runtime (two). The order within each list
        // is the order of the add calls.
        ProviderSetBuilder adListeners = new ProviderSetBuilder(5, 2);
        adListeners.individualProviders.add(webViewListenerProvider);
        adListeners.individualProviders.add(signalRequestListenerProvider);
        adListeners.individualProviders.add(adLoadListenerProvider);
        adListeners.collectionProviders.add(clickListenerProvider);
        adListeners.collectionProviders.add(runtimeListenerProvider);
        adListeners.individualProviders.add(debugListenerProvider);
        adListeners.individualProviders.add(cacheLoadListenerProvider);
        adListenerSetProvider = adListeners.build();
        // Combines runtimeEnv with the ad listener set; getBannerConfig reads this provider.
        bannerConfigProvider = CachedProvider.of(
                new BannerConfigFactory(
                        runtimeEnv,
                        adListenerSetProvider
                ));
        loaderOptionsProvider = new LoaderOptionsFactory(contextHolder);
        // Eight inputs, among them the response loader, loader context, WebView factory, ad
        // context, loader options, UI executor and crash reporter.
        adRendererContextProvider = CachedProvider.of(
                new AdRendererContextFactory(
                        adResponseLoaderProvider,
                        appComponent.clockProvider,
                        loaderContextProvider,
                        appComponent.webViewFactoryProvider,
                        adContextProvider,
                        loaderOptionsProvider,
                        appComponent.uiExecutorProvider,
                        appComponent.crashReporterProvider));
        // InstanceProvider.of is used here rather than ofNullable; self is assigned by the field
        // initializer before the constructor body runs.
        selfProvider = InstanceProvider.of(self);
        // The third-party, RTB and rewarded adapter factories take adContextProvider and
        // selfProvider; the first two also take appComponent.threadPoolProvider.
        thirdPartyAdapterProvider =
                new ThirdPartyAdapterFactory(adContextProvider,
                        appComponent.threadPoolProvider,
                        selfProvider
                );
        // This pairs appComponent.thirdPartyAdapterFactoryProvider with thirdPartyAdapterProvider,
        // as the RTB chain below pairs rtbAdapterFactoryProvider with rtbAdapterProvider.
        thirdPartyAdapterRendererProvider = new AdapterRendererFactory(
                lifecycleDispatcherProvider,
                appComponent.adapterRegistryProvider,
                appComponent.thirdPartyAdapterFactoryProvider,
                thirdPartyAdapterProvider
        );
        // Same three inputs as thirdPartyAdapterProvider, so the two adapter renderers differ only
        // in the app-level factory provider and the adapter provider each receives.
        rtbAdapterProvider = new RtbAdapterFactory(
                adContextProvider,
                appComponent.threadPoolProvider,
                selfProvider
        );
        rtbAdapterRendererProvider = new AdapterRendererFactory(
                lifecycleDispatcherProvider,
                appComponent.adapterRegistryProvider,
                appComponent.rtbAdapterFactoryProvider,
                rtbAdapterProvider
        );
        // Joins both adapter renderers with the context holder; this provider is registered under
        // the ThirdPartyRenderer key.
        thirdPartyRendererProvider = new ThirdPartyRendererFactory(
                thirdPartyAdapterRendererProvider,
                rtbAdapterRendererProvider,
                contextHolderProvider
        );
        // Unlike the other two adapters, this one takes no thread pool.
        rewardedAdapterProvider = new RewardedAdapterFactory(
                adContextProvider,
                selfProvider
        );
        rewardedSettingsProvider = new RewardedSettingsFactory(
                locationCacheProvider
        );
        // Uses the same lifecycle dispatcher and adapter registry as the two
        // AdapterRendererFactory instances, but its own factory type and rewarded settings.
        rtbRendererRewardedProvider = new RtbRendererRewardedFactory(
                lifecycleDispatcherProvider,
                appComponent.adapterRegistryProvider,
                rewardedAdapterProvider,
                rewardedSettingsProvider
        );
        // Feeds only nativeAdAssemblerProvider, which also receives the shared signal context and
        // native settings.
        nativeAssetLoaderProvider = CachedProvider.of(new NativeAssetLoaderFactory(
                appComponent.contextProvider,
                appComponent.scheduledExecutorProvider,
                appComponent.nativeAssetCacheProvider,
                settingsStoreProvider
        ));
        nativeSettingsProvider = new NativeSettingsFactory(
                appComponent.nativeSettingsSourceProvider
        );
        nativeAdAssemblerProvider = CachedProvider.of(new NativeAdAssemblerFactory(
                NativeAdParserFactory.INSTANCE,
                adContextProvider,
                appComponent.crashReporterProvider,
                nativeAssetLoaderProvider,
                appComponent.clockProvider,
                appComponent.nativeAdViewProvider,
                signalContextProvider,
                nativeSettingsProvider
        ));
        // Seven inputs, among them selfProvider, the native assembler and
        // RendererExecutorFactory.INSTANCE; registered under the FirstPartyRenderer key.
        firstPartyRendererProvider =
                new FirstPartyRendererFactory(adContextProvider,
                        appComponent.clockProvider,
                        contextHolderProvider,
                        appComponent.threadPoolProvider,
                        selfProvider,
                        nativeAdAssemblerProvider,
                        RendererExecutorFactory.INSTANCE
                );
        loaderPreferencesProvider =
                new LoaderPreferencesFactory(contextHolder);
        runtimeRendererProvider =
                new RuntimeRendererFactory(runtimeEnv);
        // Combines package info, loader preferences from the raw holder, and the runtimeEnv
        // renderer; registered under the RecursiveRenderer key.
        recursiveRendererProvider = new RecursiveRendererFactory(appComponent.packageInfoProvider,
                loaderPreferencesProvider, runtimeRendererProvider);
        // Sized for four entries and given four string keys. A repeated key would replace the
        // earlier renderer.
        ProviderMapBuilder renderers = new ProviderMapBuilder(4);
        // Throws NullPointerException with the message provider when the argument is null; only
        // the first entry goes through this check.
        Objects.requireNonNull(thirdPartyRendererProvider, "provider");
        renderers.map.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        renderers.map.put("RtbRendererRewarded", rtbRendererRewardedProvider);
        renderers.map.put("FirstPartyRenderer", firstPartyRendererProvider);
        renderers.map.put("RecursiveRenderer", recursiveRendererProvider);
        rendererMapProvider = renderers.build();
        // The wrapped registry over the four-entry map is passed to adLoaderProvider.
        rendererRegistryProvider = CachedProvider.of(new RendererRegistryFactory(
                rendererMapProvider
        ));
        // Eleven inputs tie together the lifecycle dispatcher, response loader, banner config,
        // renderer context, renderer registry, both executors, validator and settings store.
        adLoaderProvider = new AdLoaderFactory(
                appComponent.contextProvider,
                lifecycleDispatcherProvider,
                adResponseLoaderProvider,
                bannerConfigProvider,
                adRendererContextProvider,
                appComponent.timeoutProvider,
                rendererRegistryProvider,
                ExecutorFactoryHolder.INSTANCE,
                appComponent.scheduledExecutorProvider,
                responseValidatorProvider,
                settingsStoreProvider);
        // The AdLoader* listener factories all take adLoaderModule and the shared loader state. Of
        // them, only the impression listener is wrapped in CachedProvider.of.
        adLoaderListenerProvider =
                new AdLoaderListenerFactory(
                        adLoaderModule,
                        loaderStateProvider);
        signalRequestLoggerProvider = CachedProvider.of(new SignalRequestLoggerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        // Two individual members, the ad loader listener and the signal request logger, with no
        // collection list.
        ProviderSetBuilder loadListeners = new ProviderSetBuilder(2, 0);
        loadListeners.individualProviders.add(adLoaderListenerProvider);
        loadListeners.individualProviders.add(signalRequestLoggerProvider);
        loadListenerSetProvider = loadListeners.build();
        loadListenerGroupProvider = CachedProvider.of(new LoadListenerGroupFactory(loadListenerSetProvider));
        // Null placeholder provider passed to AdEngineFactory.
        absentProvider = InstanceProvider.ofNullable(null);
        networkClientProvider = new NetworkClientFactory(appComponent.contextProvider);
        // Nine inputs, three of them static factory singletons: ExecutorFactoryHolder,
        // RequestEncoderFactory and ResponseDecoderFactory. Both networkRequestProvider and
        // requestSignerProvider share this requester.
        httpRequesterProvider =
                new HttpRequesterFactory(
                        appComponent.contextProvider,
                        appComponent.threadPoolProvider,
                        ExecutorFactoryHolder.INSTANCE,
                        RequestEncoderFactory.INSTANCE,
                        appComponent.requestQueueProvider,
                        appComponent.responseCacheProvider,
                        appComponent.retryPolicyProvider,
                        ResponseDecoderFactory.INSTANCE,
                        appComponent.settingsSourceProvider
                );
        networkRequestProvider = new NetworkRequestFactory(
                ExecutorFactoryHolder.INSTANCE,
                networkClientProvider,
                httpRequesterProvider
        );
        adContextRequestProvider = new AdContextRequestFactory(adContextProvider);
        // Combines SignerKeyFactory.INSTANCE, the executor, the ad-context request and the shared
        // HTTP requester; networkAdSourceProvider consumes it.
        requestSignerProvider = new RequestSignerFactory(
                SignerKeyFactory.INSTANCE,
                ExecutorFactoryHolder.INSTANCE,
                adContextRequestProvider,
                httpRequesterProvider
        );
        networkAdSourceProvider = new NetworkAdSourceFactory(
                appComponent.contextProvider,
                contextHolderProvider,
                requestSignerProvider,
                ExecutorFactoryHolder.INSTANCE,
                appComponent.scheduledExecutorProvider,
                cacheKeyProvider,
                settingsStoreProvider
        );
        // ValueMapBuilder is created without a size and given a single entry under the key
        // Network.
        ValueMapBuilder adSources = new ValueMapBuilder();
        adSources.map.put("Network", networkAdSourceProvider);
        adSourceMapProvider = adSources.build();
        // Built like adLoaderListenerProvider, from adLoaderModule and the loader state; it
        // becomes the first individual member of the start listener set.
        adLoaderStartListenerProvider = new AdLoaderStartListenerFactory(
                adLoaderModule,
                loaderStateProvider);
        signalRequestTrackerProvider = CachedProvider.of(new SignalRequestTrackerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        // Six app-level and scope inputs. The wrapped loader is consumed only by
        // configurationListenerProvider, together with configurationModule.
        configurationLoaderProvider = CachedProvider.of(
                new ConfigurationLoaderFactory(
                        appComponent.contextProvider,
                        contextHolderProvider,
                        appComponent.clockProvider,
                        appComponent.preferencesProvider,
                        appComponent.installerProvider,
                        appComponent.settingsSourceProvider
                ));
        configurationListenerProvider = CachedProvider.of(new ConfigurationListenerFactory(
                configurationModule,
                configurationLoaderProvider
        ));
        adLoadStartListenerProvider = CachedProvider.of(new AdLoadStartListenerFactory(
                adLoadTrackerProvider,
                ExecutorFactoryHolder.INSTANCE,
                cacheTrackerProvider
        ));
        requestEventListenerProvider = new RequestEventListenerFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeStartListenerProvider =
                new RuntimeStartListenerFactory(runtimeEnv);
        debugStartListenerProvider = new DebugStartListenerFactory(
                debugMonitorProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        audioStateProvider = new AudioStateFactory(
                appComponent.contextProvider,
                appComponent.audioManagerProvider
        );
        audioStateListenerProvider = CachedProvider.of(new AudioStateListenerFactory(
                audioStateProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        // Sized 6 and 2. The six addProvider calls are ad-loader start, signal tracker,
        // configuration, load start, debug start and audio state; the two addCollectionProvider
        // calls are request event and runtime start.
        ProviderSetBuilder startListeners = ProviderSetFactory.builder(6, 2);
        startListeners.addProvider(adLoaderStartListenerProvider);
        startListeners.addProvider(signalRequestTrackerProvider);
        startListeners.addProvider(configurationListenerProvider);
        startListeners.addProvider(adLoadStartListenerProvider);
        startListeners.addCollectionProvider(requestEventListenerProvider);
        startListeners.addCollectionProvider(runtimeStartListenerProvider);
        startListeners.addProvider(debugStartListenerProvider);
        startListeners.addProvider(audioStateListenerProvider);
        startListenerSetProvider = startListeners.build();
        // The group over the start set is passed to adSourceResolverProvider, along with the
        // Network source map and the executor.
        startListenerGroupProvider = new StartListenerGroupFactory(startListenerSetProvider);
        adSourceResolverProvider = new AdSourceResolverFactory(
                adSourceMapProvider,
                ExecutorFactoryHolder.INSTANCE,
                startListenerGroupProvider
        );
        // Twelve inputs join the request, context holder, lifecycle dispatcher, app event handler,
        // ad loader, load listener group, null placeholder, network request, request builder,
        // executor, source resolver and validator. It is wrapped in CachedProvider.of and read by
        // getAdEngine.
        adEngineProvider =
                CachedProvider.of(new AdEngineFactory(
                        adRequestProvider,
                        contextHolderProvider,
                        lifecycleDispatcherProvider,
                        appEventHandlerProvider,
                        adLoaderProvider,
                        loadListenerGroupProvider,
                        absentProvider,
                        networkRequestProvider,
                        adRequestBuilderProvider,
                        ExecutorFactoryHolder.INSTANCE,
                        adSourceResolverProvider,
                        responseValidatorProvider));
        // From here on, each event listener is built from one of the shared patterns (eventModule
        // with the sink, runtimeEnv alone, adLoaderModule with the loader state, or
        // signalRequestProvider with the executor). None is passed to another factory in this
        // constructor except the paid and failure sets below; the rest are reached through the
        // public fields.
        viewabilityListenerProvider = new ViewabilityListenerFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeViewabilityListenerProvider =
                new RuntimeViewabilityListenerFactory(runtimeEnv);
        adLoaderClickListenerProvider =
                new AdLoaderClickListenerFactory(
                        adLoaderModule,
                        loaderStateProvider);
        adClickEventProvider = new AdClickEventFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeClickListenerProvider =
                new RuntimeClickListenerFactory(runtimeEnv);
        // The wrapped metadata singleton feeds only adMetadataListenerProvider.
        adMetadataProvider = CachedProvider.of(
                AdMetadataFactory.INSTANCE
        );
        adMetadataListenerProvider = new AdMetadataListenerFactory(adMetadataProvider);
        adLoaderClosedListenerProvider =
                new AdLoaderClosedListenerFactory(
                        adLoaderModule,
                        loaderStateProvider);
        signalClosedListenerProvider = CachedProvider.of(new SignalClosedListenerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        adClosedEventProvider = new AdClosedEventFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeClosedListenerProvider =
                new RuntimeClosedListenerFactory(runtimeEnv);
        runtimeOpenedListenerProvider =
                new RuntimeOpenedListenerFactory(runtimeEnv);
        adLoaderOpenedListenerProvider =
                new AdLoaderOpenedListenerFactory(
                        adLoaderModule,
                        loaderStateProvider);
        signalOpenedListenerProvider = CachedProvider.of(new SignalOpenedListenerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        adOpenedEventProvider = new AdOpenedEventFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeImpressionListenerProvider =
                new RuntimeImpressionListenerFactory(runtimeEnv);
        runtimeLeftApplicationListenerProvider =
                new RuntimeLeftApplicationListenerFactory(runtimeEnv);
        runtimeRewardListenerProvider =
                new RuntimeRewardListenerFactory(runtimeEnv);
        // The only AdLoader* listener wrapped in CachedProvider.of.
        adLoaderImpressionListenerProvider =
                CachedProvider.of(new AdLoaderImpressionListenerFactory(
                        adLoaderModule,
                        loaderStateProvider));
        signalImpressionListenerProvider = CachedProvider.of(new SignalImpressionListenerFactory(
                signalRequestProvider,
                ExecutorFactoryHolder.INSTANCE
        ));
        adLoadImpressionListenerProvider = CachedProvider.of(new AdLoadImpressionListenerFactory(
                adLoadTrackerProvider,
                ExecutorFactoryHolder.INSTANCE,
                cacheTrackerProvider
        ));
        impressionEventProvider = new ImpressionEventFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimeVideoListenerProvider =
                new RuntimeVideoListenerFactory(runtimeEnv);
        runtimeMuteListenerProvider =
                new RuntimeMuteListenerFactory(runtimeEnv);
        // Shares cacheLoaderProvider with cacheLoadListenerProvider.
        cacheImpressionListenerProvider =
                CachedProvider.of(
                        new CacheImpressionListenerFactory(
                                cacheLoaderProvider,
                                ExecutorFactoryHolder.INSTANCE
                        ));
        paidEventProvider = new PaidEventFactory(
                eventModule,
                eventSinkProvider,
                ExecutorFactoryHolder.INSTANCE
        );
        runtimePaidListenerProvider =
                new RuntimePaidListenerFactory(runtimeEnv);
        // Zero individual and two collection members: the paid event and runtime paid listeners.
        ProviderSetBuilder paidListeners = ProviderSetFactory.builder(0, 2);
        paidListeners.addCollectionProvider(paidEventProvider);
        paidListeners.addCollectionProvider(runtimePaidListenerProvider);
        paidListenerSetProvider = paidListeners.build();
        // The group is built over the paid set and wrapped in CachedProvider.of.
        paidListenerGroupProvider = CachedProvider.of(new PaidListenerGroupFactory(
                paidListenerSetProvider
        ));
        runtimeAppEventListenerProvider =
                new RuntimeAppEventListenerFactory(runtimeEnv);
        runtimeSwipeListenerProvider =
                new RuntimeSwipeListenerFactory(runtimeEnv);
        runtimeAdMetadataListenerProvider =
                new RuntimeAdMetadataListenerFactory(runtimeEnv);
        runtimeFailureListenerProvider =
                new RuntimeFailureListenerFactory(runtimeEnv);
        // Zero individual and one collection member, the runtime failure listener.
        ProviderSetBuilder failureListeners = ProviderSetFactory.builder(0, 1);
        failureListeners.addCollectionProvider(runtimeFailureListenerProvider);
        failureListenerSetProvider = failureListeners.build();
        failureListenerGroupProvider = CachedProvider.of(new FailureListenerGroupFactory(
                failureListenerSetProvider
        ));
        // The volume and completion listeners, like the other Runtime*Factory providers, depend on
        // runtimeEnv alone.
        runtimeVolumeListenerProvider =
                new RuntimeVolumeListenerFactory(runtimeEnv);
        runtimeCompletionListenerProvider =
                new RuntimeCompletionListenerFactory(runtimeEnv);
    }

    /**
     * Reads the signals field of the runtimeEnv passed to the constructor, without any provider.
     */
    @Override
    public final SignalCollection getSignals() {
        return runtimeEnv.signals;
    }

    /**
     * Each call asks bannerConfigProvider for a value and casts it to BannerConfig.
     */
    @Override
    public final BannerConfig getBannerConfig() {
        return (BannerConfig) bannerConfigProvider.get();
    }

    /**
     * Each call creates a new component, passing appComponent, this module via self, and the
     * caller's params and options.
     */
    @Override
    public final AdRequestComponent createAdRequestComponent(AdRequestParams params, AdRequestOptions options) {
        return new AdRequestComponentImpl(appComponent, self, params, options);
    }

    /**
     * Casts the result of the wrapped adEngineProvider to AdEngine.
     */
    @Override
    public final AdEngine getAdEngine() {
        return (AdEngine) adEngineProvider.get();
    }

    /**
     * Calls the static ContextFactory.createSignalHelper with the raw holder on every call,
     * bypassing contextHolderProvider.
     */
    @Override
    public final SignalHelper getSignalHelper() {
        return ContextFactory.createSignalHelper(contextHolder);
    }

    /**
     * Returns the value from the same wrapped settingsStoreProvider that the constructor passed to
     * the request, aggregator, asset loader, network source and ad loader factories.
     */
    @Override
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) settingsStoreProvider.get();
    }
}
