/*
 * Code 1 decodes the incoming binder into a polyline delegate, requires it to be present and then
 * hands control to the callback's target before writing an empty successful reply. Any other code
 * returns false. The concrete object must be a PolylineCallback.
 */
package maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.maps.android.compose.i0_2;

import java.util.ArrayList;

import maps.PolylineCallback;

public abstract class PolylineStub extends ipc.BinderStubBase {
    public PolylineStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            com.google.android.gms.internal.maps.g_2 delegate;
            if (binder == null) {
                delegate = null;
            } else {
                // A same-process delegate is used directly; otherwise the remote binder is wrapped
                // in the f_2 proxy with the same descriptor and type 3.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                delegate = local instanceof com.google.android.gms.internal.maps.g_2
                        ? (com.google.android.gms.internal.maps.g_2) local
                        : new com.google.android.gms.internal.maps.f_2(binder,
                        "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3);
            }

            com.google.android.gms.internal.maps.o_2.b(data);
            PolylineCallback callback = (PolylineCallback) this;
            // A null binder yields a null delegate, which throws NullPointerException before the
            // target is reached.
            if (delegate == null) {
                throw new NullPointerException("null reference");
            }
            com.google.maps.android.compose.v_2 target = callback.target;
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
