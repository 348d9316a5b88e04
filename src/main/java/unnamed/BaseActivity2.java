package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the statistics, settings, daily challenges and how-to-play screens.
 */
public class BaseActivity2 extends AppCompatActivity {
}
