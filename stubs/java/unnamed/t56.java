// Stand-in for the Play services Task (lost name t56): completes once with a result and then
// calls each completion listener, at once for a listener added after completion.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class t56<T> {
    private final List<o56<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    public t56<T> b(o56<T> listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    void a(T result) {
        this.result = result;
        complete = true;
        for (o56<T> listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }
}
