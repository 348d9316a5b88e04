package unnamed;

import java.util.LinkedHashMap;

/**
 * Holds a LinkedHashMap presized by CollectionSizes.initialCapacity for maxSize entries.
 */
public class SizedLinkedMap {
    public final LinkedHashMap cache;

    public SizedLinkedMap(int maxSize) {
        this.cache = new LinkedHashMap(CollectionSizes.initialCapacity(maxSize));
    }
}
