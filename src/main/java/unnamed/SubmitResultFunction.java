package unnamed;

import com.google.android.gms.ads.internal.zzb;

/**
 * Prepares an AdWebView for the loader. It registers the loader's result handler at "/result",
 * configures the view's client with the loader's listener in four slots along with its monitor,
 * tracker, reporter and logger, and returns the same view.
 */
public final class SubmitResultFunction implements ValueTransform {
    public final AdResultLoader loader;

    public SubmitResultFunction(AdResultLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object obj) {
        AdResultLoader loader = this.loader;
        AdWebView webView = (AdWebView) obj;
        webView.addHandler("/result", loader.resultHandler);
        // The handle must be an AdWebViewClient, or the configure call throws ClassCastException.
        WebViewClientHandle clientHandle = webView.getClientHandle();
        ResultListener listener = loader.listener;
        ((AdWebViewClient) clientHandle).configure(null, listener, listener, listener, listener, false, null, new zzb(loader.context, null, null), null, null, loader.requestMonitor, loader.eventTracker, loader.signalReporter, loader.eventLogger, null, null);
        return webView;
    }
}
