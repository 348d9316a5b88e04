/*
 * Adds resume attempts that take a value and a token, optionally with a failure handler, plus
 * completeResume for a token.
 */
package unnamed;

public interface ResumableContinuation<T> extends Resumable<T> {
   Object tryResume(T value, Object token, UnaryFunction<? super Throwable, VoidResult> handler);

   void completeResume(Object token);

   Object tryResumeWithValue(T value, Object token);
}
