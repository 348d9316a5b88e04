/*
 * Runnable that applies a session name, and optionally a value, to its owner's service.
 * FlagInitializer.ensureLoaded runs before the session flag is read. With the flag on, a
 * SessionInfo or null is set on the service; with it off, the runtime's SessionTracker is updated
 * instead.
 */
package unnamed;

public final class SetSessionTask implements Runnable {
    public final SessionOwner owner;

    public SetSessionTask(SessionOwner sessionOwner, String str, String str2, String str3, long j) {
        this.owner = sessionOwner;
        this.appInstanceId = str;
        this.sessionName = str2;
        this.sessionValue = str3;
        this.timestamp = j;
    }

    public final String appInstanceId;

    public final String sessionName;
    public final String sessionValue;
    public final long timestamp;

    @Override
    public final void run() {
        FlagInitializer.ensureLoaded();
        if (this.owner.service.getConfig().isEnabled(null, FeatureFlags.sessionFlag)) {
            String str = this.appInstanceId;
            // A null appInstanceId clears the session under sessionName in both branches.
            if (str == null) {
                this.owner.service.setSession(this.sessionName, null);
                return;
            }
            // SessionInfo takes value, instance id and timestamp in that order, unlike the
            // constructor, which takes the id first.
            SessionInfo info = new SessionInfo(this.sessionValue, str, this.timestamp);
            this.owner.service.setSession(this.sessionName, info);
            return;
        }
        if (this.appInstanceId == null) {
            this.owner.service.runtime.getSessionTracker().setSession(this.sessionName, null);
            return;
        }
        SessionTracker tracker = this.owner.service.runtime.getSessionTracker();
        String str2 = this.sessionName;
        // checkState runs before the lock, and the current name is then replaced under the
        // tracker's monitor; this branch records only the name, not the value or timestamp.
        tracker.checkState();
        synchronized (tracker) {
            String current = tracker.currentName;
            if (current != null) {
                current.equals(str2);
            }
            tracker.currentName = str2;
        }
    }
}
