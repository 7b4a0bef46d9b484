package app.intercept;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import app.dns.DeviceInfoCollector;
import app.net.RequestParamInterceptor;

/**
 * Adds the common device parameters and their signature ({@link DeviceInfoCollector}) to every request,
 * in the query of a GET and in the JSON body of a POST. An interceptor may only fail with an I/O error, so a
 * device fact whose lookup throws is left out and the request goes on.
 */
public class RequestInterceptor extends RequestParamInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, Object> params = extractParams(request);
        try {
            DeviceInfoCollector.collectDeviceInfo(params);
        } catch (RuntimeException e) {
            // a device fact that can't be read (e.g. a failing system lookup) leaves the rest as gathered so far
        }
        return chain.proceed(attachParams(request, params));
    }
}
