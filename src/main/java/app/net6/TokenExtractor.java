package app.net6;

import app.file.FileUtils;

/**
 * The session header of a device report: the MD5 of the request's locale tag.
 */
public class TokenExtractor {

    public static String buildSummary(String value) {
        String hash = FileUtils.hash(value == null ? "" : value);
        return hash == null ? "" : hash;
    }
}
