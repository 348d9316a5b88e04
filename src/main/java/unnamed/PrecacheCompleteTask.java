/*
 * Runnable that reports a finished precache to its PrecacheStream as a map of four strings: event
 * "precacheComplete", src, cachedSrc and totalBytes. The values are fixed at construction, and
 * totalBytes becomes decimal text, so 2048 becomes "2048".
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheCompleteTask implements Runnable {
    public final PrecacheStream owner;

    public PrecacheCompleteTask(PrecacheStream stream, String str, String str2, int i) {
        this.owner = stream;
        this.src = str;
        this.cachedSrc = str2;
        this.totalBytes = i;
    }

    public final String src;

    public final String cachedSrc;

    public final int totalBytes;

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheStream.dispatchEvent(this.owner, hashMap);
    }
}
