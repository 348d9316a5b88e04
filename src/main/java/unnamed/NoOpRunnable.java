/*
 * Runnable that does nothing, and it does not keep its TaskOwner argument.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {

    public NoOpRunnable(TaskOwner taskOwner) {
    }

    @Override
    public final void run() {
    }
}
