/*
 * Indexed consumer whose accept ignores its arguments and always ends in a NullPointerException.
 */
package unnamed;

public final class ThrowingConsumer implements IndexedConsumer, IndexedValueSink {
    @Override
    public final void accept(int i, Object obj) {
        throw null;
    }
}
