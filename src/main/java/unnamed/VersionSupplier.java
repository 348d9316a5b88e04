/*
 * Factory that builds a new version info from the fixed numbers 11, 12 and 1007 on each call.
 */
package unnamed;

public final class VersionSupplier implements ObjectFactory {
    @Override
    public final Object create() {
        return new VersionInfo(11, 12, 1007);
    }

    public VersionSupplier() {
    }
}
