package com.telvelia.vortex;

/**
 * Kind 0 releases the cell's surfaces. Any other value notifies that a surface was created.
 */
public final class ViewCellRunnable implements Runnable {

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
                ViewCell.releaseSurfaces(this.viewCell);
                return;
            default:
                ViewCell.notifySurfaceCreated(this.viewCell);
                return;
        }
    }
}
