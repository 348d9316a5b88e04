/*
 * Completes the owning future from a load result: success sets a null value, and failure sets an
 * exception with a fixed message.
 */
package unnamed;

public final class WebViewLoadCallback implements LoadResultCallback {
    public final SettableFutureImpl owner;

    public WebViewLoadCallback(SettableFutureImpl settableFutureImpl) {
        this.owner = settableFutureImpl;
    }

    @Override
    public final void onResult(boolean loaded) {
        if (loaded) {
            this.owner.setValue(null);
        } else {
            this.owner.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
