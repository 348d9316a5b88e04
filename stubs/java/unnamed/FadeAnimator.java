// Stand-in for the internals of androidx appcompat: the view fade that PopupShowRunnable starts
// (androidx.appcompat.app.AppCompatDelegateImpl keeps it).
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class FadeAnimator {
    public WeakReference<View> viewRef;

    public void alpha(float value) {
    }

    public void setFadeListener(FadeListenerAdapter listener) {
    }

    public void attachListener(View view, FadeListenerAdapter listener) {
    }
}
