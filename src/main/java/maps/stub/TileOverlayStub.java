/*
 * Code 1 decodes a delegate from the incoming binder, requires it to be present and hands control
 * to the callback's target, then writes an empty successful reply. Other codes return false. The
 * concrete object must be a TileOverlayCallback.
 */
package maps.stub;

import android.os.Parcel;

import com.google.maps.android.compose.i0_2;

import java.util.ArrayList;

import maps.TileOverlayCallback;

public abstract class TileOverlayStub extends ipc.BinderStubBase {
    public TileOverlayStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
            com.google.android.gms.internal.maps.o_2.b(data);
            TileOverlayCallback callback = (TileOverlayCallback) this;
            // A missing delegate throws NullPointerException before the target or reply is
            // touched.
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
