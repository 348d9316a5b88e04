/*
 * Consumer that casts each accepted object to a ListenerHost and applies the stored result
 * listener to it.
 */
package unnamed;

public final class ResultDispatcher implements ValueConsumer {
    public final ResultListener listener;

    public ResultDispatcher(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void accept(Object obj) {
        ListenerHost listenerHost = (ListenerHost) obj;
        int i = DispatchRegistry.count;
        listenerHost.apply(this.listener);
    }
}
