// Stand-in for the internals of Kotlin coroutines and the Kotlin runtime: continuations, jobs,
// dispatchers, function types, the int iterator and the platform random that the coroutine,
// lambda and iterator pieces of unnamed/ build on. Nothing is dispatched or resumed.
package unnamed;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CancellationException;

interface Completion<T> {}

interface Resumable<T> {}

interface FunctionMarker<R> {}

interface ArityFunction<R> extends FunctionMarker<R> {
    int getArity();
}

interface UnaryFunction<P, R> {}

final class EmptyResult {}
final class VoidResult {}

final class UnitResult {
    static final UnitResult INSTANCE = new UnitResult();
}

final class NamedSymbol {
    NamedSymbol(String symbol) {
    }
}

abstract class CompletionHandlerNode {
    ParentJob getParentJob() {
        return null;
    }

    abstract void onCancellation(Throwable cause);

    abstract Object invoke(Object cause);
}

interface ParentJob {
    CancellationException getCancellationException();
}

class ResumableTask<T> {
    Object delegate;

    boolean isReusable() {
        return false;
    }

    void cancel(Throwable cause) {
    }

    void detachFromParent() {
    }
}

interface DispatchedDelegate {
    boolean postponeCancellation(Throwable cause);
}

class TaskDispatcher {}

final class DispatcherSettings {
    static boolean preferPooled;
}

final class PooledDispatchers {
    static TaskDispatcher primary;
    static TaskDispatcher secondary;
}

final class FallbackDispatchers {
    static TaskDispatcher shared;
}

final class DirectDispatchers {
    static DirectDispatchers immediate;
}

final class LambdaRenderer {
    static final LambdaRenderer INSTANCE = new LambdaRenderer();

    String render(Object lambda) {
        return null;
    }
}

final class NullChecks {
    /**
     * Neither check throws here, while the Kotlin runtime's null checks throw NullPointerException
     * on a null value.
     */
    static void checkNotNullValue(Object value, String expression) {
    }

    static void checkExpressionNotNull(Object value, String expression) {
    }
}

abstract class PrimitiveIntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}

abstract class PlatformRandom {
    public abstract Random getImpl();
}
