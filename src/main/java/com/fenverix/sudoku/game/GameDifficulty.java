/*
 * The difficulty grades a game can be tagged with, plus Unspecified.
 */
package com.fenverix.sudoku.game;

public enum GameDifficulty {
    Unspecified,
    Easy,
    Moderate,
    Hard,
    Challenge
}
