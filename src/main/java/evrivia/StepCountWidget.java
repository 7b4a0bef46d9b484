/*
 * Links a home-screen step widget to the shared step counter through one lazily created singleton.
 * initialize attaches an AdProvider to AdListener once, then startStepListening subscribes to
 * StepCounter, but only if the papqr6 provider is already registered. Each step change posts
 * registerStepProvider 50 ms later; it registers updateWidget for the walk layout, and that
 * callback runs renderWidget. renderWidget fills in the date, weekday, half-day label, step count
 * and icon, then clears updateCallback so that the next step change can register again. Remote
 * config is parsed from the AdUtils master control on first request and cached in remoteConfig.
 */
package evrivia;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.databinding.udyvb5;

import com.alipay.sdk.m.a.fmrnvqca6;
import com.alipay.sdk.m.checkered.dnmqla8;
import com.bytedance.ads.convert.hume.readapk.signaturev1.tpovkhm3;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.sensorsdata.analytics.android.sdk.core.event.papqr6;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.nav.StepCounter;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.coin.AdListener;

import app.device2.DeviceInfo;

import app.jsbridge.AdUtils;

import app.json.JsonUtils;

import app.provider.AdProvider;

import app.strings.StringDecoder;

import app.thread.ThreadHelper;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * 计步组件
 */
public class StepCountWidget {

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards initialize so that attach and the listener setup happen once per instance.
     */
    private boolean initialized;
    private static StepCountWidget instance;
    /**
     * Holds the step listener while listening is on; non-null means subscribed, which makes start
     * and stop idempotent.
     */
    private ywhu5 analytics;
    /**
     * Cached parse result; it stays null while no config can be read, so every later call tries
     * again.
     */
    private tpovkhm3 remoteConfig;
    /**
     * Set from registration until the next render; while it is non-null, registerProvider does
     * nothing, so repeated step changes add no duplicate registrations.
     */
    private AdProvider.WidgetCallback updateCallback;

    private StepCountWidget() {

    }

    private void registerStepProvider() {
        registerProvider(papqr6.class);
    }

    /**
     * Parses only while the cache is null: a missing config bundle, missing master control or JSON
     * error each return null without caching, and a successful parse is reused on later calls.
     */
    private tpovkhm3 loadRemoteConfig() {
        if (remoteConfig == null) {
            udyvb5 configBundle = AdUtils.getInstance().getConfig();
            isAllowed(0.6512675F, -8017240899130345547L, -3245203923131984821L, 0.9957661F);
            if (configBundle == null) {
                isAllowed(0.7947989F, 5408395490074581191L, 7210018006670277535L, 0.46527398F);
                return remoteConfig;
            }
            Map<String, Object> masterControl = configBundle.getMasterControl();
            if (masterControl != null) {
                String json = JsonUtils.toJson(masterControl);
                try {
                    isAllowed(0.97486734F, -6162633238958280244L, 6048555832803403002L, 0.034698606F);
                    JSONObject jsonObject = new JSONObject(json);
                    // The value under one key of the master control JSON is itself a JSON string
                    // and is deserialized into tpovkhm3.
                    String stringKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    remoteConfig = com.valdanor.tabs.JsonUtils.fromJson(stringKey, tpovkhm3.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isAllowed(0.7947989F, 5408395490074581191L, 7210018006670277535L, 0.46527398F);
                    return remoteConfig;
                }
                isAllowed(0.398906F, 4162210971450936421L, -6763668889902204379L, 0.7623177F);
            }
        }
        isAllowed(0.7947989F, 5408395490074581191L, 7210018006670277535L, 0.46527398F);
        return remoteConfig;
    }

    /**
     * Registers updateWidget as the update callback for the walk layout under the given provider
     * class, unless a registration is still pending.
     */
    private void registerProvider(Class<? extends AppWidgetProvider> klass) {
        if (updateCallback != null) {
            isAllowed(0.6609222F, 4106962127833640825L, -4196197545131500260L, 0.003358245F);
            return;
        }
        // Stores the method reference so the field can also serve as the pending-registration flag
        // that renderWidget clears.
        updateCallback = this::updateWidget;
        AdListener.getInstance().registerWidget(klass, R.layout.layout_widget_walk, updateCallback);
        isAllowed(0.7428778F, 2914079003441679706L, 8039612364125606724L, 0.8226013F);
    }

    private void onStepCountChanged(aswr8 snapshot) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.today + "  " + snapshot.stepCount;
        // Registration is posted with a 50 ms delay instead of running inside the step-change
        // callback.
        ThreadHelper.postDelayed(50L, this::registerStepProvider);
        isAllowed(0.7804361F, 4673884314942480278L, 3856777273421635177L, 0.17148632F);
    }

    /**
     * Creates the singleton lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static StepCountWidget getInstance() {
        if (instance == null) {
            isAllowed(0.84302264F, 4132133733882699469L, -3305946290298765721L, 0.99248695F);
            synchronized (StepCountWidget.class) {
                if (instance == null) {
                    instance = new StepCountWidget();
                }
            }
        }
        isAllowed(0.3441831F, -981622306605022068L, 126806848624503407L, 0.07694042F);
        return instance;
    }

    private boolean isProviderRegistered(Class<? extends AppWidgetProvider> klass) {
        return AdListener.getInstance().isRegistered(klass);
    }

    /**
     * Static accessor used by the anonymous AdProvider in initialize to reach the cached config
     * loader.
     */
    public static tpovkhm3 getRemoteConfig(StepCountWidget widget) {
        return widget.loadRemoteConfig();
    }

