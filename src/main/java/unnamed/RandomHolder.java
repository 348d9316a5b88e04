/*
 * Hands out a per-thread Random from a ThreadLocal and fails through NullChecks if the stored
 * value is null.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends PlatformRandom {

    public final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getImpl() {
        Object random = this.implStorage.get();
        NullChecks.checkExpressionNotNull(random, "implStorage.get()");
        return (Random)random;
    }
}
