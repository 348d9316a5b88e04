/*
 * Full-size frame layout that wraps one view, reports every touch to a listener before its
 * children get it, and destroys its destroyable children when all views are removed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzas;

import java.util.ArrayList;
import java.util.List;

/**
 * Used internally to intercept touch events.
 */
public final class TouchInterceptFrameLayout extends FrameLayout {
    public final zzas touchListener;

    public TouchInterceptFrameLayout(Context context, View adView, zzas touchListener) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(adView);
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        this.touchListener.zzm(ev);
        // Returning false never intercepts, so the children still receive each event after the
        // listener has seen it.
        return false;
    }

    @Override
    public final void removeAllViews() {
        // Destroyable children are collected first, because the child list is empty once
        // super.removeAllViews returns; each is destroyed only after it has been detached.
        List<DestroyableView> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && (child instanceof DestroyableView)) {
                views.add((DestroyableView) child);
            }
        }
        super.removeAllViews();
        int size = views.size();
        for (int i2 = 0; i2 < size; i2++) {
            views.get(i2).destroy();
        }
    }
}
