/*
 * Codes 1 and 2 both decode a delegate from the incoming binder, wrap it in a MapMarker and pass
 * that marker to the function held by the callback's target. Both then write a successful reply
 * followed by a BitmapDescriptorStub built around null. Other codes return false and leave the
 * reply empty. The concrete object must be a MapReadyCallback whose target is of type l_2, or the
 * casts throw ClassCastException.
 */
package maps.stub;

import android.os.Parcel;

import unnamed.ComposeUtils;
import maps.MapReadyCallback;
import model.MapMarker;
import wrapper.BitmapDescriptorStub;

public abstract class MapReadyStub extends ipc.BinderStubBase {
    public MapReadyStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code != 1) {
            // Code 2 repeats the steps of code 1 exactly, so a change to one branch must be made
            // to both.
            if (code == 2) {
                com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
                com.google.android.gms.internal.maps.o_2.b(data);
                MapReadyCallback callback = (MapReadyCallback) this;
                MapMarker marker = new MapMarker(delegate);
                com.google.maps.android.compose.l_2 target = (com.google.maps.android.compose.l_2) callback.target;
                target.getClass();
                // The function's return value is passed straight to ComposeUtils.throwIfNotNull.
                ComposeUtils.throwIfNotNull(target.a.invoke(marker));
                BitmapDescriptorStub result = new BitmapDescriptorStub(null);
                // The no-exception header goes first, so the caller reads the status before the
                // result that follows it.
                reply.writeNoException();
                com.google.android.gms.internal.maps.o_2.d(reply, result);
                return handled;
            }

            handled = false;
        }
        else {
            com.google.android.gms.internal.maps.c_2 delegate = com.google.android.gms.internal.maps.b.A(data.readStrongBinder());
            com.google.android.gms.internal.maps.o_2.b(data);
            MapReadyCallback callback = (MapReadyCallback) this;
            MapMarker marker = new MapMarker(delegate);
            com.google.maps.android.compose.l_2 target = (com.google.maps.android.compose.l_2) callback.target;
            target.getClass();
            ComposeUtils.throwIfNotNull(target.a.invoke(marker));
            BitmapDescriptorStub result = new BitmapDescriptorStub(null);
            reply.writeNoException();
            com.google.android.gms.internal.maps.o_2.d(reply, result);
        }

        return handled;
    }
}
