/*
 * Callback that receives a single int step value through onStep.
 */
package unnamed;

public interface IntCallback {
    void onStep(int i);
}
