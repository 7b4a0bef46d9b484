/*
 * Picks an ad unit for a position code and an ad type from the config held by AdManager, and
 * returns it as a uoxib2 built from a unit id, a channel and a render type. loadAd is the main
 * path. It tries the local config first, then a platform-wide lookup when switchTo is 1. After
 * that it uses either the position's own settings (united unit ids or a weighted channel draw over
 * priority2020) or, with no position, the global united flags and per-type priority lists. Channel
 * draws run through buildPriorityMap and randomKey; pickNewPriorityChannel first walks a fixed
 * sequence with a counter kept in CpuFileFilter storage, and pickUnitId chooses one id from a
 * delimited list by a stored index. Counts for types 4 and 5 live in MMKV, two helpers place a
 * txivu3 view over a container or an activity window, and the trace, mark and stamp calls change
 * no result.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.cradview.widget.jbebveku3;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.sensorsdata.analytics.android.autotrack.core.business.vdu4;
import com.sensorsdata.analytics.android.sdk.exceptions.txivu3;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.bitmap.StringFogHelper;

import display.DensityUtils;

import storage.CpuFileFilter;

import text.StringDecoder;

import app.util5.DeviceUtils;

import ad.sdk.AdManager;

/**
 * Has no fields: every method is static and re-reads the config through AdManager.getInstance() on
 * each call, so a replaced config takes effect on the next call. Going by the getters each switch
 * reads, type 0 is feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 fullscreen and 7
 * interactionfull; code 6 and other codes fall through every switch.
 */
public class AdSelector {

    // ==================== 样式选择 ====================

    public static int getStyleForChannel(String positionCode, String channel) {
        // Returns the style configured for the channel on this position, or 0. The style is
        // returned only when a random draw passes the channel's rate, so the rate works as a
        // percentage chance. 0 also comes back when the position is missing, the channel is null
        // or the channel matches none of the constants.
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Positions are matched by their code and the first match wins.
        rrubyscj1.PositionBean positionBean = findPosition(
                AdManager.getInstance().getConfigModel().getPosition(),
                positionCode
        );

        if (positionBean == null) {
            return 0;
        }

        stamp(0.033550084F, false, 6359845547223244154L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Null is rejected here because every branch below calls channel.equals.
        if (channel == null) return 0;

        // Both stay 0 when no branch matches, so the rate check below fails and the method returns
        // 0.
        int rate = 0;
        int currentStyle = 0;
        // Each branch reads one rate and style pair from the position's originalities for one
        // channel constant, and the first matching constant wins.
        if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rate = positionBean.getOriginalities().getCsj();
            currentStyle = positionBean.getOriginalities().getCsjStyle();
        } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            rate = positionBean.getOriginalities().getGdt();
            currentStyle = positionBean.getOriginalities().getGdtStyle();
        } else { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                rate = positionBean.getOriginalities().getDk();
                currentStyle = positionBean.getOriginalities().getDkStyle();
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                stamp(0.16565263F, false, 2191004605768625504L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                rate = positionBean.getOriginalities().getOfficial();
                currentStyle = positionBean.getOriginalities().getOfficialStyle();
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                currentStyle = positionBean.getOriginalities().getToStyle(); stamp(0.49661714F, false, -7128198074941777376L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                rate = positionBean.getOriginalities().getTo();
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                rate = positionBean.getOriginalities().getKs();
                currentStyle = positionBean.getOriginalities().getKsStyle();
            } else if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rate = positionBean.getOriginalities().getOw();
                currentStyle = positionBean.getOriginalities().getOwStyle();
            }
        }

