/*
 * A unit of work whose execute method may throw the checked TaskException.
 */
package unnamed;

public interface ThrowingTask {
    void execute() throws TaskException;
}
