package unnamed;

import java.util.UUID;

public final class TimeUtils {

    public static final int bufferSize = PlatformInfo.sdkInt < 23 ? 1020 : 6396;

    /** Null UUID. */
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    static {
        new UUID(1186680826959645954L, -5988876978535335093L);
        new UUID(-1301668207276963122L, -6645017420763422227L);
        new UUID(-7348484286925749626L, -6083546864340672619L);
    }

    /**
     * Divides a time by 1000, passing the unset marker value through unchanged.
     *
     * @param timeUs The time to convert.
     * @return The converted time.
     */
    public static long millisToSeconds(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return timeUs / 1000L;
    }
    /**
     * Multiplies a time by 1000, passing the unset marker value through unchanged.
     *
     * @param timeMs The time to convert.
     * @return The converted time.
     */
    public static long secondsToMillis(long timeMs) {
        if (timeMs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return timeMs * 1000L;
    }
}
