/*
 * Runnable that reports a surfaceDestroyed event to the stored event source each time it runs.
 */
package unnamed;

public final class SurfaceDestroyedTask implements Runnable {
    public final SurfaceEventSource renderer;

    public SurfaceDestroyedTask(SurfaceEventSource surfaceEventSource) {
        this.renderer = surfaceEventSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.renderer.dispatchEvent("surfaceDestroyed");
    }
}
