package app.jsbridge;

import androidx.databinding.udyvb5;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;

import ad.sdk.AdManager;

/**
 * 读取远程配置中的数据块
 */
public class AdUtils {

    private static final AdUtils INSTANCE = new AdUtils();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public udyvb5 getConfig() {
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        return model == null ? null : model.getTemplate();
    }
}
