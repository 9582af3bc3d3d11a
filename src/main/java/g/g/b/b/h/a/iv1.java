/*
 * Base for a binder stub. It registers itself as the local interface for its descriptor and routes
 * incoming transactions to Q7, which subclasses override. The base Q7 throws a
 * NullPointerException.
 */
package g.g.b.b.h.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class iv1 extends Binder implements IInterface {
    public iv1(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public boolean Q7(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the last user transaction are left to Binder.
        if (code > 0xFFFFFF) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            String descriptor = this.getInterfaceDescriptor();
            // enforceInterface throws a SecurityException when the caller's interface token
            // differs from this descriptor, so Q7 sees only matching calls.
            data.enforceInterface(descriptor);
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Reached for every user code, and for any system code that super did not handle.
        return this.Q7(code, data, reply, flags);
    }
}
