/*
 * Hosts a page in a Tencent X5 CustomWebView, together with a toolbar, pull-to-refresh, a loading
 * animation, a network-error view and JavaScript bridges. Setup follows the fragment lifecycle:
 * onAttach stores the Activity, and onCreate restores configJson and fromUrl from saved state or
 * arguments and parses them into the model. onCreateView then builds the bridges, views and web
 * clients, registers local broadcast receivers and notification listeners, and starts loading. The
 * start URL is chosen on a worker thread, from fromUrl or from a URL cached in MMKV, and loaded on
 * the web view's thread; hasLoadPage blocks repeat loads until reloadPage clears it. Native events
 * such as ad closes, captcha results, file picks and score callbacks reach the page as script URLs
 * or through MessageSender, while pageReady and onShowCount gate show notifications and web view
 * pause and resume.
 */
package com.alipay.sdk.m.t;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.rfc0;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.ads.convert.hume.readapk.signaturev1.ejkdobgs2;
import com.bytedance.android.live.base.pvd5;
import com.bytedance.android.openliveplugin.process.server.jswrjrfsnq7;
import com.bytedance.android.openliveplugin.stub.logger.lotglg1;
import com.google.gson.Gson;
import com.elravo.sdk.business.adn.adapter.bkm7;
import com.sensorsdata.analytics.android.sdk.core.hvudersyr5;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.valdanor.webview.CustomWebView;
import com.valdanor.amiibo.feedsAD.customized.PullDialogActivity;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.elravo.adn.huichuan.utils.log.WebModuleJsBridge;
import ad.sdk.AdManager;
import app.ads9.AdUtils;
import callback.Callback2;
import bridgehandler.DefaultBridgeHandler;
import app.net.NetworkClient;
import common.NetworkUtils;
import decoder.StringDecoder;
import app.util5.DeviceUtils;
import app.files.FileUtils;
import app.bridge.ActivityHost;
import app.bridge.BridgeFacade;
import app.ads8.JsBridge;
import loading.LoadingDrawable;
import mainthread.MainThreadHandler;
import app.messaging.MessageSender;
import modules.ModuleHelper;
import app.diagnostics.RemoteStrings;
import app.popup.ScoreRules;
import app.bitmap.StringFogHelper;
import threading.ThreadHelper;
import app.toast.ToastUtil;
import app.codec.UsageAccessHelper;
import app.bridge3.WebAppBridge;
import app.listener.AdListener;
import webrequest.WebRequestInterceptor;
import app.threading.WebResourceInterceptor;

/**
 * Implements AdListener so ad, captcha and reward events can be forwarded into the page, and
 * ActivityHost so bridges built with this fragment reach the hosting Activity through
 * getWebViewModuleActivity.
 */
public class edipmgv0 extends Fragment implements AdListener, ActivityHost {
	/**
	 * Request code shared by openImageChooserActivity and onActivityResult; results carrying any
	 * other code never touch the upload callbacks, and code 17 is routed to the app-running check
	 * instead.
	 */
	private static final int FILE_CHOOSER_RESULT_CODE = 10000;

	/**
	 * MMKV key for the last non-empty fromUrl; initModel and reloadPage write it, and
	 * getDefaultUrl reads it back when no model is available.
	 */
	private static final String FROM_URL = StringFogHelper.decrypt(
			new byte[] {},
			new byte[] {});
	/**
	 * Found in initLayout; most methods use it unchecked after onCreateView, only onPause,
	 * onResume, webOnShow and webOnHide test it for null.
	 */
	private CustomWebView webView;
	/**
	 * Set in onAttach by casting the Context, so hosting this fragment outside an Activity fails
	 * there with a ClassCastException.
	 */
	private Activity context;
	private TextView titleTv;
	private ImageView backIv;
	private ImageView refreshIv;
	private ImageView closeIv;
	private ImageView loadingIv;
	private RelativeLayout toolbarRl;
	/**
	 * Both bridge objects are created in onCreateView before initLayout, because initLayout ends
	 * in initJsEvent, which registers them as JavaScript interfaces, and initReceiver hands event
	 * to the receivers.
	 */
	private WebAppBridge event;
	private WebModuleJsBridge coEvent;
	/**
	 * Page URL taken from arguments or saved state; it is persisted to MMKV and to the
	 * saved-instance Bundle, and it also names the NetworkClient listeners.
	 */
	private String fromUrl;
	/**
	 * Parsed from configJson with Gson and left unset when configJson is empty; whether it is null
	 * decides which URL ᯞ loads and whether updatePageState applies any toolbar settings.
	 */
	private rfc0 model;
	private String configJson;
	private MainThreadHandler handler;
	/**
	 * Set as soon as loadPage schedules the load, so later loadPage calls are ignored until
	 * reloadPage clears it.
	 */
	private boolean hasLoadPage;
	/**
	 * Header value captured from outgoing requests in shouldInterceptRequest and attached again to
	 * in-page navigations in shouldOverrideUrlLoading.
	 */
	private String mReffer;
	private LoadingDrawable animationDrawable;
	private hvudersyr5.DownloadReceiver downloadReceiver;
	private hvudersyr5.WxShareResultReceiver wxShareResultReceiver;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Last value given to checkIsAppRunning, kept so a result with request code 17 can repeat the
	 * check with the same data.
	 */
	private lotglg1 runningInfo;
	/**
	 * Counts webOnShow calls and is reset by reloadPage; onQfqReady reads it to replay a show that
	 * arrived before the page was ready.
	 */
	private int onShowCount = 0;
	/**
	 * Turns true once, in onQfqReady; until then webOnShow loads nothing and the web view is not
	 * paused or resumed.
	 */
	private boolean pageReady = false;
    /**
     * Callback for the single-Uri chooser entry points; it is answered once in onActivityResult
     * and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
	/**
	 * Callback for onShowFileChooser, taking a Uri array; onActivityResultAboveL answers and
	 * clears it, and it takes priority over uploadMessage.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;

	private JsBridge bridge;
	/**
	 * Handlers asked in list order by ᔤ for each bridge call; initLayout puts a
	 * DefaultBridgeHandler first, and addEventBridge appends any others.
	 */
	private final List<ScoreRules> eventBridgeList = new ArrayList<>();
	/**
	 * Used twice: to rewrite the start URL in ᯞ and to supply responses for intercepted X5
	 * requests.
	 */
	private final WebResourceInterceptor webRequestInterceptor = new WebRequestInterceptor();
	/**
	 * Built from fromUrl in registerMessageListener; it stays null when nothing was registered,
	 * which removeListener relies on.
	 */
	private String mNotificationName;

