/*
 * Mutable snapshot of playback values: manifest, tag, timeline, window index, position and
 * play-when-ready. equals and hashCode are based on all six of these fields. The accessors look up
 * ad group entries in the timeline, and several of them only check that the timeline or entry is
 * non-null before returning zero or false.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackState {
    public Object manifest;
    public boolean playWhenReady;
    public Object tag;
    /**
     * Starts as EMPTY rather than null because hashCode and the accessors dereference it without
     * checking for null.
     */
    public TimelineData timeline = TimelineData.EMPTY;
    public int currentWindowIndex;
    public long positionUs;
    public final int getWindowCount() {
       Objects.requireNonNull(this.timeline);
       return 0;
    }
    public final int getPeriodCount(int adGroupIndex) {
       // adGroupIndex must be accepted by timeline.getEntry, and the count is the entry's answer
       // to nextIndex(-1).
       return this.timeline.getEntry(adGroupIndex).nextIndex(-1);
    }
    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        TimelineEntry adGroup = this.timeline.getEntry(adGroupIndex);
        // count -1 means the entry has no durations, so -9223372036854775807 (Long.MIN_VALUE + 1)
        // comes back instead; otherwise adIndexInAdGroup must be a valid index into durationsUs.
        return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }
    public final long getAdGroupTimeUs(int adGroupIndex) {
     Objects.requireNonNull(this.timeline.getEntry(adGroupIndex));
     return 0L;
    }
    public final long getContentBufferedPositionUs() {
     Objects.requireNonNull(this.timeline);
     return 0L;
    }
    public final long getAdResumePositionUs() {
     return 0L;
    }
    public final boolean isPlayedAd(int adGroupIndex) {
     Objects.requireNonNull(this.timeline.getEntry(adGroupIndex));
     return false;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rejects null and objects of any other type before the cast.
        if (obj != null && PlaybackState.class.equals(obj.getClass())) {
            PlaybackState playbackState = (PlaybackState) obj;
            // Primitive fields are compared with ==, while manifest, tag and timeline go through
            // CommonUtil.areEqual.
            if (CommonUtil.areEqual(this.manifest, playbackState.manifest) && CommonUtil.areEqual(this.tag, playbackState.tag) && this.currentWindowIndex == playbackState.currentWindowIndex && this.positionUs == playbackState.positionUs && this.playWhenReady == playbackState.playWhenReady && CommonUtil.areEqual(this.timeline, playbackState.timeline)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        Object obj = this.manifest;
        int i = 0;
        // A null manifest or tag adds 0 to the hash instead of being dereferenced.
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
                }
        int i2 = hashCode + 217;
        int i3 = i2 * 31;
        Object obj2 = this.tag;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // The long position is folded into an int by XOR-ing its high and low halves, e.g. (1L <<
        // 32) | 5 gives 1 ^ 5 = 4.
        long j = this.positionUs;
        return this.timeline.hashCode() + ((((((i3 + i) * 31) + this.currentWindowIndex) * 31) + ((int) (j ^ (j >>> 32)))) * 961 + (this.playWhenReady ? 1 : 0)) * 31;
    }
}
