/*
 * Records the outcome of one ad auction, optionally uploads the bid list as an event, and later
 * tells the losing ad objects what beat them. reportBidResult must run before notifyBidResult: it
 * sets bestEcpm, sdkName and biddingType and writes winner and loser fields into reportParams, and
 * notifyBidResult reads all of these. The ad objects that notifyBidResult looks up in reportParams
 * are not put there by this class; getReportParams hands out the same live map so callers can add
 * them. Instances are cached per holder in a static map, and notifyBidResult removes the instance
 * and empties its map.
 */
package mediation.bidding;

import android.text.TextUtils;

import androidx.databinding.udyvb5;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bitmap.StringFogHelper;

import ad.sdk.AdManager;

import ad.sdk.EventDispatcher;

import app.holder.ValueHolder;

import app.json2.JsonUtils;

import app.thread.ThreadHelper;

/**
 * 竞价结果记录与上报
 */
public class BiddingReporter {

    public static final String TAG = StringFogHelper.decode(new byte[]{}, new byte[]{});

    // 静态映射，管理不同实例
    private static final Map<String, BiddingReporter> instances = new HashMap<>();

    // 胜出广告的 ECPM
    private double bestEcpm;

    // 胜出广告的 SDK 名称
    private String sdkName;

    // 胜出广告的出价类型
    private int biddingType;

    // 上报参数集合
    private final Map<String, Object> reportParams = new HashMap<>();

    // 当前实例的缓存 key
    private final String key;

    /**
     * 构造函数
     * @param key 实例的缓存 key
     */
    private BiddingReporter(String key) {
        // The key is kept only so notifyBidResult can remove this instance from the static map;
        // uncached instances get a fixed decoded key instead.
        this.key = key;
    }

