/*
 * Answers binder call code 1 by asking the callback's target for a no-argument function and
 * replying with its Boolean result as an int. Any other code returns false unhandled. The concrete
 * object must be a BooleanResultCallback, since this is cast to it.
 */
package maps.stub;

import android.os.Parcel;

import kotlin.jvm.functions.Function0;

import maps.BooleanResultCallback;

public abstract class BooleanCallbackStub extends ipc.BinderStubBase {
    public BooleanCallbackStub(String descriptor, int type) {
        super(descriptor, type);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code == 1) {
            Object callback = ((BooleanResultCallback) this).target.a.invoke();
            int result = 0;
            // No function gives 0; a function returning true gives 1, and false gives 0.
            if (callback != null) {
                int value = ((Boolean) ((Function0) callback).invoke()).booleanValue() ? 1 : 0;
                result = value;
            }

            reply.writeNoException();
            int ignored = com.google.android.gms.internal.maps.o_2.a;
            reply.writeInt(result);
        }
        else {
            handled = false;
        }

        return handled;
    }
}
