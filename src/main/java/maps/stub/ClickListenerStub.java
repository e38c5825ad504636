/*
 * Code 1 fetches an optional no-argument function from the callback's target and runs it, then
 * writes an empty successful reply. Other codes return false.
 */
package maps.stub;

import android.os.Parcel;

import kotlin.jvm.functions.Function0;

import maps.ClickListenerCallback;

public abstract class ClickListenerStub extends ipc.BinderStubBase {
    public ClickListenerStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            Object listener = ((ClickListenerCallback) this).target.a.invoke();
            // When no function is present, nothing runs, but the successful reply is still
            // written.
            if (listener != null) {
                ((Function0) listener).invoke();
            }

            reply.writeNoException();
        }
        else {
            handled = false;
        }

        return handled;
    }
}
