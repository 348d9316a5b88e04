/*
 * A FrameLayout that stacks adapter pages as children, tracked by position in a SparseArray.
 * setAdapter, setOffscreenPageLimit and setCurrentItem update the state and then call populate,
 * which trims and fills the window of kept pages around the current one. The registered observer
 * rebinds every kept page in place whenever the adapter reports a change.
 */
package com.fenverix.sudoku.views.slycalendarview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CalendarAdapter;

/**
 * Shows one page of its adapter at a time. Pages within the offscreen limit of the current one
 * are kept hidden, the others are dropped; the adapter's refresh binds the kept pages again.
 * Pages change only through setCurrentItem, which jumps without animation.
 */
public class CustomViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final SparseArray<View> pages = new SparseArray<>();
    private CalendarAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit;
    private OnPageChangeListener onPageChangeListener;

    /**
     * Rebinds by passing each kept page back as convertView and ignoring the returned view, so it
     * relies on the adapter filling the given view instead of making a new one.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            for (int i = 0; i < pages.size(); i++) {
                adapter.getView(pages.keyAt(i), pages.valueAt(i), CustomViewPager.this);
            }
        }
    };

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CalendarAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter is unhooked before the pages are dropped, so its changes no longer
            // rebind this pager; the position resets to 0 without telling the listener.
            this.adapter.unregisterDataSetObserver(observer);
        }
        removeAllViews();
        pages.clear();
        currentItem = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        // Negative limits count as 0, which keeps only the current page.
        offscreenPageLimit = Math.max(0, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** The item is kept within the adapter's pages: below 0 gives the first, past the end the last. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = adapter == null ? 0 : adapter.getCount();
        // With 5 pages, 7 becomes 4 and -2 becomes 0; with no adapter or no pages, min gives -1
        // and max lifts it to 0.
        item = Math.max(0, Math.min(item, count - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        // The listener hears only a real change of position, not a repeat of the current one.
        if (changed && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        // Walks backwards because removeAt shifts the later indices; with limit 1 and current 3,
        // pages at 0, 1 and 5 go while 2 to 4 stay.
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - currentItem) > offscreenPageLimit) {
                removeView(pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int position = Math.max(0, currentItem - offscreenPageLimit); position <= last; position++) {
            View page = pages.get(position);
            if (page == null) {
                page = adapter.getView(position, null, this);
                pages.put(position, page);
                addView(page);
            }
            page.setVisibility(position == currentItem ? VISIBLE : GONE);
        }
    }
}
