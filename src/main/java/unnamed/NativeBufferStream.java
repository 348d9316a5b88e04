/*
 * Contract for a stream whose data sits in a ByteBuffer that callers can set, load, query, reset,
 * flush and release; loading may fail with BufferFormatException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface NativeBufferStream {
    /**
     * Zero-capacity direct buffer in native byte order, shared as one constant.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public boolean isReady();

    public boolean isClosed();

    public void setBuffer(ByteBuffer byteBuffer);

    public boolean load(int first, int second, int third) throws BufferFormatException;

    public int getSize();

    public int getLimit();

    public ByteBuffer getBuffer();

    public void reset();

    public void flush();

    public void release();
}
