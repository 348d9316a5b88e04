/*
 * A CellVisitor that refreshes each cell's wrong flag from the controller and ORs the flags into a
 * running Boolean.
 */
package unnamed;

import com.fenverix.sudoku.controller.GameController;
import com.fenverix.sudoku.game.GameBoard;
import com.fenverix.sudoku.game.GameCell;

/**
 * Lets the controller judge every cell: a player's value that breaks the rules marks its cell
 * wrong. The result is TRUE once any cell is wrong.
 */
public class BoardControllerAction implements CellVisitor {
    public GameController controller;

    public BoardControllerAction(GameBoard board, GameController controller) {
        this.controller = controller;
    }

    @Override
    public Object visit(GameCell gameCell, Object obj) {
        // Givens and empty cells are cleared without asking the controller.
        gameCell.wrong = !gameCell.fixed && gameCell.value != 0 && controller.breaksRules(gameCell);
        // The start value must be a Boolean; null fails on unboxing.
        return (Boolean) obj || gameCell.wrong;
    }
}
