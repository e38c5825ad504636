/*
 * Code 1 turns the incoming binder into a GoogleMapProxy, wraps it in a MapController and passes
 * that controller to resumeWith on the callback's target. It then writes an empty successful
 * reply. Other codes return false. The concrete object must be a GoogleMapCallback.
 */
package maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import kotlin.Result;

import maps.GoogleMapCallback;
import maps.MapController;

public abstract class GoogleMapStub extends ipc.BinderStubBase {
    public GoogleMapStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            GoogleMapProxy proxy;
            // A null binder gives a null proxy, and that null proxy still reaches MapController.
            if (binder == null) {
                proxy = null;
            } else {
                // queryLocalInterface returns the object itself when it lives in this process;
                // otherwise a new proxy is built around the remote binder.
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                proxy = local instanceof GoogleMapProxy ? (GoogleMapProxy) local
                        : new GoogleMapProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
            }

            com.google.android.gms.internal.maps.o_2.b(data);
            GoogleMapCallback callback = (GoogleMapCallback) this;
            MapController controller = new MapController(proxy);
            com.google.maps.android.compose.s_2 target = callback.target;
            target.getClass();
            int ignored = Result.a;
            target.a.resumeWith(controller);
            reply.writeNoException();
        }
        else {
            handled = false;
        }

        return handled;
    }
}
