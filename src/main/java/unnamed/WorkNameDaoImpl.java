/*
 * Holds the database and an insert adapter that writes WorkName rows with INSERT OR IGNORE, so a
 * row that conflicts with a table constraint is skipped without error.
 */
package unnamed;

public final class WorkNameDaoImpl implements WorkNameDao {
    public final SqlDatabase database;
    public final InsertAdapter<WorkName> insertAdapter;

    public WorkNameDaoImpl(SqlDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqliteStatement statement, Object value) {
                WorkName entity = (WorkName) value;
                String name = entity.name;
                // Null fields are bound as SQL NULL, because Android's bindString rejects a null
                // string.
                if (name == null) {
                    statement.program.bindNull(1);
                } else {
                    statement.program.bindString(1, name);
                }

                String workSpecId = entity.workSpecId;
                if (workSpecId == null) {
                    statement.program.bindNull(2);
                } else {
                    statement.program.bindString(2, workSpecId);
                }

            }
        };
    }
}
