/*
 * Sends one blocking POST over HttpURLConnection and collects the reply. execute opens the
 * connection for a Request2, copies its usable headers, writes its body and reads the whole reply
 * into memory as a Response2. Any exception along the way turns into a null result, and once a
 * connection exists it is disconnected in finally.
 */
package app.net3;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * POSTs a report to a URL and returns the answer's headers and body; null when the server can't be reached.
 */
public class HttpClient {

    /**
     * Applied to both connecting and reading, so a stalled server yields null after about 15
     * seconds in either phase.
     */
    public static final int TIMEOUT_MILLIS = 15000;

    public static class Request2 {
        public final String url;
        public final Map<String, String> headers;
        public final byte[] body;

        public Request2(String url, Map<String, String> headers, byte[] body) {
            this.url = url;
            this.headers = headers;
            this.body = body;
        }
    }

    public static class Response2 {
        public final Map<String, List<String>> headers;
        public final byte[] body;

        public Response2(Map<String, List<String>> headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    public static Response2 execute(Context context, Request2 request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    // Entries with a null or empty name or a null value are skipped instead of
                    // failing the request.
                    if (header.getKey() != null && !header.getKey().isEmpty() && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body == null ? new byte[0] : request.body);
            }
            int code = connection.getResponseCode();
            // Status codes of 400 and above are read from the error stream, so an error page comes
            // back as a normal Response2 rather than null.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream can be null when the server sent no body, which leaves an empty byte
            // array.
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new Response2(connection.getHeaderFields(), body.toByteArray());
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
