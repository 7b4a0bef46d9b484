/*
 * Builds one of four fragment types, chosen by the name in the inherited config compared against
 * encoded strings. The comparisons run in order and the first match wins. If no name matches, the
 * method returns null.
 */
package health.page;

import androidx.fragment.app.Fragment;

import com.elravo.plugin.api.core.xrfpxu2;
import com.elravo.sdk.business.download.apcxjtwjr2;
import com.elravo.sdk.business.negative.model.setting.storage.rule.drx1;
import com.sensorsdata.analytics.android.sdk.plugin.property.vdjhgultpw0;
import com.valdanor.pinduoduo.papm4sdk.common.HealthMusicFragment;

import app.meta2.RetainedIds;

import static codec.ByteStrings.decode;

@RetainedIds(ids = {"native_health_summary", "native_health_medal", "native_health_trend", "native_health_music"})
public class HealthFragmentFactory extends drx1 {

    @Override
    public Fragment createFragment() {
        Fragment fragment = null;
        trackExposure(0.98444027f, 0.78842294f, 0.7320943208802416d, false);
        // equals is called on this value, so a null name throws before any branch is tried.
        String name = config.getName();
        if (name.equals(decode(new byte[]{}, new byte[]{}))) {
            fragment = new apcxjtwjr2();
            trackExposure(0.2103157f, 0.77945834f, 0.9331765587825898d, false);
        } else if (name.equals(decode(new byte[]{}, new byte[]{}))) {
            fragment = new xrfpxu2();
        } else if (name.equals(decode(new byte[]{}, new byte[]{}))) {
            trackExposure(0.9416012f, 0.9007886f, 0.012799641297592257d, true);
            fragment = new vdjhgultpw0();
        } else if (name.equals(decode(new byte[]{}, new byte[]{}))) {
            fragment = new HealthMusicFragment();
        }
        // Stays null when no branch matched, so callers must handle null.
        return fragment;
    }

    public static boolean trackExposure(float differentImp, float imp, double ravg, boolean isAucReported) {
        return true;
    }
}
