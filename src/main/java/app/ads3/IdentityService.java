/*
 * A binder interface for a remote identity service. Stub.asInterface turns an IBinder into either
 * a same-process implementation or a Proxy. The Proxy sends each method as one synchronous
 * transaction, with an optional string argument, and reads a string or an int-coded boolean back.
 * Every call can throw RemoteException when the remote side dies or reports an error.
 */
package app.ads3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The vendor id service that {@link app.service.ServiceConnector} binds: a binder interface whose calls are made
 * by transaction code, in the order of the methods below.
 */
public interface IdentityService extends IInterface {

    String getIdentifier() throws RemoteException;

    String getVersion() throws RemoteException;

    String lookupValue(String packageName) throws RemoteException;

    String lookupString(String packageName) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean hasFeature(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IdentityService {
        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order. The service must
         * number them the same way, so inserting or reordering a method shifts every later code.
         */
        public static final int TRANSACTION_GET_IDENTIFIER = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_GET_VERSION = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_LOOKUP_VALUE = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_LOOKUP_STRING = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_IS_ENABLED = IBinder.FIRST_CALL_TRANSACTION + 4;
        public static final int TRANSACTION_HAS_FEATURE = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * A null binder gives null. A binder whose local interface is an IdentityService, meaning
         * one in the same process, is used directly, and any other binder is wrapped in a Proxy.
         */
        public static IdentityService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            try {
                // The descriptor is read from the binder itself rather than from a fixed string.
                // If reading it throws RemoteException, the code falls through to a Proxy.
                IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
                if (local instanceof IdentityService) {
                    return (IdentityService) local;
                }
            } catch (RemoteException ignored) {
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IdentityService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the binder's descriptor as the interface token, then the argument if there is
             * one, and transacts synchronously (flags 0). readException rethrows any error the
             * service wrote into the reply. The caller owns the returned reply and must recycle
             * it; on failure it is recycled here, and data is recycled in every case.
             */
            private Parcel call(int code, String argument) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(remote.getInterfaceDescriptor());
                    // A null argument writes nothing. So a lookup called with a null packageName
                    // sends the same parcel as a call that takes no argument.
                    if (argument != null) {
                        data.writeString(argument);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Reads the single string result and recycles the reply even when the read throws.
             */
            private String callString(int code, String argument) throws RemoteException {
                Parcel reply = call(code, argument);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            private boolean callBoolean(int code, String argument) throws RemoteException {
                Parcel reply = call(code, argument);
                try {
                    // Booleans come back as an int, and any nonzero value counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getIdentifier() throws RemoteException {
                return callString(TRANSACTION_GET_IDENTIFIER, null);
            }

            @Override
            public String getVersion() throws RemoteException {
                return callString(TRANSACTION_GET_VERSION, null);
            }

            @Override
            public String lookupValue(String packageName) throws RemoteException {
                return callString(TRANSACTION_LOOKUP_VALUE, packageName);
            }

            @Override
            public String lookupString(String packageName) throws RemoteException {
                return callString(TRANSACTION_LOOKUP_STRING, packageName);
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                return callBoolean(TRANSACTION_IS_ENABLED, null);
            }

            @Override
            public boolean hasFeature(String packageName) throws RemoteException {
                return callBoolean(TRANSACTION_HAS_FEATURE, packageName);
            }
        }
    }
}
