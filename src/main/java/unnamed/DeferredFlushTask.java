/*
 * Completion callback that, when run, flushes the buffer's own pending content.
 */
package unnamed;

public final class DeferredFlushTask implements CompletionCallback {
    public final FlushableBuffer buffer;

    public DeferredFlushTask(FlushableBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void onComplete() {
        this.buffer.flush(this.buffer.pending);
    }
}
