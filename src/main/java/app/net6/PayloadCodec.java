/*
 * Converts an ApiResponse to wire bytes and back. encode wraps its url and body in a two-element
 * JSON array, encodes it as UTF-8 and gzips it only when the codec was built with compression on
 * and the bytes exceed 1024. decode reverses this, using the EncodedPayload's compressed flag
 * rather than inspecting the data.
 */
package app.net6;

import org.json.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.bitmap.Logger;

/**
 * Packs an {@link ApiResponse} (envelope and body) into the bytes sent, as a two-element JSON array, gzip-compressed
 * when compression is on and the text is long; unpacks an answer the same way.
 */
public class PayloadCodec {

    public static final int COMPRESS_THRESHOLD = 1024;

    private final boolean compressEnabled;

    public PayloadCodec(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public EncodedPayload encode(ApiResponse request, boolean log, String contentType) throws Exception {
        String text = new JSONArray().put(request.getUrl()).put(request.getBody()).toString();
        if (log) {
            Logger.logInfo(contentType, text);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Example: 1024 bytes stay raw and 1025 bytes are gzipped; with compressEnabled false
        // nothing is compressed.
        if (compressEnabled && bytes.length > COMPRESS_THRESHOLD) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(bytes);
            }
            return new EncodedPayload(true, out.toByteArray());
        }
        return new EncodedPayload(false, bytes);
    }

    public ApiResponse decode(EncodedPayload answer, String contentType) throws Exception {
        byte[] bytes = answer.getData();
        // Null data yields null rather than an empty response.
        if (bytes == null) {
            return null;
        }
        if (answer.isCompressed()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            bytes = out.toByteArray();
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONArray parts = new JSONArray(text);
            // optString with a null fallback leaves a missing element as null.
            return new ApiResponse(parts.optString(0, null), parts.optString(1, null));
        } catch (Exception e) {
            // Text that is not a JSON array is kept whole as the body with no url, so a plain
            // reply still reaches the caller.
            return new ApiResponse(null, text);
        }
    }
}
