/*
 * Plain Serializable data holder for a pack popup: three text lines plus a nested button model,
 * with public fields and no logic.
 */
package com.elravo.adn.extend.net.bean;

import java.io.Serializable;

/**
 * 礼包弹窗的奖励信息：三行文字与顶部按钮（文字、是否看视频 1/0）
 */
public class PackRewardInfo implements Serializable {
    public String text1;
    public String text2;
    public String text3;
    public ButtonInfo topButtonInfo;

    public static class ButtonInfo implements Serializable {
        public String text;
        public int isVideo;
    }
}
