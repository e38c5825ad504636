/*
 * Code 1 stores Boolean.FALSE through setValue on a value reached from the callback's target and
 * writes an empty successful reply. It reads nothing from the incoming parcel. Other codes return
 * false.
 */
package maps.stub;

import android.os.Parcel;

import maps.StateResetCallback;

public abstract class StateResetStub extends ipc.BinderStubBase {
    public StateResetStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            ((StateResetCallback) this).target.a.d.a.setValue(Boolean.FALSE);
            reply.writeNoException();
        }
        else {
            handled = false;
        }

        return handled;
    }
}
