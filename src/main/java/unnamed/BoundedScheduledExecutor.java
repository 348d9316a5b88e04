/*
 * Scheduled thread pool with a core of three threads, each made by the given factory.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class BoundedScheduledExecutor extends ScheduledThreadPoolExecutor {
    public BoundedScheduledExecutor(ThreadFactory threadFactory) {
        super(3, threadFactory);
    }
}
