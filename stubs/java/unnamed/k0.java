// Stand-in for androidx appcompat's AppCompatActivity (lost name k0): the platform Activity does
// the work.
package unnamed;

import android.app.Activity;

public class k0 extends Activity {
}
