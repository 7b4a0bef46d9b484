/*
 * Holds the activation answer as a tree of plain holders: the top level has a status and one
 * AdConfigModel, which holds the ft flag values, lists of PlatformBean, PositionBean and
 * PriorityBean, and two UnitedEnable objects. Nothing here parses, checks or orders values; with
 * private fields and no constructors, a reader must set fields directly by their names, and every
 * getter hands back the stored value or reference, so an absent key reads as null, 0 or false.
 */
package com.bytedance.android.openliveplugin.stub.activity;

import androidx.databinding.udyvb5;

import java.util.List;
import java.util.Map;

/**
 * Answer of the activation request: a status and the ad configuration model (flags, platforms, positions,
 * priorities). Read from the server's JSON.
 */
public class rrubyscj1 {

    /**
     * Returned unchanged; this class gives no status value a meaning, so callers decide which
     * codes count as success.
     */
    private int status;
    /**
     * Null when the answer carries no model, so check it before reading any ad settings.
     */
    private AdConfigModel model;

    public int getStatus() {
        return status;
    }

    public AdConfigModel getModel() {
        return model;
    }

    /** The ad configuration: feature flags and their signature, ad platforms, positions and priorities. */
    public static class AdConfigModel {
        private long appId;
        /**
         * A single channel string for the whole model; each PlatformBean has its own channel field
         * as well, and the two are not linked here.
         */
        private String channel;
        /**
         * ft, aft, ftSign, turn and adTurn are the only fields with setters, and wecuumhs3 sends
         * the same five, so a caller can swap in updated flag values without rebuilding the rest
         * of the model.
         */
        private String ft;
        private String aft;
        private String ftSign;
        private int turn;
        private int adTurn;
        private int day;
        /**
         * The underscore in register_time, platform_str, top_unEnable and csj_unEnable follows the
         * JSON key; since fields are filled by name, renaming one stops it being filled and it
         * silently stays at its default.
         */
        private long register_time;
        /**
         * Boxed so an absent value stays null and differs from 0; unboxing the getter's result
         * into an int without a null check throws NullPointerException.
         */
        private Integer adPositionType;
        private boolean firstTierCity;
        private int ritValue;
        private int switchTo;
        /**
         * An int, not a boolean, so callers compare it with numbers; an absent key gives 0.
         */
        private int isForceWaterfall;
        private String platform_str;
        private List<String> infos;
        private Map<String, String> dimension;
        private udyvb5 template;
        private udyvb5.BottomNavigationList sourceNavigationList;
        /**
         * The three lists are null when their keys are absent, and no order or uniqueness is
         * imposed on them.
         */
        private List<PlatformBean> platform;
        private List<PositionBean> position;
        private List<PriorityBean> priority;
        /**
         * These are whole UnitedEnable objects, while PositionBean keeps plain ints under the same
         * two names, so the JSON must use an object at this level and a number per position.
         */
        private UnitedEnable top_unEnable;
        private UnitedEnable csj_unEnable;

        public long getAppId() {
            return appId;
        }

        public String getChannel() {
            return channel;
        }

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

        public int getDay() {
            return day;
        }

        public long getRegister_time() {
            return register_time;
        }

        public Integer getAdPositionType() {
            return adPositionType;
        }

        public boolean isFirstTierCity() {
            return firstTierCity;
        }

        public int getRitValue() {
            return ritValue;
        }

        public int getSwitchTo() {
            return switchTo;
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public List<String> getInfos() {
            return infos;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public udyvb5 getTemplate() {
            return template;
        }

        public udyvb5.BottomNavigationList getSourceNavigationList() {
            return sourceNavigationList;
        }

        /**
         * Returns the stored list itself; it may be null, and changes a caller makes show up in
         * this model.
         */
        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }
    }

    /** One ad platform (channel): its app id and key and the unit ids per ad type, each with a render type. */
    public static class PlatformBean {
        /**
         * Each ad-type field below holds a unit id string and has a matching int render type with
         * the same stem, seven pairs in all, from feed to interactionfull.
         */
        private String channel;
        private String id;
        private String appKey;
        /**
         * An ad type the JSON omits leaves its unit id null, so a null here means no unit id was
         * given for that type.
         */
        private String feed;
        private String splash;
        private String banner;
        private String interaction;
        private String reward;
        private String fullscreen;
        private String interactionfull;
        /**
         * Render types are raw ints with no meaning given in this class; an absent key reads as 0,
         * which callers cannot tell from an explicit 0.
         */
        private int feedRenderType;
        private int splashRenderType;
        private int bannerRenderType;
        private int interactionRenderType;
        private int rewardRenderType;
        private int fullscreenRenderType;
        private int interactionfullRenderType;

