/*
 * Runnable that, when run, executes the owner's pending action if one is set at that moment. The
 * action must be a deferred action, or the cast fails.
 */
package unnamed;

public final class PendingActionRunner implements Runnable {
    public final ActionOwner owner;

    public PendingActionRunner(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PendingAction action = this.owner.pendingAction;
        if (action != null) {
            ((DeferredAction) action).execute();
        }
    }
}
