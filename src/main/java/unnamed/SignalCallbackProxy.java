/*
 * Client-side binder proxy for the signal callback interface. Each callback writes its arguments
 * into a Parcel from obtainData in a fixed order and sends it with transact, using code 2 for
 * failure and 3 for success.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SignalCallbackProxy extends BaseBinderProxy implements SignalCallback {

    public SignalCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    public final void onFailure(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        transact(2, data);
    }

    @Override
    public final void onSuccess(String str, String str2, Bundle bundle) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelUtils.writeParcelable(data, bundle);
        transact(3, data);
    }
}
