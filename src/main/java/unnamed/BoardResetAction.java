/*
 * A CellVisitor that clears cells, passing its Boolean mode on unchanged to every visit.
 */
package unnamed;

import com.fenverix.sudoku.game.GameBoard;
import com.fenverix.sudoku.game.GameCell;

/**
 * Empties the cells. With TRUE the givens go too, for a new board; with FALSE the fixed cells keep
 * their values and only the player's entries are cleared, for a restart.
 */
public class BoardResetAction implements CellVisitor {

    public BoardResetAction(GameBoard board) {
    }

    @Override
    public Object visit(GameCell gameCell, Object obj) {
        if ((Boolean) obj || !gameCell.fixed) {
            gameCell.value = 0;
            gameCell.fixed = false;
        }
        // Every cell loses its wrong mark in both modes, while notes are left as they are.
        gameCell.wrong = false;
        return obj;
    }
}
