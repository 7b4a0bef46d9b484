/*
 * Instance wrapper that passes data straight to StringEncoder.encode.
 */
package app.identity;

import app.ads.StringEncoder;

public class IdentityEncoder {
    public String encode(String data) {
        return StringEncoder.encode(data);
    }
}
