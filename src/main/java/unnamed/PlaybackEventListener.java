/*
 * Callback interface for playback events: creation and initialization, bandwidth estimates, media
 * source and period changes, audio and video start, audio failures, video release, non-fatal audio
 * track errors, state changes, and stopping the previous period. Every callback but onCreated
 * takes the event time first; onCreated receives the player and its event flags. None of the
 * thirteen methods has a default, so implementations supply them all.
 */
package unnamed;

import java.io.IOException;

public interface PlaybackEventListener {
    void onCreated(PlayerSource player, EventFlags events);

    void onInitialized(PlaybackEventTime eventTime, TrackFormat format, DecoderEvaluation evaluation);

    void onBandwidthEstimateUpdated(PlaybackEventTime eventTime, int loadTimeMs, long bytesLoaded, long bitrateEstimate);

    void onMediaSourceInfoRefreshed(PlaybackEventTime eventTime, LoadData loadData);

    void onMediaPeriodCreated(PlaybackEventTime eventTime, VideoDimensions dimensions);

    void onMediaPeriodInfoChanged(PlaybackEventTime eventTime, int count, long elapsedMs);

    void onAudioStarted(PlaybackEventTime eventTime, TrackFormat format, DecoderEvaluation evaluation);

    void onVideoStarted(PlaybackEventTime eventTime, DecoderCounts counts);

    void onAudioFailed(PlaybackEventTime eventTime, LoadEventDetails details, LoadData loadData, IOException error, boolean wasCanceled);

    void onVideoReleased(PlaybackEventTime eventTime, PositionInfoSnapshot oldPosition, PositionInfoSnapshot newPosition, int reason);

    void onAudioTrackNonFatalError(PlaybackEventTime eventTime, PlaybackError error);

    void onStateChanged(PlaybackEventTime eventTime, int state);

    void willStopPreviousPeriod(PlaybackEventTime eventTime, Object output, long renderTimeMs);

}
