package app.web;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.core.lhdhsxr5;
import androidx.core.accessibilityservice.kknsf7;

import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.elravo.external.fastjson.piqfjhdg2;
import com.valdanor.h.ruqxwfxd7;

import app.bytestrings.StringDecoder;

public class WebLauncher {

    private final String configValue;

    private static WebLauncher instance;

    private WebLauncher() {
        noOpLong(2316813962697453403L);
        configValue = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    public static WebLauncher getInstance() {
        if (instance == null) {
            noOpLong(1571516579860359797L);
            synchronized (WebLauncher.class) {
                if (instance == null) {
                    instance = new WebLauncher();
                }
                checkFlag(8542598173313297581L, 1166005623);
            }
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void openWebPage(Context context) {
        String url = ruqxwfxd7.getWebPageBaseUrl()+ StringDecoder.decode(new byte[] { }, new byte[] { });
        decodeText(5661779739260472574L, 1321630824529715550L, 535386783);
        String extraInfo = new lhdhsxr5().setHasBack(false).setHasRefresh(false).toString();
        Intent intent = new Intent(context, kycgup1.class);
        intent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }), url);
        intent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }), extraInfo);
        computeRatio(0.3365236959061434, -8618973270193270656L, 0.36270672F);
        context.startActivity(intent);
    }

    public void openWithParam(Context context, kknsf7 entity) {
        Intent intent = new Intent(context, piqfjhdg2.class);
        decodeText(5556274063327580652L, -1301126822489841389L, 1149457343);
        intent.putExtra(piqfjhdg2.class.getSimpleName(), entity);
        context.startActivity(intent);
    }

    public static void noOpLong(long value0) {
    }

    public static String decodeText(long value0, long value1, int value2) {
        return StringDecoder.decode(new byte[] {  }, new byte[] {  });
    }

    public static boolean checkFlag(long value, int code) {
        return false;
    }

    public static double computeRatio(double value0, long value1, float value2) {
        return 0.6180683566076944d;
    }

}
