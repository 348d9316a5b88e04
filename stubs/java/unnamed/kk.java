// Stand-in for androidx lifecycle's LifecycleObserver (lost name kk): marks a class whose tk
// methods receive lifecycle events.
package unnamed;

public interface kk {
}
