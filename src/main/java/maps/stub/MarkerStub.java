/*
 * Handles marker binder call codes 1, 2 and 3 the same way. Each decodes a delegate from the
 * incoming binder, requires it to be present and hands control to the callback's target. The three
 * codes then share one write of an empty successful reply. The concrete object must be a
 * MarkerCallback.
 */
package maps.stub;

import android.os.Parcel;

import com.google.maps.android.compose.i0_2;

import java.util.ArrayList;

import maps.MarkerCallback;

public abstract class MarkerStub extends ipc.BinderStubBase {
    public MarkerStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code != 1) {
            if (code != 2) {
                // Codes outside 1 to 3 return false at once, so no reply is written for them.
                if (code != 3) {
                    handled = false;
                    return handled;
                }

                com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
                com.google.android.gms.internal.maps.o_2.b(data);
                MarkerCallback callback = (MarkerCallback) this;
                // A null delegate throws NullPointerException, skipping the shared reply write
                // below.
                if (delegate == null) {
                    throw new NullPointerException("null reference");
                }
                com.google.maps.android.compose.w_2 target = callback.target;
                target.getClass();
                // Walks the entries; nothing is done per entry.
                for (i0_2 entry : (ArrayList<i0_2>) target.a.d) {}
            }
            else {
                // Code 2 repeats code 3's steps, as does code 1 further down; a change to one
                // branch must be copied to the others.
                com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
                com.google.android.gms.internal.maps.o_2.b(data);
                MarkerCallback callback = (MarkerCallback) this;
                if (delegate == null) {
                    throw new NullPointerException("null reference");
                }
                com.google.maps.android.compose.w_2 target = callback.target;
                target.getClass();
                // Walks the entries; nothing is done per entry.
                for (i0_2 entry : (ArrayList<i0_2>) target.a.d) {}
            }
        }
        else {
            com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
            com.google.android.gms.internal.maps.o_2.b(data);
            MarkerCallback callback = (MarkerCallback) this;
            if (delegate == null) {
                throw new NullPointerException("null reference");
            }
            com.google.maps.android.compose.w_2 target = callback.target;
            target.getClass();
            // Walks the entries; nothing is done per entry.
            for (i0_2 entry : (ArrayList<i0_2>) target.a.d) {}
        }

        // Reached only by codes 1 to 3, this shared write gives each of them an empty successful
        // reply.
        reply.writeNoException();
        return handled;
    }
}
