package app.filter;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建字符替换策略 {@link AdCache}
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static BaseResult newBuilder() {
        return new BaseResult();
    }

    public static final class BaseResult {
        private final Map<Character, String> replacements = new HashMap<>();
        private char safeMin = Character.MIN_VALUE;
        private char safeMax = Character.MAX_VALUE;
        private String defaultReplacement;

        private BaseResult() {
        }

        public BaseResult addRange(char min, char max) {
            safeMin = min;
            safeMax = max;
            return this;
        }

        public BaseResult setDefaultReplacement(String replacement) {
            defaultReplacement = replacement;
            return this;
        }

        public BaseResult addReplacement(char c, String replacement) {
            replacements.put(c, replacement);
            return this;
        }

        public AdCache build() {
            return new AdCache(new HashMap<>(replacements), safeMin, safeMax, defaultReplacement);
        }
    }
}
