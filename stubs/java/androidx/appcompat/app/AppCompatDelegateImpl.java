// Stand-in for the internals of androidx appcompat: the delegate's action-mode popup, its view
// and fade that unnamed.PopupShowRunnable shows.
package androidx.appcompat.app;

import android.view.View;
import android.widget.PopupWindow;

import unnamed.FadeAnimator;

public class AppCompatDelegateImpl {
    public PopupWindow J;
    public View I;
    public FadeAnimator L;

    public void J() {
    }

    public boolean W() {
        return false;
    }
}
