package app.filter;

import java.util.Map;

/**
 * 字符替换策略：范围外的字符换成默认替换，单独登记的字符换成各自的替换
 */
public final class AdCache {
    private final Map<Character, String> replacements;
    private final char safeMin;
    private final char safeMax;
    private final String defaultReplacement;

    AdCache(Map<Character, String> replacements, char safeMin, char safeMax, String defaultReplacement) {
        this.replacements = replacements;
        this.safeMin = safeMin;
        this.safeMax = safeMax;
        this.defaultReplacement = defaultReplacement;
    }

    public String escape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String replacement = replacements.get(c);
            if (replacement != null) {
                sb.append(replacement);
            } else if (c < safeMin || c > safeMax) {
                if (defaultReplacement != null) {
                    sb.append(defaultReplacement);
                } else {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
