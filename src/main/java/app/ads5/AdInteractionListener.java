/*
 * Callbacks for one ad: shown, clicked, rewarded with a verified flag, skipped, and closed, each
 * passing the ad's wjacbwie9 info. Errors arrive separately as a code and a message.
 */
package app.ads5;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.wjacbwie9;

/**
 * 广告交互回调：展示、点击、奖励、跳过、关闭与错误
 */
public interface AdInteractionListener {

    void onAdShow(@NonNull wjacbwie9 info);

    void onAdClicked(@NonNull wjacbwie9 info);

    void onReward(boolean verified, @NonNull wjacbwie9 info);

    void onSkip(@NonNull wjacbwie9 info);

    void onAdClose(boolean closed, @NonNull wjacbwie9 info);

    void onError(int code, String message);
}
