/*
 * Pairs an entry callback with the integer id held by its parent entry type.
 */
package unnamed;

public final class CallbackWithId extends IdEntry {
    public final EntryCallback callback;

    public CallbackWithId(int id, EntryCallback callback) {
        super(id);
        this.callback = callback;
    }
}
