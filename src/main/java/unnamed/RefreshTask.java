/*
 * Runnable that pauses and then resumes playback on the owner's listener, doing nothing when no
 * listener is set.
 */
package unnamed;

public final class RefreshTask implements Runnable {
    public final VideoHost owner;

    public RefreshTask(VideoHost videoHost) {
        this.owner = videoHost;
    }

    @Override
    public final void run() {
        PlaybackListener listener = this.owner.playbackListener;
        // The listener is cast to PlaybackController, so any other listener type throws
        // ClassCastException.
        if (listener != null) {
            ((PlaybackController) listener).pausePlayback();
            ((PlaybackController) this.owner.playbackListener).resumePlayback();
        }
    }
}
