/*
 * A CountDownTimer whose ticks show the remaining seconds and whose end calls
 * SplashActivity.openMainActivity. Its length and tick interval come from the creator.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenverix.sudoku.activity.SplashActivity;

/**
 * The splash countdown: shows the whole seconds left in the timer view on each tick and opens
 * MainActivity when it runs out.
 */
public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final TextView timerView;

    public SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval, TextView timerView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timerView = timerView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so 5000 ms shows "5" and the last second shows "1".
        timerView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // Runs once when the time is up and never after cancel(), so a cancelled countdown opens
        // nothing by itself.
        activity.openMainActivity();
    }
}
