/*
 * Holds one game as flat per-cell arrays and converts it to and from text. Loading must run in
 * order: parseGrid comes first, because parseEntries and parseNotes check their cell count against
 * fixedValues and throw IllegalArgumentException on a mismatch. serialize works the other way,
 * reading a GameController directly and returning the whole line rather than filling a SavedGame.
 */
package unnamed;

import com.fenverix.sudoku.controller.GameController;
import com.fenverix.sudoku.game.GameCell;
import com.fenverix.sudoku.game.GameDifficulty;
import com.fenverix.sudoku.game.GameType;

/**
 * One saved game. serialize writes it as SaveGameLoader reads a save_<id>.txt file: "/"-separated
 * type, seconds played, last-played time, difficulty, grid, entries, notes, hints used and extra
 * hints. Cells run row by row (index row * size + col) and are separated by ",".
 */
public class SavedGame {
    public int id;
    public GameType type;
    public GameDifficulty difficulty;
    public int timePlayed;
    /** The fixed values, 0 for a cell the player fills. */
    public int[] fixedValues;
    /** The player's values, 0 where none; null when nothing was entered yet. */
    public int[] setValues;
    /** The player's notes, [cell][value - 1]; null when none were taken yet. */
    public boolean[][] setNotes;
    public int hintsUsed;
    public int extraHints;

    /**
     * Leaves every field at its default, for a loader that fills them one by one through the parse
     * methods.
     */
    public SavedGame() {
    }

    /**
     * Keeps the given arrays as they are, without checking their lengths; timePlayed, hintsUsed
     * and extraHints stay 0.
     */
    public SavedGame(int id, GameDifficulty difficulty, GameType type, int[] fixedValues, int[] setValues,
                     boolean[][] setNotes) {
        this.id = id;
        this.difficulty = difficulty;
        this.type = type;
        this.fixedValues = fixedValues;
        this.setValues = setValues;
        this.setNotes = setNotes;
    }

    public void parseGrid(String grid) {
        fixedValues = parseValues(grid);
    }

    public void parseEntries(String entries) {
        setValues = parseValues(entries);
        // The lengths are compared against fixedValues, so parseGrid must have run first;
        // otherwise fixedValues is null and this line throws NullPointerException.
        if (setValues.length != fixedValues.length) {
            throw new IllegalArgumentException("SavedGame: entries do not match the grid.");
        }
    }

    /** Each cell holds one '0' or '1' per value, e.g. "100000001" for notes 1 and 9. */
    public void parseNotes(String notes) {
        // The -1 limit keeps trailing empty fields, so cells without notes still count: "101,,"
        // splits into three cells, not one.
        String[] cells = notes.split(",", -1);
        if (cells.length != fixedValues.length) {
            throw new IllegalArgumentException("SavedGame: notes do not match the grid.");
        }
        setNotes = new boolean[cells.length][];
        for (int i = 0; i < cells.length; i++) {
            // Each cell's array takes its length from its own text, so cells may hold different
            // note counts; an empty field gives an empty array.
            setNotes[i] = new boolean[cells[i].length()];
            for (int n = 0; n < cells[i].length(); n++) {
                char c = cells[i].charAt(n);
                if (c != '0' && c != '1') {
                    throw new IllegalArgumentException("SavedGame: can not parse notes.");
                }
                setNotes[i][n] = c == '1';
            }
        }
    }

    private static int[] parseValues(String values) {
        // A plain split drops trailing empty fields, and an empty field elsewhere makes parseInt
        // throw NumberFormatException. For example, "5,0,3" gives {5, 0, 3}, while "5,,3" throws.
        String[] cells = values.split(",");
        int[] result = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            result[i] = Integer.parseInt(cells[i]);
        }
        return result;
    }

    public static String serialize(GameController controller) {
        // The three builders grow in step, so after every cell they hold the same number of
        // fields.
        StringBuilder grid = new StringBuilder();
        StringBuilder entries = new StringBuilder();
        StringBuilder notes = new StringBuilder();
        for (int row = 0; row < controller.size; row++) {
            for (int col = 0; col < controller.size; col++) {
                // Every cell adds at least one digit to grid, so grid's length alone tells whether
                // a cell came before. When one did, all three builders get their separator
                // together.
                if (grid.length() > 0) {
                    grid.append(',');
                    entries.append(',');
                    notes.append(',');
                }
                GameCell cell = controller.getCell(row, col);
                // A fixed cell puts its value in grid and 0 in entries; a player cell does the
                // reverse. A fixed 5 followed by an entered 7 gives grid "5,0" and entries "0,7".
                grid.append(cell.fixed ? cell.value : 0);
                entries.append(cell.fixed ? 0 : cell.value);
                // One '1' or '0' is written per entry of cell.notes, the form parseNotes reads
                // back.
                for (boolean note : cell.notes) {
                    notes.append(note ? '1' : '0');
                }
            }
        }
        // The third field is the wall-clock time in milliseconds at the moment of saving; it is
        // not taken from the controller.
        return controller.gameType.name() + "/" + controller.time + "/" + System.currentTimeMillis() + "/"
                + controller.difficulty.name() + "/" + grid + "/" + entries + "/" + notes + "/"
                + controller.hintsUsed + "/" + controller.extraHints;
    }
}
