/*
 * Fetches an identifier by binding to a fixed service component, waiting for its binder and
 * calling getId through IdServiceStub. BinderConnection passes the binder from the connection
 * callback to the calling thread through a blocking queue. Once bindService succeeds, the service
 * is unbound in a finally block whatever the outcome.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import provider.IdProvider;

import remote.idservice.IdServiceStub;

import bytestrings.StringDecoder;

public class ServiceIdProvider implements IdProvider {
    @Override
    public String getIdentifier(Context context) {
        // A fresh connection is made for each call, because takeBinder can be used only once per
        // connection.
        BinderConnection connection = new BinderConnection();
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When bindService returns false, nothing is unbound and the method returns null.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // This waits up to five seconds for the binder; Android delivers
                // onServiceConnected on the main thread, so a call from the main thread waits out
                // the full timeout. Any Exception from the wait, the conversion or getId is
                // swallowed, and the method returns null.
                return IdServiceStub.fromBinder(connection.takeBinder()).getId();
            } catch (Exception e) {
                // ignore
            } finally {
                context.unbindService(connection);
            }
        }
        return null;
    }

    public static final class BinderConnection implements ServiceConnection {
        public boolean taken = false;
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

        public BinderConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is created without a capacity limit, so put does not wait; an
                // interruption is ignored.
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        // Waits up to five seconds for the bound service; may only be called once
        public IBinder takeBinder() throws InterruptedException {
            // The flag makes a second call fail with IllegalStateException instead of waiting on
            // an empty queue.
            if (taken) throw new IllegalStateException();
            taken = true;
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }
    }
}
