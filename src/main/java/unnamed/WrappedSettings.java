/*
 * Wraps a SettingsDelegate so that any Throwable from reading or setting the enabled state, errors
 * included, reaches callers as a SettingsException built from the original.
 */
package unnamed;

public final class WrappedSettings {
    public final SettingsDelegate settings;

    public WrappedSettings(SettingsDelegate delegate) {
        this.settings = delegate;
    }

    public final boolean isEnabled() throws SettingsException {
        try {
            return this.settings.isEnabled();
        } catch (Throwable th) {
            throw new SettingsException(th);
        }
    }

    public final void setEnabled(boolean enabled) throws SettingsException {
        try {
            this.settings.setEnabled(enabled);
        } catch (Throwable th) {
            throw new SettingsException(th);
        }
    }
}
