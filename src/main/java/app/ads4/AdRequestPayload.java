/*
 * Collects ad request settings through chained setters that each store one field and return this,
 * then serialises them in toString into a JSON object whose keys come from
 * StringDecryptor.decrypt. modeCode, set by setMode, chooses the body: 0 or 1 writes the full
 * creative fields, and any other value writes only a non-empty subtitle, version and endpoint. A
 * nested retry object appears only when a notice is set or retryCount is positive, and a nested
 * preview object is built last on every call. Setters may run in any order before toString, which
 * reads fields without assigning them.
 */
package app.ads4;

import android.text.TextUtils;

import org.json.JSONObject;

import ads4.StringDecryptor;

import app.strings.StringDecoder;

public class AdRequestPayload {

    /**
     * Slot index stored by setSlotIndex; toString writes it into the retry object only when
     * modeCode is neither 0 nor 1.
     */
    private int mode;
    /**
     * Set by setMode and returned by getMode; 0 and 1 select the full body in toString, and only 1
     * also allows the badge object.
     */
    private int modeCode;
    private String title;
    /**
     * Written by both setReason and setReasonCode, so the later call wins; toString derives a 0/1
     * flag from whether it holds text.
     */
    private String reason;
    private String summary;
    private String iconUrl;
    private String buttonText;
    private boolean enabled;
    private String locale;
    private String sessionToken;
    /**
     * Shared by setLandscape, which stores its argument, and setCloseable, which stores the
     * negation; e.g. setLandscape(true) then setCloseable(true) leaves false, serialised as 0.
     */
    private boolean hidden;
    /**
     * Chooses which of two decrypted keys the preview object is stored under.
     */
    private boolean visible;
    private String subtitle;
    private String version;
    private String endpoint;
    private String nickname;
    /**
     * Defaults to 3; the badge object writes both this value and a flag that is 1 only when it is
     * above zero, so 0 or a negative count gives flag 0.
     */
    private int pageCount;
    private String region;
    private String footer;
    private boolean debug;

    private String groupId;
    private String label;
    private String tagline;
    private String campaign;
    private String primaryLabel;
    private String secondaryLabel;
    private boolean showBadge;
    private String bannerText;
    /**
     * Defaults to 3 and is copied unchanged into the preview object.
     */
    private int priority;
    /**
     * A positive value forces the retry object, where it is written as retryCount + 1, e.g. 2
     * becomes 3; Integer.MAX_VALUE wraps to Integer.MIN_VALUE in that addition.
     */
    private int retryCount;
    private boolean prefetch;
    private String notice;
    private String extra;
    private int rank;

    private String category;

