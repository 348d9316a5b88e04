// Stand-in for the internals of androidx WorkManager and its Room database: the DAO, insert
// adapter, statement and store types that WorkNameDaoImpl, WorkProgressUpdater and
// ExecutorProvider name. Nothing is stored.
package unnamed;

import android.database.sqlite.SQLiteProgram;

interface WorkNameDao {}
interface ProgressUpdateHandler {}
interface WorkSpecStore {}
interface WorkDispatcher {}
final class SqlDatabase {}

final class WorkName {
    String name;
    String workSpecId;
}

final class SqliteStatement {
    SQLiteProgram program;
}

abstract class InsertAdapter<T> {
    InsertAdapter(SqlDatabase database) {
    }

    public abstract String createQuery();

    public abstract void bind(SqliteStatement statement, T entity);
}

final class WorkLogger {
    static String tagWithPrefix(String tag) {
        return null;
    }
}
