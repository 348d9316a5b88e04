// Stand-in for the internals of androidx appcompat: the fade factory and listener that
// PopupShowRunnable uses beside FadeAnimator.
package unnamed;

import android.view.View;

final class FadeAnimators {
    /**
     * Gives null, where androidx's view animate never does.
     */
    static FadeAnimator create(View view) {
        return null;
    }
}

class FadeListenerAdapter {
    public void onFadeStart(View view) {
    }

    public void onFadeEnd(View view) {
    }
}
