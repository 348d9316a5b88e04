/*
 * Holds the app's generated styleable arrays under one name; it cannot be instantiated.
 */
package unnamed;

/**
 * Attribute sets declared in res/values/attrs.xml, handed to obtainStyledAttributes by the
 * outlined text views, the sudoku cell and the calendar.
 */
public final class Attributes {
    public static final int[] TextViewOutline = com.fenverix.sudoku.R.styleable.TextViewOutline;
    public static final int[] SudokuCellView = com.fenverix.sudoku.R.styleable.SudokuCellView;
    public static final int[] SlyCalendarView = com.fenverix.sudoku.R.styleable.SlyCalendarView;

    /**
     * Private so the class is used only through its static fields.
     */
    private Attributes() {
    }
}
