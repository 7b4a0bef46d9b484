/*
 * Immutable pair of strings that ApiRequester uses both for an outgoing request (device JSON as
 * url, report as body) and for the decoded reply, with toJsonObject parsing the body.
 */
package app.net6;

import android.text.TextUtils;

import org.json.JSONObject;

import app.bitmap.Logger;

import ByteStrings.StringDecoder;

public final class ApiResponse {

    public final String url;
    public final String body;

    public ApiResponse(String url, String body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public String toString() {
        return String.format(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                url, body
        );
    }

    /**
     * Returns null for a null or empty body and for a body that fails to parse, logging the error,
     * so callers must check for null.
     */
    public JSONObject toJsonObject() {
        if (TextUtils.isEmpty(body)) {
            return null;
        } else {
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                Logger.logThrowable(e);
                return null;
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }
}
