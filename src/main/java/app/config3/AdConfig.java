/*
 * A plain holder of settings, filled through ConfigBuilder, whose setters each write one field of
 * a single AdConfig and return the builder for chaining. build hands back that same instance
 * rather than a copy, so setters called after build still change the returned config. For that
 * reason a builder should not be reused for a second config. Fields never set stay null or false.
 */
package app.config3;

import androidx.cradview.widget.jbebveku3;

import java.util.Map;
import java.util.Set;

/**
 * The host app's settings for the ad SDK, built by LoginSession: app id (referrer), app key (path), user id (tag),
 * channel (title), package (url), the enabled flag that the SDK reads as its debug switch, the local unit ids and
 * extra values sent with the activation.
 */
public class AdConfig {

    private String referrer;
    private String tag;
    private String title;
    private String name;
    private String url;
    private String path;
    private boolean enabled;
    private boolean closeable;
    private jbebveku3 rule;
    /**
     * Stored as passed in, so later changes to the caller's map show through here.
     */
    private Map<String, Object> extras;
    private Set<String> keywords;
    private String cacheKey;
    private String token;

    public String getReferrer() {
        return referrer;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public jbebveku3 getRule() {
        return rule;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * The only field that can be replaced on the config itself after build.
     */
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getToken() {
        return token;
    }

    public static class ConfigBuilder {
        /**
         * The one instance that every setter writes into and that build returns.
         */
        private final AdConfig config = new AdConfig();

        public ConfigBuilder setReferrer(String referrer) {
            config.referrer = referrer;
            return this;
        }

        public ConfigBuilder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public ConfigBuilder setTitle(String title) {
            config.title = title;
            return this;
        }

        public ConfigBuilder setName(String name) {
            config.name = name;
            return this;
        }

        public ConfigBuilder setUrl(String url) {
            config.url = url;
            return this;
        }

        public ConfigBuilder setPath(String path) {
            config.path = path;
            return this;
        }

        public ConfigBuilder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public ConfigBuilder setCloseable(boolean closeable) {
            config.closeable = closeable;
            return this;
        }

        public ConfigBuilder setRule(jbebveku3 rule) {
            config.rule = rule;
            return this;
        }

        public ConfigBuilder setExtras(Map<String, Object> extras) {
            config.extras = extras;
            return this;
        }

        public ConfigBuilder setKeywords(Set<String> keywords) {
            config.keywords = keywords;
            return this;
        }

        public ConfigBuilder setCacheKey(String cacheKey) {
            config.cacheKey = cacheKey;
            return this;
        }

        public ConfigBuilder setToken(String token) {
            config.token = token;
            return this;
        }

        /**
         * Returns the same object on every call. No field is checked, so missing values come back
         * as null or false.
         */
        public AdConfig build() {
            return config;
        }
    }
}
