/*
 * Reads a device identifier from another app's service by binding to it and calling it over a raw
 * binder, with no generated interface. getIdentifier binds an explicit intent. ServiceWaiter hands
 * the IBinder from the connection callback to the calling thread through a blocking queue. IdProxy
 * then writes the interface token and transaction code into each call by hand. The caller blocks
 * for up to five seconds, and any failure yields null. Android delivers onServiceConnected on the
 * main thread, so calling this from the main thread cannot receive the binder and always times
 * out.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import provider.IdProvider;

import static codec.ByteStrings.decode;

public class OaidFetcher implements IdProvider {

    /**
     * Transaction codes must match the remote service's method numbering, or the call reaches the
     * wrong method.
     */
    public static final int CODE_GET_ID = 1;
    public static final int CODE_IS_LIMITED = 2;
    public static final String SERVICE_NAME =
            decode(new byte[]{}, new byte[]{});

    public static final class ServiceWaiter implements ServiceConnection {
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
        public boolean bound = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put does not block here.
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        // Waits up to five seconds for the bound service; may be called only once.
        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            }
            bound = true;
            // Returns null on timeout. IdProxy then holds a null remote, and the resulting
            // NullPointerException is caught in getIdentifier, which returns null.
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public static final class IdProxy implements IInterface {
        public IBinder remote;

        public IdProxy(IBinder source) {
            remote = source;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The remote side checks this token against its own descriptor and rejects the
                // call if they differ.
                data.writeInterfaceToken(
                        decode(new byte[]{}, new byte[]{}));
                remote.transact(CODE_GET_ID, data, reply, 0);
                // Rethrows any exception the service wrote into the reply before the result is
                // read.
                reply.readException();
                return reply.readString();
            } finally {
                // Recycling in finally returns both parcels to the pool even when transact or
                // reading throws.
                reply.recycle();
                data.recycle();
            }
        }

        public boolean isLimitAdTracking() throws RemoteException {
            boolean limit = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(
                        decode(new byte[]{-49, 110, -63, 47, -39, 110, -56, 104, -33, 47, -61, 113, -55, 111, -56, 100, -38, 104, -49, 100, -126, 96, -59, 101, -64, 47, -29, 113, -55, 111, -24, 100, -38, 104, -49, 100, -27, 101, -55, 111, -40, 104, -54, 104, -55, 115, -1, 100, -34, 119, -59, 98, -55},
                                new byte[]{}));
                remote.transact(CODE_IS_LIMITED, data, reply, 0);
                reply.readException();
                // The reply carries the flag as an int, so any nonzero value reads as true.
                limit = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limit;
        }
    }

    @Override
    public String getIdentifier(Context context) {
        ServiceWaiter waiter = new ServiceWaiter();
        Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
        intent.setPackage(decode(new byte[]{}, new byte[]{}));
        // When binding fails no connection exists, so the method returns before the unbind in
        // finally.
        if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        try {
            return new IdProxy(waiter.takeBinder()).getId();
        } catch (Exception e) {
        } finally {
            // Runs on both the success and failure paths, so a bound connection is always
            // released.
            context.unbindService(waiter);
        }
        return null;
    }
}
