/*
 * Thread factory that names each thread "AdWorker(prefix) #n", with n counting up from 1
 * separately for each factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber;
    public final String namePrefix;

    public AdWorkerThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        // Atomic, so concurrent newThread calls never share a number; the first thread gets #1.
        this.threadNumber = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + this.namePrefix + ") #" + this.threadNumber.getAndIncrement());
    }
}
