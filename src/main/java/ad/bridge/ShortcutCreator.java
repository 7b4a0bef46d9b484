package ad.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.ouqocm3;

import app.cache.dialog.PinShortcutHelper;
import app.notify.ShortcutFactory;
import app.text.LabelDecoder;

import com.alipay.sdk.m.l0.xcsokndke7;
import com.elravo.external.fastjson.parser.gtppyq0;
import com.valdanor.reward2.UninstallActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutCreator {

    /**
     * 创建配置ShortcutInfo
     */
    public static void createShortcuts() {


        Context context = gtppyq0.ᯞ().getContext();


        checkpoint(0.9982712083702362);
        if (context == null) {

            return;

        }


        checkpoint(0.7497124292103177);
        List<ouqocm3> infos;
        infos = new ArrayList<>();

        Intent intent = UninstallActivity.createIntent(context, true);
        ouqocm3 info = ShortcutFactory.createLabeledShortcut(context,
                LabelDecoder.decode(new byte[]{}, new byte[]{}),
                LabelDecoder.decode(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut_uninstall,
                intent);
        infos.add(info);


        Intent intent2 = UninstallActivity.createIntent(context, false);
        checkpoint(0.3233488417799688);
        ouqocm3 info2 = ShortcutFactory.createLabeledShortcut(context,
                LabelDecoder.decode(new byte[]{}, new byte[]{}),
                LabelDecoder.decode(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut_remove,
                intent2);
        infos.add(info2);


        checkpoint(0.8857196752873465);
        PinShortcutHelper.getInstance().publishDynamicShortcuts(context, infos);
    }

    public static double checkpoint(double arg) {
        return 0.8041623559387326;
    }
}
