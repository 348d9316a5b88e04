/*
 * Factory that pairs the RegisteredListener from its provider with AdExecutors.defaultExecutor in
 * a new ListenerRegistration on every get call.
 */
package unnamed;

public final class ListenerRegistrationFactory implements DependencyFactory {

    public final DependencyProvider inputProvider;

    public ListenerRegistrationFactory(ListenerModule moduleProvider, DependencyProvider inputProvider) {
        this.inputProvider = inputProvider;
    }

    @Override
    public final Object get() {
        RegisteredListener input = (RegisteredListener) inputProvider.get();
        return new ListenerRegistration(input, AdExecutors.defaultExecutor);
    }
}
