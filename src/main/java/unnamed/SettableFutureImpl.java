/*
 * Future that forwards waiting, cancelling, completion checks and listeners to a
 * SettableValueFuture. Setting a value or an exception that the future refuses reports an
 * IllegalStateException through zzt.zzo().reportError and returns false instead of throwing.
 * isCancelled reads the stored result directly rather than asking the future.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SettableFutureImpl implements ListenableFutureLike {
    public final SettableValueFuture future = new SettableValueFuture();

    public final boolean setValue(Object obj) {
        // A false result means the future did not take this value; the caller still gets false.
        boolean set = this.future.set(obj);
        if (!set) {
            zzt.zzo().reportError(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return set;
    }

    public final boolean setException(Throwable th) {
        boolean set = this.future.setException(th);
        if (!set) {
            zzt.zzo().reportError(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return set;
    }

    @Override
    public boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final boolean isCancelled() {
        // True only when the stored result is a CancellationMarker.
        return this.future.value instanceof CancellationMarker;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }
}
