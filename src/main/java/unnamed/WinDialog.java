/*
 * Builds and drives the end-of-game dialog. The constructor fills in the title, time, mistakes and
 * best time, picks the headline, hides Next when no further game applies and saves a new best
 * time. onClick dismisses the dialog, then calls the GameActivity held by the WinDialogListener to
 * load the next game, replay the finished one or finish.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.GameActivity;
import com.fenverix.sudoku.views.CoustomTextView;

import java.util.Date;
import java.util.Objects;

public class WinDialog implements View.OnClickListener {
    /**
     * Created in the constructor and not cancelable; each button click dismisses it before its
     * action runs.
     */
    public Dialog dialog;

    /**
     * The constructor leaves this null; the caller assigns it afterwards.
     */
    public WinListener listener;

    /** The finished game's level, difficulty and daily date, which Replay puts back. */
    public final int level;
    public final int difficulty;
    public final Date date;

    /**
     * date may be null, which makes isToday false; daily selects the daily styling and the shared
     * daily best time.
     */
    public WinDialog(Context context, int old_level, int time, int mistakes, int difficulty, boolean daily, Date date) {
        level = old_level;
        this.difficulty = difficulty;
        this.date = date;
        dialog = new Dialog(context, R.style.Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_win_level);
        dialog.setCancelable(false);
        View home = dialog.findViewById(R.id.im_home);
        View replay = dialog.findViewById(R.id.im_replay);
        View next = dialog.findViewById(R.id.im_next);

        View vbw = dialog.findViewById(R.id.v_bw);

        View rl_parent = dialog.findViewById(R.id.rl_parent);
        TextView tvLabel = dialog.findViewById(R.id.tv_label);
        TextView tv_title = dialog.findViewById(R.id.tv_title);

        boolean isToday;
        // Dates are compared by their formatted text, so two times on the same day match.
        if (date != null && CalendarUtil.formatDate(date).equals(CalendarUtil.formatDate(new Date())))
            isToday = true;
        else
            isToday = false;
        // Daily results and a fully won game both get the white congratulations label on label_2,
        // with the parent resized to dp450.
        if (daily || GameStatsStore.getInstance(context).allLevelsWon()) {
            tvLabel.setText(R.string.congratulations);
            tvLabel.setBackgroundResource(R.drawable.label_2);
            tvLabel.setTextColor(Color.WHITE);
            // Next and v_bw are hidden for today's daily or once all levels are won; a daily from
            // another date keeps Next.
            if ((isToday && daily) || GameStatsStore.getInstance(context).allLevelsWon()) {
                next.setVisibility(View.GONE);
                vbw.setVisibility(View.GONE);
            }
            // The difficulty and level title is hidden for daily games.
            if (daily)
                tv_title.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_parent.getLayoutParams();
            params.height = (int) context.getResources().getDimension(R.dimen.dp450);
            rl_parent.setLayoutParams(params);
        }

        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvBestTime = dialog.findViewById(R.id.tv_best_time);
        TextView tvMistake = dialog.findViewById(R.id.tv_mistake);
        CoustomTextView tvTime2 = dialog.findViewById(R.id.tv_time_label);
        // old_level is shown one higher: old_level 4 appears as "LV5" after the difficulty name.
        tv_title.setText(Fonts.getDifficultyName(context, difficulty) +
                " / LV" + (old_level + 1));
        tvTime.setText(CalendarUtil.formatTime(time));
        tvTime2.setText(CalendarUtil.formatTime(time));
        tvMistake.setText(mistakes + "");
        View ll_dif = dialog.findViewById(R.id.ll_dif);


        // All daily results share mode -1, and other games are keyed by difficulty. A best time of 0
        // means none is stored.
        int bestTime = GameStatsStore.getInstance(context).getBestTime(daily ? -1 : difficulty);
        // A record is either no stored best (0) or a strictly faster time: with a best of 300, 250
        // is a record and 300 is not.
        boolean showBestTime = (bestTime == 0 || time < bestTime);
        if (showBestTime) {
            GameStatsStore statsStore = GameStatsStore.getInstance(context);
            int mode = daily ? -1 : difficulty;
            Objects.requireNonNull(statsStore);
            // The key is "BesTime" + mode, for example "BesTime-1" for daily and "BesTime2" for
            // difficulty 2.
            String bestTimeKey = "BesTime" + mode;
            // only overwrite the stored value when the new time is not worse
            if (GameStatsStore.prefs.getInt(bestTimeKey, Integer.MAX_VALUE) >= time) {
                GameStatsStore.prefsEditor.putInt(bestTimeKey, time);
                GameStatsStore.prefsEditor.apply();
            }
            // A record replaces the label text, hides ll_dif and shows the current time in
            // tv_time_label.
            tvLabel.setText(R.string.new_record);
            ll_dif.setVisibility(View.GONE);
            tvLabel.setBackgroundResource(R.drawable.label_2);
            tvTime2.setVisibility(View.VISIBLE);
        } else {

            // Without a record, a non-daily game with all levels won gets white text, and other
            // non-daily games get a vertical white-to-lv_win gradient over the lower half of the
            // text height. Daily games keep the styling set above.
            if (GameStatsStore.getInstance(context).allLevelsWon() && !daily)
                tvLabel.setTextColor(Color.WHITE);
            else if (!daily) {
                Shader textShader = new LinearGradient(0, tvLabel.getTextSize() / 2, 0, tvLabel.getTextSize(),
                        Color.WHITE,
                        context.getResources().getColor(R.color.lv_win), Shader.TileMode.CLAMP);
                tvLabel.getPaint().setShader(textShader);
            }
            tvTime2.setVisibility(View.GONE);
        }
        // Shows the best read before saving, or the current time when none was stored: with a best
        // of 300 and a time of 250, this shows 300 while tv_time_label shows 250.
        tvBestTime.setText(CalendarUtil.formatTime(bestTime == 0 ? time : bestTime));

        home.setOnClickListener(this);
        replay.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // listener must be a WinDialogListener set before any click, or the casts below fail.
        int id = v.getId();
        // A view id matches at most one of these separate ifs; Next passes no level, and the
        // activity picks the following game itself.
        if (id == R.id.im_next) {
            dialog.dismiss();
            GameActivity activity = ((WinDialogListener) listener).activity;
            activity.loadGame();
        }
        if (id == R.id.im_replay) {
            dialog.dismiss();
            GameActivity activity = ((WinDialogListener) listener).activity;
            // The game has already moved on for Next: the finished level is put back, and its
            // replay is a game started.
            activity.levelNumber = level;
            activity.difficultyIndex = difficulty;
            activity.dailyDate = date;
            activity.gameEnded = false;
            activity.updateTitle();
            // Games played are counted per difficulty only outside daily mode.
            if (!activity.dailyMode) {
                GameStatsStore.getInstance(activity.getApplicationContext()).incrementGamesPlayed(difficulty);
            }
            // The board is restarted before solved is cleared, the special buttons are refreshed
            // and the mistake count is reset to 0.
            activity.gameController.restartGame();
            activity.gameController.solved = false;
            activity.specialButtonLayout.refresh();
            activity.updateMistakes(0);
        }
        // Home passes the activity to GameActivity.finishWithResult after the dialog is dismissed.
        if (id == R.id.im_home) {
            dialog.dismiss();
            GameActivity.finishWithResult(((WinDialogListener) listener).activity);
        }
    }

    /**
     * Marker type with no methods; onClick works only through the WinDialogListener
     * implementation.
     */
    public interface WinListener {
    }
}
