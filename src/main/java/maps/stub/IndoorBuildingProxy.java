/*
 * Wraps a remote binder with its descriptor and type and adds no methods.
 */
package maps.stub;

import android.os.IBinder;

public final class IndoorBuildingProxy extends ipc.BinderProxyBase {
    public IndoorBuildingProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
