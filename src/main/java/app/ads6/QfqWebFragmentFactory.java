/*
 * Builds a web fragment from the inherited config. It returns null when there is no URL; otherwise
 * it upper-cases the config name and gives a JsEventBridge fragment a bundle holding the URL and
 * the config's ext map as JSON, first adding the dark-theme flag to ext when that key is absent.
 */
package app.ads6;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.database.sqlite.xthty5;
import androidx.fragment.app.Fragment;

import com.valdanor.o.JsEventBridge;
import com.elravo.sdk.business.negative.model.setting.storage.rule.drx1;
import com.valdanor.tabs.JsonUtils;

import java.util.Map;

import app.meta2.RetainedIds;
import app.strings.StringDecoder;

@RetainedIds(ids = {"QFQ_WEB", "qfq_web"})
public class QfqWebFragmentFactory extends drx1 {

    @Override
    public Fragment createFragment() {
        final String url = config.getUrl();
        // A null or empty URL yields no fragment, so callers must handle null.
        if (TextUtils.isEmpty(url)) {
            trace(0.29278696f, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        xthty5 config = this.config;
        config.setName(config.getName().toUpperCase());
        trace(0.07815236f, true, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Fragment htmlFragment = new JsEventBridge();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

        final Map<String, Object> ext = this.config.getExt();
        // The flag is added only when ext exists and lacks the key, so a value already present is
        // kept.
        if (ext != null && !ext.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            trace(0.43997627f, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.isDarkTheme());
        }

        final String jsonExt = JsonUtils.toJson(this.config.getExt());
        trace(0.95352554f, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The JSON is stored only when serialization produced non-empty text.
        if (!android.text.TextUtils.isEmpty(jsonExt)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonExt);
        }

        htmlFragment.setArguments(bundle);
        return htmlFragment;
    }

    // Ignores its arguments and always returns true.
    public static boolean trace(float value, boolean flag, String message) {
        return true;
    }
}
