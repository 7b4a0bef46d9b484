/*
 * Fills the popup data from a web JSON object: jsonToObject reads four optional sections into four
 * pre-built nested holders, and every nested type is Serializable, so the whole tree can go into
 * an Intent.
 */
package com.bytedance.android.live.base;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 网页下发的弹窗数据：账户、图标、文案和弹窗后播放的广告（类型、广告位、延时秒数）。
 */
public class pvd5 implements Serializable {

    /**
     * Created up front so callers can read nested fields without null checks even when the JSON
     * lacks a section.
     */
    public AccountInfo accountInfo = new AccountInfo();
    public Icon icon = new Icon();
    public TextInfo textInfo = new TextInfo();
    public AdConfig adConfig = new AdConfig();

    public void jsonToObject(JSONObject json) {
        // A null JSON leaves every field at its current value.
        if (json == null) {
            return;
        }
        JSONObject account = json.optJSONObject("accountInfo");
        // A missing section leaves that holder untouched, so a second jsonToObject call keeps
        // older values for sections it lacks.
        if (account != null) {
            accountInfo.accountDesc = account.optString("accountDesc");
        }
        JSONObject iconJson = json.optJSONObject("icon");
        if (iconJson != null) {
            icon.iconUrl = iconJson.optString("iconUrl");
        }
        JSONObject text = json.optJSONObject("textInfo");
        if (text != null) {
            // optString gives an empty string for a missing key, so the three text parts stay
            // non-null when this section is present.
            textInfo.preDesc = text.optString("preDesc");
            textInfo.number = text.optString("number");
            textInfo.unit = text.optString("unit");
        }
        JSONObject ad = json.optJSONObject("adConfig");
        if (ad != null) {
            adConfig.adType = ad.optInt("adType");
            adConfig.adCode = ad.optString("adCode");
            adConfig.time = ad.optInt("time");
        }
    }

    public static class AccountInfo implements Serializable {
        public String accountDesc;
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }

    public static class TextInfo implements Serializable {
        public String preDesc = "";
        public String number = "";
        public String unit = "";
    }

    public static class AdConfig implements Serializable {
        public int adType;
        public String adCode;
        public int time;
    }
}
