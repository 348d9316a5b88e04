/*
 * Builds a Sudoku puzzle. A randomized backtracking search fills a 9x9 grid, then a set number of
 * random distinct cells are hidden. The grid is then flattened row by row into 81 ints, with 0 for
 * each hidden cell. Used-digit tables for rows, columns and boxes keep every placement legal. A
 * shared digits array, reshuffled at each cell, changes the solution from run to run. In test mode
 * the hidden count comes from GameStatsStore instead of the difficulty formula.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

public class SudokuGenerator {
    // cleared once the grid has been completely filled
    public boolean solved;

    /**
     * Trial order for candidate digits. Deeper recursive calls reshuffle this shared array in
     * place, so an outer cell's loop sees a changed order in its later iterations.
     */
    public int[] digits;

    public Random random;

    public int[][] grid;

    /**
     * Indexed [unit][digit]. A width of 10 lets digits 1..9 index directly, leaving slot 0 unused.
     */
    public boolean[][] rowUsed;

    public boolean[][] colUsed;

    public boolean[][] boxUsed;

    public SudokuGenerator() {
        this.digits = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        this.random = new Random();
        this.grid = new int[9][9];
        this.rowUsed = new boolean[9][10];
        this.colUsed = new boolean[9][10];
        this.boxUsed = new boolean[9][10];

        // Ten initial swaps randomize the starting order before any cell is filled.
        shuffleDigits(10);
    }

    /**
     * Hidden count is level / 5 + 15 + 10 * difficulty; e.g. difficulty 2, level 30 gives 41. It
     * must not exceed 81, or the hiding loop never ends.
     */
    public static int[] generatePuzzle(int difficulty, int level) {
        int hiddenCount = (level / 5) + (15 - (difficulty * -10));
        // In test mode the formula result is replaced by GameStatsStore.initialLevel, which must
        // also stay within 81.
        boolean testMode = GameStatsStore.getInstance(null).testMode;
        Objects.requireNonNull(GameStatsStore.getInstance(null));
        if (testMode) {
            hiddenCount = GameStatsStore.initialLevel;
        }
        SudokuGenerator sudokuGenerator = new SudokuGenerator();
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                sudokuGenerator.grid[row][col] = 0;
            }
        }
        for (int i = 0; i < 9; i++) {
            for (int digit = 1; digit <= 9; digit++) {
                sudokuGenerator.rowUsed[i][digit] = false;
                sudokuGenerator.colUsed[i][digit] = false;
                sudokuGenerator.boxUsed[i][digit] = false;
            }
        }
        // solved starts true and is cleared only at cell 81. Once it is false, every pending loop
        // stops placing digits and the completed grid stays in place.
        sudokuGenerator.solved = true;
        sudokuGenerator.solveFrom(0);
        // hide cells by setting the 0x400 flag
        for (int hidden = 0; hidden < hiddenCount; hidden++) {
            int row = sudokuGenerator.random.nextInt(9);
            int col = sudokuGenerator.random.nextInt(9);
            // A value above 9 is already hidden; stepping the counter back makes exactly
            // hiddenCount distinct cells hidden.
            if (sudokuGenerator.grid[row][col] <= 9) {
                // OR-ing 1024 lifts the value above 9 but keeps the digit in the low bits.
                sudokuGenerator.grid[row][col] = sudokuGenerator.grid[row][col] | 1024;
            } else {
                hidden--;
            }
        }
        int[][] grid = sudokuGenerator.grid;
        ArrayList list = new ArrayList<>();
        String str = "";
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                Integer value;
                // Visible cells keep their digit, and hidden cells, whose values are above 9,
                // become 0.
                if (grid[row][col] <= 9) {
                    str = PrefsHelper.builder(str).append(grid[row][col]).toString();
                    value = grid[row][col];
                } else {
                    value = 0;
                }
                list.add(value);
            }
        }
        // Copies the 81 boxed values into a primitive array in the same row-major order, so index
        // row * 9 + col holds that cell.
        int[] result = new int[list.size()];
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            result[index] = (Integer) iterator.next();
            index++;
        }
        return result;
    }

    // backtracking fill of the grid, cell index 0..80
    public final void solveFrom(int cell) {
        // Cell 81 is one past the last cell, so reaching it means every cell has been filled.
        if (cell == 81) {
            this.solved = false;
        } else if (this.solved) {
            int row = cell / 9;
            // Converts the cell number to coordinates, e.g. cell 40 gives row 4, col 4 and box 1 +
            // 1 * 3 = 4.
            int col = cell - row * 9;
            int box = col / 3 + row / 3 * 3;
            // Five more swaps at each depth vary the trial order cell by cell.
            shuffleDigits(5);
            for (int digit : this.digits) {
                if (this.solved && !this.rowUsed[row][digit] && !this.colUsed[col][digit] && !this.boxUsed[box][digit]) {
                    this.grid[row][col] = digit;
                    this.rowUsed[row][digit] = true;
                    this.colUsed[col][digit] = true;
                    this.boxUsed[box][digit] = true;
                    solveFrom(cell + 1);
                    // The table marks are undone on the way back out, even after success. The grid
                    // cell is left as it is, so the finished solution survives the unwinding.
                    this.rowUsed[row][digit] = false;
                    this.colUsed[col][digit] = false;
                    this.boxUsed[box][digit] = false;
                }
            }
        }
    }

    /**
     * Swaps digits[0] with a random slot 1..8, count times, to vary the order in which digits are
     * tried.
     */
    public final void shuffleDigits(int count) {
        for (int i = 0; i < count; i++) {
            // nextInt(8) gives 0..7, and the +1 keeps slot 0 from swapping with itself.
            int j = this.random.nextInt(8) + 1;
            int tmp = this.digits[0];
            this.digits[0] = this.digits[j];
            this.digits[j] = tmp;
        }
    }
}
