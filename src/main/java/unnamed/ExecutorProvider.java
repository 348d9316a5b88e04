/*
 * Contract for an object that hands out both an executor and a work dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getExecutor();

    WorkDispatcher getDispatcher();
}
