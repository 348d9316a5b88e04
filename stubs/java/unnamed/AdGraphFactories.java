// Stand-in for the internals of an ad SDK's dependency graph: the provider factories that
// AdServiceModule wires together. Each only has the constructor AdServiceModule calls; get()
// comes from AdGraphFactory and yields nothing.
package unnamed;

final class AdCacheFactory extends AdGraphFactory { AdCacheFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdClickEventFactory extends AdGraphFactory { AdClickEventFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class AdClosedEventFactory extends AdGraphFactory { AdClosedEventFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class AdContextFactory extends AdGraphFactory { AdContextFactory(ContextHolder2 a, DependencyProvider b) {} }
final class AdContextInfoFactory extends AdGraphFactory { AdContextInfoFactory(DependencyProvider a) {} }
final class AdContextListenerFactory extends AdGraphFactory { AdContextListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdContextRequestFactory extends AdGraphFactory { AdContextRequestFactory(DependencyProvider a) {} }
final class AdContextSignalFactory extends AdGraphFactory { AdContextSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdContextStateFactory extends AdGraphFactory { AdContextStateFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdContextStateSignalFactory extends AdGraphFactory { AdContextStateSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdEngineFactory extends AdGraphFactory { AdEngineFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h, DependencyProvider i, DependencyProvider j, DependencyProvider k, DependencyProvider l) {} }
final class AdLoadImpressionListenerFactory extends AdGraphFactory { AdLoadImpressionListenerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class AdLoadListenerFactory extends AdGraphFactory { AdLoadListenerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class AdLoadStartListenerFactory extends AdGraphFactory { AdLoadStartListenerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class AdLoadTrackerFactory extends AdGraphFactory { AdLoadTrackerFactory(DependencyProvider a, DependencyProvider b) {} }
final class AdLoaderClickListenerFactory extends AdGraphFactory { AdLoaderClickListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdLoaderClosedListenerFactory extends AdGraphFactory { AdLoaderClosedListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdLoaderFactory extends AdGraphFactory { AdLoaderFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h, DependencyProvider i, DependencyProvider j, DependencyProvider k) {} }
final class AdLoaderImpressionListenerFactory extends AdGraphFactory { AdLoaderImpressionListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdLoaderListenerFactory extends AdGraphFactory { AdLoaderListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdLoaderOpenedListenerFactory extends AdGraphFactory { AdLoaderOpenedListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdLoaderStartListenerFactory extends AdGraphFactory { AdLoaderStartListenerFactory(AdLoaderModule a, DependencyProvider b) {} }
final class AdMetadataListenerFactory extends AdGraphFactory { AdMetadataListenerFactory(DependencyProvider a) {} }
final class AdOpenedEventFactory extends AdGraphFactory { AdOpenedEventFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class AdRendererContextFactory extends AdGraphFactory { AdRendererContextFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h) {} }
final class AdRequestBuilderFactory extends AdGraphFactory { AdRequestBuilderFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h, DependencyProvider i, DependencyProvider j) {} }
final class AdRequestFactory extends AdGraphFactory { AdRequestFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h) {} }
final class AdRequestInfoFactory extends AdGraphFactory { AdRequestInfoFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class AdResponseLoaderFactory extends AdGraphFactory { AdResponseLoaderFactory(RuntimeEnv a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e) {} }
final class AdResponseParserFactory extends AdGraphFactory { AdResponseParserFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class AdSourceResolverFactory extends AdGraphFactory { AdSourceResolverFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class AdUnitFactory extends AdGraphFactory { AdUnitFactory(DependencyProvider a) {} }
final class AdapterRendererFactory extends AdGraphFactory { AdapterRendererFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class AdapterSignalFactory extends AdGraphFactory { AdapterSignalFactory(DependencyProvider a) {} }
final class AppEventHandlerFactory extends AdGraphFactory { AppEventHandlerFactory(DependencyProvider a, DependencyProvider b) {} }
final class AppSignalFactory extends AdGraphFactory { AppSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class AttestationSignalFactory extends AdGraphFactory { AttestationSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h) {} }
final class AudioSignalFactory extends AdGraphFactory { AudioSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class AudioStateFactory extends AdGraphFactory { AudioStateFactory(DependencyProvider a, DependencyProvider b) {} }
final class AudioStateListenerFactory extends AdGraphFactory { AudioStateListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class BannerConfigFactory extends AdGraphFactory { BannerConfigFactory(RuntimeEnv a, DependencyProvider b) {} }
final class BrowserSignalFactory extends AdGraphFactory { BrowserSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class BuildSignalFactory extends AdGraphFactory { BuildSignalFactory(DependencyProvider a) {} }
final class CacheDirectoryFactory extends AdGraphFactory { CacheDirectoryFactory(DependencyProvider a) {} }
final class CacheEventDispatcherFactory extends AdGraphFactory { CacheEventDispatcherFactory(DependencyProvider a, DependencyProvider b) {} }
final class CacheImpressionListenerFactory extends AdGraphFactory { CacheImpressionListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class CacheListenerFactory extends AdGraphFactory { CacheListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class CacheLoadListenerFactory extends AdGraphFactory { CacheLoadListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class CacheLoaderFactory extends AdGraphFactory { CacheLoaderFactory(DependencyProvider a, DependencyProvider b) {} }
final class CachePolicyFactory extends AdGraphFactory { CachePolicyFactory(DependencyProvider a, DependencyProvider b) {} }
final class CacheTrackerFactory extends AdGraphFactory { CacheTrackerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class CachedAdLoaderFactory extends AdGraphFactory { CachedAdLoaderFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e) {} }
final class ClickListenerFactory extends AdGraphFactory { ClickListenerFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class ClockSignalFactory extends AdGraphFactory { ClockSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class ConfigurationListenerFactory extends AdGraphFactory { ConfigurationListenerFactory(ConfigurationModule a, DependencyProvider b) {} }
final class ConfigurationLoaderFactory extends AdGraphFactory { ConfigurationLoaderFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f) {} }
final class ContentUrlOptedOutHandlerFactory extends AdGraphFactory { ContentUrlOptedOutHandlerFactory(DependencyProvider a) {} }
final class ContentVerticalOptedOutHandlerFactory extends AdGraphFactory { ContentVerticalOptedOutHandlerFactory(DependencyProvider a) {} }
final class ContextSignalFactory extends AdGraphFactory { ContextSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class ContextWrapperFactory extends AdGraphFactory { ContextWrapperFactory(DependencyProvider a) {} }
final class ContextWrapperSignalFactory extends AdGraphFactory { ContextWrapperSignalFactory(DependencyProvider a) {} }
final class CrashReportFactory extends AdGraphFactory { CrashReportFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class CrashReportSignalFactory extends AdGraphFactory { CrashReportSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class DebugListenerFactory extends AdGraphFactory { DebugListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class DebugMonitorFactory extends AdGraphFactory { DebugMonitorFactory(DependencyProvider a, DependencyProvider b) {} }
final class DebugSignalFactory extends AdGraphFactory { DebugSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class DebugStartListenerFactory extends AdGraphFactory { DebugStartListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class DeviceInfoSignalFactory extends AdGraphFactory { DeviceInfoSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class DeviceSignalFactory extends AdGraphFactory { DeviceSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class DiskCacheFactory extends AdGraphFactory { DiskCacheFactory(DependencyProvider a, DependencyProvider b) {} }
final class DisplaySignalFactory extends AdGraphFactory { DisplaySignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class EventSinkFactory extends AdGraphFactory { EventSinkFactory(DependencyProvider a, DependencyProvider b) {} }
final class FailureListenerGroupFactory extends AdGraphFactory { FailureListenerGroupFactory(DependencyProvider a) {} }
final class FirstPartyRendererFactory extends AdGraphFactory { FirstPartyRendererFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g) {} }
final class HttpRequesterFactory extends AdGraphFactory { HttpRequesterFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h, DependencyProvider i) {} }
final class ImpressionEventFactory extends AdGraphFactory { ImpressionEventFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class ImpressionListenerFactory extends AdGraphFactory { ImpressionListenerFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class LifecycleDispatcherFactory extends AdGraphFactory { LifecycleDispatcherFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class LifecycleListenerSetFactory extends AdGraphFactory { LifecycleListenerSetFactory(DependencyProvider a) {} }
final class LoadListenerGroupFactory extends AdGraphFactory { LoadListenerGroupFactory(DependencyProvider a) {} }
final class LoaderContextFactory extends AdGraphFactory { LoaderContextFactory(ContextHolder2 a, DependencyProvider b) {} }
final class LoaderExecutorFactory extends AdGraphFactory { LoaderExecutorFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class LoaderOptionsFactory extends AdGraphFactory { LoaderOptionsFactory(ContextHolder2 a) {} }
final class LoaderPreferencesFactory extends AdGraphFactory { LoaderPreferencesFactory(ContextHolder2 a) {} }
final class LoaderSettingsFactory extends AdGraphFactory { LoaderSettingsFactory(ContextHolder2 a) {} }
final class LoaderSettingsSignalFactory extends AdGraphFactory { LoaderSettingsSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class LoaderStateFactory extends AdGraphFactory { LoaderStateFactory(DependencyProvider a, DependencyProvider b) {} }
final class LocaleSignalFactory extends AdGraphFactory { LocaleSignalFactory(DependencyProvider a) {} }
final class LocationCacheFactory extends AdGraphFactory { LocationCacheFactory(DependencyProvider a) {} }
final class LocationSignalFactory extends AdGraphFactory { LocationSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class MemorySignalFactory extends AdGraphFactory { MemorySignalFactory(DependencyProvider a) {} }
final class MetricsSignalFactory extends AdGraphFactory { MetricsSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class NativeAdAssemblerFactory extends AdGraphFactory { NativeAdAssemblerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g, DependencyProvider h) {} }
final class NativeAssetLoaderFactory extends AdGraphFactory { NativeAssetLoaderFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class NativeSettingsFactory extends AdGraphFactory { NativeSettingsFactory(DependencyProvider a) {} }
final class NetworkAdSourceFactory extends AdGraphFactory { NetworkAdSourceFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f, DependencyProvider g) {} }
final class NetworkClientFactory extends AdGraphFactory { NetworkClientFactory(DependencyProvider a) {} }
final class NetworkRequestFactory extends AdGraphFactory { NetworkRequestFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class NetworkStateSignalFactory extends AdGraphFactory { NetworkStateSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class PackageNameFactory extends AdGraphFactory { PackageNameFactory(DependencyProvider a) {} }
final class PackageSignalFactory extends AdGraphFactory { PackageSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f) {} }
final class PaidEventFactory extends AdGraphFactory { PaidEventFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class PaidListenerGroupFactory extends AdGraphFactory { PaidListenerGroupFactory(DependencyProvider a) {} }
final class ParentalControlSignalFactory extends AdGraphFactory { ParentalControlSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class RecursiveRendererFactory extends AdGraphFactory { RecursiveRendererFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class RendererRegistryFactory extends AdGraphFactory { RendererRegistryFactory(DependencyProvider a) {} }
final class RequestConfigurationSignalFactory extends AdGraphFactory { RequestConfigurationSignalFactory(DependencyProvider a) {} }
final class RequestEventDispatcherFactory extends AdGraphFactory { RequestEventDispatcherFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class RequestEventListenerFactory extends AdGraphFactory { RequestEventListenerFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class RequestIdHolderFactory extends AdGraphFactory { RequestIdHolderFactory(DependencyProvider a) {} }
final class RequestIdSignalFactory extends AdGraphFactory { RequestIdSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class RequestListenerFactory extends AdGraphFactory { RequestListenerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class RequestSignerFactory extends AdGraphFactory { RequestSignerFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class RewardedAdapterFactory extends AdGraphFactory { RewardedAdapterFactory(DependencyProvider a, DependencyProvider b) {} }
final class RewardedSettingsFactory extends AdGraphFactory { RewardedSettingsFactory(DependencyProvider a) {} }
final class RtbAdapterFactory extends AdGraphFactory { RtbAdapterFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class RtbRendererRewardedFactory extends AdGraphFactory { RtbRendererRewardedFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class RuntimeAdMetadataListenerFactory extends AdGraphFactory { RuntimeAdMetadataListenerFactory(RuntimeEnv a) {} }
final class RuntimeAppEventListenerFactory extends AdGraphFactory { RuntimeAppEventListenerFactory(RuntimeEnv a) {} }
final class RuntimeClickListenerFactory extends AdGraphFactory { RuntimeClickListenerFactory(RuntimeEnv a) {} }
final class RuntimeClosedListenerFactory extends AdGraphFactory { RuntimeClosedListenerFactory(RuntimeEnv a) {} }
final class RuntimeCompletionListenerFactory extends AdGraphFactory { RuntimeCompletionListenerFactory(RuntimeEnv a) {} }
final class RuntimeContextSignalFactory extends AdGraphFactory { RuntimeContextSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class RuntimeFailureListenerFactory extends AdGraphFactory { RuntimeFailureListenerFactory(RuntimeEnv a) {} }
final class RuntimeImpressionListenerFactory extends AdGraphFactory { RuntimeImpressionListenerFactory(RuntimeEnv a) {} }
final class RuntimeLeftApplicationListenerFactory extends AdGraphFactory { RuntimeLeftApplicationListenerFactory(RuntimeEnv a) {} }
final class RuntimeListenerFactory extends AdGraphFactory { RuntimeListenerFactory(RuntimeEnv a) {} }
final class RuntimeMuteListenerFactory extends AdGraphFactory { RuntimeMuteListenerFactory(RuntimeEnv a) {} }
final class RuntimeOpenedListenerFactory extends AdGraphFactory { RuntimeOpenedListenerFactory(RuntimeEnv a) {} }
final class RuntimePaidListenerFactory extends AdGraphFactory { RuntimePaidListenerFactory(RuntimeEnv a) {} }
final class RuntimeRendererFactory extends AdGraphFactory { RuntimeRendererFactory(RuntimeEnv a) {} }
final class RuntimeRewardListenerFactory extends AdGraphFactory { RuntimeRewardListenerFactory(RuntimeEnv a) {} }
final class RuntimeStartListenerFactory extends AdGraphFactory { RuntimeStartListenerFactory(RuntimeEnv a) {} }
final class RuntimeSwipeListenerFactory extends AdGraphFactory { RuntimeSwipeListenerFactory(RuntimeEnv a) {} }
final class RuntimeVideoListenerFactory extends AdGraphFactory { RuntimeVideoListenerFactory(RuntimeEnv a) {} }
final class RuntimeViewabilityListenerFactory extends AdGraphFactory { RuntimeViewabilityListenerFactory(RuntimeEnv a) {} }
final class RuntimeVolumeListenerFactory extends AdGraphFactory { RuntimeVolumeListenerFactory(RuntimeEnv a) {} }
final class ScreenSignalFactory extends AdGraphFactory { ScreenSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class SetAppMeasurementNpaHandlerFactory extends AdGraphFactory { SetAppMeasurementNpaHandlerFactory(DependencyProvider a) {} }
final class SetConsentConfigHandlerFactory extends AdGraphFactory { SetConsentConfigHandlerFactory(DependencyProvider a) {} }
final class SetCookieHandlerFactory extends AdGraphFactory { SetCookieHandlerFactory(DependencyProvider a) {} }
final class SetInspectorGestureHandlerFactory extends AdGraphFactory { SetInspectorGestureHandlerFactory(DependencyProvider a) {} }
final class SetPolicyViolationsHandlerFactory extends AdGraphFactory { SetPolicyViolationsHandlerFactory(DependencyProvider a) {} }
final class SetRenderInBrowserHandlerFactory extends AdGraphFactory { SetRenderInBrowserHandlerFactory(DependencyProvider a) {} }
final class SetTestModeHandlerFactory extends AdGraphFactory { SetTestModeHandlerFactory(DependencyProvider a) {} }
final class SettingsStoreFactory extends AdGraphFactory { SettingsStoreFactory(DependencyProvider a) {} }
final class SignalAggregatorFactory extends AdGraphFactory { SignalAggregatorFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e) {} }
final class SignalClosedListenerFactory extends AdGraphFactory { SignalClosedListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalCollectorFactory extends AdGraphFactory { SignalCollectorFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalContextFactory extends AdGraphFactory { SignalContextFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e) {} }
final class SignalImpressionListenerFactory extends AdGraphFactory { SignalImpressionListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalOpenedListenerFactory extends AdGraphFactory { SignalOpenedListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalRequestFactory extends AdGraphFactory { SignalRequestFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalRequestListenerFactory extends AdGraphFactory { SignalRequestListenerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalRequestLoggerFactory extends AdGraphFactory { SignalRequestLoggerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalRequestTrackerFactory extends AdGraphFactory { SignalRequestTrackerFactory(DependencyProvider a, DependencyProvider b) {} }
final class SignalSourceFactory extends AdGraphFactory { SignalSourceFactory(DependencyProvider a, DependencyProvider b) {} }
final class StartListenerGroupFactory extends AdGraphFactory { StartListenerGroupFactory(DependencyProvider a) {} }
final class StorageSignalFactory extends AdGraphFactory { StorageSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class ThirdPartyAdapterFactory extends AdGraphFactory { ThirdPartyAdapterFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class ThirdPartyRendererFactory extends AdGraphFactory { ThirdPartyRendererFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c) {} }
final class UiSignalFactory extends AdGraphFactory { UiSignalFactory(DependencyProvider a, DependencyProvider b) {} }
final class VersionSignalFactory extends AdGraphFactory { VersionSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d) {} }
final class ViewabilityListenerFactory extends AdGraphFactory { ViewabilityListenerFactory(EventModule a, DependencyProvider b, DependencyProvider c) {} }
final class WebViewListenerFactory extends AdGraphFactory { WebViewListenerFactory(WebViewModule a, DependencyProvider b) {} }
final class WebViewSettingsFactory extends AdGraphFactory { WebViewSettingsFactory(DependencyProvider a, DependencyProvider b) {} }
final class WebViewSignalFactory extends AdGraphFactory { WebViewSignalFactory(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d, DependencyProvider e, DependencyProvider f) {} }
final class AdMetadataFactory extends AdGraphFactory { static final AdMetadataFactory INSTANCE = new AdMetadataFactory(); }
final class AdRequestEventFactory extends AdGraphFactory { static final AdRequestEventFactory INSTANCE = new AdRequestEventFactory(); }
final class AdResponseEventFactory extends AdGraphFactory { static final AdResponseEventFactory INSTANCE = new AdResponseEventFactory(); }
final class AudienceSignalFactory extends AdGraphFactory { static final AudienceSignalFactory INSTANCE = new AudienceSignalFactory(); }
final class CacheEventFactory extends AdGraphFactory { static final CacheEventFactory INSTANCE = new CacheEventFactory(); }
final class CacheKeyFactory extends AdGraphFactory { static final CacheKeyFactory INSTANCE = new CacheKeyFactory(); }
final class NativeAdParserFactory extends AdGraphFactory { static final NativeAdParserFactory INSTANCE = new NativeAdParserFactory(); }
final class RendererExecutorFactory extends AdGraphFactory { static final RendererExecutorFactory INSTANCE = new RendererExecutorFactory(); }
final class RendererSignalFactory extends AdGraphFactory { static final RendererSignalFactory INSTANCE = new RendererSignalFactory(); }
final class RequestEncoderFactory extends AdGraphFactory { static final RequestEncoderFactory INSTANCE = new RequestEncoderFactory(); }
final class RequestIdFactory extends AdGraphFactory { static final RequestIdFactory INSTANCE = new RequestIdFactory(); }
final class RequestSettingsFactory extends AdGraphFactory { static final RequestSettingsFactory INSTANCE = new RequestSettingsFactory(); }
final class ResponseDecoderFactory extends AdGraphFactory { static final ResponseDecoderFactory INSTANCE = new ResponseDecoderFactory(); }
final class ResponseValidatorFactory extends AdGraphFactory { static final ResponseValidatorFactory INSTANCE = new ResponseValidatorFactory(); }
final class SignerKeyFactory extends AdGraphFactory { static final SignerKeyFactory INSTANCE = new SignerKeyFactory(); }
final class TimestampFactory extends AdGraphFactory { static final TimestampFactory INSTANCE = new TimestampFactory(); }