    /**
     * 构建 AdExposureFailedReason 对象
     * @param requestId 请求 ID
     * @param params 透传参数，可包含用户名、标题等字段
     * @return AdExposureFailedReason 对象
     */
    private AdExposureFailedReason createExposureFailedReason(String requestId, Map<String, Object> params) {
        // Builds the exposure-failed report that tells a losing network who won. For example,
        // bestEcpm 123.9 becomes winEcpm 123 because the cast truncates, isShow is always 1, and
        // the network type and name depend on the winner's sdkName.
        AdExposureFailedReason reason = new AdExposureFailedReason();

        // 请求 ID 不以 SDK 名称开头时才填写
        if (!TextUtils.isEmpty(requestId) && !requestId.startsWith(sdkName)) {
            // The request ID is copied only when it is non-empty and does not begin with the
            // winner's SDK name.
            reason.setAdRequestId(requestId);
        }

        // 添加额外字段
        if (params != null && !params.isEmpty()) {
            // The user name and title are read from params under decoded keys, turned into strings
            // with toString, and set only when the result is non-empty.
            Object userNameObj = params.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            if (userNameObj != null && !TextUtils.isEmpty(userNameObj.toString())) {
                reason.setAdUserName(userNameObj.toString());
            }

            Object titleObj = params.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            if (titleObj != null && !TextUtils.isEmpty(titleObj.toString())) {
                reason.setAdTitle(titleObj.toString());
            }
        }

        // 是否展示
        reason.setIsShow(1);

        // 竞价胜出价格
        reason.setWinEcpm((int) bestEcpm);

        // 按胜出广告的 SDK 名称填写 ADN 信息
        if (sdkName != null) {
            // The first two names map to network type 1 with no name; every other non-null name
            // gets type 2 and a name chosen by its group, with a fallback name for unmatched SDKs.
            // A null sdkName leaves both fields unset.
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(1);
            } else if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            } else if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            } else if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                reason.setAdnType(2);
                reason.setAdnName(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            } else {
                reason.setAdnType(2);
                reason.setAdnName(StringFogHelper.decode(new byte[]{}, new byte[]{}));
            }
        }

        return reason;
    }

    /**
     * A non-empty custom SDK name takes precedence over getSdkName(), and null info yields null.
     */
    private String resolveSdkName(MediationAdEcpmInfo info) {
        if (info != null) {
            String customSdkName = info.getCustomSdkName();
            return TextUtils.isEmpty(customSdkName) ? info.getSdkName() : customSdkName;
        }
        return null;
    }

    /**
     * 记录竞价结果
     * 记录胜出广告的 ecpm、sdkName、biddingType，并从出价列表中确定竞败方后上报出价列表。
     * @param requestId 请求 ID
     * @param bidResult 竞价结果码
     * @param bestInfo 胜出广告的 MediationAdEcpmInfo
     * @param bidList 所有 ECPM 列表
     */
    private void recordBidResult(String requestId, int bidResult, MediationAdEcpmInfo bestInfo, List<MediationAdEcpmInfo> bidList) {
        // topSlotId stays null when there is no winner, so the slot comparison below then matches
        // only a list top whose slot ID is also null.
        String topSlotId = null;
        if (bestInfo != null) {
            topSlotId = bestInfo.getSlotId();
            bestEcpm = parseEcpm(bestInfo.getEcpm());
            sdkName = resolveSdkName(bestInfo);
            biddingType = bestInfo.getReqBiddingType();
        }

        // With an empty or null list, no loser fields are written and nothing is uploaded; the
        // winner fields at the end are still written.
        if (bidList != null && !bidList.isEmpty()) {
            // 对出价列表按 ECPM 降序排序
            List<MediationAdEcpmInfo> sortedBidList = new ArrayList<>(bidList);
            // The copy keeps the caller's list in its original order. Prices that fail to parse
            // sort as 0, so the strings "50", "abc" and "80" order as 80, 50, abc.
            Collections.sort(sortedBidList, (a, b) -> compareEcpm(a, b));

            MediationAdEcpmInfo finalTopInfo = sortedBidList.get(0);
            String finalTopSlotId = finalTopInfo.getSlotId();
            double finalTopEcpm = parseEcpm(finalTopInfo.getEcpm());
            String finalTopSdkName = resolveSdkName(finalTopInfo);

            // 列表最高者即胜者时取第二名作为竞败方，否则最高者为竞败方并把胜者插到列表头部
            double ecpmLoss;
            String sdkNameLoss;
            MediationAdEcpmInfo loseInfo;

            // TextUtils.equals treats two null slot IDs as equal.
            if (TextUtils.equals(topSlotId, finalTopSlotId)) {
                // 更新 bestEcpm
                bestEcpm = Math.max(bestEcpm, finalTopEcpm);

                if (sortedBidList.size() > 1) {
                    MediationAdEcpmInfo secondInfo = sortedBidList.get(1);
                    double secondEcpm = parseEcpm(secondInfo.getEcpm());
                    String secondSdkName = resolveSdkName(secondInfo);
                    ecpmLoss = secondEcpm;
                    sdkNameLoss = secondSdkName;
                    loseInfo = secondInfo;
                } else {
                    // With a single bid, the loss price is 0 and the loser name is null, while the
                    // loser's bidding type is taken from the winner's own entry.
                    ecpmLoss = 0.0;
                    sdkNameLoss = null;
                    loseInfo = finalTopInfo;
                }
            } else {
                // When the winner is not the top bid, it is prepended, so the upload starts with
                // the winner. For example, winner A at 60 with a list of B at 80 and A at 60
                // uploads A, B, A, and B becomes the loser at 80.
                sortedBidList.add(0, bestInfo);

                ecpmLoss = finalTopEcpm;
                sdkNameLoss = finalTopSdkName;
                loseInfo = finalTopInfo;
            }

            // 添加竞败方字段
            reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpmLoss));
            reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), sdkNameLoss);
            reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), loseInfo.getReqBiddingType());

            uploadBidResults(requestId, bidResult, sortedBidList);
        }

        // 添加胜出方字段和时间戳（秒）
        reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), String.valueOf(bestEcpm));
        reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), sdkName);
        reportParams.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));
    }

    /**
     * 将出价列表上报，需配置模板允许时才上报
     * @param requestId 请求 ID
     * @param bidResult 竞价结果码
     * @param bidList 已排序的出价列表
     */
    private void uploadBidResults(String requestId, int bidResult, List<MediationAdEcpmInfo> bidList) {
        // Upload is skipped only when a config model exists and its template flag differs from the
        // decoded value; with no config model, the upload proceeds.
        rrubyscj1.AdConfigModel configModel = AdManager.getInstance().getConfigModel();
        if (configModel != null) {
            udyvb5 template = configModel.getTemplate();
            if (!StringFogHelper.decode(new byte[]{}, new byte[]{}).equals(template.getUploadBidding())) {
                return;
            }
        }
        // The event is built and sent on ThreadHelper's executor, and any failure inside is
        // swallowed. Each bid sends its raw SDK name and custom name separately, not the resolved
        // name, and its ecpm as the original string.
        ThreadHelper.execute(() -> {
            JSONObject event = new JSONObject();
            try {
                event.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), requestId);
                event.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), bidResult);
                JSONArray bids = new JSONArray();
                for (MediationAdEcpmInfo info : bidList) {
                    JSONObject bid = new JSONObject();
                    bid.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), info.getSlotId());
                    bid.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), info.getReqBiddingType());
                    bid.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), info.getSdkName());
                    bid.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), info.getCustomSdkName());
                    bid.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), info.getEcpm());
                    bids.put(bid);
                }
                event.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), bids);
                // The event is dispatched under two decoded strings.
                EventDispatcher.getInstance()
                        .report(StringFogHelper.decode(new byte[]{}, new byte[]{}),
                        StringFogHelper.decode(new byte[]{}, new byte[]{}), event);
            } catch (Throwable t) {
            }
        });
    }

    /**
     * 将 SDK 名称转换为上报用的联盟编码
     * @param sdkName SDK 名称
     * @return 联盟编码，未匹配返回 10
     */
    private int sdkNameToCode(String sdkName) {
        // These codes are separate from the adnType mapping above and are used only for the result
        // data in notifyBidResult. A null or unmatched name gives 10.
        if (sdkName != null) {
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 1;
            }
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 2;
            }
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))
                    || sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 3;
            }
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 4;
            }
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 5;
            }
            if (sdkName.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}))) {
                return 9;
            }
        }
        return 10;
    }

    /**
     * 解析 ECPM 字符串为 double
     * @param priceStr ECPM 字符串
     * @return ECPM 数值，解析失败返回 0.0
     */
    private double parseEcpm(String priceStr) {
        // A null string throws inside the try and also yields 0.0.
        try {
            return Double.parseDouble(priceStr);
        } catch (Throwable t) {
            return 0.0;
        }
    }

    /**
     * 通过反射获取指定目标、方法名和参数类型的公共 Method 对象，并设置为可访问
     *
     * <p>注意：<strong>该方法不会抛出异常，所有反射异常会被捕获并返回空值。</strong>
     *
     * @param target     目标对象，为空时返回空值
     * @param methodName 方法名称
     * @param types      方法参数类型数组
     * @return 找到的方法对象，如果未找到则返回空值
     * @see Class#getMethod(String, Class[])
     * @see Method#setAccessible(boolean)
     */
    public static Method findMethod(Object target, String methodName, Class<?>... types) {
        // The first matching public method is returned with setAccessible(true) already called.
        // Callers invoke the result inside try blocks that swallow any failure, including when
        // null comes back.
        if (target == null) {
            return null;
        }

        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getMethod(methodName, types);
                method.setAccessible(true);
                return method;
            } catch (Throwable ignored) {
                // 方法不存在，继续在父类中找
            }
        }
        return null;
    }

    /**
     * 获取 BiddingReporter 实例
     * 若 holder 为 null，每次返回一个不缓存的新实例；
     * 否则以 holder.toString() 为 key 缓存实例，相同 key 返回同一实例。
     * @param holder 用于区分实例的 ValueHolder
     * @return BiddingReporter 实例
     */
    public static BiddingReporter getInstance(ValueHolder<?> holder) {
        // Each call with a null holder gets a separate instance that is never stored in the map.
        if (holder == null) {
            return new BiddingReporter(StringFogHelper.decode(new byte[]{}, new byte[]{}));
        }

        // Holders whose toString() values are equal share one instance, and with it its
        // reportParams and winner fields.
        String key = holder.toString();

        BiddingReporter instance = instances.get(key);
        if (instance == null) {
            instance = new BiddingReporter(key);
            instances.put(key, instance);
        }
        return instance;
    }

    /**
     * 记录竞价结果，忽略其中的异常
     * @param requestId 请求 ID
     * @param bidResult 竞价结果码
     * @param bestInfo 胜出广告的 MediationAdEcpmInfo
     * @param bidList 所有参与竞价的广告出价列表
     */
    public void reportBidResult(String requestId, int bidResult, MediationAdEcpmInfo bestInfo, List<MediationAdEcpmInfo> bidList) {
        // Because every Throwable is swallowed, a failure partway through can leave only some
        // fields written to reportParams.
        try {
            recordBidResult(requestId, bidResult, bestInfo, bidList);
        } catch (Throwable t) {
        }
    }

    /**
     * 发送竞价结果通知，完成后移除当前实例并清空上报参数
     * @param requestId 请求 ID
     * @param ecpm 胜出价格，不为空时覆盖 bestEcpm
     * @param params 透传参数（可包含用户名、标题等扩展字段）
     */
    public void notifyBidResult(String requestId, String ecpm, Map<String, Object> params) {
        // 更新 bestEcpm
        if (!TextUtils.isEmpty(ecpm)) {
            // A non-empty ecpm replaces the recorded winning price, and one that fails to parse
            // sets it to 0.0.
            bestEcpm = parseEcpm(ecpm);
        }

        // 1. IBidding 竞败通知
        Object bidding = reportParams.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
        // The first step runs only when the stored object implements IBidding. The extra map holds
        // a fixed 1, the truncated winning price, and a third value chosen by sdkName and
        // biddingType.
        if (bidding instanceof IBidding) {

            Map<String, Object> extraMap = new HashMap<>();

            extraMap.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), 1);

            // 胜出价格
            extraMap.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), (int) bestEcpm);

            if (TextUtils.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}), sdkName)
                || TextUtils.equals(StringFogHelper.decode(new byte[]{}, new byte[]{}), sdkName)) {
                // For the two named SDKs, bidding types 1 and 2 share one value and any other type
                // gets a second value; all other SDKs get a third value.
                if (biddingType == 1 || biddingType == 2) {
                    extraMap.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), StringFogHelper.decode(new byte[]{}, new byte[]{}));
                } else {
                    extraMap.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), StringFogHelper.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                extraMap.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), StringFogHelper.decode(new byte[]{}, new byte[]{}));
            }

            IBidding loser =  (IBidding) bidding;
            loser.sendLossNotification(extraMap);

            StringFogHelper.decode(new byte[]{}, new byte[]{});
            StringFogHelper.decode(new byte[]{}, new byte[]{});
        }

        // 2. 通过反射上报曝光失败原因（AdExposureFailedReason），方法不存在时忽略
        Object adnUnionBidFailed = reportParams.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
        // getDeclaredMethod looks only at methods declared on the object's own class, not
        // inherited ones, unlike findMethod. The method is invoked with code 2 and the reason
        // built above.
        if (adnUnionBidFailed != null) {
            try {
                Method reportMethod = adnUnionBidFailed.getClass().getDeclaredMethod(StringFogHelper.decode(new byte[]{}, new byte[]{}), int.class, AdExposureFailedReason.class);
                AdExposureFailedReason reason = createExposureFailedReason(requestId, params);
                reportMethod.invoke(adnUnionBidFailed, 2, reason);

                StringFogHelper.decode(new byte[]{}, new byte[]{});
                String msg = StringFogHelper.decode(new byte[]{}, new byte[]{}) + JsonUtils.toJson(reason);
            } catch (Throwable t) {
            }
        }

        // 3. 通过反射回传胜出价格
        Object priceReceiver = reportParams.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
        // The third step looks up a method taking two ints and calls it with the truncated winning
        // price and 1.
        if (priceReceiver != null) {
            try {
                String methodName = StringFogHelper.decode(new byte[]{}, new byte[]{});
                Method priceMethod = findMethod(priceReceiver, methodName, Integer.TYPE, Integer.TYPE);
                priceMethod.invoke(priceReceiver, (int) bestEcpm, 1);

                StringFogHelper.decode(new byte[]{}, new byte[]{});
                StringFogHelper.decode(new byte[]{}, new byte[]{});
            } catch (Throwable t) {
            }
        }

        // 4. 通过反射发送竞价结果（BiddingListener 回调）
        Object biddingTarget = reportParams.get(StringFogHelper.decode(new byte[]{}, new byte[]{}));
        // LinkedHashMap keeps the entries in insertion order: winning price, union code, a value
        // copied from reportParams, a type of 1 when biddingType is 0 and 3 otherwise, then a
        // fixed string.
        try {
            if (biddingTarget != null) {
                LinkedHashMap<String, Object> data = new LinkedHashMap<>();
                data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), (int) bestEcpm); // 胜出价格
                data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), sdkNameToCode(sdkName)); // 胜出方的联盟编码
                data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), reportParams.get(StringFogHelper.decode(new byte[]{}, new byte[]{})));

                if (biddingType == 0) {
                    data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), 1);
                } else {
                    data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), 3);
                }
                data.put(StringFogHelper.decode(new byte[]{}, new byte[]{}), StringFogHelper.decode(new byte[]{}, new byte[]{}));

                String methodName = StringFogHelper.decode(new byte[]{}, new byte[]{});
                Method resultMethod = findMethod(biddingTarget, methodName, LinkedHashMap.class, BiddingListener.class);
                // The listener only builds a message string, so the callback's outcome does not
                // affect this method.
                resultMethod.invoke(biddingTarget, data, (BiddingListener) (isSuccess, code, extras) -> {
                    StringFogHelper.decode(new byte[]{}, new byte[]{});
                    String ecpmGo = StringFogHelper.decode(new byte[]{}, new byte[]{}) + isSuccess + " " + code + " " + String.valueOf(extras);
                });

                StringFogHelper.decode(new byte[]{}, new byte[]{});
                StringFogHelper.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable t) {
            StringFogHelper.decode(new byte[]{}, new byte[]{});
            String msg = StringFogHelper.decode(new byte[]{}, new byte[]{}) + t;
        }

        // 清理当前实例
        instances.remove(key);
        // Cleanup runs even when steps 2 to 4 fail. The winner fields are not reset, so a caller
        // still holding this instance keeps the old values.
        reportParams.clear();
    }

    /**
     * 比较 ECPM（降序），解析失败的价格按 0.0 计
     * @param info1 出价1
     * @param info2 出价2
     * @return 比较结果：负数=info1 高，零=相等，正数=info2 高
     */
    private int compareEcpm(MediationAdEcpmInfo info1, MediationAdEcpmInfo info2) {
        // Sorting is descending: "80" against "50" gives a difference of 30 and returns -1, so 80
        // comes first. Unparseable prices count as 0.0.
        double price1 = parseEcpm(info1.getEcpm());
        double price2 = parseEcpm(info2.getEcpm());
        double diff = price1 - price2;
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取上报参数集合
     * @return 包含上报所需参数的 Map
     */
    public Map<String, Object> getReportParams() {
        // Returns the live map rather than a copy, so entries callers add here are exactly what
        // notifyBidResult reads before it clears the map.
        return reportParams;
    }
}
