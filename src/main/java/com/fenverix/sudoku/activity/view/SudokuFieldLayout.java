/*
 * Lays out a square grid of SudokuCellView children for the controller's board and paints the
 * section lines over them. onMeasure derives one cell size from the available space and binds each
 * view to the GameCell at its row and column. refreshCells then turns the controller's
 * selectedCell and highlightedValues into a HighlightType for each view. A touch goes to
 * GameController.select, which calls refreshCells on every registered layout, so selection and
 * highlight stay in step. Both cells and gameController must be set before any of this runs; until
 * then, measuring, refreshing and drawing fall through.
 */
package com.fenverix.sudoku.activity.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenverix.sudoku.controller.GameController;
import com.fenverix.sudoku.game.GameCell;

import unnamed.GameStatsStore;
import unnamed.HighlightType;
import unnamed.SymbolSet;

/**
 * The grid of cell views. GameActivity creates the cells; this layout sizes them to its width,
 * binds them to the board's cells, passes touches on as selections and, as one of the
 * controller's view listeners, shows the highlights after every change.
 */
public class SudokuFieldLayout extends RelativeLayout {

    public SharedPreferences preferences;
    public GameController gameController;
    /**
     * Indexed [row][col] and expected to be size by size; onMeasure and refreshCells read every
     * entry, so each slot must hold a view.
     */
    public SudokuCellView[][] cells;
    /** Width of one cell. */
    public int cellSize;
    /** Distance from one row to the next, which is the height of one cell. */
    public int cellSpacing;
    /**
     * Rows and columns per section; refreshCells divides by them once a cell is selected and
     * dispatchDraw steps by them, so both must be above zero by then.
     */
    public int sectionHeight;
    public int sectionWidth;
    public AttributeSet attrs;
    public Paint linePaint = new Paint();

    /** Touching a cell selects it. */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only the press selects; the rest of the gesture is consumed without effect.
            if (event.getAction() == MotionEvent.ACTION_DOWN && gameController != null) {
                gameController.select(((SudokuCellView) view).getCell());
            }
            // Returning true, even with no controller, keeps the touch from being passed on past
            // the cell.
            return true;
        }
    };

    public SudokuFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        setWillNotDraw(false);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
    }

    /** Square cells that fill the width, or the height when that is smaller. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the controller and views exist there is nothing to size, and the layout measures
        // as a plain RelativeLayout.
        if (gameController != null && cells != null) {
            int side = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED or zero height gives no bound, so the width alone sets the side.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > 0) {
                side = Math.min(side, height);
            }
            int size = gameController.size;
            // Rebinding runs when the cell size changes or when the views still hold cells of an
            // earlier board, which a newly loaded game replaces. For example, 360 px over 9 cells
            // gives 40, and 365 px also gives 40, so there is no rebind.
            if (side / size != cellSize || cells[0][0].getCell() != gameController.getCell(0, 0)) {
                cellSize = side / size;
                cellSpacing = cellSize;
                for (int row = 0; row < size; row++) {
                    for (int col = 0; col < size; col++) {
                        cells[row][col].bindCell(cellSize, cellSpacing, row, col,
                                gameController.getCell(row, col), size);
                    }
                }
                // Freshly bound views have no highlight yet, so they get one at once.
                refreshCells();
            }
        }
        // Called after bindCell so the children are measured with their new sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Gives every bound cell its highlight: the selected cell (locked when fixed, error when
     * wrong), its row, column and section with swHighlightArea, and the cells holding a
     * highlighted value with swHighlightIdenticalNumber.
     */
    public void refreshCells() {
        if (cells == null || gameController == null) {
            return;
        }
        // Settings come from GameStatsStore, not from this layout's preferences field; an unset
        // key counts as on.
        SharedPreferences settings = GameStatsStore.getInstance(getContext()).prefs;
        boolean area = settings.getBoolean("swHighlightArea", true);
        boolean identical = settings.getBoolean("swHighlightIdenticalNumber", true);
        GameCell selected = gameController.selectedCell;
        for (SudokuCellView[] row : cells) {
            for (SudokuCellView view : row) {
                GameCell cell = view.getCell();
                if (cell == null) {
                    continue;
                }
                HighlightType type = HighlightType.Default;
                // The checks run in priority order, so a selected cell never shows as SameValue or
                // Related, and a same-value cell wins over the area highlight.
                if (cell == selected) {
                    type = cell.fixed ? HighlightType.Locked : cell.wrong ? HighlightType.Error : HighlightType.Selected;
                } else if (identical && cell.value != 0 && contains(gameController.highlightedValues, cell.value)) {
                    type = HighlightType.SameValue;
                } else if (area && selected != null && (cell.row == selected.row || cell.col == selected.col
                        || (cell.row / sectionHeight == selected.row / sectionHeight
                        && cell.col / sectionWidth == selected.col / sectionWidth))) {
                    // With 3 by 3 sections, a cell at row 4, col 7 and a selection at row 3, col 8
                    // share a section, since 4/3 = 3/3 = 1 and 7/3 = 8/3 = 2.
                    type = HighlightType.Related;
                }
                view.setHighlightType(type);
                view.invalidate();
            }
        }
    }

    /**
     * Linear scan; an empty array, as when nothing or an empty cell is selected, matches nothing.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public void setSymbols(SymbolSet symbols) {
        if (cells != null) {
            for (SudokuCellView[] row : cells) {
                for (SudokuCellView view : row) {
                    view.setSymbols(symbols);
                    view.invalidate();
                }
            }
        }
    }

    /** Lines between the sections, over the cells. */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Before the first measure cellSize is 0 and there is nothing to line up.
        if (gameController == null || cellSize == 0) {
            return;
        }
        int size = gameController.size;
        // Only inner boundaries are drawn: for size 9 and sectionWidth 3, i is 3 and then 6,
        // giving lines at 3 and 6 cell widths and none at the edges.
        for (int i = sectionWidth; i < size; i += sectionWidth) {
            canvas.drawLine(i * cellSize, 0, i * cellSize, size * cellSpacing, linePaint);
        }
        for (int i = sectionHeight; i < size; i += sectionHeight) {
            canvas.drawLine(0, i * cellSpacing, size * cellSize, i * cellSpacing, linePaint);
        }
    }
}
