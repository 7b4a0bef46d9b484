/*
 * Opens jsoup HTTP connections from a string or a URL; the private constructor keeps the class
 * from being instantiated.
 */
package helper;

import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

/**
 * 创建 jsoup 的 HTTP 连接
 */
public final class JsoupConnections {

    private JsoupConnections() {
    }

    public static Connection connect(String url) {
        return HttpConnection.connect(url);
    }

    public static Connection connect(URL url) {
        return HttpConnection.connect(url);
    }
}
