// Stand-in for androidx appcompat's AppCompatActivity: the platform Activity does the work.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * No support action bar or AppCompatDelegate here; in androidx this class extends
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
