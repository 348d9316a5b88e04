/*
 * Immutable holder for one String, set in the constructor.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
