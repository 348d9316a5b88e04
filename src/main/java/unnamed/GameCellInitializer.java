/*
 * Cell visitor that clears a cell's notes by swapping in a new all-false array of the same length,
 * handing its extra argument back unchanged.
 */
package unnamed;

import com.fenverix.sudoku.game.GameBoard;
import com.fenverix.sudoku.game.GameCell;

import java.util.LinkedList;
import java.util.Objects;

public class GameCellInitializer implements CellVisitor {

    @Override
    public Object visit(GameCell gameCell, Object obj) {

        Objects.requireNonNull(gameCell);
        // A null cell throws NullPointerException; the board given to the constructor is not kept.
        gameCell.notes = new boolean[gameCell.notes.length];

        return obj;
    }

    public GameCellInitializer(GameBoard board) {
    }
}
