/*
 * Loads saved games from the app's private "saves" directory. Each regular file is read whole,
 * split on "/" and parsed field by field into a SavedGame. A file that cannot be read is skipped.
 * A file whose content or name fails to parse is deleted and skipped. The list is then cut to ten
 * entries, or eleven once a save with id 2147483646 has been seen, and the files of the dropped
 * entries are deleted.
 */
package unnamed;

import android.content.Context;

import com.fenverix.sudoku.game.GameDifficulty;
import com.fenverix.sudoku.game.GameType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SaveGameLoader {
    public Context context;
    /**
     * Set once a save with id 2147483646 loads and never cleared, so it keeps the eleven-entry cap
     * for later calls on this instance.
     */
    public boolean hasLegacySave;

    public SaveGameLoader(Context context) {
        this.context = context;
    }

    public List<SavedGame> loadSaves() {

        File dir = this.context.getDir("saves", Context.MODE_PRIVATE);
        LinkedList<SavedGame> list = new LinkedList<>();

        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                SavedGame gi = new SavedGame();
                byte[] bytes = new byte[(int) file.length()];
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        fileInputStream.read(bytes);
                    } finally {
                        fileInputStream.close();
                    }
                } catch (IOException ignored) {
                    // an unreadable file is skipped and kept: its bytes say nothing of damage
                    continue;
                }
                // Uses the platform default charset; at least nine fields are read: type, time
                // played, date, difficulty, grid, entries, notes, hints used and extra hints.
                String[] split = new String(bytes).split("/");

                try {
                    // Only four fields are checked here; "A/1/2/B" passes, then fails at split[4]
                    // with an index error that is caught below.
                    if (split.length < 4) {
                        throw new IllegalArgumentException("Can not load game info. File seems to be damaged or incomplete.");
                    }
                    // Takes the text between index 5 and the last dot, so "save_12.txt" gives 12;
                    // a bad number throws NumberFormatException, an IllegalArgumentException, so
                    // the file is deleted.
                    gi.id = Integer.parseInt(file.getName().substring(5, file.getName().lastIndexOf(".")));
                    // An unknown constant name throws IllegalArgumentException, which deletes the
                    // file.
                    gi.type = Enum.valueOf(GameType.class, split[0]);
                    try {
                        gi.timePlayed = Integer.parseInt(split[1]);
                        try {
                            // The date is parsed only to check it; the Date object is discarded.
                            new Date(Long.parseLong(split[2]));
                            gi.difficulty = Enum.valueOf(GameDifficulty.class, split[3]);
                            gi.parseGrid(split[4]);
                            gi.parseEntries(split[5]);
                            gi.parseNotes(split[6]);
                            try {
                                gi.hintsUsed = Integer.parseInt(split[7]);
                                try {
                                    gi.extraHints = Integer.parseInt(split[8]);
                                    if (gi.id == 2147483646) {
                                        this.hasLegacySave = true;
                                    }
                                } catch (NumberFormatException e) {
                                    throw new IllegalArgumentException("GameInfoContainer: Can not parse hints used.", e);
                                }
                            } catch (NumberFormatException e) {
                                throw new IllegalArgumentException("GameInfoContainer: Can not parse hints used.", e);
                            }
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("GameInfoContainer: LastTimePlayed Date can not be extracted.", e);
                        }
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("GameInfoContainer: Can not parse time.", e);
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                    // damaged save files are removed and skipped
                    file.delete();
                    continue;
                }
                list.add(gi);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // Keeps indices 0 to 9, or 0 to 10 with a legacy save: 13 loaded entries leave 10
            // without one and 11 with one.
            if ((i >= 10 && !this.hasLegacySave) || i > 10) {
                // removed from the list as its file is deleted; the next entry moves to index i
                SavedGame gi = list.remove(i--);

                // The name is rebuilt from the parsed id, so the exists check covers a file not
                // named exactly that way.
                File fileToRemove = new File(context.getDir("saves", Context.MODE_PRIVATE),
                        PrefsHelper.concatWithSuffix("save_", gi.id, ".txt"));

                if (fileToRemove.exists()) {
                    fileToRemove.delete();
                }
            }
        }
        return list;
    }
}
