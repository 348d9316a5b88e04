package unnamed;

public final class ListenerSetterConsumer implements ListenerEvent {
    public final PropertyChange listener;
    public ListenerSetterConsumer(PropertyChange listener) {
        this.listener = listener;
    }

    @Override
    public final void dispatch(Object obj) {
        PropertyChange listener = this.listener;
        ((EventListener) obj).onValueChanged(listener);
    }
}
