/*
 * Callback that, on each message, calls sendMessageToNativeJs on the NativeJsBridge with its
 * stored parameter map, and ignores failures.
 */
package unnamed;

import java.util.Map;

public final class MessageSender implements OutcomeCallback {
    public final Map params;

    public MessageSender(Map map) {
        this.params = map;
    }

    @Override
    public final void onMessage(Object obj) {
        ((NativeJsBridge) obj).invoke("sendMessageToNativeJs", this.params);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
