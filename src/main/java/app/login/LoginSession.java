/*
 * Holds the settings of one login session and turns them into a cached AdConfig for the ad layer.
 * A session is normally made through the nested Builder, whose build method pushes every gathered
 * value through the session's setters one field at a time. fetchResult reads those fields,
 * together with the user id and ad code from AdUtils, the app's package name and a per-call flag
 * from vkymkhfuv8, and builds an AdConfig only on the first call. After that it returns the same
 * object, refreshing only its extras when the AdManager version code allows it. Several boolean
 * queries read flags from the optional extras JSON and treat a missing object as a fixed answer.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.cradview.widget.jbebveku3;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads9.AdUtils;
import app.config3.AdConfig;
import ads4.StringDecryptor;
import ad.sdk.AdManager;
import strings.StringDecoder;

public class LoginSession {
    private boolean pending;
    private boolean ready;
    private String userName;
    /**
     * Optional JSON of extra flags, created lazily by putExtra or replaced by setExtras. It may
     * stay null, and isSuccessful, isFlagSet, needsRegistration and fetchResult each give a fixed
     * answer in that case.
     */
    private JSONObject extras;
    /**
     * Written only together with message through setMessage. getChannel, 㙡 and 㞡 all return this
     * one field.
     */
    private String channel;
    private String appId;
    /**
     * Has no setter: Builder.build writes it directly, which a nested class may do with a private
     * field. fetchResult does not read it.
     */
    private String token;
    private jbebveku3 adConfig;
    private String redirectUrl;
    private boolean verified;
    private boolean debug;
    private String defaultName;
    private boolean enabled;
    private boolean secure;
    private boolean flagged;
    private String signature;
    private String title;
    private String subtitle;
    private String message;
    private String fallbackLabel;
    private boolean strict;
    private String lastError;
    private boolean active;
    private String subject;
    /**
     * Built once by fetchResult and reused while non-null. Later field changes do not reach it
     * until setCachedResult replaces it, for example with null to force a rebuild.
     */
    private AdConfig cachedResult;
    private String description;
    private String callbackUrl;
    private boolean loading;
    /**
     * Defaults to true only for a session made with new. Builder.build always overwrites it with
     * the Builder's value, which is false unless withAutoSync(true) is called.
     */
    private boolean autoSync = true;

    /**
     * 设置调试状态
     */
    public void setDebug(boolean isDebugMode) {
        this.debug = isDebugMode;
    }

    public jbebveku3 getAdConfig() {
        return this.adConfig;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Prefers the user id from AdUtils and falls back to fallbackLabel when that id is null or
     * empty. The result can still be null if no fallback label was set. fetchResult uses it as the
     * AdConfig title, and containsCurrentUser looks it up in the subtitle list.
     */
    public String getDisplayName() {
        String userId = AdUtils.getUserId();
        computeStamp(0.37053794F, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果userId 为空，返回别名
        if (TextUtils.isEmpty(userId)) {
            userId = this.fallbackLabel;
        }
        return userId;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isAutoSync() {
        return this.autoSync;
    }

    /**
     * Reads one boolean flag from extras under a decrypted key. optBoolean yields false when the
     * key is absent or its value is not a boolean or boolean string, and a null extras also gives
     * false.
     */
    public boolean isSuccessful() {
        JSONObject extras = this.getExtras();
        isOffline();
        if (extras == null) return false;
        boolean status = extras.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return status;
    }

    /**
     * 设置回调url
     */
    public void setCallbackUrl(String urlString) {
        this.callbackUrl = urlString;
        buildKey(0.8910358988510927, 1593019070278082330L, -960372259);
    }

    public String getMessage() {
        return this.message;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
        buildLabel(914193318, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.023832858F);
    }

    public void setAdConfig(jbebveku3 adConfig) {
        this.adConfig = adConfig;
        checkState(0.23125297F, 0.23011535068829525, true);
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
        buildLabel(-1625975688, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.122846484F);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the session's AdConfig, building it on first use. The extras map passed to AdConfig
     * is rebuilt on every call, while the rest of the config is frozen at first build.
     */
    public AdConfig fetchResult(Context context) {
        Map<String, Object> extras;
        // When the context-backed flag is set, the map holds one decrypted key mapped to 1.
        // Otherwise it is null and AdConfig gets no extras.
        if (vkymkhfuv8.getBoolean(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            buildKey(0.5550621739142247, -8947201988256910607L, 2106031881);
            extras = new HashMap<>();
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        } else {
            extras = null;
        }
        // Only a null cache triggers a build, so the first call fixes referrer, title, package,
        // user name and the other inputs for all later calls.
        if (this.cachedResult == null) {
            computeStamp(0.87943655F, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cacheKey;
            // The cache key is empty when there are no session extras. optString also returns an
            // empty string when the key is missing, so the value passed on is never null.
            if (this.getExtras() == null) {
                cacheKey = "";
            } else {
                cacheKey = this.getExtras().optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Referrer comes from resolveDisplayName (ad code or defaultName), the tag from
            // lastError, and the title from getDisplayName (user id or fallbackLabel).
            AdConfig.ConfigBuilder builder = new AdConfig.ConfigBuilder()
                    .setReferrer(this.resolveDisplayName())
                    .setTag(this.getLastError())
                    .setTitle(this.getDisplayName())
                    .setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            buildLabel(-161386910, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5385014F);
            // URL is the app's package name, path is the session's user name, and closeable
            // follows the verified flag.
            AdConfig.ConfigBuilder withTarget = builder.setUrl(context.getPackageName())
                    .setPath(this.getUserName())
                    .setEnabled(this.isEnabled())
                    .setCloseable(this.isVerified());
            buildLabel(-821560749, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5402991F);
            // The rule is the session's jbebveku3 object and keywords are always an empty set. The
            // cache key and this call's extras map complete the config.
            AdConfig.ConfigBuilder withExtras = withTarget.setRule(this.getAdConfig())
                    .setExtras(extras)
                    .setKeywords(CollectionUtils.newHashSet(new String[]{}))
                    .setCacheKey(cacheKey);
            buildKey(0.56933782119855, 31005540115456491L, 342998884);
            // The AdConfig's token slot is filled from redirectUrl; the session's own token field
            // is not passed here.
            this.cachedResult = withExtras.setToken(this.getRedirectUrl()).build();
        } else if (AdManager.getInstance().getVersionCode() >= 4075) {
            this.cachedResult.setExtras(extras);
        }
        return this.cachedResult;
    }

    public boolean isPending() {
        return this.pending;
    }

    /**
     * Same lookup pattern as isSuccessful, but with its own decrypted key: false when extras is
     * null or the flag is absent.
     */
    public boolean isFlagSet() {
        JSONObject extras = this.getExtras();
        computeStamp(0.7391481F, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (extras == null) return false;
        return extras.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public void setAppId(String appId) {
        this.appId = appId;
        buildLabel(1922190814, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.09403664F);
    }

    /**
     * Sets channel and message in one call. Builder.build passes its title as the message, so a
     * built session has equal title and message.
     */
    public void setMessage(String channel, String message) {
        this.channel = channel;
        buildLabel(2062541345, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.88894564F);
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
        isOffline();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        isOffline();
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isReady() {
        return this.ready;
    }

    public JSONObject getExtras() {
        return this.extras;
    }

    public void setFallbackLabel(String label) {
        this.fallbackLabel = label;
        isOffline();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        checkState(0.83417934F, 0.8255170069505308, true);
    }

    public boolean isStrict() {
        return this.strict;
    }

    /**
     * Lets a caller inject or clear the config that fetchResult returns. Passing null makes the
     * next fetchResult build a fresh one from current fields.
     */
    public void setCachedResult(AdConfig adConfig) {
        this.cachedResult = adConfig;
        checkState(0.78012735F, 0.2509136125922927, true);
    }

    public void setDescription(String description) {
        this.description = description;
        computeStamp(0.5573971F, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUserName(String str) {
        this.userName = str;
        buildKey(0.4744774901096258, -2439520619555259370L, -718793146);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        buildLabel(477053490, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.89883584F);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getToken() {
        return this.token;
    }

    public void setAppIdAndSubject(String appId, String subject) {
        this.appId = appId;
        isOffline();
        this.subject = subject;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        buildLabel(830828403, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.80264235F);
    }

    /**
     * 添加额外的字段
     */
    public void putExtra(String key, Object value) {
        // Creates the JSON object on first use, so callers need not call setExtras first.
        if (this.extras == null) {
            buildLabel(719204047, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4953655F);
            this.extras = new JSONObject();
        }

        // JSONObject.put throws for a null key or a non-finite number such as NaN. The error is
        // printed and the extra is dropped. A null value removes any existing mapping for the key
        // instead of storing null.
        try {
            this.extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        computeStamp(0.31801796F, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
        computeStamp(0.39836282F, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers the ad code from AdUtils and falls back to defaultName when it is null or empty.
     * fetchResult uses the result as the AdConfig referrer.
     */
    public String resolveDisplayName() {
        String adCode = AdUtils.getAdCode();
        buildLabel(-871580189, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5628711F);
        if (TextUtils.isEmpty(adCode)) adCode = this.defaultName;
        return adCode;
    }

    public void setSecure(boolean isSecured) {
        this.secure = isSecured;
        checkState(0.73547035F, 0.4145465902041826, false);
    }

    public String getLastError() {
        return this.lastError;
    }

    /**
     * Inverse of a stored flag: registration is needed when extras is null, when the key is
     * missing, or when its value is false. It is not needed only when the flag reads true.
     */
    public boolean needsRegistration() {
        JSONObject extras = this.getExtras();
        buildLabel(1235229081, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4108423F);
        if (extras != null) {
            return !extras.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
        checkState(0.9598142F, 0.7030900949953186, true);
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
        isOffline();
    }

    public String getChannel() {
        return this.channel;
    }

    /** The user type (group) the host set as the channel. */
    public String 㙡() {
        return this.channel;
    }

    /** The channel the host set: the splash, font-size popup, rewards and WeChat sign-in read it by this name. */
    public String 㞡() {
        return this.channel;
    }

    /** Whether the host takes the WeChat sign-in result itself (its active flag): WeChatLoginActivity reads it by this name. */
    public boolean ₱() {
        return this.active;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
        computeStamp(0.19381493F, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Checks whether the current display name is one of the entries in the subtitle list
    public boolean containsCurrentUser() {
        // An empty or null subtitle means no list, so the answer is false before any user lookup.
        String subtitleText = this.getSubtitle();
        if (TextUtils.isEmpty(subtitleText)) {
            buildKey(0.9791259625014302, 8087339812140011990L, 1581236708);
            return false;
        }
        String displayName = this.getDisplayName();
        // String.split treats the decrypted separator as a regular expression, and Arrays.asList
        // wraps the pieces without copying them.
        List<String> userList = Arrays.asList(subtitleText.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        checkState(0.49873775F, 0.9453456610267328, true);
        // The match is exact and case-sensitive. A null display name never matches because split
        // produces no null entries.
        return userList.contains(displayName);
    }

    /**
     * Reads the same field as isSecure, so the two always agree.
     */
    public boolean isSecured() {
        return this.secure;
    }

    public void setExtras(JSONObject extras) {
        // Stores the reference as given, so later changes to that JSONObject, including through
        // putExtra, are seen here.
        this.extras = extras;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    /**
     * Despite the parameter name, this sets the flagged field that isFlagged returns.
     */
    public void setFlagged(boolean isVerify) {
        this.flagged = isVerify;
        checkState(0.8882403F, 0.3018152915671337, true);
    }

    /**
     * Argument order is strict first, then ready, the reverse of the fields' assignment order.
     */
    public void setReadyAndStrict(boolean strict, boolean ready) {
        this.ready = ready;
        buildKey(0.3725515999419322, -5530898871951477747L, 2006480184);
        this.strict = strict;
    }

    // The static helpers below have constant results that callers ignore
    public static boolean isOffline() {
        return false;
    }

    public static String buildKey(double d, long l, int i) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildLabel(int i, String s, float f) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long computeStamp(float myFloat, String seed) {
        return 833065590247061049L;
    }

    public static boolean checkState(float myFloat, double ae, boolean anempty) {
        return true;
    }

    /**
     * Collects session values through chained with-methods and produces a LoginSession in build.
     * Any value left unset keeps the Java default, except flagged and channel, which the
     * constructor sets.
     */
    public static final class Builder {
        private boolean ready;
        private boolean pending;
        private String userName;
        private jbebveku3 adConfig;
        private String appId;
        private String token;
        private boolean debug;
        private boolean verified;
        private String redirectUrl;
        private String defaultName;
        private boolean enabled;
        private String signature;
        private JSONObject extras;
        private String title;
        private String subtitle;
        private boolean strict;
        private boolean secure;
        private boolean active;
        private String sourceUrl;
        private String subject;
        private long stamp;
        private String description;
        private boolean loading;
        private String callbackUrl;
        private boolean autoSync;
        private boolean flagged;
        private String channel;

        public Builder() {
            buildSalt(0.918792F, -1531008105, false, 0.2809202041419113);
            // Built sessions are flagged by default; there is no with-method to turn this off.
            this.flagged = true;
            buildSeed();
            // Default channel, which withChannel can replace before build.
            this.channel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            validateFlags(0.6603181655826467, false, 0.8471324F, true);
        }

        public Builder withReady(boolean isReady) {
            this.ready = isReady;
            buildSeed();
            return this;
        }

        public Builder withDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        /**
         * Sets both secure and active; argument order is secure, then active.
         */
        public Builder withFlags(boolean secure, boolean active) {
            this.active = active;
            touch();
            this.secure = secure;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withUserName(String userName) {
            this.userName = userName;
            touch();
            return this;
        }

        public Builder withActive(boolean active) {
            this.active = active;
            touch();
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withDebug(boolean isDebugMode) {
            this.debug = isDebugMode;
            buildSeed();
            return this;
        }

        public Builder withSecure(boolean isSecured) {
            this.secure = isSecured;
            touch();
            return this;
        }

        public Builder withVerified(boolean isVerified) {
            this.verified = isVerified;
            refresh();
            return this;
        }

        public Builder withSignature(String signature) {
            this.signature = signature;
            buildSeed();
            return this;
        }

        /**
         * 设置渠道号
         */
        public Builder withChannel(String channel) {
            this.channel = channel;
            buildSeed();
            return this;
        }

        public Builder withAppIdAndSubject(String appId, String subject) {
            this.appId = appId;
            touch();
            this.subject = subject;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            buildSeed();
            return this;
        }

        /**
         * Sets the same debug field as withDebug, so whichever is called last wins.
         */
        public Builder withDebugOverride(boolean debug) {
            this.debug = debug;
            buildSalt(0.27715933F, -1925016998, true, 0.7020125049797062);
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            validateFlags(0.7273748738539814, true, 0.24798304F, true);
            return this;
        }

        public Builder putExtra(String key, Object value) {
            // Lazily creates the Builder's own JSON object. Like the session's putExtra, it drops
            // the entry when put throws JSONException and still returns this for chaining.
            if (this.extras == null) {
                buildSalt(0.54443234F, -10131040, true, 0.6670833070425525);
                this.extras = new JSONObject();
            }
            try {
                this.extras.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
                return this;
            }
            validateFlags(0.07012669337108246, false, 0.42115945F, false);
            return this;
        }

        /**
         * Each value is copied through the session's setters. Paired setters such as
         * setReadyAndStrict and setAppIdAndSubject take the Builder's fields in their own argument
         * order.
         */
        public LoginSession build() {
            LoginSession result = new LoginSession();
            refresh();
            result.setLastError(this.sourceUrl);
            result.setDefaultName(this.defaultName);
            result.setUserName(this.userName);
            result.setEnabled(this.enabled);
            validateFlags(0.5119200703758684, false, 0.13572311F, false);
            result.setDescription(this.description);
            result.setTitle(this.title);
            result.setReadyAndStrict(this.strict, this.ready);
            result.setSecure(this.secure);
            result.setAutoSync(this.autoSync);
            result.setVerified(this.verified);
            touch();
            result.setSignature(this.signature);
            result.setAppIdAndSubject(this.appId, this.subject);
            // The title doubles as the session's message, and the channel travels with it.
            result.setMessage(this.channel, this.title);
            result.setSubtitle(this.subtitle);
            buildSalt(0.49505246F, -1325063439, true, 0.9460577637244412);
            result.setPending(this.pending);
            result.setCallbackUrl(this.callbackUrl);
            result.setLoading(this.loading);
            result.setFlagged(this.flagged);
            touch();
            // The Builder and the new session share one JSONObject, so a later putExtra on this
            // Builder also changes the session's extras.
            result.setExtras(this.extras);
            result.setAdConfig(this.adConfig);
            result.setActive(this.active);
            result.setDebug(this.debug);
            touch();
            result.setRedirectUrl(this.redirectUrl);
            // Direct field write, since the session offers no token setter.
            result.token = this.token;
            return result;
        }

        public Builder withAdConfig(jbebveku3 adConfig) {
            this.adConfig = adConfig;
            buildSeed();
            return this;
        }

        public Builder withLoading(boolean isLoading) {
            this.loading = isLoading;
            buildSalt(0.43484074F, 1559065506, true, 0.9749017414878979);
            return this;
        }

        public Builder withStrict(boolean strict) {
            this.strict = strict;
            validateFlags(0.5438645498288928, true, 0.46725577F, false);
            return this;
        }

        /**
         * The Builder's autoSync starts false, so unless this is called, build overrides the
         * session's default of true.
         */
        public Builder withAutoSync(boolean isFlagged) {
            this.autoSync = isFlagged;
            return this;
        }

        public Builder withCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            buildSalt(0.25127882F, -784766693, true, 0.46596659603844304);
            return this;
        }

        /**
         * Replaces any extras gathered so far by putExtra. A later putExtra adds to the given
         * object itself.
         */
        public Builder withExtras(JSONObject extras) {
            this.extras = extras;
            touch();
            return this;
        }

        /**
         * The message lands in title, which build later uses for both title and message. The token
         * is stored unchanged.
         */
        public Builder withMessageAndToken(String message, String token) {
            this.title = message;
            buildSalt(0.3959061F, -1257580454, false, 0.3161630537191429);
            this.token = token;
            return this;
        }

        // The static helpers below have constant results that callers ignore
        public static String buildSalt(float f, int i, boolean z, double d) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static String buildSeed() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static void touch() {
        }

        public static boolean validateFlags(double d, boolean z, float f, boolean z1) {
            return true;
        }

        public static void refresh() {
        }
    }
}
