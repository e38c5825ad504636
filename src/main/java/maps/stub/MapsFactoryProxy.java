/*
 * Calls a remote maps factory through three binder transactions, each sent with its own
 * transaction code. Every method sends a request parcel, reads a strong binder from the reply and
 * turns it into a usable object. It uses the object directly when queryLocalInterface finds it in
 * this process; otherwise it wraps the binder in a proxy with the matching descriptor and type 3.
 * A reply without a binder gives null. The reply parcel is recycled once the binder has been read,
 * and the returned object does not depend on that parcel.
 */
package maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.BitmapDescriptorStub;

public final class MapsFactoryProxy extends ipc.BinderProxyBase {
    public MapsFactoryProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }

    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        CameraUpdateFactoryProxy proxy;
        // No arguments are written; the empty request is sent with code 4.
        Parcel reply = this.transact(this.obtainParcel(), 4);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            proxy = null;
        }
        else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (local instanceof CameraUpdateFactoryProxy) {
                proxy = (CameraUpdateFactoryProxy) local;
            }
            else {
                proxy = new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
            }
        }

        // Recycled only after readStrongBinder, because reading from a recycled parcel is not
        // allowed.
        reply.recycle();
        return proxy;
    }

    public final MapViewProxy newMapViewDelegate(BitmapDescriptorStub wrappedContext, GoogleMapOptions options) throws RemoteException {
        MapViewProxy proxy;
        Parcel request = this.obtainParcel();
        // The context wrapper is written before the options, matching the order in which the
        // remote side reads them.
        com.google.android.gms.internal.maps.o_2.d(request, wrappedContext);
        com.google.android.gms.internal.maps.o_2.c(request, options);
        Parcel reply = this.transact(request, 3);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            proxy = null;
        }
        else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            if (local instanceof MapViewProxy) {
                proxy = (MapViewProxy) local;
            }
            else {
                proxy = new MapViewProxy(binder, "com.google.android.gms.maps.internal.IMapViewDelegate", 3);
            }
        }

        reply.recycle();
        return proxy;
    }

    public final com.google.android.gms.internal.maps.r_2 getBitmapDescriptorFactory() throws RemoteException {
        com.google.android.gms.internal.maps.r_2 factory;
        // Like getCameraUpdateFactory, this sends an empty request, here with code 5.
        Parcel reply = this.transact(this.obtainParcel(), 5);
        IBinder binder = reply.readStrongBinder();
        int ignored = com.google.android.gms.internal.maps.q_2.d;
        if (binder == null) {
            factory = null;
        }
        else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if (local instanceof com.google.android.gms.internal.maps.r_2) {
                factory = (com.google.android.gms.internal.maps.r_2) local;
            }
            else {
                // A remote binder is wrapped in the p_2 proxy under the bitmap descriptor factory
                // descriptor.
                factory = new com.google.android.gms.internal.maps.p_2(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
            }
        }

        reply.recycle();
        return factory;
    }
}
