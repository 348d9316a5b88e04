/*
 * Static holder for the shared Typeface and a lookup from difficulty number to its localized name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.fenverix.sudoku.R;

/**
 * The app's typeface, loaded from assets by MainActivity, and the difficulty names.
 */
public class Fonts {
    /**
     * Static, so it is null until assigned and then shared by every screen of the process.
     */
    public static Typeface typeface;

    /**
     * 1 beginner, 2 easy, 3 normal, 4 hard; any other number has no name.
     */
    public static String getDifficultyName(Context context, int difficulty) {
        // Names come from string resources through the given context, so they follow its locale.
        switch (difficulty) {
            case 1:
                return context.getString(R.string.beginner);
            case 2:
                return context.getString(R.string.easy);
            case 3:
                return context.getString(R.string.normal);
            case 4:
                return context.getString(R.string.hard);
            default:
                return "";
        }
    }
}
