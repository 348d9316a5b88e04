/*
 * Event that passes the stored PropertyChange to a listener's onValueChanged; dispatch casts its
 * argument to EventListener.
 */
package unnamed;

public final class ListenerSetterConsumer implements ListenerEvent {
    public final PropertyChange listener;
    public ListenerSetterConsumer(PropertyChange listener) {
        this.listener = listener;
    }

    @Override
    public final void dispatch(Object obj) {
        ((EventListener) obj).onValueChanged(this.listener);
    }
}