    /**
     * Sets locale from StringDecryptor and priority and pageCount to 3; every other field keeps
     * the Java default of null, 0 or false until a setter runs. The values returned by recordStep
     * and tagStep are discarded.
     */
    public AdRequestPayload() {
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.5122147F);
        this.locale = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        tagStep(569604969, -2052955241266407083L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -1742726597);
        this.priority = 3;
        this.pageCount = 3;
    }

    /**
     * Builds a fresh JSONObject from the current fields on each call. Any exception from put or
     * the decrypt calls is caught and the object filled so far is returned, so a failure yields
     * partial JSON instead of propagating.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // Falls back to a decrypted default only when region is null; unlike the
            // TextUtils.isEmpty checks elsewhere, an empty region is written as an empty string.
            json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    (this.region != null ? this.region : StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
            tagStep(490679843, -7920571110128454442L,
                    StringDecoder.decode(new byte[] {}, new byte[] {}), -1626284223);
            json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.sessionToken);
            // The boolean is sent as 1 or 0.
            json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.hidden ? 1 : 0);
            // Full body for modeCode 0 or 1; e.g. setMode(1) takes this branch while setMode(2) or
            // setMode(-1) takes the else branch.
            if ((this.modeCode == 0) || (this.modeCode == 1)) {
                // 1 when reason holds text, 0 when it is null or empty; setReasonCode always
                // stores text, so after it the flag is 1 unless setReason later replaces it.
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        TextUtils.isEmpty(this.reason) ? 0 : 1);
                // JSONObject.put with a null value removes the key, so unset string fields such as
                // title are left out instead of written as null.
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.title);
                tagStep(-1664909852, 6453175715446777952L,
                        StringDecoder.decode(new byte[] {}, new byte[] {}), -793590609);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.reason);
                // A null or empty iconUrl is replaced by a decrypted default, so this key is
                // present whenever this branch runs.
                json.put(StringDecryptor.decrypt(new byte[] {},
                                new byte[] {}),
                        TextUtils.isEmpty(this.iconUrl) ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : this.iconUrl);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.groupId);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.label);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.tagline);
                tagStep(-797876331, 4783369504771737039L,
                        StringDecoder.decode(new byte[] {}, new byte[] {}), 1505724506);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.category);
                // Written as an int; it is 0 unless setRank was called.
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.rank);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.extra);
                json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.campaign);
                recordStep(StringDecoder.decode(new byte[] {}, new byte[] {}), 0.32233667F);
                // Added only when at least one label is non-empty; a null partner is then dropped
                // by put, so setting only primaryLabel yields a one-entry object.
                if ((!TextUtils.isEmpty(this.primaryLabel)) || (!TextUtils.isEmpty(this.secondaryLabel))) {
                    JSONObject labels = new JSONObject();
                    labels.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.primaryLabel);
                    labels.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.secondaryLabel);
                    json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), labels);
                }
                tagStep(31990479, -5255748610519443571L,
                        StringDecoder.decode(new byte[] {}, new byte[] {}), -1306860088);
                // Requires modeCode exactly 1 and showBadge true; mode 0 gets no badge even when
                // showBadge is set.
                if ((this.modeCode == 1) && (this.showBadge)) {
                    JSONObject badge = new JSONObject();
                    // Null or empty nickname falls back to a decrypted default.
                    badge.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            TextUtils.isEmpty(this.nickname) ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : this.nickname);
                    badge.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), pageCount > 0 ? 1 : 0);
                    tagStep(-624357784, -877096034024490354L,
                            StringDecoder.decode(new byte[] {}, new byte[] {}), 1252005900);
                    badge.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.pageCount);
                    // bannerText uses the same empty-or-null fallback as nickname.
                    badge.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            TextUtils.isEmpty(this.bannerText) ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : this.bannerText);
                    json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), badge);
                }
            } else {
                // Every modeCode other than 0 or 1 lands here, and values set through the creative
                // setters such as title, groupId or labels are not written.
                recordStep(StringDecoder.decode(new byte[] {}, new byte[] {}), 0.1817056F);
                if (!TextUtils.isEmpty(this.subtitle)) {
                    json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.subtitle);
                }
                if (!TextUtils.isEmpty(this.version)) {
                    json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.version);
                }
                if (!TextUtils.isEmpty(this.endpoint)) {
                    json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.endpoint);
                }
            }
            // A negative or zero retryCount with no notice skips the retry object entirely.
            if ((!TextUtils.isEmpty(this.notice)) || (this.retryCount > 0)) {
                tagStep(130656719, 3481234221956639605L,
                        StringDecoder.decode(new byte[] {},
                                new byte[] {}), 1557204323);
                JSONObject retry = new JSONObject();
                // The count is shifted by one, e.g. a notice with retryCount 0 writes 1.
                retry.put(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), this.retryCount + 1);
                retry.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        TextUtils.isEmpty(this.notice) ? StringDecryptor.decrypt(new byte[] {},
                                new byte[] {}) : this.notice);
                // Holds the constructor default unless setLocale replaced it; setLocale(null)
                // makes put drop this key.
                retry.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.locale);
                tagStep(59959588, -9063383661418805716L,
                        StringDecoder.decode(new byte[] {}, new byte[] {}), 1620063207);
                // Mirrors the branch above: the slot index is sent only outside modes 0 and 1.
                if ((this.modeCode != 0) && (this.modeCode != 1)) {
                    retry.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.mode);
                }
                retry.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.prefetch ? 1 : 0);
                json.put(StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}), retry);
            }
            tagStep(2073348442, -7032205437017074354L,
                    StringDecoder.decode(new byte[] {}, new byte[] {}), -189406066);
            // Built on every call, with fallbacks for footer, buttonText and summary so those keys
            // are present even when unset.
            JSONObject preview = new JSONObject();
            preview.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.enabled ? 1 : 0);
            preview.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), this.priority);
            preview.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    TextUtils.isEmpty(this.footer) ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : this.footer);
            recordStep(StringDecoder.decode(new byte[] {},
                    new byte[] {}), 0.8042999F);
            preview.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    TextUtils.isEmpty(this.buttonText) ? StringDecryptor.decrypt(new byte[] {},
                            new byte[] {}) : this.buttonText);
            preview.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    TextUtils.isEmpty(this.summary) ? StringDecryptor.decrypt(new byte[] {},
                            new byte[] {}) : this.summary);
            // The same preview object goes under one of two keys depending on visible.
            json.put(this.visible ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {}), preview);
        } catch (Exception ex) {
            StringDecryptor.decrypt(new byte[] {}, new byte[] {});
            ex.getMessage();
            return json.toString();
        }
        tagStep(-997831986, -4970966092518051914L,
                StringDecoder.decode(new byte[] {}, new byte[] {}), 1259670133);
        return json.toString();
    }

    /**
     * Stores into modeCode, not mode; mode is written only by setSlotIndex.
     */
    public AdRequestPayload setMode(int mode) {
        this.modeCode = mode;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.6023301F);
        return this;
    }

    public AdRequestPayload setSessionToken(String token) {
        this.sessionToken = token;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.95001674F);
        return this;
    }

    public AdRequestPayload setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        tagStep(-1680061123, -8820814983894433185L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -312656656);
        return this;
    }

    public AdRequestPayload setVisible(boolean visible) {
        this.visible = visible;
        tagStep(-1508852191, 8160423470460481812L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 2069960990);
        return this;
    }

    public AdRequestPayload setEnabled(boolean enabled) {
        this.enabled = enabled;
        tagStep(-1679355520, -5762079856506169084L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 952285693);
        return this;
    }

    public AdRequestPayload setSummary(String summary) {
        this.summary = summary;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.5280579F);
        return this;
    }

    public AdRequestPayload setButtonText(String buttonText) {
        this.buttonText = buttonText;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.85145396F);
        return this;
    }

    /**
     * Returns the constructor default until setLocale replaces it.
     */
    public String getLocale() {
        return this.locale;
    }

    public AdRequestPayload setLocale(String locale) {
        this.locale = locale;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.005566001F);
        return this;
    }

    public AdRequestPayload setTitle(String title) {
        this.title = title;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.5652013F);
        return this;
    }

    public AdRequestPayload setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.8884311F);
        return this;
    }

    public AdRequestPayload setGroupId(String groupId) {
        this.groupId = groupId;
        tagStep(-976857760, 7842497260603446798L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 2082588553);
        return this;
    }

    public AdRequestPayload setLabel(String label) {
        this.label = label;
        return this;
    }

    public AdRequestPayload setTagline(String tagline) {
        this.tagline = tagline;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.34656888F);
        return this;
    }

    public AdRequestPayload setRegion(String region) {
        this.region = region;
        tagStep(1871138698, 1754051292303758387L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 1142831460);
        return this;
    }

    public AdRequestPayload setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public AdRequestPayload setPrimaryLabel(String primaryLabel) {
        this.primaryLabel = primaryLabel;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.5222941F);
        return this;
    }

    public AdRequestPayload setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
        tagStep(1240900138, -579562410288782974L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -1311757645);
        return this;
    }

    public AdRequestPayload setBannerText(String bannerText) {
        this.bannerText = bannerText;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.79794216F);
        return this;
    }

    public AdRequestPayload setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.07881832F);
        return this;
    }

    public AdRequestPayload setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
        tagStep(-888111190, -5432785941387596838L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -645586620);
        return this;
    }

    public AdRequestPayload setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    /**
     * Returns modeCode, the value given to setMode, not the slot index.
     */
    public int getMode() {
        return this.modeCode;
    }

    public AdRequestPayload setVersion(String version) {
        this.version = version;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.86152506F);
        return this;
    }

    public AdRequestPayload setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public AdRequestPayload setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Writes hidden directly; setCloseable writes the inverse to the same field, so the later of
     * the two decides the value.
     */
    public AdRequestPayload setLandscape(boolean landscape) {
        this.hidden = landscape;
        tagStep(19990302, -6191473016039439719L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 60818527);
        return this;
    }

    /**
     * Replaces any text from setReason with the decimal form, e.g. -5 becomes "-5", which counts
     * as non-empty for the reason flag.
     */
    public AdRequestPayload setReasonCode(int reasonCode) {
        this.reason = String.valueOf(reasonCode);
        tagStep(-2095491853, 8166596569293861135L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 1478133126);
        return this;
    }

    /**
     * Stored in mode, which toString reads only when modeCode is neither 0 nor 1.
     */
    public AdRequestPayload setSlotIndex(int slotIndex) {
        this.mode = slotIndex;
        tagStep(812626061, 3329357404001994962L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), 981548867);
        return this;
    }

    /**
     * setCloseable(false) sets hidden to true, which toString sends as 1.
     */
    public AdRequestPayload setCloseable(boolean closeable) {
        this.hidden = !closeable;
        return this;
    }

    public AdRequestPayload setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public AdRequestPayload setRank(int rank) {
        this.rank = rank;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.4884026F);
        return this;
    }

    public AdRequestPayload setCategory(String category) {
        this.category = category;
        tagStep(-449290836, -4276748818591302636L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -1796550492);
        return this;
    }

    public AdRequestPayload setCampaign(String campaign) {
        this.campaign = campaign;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.35648984F);
        return this;
    }

    /**
     * Overrides the default of 3 that feeds the badge count and its above-zero flag.
     */
    public AdRequestPayload setPageCount(int pageCount) {
        this.pageCount = pageCount;
        recordStep(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0.6112655F);
        return this;
    }

    public AdRequestPayload setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        return this;
    }

    public AdRequestPayload setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public AdRequestPayload setReason(String reason) {
        this.reason = reason;
        tagStep(-1405817904, 1794964672475772654L,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}), -438366715);
        return this;
    }

    public String getBannerText() {
        return this.bannerText;
    }

    public String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    /**
     * Ignores both arguments and returns a fixed value; each caller in this class discards it, so
     * these calls change no state.
     */
    public static long recordStep(String str, float duration) {
        return 8477738858991734187L;
    }

    /**
     * Ignores its arguments and returns StringDecoder output built from empty arrays; callers
     * discard it.
     */
    public static String tagStep(int offset, long phase, String text, int id) {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
