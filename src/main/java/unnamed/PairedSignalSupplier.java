/*
 * Factory that builds a new signal pair on each call, from the collector the first source provides
 * and the config of the second source. The second source must itself be a config provider, or
 * create throws ClassCastException.
 */
package unnamed;

public final class PairedSignalSupplier implements ObjectFactory {
        public final ObjectProvider firstSource;
        public final ObjectProvider secondSource;

        @Override
        public final Object create() {
            return new SignalPair((SignalCollector) this.firstSource.provide(), ((SignalConfigProvider) this.secondSource).getConfig());
        }

        public PairedSignalSupplier(ObjectProvider signal, ObjectProvider signal2) {
            this.firstSource = signal;
            this.secondSource = signal2;
        }
    }
