/*
 * Builds the row or column of action buttons and maps a click on each to a GameController call:
 * undo, redo, erasing the selected cell, flipping note mode, or a hint. After every click, refresh
 * redraws all icons from the controller's state, so the notes icon follows noteMode and the hint
 * icon counts down with hintsUsed. setup, onButton and refresh share the buttons, the types list
 * and the controller, so setup must run before the other two.
 */
package com.fenverix.sudoku.activity.view;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.controller.GameController;

import java.util.List;

import unnamed.CellType;
import unnamed.GameEventListener;

/**
 * The special buttons under the board (undo, redo, erase, notes, hint), each an image with its
 * label, laid out in CellType.valuesList() order so buttons[index] matches that list.
 */
public class SudokuSpecialButtonLayout extends LinearLayout {

    public GameController gameController;
    public ImageButton[] buttons = new ImageButton[0];
    /**
     * Same order as buttons; refresh pairs them by index.
     */
    public List<CellType> types;

    public SudokuSpecialButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the buttons in a row in portrait (0) and in a column otherwise. The buttons act on
     * the controller alone; keyboard, fragmentManager and listener come in the caller's form.
     */
    public void setup(GameController controller, SudokuKeyboardLayout keyboard, FragmentManager fragmentManager,
                      int orientation, GameEventListener listener) {
        gameController = controller;
        // Clears any earlier set, so calling setup again replaces the buttons rather than adding
        // more.
        removeAllViews();
        setOrientation(orientation == 0 ? HORIZONTAL : VERTICAL);
        types = CellType.valuesList();
        buttons = new ImageButton[types.size()];
        for (int index = 0; index < types.size(); index++) {
            final CellType type = types.get(index);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageButton button = new ImageButton(getContext());
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // type is final per iteration, so each listener keeps its own button's action.
                    onButton(type);
                }
            });
            TextView label = new TextView(getContext());
            label.setText(labelOf(type));
            label.setGravity(Gravity.CENTER);
            item.addView(button);
            item.addView(label);
            buttons[index] = button;
            addView(item, orientation == 0 ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // Sets the first icons, which depend on noteMode and hintsUsed at this moment.
        refresh();
    }

    public void onButton(CellType type) {
        switch (type) {
            case Undo:
                gameController.undo();
                break;
            case Redo:
                gameController.redo();
                break;
            case Delete:
                gameController.deleteSelected();
                break;
            case NoteToggle:
                // Only flips the flag; inputValue reads it on the next key press.
                gameController.noteMode = !gameController.noteMode;
                break;
            case Hint:
                // Below FREE_HINTS the hint is given now; from then on this button only starts a
                // rewarded ad of type 1 and gives no hint itself.
                if (gameController.hintsUsed < GameController.FREE_HINTS) {
                    gameController.giveHint();
                } else {
                    gameController.showRewardedAd(1);
                }
                break;
            default:
                break;
        }
        // Runs after every action, even one that changed nothing, so the icons never lag behind
        // the controller.
        refresh();
    }

    /** Shows the notes mode and the free hints left: 3 by default, then 2, 1 and the ad. */
    public void refresh() {
        for (int index = 0; index < buttons.length; index++) {
            // Each icon is picked anew, so a change in noteMode or hintsUsed shows at the next
            // refresh.
            buttons[index].setImageResource(iconOf(types.get(index)));
        }
    }

    private int iconOf(CellType type) {
        switch (type) {
            case Undo:
                return R.drawable.ic_undo;
            case Redo:
                return R.drawable.ic_redo;
            case Delete:
                return R.drawable.ic_erase;
            case NoteToggle:
                return gameController.noteMode ? R.drawable.ic_note_on : R.drawable.ic_note;
            default:
                // hintsUsed 0, 1 and 2 show 3, 2 and 1 hints left, and 3 or more shows the ad
                // icon; any type not listed above also lands here.
                int hints = gameController.hintsUsed;
                return hints == 0 ? R.drawable.ic_hint_3 : hints == 1 ? R.drawable.ic_hint_2
                        : hints == 2 ? R.drawable.ic_hint_1 : R.drawable.ic_hint_ad;
        }
    }

    private int labelOf(CellType type) {
        switch (type) {
            case Undo:
                return R.string.undo;
            case Redo:
                return R.string.redo;
            case Delete:
                return R.string.erase;
            case NoteToggle:
                return R.string.notes;
            default:
                return R.string.hint;
        }
    }
}
