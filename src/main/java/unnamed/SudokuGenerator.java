package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

/**
 * Fills a 9x9 grid by randomized backtracking, then hides a number of cells.
 */
public class SudokuGenerator {
    // cleared once the grid has been completely filled
    public boolean solved;

    public int[] digits;

    public Random random;

    public int[][] grid;

    /**
     * [r][d] is true once digit d sits in row r; index 0 is unused, hence width 10.
     */
    public boolean[][] rowUsed;

    public boolean[][] colUsed;

    public boolean[][] boxUsed;

    public SudokuGenerator() {
        Class cls = boolean.class;
        this.digits = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        this.random = new Random();
        this.grid = (int[][]) Array.newInstance(int.class, 9, 9);
        this.rowUsed = (boolean[][]) Array.newInstance(cls, 9, 10);
        this.colUsed = (boolean[][]) Array.newInstance(cls, 9, 10);
        this.boxUsed = (boolean[][]) Array.newInstance(cls, 9, 10);

        shuffleDigits(10);
    }

    /**
     * Hidden count is i2 / 5 + 15 + 10 * i; e.g. i 2, i2 30 gives 41. It must not exceed 81, or
     * the hiding loop never ends.
     */
    public static int[] generatePuzzle(int i, int i2) {
        int i4 = (i2 / 5) + (15 - (i * -10));
        boolean testMode = GameStatsStore.getInstance(null).testMode;
        Objects.requireNonNull(GameStatsStore.getInstance(null));
        int initialLevel = GameStatsStore.initialLevel;
        if (testMode) {
            i4 = initialLevel;
        }
        SudokuGenerator sudokuGenerator = new SudokuGenerator();
        for (int i5 = 0; i5 < 9; i5++) {
            for (int i6 = 0; i6 < 9; i6++) {
                sudokuGenerator.grid[i5][i6] = 0;
            }
        }
        for (int i7 = 0; i7 < 9; i7++) {
            for (int i8 = 1; i8 <= 9; i8++) {
                sudokuGenerator.rowUsed[i7][i8] = false;
                sudokuGenerator.colUsed[i7][i8] = false;
                sudokuGenerator.boxUsed[i7][i8] = false;
            }
        }
        // solveFrom only works while solved is true, so it must be set before the fill starts.
        sudokuGenerator.solved = true;
        sudokuGenerator.solveFrom(0);
        // hide cells by setting the 0x400 flag
        for (int i9 = 0; i9 < i4; i9++) {
            int nextInt = sudokuGenerator.random.nextInt(9);
            int nextInt2 = sudokuGenerator.random.nextInt(9);
            // A value above 9 is already hidden; stepping the counter back makes exactly i4
            // distinct cells hidden.
            if (sudokuGenerator.grid[nextInt][nextInt2] <= 9) {
                sudokuGenerator.grid[nextInt][nextInt2] = sudokuGenerator.grid[nextInt][nextInt2] | 1024;
            } else {
                i9--;
            }
        }
        int[][] iArr = sudokuGenerator.grid;
        ArrayList list = new ArrayList<>();
        String str = "";
        for (int i10 = 0; i10 < 9; i10++) {
            for (int i11 = 0; i11 < 9; i11++) {
                Integer value;
                // Returns 81 values row by row; hidden cells come out as 0.
                if (iArr[i10][i11] <= 9) {
                    str = PrefsHelper.builder(str).append(iArr[i10][i11]).toString();
                    value = iArr[i10][i11];
                } else {
                    value = 0;
                }
                list.add(value);
            }
        }
        int[] result = new int[list.size()];
        Iterator iterator = list.iterator();
        int i12 = 0;
        while (iterator.hasNext()) {
            result[i12] = (Integer) iterator.next();
            i12++;
        }
        return result;
    }

    // backtracking fill of the grid, cell index 0..80
    public final void solveFrom(int i) {
        // Clearing solved here stops every pending level from trying further digits, so the filled
        // grid is kept.
        if (i == 81) {
            this.solved = false;
        } else if (this.solved) {
            int row = i / 9;
            // E.g. cell 40 gives row 4, col 4, box 4.
            int col = i - row * 9;
            int box = col / 3 + row / 3 * 3;
            shuffleDigits(5);
            for (int digit : this.digits) {
                if (this.solved && !this.rowUsed[row][digit] && !this.colUsed[col][digit] && !this.boxUsed[box][digit]) {
                    this.grid[row][col] = digit;
                    this.rowUsed[row][digit] = true;
                    this.colUsed[col][digit] = true;
                    this.boxUsed[box][digit] = true;
                    solveFrom(i + 1);
                    // Only the used flags are undone; grid values stay, so the finished fill
                    // survives the unwinding.
                    this.rowUsed[row][digit] = false;
                    this.colUsed[col][digit] = false;
                    this.boxUsed[box][digit] = false;
                }
            }
        }
    }

    /**
     * Swaps digits[0] with a random slot 1..8, i times, to vary the order in which digits are
     * tried.
     */
    public final void shuffleDigits(int i) {
        for (int i2 = 0; i2 < i; i2++) {
            int j = this.random.nextInt(8) + 1;
            int[] iArr = this.digits;
            int tmp = iArr[0];
            iArr[0] = iArr[j];
            iArr[j] = tmp;
        }
    }
}
