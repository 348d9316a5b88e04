/*
 * One board position: its coordinates, the current value, whether it is a given or judged wrong,
 * and one note flag per symbol, sized by the board's side.
 */
package com.fenverix.sudoku.game;

/**
 * One position of the board. value 0 means empty; notes holds one flag per symbol, notes[v - 1]
 * for value v.
 */
public class GameCell {
    public int row;
    public int col;
    public int value;
    public boolean fixed;
    public boolean wrong;
    public boolean[] notes;

    public GameCell(int row, int col, int size) {
        this.row = row;
        this.col = col;
        this.notes = new boolean[size];
    }

    /** Takes over value, fixed, wrong and a copy of the notes of the other cell. */
    public void copyFrom(GameCell other) {
        value = other.value;
        fixed = other.fixed;
        wrong = other.wrong;
        // Cloned so that later note edits on one cell do not reach the other; row and col stay
        // this cell's own.
        notes = other.notes.clone();
    }
}
