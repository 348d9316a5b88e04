/*
 * Base for session components that are initialized once. Construction bumps the session's
 * component count. initialize runs the subclass hook and, on success, counts the component as
 * initialized; checkInitialized lets subclasses reject calls made before that.
 */
package unnamed;

public abstract class InitializableBase extends SessionComponent {

    public boolean initialized;

    public InitializableBase(AppSession baseSession) {
        super(baseSession);
        session.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean initializeInternal();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!initializeInternal()) {
            session.initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
