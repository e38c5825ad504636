/*
 * Runs one of two static ViewCell companion actions on a given cell when posted as a Runnable.
 * Kind 0 releases the cell's surfaces, and any other kind reports that a surface was created.
 */
package com.telvelia.vortex;

public final class ViewCellRunnable implements Runnable {

    /**
     * Fixed at construction, so the same instance always repeats the same action each time it
     * runs.
     */
    public final int kind;

    public final ViewCell viewCell;

    public ViewCellRunnable(ViewCell viewCell, int kind) {
        this.kind = kind;
        this.viewCell = viewCell;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewCell.Companion.releaseSurfaces(this.viewCell);
                return;
            default:
                // This is the branch for every non-zero kind, not only 1.
                ViewCell.Companion.notifySurfaceCreated(this.viewCell);
                return;
        }
    }
}
