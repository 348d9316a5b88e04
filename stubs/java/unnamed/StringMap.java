// Stand-in for androidx collection's ArrayMap: the message data map, a plain HashMap here.
package unnamed;

import java.util.HashMap;

public class StringMap<K, V> extends HashMap<K, V> {
}
