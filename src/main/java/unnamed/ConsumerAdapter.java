/*
 * Adapts a stored EventConfig and SourceCallback to EventInvoker: invoke casts its target to
 * PlaybackEventListener and calls onCreated with the callback and a SourceEventData built from the
 * given EventSet and the config's eventState.
 */
package unnamed;

public final class ConsumerAdapter implements EventInvoker {
    public final EventConfig config;
    public final SourceCallback callback;

    public ConsumerAdapter(EventConfig eventConfig, SourceCallback sourceCallback) {
        this.config = eventConfig;
        this.callback = sourceCallback;
    }

    @Override
    public final void invoke(Object obj, EventSet events) {
        ((PlaybackEventListener) obj).onCreated(this.callback, new SourceEventData(events, this.config.eventState));
    }
}
