/*
 * The step that GameBoard.applyToCells folds over all cells in row order.
 */
package unnamed;

import com.fenverix.sudoku.game.GameCell;

/**
 * Visits the cells of a board one by one; each visit gets the previous visit's result and returns
 * the next one.
 */
public interface CellVisitor {
    Object visit(GameCell gameCell, Object obj);
}