	public edipmgv0() {
		iqldoso0(-7083234809002272487L, 0.4076054f, 0.10071080955689993d, 5671864446015296252L);
		iqldoso0(3249569659746296464L, 0.6314173f, 0.07098309307934814d, 2532178962838199848L);
	}

	@Override
	public Activity getCurrentActivity() {
		return null;
	}

	@Override
	public Fragment getCurrentFragment() {
		return null;
	}

	@Override
	public void updatePageState(String order) {
	}

	private View.OnClickListener backBtnAction() {
		return new View.OnClickListener() {
			public static boolean ݵ(int first, int second, long seed) {
				return true;
			}

			public static String ᔤ(String text, int count, String other, long seed) {
				return StringDecoder.decode(new byte[] {}, new byte[] {});
			}

			public static String ᙘ(boolean flag, long seed) {
				return StringDecoder.decode(new byte[] {}, new byte[] {});
			}

			public static float 㞡(long first, long second, boolean flag, long third) {
				return 0.6783101f;
			}

			public static void 㥉(long seed) {
			}

			@Override
			public void onClick(View v) {
			}
		};
	}

	/**
	 * Finishes the whole hosting Activity, not only this fragment.
	 */
	private View.OnClickListener closeBtnAction() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.finish();
				㥉();
			}

			public static long ݵ(double ratio, long seed, double weight) {
				return -4296836903575015198L;
			}

			public static double ᔤ(float ratio, String text) {
				return 0.6895741964689269;
			}

			public static long ᙘ(long seed) {
				return -5128691939927325704L;
			}

			public static void 㥉() {
			}
		};
	}

	/**
	 * Spins the tapped view with the rotate animation while the page reloads; the animation runs
	 * on its own and does not track when loading completes.
	 */
	private View.OnClickListener rightBtnAction() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Animation rotateAnimation = AnimationUtils
						.loadAnimation(context,
								xcsokndke7.anim.qfq_360_anim_rotate);
				㥉(-1666027707, 0.12364701862972638d, 0.43167794f, 0.9928394232514937d);
				v.startAnimation(rotateAnimation);
				webView.reload();
			}

			public static String 㥉(int count, double ratio, float scale, double weight) {
				return StringDecoder.decode(new byte[] {}, new byte[] {});
			}
		};

	}

	/**
	 * Reloads the page from the error view; in the X5 branch onPageStarted hides the error view
	 * again once the new load begins.
	 */
	private View.OnClickListener netErrorReloadAction() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.reload();
				ᔤ(-6054866465739679103L, true, 0.8517894f);
			}

			public static float ݵ(boolean flag, double ratio, double weight, String text) {
				return 0.36577356f;
			}

			public static int ᔤ(long seed, boolean flag, float ratio) {
				return 708600708;
			}

			public static boolean ᙘ(long seed, boolean flag, String text, boolean other) {
				return false;
			}

			public static long 㥉() {
				return -4317651247590256979L;
			}
		};
	}

	/**
	 * Returns the URL stored under FROM_URL when present, otherwise a remote label joined with a
	 * fixed suffix; ᯞ calls it on a worker thread, and only when model is null.
	 */
	private String getDefaultUrl() {
		MMKV kv = MMKV.defaultMMKV();
		String localUrl = kv.decodeString(FROM_URL);
		iqldoso0(5472157330101640439L, 0.8431991f, 0.3702239733868924d, -4115202458931624944L);
		if (!DeviceUtils.isNullOrEmpty(localUrl)) {
			return localUrl;
		}

		iqldoso0(494238552237842550L, 0.13747889f, 0.09929928163367097d, 3414017085882033830L);
		return RemoteStrings.getQuaternaryLabel()
				+ StringFogHelper.decrypt(new byte[] {}, new byte[] {});
	}

	/**
	 * Inflates without a parent, so no container layout params apply to the root; the returned
	 * view becomes the fragment's view in onCreateView.
	 */
	private View initContentView(LayoutInflater inflater) {
		return inflater
				.inflate(xcsokndke7.layout.qfq_fragment_broswer, null);
	}

	/**
	 * Order matters here: webView must be found before the JsBridge and the error view are
	 * attached to it, the listeners need the views, and initJsEvent at the end needs event and
	 * coEvent already built.
	 */
	private void initLayout(View contentView) {
		toolbarRl = contentView.findViewById(xcsokndke7.id.toolbar_rl);
		iqldoso0(-5089583423633404057L, 0.16667861f, 0.7064004778969422d, -2574650677509053054L);
		webView = contentView.findViewById(xcsokndke7.id.tbsWebview);
		//add js bridge
		bridge = new JsBridge(getWebViewModuleActivity(), webView);
		eventBridgeList.add(new DefaultBridgeHandler());
		bridge.registerHandler(StringFogHelper.decrypt(new byte[]{},
				new byte[]{}),
				(data, callback) -> ᔤ(data, callback));
		iqldoso0(-8997876361027032679L, 0.659766f, 0.22195783915949563d, -1952372418092212296L);

		backIv = contentView.findViewById(xcsokndke7.id.back_iv);
		closeIv = contentView.findViewById(xcsokndke7.id.close_iv);
		titleTv = contentView.findViewById(xcsokndke7.id.title_tv);
		refreshIv = contentView.findViewById(xcsokndke7.id.refresh_iv);
		iqldoso0(-7592852224366413697L, 0.16110379f, 0.09635864451893694d, -875567480111077687L);
		loadingIv = contentView.findViewById(xcsokndke7.id.loadingIv);

		swipeRefreshLayout = contentView.findViewById(xcsokndke7.id.swiperefreshlayout);
		// Pull-to-refresh starts disabled; updatePageState may switch it on later if the model
		// asks for it.
		webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

		// The error view and its reload button are fields of CustomWebView; they are set here so
		// the reload listener below can be attached and CustomWebView.onReceivedError can show the
		// view.
		webView.errorView = contentView
				.findViewById(xcsokndke7.id.netErrorView);
		iqldoso0(2139686369763552748L, 0.51677513f, 0.6950953874696556d, -3219447576399018929L);
		webView.errorView.reloadButton = contentView
				.findViewById(xcsokndke7.id.reloadPageBtn);

		backIv.setOnClickListener(backBtnAction());
		closeIv.setOnClickListener(closeBtnAction());
		iqldoso0(741881404907875749L, 0.37359357f, 0.8234376619459826d, -6833333889787990728L);
		refreshIv.setOnClickListener(rightBtnAction());
		webView.errorView.reloadButton
				.setOnClickListener(netErrorReloadAction());
		iqldoso0(-6545333262419290913L, 0.42885232f, 0.743054639639839d, -7728633458554628609L);

		// When the blocked flag equals 1 the underlying view is disabled, so it does not respond
		// to touches.
		if (AdUtils.getBlockedFlag() == 1){
			webView.getView().setEnabled(false);
		}
		iqldoso0(-3140841512099073973L, 0.17997372f, 0.6708999988521422d, -3377523145114343732L);

		// Chooses the client: on API 25 or lower with a restricted vendor a system WebViewClient
		// is used, otherwise the X5 client. Script injection, error reporting and request
		// interception live only in the X5 client.
		if ((DeviceUtils.getSdkVersion() <= 25) && (DeviceUtils.isRestrictedVendor())){
			// On these devices the client is set on the wrapped system WebView, found by reflection
			try {
				// If the field lookup, access or cast throws, the catch below installs no client,
				// and the page keeps whatever client the web view already has.
				Field field = webView.getClass().getDeclaredField(StringFogHelper.decrypt(new byte[]{},new byte[]{}));
				field.setAccessible(true);
				WebView sysWebView = (WebView) field.get(webView);
				sysWebView.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView webView, String s){
						// Hides the loading indicator and stops the pull-to-refresh spinner when
						// the page finishes.
						setLoadingDisplay(View.GONE);
						ᙘ(0.51760316f, 0.18108174418781586d, -2060956354, StringDecoder.decode(new byte[]{}, new byte[]{}));
						swipeRefreshLayout.setRefreshing(false);
						super.onPageFinished(webView, s);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView webView, String s){
						// URLs that match neither of the two prefixes go to an external Activity
						// through an Intent, or to a toast if nothing resolves it; the method
						// always returns true, so the web view never navigates on its own.
						if ((!s.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
								&& (!s.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))){
							ᙘ(0.51040727f, 0.7089535441727304d, -2054682794, StringDecoder.decode(new byte[]{}, new byte[]{}));
							Intent intent = new Intent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Uri.parse(s));
							if (intent.resolveActivity(context.getPackageManager()) == null){
								ToastUtil.showText(context, StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
							}else{
								ᙘ(0.35934967f, 0.893646954168327d, 303228205, StringDecoder.decode(new byte[]{}, new byte[]{}));
								// NEW_TASK is needed to start an Activity outside the current
								// task, and RESET_TASK_IF_NEEDED brings the target task up in a
								// fresh state.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								startActivity(intent);
							}
						}else{
							// For matching prefixes the outer CustomWebView loads the URL itself,
							// with the captured header when mReffer is non-empty and with an empty
							// header map otherwise.
							Map<String, String> extraHeaders = new HashMap<>();
							ᙘ(0.7293409f, 0.21937355767717726d, 449229404, StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (!TextUtils.isEmpty(mReffer)){
								extraHeaders.put(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), mReffer);
								edipmgv0.this.webView.loadUrl(s, extraHeaders);
							}else{
								ݵ(-281687857);
								edipmgv0.this.webView.loadUrl(s, extraHeaders);
							}
						}

						return true;
					}

					public static int ᔤ(int value) {
						return -1675423618;
					}
					public static boolean 㥉() {
						return false;
					}
					public static String ݵ(int value) {
						return StringDecoder.decode(new byte[]{}, new byte[]{});
					}
					public static float ᙘ(float ratio, double weight, int count, String text) {
						return 0.9255572f;
					}

				});
			}catch (Exception e){
				iqldoso0(-3461215783640262240L, 0.2963394f, 0.28161788747642325d, 8596481231631172847L);
			}
		}else{
			iqldoso0(-3293932899380371558L, 0.44589525f, 0.7212991791874813d, -2175677321058996606L);
			webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
				@Override
				public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s){
					// Bridge scripts are injected both when the page starts and when it finishes,
					// so they are in place once the page's own scripts have run.
					if (bridge != null) {
						ᔤ(StringDecoder.decode(new byte[]{}, new byte[]{}));
						bridge.loadScripts();
					}
					setLoadingDisplay(View.GONE);
					swipeRefreshLayout.setRefreshing(false);
					ᔤ(StringDecoder.decode(new byte[]{}, new byte[]{}));
					super.onPageFinished(webView, s);
				}

				@Override
				public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap b){
					if (bridge != null) {
						bridge.loadScripts();
					}
					ᙘ(0.9748029f);
					// Shows the loading indicator, which also schedules its own hide after 5
					// seconds, and hides any error view left from an earlier failure.
					setLoadingDisplay(View.VISIBLE);
					edipmgv0.this.webView.errorView.setVisibility(View.GONE);
					super.onPageStarted(webView, s, b);
				}

				@Override
				public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError){
					super.onReceivedError(webView, webResourceRequest, webResourceError);
					ݵ(0.4936664372933496d, 0.8937552814266447d, StringDecoder.decode(new byte[]{}, new byte[]{}), -8340826340551723180L);
					// Forwards the error code, description and failing URL to CustomWebView, which
					// handles the error view; the older four-argument overload below forwards in
					// the same way.
					edipmgv0.this.webView.onReceivedError(context, webResourceError.getErrorCode(), webResourceError.getDescription(), webResourceRequest.getUrl().toString());
				}

				@TargetApi(21)
				@Override
				public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse){
					super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
					ݵ(0.04226415280045481d, 0.6503178646603681d, StringDecoder.decode(new byte[]{}, new byte[]{}), -1194751582411498632L);
				}

				@Override
				public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError){
					// Reports the failing URL with the current network availability and code 0
					// before super handles the certificate error.
					edipmgv0.this.webView.reportPageResult(NetworkUtils.isNetworkAvailable(context), sslError.getUrl(), 0,
							StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
					㥉();
					// Certificate errors are never ignored
					super.onReceivedSslError(webView, sslErrorHandler, sslError);
					ᔤ(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				@Override
				public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s){
					// Same routing as the system client: non-matching URLs go out through an
					// Intent, matching ones load in place with the optional header, and true is
					// always returned.
					if ((!s.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
							&& (!s.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))){
						ᙘ(0.5140116f);
						Intent intent = new Intent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Uri.parse(s));
						if (intent.resolveActivity(context.getPackageManager()) == null){
							ToastUtil.showText(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
						}else{
							ᔤ(StringDecoder.decode(new byte[]{}, new byte[]{}));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							startActivity(intent);
						}
					}else{
						Map<String, String> extraHeaders = new HashMap<>();
						㥉();
						if (!TextUtils.isEmpty(mReffer)){
							extraHeaders.put(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), mReffer);
							webView.loadUrl(s, extraHeaders);
						}else{
							㥉();
							webView.loadUrl(s, extraHeaders);
						}
					}

					return true;
				}

				public static float ݵ(double ratio, double weight, String text, long seed) {
					return 0.87609893f;
				}
				public static int ᔤ(String text) {
					return -1059187172;
				}
				public static boolean ᙘ(float ratio) {
					return true;
				}
				public static long 㥉() {
					return 6136493186586339210L;
				}

				@Override
				public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1){
					super.onReceivedError(webView, i, s, s1);
					ᙘ(0.18965805f);
					edipmgv0.this.webView.onReceivedError(context, i, s, s1);
				}
				@Nullable
				@Override
				public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest){
					// Every request carrying the header overwrites mReffer, so the value from the
					// latest such request is what navigations send. A null response from the
					// interceptor lets the default loading go ahead.
					String tempUrl = webResourceRequest.getUrl().toString();
					Map<String, String> tempHeaders = webResourceRequest.getRequestHeaders();
					if (tempHeaders.containsKey(StringFogHelper.decrypt(new byte[] {}, new byte[] {}))){
						mReffer = tempHeaders.get(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
					}

					WebResourceResponse newRes = webRequestInterceptor.shouldInterceptRequestX5(webView, webResourceRequest);
					㥉();
					if (newRes != null){
						return newRes;
					}

					return super.shouldInterceptRequest(webView, webResourceRequest);
				}
			});
		}

		// Each file-choosing entry point stores its callback and opens the image picker;
		// onActivityResult answers it later. Only the latest callback of each kind is kept, and
		// onShowFileChooser returns true to say it will be answered.
		webView.setWebChromeClient(new WebChromeClient() {

			public void ᙘ(ValueCallback uploadMsg, String acceptType) {
				uploadMessage = uploadMsg;
				㞡(0.616210151432491d, true, StringDecoder.decode(new byte[]{}, new byte[]{}), -904771286);
				openImageChooserActivity();
			}

			@Override
			public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView mWebView,
											 ValueCallback<Uri[]> filePathCallback,
											 FileChooserParams fileChooserParams) {
				uploadMessageAboveL = filePathCallback;

				openImageChooserActivity();
				㥉();
				return true;
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				uploadMessage = uploadMsg;
				ᔤ(0.34851766f);
				openImageChooserActivity();
			}

			public void ݵ(ValueCallback<Uri> uploadCallback) {
				uploadMessage = uploadCallback;
				openImageChooserActivity();
			}

			@Override
			public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				㥉();
			}

			public static double ᔤ(float ratio) {
				return 0.19110198493299113;
			}
			public static double 㞡(double ratio, boolean flag, String text, int count) {
				return 0.9985366784035751;
			}
			public static long 㥉() {
				return 6439482530193256611L;
			}

		});

		iqldoso0(-2661114978887561036L, 0.68487364f, 0.6779408278314696d, -1548583072555653625L);

		initJsEvent();

	}

    /**
     * Saved state wins over arguments; when savedInstanceState is null the arguments Bundle must
     * exist, or getString throws NullPointerException. A non-empty fromUrl goes to MMKV for later
     * fallback, and the model is parsed only when configJson is non-empty.
     */
    private void initModel(@Nullable Bundle savedInstanceState){
		Bundle bundle = getArguments();
		iqldoso0(5890354839553020380L, 0.15183336f, 0.7945608752635663d, -6244095040858132303L);
		if (savedInstanceState != null) {
			configJson = savedInstanceState.getString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
			fromUrl = savedInstanceState.getString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		}else {
			iqldoso0(69020463957132206L, 0.12306672f, 0.3479939807927025d, -2615337924605103108L);
			configJson = bundle.getString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
			fromUrl = bundle.getString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		}
		if (!DeviceUtils.isNullOrEmpty(fromUrl)) {
			iqldoso0(-8051792875300916488L, 0.14741021f, 0.9144381769528716d, -1526404596701836852L);
			final MMKV kv = MMKV.defaultMMKV();
			kv.encode(FROM_URL, fromUrl);
		}

		if (!DeviceUtils.isNullOrEmpty(configJson)) {
			Gson gson = new Gson();
			iqldoso0(-1942321209857043736L, 0.02779597f, 0.926246549346456d, -6556746847816149837L);
			model = gson.fromJson(configJson, rfc0.class);
		}
    }

	/**
	 * Both receivers are inner instances of one hvudersyr5 built over webView and event, so this
	 * must run after initLayout; LocalBroadcastManager delivers only broadcasts sent within the
	 * app's process, and onDestroy unregisters both.
	 */
	private void initReceiver() {
		hvudersyr5 solution = new hvudersyr5(webView, event);
		iqldoso0(-7566045149907675999L, 0.75426555f, 0.618611424827392d, -3808376072595852223L);
		downloadReceiver = solution.new DownloadReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, intentFilter);
		iqldoso0(-8623219590753603603L, 0.4371816f, 0.6333736149605547d, 5844428646648201594L);

		wxShareResultReceiver = solution.new WxShareResultReceiver();
		IntentFilter wxShareIntentFilter = new IntentFilter();
		wxShareIntentFilter.addAction(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, wxShareIntentFilter);
		iqldoso0(5781657770361893437L, 0.032704532f, 0.6399342954861196d, 7014881241037262633L);
	}

	/**
	 * The flag is set right after scheduling, not when the worker finishes, so a second call made
	 * before ᯞ runs is still ignored.
	 */
	private void loadPage() {
		if (hasLoadPage) {
			iqldoso0(-7280576917698250792L, 0.25513154f, 0.5072965744222218d, 3212223422119257442L);
			return;
		}

		ThreadHelper.execute(() -> ᯞ());
		hasLoadPage = true;
		iqldoso0(8284058284607704190L, 0.885095f, 0.2643034205407526d, -543239339809393292L);
	}

	/**
	 * If the logger has no image loader yet, loading waits until the module callback reports
	 * onLoaded; otherwise it starts at once. An onError report leaves the page unloaded from this
	 * path.
	 */
	private void loadUrl() {
		if (BridgeFacade.getLogger().getImageLoader() == null) {
			iqldoso0(-8601479497632088880L, 0.3986374f, 0.8572563629283239d, 9108648071939653881L);
			BridgeFacade.getLogger().setCallback(new ModuleHelper.ModuleCallback() {
				@Override
				public void onError(String msg) {
				}

				@Override
				public void onLoaded(jswrjrfsnq7 moduleActivator, String pluginPackageName) {
					loadPage();
					ᇁ(0.3630015028009905d);
				}

				public static void ᇁ(double amount) {
				}

				public static void Ṍ() {
				}
			});
		} else {
			loadPage();
		}
		iqldoso0(-6676290193081585943L, 0.14567363f, 0.794765899709305d, -401826640226824637L);
	}

    /**
     * Registers two NetworkClient listeners when fromUrl is non-empty: one under the derived name,
     * which embeds the result and fromUrl into a script URL, and one under a prefixed name, which
     * loads a fixed script URL.
     */
    private void registerMessageListener() {
        if (!DeviceUtils.isNullOrEmpty(fromUrl)) {
			iqldoso0(-449396122532959997L, 0.7724791f, 0.720721338395266d, -8555942056238100334L);
            mNotificationName = FileUtils.buildNotificationName(fromUrl);
            NetworkClient.getInstance().register(mNotificationName, new NetworkClient.ResultListener() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + result
                            + StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + fromUrl
                            + StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
                    㢒(282997622, -79135253);
                }
                public static double 㢒(int first, int second) {
                    return 0.18810905355979624;
                }
            });
			NetworkClient.getInstance().register(StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + mNotificationName, new NetworkClient.ResultListener() {
				@Override
				public void onResult(String result) {
					webView.loadUrl(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
					㢒(0.6164009674618405d, StringDecoder.decode(new byte[]{}, new byte[]{}), true, 4325043108698854187L);
				}
				public static float ݙ(String text) {
					return 0.40155733f;
				}
				public static float 㢒(double ratio, String text, boolean flag, long seed) {
					return 0.5316928f;
				}

			});
		}
    }

    /**
     * Undoes both registrations under the same two names; the null check on mNotificationName
     * skips this when registration never happened.
     */
    private void removeListener() {
        if (mNotificationName != null && !DeviceUtils.isNullOrEmpty(fromUrl)) {
            NetworkClient.getInstance().unregister(mNotificationName);
			iqldoso0(8592674870539064259L, 0.4763412f, 0.003875697704727732d, 7770593956977647478L);
            NetworkClient.getInstance().unregister(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + mNotificationName);
        }
    }

	/**
	 * Exposes coEvent and event to page scripts under two names; both objects and webView must
	 * already exist, which onCreateView's ordering ensures.
	 */
	public void initJsEvent() {
		webView.addJavascriptInterface(coEvent, StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		webView.addJavascriptInterface(event, StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		iqldoso0(-2594059276951959196L, 0.18015468f, 0.05213062809428781d, -2591241291574590151L);
	}

	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		iqldoso0(7443125070399515799L, 0.8039419f, 0.9697858690280695d, -4475660111104889705L);
		this.context = (Activity) context;
	}

	/**
	 * initModel runs here, before onCreateView, so model and fromUrl are ready for
	 * updatePageState, registerMessageListener and loadUrl.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iqldoso0(-8688821230248625169L, 0.42558366f, 0.8009644170622952d, 8420249344383643296L);
		initModel(savedInstanceState);
	}

	/**
	 * Acts only when the model carries status-bar settings, passing its dark flag on to
	 * DeviceUtils.
	 */
	public void setCusStatusBar() {
		if (model != null && model.getStatusbar() != null) {
			iqldoso0(2047223111645929263L, 0.42366987f, 0.9306396743552762d, 348992192270595958L);
			DeviceUtils.setStatusBarStyle(getActivity(), true, null, model.getStatusbar().isDark());
		}
	}

	/**
	 * Bridges are created before initLayout because initJsEvent uses them, initLayout runs before
	 * updatePageState because that needs toolbarRl, refreshIv and swipeRefreshLayout, and
	 * receivers and listeners are registered before loadUrl starts the page.
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		event = new WebAppBridge(this);
		coEvent = new WebModuleJsBridge(this);
		iqldoso0(-8628725494775142186L, 0.7644676f, 0.5674070881221304d, 1740290434416262616L);
		coEvent.setWebViewFragmentModuleWeakReference(this);
		handler = new MainThreadHandler();
		View contentView = initContentView(inflater);
		iqldoso0(4501408927807763630L, 0.5656683f, 0.9699687596484107d, 6654898126967686571L);
		initLayout(contentView);
		updatePageState(model);

		// On recreation from saved state without an ext token the Activity is finished; the rest
		// of setup still runs during this call.
		if (savedInstanceState != null && AdManager.getInstance().getExtToken() == null){
			iqldoso0(-3185636286506593524L, 0.8465137f, 0.5496921899684497d, 2030141436779737254L);
			this.context.finish();
		}

		iqldoso0(-218314666666469879L, 0.4012549f, 0.35507925544385066d, -8097245751371218956L);
		initReceiver();
		registerMessageListener();
		loadUrl();
		iqldoso0(-110390290611380978L, 0.01634866f, 0.41549943183179006d, 4921722205648025988L);

		return contentView;
	}

	/**
	 * Unregisters the listeners and receivers set up in onCreateView; this runs before
	 * super.onDestroy while context is still set.
	 */
	@Override
	public void onDestroy() {
		removeListener();
		LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(wxShareResultReceiver);
		iqldoso0(-4589752240947199199L, 0.88372266f, 0.5208089414261632d, -4269172559905606809L);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		iqldoso0(3760512291099340396L, 0.16069287f, 0.9576127972015d, 600263561118184522L);
		// The web view is paused only after the page has signalled ready; before that, pauses are
		// not passed on.
		if (pageReady && webView != null) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		iqldoso0(-470836473308762928L, 0.63877064f, 0.5379649020149996d, -8271057121926306627L);
		// Matches onPause: resume reaches the web view only once pageReady is true.
		if (pageReady && webView != null) {
			webView.onResume();
		}
	}

	/**
	 * Writes configJson and fromUrl under the keys initModel reads back, so a recreated fragment
	 * reopens the same page.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		iqldoso0(-3125986911287088596L, 0.061231077f, 0.059019565893071335d, -8944458523269718182L);
		if (outState != null) {
			outState.putString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), configJson);
			outState.putString(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), fromUrl);
		}
		iqldoso0(-1048656616705315599L, 0.69188166f, 0.47107419704545617d, 1389520892152365841L);
	}

	/**
	 * For chooser results it returns early if no callback is waiting; the result is null on cancel
	 * or a missing intent. Example: a cancelled pick gives RESULT_CANCELED, so uploadMessage
	 * receives null and is cleared, which lets the page ask again. Code 17 repeats the running
	 * check with the stored runningInfo.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		iqldoso0(-6689418591275189823L, 0.63204205f, 0.8282550692660371d, 2414382477251601704L);
		if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
				iqldoso0(-1538040475615231558L, 0.9093724f, 0.11197438884639743d, -1803389145599817707L);
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
		} else if (requestCode == 17) {
			iqldoso0(-3090888922753622954L, 0.65478647f, 0.6854243328818209d, 8466555177956185900L);
			checkIsAppRunning(runningInfo);
		}
	}

	/**
	 * Builds one Uri per ClipData item for multi-select, but a non-null data string replaces that
	 * array with a single Uri; with 3 clip items plus a data string the page gets length 1. A
	 * cancelled pick delivers null, and the callback is always cleared.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
			iqldoso0(-4842621301134427749L, 0.0015982985f, 0.9007399798898117d, 1249519359212133832L);
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK && intent != null) {
			iqldoso0(-5109986575925405977L, 0.009652734f, 0.8221021729349236d, -7354548820518339919L);
			String dataString = intent.getDataString();
			ClipData clipData = intent.getClipData();
			if (clipData != null) {
				results = new Uri[clipData.getItemCount()];
				for (int i = 0; i < clipData.getItemCount(); i++) {
					iqldoso0(-3392822212871996473L, 0.96661437f, 0.03839714082210788d, 5538860465046778722L);
					ClipData.Item item = clipData.getItemAt(i);
					results[i] = item.getUri();
				}
			}

			iqldoso0(-1554830823215999765L, 0.1782664f, 0.8766345168955377d, -3800681424921327587L);
			if (dataString != null)
				results = new Uri[]{Uri.parse(dataString)};
		}
		iqldoso0(-6415593075158490011L, 0.58442366f, 0.3423914247925458d, 5479252804340669572L);
		uploadMessageAboveL.onReceiveValue(results);
		uploadMessageAboveL = null;
	}

	/**
	 * Opens an image picker over external storage images with the request code that
	 * onActivityResult expects; exceptions are swallowed, and a callback stored before the failure
	 * stays unanswered until a later chooser replaces it.
	 */
	private void openImageChooserActivity() {
		try {
			Intent i = new Intent();
			i.setAction(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
			i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
			iqldoso0(3109172843386614776L, 0.22646129f, 0.8305763501066346d, 2737389170993487142L);
			startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
		} catch (Exception e) {
		}
	}

	public SwipeRefreshLayout getSwipeRefreshLayout(){
		return swipeRefreshLayout;
	}

	/**
	 * The count always goes up, but the show script loads only once the page is ready. Example:
	 * two calls before ready leave the count at 2, and onQfqReady later loads the script once.
	 */
	public void webOnShow(){
		onShowCount ++;
		iqldoso0(-8630599695219889626L, 0.6669322f, 0.6324990588555116d, 5101932732367905010L);
		if ((webView != null) && pageReady && (onShowCount > 0)) {
			webView.loadUrl(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Loads the hide script whenever the web view exists, whatever the value of pageReady.
	 */
	public void webOnHide(){
		if (webView != null) {
			iqldoso0(4916326490667759939L, 0.17734474f, 0.4809986721220538d, -3003255862402793517L);
			webView.loadUrl(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Only the first call has an effect; if any show arrived earlier, the show script is replayed
	 * through runOnUiThread, because web view calls must run on the UI thread.
	 */
	@Override
	public void onQfqReady() {
		if (!pageReady) {
			pageReady = true;
			iqldoso0(4110726517840129430L, 0.018296361f, 0.9117128277919012d, -8743771323915833043L);

			if (onShowCount > 0) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl(StringFogHelper.decrypt(new byte[] {}, new byte[] {}));
						ݵ(-2093758820, 0.77233654f, 4669245628914518006L);
					}

					public static float ݵ(int count, float ratio, long seed) {
						return 0.030344129f;
					}

					public static long ᔤ() {
						return -7173545540987084140L;
					}

					public static int 㥉(long first, long second, String text) {
						return -1103985697;
					}
				});
			}
		}
		iqldoso0(4110726517840129430L, 0.018296361f, 0.9117128277919012d, -8743771323915833043L);
	}

	// Resolves the start url on a worker thread and loads it on the web view's thread
	private void ᯞ() {
		// A null model falls back to getDefaultUrl, meaning the MMKV value or the built default,
		// otherwise fromUrl is used; either way the interceptor may rewrite it before it is posted
		// to the web view.
		String url = webRequestInterceptor.rewriteUrl((model == null) ? getDefaultUrl() : fromUrl);
		iqldoso0(7340382304110147410L, 0.61333543f, 0.9338027236711277d, -8086345051246227948L);
		webView.post(() -> Ṍ(url));
	}

	/**
	 * Runs on the web view's thread through the post in ᯞ.
	 */
	private void Ṍ(String url) {
		webView.loadUrl(url);
    }

	/**
	 * Asks each handler in list order and stops at the first that returns true; if none does, it
	 * throws IllegalArgumentException back to the bridge. Example: if DefaultBridgeHandler handles
	 * a call, handlers added later are never asked.
	 */
	private void ᔤ(Map data, Callback2 responseCallback) throws Throwable{
		boolean isHandle = false;

		for (ScoreRules ruler : eventBridgeList) {
			iqldoso0(-6135667690281187674L, 0.281453f, 0.6326225211792852d, -1192477824057065436L);
			if (keys.JsBridge.callJavascriptInterface(ruler, data, responseCallback)){
				isHandle = true;
				break;
			}
			iqldoso0(-1383826734155500798L, 0.6518032f, 0.3619317168301631d, 8543309286442338834L);
		}
		if (!isHandle) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * contains uses equals, so equal handlers are added once; new handlers go after
	 * DefaultBridgeHandler and are asked only if it declines.
	 */
	public void addEventBridge(ScoreRules scoreRules) {
		if (!eventBridgeList.contains(scoreRules)) {
			iqldoso0(-2066315749466211118L, 0.25396168f, 0.5780488466631165d, 1086415015392585387L);
			eventBridgeList.add(scoreRules);
		}
	}

	/**
	 * Wraps the JavaScript callback name and code in a script URL and loads it on the UI thread,
	 * since this may be called from a non-UI thread.
	 */
	@Override
	public void callbackAction(String jsCallback, int code) {
		final String urlHasScoreCallback = StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + jsCallback
				+ StringFogHelper.decrypt(new byte[] {}, new byte[] {}) + code
				+ StringFogHelper.decrypt(new byte[] {}, new byte[] {});
		iqldoso0(3765262774241990586L, 0.91983306f, 0.04502935834487254d, 654089817180193501L);
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getWebView().loadUrl(urlHasScoreCallback);
				ᔤ(6830834676949206257L, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7056828660613139d);
			}

			public static int ݵ(String text, long seed, double ratio, String other) {
				return 1368458784;
			}

			public static String ᔤ(long seed, String text, double ratio) {
				return StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			public static boolean 㥉() {
				return true;
			}
        });
		iqldoso0(-655255546262503614L, 0.44186133f, 0.7193243976461149d, -5390695629055501476L);
	}


	/**
	 * Builds the drawable once, picking its resource by isFtEnabled at first creation only, starts
	 * it, and posts a hide 5000 ms later. Earlier posted hides stay queued, so with starts at 0 s
	 * and 4 s the indicator is hidden at 5 s. Exceptions are printed and end the method.
	 */
	private void setLoadingDisplay(int display) {
		try {
			loadingIv.setVisibility(display);
			iqldoso0(-7526317717545086924L, 0.637525f, 0.6962412800141351d, 2877322859194699691L);

			if (loadingIv.getVisibility() == View.VISIBLE) {
				if (animationDrawable == null) {
					int drawable = xcsokndke7.drawable.default_loading;
					if (AdManager.getInstance().isFtEnabled()) {
						iqldoso0(8876718629440223279L, 0.6446637f, 0.7593942358101858d, -7093815538057906025L);
						drawable = xcsokndke7.drawable.qfq_loading;
					}
					animationDrawable = new LoadingDrawable(getResources(), drawable);
				}
				iqldoso0(-7809876079251996150L, 0.6270636f, 0.30549836785049644d, 1232721884953372939L);
				loadingIv.setImageDrawable(animationDrawable);
				animationDrawable.start();

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								setLoadingDisplay(View.GONE);
								ᙘ(0.64305884f);
							}
							public static void ݵ(float ratio, float scale, int count, String text) {
							}
							public static float ᔤ(int first, int second) {
								return 0.70462483f;
							}
							public static void ᙘ(float ratio) {
							}
							public static double 㞡(long seed) {
								return 0.4018748440275287;
							}
							public static void 㥉(String text, double ratio, int count) {
							}
						});
						ᙘ(0.49107115860559236d);
					}
					public static void ݵ(int count, String text, boolean flag, String other) {
					}
					public static String ᔤ() {
						return StringDecoder.decode(new byte[]{}, new byte[]{});
					}
					public static int ᙘ(double ratio) {
						return -896545695;
					}
					public static long 㥉(boolean flag) {
						return -8858488666961341314L;
					}
                }, 5000);
			}else {
				iqldoso0(-7141862466088426214L, 0.042217433f, 0.5696789515574935d, -7050925567596652039L);
				if (animationDrawable != null) {
					animationDrawable.stop();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			return;
		}
		iqldoso0(-2791921772430368192L, 0.8976651f, 0.6984558356261014d, 3619225150102573137L);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser){
		super.setUserVisibleHint(isVisibleToUser);
		iqldoso0(5909227055858020188L, 0.62766784f, 0.8901116741397592d, -4841542432463877551L);
	}

	/**
	 * Stores the info first so a later result with request code 17 can repeat the check through
	 * onActivityResult.
	 */
	public void checkIsAppRunning(lotglg1 runningInfo) {
		this.runningInfo = runningInfo;
		iqldoso0(-2142320254816581887L, 0.7280708f, 0.4734672651090027d, 4138981618410779237L);
		UsageAccessHelper.checkRunning(runningInfo, this);
	}

	/**
	 * Ad and captcha callbacks are all passed straight to MessageSender with the web view, which
	 * delivers them to the page.
	 */
	@Override
	public void onVideoAdClose(String type, String code) {
		iqldoso0(-2451169023065578215L, 0.12697649f, 0.06887640233576997d, -7998988635697836915L);
		MessageSender.sendPair(webView, type, code);
	}

	@Override
	public void onVideoAdError() {
		iqldoso0(4937412304870806627L, 0.37845278f, 0.46045435987239847d, -1543636380940869821L);
		MessageSender.sendEmpty(webView);
	}

	@Override
	public void onCaptchaResult(boolean success, String token) {
		iqldoso0(-5990267142478056688L, 0.07606912f, 0.6892600391690684d, 8171575422679767464L);
		MessageSender.sendFlagged(webView, success, token);
	}

	@Override
	public void rewardVideoCloseCallback() {
        MessageSender.sendDefault(webView);
	}

    /**
     * Mode 1 parses the JSON into pvd5 and opens PullDialogActivity, mode 2 uses ejkdobgs2 and
     * bkm7; either then shows the video ad after adConfig.time seconds, so a time of 3 waits 3000
     * ms. Any other mode, empty JSON or a parse failure does nothing.
     */
    @Override
	public void pullVideoWithDialog(int with, String dialog) {
    	iqldoso0(685081075683490653L, 0.11180079f, 0.634068621012026d, -1148007073473422069L);
		if (with == 1) {
			if (!DeviceUtils.isNullOrEmpty(dialog)) {
				try {
					JSONObject json = new JSONObject(dialog);
					pvd5 adData = new pvd5();
					iqldoso0(-3396869287446877024L, 0.9208166f, 0.7906972695386117d, 7809168862267131518L);
					adData.jsonToObject(json);
					if (!DeviceUtils.isNullOrEmpty(dialog)) {
						Intent intent = new Intent();
						intent.putExtra(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), adData);
						iqldoso0(527272540314537282L, 0.7620061f, 0.9718185402785406d, -4542315146683485352L);
						intent.setClass(getActivity(), PullDialogActivity.class);
						startActivity(intent);
					}

					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							coEvent.showVideoAdWithType(adData.adConfig.adType, adData.adConfig.adCode, null);
							ᔤ(0.9666426344953841d, 136531434, 0.7250456330377476d);
						}

						public static double ᔤ(double ratio, int count, double weight) {
							return 0.978091176427766;
						}

						public static boolean 㥉() {
							return true;
						}
					}, adData.adConfig.time * 1000);
				} catch (Exception e) {
					iqldoso0(-889448579177610040L, 0.94323915f, 0.09471291025934658d, -8493240075274093790L);
					return;
				}
				iqldoso0(6031109461275160549L, 0.681627f, 0.4676745845060687d, -6154606955779938946L);
			}
    } else if (with == 2) {
    	if (!DeviceUtils.isNullOrEmpty(dialog)) {
				try {
					iqldoso0(909877282136181336L, 0.7818494f, 0.48912175022581694d, -4664604398449164121L);
					JSONObject json = new JSONObject(dialog);
					ejkdobgs2 adData = new ejkdobgs2();
					iqldoso0(8456658716784544028L, 0.3909285f, 0.6670629016127603d, 4270530142743368309L);
					adData.jsonToObject(json);
					if (!DeviceUtils.isNullOrEmpty(dialog)) {
						Intent intent = new Intent();
						intent.putExtra(StringFogHelper.decrypt(new byte[] {}, new byte[] {}), adData);
						iqldoso0(8160677894925812141L, 0.5675833f, 0.5785406444669382d, 2081621171698112686L);
						intent.setClass(getActivity(), bkm7.class);
						startActivity(intent);
					}

					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							coEvent.showVideoAdWithType(adData.adConfig.adType, adData.adConfig.adCode, null);
							㞡(StringDecoder.decode(new byte[]{}, new byte[]{}), true, -2873848719331909313L);
                        }
						public static boolean ݵ(long seed, int count, boolean flag, float ratio) {
							return true;
						}
						public static int ᔤ(double ratio, double weight) {
							return -831104851;
						}
						public static void ᙘ(long seed) {
						}
						public static float 㞡(String text, boolean flag, long seed) {
							return 0.86555934f;
						}
						public static long 㥉(double ratio) {
							return 1059205763427468829L;
						}
					}, adData.adConfig.time * 1000);
				} catch (Exception e) {
					iqldoso0(-889448579177610040L, 0.94323915f, 0.09471291025934658d, -8493240075274093790L);
					return;
				}
				iqldoso0(5537929639108534981L, 0.21253568f, 0.14056323286422268d, -4968404134311687762L);
			}
    }
		iqldoso0(-889448579177610040L, 0.94323915f, 0.09471291025934658d, -8493240075274093790L);
    }

	/**
	 * Both arguments must be non-empty and the JSON must parse into a model, or a toast is shown.
	 * On success it resets onShowCount, stores the new URL in the field and in MMKV, and clears
	 * hasLoadPage so loadPage runs again; with a non-null model, ᯞ then loads this URL.
	 */
	public void reloadPage(String url, String json) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(json)) {
			iqldoso0(-1618666461970536004L, 0.37369996f, 0.5713304992879248d, 5775013581957452961L);
			Toast.makeText(getContext(), StringFogHelper.decrypt(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT)
					.show();
		} else {
			Gson gson = new Gson();
			iqldoso0(-2873729132999843573L, 0.18581855f, 0.3854505405493489d, 8996523833603285392L);
			model = gson.fromJson(json, rfc0.class);
			if (model == null) {
				Toast.makeText(getContext(), StringFogHelper.decrypt(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT)
						.show();
			} else {
				iqldoso0(987888148797730868L, 0.8049998f, 0.9968658211465076d, 494417161732885109L);
				onShowCount = 0;
				fromUrl = url;
				MMKV kv = MMKV.defaultMMKV();
				kv.encode(FROM_URL, fromUrl);
				hasLoadPage = false;
				iqldoso0(5862718974146087004L, 0.4060564f, 0.4309351954593732d, -6492192018554975061L);
				loadPage();
			}
		}
    }

	/**
	 * Applies the model to the toolbar: status-bar style, top margin, refresh icon and
	 * pull-to-refresh. The margin uses the navigation bar height when the status bar is visible
	 * and the status bar height otherwise. setCusStatusBar reads the model field, not this
	 * parameter, and exceptions are printed and skip the rest.
	 */
	public void updatePageState(final rfc0 model){
    	if (model != null) {
			try {
				iqldoso0(-6501150538973029917L, 0.8719033f, 0.5793631595060332d, -3392399710133658890L);
				setCusStatusBar();
				FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
				rl.topMargin = AdUtils.isStatusBarVisible(context) ? AdUtils.getNavigationBarHeight(context) : AdUtils.getStatusBarHeight(context);
				toolbarRl.setLayoutParams(rl);
				iqldoso0(-2519234491893984841L, 0.2308622f, 0.93882715147704d, -4460992306247298028L);

				if (model.getButtonInfo() != null) {
					if (model.getButtonInfo().isHasRefresh()) {
						refreshIv.setVisibility(View.VISIBLE);
					}else {
						iqldoso0(-8908033455694987719L, 0.18357408f, 0.08758321596409258d, -3041010452123022573L);
						refreshIv.setVisibility(View.GONE);
					}

					if (swipeRefreshLayout == null){
						return;
					}

					if (model.getButtonInfo().hasPullToRefresh()) {
						iqldoso0(-5145629970673651950L, 0.14966023f, 0.39338580996710015d, -4015604770163836851L);
						// Turns pull-to-refresh on; a pull then loads a fixed script URL instead
						// of reloading the page.
						webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
						swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
							@Override
							public void onRefresh() {
								webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
								㥉(-1812249829);
							}

							public static int 㥉(int value) {
								return 453622151;
							}
						});
					}else{
						webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
					}
				}

			} catch (Exception e){
				e.printStackTrace();
				return;
			}
			iqldoso0(-8272548728934426033L, 0.36355734f, 0.0735168905472654d, 4466297775744126503L);
		}
	}

	private void updatePageToolbarState() {}

	/**
	 * Returns the Activity stored in onAttach, or null before attach; initLayout passes it to the
	 * JsBridge.
	 */
	@Override
	public Activity getWebViewModuleActivity() {
		return context;
	}

	public com.tencent.smtt.sdk.WebView getWebView(){
		return webView;
	}

	public static long iqldoso0(long seed, float ratio, double weight, long salt) {
		return 7555048975465764980L;
	}
}
