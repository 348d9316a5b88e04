/*
 * AutoValue abstract type pairing Android client details with a client type.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportClientInfo {

    /**
     * Two client types, each declared with an int code.
     */
    public enum ClientType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        ClientType(int i) {
        }
    }

    public abstract AndroidClientDetails getAndroidClientInfo();

    public abstract ClientType getClientType();
}