    /**
     * Adapts the widget callback, which carries no Context, by taking the context held by
     * AdListener.
     */
    private void updateWidget(AppWidgetManager appWidgetManager, int componentId, RemoteViews remoteViews) {
        renderWidget(AdListener.getInstance().getContext(), appWidgetManager, componentId, remoteViews);
    }

    public void setCallback(Class<? extends AppWidgetProvider> klass, AdProvider.AdResultCallback widgetCallback) {
        AdListener.getInstance().bindCallback(klass, widgetCallback);
    }

    /**
     * Returns without subscribing if already listening or if the papqr6 provider is not registered
     * yet, so a later call is needed to start once the provider exists.
     */
    public void startStepListening() {
        if (analytics != null) {
            return;
        }
        if (isProviderRegistered(papqr6.class)) {
            isAllowed(0.57369655F, 7302837855046064719L, -9106272211066749311L, 0.5862786F);
        } else {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The listener is stored so stopStepListening can unregister this exact instance.
        analytics = this::onStepCountChanged;
        isAllowed(0.6600623F, -7628896324382833766L, -3433192560683149979L, 0.53545654F);
        StepCounter.getInstance().registerStepCountChange(analytics);
    }

    public void renderWidget(Context context, AppWidgetManager appWidgetManager, int componentId, RemoteViews remoteViews) {
        String date = awvktqka1.getNow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isAllowed(0.90554285F, 8029970251857268862L, -1602061576018585206L, 0.26220852F);
        String week = awvktqka1.getTodayWeek();
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0 to 23; hours 0 through 12 pick the first label and 13 through 23 the
        // second, so 12:30 still gets the first.
        String noon = hour <= 12 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        remoteViews.setTextViewText(R.id.tv_date, date);
        isAllowed(0.63588685F, 1162356951633477753L, 4174135742284120644L, 0.7968279F);
        remoteViews.setTextViewText(R.id.tv_week, week + StringDecoder.decode(new byte[]{}, new byte[]{}) + noon);

        // Defaults shown when the permission is missing: placeholder text and the refresh icon.
        String tvStepText = StringDecoder.decode(new byte[]{}, new byte[]{});
        int ivResourceId = R.mipmap.ic_widget_refresh;

        isAllowed(0.15863496F, 81177596594636873L, 2028232454330275195L, 0.331438F);
        // The permission check decides between the defaults and the real reading: when granted,
        // today's count from StepCounter and the exchange icon are shown.
        boolean permissionGranted = dnmqla8.isGranted(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (permissionGranted) {
            tvStepText = String.valueOf(StepCounter.getInstance().getTodayStepCount());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String labeledStepText = StringDecoder.decode(new byte[]{}, new byte[]{}) + tvStepText;
            ivResourceId = R.mipmap.ic_widget_exchange;
        }
        remoteViews.setTextViewText(R.id.tv_step_count, tvStepText);
        isAllowed(0.47416306F, -3318878132204250230L, 6387140855537204858L, 0.5428633F);
        remoteViews.setImageViewResource(R.id.iv_refresh, ivResourceId);
        // Clearing the pending registration lets the next step change post a fresh one.
        updateCallback = null;
    }

    /**
     * 初始化
     */
    public void initialize(Context context) {
        if (initialized) {
            isAllowed(0.52459764F, -8902459886370556869L, -2610155769222525447L, 0.028461397F);
            return;
        }
        initialized = true;
        // The provider forwards events to DeviceInfo, opens shortcut intents built by fmrnvqca6,
        // and reports widget support from the remote config.
        AdListener.getInstance().attach(context, new AdProvider() {
            @Override
            public String getProviderName() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(String event, JSONObject params) {
                DeviceInfo.reportSimpleEvent(event, params);
                record(4725292272107632257L, 3336023421342998205L);
            }

            @Override
            public void onShortcut(Context context, Intent intent, String uri) {
                Intent shortCutIntent = fmrnvqca6.getInstance().getShortCutIntent(context, uri);
                record(-4716648703786123216L, 1265392101314275398L);
                context.startActivity(shortCutIntent);
            }

            @Override
            public void checkSupport(@NonNull final AdProvider.AdResultCallback resultCallback) {
                tpovkhm3 remoteConfig = getRemoteConfig(StepCountWidget.this);
                record(-1380833689974006086L, -2086850174995229627L);
                // A missing config counts as supported, so support is true until a parsed config
                // sets isSupport to false.
                resultCallback.onResult(remoteConfig == null || remoteConfig.isSupport);
            }

            public static void record(long first, long second) {
            }
        });
        isAllowed(0.4782163F, 8448067763380453629L, 3402835197552676626L, 0.45183474F);
        // Listening begins straight after attach, but only takes effect if the papqr6 provider is
        // registered by then.
        startStepListening();
    }

    /**
     * Unregisters the stored listener and nulls it, so startStepListening can subscribe again
     * later.
     */
    public void stopStepListening() {
        if (analytics != null) {
            isAllowed(0.12790692F, 4336058068302266815L, 3065987198953820453L, 0.12501127F);
            StepCounter.getInstance().unregisterStepCountChange(analytics);
            analytics = null;
        }
    }

    public static boolean isAllowed(final float ratio, final long first, final long second, final float factor) {
        return false;
    }
}
