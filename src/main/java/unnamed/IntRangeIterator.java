/*
 * Iterates an inclusive arithmetic int progression from first to last by step, handing out each
 * element as a primitive int.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends PrimitiveIntIterator {
    public final int end;

    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // an empty progression starts past its last element
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasRemaining = z;
        // For an empty range, next is set to last, so the first nextInt() reaches the end check
        // and throws.
        this.next = z ? first : last;
    }

    @Override
    public int nextInt() {
     int i = this.next;
       // Reaching end clears hasRemaining instead of stepping, so last is returned exactly once.
       // last must be first plus a whole number of steps, e.g. (1, 7, 3) yields 1, 4, 7.
       if (i == this.end) {
           if (!this.hasRemaining) {
               throw new NoSuchElementException();
           }
           this.hasRemaining = false;
       } else {
           this.next += this.step;
       }
       return i;
   }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasRemaining;
    }
}
