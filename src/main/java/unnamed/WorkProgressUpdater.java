/*
 * Holds the work database and the WorkSpec store for progress updates; TAG is the class name
 * passed through WorkLogger.tagWithPrefix.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdateHandler {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final WorkSpecStore workSpecDao;

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkSpecStore workSpecDao) {
        this.workDatabase = workDatabase;
        this.workSpecDao = workSpecDao;
    }
}
