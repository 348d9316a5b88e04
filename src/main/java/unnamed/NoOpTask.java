/*
 * Shared Runnable whose run only reads SchedulerState.INSTANCE and does nothing else.
 */
package unnamed;

public final class NoOpTask implements Runnable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        SchedulerState state = SchedulerState.INSTANCE;
    }
}
