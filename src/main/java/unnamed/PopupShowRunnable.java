/*
 * Shows the delegate's action-mode popup pinned to the top, then either fades the action-mode view
 * in or makes it visible at once. Any earlier fade is ended first. A new fade animator is stored
 * on the delegate and detaches itself when it ends.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public PopupShowRunnable(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

    @Override
    public void run() {
        // Shown at the top, across the full width, at offset 0,0.
        this.delegate.actionModePopup.showAtLocation(this.delegate.actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Ends any earlier fade before a new animator is stored in delegate.fadeAnimator.
        this.delegate.endOnGoingFadeAnimation();
        if (this.delegate.shouldAnimateActionModeView()) {
            // Alpha starts at 0 so the animation to 1 is a fade-in; the view becomes visible in
            // onFadeStart, not here.
            this.delegate.actionModeView.setAlpha(0.0f);
            FadeAnimator animator = FadeAnimators.create(this.delegate.actionModeView);
            animator.alpha(1.0f);
            this.delegate.fadeAnimator = animator;
            FadeListenerAdapter listener = new FadeListenerAdapter() {

                @Override
                public void onFadeEnd(View view) {
                    PopupShowRunnable.this.delegate.actionModeView.setAlpha(1.0f);
                    // The listener is removed and the field cleared so the delegate keeps no
                    // finished animator.
                    PopupShowRunnable.this.delegate.fadeAnimator.setFadeListener(null);
                    PopupShowRunnable.this.delegate.fadeAnimator = null;
                }

                @Override
                public void onFadeStart(View view) {
                    PopupShowRunnable.this.delegate.actionModeView.setVisibility(View.VISIBLE);
                }
            };
            // If viewRef yields no view, no listener is attached, so onFadeStart and onFadeEnd do
            // not run and fadeAnimator stays set.
            View view = animator.viewRef.get();
            if (view != null) {
                animator.attachListener(view, listener);
            }
            return;
        }
        // Without animation the view is shown fully opaque at once.
        this.delegate.actionModeView.setAlpha(1.0f);
        this.delegate.actionModeView.setVisibility(View.VISIBLE);
    }
}
