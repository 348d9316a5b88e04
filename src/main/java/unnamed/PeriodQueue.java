/*
 * Holds a singly linked list of period holders that runs from the playing head, past the reading
 * holder, to the loading tail, and counts them. enqueueNextPeriod appends, dequeuePlayingPeriod
 * drops the head, and removeAfter cuts the tail; every change to the list posts the queued ids to
 * the event handler. getUpdatedPeriodInfo and its helpers derive the next period's info from the
 * timeline, and changes of repeat or shuffle mode revalidate the queue. All timeline lookups write
 * into the shared tempPeriod and tempWindow, so a value read from them holds only until the next
 * lookup.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import java.util.Objects;

/**
 * Keeps the chain of media periods that are played, read and loaded.
 */
public final class PeriodQueue {
    public final PlaybackAnalytics analyticsCollector;
    public final Handler eventHandler;
    /**
     * Scratch objects that each timeline lookup overwrites.
     */
    public final PlaybackState tempPeriod;
    public final TimelineWindow tempWindow;
    /**
     * Reading lies between playing (the head) and loading (the tail); all three are null when the
     * queue is empty.
     */
    public PeriodHolder readingPeriod;
    public PeriodHolder loadingPeriod;
    public PeriodHolder playingPeriod;
    /**
     * Number of holders in the list; canCreateNextPeriod stops growth at 100.
     */
    public int queueSize;
    public boolean shuffleEnabled;
    public int repeatMode;
    /**
     * Next window sequence number to hand out; it is bumped each time a new one is taken.
     */
    public long nextSequenceNumber;
    /**
     * Uid and sequence number of the front period, saved when the queue empties, so a period later
     * added in the same window reuses that sequence number. enqueueNextPeriod clears the uid.
     */
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodSequence;

    /**
     * Collects ids in order from playing to the tail and posts them, with the reading id (or
     * null), to run later on the handler's thread.
     */
    public final void notifyQueueUpdate() {
        ListBuilder periodIds = CompactList.builder();
        for (PeriodHolder holder = this.playingPeriod; holder != null; holder = holder.next) {
            periodIds.add(holder.info.id);
        }
        PeriodHolder reading = this.readingPeriod;
        PeriodId readingPeriodId = reading == null ? null : reading.info.id;
        this.eventHandler.post(new QueueUpdateTask(this, periodIds, readingPeriodId));
    }

    public PeriodQueue(PlaybackAnalytics analyticsCollector, Handler eventHandler) {
        this.analyticsCollector = analyticsCollector;
        this.eventHandler = eventHandler;
        this.tempPeriod = new PlaybackState();
        this.tempWindow = new TimelineWindow();
    }

    /**
     * True only for content whose next ad group index is -1.
     */
    public static final boolean isNoAdNextPeriod(PeriodId periodId) {
        return !periodId.isAd() && periodId.nextAdGroupIndex == -1;
    }

    /**
     * Fills the given period and window for the uid and returns a content id with the uid, the
     * window sequence number and -1 as next ad group.
     */
    public static PeriodId createPeriodId(MediaTimeline timeline, Object periodUid, long positionUs, long windowSequenceNumber, TimelineWindow window, PlaybackState period) {
        timeline.getPeriodByUid(periodUid, period);
        timeline.getWindow(period.currentWindowIndex, window, 0L);
        timeline.getIndexOfPeriod(periodUid);
        if (period.positionUs == 0L) {
            period.getContentBufferedPositionUs();
        }
        timeline.getPeriodByUid(periodUid, period);
        return new PeriodId(periodUid, windowSequenceNumber, -1);
    }

    /**
     * True only when the period's window is not dynamic, no next period exists under the current
     * repeat and shuffle modes, and isLastInPeriod is set.
     */
    public final boolean isLastPeriodInTimeline(MediaTimeline timeline, PeriodId periodId, boolean isLastInPeriod) {
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        return !timeline.getWindow(timeline.getPeriod(periodIndex, this.tempPeriod, false).currentWindowIndex, this.tempWindow, 0L).isDynamic && timeline.getNextPeriodIndex(periodIndex, this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleEnabled) == -1 && isLastInPeriod;
    }

