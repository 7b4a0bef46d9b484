package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.activity.contextaware.qaqjoqsgky2;
import androidx.core.text.mbpseihhb2;
import androidx.recyclerview.widget.ouqocm3;

import com.alipay.sdk.m.l0.xcsokndke7;
import com.bytedance.android.live.base.api.uqyifip6;
import com.elravo.external.fastjson.parser.gtppyq0;
import com.elravo.sdk.ui.mmdkfeuqa9;
import com.sensorsdata.analytics.android.sdk.useridentity.h5identity.lfrykgyhk7;

import java.util.ArrayList;
import java.util.List;

import app.ads5.AdBarrelChecker;
import app.cache.dialog.PinShortcutHelper;
import app.fenmenix.FenmeNixManager;
import app.jsbridge2.RegisterInfoLoader;
import app.listener.CallbackHandler;
import app.navigation.WallpaperChecker;
import app.net5.FinishListener;
import app.notify.ShortcutFactory;
import app.popup.PopupScheduler;
import app.promo.PromoManager;
import evrivia.StepCountWidget;
import popup.AdUtils;
import shortcut.ShortcutChecker;

public class AppInitializer {



    /**
     * 补全缺省组件后初始化，并注册通知、悬浮项与快捷方式
     */
    public static void initSdk(Context app, settings.BaseResult configModel) {
        if (configModel == null) {
            noOp(-822286036, 0.23919209593408464);
            configModel = new settings.BaseResult();
        }

        if (configModel.getLoader() == null) {
            constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            configModel.setLoader(new RegisterInfoLoader());
        }

        if (configModel.getConfig() == null) {
            constantDouble();
            configModel.setConfig(new component.StringDecoder());
        }

        if (configModel.getChecker() == null) {
            constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            configModel.setChecker(new AdBarrelChecker());
        }

        if (configModel.getHandler() == null) {
            constantDouble();
            configModel.setHandler(new CallbackHandler());
        }

        gtppyq0.ᯞ().㓓(app, configModel);
        StepCountWidget.getInstance().initialize(app);
        FenmeNixManager.getInstance().registerCallbacks((Application) app.getApplicationContext(), null);
        createNotifications(app);
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 使用默认配置初始化
     */
    public static void initDefault(Context app) {
        initSdk(app, null);
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), false, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 提交悬浮项列表
     */
    public static void showFlowItems(List<qaqjoqsgky2> flowItems) {
        PromoManager.getInstance().setAds(flowItems);
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 负责检查与请求固定
     */
    public static boolean hasShortcuts(Context context) {
        return PinShortcutHelper.getInstance().requestPinShortcut(context);
    }

    public static boolean isEnabled(Context context) {
        return ShortcutChecker.isSupported(context, PinShortcutHelper.shortcutId);
    }

    /**
     * 确认激活状态
     */
    public static boolean isAvailable(Context context) {
        return WallpaperChecker.isLiveWallpaperActive(context);
    }

    public static void addShortcuts(Context context, List<ouqocm3> shortcuts) {
        PinShortcutHelper.getInstance().updateItems(context, shortcuts);
        constantDouble();
    }

    public static void registerReceivers(Context context, List<Class<? extends lfrykgyhk7>> receivers) {
        receiver.StringDecoder.getInstance().init(context);
        noOp(-1247834883, 0.5719389221472385);
        receiver.StringDecoder.getInstance().register(receivers);
    }

    public static void postNotifications(List<uqyifip6> items) {
        PopupScheduler.getInstance().setItems(items);
        constantDouble();
    }

    public static void showBanner(Activity activity, AdUtils adUtils, FinishListener finishListener) {
        PromoManager.getInstance().show(activity, adUtils, finishListener);
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), false, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showAd(Activity activity, int type, FinishListener finishListener) {
        PromoManager.getInstance().showFromResource(activity, type, finishListener);
        noOp(1555565296, 0.3141130625652243);
    }

    private static void createNotifications(final Context context) {
        final Intent intent = new Intent(context, mmdkfeuqa9.class);
        constantDouble();
        final List<uqyifip6> noties = new ArrayList<>();
        noties.add(ShortcutFactory.createRemoteViewShortcut(context, 
            strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout1, intent));
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout2, intent));
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout3, intent));
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout4, intent));
        constantDouble();
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout5, intent));
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout6, intent));
        noties.add(ShortcutFactory.createRemoteViewShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), xcsokndke7.layout.flow_noti_layout7, intent));
        postNotifications(noties);
        final List<qaqjoqsgky2> flowItems = new ArrayList<>();
        flowItems.add(ShortcutFactory.createDefaultAsyncShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.END,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), intent));
        flowItems.add(ShortcutFactory.createAsyncIconShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.BOTTOM,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0.4f, intent));
        flowItems.add(ShortcutFactory.createResourceShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.END,
                xcsokndke7.mipmap.wallpaper_static_ball, intent));
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), false, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        flowItems.add(ShortcutFactory.createResourceShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.BOTTOM,
                xcsokndke7.mipmap.wallpaper_static_banner, intent));
        flowItems.add(ShortcutFactory.createDefaultAsyncShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.END,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), intent));
        constantDouble();
        flowItems.add(ShortcutFactory.createAsyncIconShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.BOTTOM,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0.45f, intent));
        flowItems.add(ShortcutFactory.createDefaultAsyncShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.END,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), intent));
        constantLong(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), false, ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        flowItems.add(ShortcutFactory.createResourceShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), mbpseihhb2.END,
                xcsokndke7.mipmap.wallpaper_static_ball1, intent));
        showFlowItems(flowItems);
        noOp(-915447092, 0.3802429784525555);
        final List<ouqocm3> shortcutList = new ArrayList<>();
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut1, intent));
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut2, intent));
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut3, intent));
        noOp(73926795, 0.4798217646617403);
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut4, intent));
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut5, intent));
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut6, intent));
        shortcutList.add(ShortcutFactory.createLabeledShortcut(context,
                strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}), strings.StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                xcsokndke7.mipmap.ic_shortcut7, intent));
        constantDouble();
        addShortcuts(context, shortcutList);
    }

    public static void noOp(int i, double d) { }

    public static long constantLong(String first, boolean flag, String second) { return -577622979246662652L; }

    public static double constantDouble() { return 0.09579841338572037; }
}
