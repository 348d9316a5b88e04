/*
 * Result listener that casts each result to a payload and does nothing else, so a non-payload
 * throws ClassCastException; one shared instance.
 */
package unnamed;

public final class NoOpListener implements ResultListener {
    public static final NoOpListener INSTANCE;

    @Override
    public final void onResult(Object object) {
        ResultPayload payload = (ResultPayload) object;
    }

    public NoOpListener() {
    }

    static {
        INSTANCE = new NoOpListener();
    }
}
