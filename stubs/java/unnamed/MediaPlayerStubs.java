// Stand-in for the internals of a media player: the timeline, period, track, data-source and
// listener types that PeriodQueue, PlaybackState, PlaybackEventListener, MediaPlayerInterface and
// the player's small callbacks of unnamed/ touch. Nothing is played or loaded.
package unnamed;

import android.os.Build;
import android.util.Pair;

final class Checks {
    /**
     * These checks never throw here, while the player library's assertions throw on a null
     * reference or a false expression.
     */
    static void checkNotNull(Object value, String message) {
    }

    static void checkState(boolean expression) {
    }

    static void assertNotNull(Object value) {
    }
}

final class CommonUtil {
    /**
     * Always false here, even for the same object, while the library's helper compares two values
     * null-safely and is true when both are null or equal.
     */
    static boolean areEqual(Object first, Object second) {
        return false;
    }
}

final class PlatformUtil {
    static final int SDK_INT = Build.VERSION.SDK_INT;
}

final class PlatformInfo {
    static final int sdkInt = Build.VERSION.SDK_INT;
}

interface MediaTimeline {
    PlaybackState getPeriodByUid(Object uid, PlaybackState period);

    PlaybackState getPeriod(int periodIndex, PlaybackState period, boolean setIds);

    TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    int getIndexOfPeriod(Object uid);

    int getNextPeriodIndex(int periodIndex, PlaybackState period, TimelineWindow window, int repeatMode, boolean shuffleModeEnabled);

    Pair<Object, Long> getPeriodPositionUs(TimelineWindow window, PlaybackState period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs);
}

final class TimelineData {
    static final TimelineData EMPTY = new TimelineData();

    TimelineEntry getEntry(int index) {
        return null;
    }

    TimelineEntry getAdGroup(int index) {
        return null;
    }
}

final class TimelineEntry {
    int count;
    long[] durationsUs;

    int nextIndex(int fromIndex) {
        return 0;
    }

    int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        return 0;
    }
}

final class TimelineWindow {
    boolean isDynamic;
    int firstPeriodIndex;
    int lastPeriodIndex;
}

class PeriodIdBase {
    Object periodUid;
    int adGroupIndex;
    int adIndexInAdGroup;
    int nextAdGroupIndex;
    long windowSequenceNumber;

    boolean isAd() {
        return false;
    }
}

final class PeriodId extends PeriodIdBase {
    /**
     * Neither constructor stores its arguments, so periodUid stays null and the indices and
     * sequence number stay zero, unlike the library's period id, which keeps them.
     */
    PeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
    }

    PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
    }
}

final class PeriodInfo {
    PeriodId id;
    long startPositionUs;
    long requestedContentPositionUs;
    long durationUs;
    boolean isLastInTimelinePeriod;
    boolean isFinal;

    /**
     * Keeps none of its arguments, so id is null and every position and flag stays zero or false,
     * while the library's period info holds what it is given; copyWithRequestedContentPositionUs
     * also gives null rather than a copy.
     */
    PeriodInfo(PeriodId id, long startPositionUs, long requestedContentPositionUs, long endPositionUs, long durationUs, boolean isFollowedByTransitionToSameStream, boolean isLastInTimelinePeriod, boolean isLastInTimelineWindow, boolean isFinal) {
    }

    PeriodInfo copyWithRequestedContentPositionUs(long requestedContentPositionUs) {
        return null;
    }
}

final class PeriodHolder {
    PeriodHolder next;
    PeriodInfo info;
    Object uid;
    long rendererOffset;
    boolean prepared;
    LoadableMediaPeriod mediaPeriod;

    PeriodHolder(RendererCapability[] rendererCapabilities, long rendererOffset, TrackGroupSet trackGroups, TrackSelectionOutcome trackSelectorResult, BufferAllocator allocator, PeriodInfo info, TrackPicker trackSelector) {
    }

    void release() {
    }

    void disableTrackSelections() {
    }

    void enableTrackSelections() {
    }

    void updateClipping() {
    }

    boolean isFullyBuffered() {
        return false;
    }

    boolean isLoadingPossible() {
        return false;
    }
}

interface LoadableMediaPeriod {
    void reevaluateBuffer(long positionUs);
}

final class PlaybackSnapshot {
    MediaTimeline timeline;
    PeriodId periodId;
    long requestedContentPositionUs;
    long positionUs;
}

final class QueueUpdateTask implements Runnable {
    QueueUpdateTask(PeriodQueue queue, ListBuilder periodIds, PeriodId readingPeriodId) {
    }

    @Override
    public void run() {
    }
}

final class CompactList {
    static ListBuilder builder() {
        return null;
    }
}

final class ListBuilder {
    ListBuilder add(Object element) {
        return this;
    }
}

final class PlaybackAnalytics {}
final class RendererCapability {}
final class TrackGroupSet {}
final class TrackSelectionOutcome {}
final class BufferAllocator {}
final class TrackPicker {}

// MediaPlayerInterface
interface LoadableSource {
    boolean requestLoad(long positionUs);

    long getLoadPosition();
}

interface PrepareCallback {}
final class TrackChoice {}
final class StreamSlot {}
final class TrackList {}

// PlaybackEventListener and the callbacks that reach it (ConsumerAdapter, ResultCallback2)
interface PlayerSource {}
interface SourceCallback extends PlayerSource {}
interface PlaybackSource {}

class EventFlags {}

final class SourceEventData extends EventFlags {
    SourceEventData(EventSet events, Object eventState) {
    }
}

final class EventSet {}

final class EventConfig {
    Object eventState;
}

interface EventInvoker {
    void invoke(Object listener, EventSet events);
}

interface ResultHandler {
    void handle(Object listener);
}

final class PlaybackEventTime {}
final class TrackFormat {}
final class DecoderEvaluation {}
final class LoadData {}
final class VideoDimensions {}
final class DecoderCounts {}
final class LoadEventDetails {}
final class PositionInfoSnapshot {}
final class PlaybackError {}

// IntValueConsumer, ListenerSetterConsumer
interface ListenerEvent {
    void dispatch(Object listener);
}

interface EventListener {
    void onIndexedEvent(EventTarget target, int index);

    void onValueChanged(PropertyChange change);
}

final class EventTarget {}
final class PropertyChange {}

// AdProvider
interface SourceFactory {
    DataStream create();
}

interface DataStream {}

final class HttpDataStream implements DataStream {
    HttpDataStream(String userAgent, StreamPlayer listener, int connectTimeoutMs, int readTimeoutMs, int bufferSize, boolean followRedirects) {
    }
}

final class StreamPlayer {
    Options settings;

    static final class Options {
        int connectTimeout;
        int readTimeout;
        int bufferSize;
        boolean followRedirects;
    }
}

// NativeBufferStream
final class BufferFormatException extends Exception {}

// The ad's video player: RefreshTask, SurfaceDestroyedTask
interface PlaybackListener {}

interface PlaybackController extends PlaybackListener {
    void pausePlayback();

    void resumePlayback();
}

final class VideoHost {
    PlaybackListener playbackListener;
}

interface SurfaceEventSource {
    void dispatchEvent(String event);
}
