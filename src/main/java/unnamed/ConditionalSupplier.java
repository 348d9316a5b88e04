/*
 * Chooses between two providers using a mode read from a settings source on every get() call, then
 * returns the chosen provider's value.
 */
package unnamed;

public final class ConditionalSupplier implements ValueFactory {
    public final ValueProvider firstSupplier;
    public final ValueProvider secondSupplier;
    public final ValueProvider selectorSource;

    public ConditionalSupplier(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        this.firstSupplier = provider;
        this.secondSupplier = provider2;
        this.selectorSource = provider3;
    }

    @Override
    public final Object get() {
        ValueProvider provider;
        // selectorSource must be a SettingsProvider and both choices must be CachedFactory
        // instances, or the casts fail.
        int mode = ((SettingsProvider) this.selectorSource).getSettings().options.mode;
        // Mode 0 is rejected, because throw null raises a NullPointerException.
        if (mode == 0) {
            throw null;
        }
        // Mode 1 selects firstSupplier, and any other nonzero mode, e.g. 2, selects
        // secondSupplier.
        if (mode - 1 != 0) {
            provider = this.secondSupplier;
        } else {
            provider = this.firstSupplier;
        }
        return ((CachedFactory) provider).get();
    }
}
