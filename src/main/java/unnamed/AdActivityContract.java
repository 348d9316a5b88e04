/*
 * Declares one interface that extends AdViewBridge and AdEventSink and adds calls for orientation,
 * visibility, flags, overlay, pause and resume. It also exposes getters for the context, activity,
 * view and screen sizes, density, metrics and version info, plus a keyed store of PrecacheStream
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcfo;

public interface AdActivityContract extends AdViewBridge, AdEventSink {
    void setOrientation(int orientation);

    void setVisibilityState(int state);

    AdViewConfig getAdConfig();

    void setLoadResult(boolean success, long duration);

    void setAdFlags(int flags);

    String getPlacementId();

    void setOverlay(AdOverlay overlay);

    void pause();

    Context getContext();

    void resume();

    void setDelay(int delay);

    /**
     * Streams are stored under a String key here and looked up by the same key with
     * getPrecacheStream.
     */
    void putPrecacheStream(String key, PrecacheStream stream);

    PrecacheStream getPrecacheStream(String key);

    AdViewHandler getViewHandler();

    void setBackgroundColor(int color);

    void setInteractionEnabled(boolean enabled);

    int getViewWidth();

    int getViewHeight();

    int getScreenWidth();

    int getScreenHeight();

    int getDensityDpi();

    Activity getActivity();

    zza getAdManagerContext();

    MetricsCollector getMetricsCollector();

    MetricsTracker getMetricsTracker();

    zzcfo getVersionInfo();

    AdOverlay getOverlay();

    String getRequestAgent();
}
