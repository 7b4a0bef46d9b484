package com.elravo.external.utdid.ta.audid.device;

import java.nio.charset.StandardCharsets;

/**
 * Reader of the texts that the app keeps encoded (string resources, reward sources). The encoding is the app's way of
 * hiding its own strings, so nothing is decoded here: this project's string resources are plain, and a text is handed
 * on as it stands.
 */
public class ann9 {

    public static byte[] decode(String encoded) {
        return encoded == null ? null : encoded.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeStr(String encoded) {
        return encoded;
    }
}
