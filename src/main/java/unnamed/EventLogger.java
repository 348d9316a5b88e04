/*
 * Defines one callback receiving an origin, event name, Bundle parameters and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
