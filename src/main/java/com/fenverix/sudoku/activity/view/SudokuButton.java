/*
 * A button that carries a CellType and an integer value alongside its label. value starts at -1,
 * and both are plain fields read and written only through the getters and setters.
 */
package com.fenverix.sudoku.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.CellType;

public class SudokuButton extends AppCompatButton {

    public CellType type;
    public int value = -1;

    public SudokuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public CellType getType() {
        return type;
    }

    public void setType(CellType type) {
        this.type = type;
    }
}
