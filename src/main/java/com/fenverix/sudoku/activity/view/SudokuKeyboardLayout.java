/*
 * Builds one SudokuButton per board value and forwards each press to GameController.inputValue,
 * which acts on the selected cell. setupKeyboard creates the keys with the default labels, and
 * setSymbols later relabels them from a value-to-label table.
 */
package com.fenverix.sudoku.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenverix.sudoku.controller.GameController;

import unnamed.CellType;
import unnamed.SymbolSet;

/**
 * The number keys, one per symbol of the board; a key hands its value to the controller.
 */
public class SudokuKeyboardLayout extends LinearLayout {

    public GameController gameController;
    /**
     * Starts empty, so setSymbols before setupKeyboard does nothing.
     */
    public SudokuButton[] buttons = new SudokuButton[0];

    public SudokuKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameController(GameController gameController) {
        this.gameController = gameController;
    }

    /** One key per value 1..size, in a row in portrait (0) and in a column otherwise. */
    public void setupKeyboard(int size, int orientation) {
        setOrientation(orientation == 0 ? HORIZONTAL : VERTICAL);
        buttons = new SudokuButton[size];
        for (int i = 0; i < size; i++) {
            SudokuButton button = new SudokuButton(getContext(), null);
            button.setType(CellType.Value);
            button.setValue(i + 1);
            // Key i carries value i + 1 and label i, so labels must have at least size entries.
            button.setText(SymbolSet.Default.labels[i]);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, 0, 0, 0);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The controller is read at click time, so setGameController must have run
                    // before any key is pressed.
                    gameController.inputValue(((SudokuButton) view).getValue());
                }
            });
            buttons[i] = button;
            // Zero size along the main axis with weight 1 splits the row or column evenly among
            // the keys.
            addView(button, orientation == 0 ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setSymbols(SymbolSet symbols) {
        for (SudokuButton button : buttons) {
            // Value v maps back to label v - 1, matching setupKeyboard.
            button.setText(symbols.labels[button.getValue() - 1]);
        }
    }
}
