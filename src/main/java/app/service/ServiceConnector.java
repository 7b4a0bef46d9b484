/*
 * Wraps an Android bound-service connection to a remote IdentityService and turns its identifier
 * queries into plain method calls. bind stores the Context and callback, builds a
 * ServiceConnection whose onServiceConnected fills the shared service field and then notifies the
 * callback, and asks the Context to bind. Every query reads that field, so before the callback
 * fires, or after onServiceDisconnected or unbind clears it, queries return null or false rather
 * than waiting. The expected order is bind, wait for onResult, query, then unbind; every query
 * except isSupported throws IllegalArgumentException if bind was never called, because context is
 * still null.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.ads3.IdentityService;

public class ServiceConnector {

    /**
     * log tag
     */
    public static String sLogTag;

    /**
     * Static, so setDebug on any instance changes the flag for every ServiceConnector; only the
     * logging helpers read it.
     */
    public static boolean sDebug = Constants.DEFAULT_DEBUG;

    public Context context = null;
    /**
     * Set by bind and may be null, in which case the binding still happens but nobody is notified
     * when it completes.
     */
    public Callback2<String> callback = null;
    /**
     * Kept so that unbind can pass the same ServiceConnection object that bind registered.
     */
    public ServiceConnection connection;
    // remote service interface, null while not connected
    public IdentityService service;


    public void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * callback interface
     * notified once the service has been connected.
     */
    public interface Callback2<T> {
        /**
         * callback
         */
        public void onResult(T result, ServiceConnector connector);

    }

    /**
     * bind service
     *
     * @param context
     */
    public int bind(Context context, final Callback2<String> callback) {
        // Checked before any field is assigned, so a call with a null context leaves the context
        // and callback from an earlier bind untouched.
        if (context == null) {
            throw new NullPointerException(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.context = context;
        this.callback = callback;
        // bind to IdentityService
        this.connection = new ServiceConnection() {
            @Override
            public synchronized void onServiceConnected(ComponentName name, IBinder service) {
                // asInterface turns the raw binder into a proxy; the field is written before the
                // callback runs, so the callback can query at once through the connector it
                // receives.
                ServiceConnector.this.service = IdentityService.Stub.asInterface(service);
                if (getCallback(ServiceConnector.this) != null)
                    getCallback(ServiceConnector.this).onResult(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceConnector.this);
                logStatus(ServiceConnector.this, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the field makes every query fall back to null or false until
                // onServiceConnected runs again.
                ServiceConnector.this.service = null;
                logStatus(ServiceConnector.this, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // set class name for bind
        Intent intent = new Intent();
        // service package name and class name
        intent.setClassName(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}),
                ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // BIND_FLAG is 1, the value of Context.BIND_AUTO_CREATE, so the service is created if
        // needed; the same constant is also the success result, giving 1 on success and -1 when
        // bindService returns false.
        if (this.context.bindService(intent, connection, Constants.BIND_FLAG)) {
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return Constants.BIND_FLAG;
        }
        logInfo(ByteStrings.StringDecoder.decode(new byte[]{},
                new byte[]{}));

        return -1;
    }

    /**
     * unbind service
     */
    public void unbind() {
        try {
            // Android throws IllegalArgumentException when this connection is not registered, for
            // example on a second unbind; that case is logged and otherwise ignored.
            context.unbindService(connection);
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IllegalArgumentException e) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Cleared whether or not unbinding succeeded, so later queries see no connection.
        service = null;
    }


    /**
     * check is supported
     */
    public boolean isSupported() {
        try {
            // Unlike the other queries there is no context check here; without a connection, or
            // when the remote call fails, it returns false.
            if (service != null) {
                logInfo(ByteStrings.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // call service method
                return service.isEnabled();
            }
        } catch (RemoteException e) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * get package id
     */
    public String getPackageId() {
        if (context == null) {
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw new IllegalArgumentException(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The caller's own package name is the lookup key; a null or empty name skips the remote
        // call and yields null.
        String pkg = context.getPackageName();
        logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}) + pkg);

        if (pkg != null && !pkg.equals("")) {
            try {
                if (service != null) {
                    // call service method
                    return service.lookupValue(pkg);
                }
            } catch (RemoteException e) {
                logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
        } else {
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached when not connected, when the package name is empty, or when the remote call
        // failed; callers get null in all three cases and cannot tell them apart.
        return Constants.NULL_VALUE;
    }

    /**
     * get guid
     */
    public String getGuid() {
        if (context == null) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw new IllegalArgumentException(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            if (service != null) {
                // call service method
                return service.getIdentifier();
            }
        } catch (RemoteException e) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }

        return Constants.NULL_VALUE;
    }

    /**
     * get udid
     */
    public String getUdid() {
        if (context == null) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw new IllegalArgumentException(ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        try {
            if (service != null) {
                // call service method
                return service.getVersion();
            }
        } catch (RemoteException e) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        } catch (Exception e) {
            logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }

        return Constants.NULL_VALUE;
    }

    /**
     * get ID for current package - the package ID of calling application
     */
    public String getIdForCurrentPackage() {
        if (context == null) {
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw new IllegalArgumentException(ByteStrings.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        String pkg = context.getPackageName();
        logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}) + pkg);
        // Starts as null, so a missing connection or an empty package name returns null.
        String result = Constants.NULL_VALUE;

        if (pkg != null && !pkg.equals("")) {
            try {
                if (service != null) {
                    // call service method #1

                    result = service.lookupString(pkg);

                    // NULL_VALUE is null, so this tests for null or empty. Trace: lookupString
                    // returns "" → hasFeature(pkg) is asked; if true, lookupString is called once
                    // more and that answer is returned; if false, the "" itself is returned, not
                    // null.
                    if (result == Constants.NULL_VALUE || "".equals(result)) {
                        // call service method #2
                        if (service.hasFeature(pkg)) {
                            // call service method #1 again
                            result = service.lookupString(pkg);
                        }
                    }
                }
            } catch (RemoteException e) {
                logError(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            logInfo(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // error log; produces no output, only the debug flag is read
    private void logError(String error) {
        boolean debug = sDebug;
    }

    // info log; produces no output, only the debug flag is read
    private void logInfo(String info) {
        boolean debug = sDebug;
    }

    // logcat
    public static void logStatus(ServiceConnector connector, String message) {
        // Delegates to the connector's logInfo, so status messages follow the same debug flag as
        // the other log calls.
        connector.logInfo(message);
    }

    /**
     * Replaces the proxy without binding, so queries use whatever is passed in; passing null makes
     * them behave as if disconnected. Returns its argument unchanged.
     */
    public static IdentityService setService(ServiceConnector connector, IdentityService identityService) {
        connector.service = identityService;
        return identityService;
    }

    /**
     * Returns the field as stored, possibly null; onServiceConnected checks for null before
     * invoking it.
     */
    public static Callback2<String> getCallback(ServiceConnector connector) {
        return connector.callback;
    }

}
