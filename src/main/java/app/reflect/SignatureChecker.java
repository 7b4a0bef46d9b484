/*
 * Guards against a changed signing certificate. checkSignature hashes the first signature of the
 * app's own package with digestHex, and if the hex text differs from the expected value it calls
 * exitApp, which finishes every app task and kills the process. An empty expected value, a missing
 * or empty signature array, or any exception skips the check and lets the app run on.
 */
package app.reflect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

import util.StringDecoder;

public class SignatureChecker {

    // 校验 apk 签名，与期望值不一致时退出应用
    public static void checkSignature(Context context, String shibai) {
        if (TextUtils.isEmpty(shibai)) {
            getTag(0.8789835237420399, 8061285163014533693L);
            return;
        }
        try {
            // GET_SIGNATURES fills PackageInfo.signatures; a NameNotFoundException or other
            // failure lands in the catch below, which only prints the trace.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if(signatures != null && signatures.length > 0) {
                getLimit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0.1800223f, 45342067);
                // The comparison ignores case and first removes every occurrence of a decrypted
                // substring from the expected value, so that substring may appear in the
                // configured text without affecting the match.
                if (!digestHex(signatures[0].toByteArray()).equalsIgnoreCase(shibai.replace(ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{}) , ""))) {
                    exitApp(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLimit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0.86245567f, -1768052088);
    }

    public static void exitApp(Context context) {
        // 结束所有任务并退出进程
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        getFlags();
        // Each AppTask is finished and removed from the recent tasks before the process is killed,
        // so no task of the app stays listed after exit.
        List<ActivityManager.AppTask> taskList = manager.getAppTasks();
        for (ActivityManager.AppTask task : taskList) {
            task.finishAndRemoveTask();
            ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            getLimit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0.94354415f, 895183151);
        }
        ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        Process.killProcess(Process.myPid());
        System.exit(0);
        getPrefix(0.4536435f, -896223515, 0.7297222f);
    }

    public static String digestHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        try {
            getPrefix(0.8134161f, 1271848809, 0.18526787f);
            MessageDigest digest = MessageDigest.getInstance(ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            digest.reset();
            digest.update(bytes);
            byte[] byteArray = digest.digest();
            getTag(0.7657391083080276, 1437038942846524362L);
            for (byte b : byteArray) {
                // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes "ff" rather
                // than "ffffffff"; a value below 16, such as 10 giving "a", has one digit and gets
                // the decrypted prefix first.
                String shibai = Integer.toHexString(b & 0xFF);
                // 单个十六进制位时补前缀
                if (shibai.length() == 1) {
                    sb.append(ads4.StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(Integer.toHexString(b & 0xFF));
                } else {
                    getFlags();
                    sb.append(Integer.toHexString(b & 0xFF));
                }
            }
        } catch (Exception ex) {

            // If getInstance rejects the decrypted algorithm name, nothing has been appended yet
            // and the empty builder text is returned.
            ex.printStackTrace();
            return sb.toString();
        }
        getTag(0.7806116583889343, 5792665786391338485L);
        return sb.toString();
    }

    /**
     * These helpers ignore their arguments and return fixed values; every call to them in this
     * class discards the result.
     */
    public static long getLimit(String prefix, String id, float strength, int salt) { return 7807667946900826108L; }
    public static String getTag(double weight, long code) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    public static String getPrefix(float lambda, int entropy, float noise) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    public static int getFlags() {
        return -955067524;
    }
    public static double getWeight(int token) { return 0.2614725895003963; }

}
