/*
 * Binder client that fetches an id string with the remote's first transaction code.
 */
package remote.idservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a vendor id service: its first call returns the id.
 */
public class IdServiceStub {

    public final IBinder remote;

    public IdServiceStub(IBinder remote) {
        this.remote = remote;
    }

    public static IdServiceStub fromBinder(IBinder binder) {
        if (binder == null) {
            // A null binder is rejected at once rather than failing on the first call.
            throw new IllegalStateException();
        }
        return new IdServiceStub(binder);
    }

    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(remote.getInterfaceDescriptor());
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // readException rethrows any error the service wrote before the string is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
