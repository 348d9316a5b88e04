// Stand-in for androidx lifecycle's Lifecycle (lost name gk) with its event enum gk.a: holds the
// observers and calls each one's methods annotated with the event.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class gk {
    public enum a {
        ON_START
    }

    private final List<kk> observers = new ArrayList<>();

    public void a(kk observer) {
        observers.add(observer);
    }

    void b(a event) {
        for (kk observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                tk annotation = method.getAnnotation(tk.class);
                if (annotation != null && annotation.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
