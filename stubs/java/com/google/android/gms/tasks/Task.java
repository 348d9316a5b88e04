// Stand-in for the Play services tasks Task: completes once with a result (setResult, which the
// remote config stand-in calls) and then calls each completion listener, at once for a listener
// added after completion.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) {
            // Runs at once on the calling thread; the real Task calls such listeners on the main
            // thread.
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public void setResult(TResult result) {
        this.result = result;
        complete = true;
        for (OnCompleteListener<TResult> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
