/*
 * Stateless static helpers: two build text by plain string concatenation, one starts a
 * StringBuilder, and putString edits the store's SharedPreferences.
 */
package unnamed;

/**
 * Joins a name and a number into a key or a text, and writes one string into a PrefsStore.
 */
public class PrefsHelper {

    /**
     * "LEVEL_WIN_KEY" and 2 give "LEVEL_WIN_KEY2".
     */
    public static String concat(String prefix, Object suffix) {
        // A null suffix turns into the text "null" through concatenation.
        return prefix + suffix;
    }

    /**
     * "save_", 3 and ".txt" give "save_3.txt".
     */
    public static String concatWithSuffix(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static void putString(PrefsStore store, String key, String value) {
        // apply changes the in-memory values at once and writes the file in the background, so the
        // caller is not blocked and gets no result.
        store.sharedPreferences.edit().putString(key, value).apply();
    }
}
