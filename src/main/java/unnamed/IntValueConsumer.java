/*
 * Event that calls a listener's indexed-event callback with the stored target and index; dispatch
 * casts its argument to EventListener.
 */
package unnamed;

public final class IntValueConsumer implements ListenerEvent {
    public final EventTarget target;
    public final int index;
    public IntValueConsumer(EventTarget view, int index) {
        this.target = view;
        this.index = index;
    }

    @Override
    public final void dispatch(Object obj) {
        int registryCount = ListenerRegistry.count;
        ((EventListener) obj).onIndexedEvent(this.target, this.index);
    }
}
