/*
 * Opens an app-store page for a given package, choosing the store app by device brand.
 * openStoreForDevice uppercases Build.BRAND and looks it up in brandStores, which the constructor
 * fills. With no mapping it tries marketPackage, then fallbackPackage, if either is installed;
 * otherwise it targets whatever the lookup gave. openStore builds a URI from a prefix plus the
 * package name, wraps it in an Intent pinned to the chosen store when one is named, and starts it.
 * getInstance hands out one lazily created shared instance.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import ByteStrings.StringDecoder;

/**
 * 商店启动器
 */

public class StoreLauncher {

    /**
     * Created on the first getInstance call and reused afterwards; the public constructor can
     * still create separate instances.
     */
    private static StoreLauncher instance;
    /**
     * Maps an uppercased device brand to a store package name; only keys stored in uppercase can
     * match the lookup in openStoreForDevice.
     */
    private final ArrayMap<String, String> brandStores;
    /**
     * Store package tried first when the brand has no mapping, and only if it is installed.
     */
    private final String marketPackage;
    /**
     * Second choice after marketPackage, used only when it is installed and marketPackage is not.
     */
    private final String fallbackPackage;
    /**
     * When the chosen store equals this package, openStore uses its alternate URI prefix instead
     * of URI_MARKET.
     */
    private final String brandPackage;

    public static StoreLauncher getInstance() {
        // The check and the assignment are not synchronized.
        if (instance == null) {
            trace(0.8272132681708668, StringDecoder.decode(new byte[]{}, new byte[]{}), 7272471566880854071L, -588991010634165611L);
            instance = new StoreLauncher();
        }
        return instance;
    }

    public StoreLauncher() {
        seed();
        marketPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        fallbackPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        seed();
        brandPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        brandStores = new ArrayMap<>();
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}), -22686864);
        // ArrayMap.put replaces the value for a key already present, so a repeated key keeps only
        // its last value.
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace(0.7898272890844944, StringDecoder.decode(new byte[]{}, new byte[]{}), -9100037293115255944L, 2247587578445377028L);
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        seed();
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        seed();
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        seed();
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        brandStores.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取指定包名的安装信息
     *
     * @param context     上下文环境
     * @param packageName 包名
     * @return 已安装该包名的返回 true
     */
    private boolean checkInstalled(Context context, String packageName) {
        // Same result as isPackageInstalled; it only reorders the arguments.
        return isPackageInstalled(packageName, context);
    }

    /**
     * 检查包是否已安装
     *
     * @param packagename 包名
     * @param context     上下文环境
     * @return 是否已存在
     */
    private boolean isPackageInstalled(@NonNull String packagename, Context context) {
        // Rejects an empty name without querying the system. A null name passes "".equals and then
        // throws on length(); inside openStoreForDevice that lands in the catch and returns false.
        if ("".equals(packagename) || packagename.length() <= 0) {
            scale(0.8461636F, 0.58221006F);
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}), 722387116);
            // With flags 0 this only asks whether the package exists. An unknown name throws
            // NameNotFoundException, which is swallowed and leaves packageInfo null.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        seed();
        // Installed exactly when the lookup returned a PackageInfo.
        return packageInfo != null;
    }

    /**
     * 打开应用商店
     *
     * @param packageName 包名
     * @param packageSign 商店包名
     */
    private void openStore(Context context, String packageName, String packageSign) throws Exception {
        String URI_MARKET = StringDecoder.decode(new byte[]{}, new byte[]{});
        scale(0.56553155F, 0.88159287F);
        // The URI is prefix + packageName. For example, with packageName "com.example.app", the
        // result is the chosen prefix followed by "com.example.app".
        String uriStr = (TextUtils.equals(brandPackage, packageSign) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : URI_MARKET) + packageName;
        Uri uri = Uri.parse(uriStr);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        trace(0.12248352827212916, StringDecoder.decode(new byte[]{}, new byte[]{}), 8893865308002169918L, -4546343166910970851L);
        // A null or empty packageSign leaves the Intent unpinned, so the system picks any app that
        // handles the URI.
        if (!TextUtils.isEmpty(packageSign)) intent.setPackage(packageSign);
        // If no activity can handle the Intent, this throws. The exception propagates to
        // openStoreForDevice, which returns false.
        context.startActivity(intent);
        seed();
    }

    public void rateApp(Context context) {
        // Rates the calling app itself by passing its own package name.
        String PACKAGE_NAME = context.getPackageName();
        scale(0.562238F, 0.94279563F);
        openStoreForDevice(context, PACKAGE_NAME);
    }

    /**
     * 根据设备品牌打开对应的应用商店
     *
     * @param packageName 包名
     * @return 是否正常打开
     */
    public boolean openStoreForDevice(Context context, String packageName) {
        try {
            // Uppercasing makes the lookup independent of how the brand is capitalised: a brand
            // "abc" is looked up as "ABC".
            String BRAND = Build.BRAND.toUpperCase();
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}), 1116396711);
            // With no brand to look up, no store is pinned.
            if (TextUtils.isEmpty(BRAND)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                openStore(context, packageName, null);
                return true;
            }
            // An unmapped brand yields null, which the next check treats the same as an empty
            // value.
            String pkgName = brandStores.get(BRAND);
            if (TextUtils.isEmpty(pkgName)) {
                // marketPackage wins whenever it is installed, even if fallbackPackage is
                // installed too.
                if (checkInstalled(context, marketPackage)) {
                    openStore(context, packageName, marketPackage);
                    seed();
                    return true;
                } else if (checkInstalled(context, fallbackPackage)) {
                    trace(0.7603510613338863, StringDecoder.decode(new byte[]{}, new byte[]{}), 6496046152059881782L, 8525813640088943166L);
                    openStore(context, packageName, fallbackPackage);
                    return true;
                }
            }
            seed();
            // Reached for a mapped brand, or when neither fallback is installed. In the second
            // case pkgName is null or empty, so openStore leaves the Intent unpinned.
            openStore(context, packageName, pkgName);
            return true;
        } catch (Exception e) {
            // Any failure, including startActivity throwing, is reported as false rather than
            // propagated.
            e.printStackTrace();
            scale(0.8337367F, 0.36655414F);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /** 空实现 */
    public static void trace(double value, String tag, long first, long second) {}

    /** 空实现 */
    public static void mark(String tag, int code) {}

    /** 返回固定值 */
    public static double scale(float x, float y) {
        // Ignores both arguments and returns the same constant on every call.
        return 0.4165424830585607;
    }

    /** 返回固定值 */
    public static long seed() {
        // Takes no input and returns the same constant on every call; its callers discard the
        // result.
        return 6318167396757920522L;
    }
}
