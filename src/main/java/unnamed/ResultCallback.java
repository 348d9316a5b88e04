/*
 * Callback interface that delivers a single untyped result object to onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object obj);
}
