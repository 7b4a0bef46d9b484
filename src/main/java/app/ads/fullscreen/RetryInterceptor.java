/*
 * An OkHttp interceptor that sends a request down the chain up to MAX_RETRIES + 1 times and
 * returns the first response that arrives. When every try fails it rethrows the last I/O error.
 */
package app.ads.fullscreen;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request once more when the first try fails with an I/O error.
 */
public class RetryInterceptor implements Interceptor {

    public static final int MAX_RETRIES = 1;

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int attempt = 0; attempt <= MAX_RETRIES; attempt++) {
            if (chain.call().isCanceled()) {
                break;
            }
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                failure = e;
            }
        }
        // With MAX_RETRIES at 1 there are two tries. A cancel before the first try leaves failure
        // null, and that case gets its own "Canceled" error.
        throw failure != null ? failure : new IOException("Canceled");
    }
}
