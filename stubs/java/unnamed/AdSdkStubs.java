// Stand-in for the internals of an ad SDK beside its dependency graph: the ad host's surface,
// preload cache, loaders, futures, web view and binder pieces, and its signal collection, that
// the ad-side files of unnamed/ touch. No ad is loaded, nothing is sent.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.internal.ads.zzfdv;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// AdActivityContract, PrecacheCompleteTask
interface AdViewBridge {}
interface AdEventSink {}
final class AdViewConfig {}
final class AdOverlay {}
final class AdViewHandler {}
final class MetricsCollector {}
final class MetricsTracker {}

final class PrecacheStream {
    static void dispatchEvent(PrecacheStream stream, Map event) {
    }
}

// AdProviderCache
final class AdFlags {
    static Object rewardedCacheSize, rewardedCacheTtl, rewardedCacheRetries, rewardedCacheOrder,
            rewardedCacheKeys, rewardedCacheMode, interstitialCacheSize, interstitialCacheTtl,
            interstitialCacheRetries, interstitialCacheOrder, interstitialCacheKeys,
            interstitialCacheMode, appOpenCacheSize, appOpenCacheTtl, appOpenCacheRetries,
            appOpenCacheOrder, appOpenCacheKeys, appOpenCacheMode;
}

interface PreloadDelegate {}
interface PreloadScheduler {}

final class PreloadConfig {
    PreloadConfig(zzfdv settings) {
    }
}

final class PreloadQueue {
    PreloadQueue(PreloadConfig config, PreloadDelegate delegate, PreloadScheduler scheduler) {
    }
}

final class PreloadEntry {
    PreloadEntry(PreloadConfig config, PreloadQueue queue) {
    }
}

// AppSetIdHelper
interface AppSetIdRequest {
    boolean isComplete();

    boolean isSuccessful();
}

interface AppSetIdSource {
    AppSetIdRequest fetchInfo();
}

final class DefaultAppSetIdSource implements AppSetIdSource {
    DefaultAppSetIdSource(Context context) {
    }

    @Override
    public AppSetIdRequest fetchInfo() {
        // Gives null in this stub, unlike the Play services app set ID client, which returns a
        // Task whose isComplete and isSuccessful report how the lookup went.
        return null;
    }
}

// CachingExecutor, ExceptionRethrower, IntValueConsumer
class BaseLoader {
    Object target;

    BaseLoader(Executor executor, LoadTracker tracker, LoadReporter reporter) {
    }
}

final class ListenerRegistry {
    static int count;

    void register(Object target) {
    }
}

final class LoadTracker {
    boolean failed;
}

final class LoadReporter {}
final class LoadRequest {}
final class PendingFuture {}

interface AsyncTransform {
    PendingFuture apply(Object input);
}

// CallbackWithId
class IdEntry {
    IdEntry(int id) {
    }
}

interface EntryCallback {}

// MessageSender, NoOpListener, ResultDispatcher, SubmitLoggerCallback, WebViewLoadCallback
interface OutcomeCallback {
    void onMessage(Object result);

    void onFailure(Throwable error);
}

interface NativeJsBridge {
    void invoke(String method, Map params);
}

interface ResultListener {
    void onResult(Object result);
}

final class ResultPayload {}

interface ValueConsumer {
    void accept(Object value);
}

interface ListenerHost {
    void apply(ResultListener listener);
}

final class DispatchRegistry {
    static int count;
}

interface ResultConsumer {
    void accept(Object value);
}

final class SubmissionLogger {}

interface TaskSubmitter {
    void submit(Runnable task);
}

final class LoggingTask implements Runnable {
    static LoggingTask of(SubmissionLogger logger) {
        return null;
    }

    @Override
    public void run() {
    }
}

interface LoadResultCallback {
    void onResult(boolean loaded);
}

// SubmitResultFunction
interface ValueTransform {
    Object apply(Object input);
}

final class AdResultLoader {
    Context context;
    Object resultHandler;
    ResultListener listener;
    Object requestMonitor;
    Object eventTracker;
    Object signalReporter;
    EventLogger eventLogger;
}

class AdWebView {
    void addHandler(String path, Object handler) {
    }

    WebViewClientHandle getClientHandle() {
        return null;
    }
}

interface WebViewClientHandle {}

class AdWebViewClient implements WebViewClientHandle {
    void configure(Object a, ResultListener b, ResultListener c, ResultListener d, ResultListener e, boolean f, Object g, zzb h, Object i, Object j, Object k, Object l, Object m, EventLogger n, Object o, Object p) {
    }
}

// SettableFutureImpl
interface ListenableFutureLike extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}

final class CancellationMarker {}

final class SettableValueFuture {
    Object value;

    /**
     * Returns false and keeps nothing in this stub, unlike a settable future, where the first set
     * completes it and returns true; here get always gives null and isDone stays false.
     */
    boolean set(Object value) {
        return false;
    }

    boolean setException(Throwable error) {
        return false;
    }

    boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    Object get() throws InterruptedException, ExecutionException {
        return null;
    }

    Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return null;
    }

    boolean isDone() {
        return false;
    }

    void addListener(Runnable listener, Executor executor) {
    }
}

// SignalCallbackProxy
class BaseBinderProxy {
    BaseBinderProxy(IBinder remote, String descriptor) {
    }

    Parcel obtainData() {
        return null;
    }

    void transact(int code, Parcel data) {
    }
}

interface SignalCallback {
    void onFailure(String error);

    void onSuccess(String first, String second, Bundle extras);
}

final class ParcelUtils {
    static void writeParcelable(Parcel parcel, Parcelable value) {
    }
}

// PairedSignalSupplier, VersionSupplier, PairTimestampsUpdater
interface ObjectFactory {
    Object create();
}

interface ObjectProvider {
    Object provide();
}

interface SignalConfigProvider {
    Object getConfig();
}

final class SignalCollector {}

final class SignalPair {
    SignalPair(SignalCollector collector, Object config) {
    }
}

final class VersionInfo {
    VersionInfo(int major, int minor, int micro) {
    }
}

final class SignalEnvironment {
    Context context;
}

abstract class ReflectedSignalTask {
    SignalEnvironment environment;
    MessageBuilder builder;
    Method method;

    ReflectedSignalTask(SignalEnvironment environment, String className, String methodName, EventLogger logger, int signalIndex, int signalId) {
    }

    abstract void collect() throws IllegalAccessException, InvocationTargetException;
}

// TouchInterceptFrameLayout
interface DestroyableView {
    void destroy();
}
