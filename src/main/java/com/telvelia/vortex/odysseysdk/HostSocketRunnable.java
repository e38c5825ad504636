/*
 * Wraps one HostSocket loop as a Runnable for a thread or executor: type 0 runs runReadLoop and
 * any other type runs runWriteLoop, on the socket given at construction.
 */
package com.telvelia.vortex.odysseysdk;

public final class HostSocketRunnable implements Runnable {
    public final int type;
    public final HostSocket socket;

    public HostSocketRunnable(HostSocket hostSocket, int i) {
        this.type = i;
        this.socket = hostSocket;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        HostSocket hostSocket = this.socket;
        switch (i) {
            case 0:
                HostSocket.runReadLoop(hostSocket);
                return;
            default:
                HostSocket.runWriteLoop(hostSocket);
                return;
        }
    }
}
