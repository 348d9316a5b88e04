// Stand-in for the internals of an ad SDK: the ad types that can be preloaded
// (AdProviderCache, com.google.android.gms.internal.ads.zzfdv).
package unnamed;

public enum PreloadAdType {
    Rewarded, Interstitial, AppOpen
}
