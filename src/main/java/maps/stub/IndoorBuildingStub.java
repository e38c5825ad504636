/*
 * Serves two binder call codes for indoor building events by calling the function held by the
 * callback's target, then writing an empty successful reply. Code 1 reads nothing from the
 * incoming parcel, while code 2 first decodes a building delegate from it. Any other code returns
 * false and writes nothing to the reply. The concrete object must be an IndoorBuildingCallback.
 */
package maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.maps.android.compose.e0_2;

import maps.IndoorBuildingCallback;

public abstract class IndoorBuildingStub extends ipc.BinderStubBase {
    public IndoorBuildingStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code != 1) {
            if (code == 2) {
                IBinder binder = data.readStrongBinder();
                com.google.android.gms.internal.maps.x_2 delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    // A same-process delegate is used as is; otherwise the remote binder is
                    // wrapped in a proxy with the same descriptor and type 3.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
                    delegate = local instanceof com.google.android.gms.internal.maps.x_2
                            ? (com.google.android.gms.internal.maps.x_2) local
                            : new com.google.android.gms.internal.maps.w_2(binder,
                            "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate", 3);
                }

                com.google.android.gms.internal.maps.o_2.b(data);
                IndoorBuildingCallback callback = (IndoorBuildingCallback) this;
                com.bumptech.glide.c_2.q(delegate, "delegate");
                e0_2 target = callback.target;
                target.getClass();
                ((com.google.maps.android.compose.m_2) (com.google.maps.android.compose.u_2) target.a.invoke()).getClass();
                reply.writeNoException();
                // Returning here keeps code 2 from falling through to the unhandled path below.
                return handled;
            }

            // Reached for codes other than 1 and 2, which leave the reply untouched.
            handled = false;
        }
        else {
            ((com.google.maps.android.compose.u_2) ((IndoorBuildingCallback) this).target.a.invoke()).getClass();
            reply.writeNoException();
        }

        return handled;
    }
}
