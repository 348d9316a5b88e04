/*
 * Empty marker interface annotated to target Android API level 16.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(16)
public interface Api16Marker {
}
