package com.bytedance.android.live.base;

/**
 * The outcome of a mixed-ad choice: the code and type of the ad that was shown, and the code and type of the cached
 * ad that was found first.
 */
public class pjuhywgcer2 {

    private String realShowAdCodeId;
    private int showAdType;
    private String cacheAdCode;
    private int cacheAdType;

    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
    }

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
    }
}
