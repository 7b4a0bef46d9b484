/*
 * Adapts a full-screen video ad to DeliveryListener: deliver calls show with a wrapper that
 * forwards each callback to the caller's listener only when that listener is non-null.
 * getSlotType, getPlatformId and getEventName supply fixed identity values, and the constructor
 * passes the request, pager and activity to FullScreenVideoAdapter with false as its last
 * argument.
 */
package app.ads4;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.viewpager2.adapter.uoxib2;

import app.ads.fullscreen.FullScreenVideoAdapter;

import app.bitmap.StringFogHelper;

import app.ads5.AdInteractionListener;

import app.cache3.DeliveryListener;

import app.strings.StringDecoder;

public class RewardAdPresenter extends FullScreenVideoAdapter implements DeliveryListener {

	public RewardAdPresenter(arp0 request, uoxib2 pager, Activity activity) {
		super(request, pager, activity, false);
	}

	@Override
	public void deliver(AdInteractionListener listener) {
		// Each callback checks listener itself, so deliver(null) still shows the ad and the
		// callbacks are dropped.
		show(new AdInteractionListener() {

			@Override
			public void onAdClose(boolean skipped, @NonNull wjacbwie9 info) {
				if (listener != null) {
					decodeTag(-2845944065765826895L,
							StringDecoder.decode(new byte[] {},
									new byte[] {}),
							0.8277744051255316, 6567286746545145792L);
					listener.onAdClose(skipped, info);
				}
			}

			@Override
			public void onError(int code, String message) {
				if (listener != null) {
					listener.onError(code, message);
				}
				decodeTag(7048439077130654421L,
						StringDecoder.decode(new byte[] {},
								new byte[] {}),
						0.9114603770873827, 8393485895376577812L);
			}

			@Override
			public void onAdShow(@NonNull wjacbwie9 info) {
				if (listener != null) {
					listener.onAdShow(info);
				}
				// isSkipped returns false and the result is discarded, so this only forwards the
				// show event.
				isSkipped(true, 0.33596587F, 0.9385863289818728);
			}

			@Override
			public void onReward(boolean success, @NonNull wjacbwie9 info) {
				if (listener != null) {
					isSkipped(false, 0.76088923F, 0.5294151404934251);
					listener.onReward(success, info);
				}
			}

			@Override
			public void onSkip(@NonNull wjacbwie9 info) {
				if (listener != null) {
					isSkipped(true, 0.23140639F, 0.7346959368434836);
					listener.onSkip(info);
				}
			}

			@Override
			public void onAdClicked(@NonNull wjacbwie9 info) {
				if (listener != null) {
					decodeTag(-3955944083347371269L,
							StringDecoder.decode(new byte[] {},
									new byte[] {}),
							0.41718948109343557, 3923642152790829114L);
					listener.onAdClicked(info);
				}
			}

			// Both static helpers ignore their arguments; static members in an anonymous class
			// need Java 16 or later.
			public static boolean isSkipped(boolean code, float ratio, double jitter) {
				return false;
			}

			public static String decodeTag(long seed, String tag, double factor, long interval) {
				return StringDecoder.decode(new byte[] {},
						new byte[] {});
			}
		});
		// trackEvent has an empty body, so this call after show has no effect.
		trackEvent(2057139682, 5352965166062015870L, 1096879766);
	}

	@Override
	public int getSlotType() {
		// Fixed slot type 2, paired with platform 3 below.
		return 2;
	}

	@Override
	public String getEventName() {
		return StringFogHelper.decrypt(new byte[] {}, new byte[] {});
	}

	@Override
	public int getPlatformId() {
		return 3;
	}

	public static void trackEvent(int slotType, long startTime, int cacheType) {
	}

	/**
	 * Returns a fixed value regardless of its arguments.
	 */
	public static long measureDuration(String label, double start, double salt,
			boolean enabled) {
		return -3971710316457133758L;
	}
}
