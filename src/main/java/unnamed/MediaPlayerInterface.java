/*
 * Contract for a loadable media source: preparing with a callback, assigning tracks through
 * parallel arrays, reading buffered and pending positions, checking errors, trimming the buffer
 * and seeking.
 */
package unnamed;

public interface MediaPlayerInterface extends LoadableSource {
    void startPreparing(PrepareCallback callback, long j);

    @Override
    boolean requestLoad(long j);

    @Override
    long getLoadPosition();

    long assignTracks(TrackChoice[] choices, boolean[] zArr, StreamSlot[] slots, boolean[] zArr2, long j);

    long getBufferedPosition();

    long getPendingPosition();

    TrackList getTracks();

    void checkErrors();

    void trimBuffer(long j);

    long seekTo(long j);
}
