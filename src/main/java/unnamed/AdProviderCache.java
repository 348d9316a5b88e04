/*
 * Keeps one PreloadEntry per PreloadAdType, building it on the first request from per-type flag
 * values read through zzay.zzc().readFlag and reusing it afterwards. A new entry wires a
 * PreloadConfig into a PreloadQueue with the caller's delegate and scheduler. Later calls return
 * the cached entry and ignore the context, delegate and scheduler they pass.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.internal.ads.zzfdv;

import java.util.HashMap;

public final class AdProviderCache {
    /**
     * Entries are only added by this class, never removed, so the delegate and scheduler of the
     * first call stay bound to each type.
     */
    public final HashMap<PreloadAdType, PreloadEntry> cache = new HashMap<>();

    public final PreloadEntry getOrCreate(PreloadAdType adType, Context context, PreloadDelegate delegate, PreloadScheduler scheduler) {
        zzfdv preloadSettings;
        // A hit returns at once, so the flags for a type are read only on its first request.
        PreloadEntry existing = this.cache.get(adType);
        if (existing != null) {
            return existing;
        }
        // Each of the three listed types reads its own six flags in the same order: size, ttl and
        // retries as Integer, then order, keys and mode as String.
        if (adType == PreloadAdType.Rewarded) {
            preloadSettings = new zzfdv(context, adType, ((Integer) zzay.zzc().readFlag(AdFlags.rewardedCacheSize)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.rewardedCacheTtl)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.rewardedCacheRetries)).intValue(), (String) zzay.zzc().readFlag(AdFlags.rewardedCacheOrder), (String) zzay.zzc().readFlag(AdFlags.rewardedCacheKeys), (String) zzay.zzc().readFlag(AdFlags.rewardedCacheMode));
        } else if (adType == PreloadAdType.Interstitial) {
            preloadSettings = new zzfdv(context, adType, ((Integer) zzay.zzc().readFlag(AdFlags.interstitialCacheSize)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.interstitialCacheTtl)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.interstitialCacheRetries)).intValue(), (String) zzay.zzc().readFlag(AdFlags.interstitialCacheOrder), (String) zzay.zzc().readFlag(AdFlags.interstitialCacheKeys), (String) zzay.zzc().readFlag(AdFlags.interstitialCacheMode));
        } else if (adType == PreloadAdType.AppOpen) {
            preloadSettings = new zzfdv(context, adType, ((Integer) zzay.zzc().readFlag(AdFlags.appOpenCacheSize)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.appOpenCacheTtl)).intValue(), ((Integer) zzay.zzc().readFlag(AdFlags.appOpenCacheRetries)).intValue(), (String) zzay.zzc().readFlag(AdFlags.appOpenCacheOrder), (String) zzay.zzc().readFlag(AdFlags.appOpenCacheKeys), (String) zzay.zzc().readFlag(AdFlags.appOpenCacheMode));
        } else {
            // Any other type gets null settings, yet a config, queue and entry are still built and
            // cached for it.
            preloadSettings = null;
        }
        PreloadConfig config = new PreloadConfig(preloadSettings);
        PreloadQueue queue = new PreloadQueue(config, delegate, scheduler);
        PreloadEntry entry = new PreloadEntry(config, queue);
        this.cache.put(adType, entry);
        return entry;
    }
}
