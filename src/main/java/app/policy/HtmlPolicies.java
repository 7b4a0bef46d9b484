package app.policy;

import app.filter.AdCache;
import app.filter.AdUtils;

import app.annotations.ClassMarker;
import app.annotations.ClassTag;

/**
 * 文字处理类策略
 *
 */
@ClassMarker
@ClassTag
public class HtmlPolicies {

    /**
     * Private so the class is used only through its static getters.
     */
    private HtmlPolicies(){
    }

    private static final char MAX_CONTROL_CHAR = 0x1F;
    private static final char MIN_CHAR = 0x00;

    private static final AdCache STRICT_POLICY;
    private static final AdCache ATTRIBUTE_POLICY;
    private static final AdCache RELAXED_POLICY;


    static {
        AdUtils.BaseResult u = AdUtils.newBuilder();
        u.addRange(MIN_CHAR, '\uFFFD');
        u.setDefaultReplacement("");

        // control characters except \t, \n and \r --> remove
        for (char c = 0; c <= MAX_CONTROL_CHAR; c++) {
            // Keeps tab (0x9), LF (0xA) and CR (0xD) in the strict and attribute policies. For
            // example, 0x0B fails none of the checks and is mapped to "".
            if (c != 0x9 && c != 0xA && c != 0xD) {
                u.addReplacement(c, "");
            }
        }
        u.addReplacement('&', ""); // & --> remove
        u.addReplacement('<', ""); // < --> remove
        u.addReplacement('>', ""); // > --> remove

        // Built after the angle-bracket rules and before the quote rules are added to the builder.
        STRICT_POLICY = u.build();

        // add quotes
        u.addReplacement('\'', ""); // ' --> remove
        u.addReplacement('"', ""); // " --> remove
        ATTRIBUTE_POLICY = u.build();

        u.addReplacement('\t', ""); // \t
        u.addReplacement('\n', ""); // \n
        u.addReplacement('\r', ""); // \r
        // Built last, after the builder also maps tab, LF and CR to "".
        RELAXED_POLICY = u.build();
    }

    public static AdCache getStrictPolicy() {
        return STRICT_POLICY;
    }

    public static AdCache getRelaxedPolicy() {
        return RELAXED_POLICY;
    }


}
