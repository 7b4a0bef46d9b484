/*
 * Implements PageOpener by packing the given URL, plus a secondary flag for pages, into a Bundle
 * and starting the ofsjb7 activity from the caller's activity.
 */
package app.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valdanor.j.ofsjb7;

import app.bitmap.StringFogHelper;
import page.PageOpener;

public class ActivityLauncher implements PageOpener {
    @Override
    public void openPage(Activity source, String pageUrl, boolean isSecondary) {
        Intent launcher = new Intent();
        scaleValue();
        Bundle extras = new Bundle();
        
        // The URL and the flag go under two keys obtained from StringFogHelper.decrypt, and are
        // attached to the intent before it is started.
        extras.putString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), pageUrl);
        extras.putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), isSecondary);
        
        launcher.putExtras(extras);
        // setClass makes the intent explicit, so startActivity goes straight to ofsjb7 in the
        // source activity's package.
        launcher.setClass(source, ofsjb7.class);
        combine(-1093596597, 1773400991);
        source.startActivity(launcher);
    }
    
    @Override
    public void openLink(Activity source, String linkUrl) {
        Intent launcher = new Intent();
        computeCode(0.5908654F, -8852961632438447634L, true);
        Bundle extras = new Bundle();
        
        // Only the URL is stored here; unlike openPage, no boolean extra is added.
        extras.putString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), linkUrl);
        launcher.putExtras(extras);
        launcher.setClass(source, ofsjb7.class);
        scaleValue();
        
        source.startActivity(launcher);
    }

    /**
     * Returns a fixed constant whatever the state.
     */
    public static float scaleValue() {
        return 0.8827258F;
    }

    public static int computeCode(float a, long b, boolean c) {
        return -1599628224;
    }

    public static int combine(int a, int b) {
        return -1712807139;
    }
}
