// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (lost name cs6) and its
// builder cs6.b: the minimum interval between fetches, in seconds.
package unnamed;

public class cs6 {
    public final long minimumFetchIntervalSeconds;

    private cs6(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b {
        private long minimumFetchIntervalSeconds;

        public b b(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public cs6 a() {
            return new cs6(minimumFetchIntervalSeconds);
        }
    }
}
