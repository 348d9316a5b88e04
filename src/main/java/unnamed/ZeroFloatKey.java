/*
 * Field-free key: equals holds for any two instances, and hashCode is always 16337, since
 * floatToIntBits(0.0f) is 0.
 */
package unnamed;

public final class ZeroFloatKey {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroFloatKey.class != obj.getClass()) {
            return false;
        }
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
