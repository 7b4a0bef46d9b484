/*
 * Binds to an external identifier service and asks it for an identifier string for the calling
 * app. fetchIdentifier binds when no proxy is held. It then waits on lock until the connection
 * callback stores the proxy and notifies, or until three seconds pass, and calls
 * getIdentifierFromService. That method works out the package name and a hex digest of the app's
 * first signing certificate once, caches both in fields, and sends them with the caller's string
 * over the binder. The one instance lives in Holder, and fetchIdentifier turns failures into an
 * empty string instead of an exception.
 */
package service.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.StringDecoder;

public class IdentifierManager {

    public String packageName;
    public String signatureHash;

    /**
     * Written by the connection callbacks and read by fetchIdentifier; null means not bound or
     * disconnected.
     */
    public IIdentifierService service;
    /**
     * Monitor used only to hand the connection event from the callback to the thread blocked in
     * fetchIdentifier.
     */
    public final Object lock;
    public ServiceConnection serviceConnection;

    private IdentifierManager() {
        service = null;
        packageName = null;
        signatureHash = null;
        lock = new Object();
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The proxy is stored before notify, so the woken thread sees it when it checks
                // service.
                service = IIdentifierService.Stub.asInterface(iBinder);
                synchronized (lock) {
                    lock.notify();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Cleared on disconnect so the next fetchIdentifier call binds again.
                service = null;
            }
        };
    }

    /**
     * The instance is created when Holder is first accessed, and the JVM's class initialisation
     * makes that happen only once.
     */
    public static class Holder {
        public static final IdentifierManager INSTANCE = new IdentifierManager();
    }

    public final String getIdentifierFromService(Context context, String str) throws RemoteException {
        // Filled on the first call and reused afterwards.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureHash)) {
            String str2 = packageName;
            Signature[] sArr = null;
            try {
                // If the package lookup fails, sArr stays null and the hash stays null.
                sArr = context.getPackageManager().getPackageInfo(str2, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String str3 = null;
            if (sArr != null && sArr.length > 0) {
                // Only the first signature is hashed; the others are ignored.
                Signature signature = sArr[0];
                byte[] algorithmBytes = {};
                String algorithm = StringDecoder.decode(algorithmBytes, algorithmBytes);
                byte[] byteArray = signature.toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        int length = digest.length;
                        for (int i = 0; i < length; i++) {
                            int hashInt = digest[i] & 0xff;
                            // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps
                            // the low two, so a byte 0x0a becomes "10a" and then "0a", and 0xff
                            // becomes "1ff" and then "ff".
                            sb.append(Integer.toHexString(hashInt | 0x100).substring(1, 3));
                        }
                        str3 = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
            }
            // A null hash is stored when hashing was not possible, and because
            // TextUtils.isEmpty(null) is true the next call tries again.
            signatureHash = str3;
        }
        String identifier = ((IIdentifierService.Stub.Proxy2) service).queryIdentifier(packageName, signatureHash, str);
        // A null or empty reply from the service is normalised to "".
        return TextUtils.isEmpty(identifier) ? "" : identifier;
    }

    public boolean isServiceAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        byte[] packageKey = {};
        // This local packageName hides the field; the lookup does not touch the cached app package
        // name.
        String packageName = StringDecoder.decode(packageKey, packageKey);
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // getLongVersionCode exists from API 28; older releases only have the int versionCode.
            // Either way, any installed version of 1 or higher counts as available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
            } else {
                return packageInfo != null && packageInfo.versionCode >= 1;
            }
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public synchronized String fetchIdentifier(Context context, String identifier) {
        // Refuses to run on the main thread because the wait below can block for up to three
        // seconds.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            byte[] key = {};
            throw new IllegalStateException(StringDecoder.decode(key, key));
        }
        if (service == null) {
            Intent intent = new Intent();
            byte[] byteArray = {};
            byte[] packageName = {};
            intent.setComponent(new ComponentName(StringDecoder.decode(byteArray, byteArray), StringDecoder.decode(packageName, packageName)));
            byte[] byteArray1 = {};
            intent.setAction(StringDecoder.decode(byteArray1, byteArray1));
            // The wait happens only if the bind request was accepted; if it was not, service stays
            // null and "" is returned.
            if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                synchronized (lock) {
                    try {
                        // Returns when onServiceConnected calls notify or after 3000 ms. An
                        // interrupt is only logged and the code carries on to the null check.
                        lock.wait(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (service == null) {
                return "";
            }
            try {
                return getIdentifierFromService(context, identifier);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }
        try {
            return getIdentifierFromService(context, identifier);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }
}
