/*
 * Subclass of drx1 whose createFragment returns a new jtof9 on each call.
 */
package app.bridge3;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.m.l.jtof9;
import com.elravo.sdk.business.negative.model.setting.storage.rule.drx1;

/**
 * “我的” Tab：设置与个人中心页面
 */
public class FeedStatsUtil extends drx1 {

    @Override
    public Fragment createFragment() {
        return new jtof9();
    }
}