    /**
     * Ads and content with an ad group ahead are never last in their window; otherwise the
     * period's index is compared with its window's last period index.
     */
    public final boolean isPeriodLastInWindow(MediaTimeline timeline, PeriodId periodId) {
        if (!isNoAdNextPeriod(periodId)) {
            return false;
        }
        int windowIndex = timeline.getPeriodByUid(periodId.periodUid, this.tempPeriod).currentWindowIndex;
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        return timeline.getWindow(windowIndex, this.tempWindow, 0L).lastPeriodIndex == periodIndex;
    }

    /**
     * Makes holder the tail and releases every holder after it, one size decrement per holder.
     * Returns true if the reading holder was among them. If holder already is the tail, returns
     * false with nothing changed and no update posted.
     */
    public final boolean removeAfter(PeriodHolder holder) {
        Checks.checkState(holder != null);
        boolean readingRemoved = false;
        if (holder.equals(this.loadingPeriod)) {
            return false;
        }
        this.loadingPeriod = holder;
        PeriodHolder current = this.loadingPeriod;
        while (true) {
            current = current.next;
            if (current != null) {
                if (current == this.readingPeriod) {
                    // Reading must not point at a released holder, so it falls back to the head.
                    this.readingPeriod = this.playingPeriod;
                    readingRemoved = true;
                }
                current.release();
                this.queueSize--;
            } else {
                PeriodHolder loading = this.loadingPeriod;
                // The link is cut between disabling and re-enabling the holder's track selections,
                // the same pattern enqueueNextPeriod uses when it sets the link.
                if (loading.next != null) {
                    loading.disableTrackSelections();
                    this.loadingPeriod.next = null;
                    this.loadingPeriod.enableTrackSelections();
                }
                notifyQueueUpdate();
                return readingRemoved;
            }
        }
    }

    /**
     * Walks the queue beside the timeline's period order under the current modes and keeps the
     * longest prefix that still matches. Returns true when the queue is empty or the reading
     * holder survives, false when it was removed.
     */
    public final boolean updateQueuedPeriods(MediaTimeline timeline) {
        PeriodHolder lastValid = this.playingPeriod;
        if (lastValid == null) {
            return true;
        }
        int periodIndex = timeline.getIndexOfPeriod(lastValid.uid);
        while (true) {
            periodIndex = timeline.getNextPeriodIndex(periodIndex, this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleEnabled);
            PeriodHolder nextHolder;
            // Skips holders until one flagged last in its timeline period, or the tail, so the
            // next timeline index is compared with the holder that follows that point.
            while (true) {
                nextHolder = lastValid.next;
                if (nextHolder == null || lastValid.info.isLastInTimelinePeriod) {
                    break;
                }
                lastValid = nextHolder;
            }
            // The queue diverges when no next period exists, the queue ends, or the next holder is
            // in another period. For example, if the next index is 4 but the following holder's
            // period is at index 2, everything after lastValid is dropped.
            if (periodIndex == -1 || nextHolder == null || timeline.getIndexOfPeriod(nextHolder.uid) != periodIndex) {
                boolean readingRemoved = removeAfter(lastValid);
                // lastValid's info is rebuilt because its last-in-window and last-in-timeline
                // flags can change with the new modes.
                lastValid.info = resolvePeriodInfo(timeline, lastValid.info);
                return !readingRemoved;
            }
            lastValid = nextHolder;
        }
    }

