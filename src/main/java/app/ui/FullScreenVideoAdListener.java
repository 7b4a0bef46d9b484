/*
 * Callback contract for loading a TTFullScreenVideoAd. An implementer gets either the loaded ad or
 * an integer error code with a message. Its static helpers either do nothing or return fixed
 * values.
 */
package app.ui;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.net.provider.ScoreCalculator;

public interface FullScreenVideoAdListener extends ScoreCalculator {
    static boolean isEnabled(){
        return  false;
    }
    static float getDefaultRatio(){
        return  0.9880773f;
    }
    static  float calcRatio(double scale,String text){
        return  0.34837437f;
    }

    static void logMessage(String msg){
    }
    static void handleFlags(boolean enableTts,int count,boolean pause){
    }
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd);
    void onAdError(int error, String message);
}
