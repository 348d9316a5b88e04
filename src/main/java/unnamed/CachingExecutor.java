/*
 * Extends BaseLoader with a ListenerRegistry; the constructor registers the inherited target field
 * with that registry once the base constructor has run.
 */
package unnamed;

import java.util.concurrent.Executor;

@Deprecated
public final class CachingExecutor extends BaseLoader {
    public final ListenerRegistry listenerRegistry;

    public CachingExecutor(Executor executor, LoadTracker tracker, ListenerRegistry registry, LoadReporter reporter) {
        super(executor, tracker, reporter);
        this.listenerRegistry = registry;
        registry.register(target);
    }
}
