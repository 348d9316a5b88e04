package unnamed;

import com.google.android.gms.internal.ads.zzbwg;

import javax.annotation.Nullable;

/**
 * Holds a key and two ad responses, either of which may be null.
 */
public final class AdResponseHolder {
    public final String key;
    @Nullable
    public final zzbwg fallback;
    @Nullable
    public final zzbwg primary;

    /**
     * Arguments come in as primary then fallback, the reverse of field order.
     */
    public AdResponseHolder(String str, @Nullable zzbwg zzbwgVar, @Nullable zzbwg zzbwgVar2) {
        this.key = str;
        this.primary = zzbwgVar;
        this.fallback = zzbwgVar2;
    }
}
