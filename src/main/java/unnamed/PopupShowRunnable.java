package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public PopupShowRunnable(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

    @Override
    public void run() {
        // Gravity 55 is TOP (48) | FILL_HORIZONTAL (7), at offset 0,0.
        this.delegate.J.showAtLocation(this.delegate.I, 55, 0, 0);
        this.delegate.J();
        // The fade starts at alpha 0 and animates to 1. The end callback pins alpha at 1 and drops
        // the animator.
        if (this.delegate.W()) {
            this.delegate.I.setAlpha(0.0f);
            AppCompatDelegateImpl appCompatDelegateImpl = this.delegate;
            FadeAnimator animator = FadeAnimators.create(appCompatDelegateImpl.I);
            animator.alpha(1.0f);
            appCompatDelegateImpl.L = animator;
            FadeAnimator fadeAnimation = this.delegate.L;
            FadeListenerAdapter listener = new FadeListenerAdapter() {

                @Override
                public void onFadeEnd(View view) {
                    PopupShowRunnable.this.delegate.I.setAlpha(1.0f);
                    PopupShowRunnable.this.delegate.L.setFadeListener(null);
                    PopupShowRunnable.this.delegate.L = null;
                }

                @Override
                public void onFadeStart(View view) {
                    PopupShowRunnable.this.delegate.I.setVisibility(0);
                }
            };
            View view = fadeAnimation.viewRef.get();
            // If the view is gone, no listener is attached.
            if (view != null) {
                fadeAnimation.attachListener(view, listener);
            }
            return;
        }
        // Without the fade, the view appears at once, fully opaque.
        this.delegate.I.setAlpha(1.0f);
        this.delegate.I.setVisibility(0);
    }
}
