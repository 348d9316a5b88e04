/*
 * Board kinds with their side length and section shape; in each kind, section height times width
 * equals the side, e.g. 3 x 4 = 12.
 */
package com.fenverix.sudoku.game;

/**
 * Board kinds: the side length and the height and width of one section (box).
 */
public enum GameType {
    Unspecified(1, 1, 1),
    Default_6x6(6, 2, 3),
    Default_9x9(9, 3, 3),
    Default_12x12(12, 3, 4);

    public final int size;
    public final int sectionHeight;
    public final int sectionWidth;

    GameType(int size, int sectionHeight, int sectionWidth) {
        this.size = size;
        this.sectionHeight = sectionHeight;
        this.sectionWidth = sectionWidth;
    }
}
