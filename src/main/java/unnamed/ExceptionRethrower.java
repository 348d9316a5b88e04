/*
 * Failure transform that marks a load tracker as failed and then rethrows the incoming exception
 * unchanged, so apply never returns a future.
 */
package unnamed;

public final class ExceptionRethrower implements AsyncTransform {
    public final LoadTracker sink;
    public final LoadRequest source;

    public ExceptionRethrower(LoadTracker loadTracker, LoadRequest loadRequest) {
        this.sink = loadTracker;
        this.source = loadRequest;
    }

    @Override
    public final PendingFuture apply(Object obj) {
        Exception exc = (Exception) obj;
        LoadTracker loadTracker = this.sink;
        // The flag is written under the tracker's own monitor, so code that synchronizes on the
        // tracker sees the update.
        synchronized (loadTracker) {
            loadTracker.failed = true;
        }
       // The exception must be set before this throw.
       throw sneakyThrow(exc);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
