package unnamed;

/**
 * How a cell is highlighted. SudokuCellView picks the colour by ordinal, so the order counts.
 */
public enum HighlightType {
    Default,
    Related,
    SameValue,
    Selected,
    Error,
    Locked
}
