/*
 * Declares a binder interface for an identifier service whose client side sends three strings and
 * reads back one string. Stub.asInterface turns an IBinder into an IIdentifierService. If the
 * binder lives in the same process it returns the local object; otherwise it wraps the binder in
 * Proxy2. Proxy2.queryIdentifier packs the arguments into a Parcel and makes one blocking
 * transaction. Both steps use the same interface-token name, decoded at run time, so the two must
 * match the service side.
 */
package service.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

public interface IIdentifierService extends IInterface {
    public static abstract class Stub extends Binder implements IIdentifierService {
        /**
         * Returns null for a null binder, so callers must check the result before using it.
         */
        public static IIdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            byte[] keyBytes = {};
            String className = StringDecoder.decode(keyBytes, keyBytes);
            // queryLocalInterface finds an object only when the service runs in this process; the
            // instanceof check keeps a foreign object from being cast.
            IInterface iInterface = binder.queryLocalInterface(className);
            if (iInterface != null && (iInterface instanceof IIdentifierService)) {
                return (IIdentifierService) iInterface;
            }
            return new Proxy2(binder);
        }

        public static class Proxy2 implements IIdentifierService {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The three strings are written in this order, and the service must read them in the
             * same order.
             */
            public String queryIdentifier(String packageName, String signatureHash, String brandName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] keyBytes = {};
                String className = StringDecoder.decode(keyBytes, keyBytes);
                try {
                    data.writeInterfaceToken(className);
                    data.writeString(packageName);
                    data.writeString(signatureHash);
                    data.writeString(brandName);
                    // Transaction code 1 with flags 0 is a two-way call, so this thread blocks
                    // until the service replies.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
