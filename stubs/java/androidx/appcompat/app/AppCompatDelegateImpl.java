// Stand-in for the internals of androidx appcompat: the delegate's action-mode popup, its view
// and fade that unnamed.PopupShowRunnable shows.
package androidx.appcompat.app;

import android.view.View;
import android.widget.PopupWindow;

import unnamed.FadeAnimator;

public class AppCompatDelegateImpl {
    public PopupWindow actionModePopup;
    public View actionModeView;
    public FadeAnimator fadeAnimator;

    public void endOnGoingFadeAnimation() {
    }

    /**
     * Always false here; in androidx the answer depends on its sub-decor view being installed and
     * laid out.
     */
    public boolean shouldAnimateActionModeView() {
        return false;
    }
}