    /**
     * Derives the info of the period following holder, or returns null when it can't be
     * determined.
     */
    public final PeriodInfo getUpdatedPeriodInfo(MediaTimeline timeline, PeriodHolder holder, long rendererPositionUs) {
        PeriodInfo info = holder.info;
        // Time buffered past the renderer position: holder's end in renderer time minus that
        // position. For example, offset 1,000,000 plus duration 5,000,000 at position 2,000,000
        // leaves 4,000,000.
        long bufferedDurationUs = holder.rendererOffset + info.durationUs - rendererPositionUs;
        long requestedContentPositionUs = 0L;
        // Holder ends its timeline period, so the next info comes from the next period in the
        // timeline.
        if (info.isLastInTimelinePeriod) {
            int nextPeriodIndex = timeline.getNextPeriodIndex(timeline.getIndexOfPeriod(info.id.periodUid), this.tempPeriod, this.tempWindow, this.repeatMode, this.shuffleEnabled);
            // No next period under the current repeat and shuffle modes.
            if (nextPeriodIndex == -1) {
                return null;
            }
            int nextWindowIndex = timeline.getPeriod(nextPeriodIndex, this.tempPeriod, true).currentWindowIndex;
            Object nextPeriodUid = this.tempPeriod.tag;
            Objects.requireNonNull(nextPeriodUid);
            long windowSequenceNumber = info.id.windowSequenceNumber;
            long startPositionUs;
            // The next period opens a new window. Its start is resolved from the window with the
            // leftover buffered time (never negative), and it gets a sequence number.
            if (timeline.getWindow(nextWindowIndex, this.tempWindow, 0L).firstPeriodIndex == nextPeriodIndex) {
                Pair position = timeline.getPeriodPositionUs(this.tempWindow, this.tempPeriod, nextWindowIndex, -9223372036854775807L, Math.max(0L, bufferedDurationUs));
                if (position == null) {
                    return null;
                }
                nextPeriodUid = position.first;
                startPositionUs = (Long) position.second;
                PeriodHolder nextHolder = holder.next;
                // Reuses the queued next holder's sequence number when it is for the same uid;
                // otherwise takes a fresh number and bumps the counter.
                if (nextHolder != null && nextHolder.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = nextHolder.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = this.nextSequenceNumber;
                    this.nextSequenceNumber = 1L + windowSequenceNumber;
                }
                // Setting -9223372036854775807 here makes the check below skip.
                requestedContentPositionUs = -9223372036854775807L;
            } else {
                // The next period is in the same window, so it starts at 0.
                startPositionUs = 0L;
            }
            PeriodId periodId = createPeriodId(timeline, nextPeriodUid, startPositionUs, windowSequenceNumber, this.tempWindow, this.tempPeriod);
            if (requestedContentPositionUs != -9223372036854775807L && info.requestedContentPositionUs != -9223372036854775807L) {
                timeline.getPeriodByUid(info.id.periodUid, this.tempPeriod).getContentBufferedPositionUs();
            }
            return createPeriodInfo(timeline, periodId, requestedContentPositionUs, startPositionUs);
        }
        // Holder doesn't end its timeline period, so the next piece lies in the same period:
        // another ad or content.
        PeriodIdBase currentId = info.id;
        timeline.getPeriodByUid(currentId.periodUid, this.tempPeriod);
        if (currentId.isAd()) {
            int adGroupIndex = currentId.adGroupIndex;
            // A group count of -1 gives null before any ad index is looked up.
            if (this.tempPeriod.timeline.getAdGroup(adGroupIndex).count == -1) {
                return null;
            }
            int nextAdIndex = this.tempPeriod.timeline.getAdGroup(adGroupIndex).getNextAdIndexToPlay(currentId.adIndexInAdGroup);
            // The group's next unplayed ad follows; once none is left, content follows.
            if (nextAdIndex < this.tempPeriod.timeline.getAdGroup(adGroupIndex).count) {
                return createAdPeriodInfo(timeline, currentId.periodUid, adGroupIndex, nextAdIndex, info.requestedContentPositionUs, currentId.windowSequenceNumber);
            }
            // Content after the group resumes at the requested content position. If that is
            // -9223372036854775807, the position is resolved from the window as for a new window.
            long contentPositionUs = info.requestedContentPositionUs;
            if (contentPositionUs == -9223372036854775807L) {
                Pair position = timeline.getPeriodPositionUs(this.tempWindow, this.tempPeriod, this.tempPeriod.currentWindowIndex, -9223372036854775807L, Math.max(0L, bufferedDurationUs));
                if (position == null) {
                    return null;
                }
                contentPositionUs = (Long) position.second;
            }
            ensureAdGroupInfo(timeline, currentId.periodUid, currentId.adGroupIndex);
            return createContentPeriodInfo(timeline, currentId.periodUid, Math.max(0L, contentPositionUs), info.requestedContentPositionUs, currentId.windowSequenceNumber);
        }
        // Content with an ad group ahead: if adIndex differs from the group's count, that ad comes
        // next with the current duration as content position. Otherwise content continues from 0,
        // with the old duration as its requested content position.
        int adIndex = this.tempPeriod.getPeriodCount(currentId.nextAdGroupIndex);
        this.tempPeriod.isPlayedAd(currentId.nextAdGroupIndex);
        if (adIndex != this.tempPeriod.timeline.getAdGroup(currentId.nextAdGroupIndex).count) {
            return createAdPeriodInfo(timeline, currentId.periodUid, currentId.nextAdGroupIndex, adIndex, info.durationUs, currentId.windowSequenceNumber);
        }
        ensureAdGroupInfo(timeline, currentId.periodUid, currentId.nextAdGroupIndex);
        return createContentPeriodInfo(timeline, currentId.periodUid, 0L, info.durationUs, currentId.windowSequenceNumber);
    }

