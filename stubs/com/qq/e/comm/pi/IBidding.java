/*
 * A plain stand-in for the Tencent GDT ad SDK's bidding interface (com.qq.e.comm.pi.IBidding), not the real SDK: only
 * the member that the app calls. No GDT ad object exists in the stand-ins, so nothing implements it at run time.
 */
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendLossNotification(Map<String, Object> map);
}
