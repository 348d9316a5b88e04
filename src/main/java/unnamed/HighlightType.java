/*
 * The highlight states a cell can be drawn in.
 */
package unnamed;

/**
 * How a cell is highlighted; SudokuCellView picks the colour by type.
 */
public enum HighlightType {
    Default,
    Related,
    SameValue,
    Selected,
    Error,
    Locked
}
