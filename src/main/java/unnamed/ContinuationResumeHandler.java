/*
 * Completion handler that cancels a resumable task when its parent job is cancelled, unless the
 * task is reusable and its dispatched delegate accepts a postponed cancellation.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class ContinuationResumeHandler extends CompletionHandlerNode {
    public final ResumableTask<?> deferred;

    public ContinuationResumeHandler(ResumableTask<?> resumableTask) {
        this.deferred = resumableTask;
    }

    @Override
    public void onCancellation(Throwable th) {
        ResumableTask<?> resumableTask = this.deferred;
        ParentJob parentJob = getParentJob();
        Objects.requireNonNull(resumableTask);
        // The Throwable passed in is ignored, and the cause comes from the parent job instead.
        CancellationException cause = parentJob.getCancellationException();
        // The task is cancelled and detached only if it is not reusable or the delegate refuses to
        // postpone.
        if (!resumableTask.isReusable() || !((DispatchedDelegate) resumableTask.delegate).postponeCancellation(cause)) {
            resumableTask.cancel(cause);
            resumableTask.detachFromParent();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable, and the unit result carries no information.
        onCancellation((Throwable) obj);
        return UnitResult.INSTANCE;
    }
}