        public String getChannel() {
            return channel;
        }

        public String getId() {
            return id;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getFeed() {
            return feed;
        }

        public String getSplash() {
            return splash;
        }

        public String getBanner() {
            return banner;
        }

        public String getInteraction() {
            return interaction;
        }

        public String getReward() {
            return reward;
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public String getInteractionfull() {
            return interactionfull;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public int getInteractionfullRenderType() {
            return interactionfullRenderType;
        }
    }

    /** An ad position (board): unit ids per channel with render types, united ids and the 2020 priority. */
    public static class PositionBean {
        private String code;
        private int type;
        private String boardName;
        private String boardToken;
        private String desc;
        /**
         * One unit id per channel: csj, gdt, dk, official, ks and ow; every one but dk has a
         * matching render type field below.
         */
        private String csj;
        private String gdt;
        private String dk;
        private String official;
        private String ks;
        private String ow;
        private int csjRenderType;
        private int gdtRenderType;
        private int officialRenderType;
        private int ksRenderType;
        private int owRenderType;
        /**
         * Each united id has its own int switch below, so a position can hold an id that is
         * switched off.
         */
        private String top_un;
        private String csj_un;
        private int top_unEnable;
        private int csj_unEnable;
        /**
         * Null when the position has no originality settings.
         */
        private Originalities originalities;
        /**
         * A PriorityBean nested in the position, so one position can carry its own channel weights
         * and newPriority next to the model-wide priority list.
         */
        private PriorityBean priority2020;

        public String getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public String getBoardName() {
            return boardName;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public String getDesc() {
            return desc;
        }

        public String getCsj() {
            return csj;
        }

        public String getGdt() {
            return gdt;
        }

        public String getDk() {
            return dk;
        }

        public String getOfficial() {
            return official;
        }

        public String getKs() {
            return ks;
        }

        public String getOw() {
            return ow;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public String getTop_un() {
            return top_un;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }
    }

    /** Per channel: the rate (percent) at which a position shows its original style, and that style. */
    public static class Originalities {
        /**
         * Values come in pairs, a rate and a Style, for seven channels: csj, gdt, dk, official,
         * to, ks and ow; to has no unit id field in PositionBean.
         */
        private int csj;
        /**
         * Styles are raw ints; 0 is also what an absent key gives.
         */
        private int csjStyle;
        private int gdt;
        private int gdtStyle;
        private int dk;
        private int dkStyle;
        private int official;
        private int officialStyle;
        private int to;
        private int toStyle;
        private int ks;
        private int ksStyle;
        private int ow;
        private int owStyle;

        public int getCsj() {
            return csj;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public int getGdt() {
            return gdt;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public int getDk() {
            return dk;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public int getOfficial() {
            return official;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public int getTo() {
            return to;
        }

        public int getToStyle() {
            return toStyle;
        }

        public int getKs() {
            return ks;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public int getOw() {
            return ow;
        }

        public int getOwStyle() {
            return owStyle;
        }
    }

    /** Channel weights for one ad type, and an ordered list of channel codes tried first. */
    public static class PriorityBean {
        /**
         * The ad type these weights apply to, kept as a raw int; nothing here ties it to a
         * PositionBean.
         */
        private int type;
        /**
         * Null when absent; the getter returns the array itself, not a copy, so writing into it
         * changes this object.
         */
        private int[] newPriority;
        /**
         * One int weight per channel, the same seven channels as Originalities; an absent channel
         * reads as 0.
         */
        private int csj;
        private int gdt;
        private int dk;
        private int official;
        private int to;
        private int ks;
        private int ow;

        public int getType() {
            return type;
        }

        public int[] getNewPriority() {
            return newPriority;
        }

        public int getCsj() {
            return csj;
        }

        public int getGdt() {
            return gdt;
        }

        public int getDk() {
            return dk;
        }

        public int getOfficial() {
            return official;
        }

        public int getTo() {
            return to;
        }

        public int getKs() {
            return ks;
        }

        public int getOw() {
            return ow;
        }
    }

    /** Which ad types go through a united (mediation) unit, and the splash fallback code. */
    public static class UnitedEnable {
        /**
         * One int switch for each of the seven ad types that PlatformBean has unit ids for.
         */
        private int feedEnable;
        private int splashEnable;
        private int bannerEnable;
        private int interactionEnable;
        private int rewardEnable;
        private int fullscreenEnable;
        private int interactionfullEnable;
        /**
         * The only string here; null when the JSON gives none.
         */
        private String splashBottomCode;

        public int getFeedEnable() {
            return feedEnable;
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public int getInteractionfullEnable() {
            return interactionfullEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }
    }
}
