/*
 * Gives subclasses a main-thread handler and a back helper that closes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the menu, level, game and splash screens: a handler on the main looper for delayed
 * work, and the default back handling that subclasses hand on to.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so posted and delayed runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher();

    /**
     * The default back: it closes the screen.
     */
    public class BackDispatcher {
        /**
         * As an inner class, it finishes the enclosing activity instance.
         */
        public void onBackPressed() {
            finish();
        }
    }
}
