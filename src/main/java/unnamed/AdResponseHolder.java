/*
 * Immutable holder pairing a string key with a primary and a fallback zzbwg value, either of which
 * may be null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwg;

import javax.annotation.Nullable;

public final class AdResponseHolder {
    public final String key;
    @Nullable
    public final zzbwg fallback;
    @Nullable
    public final zzbwg primary;

    /**
     * Arguments run key, primary, fallback, which differs from the field declaration order.
     */
    public AdResponseHolder(String key, @Nullable zzbwg primary, @Nullable zzbwg fallback) {
        this.key = key;
        this.primary = primary;
        this.fallback = fallback;
    }
}