    /**
     * Loads the period and throws NullPointerException if the ad group is absent; always returns
     * 0.
     */
    public final long ensureAdGroupInfo(MediaTimeline timeline, Object periodUid, int adGroupIndex) {
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        Objects.requireNonNull(this.tempPeriod.timeline.getAdGroup(adGroupIndex));
        Objects.requireNonNull(this.tempPeriod.timeline.getAdGroup(adGroupIndex));
        return 0L;
    }

    /**
     * Builds info for one ad, with -9223372036854775807 as end position and all four flags false.
     */
    public final PeriodInfo createAdPeriodInfo(MediaTimeline timeline, Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs, long windowSequenceNumber) {
        PeriodId periodId = new PeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        long durationUs = timeline.getPeriodByUid(periodUid, this.tempPeriod).getAdDurationUs(adGroupIndex, adIndexInAdGroup);
        if (adIndexInAdGroup == this.tempPeriod.timeline.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1)) {
            this.tempPeriod.getAdResumePositionUs();
        }
        Objects.requireNonNull(this.tempPeriod.timeline.getAdGroup(adGroupIndex));
        long startPositionUs = durationUs != -9223372036854775807L && durationUs <= 0L ? Math.max(0L, -1L + durationUs) : 0L;
        return new PeriodInfo(periodId, startPositionUs, contentPositionUs, -9223372036854775807L, durationUs, false, false, false, false);
    }

    /**
     * Ad ids get ad info, with requestedContentPositionUs as content position; other ids get
     * content info starting at startPositionUs.
     */
    public final PeriodInfo createPeriodInfo(MediaTimeline timeline, PeriodId periodId, long requestedContentPositionUs, long startPositionUs) {
        timeline.getPeriodByUid(periodId.periodUid, this.tempPeriod);
        boolean isAd = periodId.isAd();
        Object periodUid = periodId.periodUid;
        if (isAd) {
            return createAdPeriodInfo(timeline, periodUid, periodId.adGroupIndex, periodId.adIndexInAdGroup, requestedContentPositionUs, periodId.windowSequenceNumber);
        }
        return createContentPeriodInfo(timeline, periodUid, startPositionUs, requestedContentPositionUs, periodId.windowSequenceNumber);
    }

    /**
     * The period's positionUs serves as the content duration.
     */
    public final PeriodInfo createContentPeriodInfo(MediaTimeline timeline, Object periodUid, long startPositionUs, long requestedContentPositionUs, long windowSequenceNumber) {
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        Objects.requireNonNull(this.tempPeriod);
        this.tempPeriod.getContentBufferedPositionUs();
        PeriodId periodId = new PeriodId(periodUid, windowSequenceNumber, -1);
        boolean isNoAdNextPeriod = isNoAdNextPeriod(periodId);
        boolean isPeriodLastInWindow = isPeriodLastInWindow(timeline, periodId);
        boolean isLastPeriodInTimeline = isLastPeriodInTimeline(timeline, periodId, isNoAdNextPeriod);
        long durationUs = this.tempPeriod.positionUs;
        // A start at or past a known duration is clamped to one microsecond before the end.
        // Duration 10,000,000 with start 12,000,000 gives 9,999,999, and duration 0 gives 0.
        long clampedStartPositionUs = durationUs != -9223372036854775807L && startPositionUs >= durationUs ? Math.max(0L, -1L + durationUs) : startPositionUs;
        return new PeriodInfo(periodId, clampedStartPositionUs, requestedContentPositionUs, -9223372036854775807L, durationUs, false, isNoAdNextPeriod, isPeriodLastInWindow, isLastPeriodInTimeline);
    }

    /**
     * Rebuilds an existing info's flags, end position and duration from the timeline, keeping its
     * id, start and requested content positions.
     */
    public final PeriodInfo resolvePeriodInfo(MediaTimeline timeline, PeriodInfo info) {
        PeriodId periodId = info.id;
        boolean isNoAdNextPeriod = isNoAdNextPeriod(periodId);
        boolean isPeriodLastInWindow = isPeriodLastInWindow(timeline, periodId);
        boolean isLastPeriodInTimeline = isLastPeriodInTimeline(timeline, periodId, isNoAdNextPeriod);
        timeline.getPeriodByUid(info.id.periodUid, this.tempPeriod);
        int nextAdGroupIndex;
        long endPositionUs;
        // Content with an ad group ahead gets end 0 and duration 0. Ads get the ad's duration, and
        // other content gets the period's positionUs; in both of those cases end is
        // -9223372036854775807.
        if (!periodId.isAd() && (nextAdGroupIndex = periodId.nextAdGroupIndex) != -1) {
            this.tempPeriod.getAdGroupTimeUs(nextAdGroupIndex);
            endPositionUs = 0L;
        } else {
            endPositionUs = -9223372036854775807L;
        }
        long durationUs;
        if (periodId.isAd()) {
            durationUs = this.tempPeriod.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup);
        } else if (endPositionUs != -9223372036854775807L) {
            endPositionUs = 0L;
            durationUs = 0L;
        } else {
            durationUs = this.tempPeriod.positionUs;
        }
        if (periodId.isAd()) {
            this.tempPeriod.isPlayedAd(periodId.adGroupIndex);
        } else {
            int adGroupIndex = periodId.nextAdGroupIndex;
            if (adGroupIndex != -1) {
                this.tempPeriod.isPlayedAd(adGroupIndex);
            }
        }
        return new PeriodInfo(periodId, info.startPositionUs, info.requestedContentPositionUs, endPositionUs, durationUs, false, isNoAdNextPeriod, isPeriodLastInWindow, isLastPeriodInTimeline);
    }

    public PeriodHolder getLoadingPeriod() {
        return this.loadingPeriod;
    }

    /**
     * With an empty queue, the first info comes from the snapshot's own period and positions;
     * otherwise it follows the loading tail.
     */
    public PeriodInfo getNextMediaPeriodInfo(long rendererPositionUs, PlaybackSnapshot playbackInfo) {
        PeriodHolder loading = this.loadingPeriod;
        return loading == null ? createPeriodInfo(playbackInfo.timeline, playbackInfo.periodId, playbackInfo.requestedContentPositionUs, playbackInfo.positionUs) : getUpdatedPeriodInfo(playbackInfo.timeline, loading, rendererPositionUs);
    }

    public PeriodHolder getPlayingPeriod() {
        return this.playingPeriod;
    }

    public PeriodHolder getReadingPeriod() {
        return this.readingPeriod;
    }

    /**
     * Matches by identity of the media period.
     */
    public boolean isLoadingPeriod(LoadableMediaPeriod mediaPeriod) {
        PeriodHolder loading = this.loadingPeriod;
        return loading != null && loading.mediaPeriod == mediaPeriod;
    }

    /**
     * True when the queue is empty. Otherwise the tail must be not final, fully buffered and of
     * duration other than -9223372036854775807, and the queue must hold fewer than 100 holders.
     */
    public boolean canCreateNextPeriod() {
        PeriodHolder loading = this.loadingPeriod;
        boolean canCreate = true;
        if (loading == null) {
            return true;
        }
        if (loading.info.isFinal || !loading.isFullyBuffered() || this.loadingPeriod.info.durationUs == -9223372036854775807L) {
            canCreate = false;
        } else if (this.queueSize >= 100) {
            canCreate = false;
        }
        return canCreate;
    }

    /**
     * Appends a holder as the new tail; in an empty queue it also becomes playing and reading.
     */
    public PeriodHolder enqueueNextPeriod(RendererCapability[] rendererCapabilitiesArr, TrackGroupSet trackGroupArray, TrackSelectionOutcome trackSelectorResult, BufferAllocator allocator, PeriodInfo info, TrackPicker trackSelector) {
        long rendererOffset;
        PeriodHolder loading = this.loadingPeriod;
        // Offsets keep renderer time running on across periods. The first gets 1,000,000,000,000,
        // and each later one gets the tail's offset plus its duration minus the new start, e.g.
        // 1,000,000,000,000 + 5,000,000 - 0 = 1,000,005,000,000.
        if (loading == null) {
            rendererOffset = 1000000000000L;
        } else {
            rendererOffset = ((loading.rendererOffset + loading.info.durationUs) - info.startPositionUs);
        }
        PeriodHolder newHolder = new PeriodHolder(rendererCapabilitiesArr, rendererOffset, trackGroupArray, trackSelectorResult, allocator, info, trackSelector);
        if (loading != null) {
            if (newHolder != loading.next) {
                loading.disableTrackSelections();
                loading.next = newHolder;
                loading.enableTrackSelections();
            }
        } else {
            this.readingPeriod = newHolder;
            this.playingPeriod = newHolder;
        }
        // Once a holder is queued, resolveMediaPeriodIdForAds stops reusing the saved front
        // sequence number.
        this.oldFrontPeriodUid = null;
        this.loadingPeriod = newHolder;
        this.queueSize++;
        notifyQueueUpdate();
        return newHolder;
    }

    /**
     * Converts the renderer position to the tail's period time by subtracting its offset. Does
     * nothing while the tail is unprepared, and fails its check if the tail can't load.
     */
    public void reevaluateBuffer(long rendererPositionUs) {
        PeriodHolder loading = this.loadingPeriod;
        if (loading != null) {
            Checks.checkState(loading.isLoadingPossible());
            if (loading.prepared) {
                loading.mediaPeriod.reevaluateBuffer(rendererPositionUs - loading.rendererOffset);
            }
        }
    }

    /**
     * The mode is stored first because updateQueuedPeriods reads it.
     */
    public boolean updateRepeatMode(MediaTimeline timeline, int repeatMode) {
        this.repeatMode = repeatMode;
        return updateQueuedPeriods(timeline);
    }

    public boolean updateShuffleModeEnabled(MediaTimeline timeline, boolean shuffleModeEnabled) {
        this.shuffleEnabled = shuffleModeEnabled;
        return updateQueuedPeriods(timeline);
    }

    /**
     * Requires a reading holder with a successor; moves reading one step and posts the update.
     */
    public PeriodHolder advanceReadingPeriod() {
        PeriodHolder reading = this.readingPeriod;
        Checks.checkState(reading != null && reading.next != null);
        this.readingPeriod = this.readingPeriod.next;
        notifyQueueUpdate();
        return this.readingPeriod;
    }

    /**
     * Walks from the head, refreshing each holder's info. The head is resolved in place, and each
     * later holder is recomputed from its predecessor. Stops and truncates at the first mismatch
     * or duration change. Returns false if the reading holder was removed or read past the new
     * end.
     */
    public boolean updateForPlaybackPositionChange(MediaTimeline timeline, long rendererPositionUs, long loadingMediaPeriodPositionUs) {
        PeriodHolder holder = this.playingPeriod;
        PeriodHolder previous = null;
        PeriodHolder nextHolder;
        for (; holder != null; holder = nextHolder) {
            PeriodInfo oldInfo = holder.info;
            PeriodInfo newInfo;
            if (previous == null) {
                newInfo = resolvePeriodInfo(timeline, oldInfo);
            } else {
                newInfo = getUpdatedPeriodInfo(timeline, previous, rendererPositionUs);
                if (newInfo == null) {
                    return !removeAfter(previous);
                }
                // A different id or start means this holder no longer fits, so everything after
                // previous is dropped.
                if (oldInfo.startPositionUs != newInfo.startPositionUs || !oldInfo.id.equals(newInfo.id)) {
                    return !removeAfter(previous);
                }
            }
            // Keeps the old requested content position so the refresh doesn't lose it.
            holder.info = newInfo.copyWithRequestedContentPositionUs(oldInfo.requestedContentPositionUs);
            long oldDurationUs = oldInfo.durationUs;
            long newDurationUs = newInfo.durationUs;
            // A known duration that changed clips the holder and drops all holders after it.
            if (oldDurationUs != -9223372036854775807L && oldDurationUs != newDurationUs) {
                holder.updateClipping();
                long durationUs = newInfo.durationUs;
                // End in renderer time: duration 3,000,000 with offset 1,000,000,000,000 gives
                // 1,000,003,000,000. A duration of -9223372036854775807 maps to Long.MAX_VALUE, so
                // no position counts as past it.
                long newDurationInRendererTime = durationUs == -9223372036854775807L ? Long.MAX_VALUE : durationUs + holder.rendererOffset;
                boolean readBeyondNewDuration;
                if (holder == this.readingPeriod) {
                    Objects.requireNonNull(holder.info);
                    // A loading position of Long.MIN_VALUE also counts as past the new end.
                    readBeyondNewDuration = loadingMediaPeriodPositionUs == Long.MIN_VALUE || loadingMediaPeriodPositionUs >= newDurationInRendererTime;
                } else {
                    readBeyondNewDuration = false;
                }
                return !removeAfter(holder) && !readBeyondNewDuration;
            }
            nextHolder = holder.next;
            previous = holder;
        }
        return true;
    }

    /**
     * Releases every holder and empties the queue, first saving the front's uid and sequence
     * number for reuse; does nothing when already empty.
     */
    public void clear() {
        if (this.queueSize != 0) {
            PeriodHolder holder = this.playingPeriod;
            Checks.assertNotNull(holder);
            this.oldFrontPeriodUid = holder.uid;
            this.oldFrontPeriodSequence = holder.info.id.windowSequenceNumber;
            while (holder != null) {
                holder.release();
                holder = holder.next;
            }
            this.playingPeriod = null;
            this.loadingPeriod = null;
            this.readingPeriod = null;
            this.queueSize = 0;
            notifyQueueUpdate();
        }
    }

    /**
     * Builds a content id for the uid, taking its sequence number from the first match in this
     * order: the saved front if in the same window, a queued holder with the same uid, a queued
     * holder in the same window. If none matches, a new number is used.
     */
    public PeriodId resolveMediaPeriodIdForAds(MediaTimeline timeline, Object periodUid, long positionUs) {
        int windowIndex = timeline.getPeriodByUid(periodUid, this.tempPeriod).currentWindowIndex;
        Object oldUid = this.oldFrontPeriodUid;
        int oldPeriodIndex;
        long windowSequenceNumber;
        if (oldUid != null && (oldPeriodIndex = timeline.getIndexOfPeriod(oldUid)) != -1 && timeline.getPeriod(oldPeriodIndex, this.tempPeriod, false).currentWindowIndex == windowIndex) {
            windowSequenceNumber = this.oldFrontPeriodSequence;
        } else {
            PeriodHolder holder = this.playingPeriod;
            search:
            while (true) {
                if (holder == null) {
                    // No period with this uid is queued: look for one in the same window.
                    holder = this.playingPeriod;
                    while (true) {
                        if (holder == null) {
                            windowSequenceNumber = this.nextSequenceNumber;
                            this.nextSequenceNumber = 1L + windowSequenceNumber;
                            // With an empty queue the new number is saved as the front, so later
                            // calls for that window reuse it.
                            if (this.playingPeriod == null) {
                                this.oldFrontPeriodUid = periodUid;
                                this.oldFrontPeriodSequence = windowSequenceNumber;
                            }
                            break search;
                        }
                        int holderPeriodIndex = timeline.getIndexOfPeriod(holder.uid);
                        if (holderPeriodIndex != -1 && timeline.getPeriod(holderPeriodIndex, this.tempPeriod, false).currentWindowIndex == windowIndex) {
                            break;
                        }
                        holder = holder.next;
                    }
                } else if (!holder.uid.equals(periodUid)) {
                    holder = holder.next;
                    continue;
                }
                windowSequenceNumber = holder.info.id.windowSequenceNumber;
                break;
            }
        }
        timeline.getPeriodByUid(periodUid, this.tempPeriod);
        timeline.getWindow(this.tempPeriod.currentWindowIndex, this.tempWindow, 0L);
        int periodIndex = timeline.getIndexOfPeriod(periodUid);
        // Loads each period from this one down to the window's first into the scratch period, then
        // builds the id.
        while (true) {
            TimelineWindow window = this.tempWindow;
            if (periodIndex < window.firstPeriodIndex) {
                return createPeriodId(timeline, periodUid, positionUs, windowSequenceNumber, window, this.tempPeriod);
            }
            timeline.getPeriod(periodIndex, this.tempPeriod, true);
            this.tempPeriod.getContentBufferedPositionUs();
            periodIndex--;
        }
    }

    /**
     * Releases the head, advances playing to its successor and returns it; returns null when the
     * queue is already empty.
     */
    public PeriodHolder dequeuePlayingPeriod() {
        PeriodHolder playing = this.playingPeriod;
        if (playing == null) {
            return null;
        }
        // Reading moves on with the head so it never points at a released holder.
        if (playing == this.readingPeriod) {
            this.readingPeriod = playing.next;
        }
        playing.release();
        int remaining = this.queueSize - 1;
        this.queueSize = remaining;
        // When this was the last holder, the tail is cleared and the head's uid and sequence
        // number are saved as the old front before playing moves on.
        if (remaining == 0) {
            this.loadingPeriod = null;
            PeriodHolder front = this.playingPeriod;
            this.oldFrontPeriodUid = front.uid;
            this.oldFrontPeriodSequence = front.info.id.windowSequenceNumber;
        }
        this.playingPeriod = this.playingPeriod.next;
        notifyQueueUpdate();
        return this.playingPeriod;
    }
}
