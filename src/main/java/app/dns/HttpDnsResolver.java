/*
 * Resolves host names for OkHttp through HttpDnsClient, using the context held by AdManager.
 * lookup turns the returned IPv4 strings, then IPv6 strings, into one address list and returns it
 * when it is non-empty. A missing context, a null or empty result, or any exception sends the
 * lookup to OkHttp's system resolver instead. trace, elapsedTime, report and log return fixed
 * values or do nothing.
 */
package app.dns;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import app.bitmap.StringFogHelper;

import app.dns.HttpDnsClient;

import ad.sdk.AdManager;

import app.strings.StringDecoder;

public class HttpDnsResolver implements Dns {

    @Override
    public @NonNull List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        Context context = AdManager.getInstance().getContext();
        elapsedTime(1597717079185821002L);
        // Without a context HttpDnsClient cannot be used, so the system resolver handles the name.
        if (context == null) {
            // 回退到系统默认 DNS
            return Dns.SYSTEM.lookup(hostname);
        }

        // Any Throwable, including an UnknownHostException from one malformed entry, discards all
        // addresses gathered so far and falls back to system DNS.
        try {
            HTTPDNSResult result = HttpDnsClient.resolve(context, hostname);
            if (result != null) {
                trace(0.0756220346747809, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<InetAddress> addresses = new ArrayList<>();

                // 添加 IPv4 地址
                if (result.getIps() != null) {
                    trace(0.37167729839524133, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String[] ipv4List = result.getIps();
                    for (String ip : ipv4List) {
                        // Each entry is an address literal, so getByName only parses it and
                        // rejects a malformed string with UnknownHostException.
                        addresses.add(InetAddress.getByName(ip));
                    }
                }
                elapsedTime(7787324781828804492L);

                // 添加 IPv6 地址
                if (result.getIpv6s() != null) {
                    String[] ipv6List = result.getIpv6s();
                    for (String ip : ipv6List) {
                        addresses.add(InetAddress.getByName(ip));
                    }
                }
                report(0.7275354938413584, -2825350739596204287L, 3360604563385016007L, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // An empty list falls through to the system lookup below, just like a null result.
                if (!addresses.isEmpty()) {
                    String log = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String info = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + addresses;
                    return addresses;
                } else {
                    elapsedTime(3240066353094437530L);
                    String log = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String info = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + hostname;
                }
            }
        } catch (Throwable e) {
            // 回退到系统默认 DNS
            e.printStackTrace();
            return Dns.SYSTEM.lookup(hostname);
        }

        // 解析失败时回退到系统默认 DNS
        trace(0.24236856293496722, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached when HttpDnsClient returns null or no addresses; this call may itself throw
        // UnknownHostException to the caller.
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * trace, elapsedTime and report ignore their arguments and return fixed values; log does
     * nothing.
     */
    public static boolean trace(double logic, boolean flag, String position) {
        return true;
    }

    public static long elapsedTime(long duration) {
        return -3021624131067219102L;
    }

    public static int report(double sec, long startTime, long endTime, String debugMsg) {
        return -1200887761;
    }

    public static void log(String tag, float scale, double rate) {
    }
}
