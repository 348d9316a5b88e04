/*
 * Lazily creates one shared app-set-id source and keeps the latest fetch request, with both static
 * fields read and written only under the single lock object.
 */
package unnamed;

import android.content.Context;

import javax.annotation.concurrent.GuardedBy;

public final class AppSetIdHelper {
    @GuardedBy("lock")
    public static AppSetIdRequest appSetIdInfo;
    @GuardedBy("lock")
    public static AppSetIdSource appSetIdClient;
    public static final Object lock = new Object();

    public static void refreshAppSetId(Context context, boolean shouldRefresh) {
        synchronized (lock) {
            if (appSetIdClient == null) {
                appSetIdClient = new DefaultAppSetIdSource(context);
            }
            // A new fetch starts when none exists, when the last one finished without success, or
            // when a refresh is asked for and the last one has finished, so a request still
            // running is never replaced.
            if (appSetIdInfo == null || (appSetIdInfo.isComplete() && !appSetIdInfo.isSuccessful()) || (shouldRefresh && appSetIdInfo.isComplete())) {
                AppSetIdSource client = appSetIdClient;
                Checks.checkNotNull(client, "the appSetIdClient shouldn't be null");
                appSetIdInfo = client.fetchInfo();
            }
        }
    }
}
