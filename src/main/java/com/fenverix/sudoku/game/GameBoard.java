/*
 * Holds a square grid of cells built from a GameType and moves whole-board state in and out of it.
 * setValues and getValues map a flat row-major array onto the grid, applyToCells folds a
 * CellVisitor over every cell in row order, and copy and restore carry cell state from one board
 * to another. The cell objects are created once in the constructor and never replaced, so restore
 * copies into them rather than swapping arrays.
 */
package com.fenverix.sudoku.game;

import unnamed.CellVisitor;

/**
 * The cells of one board, size by size, with the section sizes of its type.
 */
public class GameBoard {
    public GameType type;
    public int size;
    public int sectionHeight;
    public int sectionWidth;
    public GameCell[][] cells;

    public GameBoard(GameType type) {
        this.type = type;
        this.size = type.size;
        this.sectionHeight = type.sectionHeight;
        this.sectionWidth = type.sectionWidth;
        cells = new GameCell[size][size];
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                cells[row][col] = new GameCell(row, col, size);
            }
        }
    }

    public GameCell getCell(int row, int col) {
        return cells[row][col];
    }

    /**
     * Sets the values row by row: values[row * size + col]. A value other than 0 is a given, so
     * its cell becomes fixed.
     */
    public void setValues(int[] values) {
        // Stops at the shorter of the grid and the array, so a short array leaves the remaining
        // cells as they were and extra entries are ignored; for size 9, index 40 lands on row 4,
        // column 4.
        for (int i = 0; i < size * size && i < values.length; i++) {
            GameCell cell = cells[i / size][i % size];
            cell.value = values[i];
            cell.fixed = values[i] != 0;
        }
    }

    /** The values row by row, 0 for an empty cell. */
    public int[] getValues() {
        int[] values = new int[size * size];
        for (int i = 0; i < values.length; i++) {
            values[i] = cells[i / size][i % size].value;
        }
        return values;
    }

    /**
     * Hands each cell, row by row, to the visitor together with the result of the previous visit
     * (start for the first) and returns the last result.
     */
    public Object applyToCells(CellVisitor visitor, Object start) {
        Object result = start;
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                result = visitor.visit(cells[row][col], result);
            }
        }
        return result;
    }

    public GameBoard copy() {
        GameBoard board = new GameBoard(type);
        board.restore(this);
        return board;
    }

    /** Copies the state of every cell of the other board into this board's own cells. */
    public void restore(GameBoard other) {
        // The other board must be at least this board's size, or the lookup into its cells throws.
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                cells[row][col].copyFrom(other.cells[row][col]);
            }
        }
    }
}
