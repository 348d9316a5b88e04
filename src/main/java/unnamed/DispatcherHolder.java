/*
 * Picks the task dispatchers once, at class load: primary is the pooled one when the settings
 * prefer pooling, else the shared fallback, and secondary is always the pooled secondary.
 */
package unnamed;

import java.util.Objects;

public final class DispatcherHolder {
    public static final TaskDispatcher primaryDispatcher = DispatcherSettings.preferPooled ? PooledDispatchers.primary : FallbackDispatchers.shared;
    public static final TaskDispatcher secondaryDispatcher;

    static {
        DirectDispatchers immediate = DirectDispatchers.immediate;
        // Class initialization fails with NullPointerException if the pooled primary is null.
        Objects.requireNonNull(PooledDispatchers.primary);
        secondaryDispatcher = PooledDispatchers.secondary;
    }
}
