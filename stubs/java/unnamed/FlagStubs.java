// Stand-in for the internals of a flag library: the flag registries, defaults, providers and
// supplier interfaces that the flag suppliers of unnamed/ (ClientConfigSupplier, ConfigSupplier,
// FirstFlagSupplier, ...) and SetSessionTask read. No flag has a value.
package unnamed;

interface FlagValueSupplier {
    Object get();
}

interface FlagSupplier {
    Object supply();
}

interface FlagValueSource {
    Object read();
}

interface ValueSupplier {
    Object get();
}

interface FlagValues {
    Object getValue();
}

final class FlagRegistry {}
final class FeatureFlag {}

final class FeatureFlags {
    static FeatureFlag baseFlag;
    static FeatureFlag sessionFlag;
}

final class FlagDefaults {
    static FlagRegistry registry;
}

final class FlagDefaultsHolder {
    static FlagDefaults defaults;
}

final class FlagConfig {
    static FlagDefaults defaults;
}

final class FlagInitializer {
    static void ensureLoaded() {
    }
}

final class FlagSuppliers {
    static final FlagSuppliers INSTANCE = new FlagSuppliers();

    ValueSupplier supplier;
}

final class FlagStore {
    static FlagStore provider;

    FlagStore current() {
        return null;
    }

    Object readValue() {
        return null;
    }
}

final class FlagProviders {
    static final FlagProviders INSTANCE = new FlagProviders();
    static FlagProviders provider;

    FlagProviders get() {
        return null;
    }

    Object getFlagValue() {
        return null;
    }

    Object firstFlag() {
        return null;
    }

    Object secondFlag() {
        return null;
    }

    long numericFlag() {
        return 0L;
    }
}

final class ClientConfigFlag {
    static final ClientConfigFlag INSTANCE = new ClientConfigFlag();

    ClientConfigFlag get() {
        return null;
    }

    Object configValue() {
        return null;
    }
}

final class ClientInfoFlag {
    static final ClientInfoFlag INSTANCE = new ClientInfoFlag();

    ClientInfoFlag get() {
        return null;
    }

    Object infoValue() {
        return null;
    }
}
