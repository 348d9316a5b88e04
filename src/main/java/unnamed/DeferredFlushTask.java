package unnamed;

public final class DeferredFlushTask implements CompletionCallback {
    public final FlushableBuffer buffer;

    public DeferredFlushTask(FlushableBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void onComplete() {
        FlushableBuffer buffer = this.buffer;
        buffer.flush(buffer.pending);
    }
}
