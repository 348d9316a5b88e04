/*
 * Long preference that is read lazily and then cached. The first getValue() reads the key from
 * shared preferences, using the default if it is absent, and later calls return the cached copy.
 * setValue() writes through with apply(), which saves asynchronously, and replaces the cached
 * value straight away.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceLongValue {
    public boolean cached;

    public long cachedValue;

    public final String key;

    public final long defaultValue;

    public final PreferenceStore prefsHolder;

    public PreferenceLongValue(PreferenceStore preferenceStore, String str, long j) {
        this.prefsHolder = preferenceStore;
        // The key is validated before it is stored, since both reading and writing use it.
        ArgumentChecks.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = j;
    }

    public final long getValue() {
        if (!this.cached) {
            this.cached = true;
            this.cachedValue = this.prefsHolder.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long j) {
        SharedPreferences.Editor edit = this.prefsHolder.getPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        // The cache is updated after the edit is queued, so later reads see the new value without
        // another preference lookup.
        this.cachedValue = j;
    }
}
