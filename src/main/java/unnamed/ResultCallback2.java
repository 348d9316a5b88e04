/*
 * The constructor keeps neither argument; handle only casts its object to PlaybackEventListener,
 * throwing ClassCastException otherwise.
 */
package unnamed;

public final class ResultCallback2 implements ResultHandler {
    public ResultCallback2(PlaybackSource source, String label) {
    }

    @Override
    public final void handle(Object object) {
        PlaybackEventListener playbackEventListener = (PlaybackEventListener)object;
    }
}
