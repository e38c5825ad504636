/*
 * Code 1 decodes the incoming binder into a ground overlay delegate, requires it to be present and
 * then hands control to the callback's target before writing an empty successful reply. Other
 * codes return false. The concrete object must be a GroundOverlayCallback.
 */
package maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.maps.android.compose.i0_2;

import java.util.ArrayList;

import maps.GroundOverlayCallback;

public abstract class GroundOverlayStub extends ipc.BinderStubBase {
    public GroundOverlayStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            com.google.android.gms.internal.maps.v_2 delegate;
            if (binder == null) {
                delegate = null;
            } else {
                // A same-process object matching the descriptor is used directly; a remote binder
                // is wrapped in a proxy with the same descriptor and type 3.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                delegate = local instanceof com.google.android.gms.internal.maps.v_2
                        ? (com.google.android.gms.internal.maps.v_2) local
                        : new com.google.android.gms.internal.maps.u_2(binder,
                        "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 3);
            }

            com.google.android.gms.internal.maps.o_2.b(data);
            GroundOverlayCallback callback = (GroundOverlayCallback) this;
            // A null binder leads here to a NullPointerException, so the target is reached only
            // with a real delegate.
            if (delegate == null) {
                throw new NullPointerException("null reference");
            }
            com.google.maps.android.compose.v_2 target = callback.target;
            // getClass() serves only to throw NullPointerException if target is null.
            target.getClass();
            // Walks the entries; nothing is done per entry.
            for (i0_2 entry : (ArrayList<i0_2>) target.a.d) {}
            reply.writeNoException();
        }
        else {
            handled = false;
        }

        return handled;
    }
}
