/*
 * Button kinds of the game screen, with a helper that lists the special ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kinds of the game's buttons: Value for the number keys, the others for the special buttons.
 */
public enum CellType {
    Value,
    Undo,
    Redo,
    Delete,
    NoteToggle,
    Hint;

    /** The special buttons in the order they are laid out. */
    public static List<CellType> valuesList() {
        // A new list on each call, with Value left out.
        ArrayList<CellType> list = new ArrayList<>();
        list.add(Undo);
        list.add(Redo);
        list.add(Delete);
        list.add(NoteToggle);
        list.add(Hint);
        return list;
    }
}
