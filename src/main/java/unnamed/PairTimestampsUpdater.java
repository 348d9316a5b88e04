/*
 * Fills a signal message with two timestamps read through reflection. Each collect first resets
 * both timestamps to -1 on the builder's message. It then calls the reflected static method with
 * the environment's context to get a list. Only when that list has exactly two entries are they
 * written as the first and second timestamps, under the builder's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class PairTimestampsUpdater extends ReflectedSignalTask {

    public PairTimestampsUpdater(SignalEnvironment remoteContext, EventLogger clearcutLogger, int signalIndex) {
        super(remoteContext, "", "", clearcutLogger, signalIndex, 31);
    }

    /**
     * Cached after the first non-null result; a null result is fetched again on the next collect.
     */
    public List timestamps = null;

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // reset before updating
        MessageBuilder current = this.builder;
        // Copy-on-write runs before each change to the message; clearing needsCopy lets later
        // writes in the same call skip the copy.
        if (current.needsCopy) {
            current.copyOnWrite();
            current.needsCopy = false;
        }
        SignalsMessage.setFirstTimestamp((SignalsMessage) current.instance, -1L);
        MessageBuilder next = this.builder;
        if (next.needsCopy) {
            next.copyOnWrite();
            next.needsCopy = false;
        }
        SignalsMessage.setSecondTimestamp((SignalsMessage) next.instance, -1L);
        if (this.timestamps == null) {
            // The null receiver means the reflected method must be static.
            this.timestamps = (List) method.invoke(null, environment.context);
        }

        // A list of any other size leaves both timestamps at -1.
        if (this.timestamps != null && this.timestamps.size() == 2) {
            synchronized (this.builder) {
                MessageBuilder first = this.builder;
                // Unboxing cast: an element that is not a Long throws ClassCastException, and a
                // null element throws NullPointerException.
                long firstTimestamp = (Long) this.timestamps.get(0);
                if (first.needsCopy) {
                    first.copyOnWrite();
                    first.needsCopy = false;
                }
                SignalsMessage.setFirstTimestamp((SignalsMessage) first.instance, firstTimestamp);
                MessageBuilder second = this.builder;
                long secondTimestamp = (Long) this.timestamps.get(1);
                if (second.needsCopy) {
                    second.copyOnWrite();
                    second.needsCopy = false;
                }
                SignalsMessage.setSecondTimestamp((SignalsMessage) second.instance, secondTimestamp);
            }
        }
    }
}
