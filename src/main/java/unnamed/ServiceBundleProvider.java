/*
 * Provider that assembles a ServiceBundle from six InstanceProviders, calling get on each one
 * every time and casting the result to its service type. The constructor arguments map in order to
 * the request, response, render, event, click and impression services. get passes them to
 * ServiceBundle in that same order.
 */
package unnamed;

public final class ServiceBundleProvider implements ProviderFactory {
    public final InstanceProvider requestServiceProvider;
    public final InstanceProvider responseServiceProvider;
    public final InstanceProvider renderServiceProvider;
    public final InstanceProvider eventServiceProvider;
    public final InstanceProvider clickServiceProvider;
    public final InstanceProvider impressionServiceProvider;

    public ServiceBundleProvider(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6) {
        this.requestServiceProvider = provider;
        this.responseServiceProvider = provider2;
        this.renderServiceProvider = provider3;
        this.eventServiceProvider = provider4;
        this.clickServiceProvider = provider5;
        this.impressionServiceProvider = provider6;
    }

    @Override
    public final Object get() {
        // A provider that returns the wrong type fails here with a ClassCastException.
        return new ServiceBundle((RequestService) this.requestServiceProvider.get(), (ResponseService) this.responseServiceProvider.get(), (RenderService) this.renderServiceProvider.get(), (EventService) this.eventServiceProvider.get(), (ClickService) this.clickServiceProvider.get(), (ImpressionService) this.impressionServiceProvider.get());
    }
}
