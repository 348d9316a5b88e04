// Stand-in for the internals of androidx WorkManager: its database, which
// unnamed.WorkProgressUpdater keeps.
package androidx.work.impl;

/**
 * Empty here; the androidx WorkDatabase is a Room database with DAOs for its work.
 */
public abstract class WorkDatabase {
}
