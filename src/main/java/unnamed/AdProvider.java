/*
 * Builds a new HttpDataStream on each create() call from the held StreamPlayer's settings.
 */
package unnamed;

public final class AdProvider implements SourceFactory {
    public final StreamPlayer source;
    public final String name;
    public final boolean flag;

    public AdProvider(StreamPlayer player, String str, boolean flag) {
        this.source = player;
        this.name = str;
        this.flag = flag;
    }

    @Override
    public final DataStream create() {
        StreamPlayer player = this.source;
        String str = this.name;
        boolean flag = this.flag;
        StreamPlayer listener = null;
        // The player is passed as the stream's listener only when flag is true; otherwise the
        // listener is null, but timeouts, buffer size and redirect setting still come from the
        // player.
        if (true == flag) {
            listener = player;
        }
        return new HttpDataStream(str, listener, player.settings.connectTimeout, player.settings.readTimeout, player.settings.bufferSize, player.settings.followRedirects);
    }
}
