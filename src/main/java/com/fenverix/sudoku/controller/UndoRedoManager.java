/*
 * Keeps board copies in a list, with current pointing at the state now shown. Undo and redo move
 * current and return the stored copy. For example, with states A, B, C and current 2, undo returns
 * B; addState(D) then leaves A, B, D with current 2, so C can no longer be redone.
 */
package com.fenverix.sudoku.controller;

import com.fenverix.sudoku.game.GameBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * The board after each move, starting with the board it is made for. Undo and redo step through
 * these states; a new move drops the states that were undone.
 */
public class UndoRedoManager {
    public List<GameBoard> states = new ArrayList<>();
    /**
     * Always a valid index into states, since undo and redo only move it within the list.
     */
    public int current;

    public UndoRedoManager(GameBoard board) {
        states.add(board.copy());
        current = 0;
    }

    public void addState(GameBoard board) {
        // Drops the undone states after current before the new copy is appended.
        while (states.size() > current + 1) {
            states.remove(states.size() - 1);
        }
        states.add(board.copy());
        current++;
    }

    /** The state before the current one, or null at the first. */
    public GameBoard undo() {
        return current > 0 ? states.get(--current) : null;
    }

    /** The state after the current one, or null at the last. */
    public GameBoard redo() {
        return current < states.size() - 1 ? states.get(++current) : null;
    }
}