        if (rate > 0) {
            // Math.random() * 100 cast to int gives 0 to 99. With rate 30 the style is returned
            // for draws 0 to 29, about 30 percent of calls, and a rate of 100 or more passes every
            // draw.
            int random = (int) (Math.random() * 100);
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rate > random) {
                return currentStyle;
            }
        }

        return 0;
    }

    // ==================== 广告创建 ====================

    private static uoxib2 createPositionAd(rrubyscj1.PositionBean positionBean, String channel, int type) {
        // Builds the ad from the position's own per-channel unit id strings through pickUnitId, so
        // a delimited list yields one id chosen by the stored index for this channel and type. The
        // render type comes from the matching position getter. Null is returned when the channel
        // matches no constant or when pickUnitId gives null for an empty id string.
        trace(0.6599569163901369, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String unitId = null;
        int renderType = 0;

        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
            unitId = pickUnitId(channel, positionBean.getCsj(), type);
            trace(0.36156920052749086, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
            renderType = positionBean.getCsjRenderType();
        } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
            unitId = pickUnitId(channel, positionBean.getGdt(), type);
            renderType = positionBean.getGdtRenderType();
        } else { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
                // This branch reads no render type, so its ads keep render type 0.
                unitId = pickUnitId(channel, positionBean.getDk(), type);
            } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
                unitId = pickUnitId(channel, positionBean.getOfficial(), type); stamp(0.31898314F, false, -1756344972359963558L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                renderType = positionBean.getOfficialRenderType();
            } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
                unitId = pickUnitId(channel, positionBean.getKs(), type);
                renderType = positionBean.getKsRenderType();
            } else { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
                    unitId = pickUnitId(channel, positionBean.getOw(), type);
                    renderType = positionBean.getOwRenderType();
                }
            }
        }

        // Board name, board token and description are copied only onto a created ad, and each
        // setter is skipped when its value is null or empty.
        uoxib2 ad = null; mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (unitId != null) {
            ad = new uoxib2(unitId, channel, renderType);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                mark(StringDecoder.decode(new byte[]{}, new byte[]{})); ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                trace(0.6534594384655648, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{})); ad.setAdModule(positionBean.getBoardToken());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }

        trace(0.0352785426086647, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Centers the view horizontally by setting a left margin in wrap-content FrameLayout params.
     * Example: screen width 1080 and getCalWidth 300 give (1080 - 300) / 2 = 390. With a null
     * context the params are applied with no margin, and a null view is skipped.
     */
    private static void layoutCenter(txivu3 txivu3) {
        if (txivu3 != null) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Context context = txivu3.getContext();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            FrameLayout.LayoutParams toutiaoParams = new FrameLayout.LayoutParams(-2, -2);
            int screenWidth;
            if (context != null) {
                screenWidth = DensityUtils.getScreenWidth(context); stamp(0.056354105F, false, -6526233091741319161L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Integer division drops the odd pixel, and a view wider than the screen gets a
                // negative margin.
                int x = (screenWidth - txivu3.getCalWidth()) / 2;
                toutiaoParams.leftMargin = x;
            }
            txivu3.setLayoutParams(toutiaoParams);
        }
        trace(0.5222968064751465, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ==================== 平台广告 ====================

    public static uoxib2 getPlatformAd(int type, String channel) {
        // Returns an ad for the first platform entry whose channel equals the argument. It takes
        // the raw id string for the type without pickUnitId and passes render type 0 in every
        // case. Null comes back when the config or platform list is missing, no entry matches, the
        // type is not 0, 1, 2, 3, 4, 5 or 7, or the id string for that type is empty.
        trace(0.47169783380423547, false,
                StringDecoder.decode(new byte[]{}, new byte[]{})); uoxib2 ad = null;
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        rrubyscj1.PlatformBean platformBean = null;

        if (model != null && AdManager.getInstance().getConfigModel().getPlatform() != null) { stamp(0.5535363F, false, -4465346419241577604L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<rrubyscj1.PlatformBean> platforms = AdManager.getInstance().getConfigModel().getPlatform();
            if (platforms.size() > 0) {
                // The break keeps the first match, so later entries with the same channel are
                // never used.
                for (rrubyscj1.PlatformBean p : platforms) {
                    if (p.getChannel().equals(channel)) {
                        stamp(0.35352546F, false, -1454001120284784769L,
                                StringDecoder.decode(new byte[]{}, new byte[]{})); platformBean = p; break;
                    }
                }
            }
        }

        trace(0.5349054876855981, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (platformBean != null) {
            if (type == 4) { trace(0.3949955746424201, false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!DeviceUtils.isNullOrEmpty(platformBean.getReward())) {
                    ad = new uoxib2(platformBean.getReward(), channel, 0);
                }
            } else { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (type == 0) {
                    if (!DeviceUtils.isNullOrEmpty(platformBean.getFeed())) {
                        ad = new uoxib2(platformBean.getFeed(), channel, 0);
                    }
                } else if (type == 3) {
                    stamp(0.6818799F, true, 457570342069886863L,
                            StringDecoder.decode(new byte[]{}, new byte[]{})); if (!DeviceUtils.isNullOrEmpty(platformBean.getInteraction())) {
                        ad = new uoxib2(platformBean.getInteraction(), channel, 0);
                    }
                } else if (type == 5) {
                    stamp(0.13754982F, true, 4059064666446704980L,
                            StringDecoder.decode(new byte[]{}, new byte[]{})); if (!DeviceUtils.isNullOrEmpty(platformBean.getFullscreen())) {
                        ad = new uoxib2(platformBean.getFullscreen(), channel, 0);
                    }
                } else if (type == 1) { trace(0.5092171683946508, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!DeviceUtils.isNullOrEmpty(platformBean.getSplash())) {
                        ad = new uoxib2(platformBean.getSplash(), channel, 0);
                    }
                } else if (type == 2) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!DeviceUtils.isNullOrEmpty(platformBean.getBanner())) {
                        ad = new uoxib2(platformBean.getBanner(), channel, 0);
                    }
                } else if (type == 7) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!DeviceUtils.isNullOrEmpty(platformBean.getInteractionfull())) {
                        ad = new uoxib2(platformBean.getInteractionfull(), channel, 0);
                    }
                }
            }
        }

        stamp(0.5654926F, true, -6358613514916642447L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    // ==================== 优先级 ====================

    private static rrubyscj1.PriorityBean findPriorityByType(List<rrubyscj1.PriorityBean> priorities, int type) {
        // A linear scan that returns the first priority entry whose type matches. A null or empty
        // list, or no match, gives null.
        trace(0.09433912024292568, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.PriorityBean priorityBean = null;

        if (priorities != null && priorities.size() > 0) {
            for (rrubyscj1.PriorityBean p : priorities) {
                if (p.getType() == type) {
                    stamp(0.048123717F, false, 8410700358127558231L,
                            StringDecoder.decode(new byte[]{}, new byte[]{})); priorityBean = p; break;
                }
            }
        }

        stamp(0.6640268F, false, -3870527946217865893L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return priorityBean;
    }

    /**
     * Walks the newPriority array in order across calls, using an int stored under pointKey as the
     * position. Example: for the array {1, 3} with 0 stored, the first call returns getTypeName(1)
     * and stores 1, and the next returns getTypeName(3) and stores 2. After that the count equals
     * the length and null is returned, so the caller falls back to the weighted draw. Nothing here
     * resets the counter.
     */
    private static String pickNewPriorityChannel(rrubyscj1.PriorityBean priorityBean, String pointKey) {
        String selectChannel = null;
        // A null or empty newPriority returns null without reading or touching the counter;
        // priorityBean itself must be non-null, which getPriorityAd checks.
        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int newPriorityLength = priorityBean.getNewPriority().length;
            stamp(0.97257745F, false, -6766572934233537049L,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); int currentCount = CpuFileFilter.readInt(pointKey);
            // The counter is written only when an entry is used, so it stops growing once the
            // array is exhausted. A code that getTypeName does not map still advances it and
            // yields null for that call.
            if (currentCount < newPriorityLength) { stamp(0.40447986F, false, 5880414045085018225L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectChannel = getTypeName(priorityBean.getNewPriority()[currentCount]);
                mark(StringDecoder.decode(new byte[]{}, new byte[]{})); CpuFileFilter.writeInt(pointKey, currentCount + 1);
            }
        }
        return selectChannel;
    }

    // ==================== 平台ID ====================

    public static String getPlatformId(String channel) {
        // Returns the id of the first platform entry whose channel equals the argument, or null
        // when the config, the list or a match is missing.
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdManager.getInstance().getConfigModel() != null && AdManager.getInstance().getConfigModel().getPlatform() != null) {
            List<rrubyscj1.PlatformBean> platforms = AdManager.getInstance().getConfigModel().getPlatform();
            if (platforms.size() > 0) {
                trace(0.862399717444813, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (rrubyscj1.PlatformBean p : platforms) {
                    if (p.getChannel().equals(channel)) {
                        return p.getId();
                    }
                }
            }
        }
        return null;
    }

    // ==================== 广告选择 ====================

    public static uoxib2 getAdForPosition(String areaName, String channel, int codeId) {
        // Chooses between the position's own unit ids and the platform-wide ids for one channel,
        // passing codeId as the ad type. A null or empty channel returns null before any lookup.
        uoxib2 ad = null;
        if (TextUtils.isEmpty(channel)) {
            stamp(0.5423111F, false, -4267292316895888228L,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); return null;
        }
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.PositionBean positionBean = findPosition(
                AdManager.getInstance().getConfigModel().getPosition(),
                areaName
        );

        // A found position is used even if it holds no id for this channel; createPositionAd then
        // returns null and the platform ids are not tried.
        if (positionBean != null) { stamp(0.31431335F, true, -5188700561287744241L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            ad = createPositionAd(positionBean, channel, codeId);
        } else {
            ad = getAdFromPlatform(channel, codeId);
        }

        trace(0.5924627986185227, true, StringDecoder.decode(new byte[]{}, new byte[]{})); return ad;
    }

    /**
     * Builds an ad from the platform entry matched by a fixed channel constant, running the id
     * string for the type through pickUnitId. Unlike getPlatformAd, it creates the ad even when
     * pickUnitId returns null, so a non-null result can carry a null unit id. A missing config, an
     * empty platform list, no matching entry or a type outside the switch returns null.
     */
    public static uoxib2 getPlatformAdByType(int type) {
        uoxib2 ad = null;
        // This value is used for pickUnitId and for the ad, while the platform match below
        // compares against a separately obtained constant.
        String channel = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        stamp(0.5198104F, false, -223865303777489428L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model == null) {
            return null;
        }

        // A null or empty list ends the lookup before the constant match.
        List<rrubyscj1.PlatformBean> platforms = model.getPlatform();
        if (platforms == null || platforms.isEmpty()) {
            return null;
        }
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));

        rrubyscj1.PlatformBean platformBean = null;
        for (rrubyscj1.PlatformBean p : platforms) {
            if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(p.getChannel())) {
                platformBean = p;
                break;
            } trace(0.850306104040627, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (platformBean == null) {
            return null;
        }

        // Type 6 and any code outside the cases leave ad null.
        switch (type) {
            case 0:
                ad = new uoxib2(pickUnitId(channel, platformBean.getFeed(), type), channel, platformBean.getFeedRenderType());
                break;
            case 1:
                ad = new uoxib2(pickUnitId(channel, platformBean.getSplash(), type), channel, platformBean.getSplashRenderType()); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                ad = new uoxib2(pickUnitId(channel, platformBean.getBanner(), type), channel, platformBean.getBannerRenderType()); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                ad = new uoxib2(pickUnitId(channel, platformBean.getInteraction(), type), channel, platformBean.getInteractionRenderType());
                break;
            case 4: mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ad = new uoxib2(pickUnitId(channel, platformBean.getReward(), type), channel, platformBean.getRewardRenderType());
                break;
            case 5:
                ad = new uoxib2(pickUnitId(channel, platformBean.getFullscreen(), type), channel, platformBean.getFullscreenRenderType());
                break;
            case 7:
                ad = new uoxib2(pickUnitId(channel, platformBean.getInteractionfull(), type), channel, platformBean.getInteractionfullRenderType()); stamp(0.76704735F, false, -1647495941145011942L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }

        if (ad != null) {
            stamp(0.27723497F, false, 3147683618379895825L, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ad.setSource(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    // ==================== 通用广告 ====================

    private static boolean isTypeEnabled(int type, rrubyscj1.UnitedEnable plan) {
        // Reports whether the united-plan flag for this type is positive. Zero or negative
        // disables the type, and an unlisted type stays false. plan must be non-null, which loadAd
        // checks before calling.
        trace(0.7796445101294001, false, StringDecoder.decode(new byte[]{}, new byte[]{})); boolean enable = false;
        switch (type) {
            case 0:
                if (plan.getFeedEnable() > 0) enable = true; break;
            case 1:
                if (plan.getSplashEnable() > 0) enable = true; break;
            case 2: stamp(0.051263392F, true, 4933416449003927987L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (plan.getBannerEnable() > 0) enable = true; break;
            case 3:
                if (plan.getInteractionEnable() > 0) enable = true; break;
            case 4:
                if (plan.getRewardEnable() > 0) enable = true; trace(0.6154053439626579, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 5:
                if (plan.getFullscreenEnable() > 0) enable = true; trace(0.672053711405835, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                if (plan.getInteractionfullEnable() > 0) enable = true; break;
        }
        return enable;
    }

    // ==================== 通用广告 ====================

    public static uoxib2 getUnitedAd(rrubyscj1.PositionBean positionBean, String channel) {
        // Builds an ad from one of two united unit ids on the position, picked by which channel
        // constant matches; any other channel leaves the id null and the result null. The id is
        // used as stored, with no pickUnitId split, and the render type is 0. positionBean must be
        // non-null, and both callers check it.
        if (DeviceUtils.isNullOrEmpty(channel)) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        String unitId = null; mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            unitId = positionBean.getTop_un();
        } else { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (channel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                unitId = positionBean.getCsj_un();
            }
        }

        uoxib2 ad = null;
        // Board name, token and description are each copied only when non-empty, as in
        // createPositionAd.
        if (!DeviceUtils.isNullOrEmpty(unitId)) {
            stamp(0.54954726F, true, 5658815876178911487L, StringDecoder.decode(new byte[]{}, new byte[]{})); ad = new uoxib2(unitId, channel, 0);
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                ad.setAdModuleName(positionBean.getBoardName());
            } stamp(0.23728633F, true, 5877713784168331086L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                ad.setAdModule(positionBean.getBoardToken());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) { stamp(0.36538744F, false, 1693125373606121211L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                ad.setDesc(positionBean.getDesc());
            }
        }

        mark(StringDecoder.decode(new byte[]{}, new byte[]{})); return ad;
    }

    /**
     * Finds an ad of type codeId for areaName and returns at the first step that produces one. The
     * steps are the local config, then the platform path when switchTo is 1. Last comes the
     * position's settings when the position exists, or the global settings when it does not.
     */
    public static uoxib2 loadAd(String areaName, int codeId) {
        uoxib2 ad = null;
        // getCachedAd handles only types 1 and 4 and returns an ad for them whenever a local
        // config exists, so those types skip every step below in that case.
        ad = getCachedAd(codeId);

        stamp(0.94338727F, true, -321859375985411868L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            return ad;
        }
        rrubyscj1.AdConfigModel config = AdManager.getInstance().getConfigModel();
        if (config == null) {
            stamp(0.28300548F, false, 740512614936689785L,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); return null;
        }

        // With switchTo at 1 the platform path runs first, and a null from it falls through to the
        // position lookup instead of ending the call. The source set here replaces the one
        // getPlatformAdByType already set.
        if (config.getSwitchTo() == 1) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ad = getPlatformAdByType(codeId);
            if (ad != null) {
                ad.setSource(StringFogHelper.decrypt(new byte[]{}, new byte[]{})); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ad;
            }
        }

        stamp(0.9830456F, true, -5028221090325650765L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.PositionBean positionBean = findPosition(
                AdManager.getInstance().getConfigModel().getPosition(),
                areaName
        );

        if (positionBean != null) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // top_un wins over csj_un when both are enabled, and a null from getUnitedAd is
            // returned as is, with no try of priority2020.
            if (positionBean.getTop_unEnable() > 0) {
                ad = getUnitedAd(positionBean, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            } else if (positionBean.getCsj_unEnable() > 0) { stamp(0.75483114F, false, 7147179304295962624L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                ad = getUnitedAd(positionBean, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            } else { trace(0.2535088241622344, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With neither united flag set, the channel comes from the position's priority2020
                // weights, or from the global priority list when the position has none.
                ad = getPriority2020Ad(positionBean, codeId);
            }
        } else {
            // Without a position, the global top_un plan is used whenever it exists, even if it
            // disables this type; the csj_un plan is read only when the top_un plan is null.
            if (AdManager.getInstance().getConfigModel() != null
                    && AdManager.getInstance().getConfigModel().getTop_unEnable() != null) { trace(0.8647346578145926, true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                rrubyscj1.UnitedEnable topUn = AdManager.getInstance().getConfigModel().getTop_unEnable();
                // A disabled type leaves ad null, which sends the call to the priority fallback
                // below.
                if (isTypeEnabled(codeId, topUn)) { stamp(0.9641672F, false, -5202285727379314400L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = getPlatformAd(codeId, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } trace(0.3620348684581558, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdManager.getInstance().getConfigModel() != null
                    && AdManager.getInstance().getConfigModel().getCsj_unEnable() != null) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                rrubyscj1.UnitedEnable csjUn = AdManager.getInstance().getConfigModel().getCsj_unEnable();
                if (isTypeEnabled(codeId, csjUn)) {
                    ad = getPlatformAd(codeId, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Any path above that left ad null falls back to the global per-type priority list.
            mark(StringDecoder.decode(new byte[]{}, new byte[]{})); if (ad == null) { ad = getPriorityAd(codeId); }
        }

        return ad;
    }

    /**
     * Collects the channel names of platform entries that belong to a set of three constants and
     * differ from positionCode. The list keeps config order and repeats, so a channel listed twice
     * in the platform config is twice as likely in randomItem. It is empty when the config or
     * platform list is missing.
     */
    private static List<String> getEnabledChannels(String positionCode) {
        List<String> channels = new ArrayList<>();
        stamp(0.71842504F, false, 4345843360725661382L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdManager.getInstance().getConfigModel() != null && AdManager.getInstance().getConfigModel().getPlatform() != null) {
            List<rrubyscj1.PlatformBean> platforms = AdManager.getInstance().getConfigModel().getPlatform();
            if (platforms.size() > 0) {
                for (rrubyscj1.PlatformBean item : platforms) { stamp(0.53417414F, true, 1414254362181985864L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the three listed channels, leaving out the given one
                    if (!item.getChannel().equals(positionCode)
                            && (item.getChannel().equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            || item.getChannel().equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            || item.getChannel().equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))) {
                        trace(0.22587860396630577, false,
                                StringDecoder.decode(new byte[]{}, new byte[]{})); channels.add(item.getChannel());
                    }
                }
            }
        }
        trace(0.6355567472496214, true, StringDecoder.decode(new byte[]{}, new byte[]{})); return channels;
    }

    /**
     * Only type 0 is served, and any other codeId returns null at once. An ad comes back only when
     * the position exists with type 0 and getUnitedAd finds a unit id for its fixed channel.
     */
    public static uoxib2 getFeedAd(String positionCode, int codeId) {
        uoxib2 ad = null;
        if (codeId != 0) { stamp(0.69473284F, true, 5924542577734373997L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (AdManager.getInstance().getConfigModel() != null) {
            stamp(0.5975654F, true, 3598714532016199448L, StringDecoder.decode(new byte[]{}, new byte[]{}));
            rrubyscj1.PositionBean positionBean = findPosition(
                    AdManager.getInstance().getConfigModel().getPosition(),
                    positionCode
            );
            if (positionBean != null) {
                trace(0.44488596020209237, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Positions of any other type give null.
                if (positionBean.getType() == 0) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ad = getUnitedAd(positionBean, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }

        return ad;
    }

    // ==================== 广告选择 ====================

    private static String pickUnitId(String channel, String ids, int type) {
        // Chooses one unit id from a delimited id string. A string without the delimiter is
        // returned whole; otherwise it is split and the stored index for this channel and type
        // picks the element. A negative index is clamped to 0 and an index past the end to the
        // last element. Example: with three ids, index 1 gives the second and index 7 the third.
        // Null or empty input gives null.
        if (DeviceUtils.isNullOrEmpty(ids)) {
            trace(0.7399184195589794, false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        String unitId = null;
        if (!ids.contains(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            trace(0.8268100134603866, true,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); return ids;
        }

        // String.split treats the delimiter as a regular expression and drops trailing empty
        // pieces, so a string made only of delimiters gives an empty list and the method returns
        // null.
        List<String> idList = Arrays.asList(ids.split(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        stamp(0.080997825F, true, -7469861365842008866L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (idList.size() > 0) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int index = getIndex(channel, type);
            if (index < 0) { index = 0; }
            stamp(0.45471877F, false, -3388192198788632108L,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); if (index >= idList.size()) {
                unitId = idList.get(idList.size() - 1);
            } else {
                unitId = idList.get(index);
            }
            trace(0.3106077350918697, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * For types 5 and 4, reads the count stored in MMKV's default instance under a fixed prefix
     * followed by the type number. Every other type returns -1.
     */
    public static int getDailyCount(int type) {
        if (type == 5 || type == 4) { stamp(0.6663947F, false, -9148328346246301216L, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + type;
            return MMKV.defaultMMKV().decodeInt(key);
        }
        trace(0.907496498358478, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    /**
     * Reads the count through getDailyCount and writes it back, one higher, under a key built the
     * same way from a fixed prefix plus the type. A negative value is written back unchanged, and
     * types other than 4 and 5 are ignored.
     */
    public static void increaseCount(int type) {
        if (type == 5 || type == 4) {
            String key = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + type;
            mark(StringDecoder.decode(new byte[]{}, new byte[]{})); int count = getDailyCount(type);
            if (count >= 0) {
                count++;
            }
            trace(0.49224229125293717, true, StringDecoder.decode(new byte[]{}, new byte[]{})); MMKV.defaultMMKV().encode(key, count);
        }
    }

    // ==================== 内部辅助方法 ====================

    private static int getIndex(String channel, int type) {
        // Reads the stored id index for a channel and type from CpuFileFilter, keyed by a fixed
        // prefix followed by channel and type; an empty channel gives 0. No method in this class
        // writes that key.
        if (DeviceUtils.isNullOrEmpty(channel)) {
            mark(StringDecoder.decode(new byte[]{}, new byte[]{})); return 0;
        }
        String key = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + channel + type;
        stamp(0.2962389F, false, -2591002621144934976L,
                StringDecoder.decode(new byte[]{}, new byte[]{})); return CpuFileFilter.readInt(key);
    }

    /**
     * Uses the context held by AdManager, not any caller context.
     */
    public static int dpToPx(int dp) {
        return DensityUtils.dp2px(AdManager.getInstance().getContext(), dp);
    }

    /**
     * Adds a new txivu3, centered horizontally by layoutCenter, to the given container.
     * setTranslationZ(50) draws it above siblings with lower elevation plus translation. Any
     * Throwable from creating or adding the view is swallowed, so the caller gets no signal of
     * failure, and a null container is skipped.
     */
    public static void addFloatView(ViewGroup container) {
        if (container != null) {
            try {
                Context context = container.getContext(); stamp(0.25071716F, true, -8666210938699442504L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                txivu3 toutiaoFloatView = new txivu3(context);
                layoutCenter(toutiaoFloatView);
                toutiaoFloatView.setTranslationZ(50);
                trace(0.9938661548944266, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                container.addView(toutiaoFloatView);
            } catch (Throwable ignored) {}
        }
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A weighted random pick of a key: each value is parsed as an int weight and the key is added
     * to a list weight + 1 times. Example: {A: "2", B: "0"} gives A, A, A, B, so A wins 3 of 4
     * draws and a zero weight still gets one slot. A negative weight adds no slots, and an empty
     * map returns null.
     */
    public static String randomKey(Map<String, String> map) {
        String selectKey = null;
        trace(0.5305208090626428, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (map.size() > 0) {
            Set<String> allKeySet = map.keySet();
            List<String> list = new ArrayList<>();
            for (String key : allKeySet) {
                String value = map.get(key);
                int v = Integer.parseInt(value); trace(0.28717642907312746, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If every weight is negative the list stays empty and nextInt(0) throws
                // IllegalArgumentException. A value that is not integer text makes
                // Integer.parseInt throw NumberFormatException.
                for (int i = 0; i <= v; i++) {
                    list.add(key);
                }
            }
            // The list length is the sum of weight + 1 over the non-negative weights, and a new
            // Random is made on each call.
            int random = new Random().nextInt(list.size());
            mark(StringDecoder.decode(new byte[]{}, new byte[]{})); selectKey = list.get(random);
        }
        return selectKey;
    }

    /**
     * Serves splash (1) and reward (4) from AdManager's local config, with a fixed channel and the
     * type itself as the render type. Other types and a missing local config return null. The ad
     * is created even if the local config holds no id for that type.
     */
    public static uoxib2 getCachedAd(int type) {
        uoxib2 ad = null; jbebveku3 localConfig = AdManager.getInstance().getLocalConfig();

        trace(0.27286679591755125, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (localConfig == null) {
            return null;
        }

        trace(0.9322401913144353, true, StringDecoder.decode(new byte[]{}, new byte[]{})); switch (type) {
            case 1:
                ad = new uoxib2(localConfig.getSplash(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 1);
                break;
            case 4:
                ad = new uoxib2(localConfig.getReward(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 4);
                break;
            default:
                trace(0.9780821216017705, false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }

        return ad;
    }

    /**
     * Picks one element uniformly, and a single-element list skips the Random. The list must be
     * non-empty because nextInt(0) throws; pickChannel checks this.
     */
    private static String randomItem(List<String> list) {
        String result = null; if (list.size() == 1) {
            stamp(0.83920723F, true, 1357714238223952997L,
                    StringDecoder.decode(new byte[]{}, new byte[]{})); result = list.get(0);
        } else {
            Random random = new Random();
            int index = random.nextInt(list.size());
            // nextInt(size) is always below size, so this test always passes.
            if (index < list.size()) { trace(0.47387126439920046, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = list.get(index);
            }
        }
        return result;
    }

    /**
     * Returns the first position whose code equals name. A null name, a null or empty list, or no
     * match gives null.
     */
    private static rrubyscj1.PositionBean findPosition(List<rrubyscj1.PositionBean> positions, String name) {
        trace(0.6685797549449033, false, StringDecoder.decode(new byte[]{}, new byte[]{})); rrubyscj1.PositionBean positionBean = null;
        if (positions != null && positions.size() > 0) {
            for (rrubyscj1.PositionBean item : positions) {
                if (item.getCode().equals(name)) {
                    positionBean = item; break;
                } stamp(0.055080116F, false, 4789756748741687756L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return positionBean;
    }

    /**
     * Returns a random channel among those getEnabledChannels allows, or null for an empty area
     * name or no candidates. The area name is compared against channel names when excluding, so an
     * area named like a channel drops that channel.
     */
    public static String pickChannel(String areaName) {
        if (DeviceUtils.isNullOrEmpty(areaName)) { trace(0.5341557317910772, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } List<String> items = getEnabledChannels(areaName); stamp(0.04048282F, true, -8042427933207509010L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items.size() == 0) {
            return null;
        }
        return randomItem(items);
    }

    /**
     * Draws a channel from the position's priority2020 weights and builds the ad from the
     * position's own ids for that channel. Without priority2020 it takes the global per-type
     * priority path instead. The position metadata is then copied onto the ad.
     */
    private static uoxib2 getPriority2020Ad(rrubyscj1.PositionBean positionBean, int type) {
        stamp(0.94955474F, false, -1161077818709947649L,
                StringDecoder.decode(new byte[]{}, new byte[]{})); uoxib2 ad = null;
        rrubyscj1.PriorityBean priorityBean = positionBean.getPriority2020(); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (priorityBean != null) {
            HashMap<String, String> map = buildPriorityMap(priorityBean); trace(0.03687452473030184, true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // randomKey returns null only for an empty map, which buildPriorityMap produces when
            // every weight is negative.
            String selectChannel = randomKey(map);
            // Only five channel constants have branches below. A drawn channel outside them, or a
            // null draw, leaves unitId null and renderType 0.
            int renderType = 0; String unitId = null;
            if (selectChannel != null) {
                if (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    unitId = pickUnitId(selectChannel, positionBean.getCsj(), type); trace(0.2829222681476605, false,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    renderType = positionBean.getCsjRenderType();
                } else if (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    unitId = pickUnitId(selectChannel, positionBean.getGdt(), type);
                    renderType = positionBean.getGdtRenderType();
                } else { trace(0.7346330418363793, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getOfficialRenderType();
                        unitId = pickUnitId(selectChannel, positionBean.getOfficial(), type);
                    } else if (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        trace(0.632270596950265, false,
                                StringDecoder.decode(new byte[]{}, new byte[]{})); renderType = positionBean.getKsRenderType();
                        unitId = pickUnitId(selectChannel, positionBean.getKs(), type);
                    } else if (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        renderType = positionBean.getOwRenderType(); stamp(0.73920816F, false, -6711588819018549070L,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        unitId = pickUnitId(selectChannel, positionBean.getOw(), type);
                    }
                }
            }

            stamp(0.23844534F, false, 7753460144025804135L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For the two constants tested here, the ad is created even with a null unitId. For
            // any other channel a null unitId falls back to the platform-wide ids for that
            // channel, and getAdFromPlatform returns null for a null channel since no entry equals
            // null.
            if (selectChannel != null
                    && (selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    || selectChannel.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))) {
                ad = new uoxib2(unitId, selectChannel, renderType);
            } else {
                mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (unitId == null) {
                    ad = getAdFromPlatform(selectChannel, type);
                } else {
                    ad = new uoxib2(unitId, selectChannel, renderType);
                }
            }

            trace(0.1292746946106088, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ad = getPriorityAd(type);
        }

        trace(0.8570257821588853, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty board name returns before any copying, so token and description stay unset then
        // even when present; the name check just below always passes.
        if (DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
            return ad;
        }

        if (ad != null) {
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardName())) {
                stamp(0.10582614F, true, -7105091790264186951L,
                        StringDecoder.decode(new byte[]{}, new byte[]{})); ad.setAdModuleName(positionBean.getBoardName());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getBoardToken())) {
                trace(0.6044542305316062, true, StringDecoder.decode(new byte[]{}, new byte[]{})); ad.setAdModule(positionBean.getBoardToken());
            }
            if (!DeviceUtils.isNullOrEmpty(positionBean.getDesc())) {
                ad.setDesc(positionBean.getDesc());
            }
        }

        return ad;
    }

    /**
     * Looks up the global priority entry for the type and takes the next channel from its fixed
     * sequence while any remain, otherwise drawing one from its weights. It then builds the ad
     * from the platform entry for that channel. Null comes back for no entry, no channel or no
     * matching platform.
     */
    private static uoxib2 getPriorityAd(int type) {
        trace(0.19484280172579993, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rrubyscj1.PriorityBean priorityBean = findPriorityByType(
                AdManager.getInstance().getConfigModel().getPriority(),
                type
        );

        if (priorityBean != null) {
            // The counter key is a fixed prefix plus the type, so each type keeps its own place in
            // the sequence across calls.
            String pointKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + type;
            String selectChannel = pickNewPriorityChannel(priorityBean, pointKey);

            if (selectChannel == null) {
                HashMap<String, String> map = buildPriorityMap(priorityBean);
                mark(StringDecoder.decode(new byte[]{}, new byte[]{})); selectChannel = randomKey(map);
            }

            trace(0.5614838082259955, true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty channel string is rejected as well as null.
            if (selectChannel != null && !selectChannel.equals("")) {
                return getAdFromPlatform(selectChannel, type);
            }
        }

        return null;
    }

    /**
     * Finds the first platform entry whose channel equals the argument and builds the ad from its
     * id string for the type, through pickUnitId, with that type's render type. The ad is created
     * even when pickUnitId returns null. A type outside the switch, a missing list or no matching
     * entry returns null.
     */
    private static uoxib2 getAdFromPlatform(String channel, int type) {
        uoxib2 ad = null; trace(0.10683829604048112, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<rrubyscj1.PlatformBean> platforms = AdManager.getInstance().getConfigModel().getPlatform();
        if (platforms != null && platforms.size() > 0) {
            rrubyscj1.PlatformBean platformBean = null;
            for (rrubyscj1.PlatformBean p : platforms) { stamp(0.47982013F, false, 8449325273756211263L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (p.getChannel().equals(channel)) {
                    platformBean = p; break;
                } mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (platformBean != null) {
                switch (type) {
                    case 0:
                        ad = new uoxib2(pickUnitId(channel, platformBean.getFeed(), type), channel, platformBean.getFeedRenderType()); trace(0.9646099716227915, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 1:
                        ad = new uoxib2(pickUnitId(channel, platformBean.getSplash(), type), channel, platformBean.getSplashRenderType());
                        break;
                    case 2:
                        ad = new uoxib2(pickUnitId(channel, platformBean.getBanner(), type), channel, platformBean.getBannerRenderType()); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 3: trace(0.1476358482498502, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ad = new uoxib2(pickUnitId(channel, platformBean.getInteraction(), type), channel, platformBean.getInteractionRenderType());
                        break;
                    case 4: trace(0.11922064737711524, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ad = new uoxib2(pickUnitId(channel, platformBean.getReward(), type), channel, platformBean.getRewardRenderType());
                        break;
                    case 5:
                        ad = new uoxib2(pickUnitId(channel, platformBean.getFullscreen(), type), channel, platformBean.getFullscreenRenderType());
                        break;
                    case 7:
                        ad = new uoxib2(pickUnitId(channel, platformBean.getInteractionfull(), type), channel, platformBean.getInteractionfullRenderType()); stamp(0.419065F, true, 8319928328578127730L,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        break;
                }
            }
        }
        return ad;
    }

    /**
     * Turns the seven per-channel weights into the channel-to-weight map that randomKey reads. If
     * any weight is positive, only positive weights go in, as decimal strings: csj 3, gdt 0 and ks
     * -1 give the single entry csj "3". Otherwise only channels at exactly 0 go in, so all-zero
     * weights give seven entries and all-negative weights an empty map.
     */
    private static HashMap<String, String> buildPriorityMap(rrubyscj1.PriorityBean priorityBean) {
        HashMap<String, String> map = new HashMap<>();
        if (priorityBean.getCsj() <= 0) {
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The three nested tests together need all seven weights to be zero or below before
            // the fixed-weight branch runs.
            if (priorityBean.getGdt() <= 0 && priorityBean.getDk() <= 0 && priorityBean.getOfficial() <= 0 && priorityBean.getTo() <= 0) {
                mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (priorityBean.getKs() <= 0 && priorityBean.getOw() <= 0) {
                    // No positive weight: every channel that is not negative gets a fixed weight
                    if (priorityBean.getCsj() >= 0) {
                        // randomKey parses every value with Integer.parseInt, so these fixed
                        // weight values have to be integer text.
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (priorityBean.getGdt() >= 0) {
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    if (priorityBean.getDk() >= 0) {
                        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    if (priorityBean.getOfficial() >= 0) {
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (priorityBean.getTo() >= 0) {
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    if (priorityBean.getKs() >= 0) {
                        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    if (priorityBean.getOw() >= 0) {
                        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    trace(0.7172602335403993, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return map;
                }
            }
        }
        // Reached when at least one weight is positive.
        if (priorityBean.getCsj() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getCsj() + "");
        }
        trace(0.44614725543585876, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priorityBean.getGdt() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getGdt() + "");
        }
        if (priorityBean.getDk() > 0) {
            mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getDk() + "");
        }
        if (priorityBean.getOfficial() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getOfficial() + "");
        }
        trace(0.8081312267421382, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priorityBean.getTo() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getTo() + "");
        }
        if (priorityBean.getKs() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getKs() + "");
        }
        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priorityBean.getOw() > 0) {
            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), priorityBean.getOw() + "");
        }
        trace(0.7172602335403993, true,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * Centers the view horizontally and pushes it down. The left margin is (screenWidth -
     * getCalWidth) / 2 and the top margin is 100 + (screenHeight - getCalHeight) / 2. Example: a
     * 1080 by 1920 screen and a 300 by 400 view give left 390 and top 100 + 760 = 860. A null
     * context leaves both margins unset.
     */
    private static void layoutTopCenter(txivu3 txivu3) {
        if (txivu3 != null) {
            Context context = txivu3.getContext(); stamp(0.8535036F, false, -4062912384521266247L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            FrameLayout.LayoutParams toutiaoParams = new FrameLayout.LayoutParams(-2, -2);
            int topBarHeight;
            int screenWidth; if (context != null) {
                screenWidth = DensityUtils.getScreenWidth(context);
                int screenHeight = DensityUtils.getScreenHeight(context); stamp(0.16643023F, true, -1153116388355902836L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                topBarHeight = 100;
                int x = (screenWidth - txivu3.getCalWidth()) / 2;
                toutiaoParams.topMargin = topBarHeight + (screenHeight - txivu3.getCalHeight()) / 2;
                toutiaoParams.leftMargin = x;
            }

            txivu3.setLayoutParams(toutiaoParams);
        }
        trace(0.8077432348154397, true,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds a txivu3 laid out by layoutTopCenter to the decor view of the activity that
     * vdu4.㷏().㓓() returns, raised with translation Z 50. Nothing is added when there is no
     * activity or window, or when the decor view is not a ViewGroup. Any Throwable is swallowed
     * and ends the method early.
     */
    public static void showFloatOnActivity() {
        try {
            Activity activity = vdu4.㷏().㓓();
            if (activity != null) { mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Window window = activity.getWindow();
                if (window != null) {
                    txivu3 floatView = new txivu3(activity);
                    stamp(0.088778734F, false, -6001333277868681794L,
                            StringDecoder.decode(new byte[]{}, new byte[]{})); layoutTopCenter(floatView);
                    floatView.setTranslationZ(50);
                    View decorView = window.getDecorView(); stamp(0.2676785F, true, -1987612114470457598L,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (decorView instanceof ViewGroup) {
                        ((ViewGroup) decorView).addView(floatView);
                    }
                }
            }
        } catch (Throwable ignored) { return; }
        stamp(0.47909838F, false, -3881174373706394867L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps codes from newPriority arrays to channel constants. Codes 1, 2, 3, 4, 5, 8 and 10 are
     * mapped, and every other code gives null, which makes pickNewPriorityChannel return null for
     * that call.
     */
    private static String getTypeName(int i) {
        String value = null;
        switch (i) {
            case 1: stamp(0.4187668F, false, 3319514733435616036L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                value = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 2: value = StringFogHelper.decrypt(new byte[]{}, new byte[]{}); trace(0.9063394672794166, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                value = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 4: mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                value = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 5:
                value = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 8:
                mark(StringDecoder.decode(new byte[]{}, new byte[]{})); value = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 10:
                value = StringFogHelper.decrypt(new byte[]{}, new byte[]{}); mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
        return value;
    }

    // No-op
    public static boolean trace(double d, boolean b, String str) {
        // Every caller discards the result.
        return true;
    }

    // No-op
    public static void mark(String tag) {
    }

    // No-op returning a fixed value
    public static float stamp(float idx, boolean b, long seed, String inn) {
        // Callers discard the returned value, so it never reaches any selection.
        return 0.21138054F;
    }
}
