// Stand-in for Firebase Remote Config's value handler (lost name qs6): the fetched values (e) and
// the defaults (f), the patterns a boolean value is read with (a: true, b: false) and the lookups
// SudokuApp reads typed values through.
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class qs6 {
    public static final Pattern a = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    public static final Pattern b = Pattern.compile("0|false|f|no|n|off", Pattern.CASE_INSENSITIVE);

    public final Map<String, String> e = new HashMap<>();
    public final Map<String, String> f = new HashMap<>();

    /** The string value of key, null when absent. */
    public static String d(Map<String, String> values, String key) {
        return values.get(key);
    }

    /** The value of key as a long, null when absent or not a whole number. */
    public static Long c(Map<String, String> values, String key) {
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
    public static Map<String, String> b(Map<String, String> values) {
        return Collections.unmodifiableMap(values);
    }

    /** Reports that key was read from the fetched values; nothing here listens for that. */
    public void a(String key, Map<String, String> values) {
    }

    public static void e(String key, String type) {
        Log.w("RemoteConfig", "No value of type " + type + " for key " + key);
    }
}
