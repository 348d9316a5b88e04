/*
 * Default has twelve labels, so values 1 to 12 can be drawn, with 10 to 12 shown as A, B and C.
 */
package unnamed;

/**
 * The labels drawn for the values: labels[value - 1].
 */
public enum SymbolSet {
    Default(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C"});

    public final String[] labels;

    SymbolSet(String[] labels) {
        this.labels = labels;
    }
}
