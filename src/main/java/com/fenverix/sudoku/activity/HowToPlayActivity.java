/*
 * Shows a three-page how-to-play guide in a full-screen window with a close icon in the header.
 * Taps on the next and previous arrows go through onClick to changeStep. changeStep moves the
 * shared step counter between 1 and 3, swaps the page image and both arrow icons, and rewrites the
 * page counter text. The close icon finishes the activity.
 */
package com.fenverix.sudoku.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.sudoku.R;

import unnamed.BaseActivity2;

public class HowToPlayActivity extends BaseActivity2 implements View.OnClickListener {

    public TextView titleView;
    public ImageView actionLeft;
    public ImageView actionRight;
    public TextView step_text;
    public ImageView im_next, im_pre;
    /**
     * Current page, kept within 1 to 3 by changeStep; it starts at 1, the first page.
     */
    public int step = 1;
    public ImageView stepImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assign header specific views
        titleView = findViewById(R.id.tv_title);
        actionLeft = findViewById(R.id.im_back);
        actionRight = findViewById(R.id.im_right);

        // Default header
        actionLeft.setImageResource(R.drawable.ic_close);
        titleView.setText(R.string.how_to_play);
        actionRight.setVisibility(View.GONE);

        step_text = findViewById(R.id.tv_step);
        im_next = findViewById(R.id.im_next);
        im_pre = findViewById(R.id.im_pre);
        stepImage = findViewById(R.id.im_step1);


        // Add listeners
        actionLeft.setOnClickListener(this);
        im_next.setOnClickListener(this);
        im_pre.setOnClickListener(this);

    }


    /**
     * Moves one page forward when isNext is true and back otherwise. At either end a press toward
     * the edge leaves step unchanged: at step 3 a next press changes nothing and the text stays
     * 3/3. Reaching page 3 sets the next icon to its disabled drawable, and returning to page 1
     * does the same for the previous icon.
     */
    public final void changeStep(boolean isNext) {
        if (step == 1) {
            if (isNext) {
                step += 1;
                stepImage.setImageResource(R.drawable.step_2a);
                im_next.setImageResource(R.drawable.icon_next);
                im_pre.setImageResource(R.drawable.ic_pre);
            }
        } else if (step == 2) {
            if (isNext) {
                step += 1;
                stepImage.setImageResource(R.drawable.step_3a);
                im_next.setImageResource(R.drawable.icon_next_disable);
                im_pre.setImageResource(R.drawable.ic_pre);
            } else {
                step -= 1;
                stepImage.setImageResource(R.drawable.step_1a);
                im_next.setImageResource(R.drawable.icon_next);
                im_pre.setImageResource(R.drawable.ic_pre_disable);
            }
        } else if (step == 3) {
            if (!isNext) {
                step -= 1;
                stepImage.setImageResource(R.drawable.step_2a);
                im_next.setImageResource(R.drawable.icon_next);
                im_pre.setImageResource(R.drawable.ic_pre);
            }
        }

        // Runs on every call, including the cases where step did not change, so the label always
        // shows step out of 3, e.g. 2/3.
        step_text.setText(step + "/3");

    }

    // ------------------------ CALLBACKS -----------------------------------------------

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_next: {
                changeStep(true);


                break;
            }
            case R.id.im_pre: {
                changeStep(false);
                break;
            }

            case R.id.im_back:
                finish();
                break;
        }
    }
}
