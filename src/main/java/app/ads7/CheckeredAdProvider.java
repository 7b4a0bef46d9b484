/*
 * Registers a drx1 subclass under the retained id "native_checkered". Its fragment factory hands
 * out a new fobmtckpmt0, and its two static helpers ignore their arguments.
 */
package app.ads7;

import androidx.fragment.app.Fragment;

import com.elravo.sdk.business.negative.model.setting.storage.rule.drx1;
import com.valdanor.i.fobmtckpmt0;

import app.meta2.RetainedIds;
import codec.StringDecoder;

@RetainedIds(ids = "native_checkered")
public class CheckeredAdProvider extends drx1 {

    public static boolean isSupported(long enkrypt) {
        return true;
    }

    public static String getLabel(long decrypt, int encrypt, float trailer, float handle) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Fragment createFragment() {
        // A new instance is built per call, so callers never share a fragment.
        return new fobmtckpmt0();
    }
}
