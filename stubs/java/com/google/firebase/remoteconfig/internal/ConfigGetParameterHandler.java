// Stand-in for Firebase Remote Config's value handler: the activated (fetched) values and the
// defaults, the patterns a boolean value is read with and the lookups SudokuApp reads typed values
// through.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("0|false|f|no|n|off", Pattern.CASE_INSENSITIVE);

    /**
     * Plain maps filled only by tests; the real handler reads activated and default values from
     * its config caches.
     */
    public final Map<String, String> activatedValues = new HashMap<>();
    public final Map<String, String> defaultValues = new HashMap<>();

    /** The string value of key, null when absent. */
    public static String getStringFromCache(Map<String, String> values, String key) {
        return values.get(key);
    }

    /** The value of key as a long, null when absent or not a whole number. */
    public static Long getLongFromCache(Map<String, String> values, String key) {
        String value = values.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    /** A read-only view of the values a key was read from. */
    public static Map<String, String> getConfigsFromCache(Map<String, String> values) {
        return Collections.unmodifiableMap(values);
    }

    /** Reports that key was read from the activated values; nothing here listens for that. */
    public void callListeners(String key, Map<String, String> values) {
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("RemoteConfig", "No value of type " + type + " for key " + key);
    }
}
