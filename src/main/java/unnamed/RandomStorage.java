/*
 * ThreadLocal giving each thread its own Random, created on first access.
 */
package unnamed;

import java.util.Random;

public final class RandomStorage extends ThreadLocal {

    @Override
    public Object initialValue() {
        return new Random();
    }

}
