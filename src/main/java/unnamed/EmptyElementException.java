/*
 * NoSuchElementException subtype carrying only the given message.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyElementException extends NoSuchElementException {
    public EmptyElementException(String str) {
        super(str);
    }
}
