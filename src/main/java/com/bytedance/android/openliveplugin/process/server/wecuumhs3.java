/*
 * Carries the flags-update exchange: callers fill the flag values, sensor data, version and infos
 * through setters, then toRequestJsonObj builds the request body. fc is only read here; none of
 * this class's methods write it, so it stays 0 unless filled from outside.
 */
package com.bytedance.android.openliveplugin.process.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The flags-update request and its answer: the feature flags with their signature and turns, the sensor data and
 * app version sent along, and the answer's fc status code.
 */
public class wecuumhs3 {

    private String ft;
    private String aft;
    private String ftSign;
    private int turn;
    private int adTurn;
    private int fc;
    private Map<String, Object> sensorData;
    private String versionName;
    private long versionCode;
    private List<String> infos;

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public String getAft() {
        return aft;
    }

    public void setAft(String aft) {
        this.aft = aft;
    }

    public String getFtSign() {
        return ftSign;
    }

    public void setFtSign(String ftSign) {
        this.ftSign = ftSign;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public int getAdTurn() {
        return adTurn;
    }

    public void setAdTurn(int adTurn) {
        this.adTurn = adTurn;
    }

    public int getFc() {
        return fc;
    }

    public void setSensorData(Map<String, Object> sensorData) {
        this.sensorData = sensorData;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    /**
     * Builds a new JSONObject on each call and never sends fc; sensorData and infos are added only
     * when set, and a null ft, aft, ftSign or versionName leaves its key out as well, since put
     * with a null value removes the key.
     */
    public JSONObject toRequestJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("ft", ft);
            json.put("aft", aft);
            json.put("ftSign", ftSign);
            json.put("turn", turn);
            json.put("adTurn", adTurn);
            json.put("versionName", versionName);
            json.put("versionCode", versionCode);
            if (sensorData != null) json.put("sensorData", new JSONObject(sensorData));
            if (infos != null) json.put("infos", new org.json.JSONArray(infos));
        } catch (JSONException e) {
            // the values above are plain; nothing to report
        }
        // On a JSONException the object comes back holding the keys put before the failure.
        return json;
    }
}
