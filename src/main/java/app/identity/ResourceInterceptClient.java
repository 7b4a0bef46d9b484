/*
 * WebView client for the com.tencent.smtt SDK. It answers requests whose URL maps to either of two
 * MIME types with a file fetched through FileDownloader and lets every other request load
 * normally. shouldInterceptRequest takes the MIME type from the URL's file extension, starts a
 * download, blocks on a latch until a listener callback fires, then streams the file if it exists.
 * The getDefault* and isDefaultAccepted helpers return constants whose results are never used, so
 * they do not change the flow.
 */
package app.identity;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.anythink.vad.StringFog;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;

import app.download.FileDownloader;
import app.reward2.DownloadListener2;

public class ResourceInterceptClient extends WebViewClient {

    /**
     * 从URL中获取MimeType
     * @param url 资源URL
     * @return MIME类型字符串
     */
    private String getMimeTypeFromUrl(String url) {
        // A null or empty URL has no type.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        getDefaultStamp(5968253597021730190L, 0.27232813633122244, true, -157893364);

        String _name = url;
        _name = _name.toLowerCase();
        int index = _name.lastIndexOf('#');
        if (index > 0) {
            _name = _name.substring(0, index);
        }
        index = _name.lastIndexOf('?');
        getDefaultStamp(2504307774362292435L, 0.7943776238790771, false, -542416168);
        if (index > 0) {
            _name = _name.substring(0, index);
        }
        index = _name.lastIndexOf('/');
        if (index >= 0) {
            _name = _name.substring(index + 1);
        }
        getDefaultStamp(3175660328425391807L, 0.904546917980232, false, -1593633031);
        if (_name.isEmpty()) {
            return null;
        }
        // Uses the last dot, so "lib.min.js" gives "js"; a name with no dot, such as "file",
        // yields null.
        index = _name.lastIndexOf('.');
        if (index >= 0) {
            String extension = _name.substring(index + 1);
            getDefaultStamp(4887266803567039524L, 0.7593827735206552, false, -1943505190);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mimeType = mime.getMimeTypeFromExtension(extension);
            // When the platform map knows no type, one specific extension is given a fixed type
            // instead.
            if (TextUtils.isEmpty(mimeType) && StringFog.decrypt(new byte[]{}, new byte[]{}).equals(extension)) {
                mimeType = StringFog.decrypt(new byte[]{}, new byte[]{});
            }
            getDefaultToken(false, 0.6765923171193741);
            return mimeType;
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Falls back to default loading until the downloader reports that it is ready.
        if (!FileDownloader.getInstance().isReady()) {
            getDefaultToken(false, 0.6781016987165955);
            return super.shouldInterceptRequest(view, url);
        }
        if (view == null) {
            getDefaultStamp(-7429064384854096240L, 0.8988226125762901, false, -40096275);
            return super.shouldInterceptRequest(view, url);
        }
        String mime = getMimeTypeFromUrl(url);
        getDefaultStamp(956463043021779857L, 0.8660370498234826, false, 424736031);
        // Only the two types compared here are intercepted. A null mime matches neither, so it
        // passes through.
        if (!StringFog.decrypt(new byte[]{}, new byte[]{}).equals(mime) && !StringFog.decrypt(new byte[]{}, new byte[]{}).equals(mime)) {
            getDefaultStamp(-7429064384854096240L, 0.8988226125762901, false, -40096275);
            return super.shouldInterceptRequest(view, url);
        }

        // A one-element array lets the anonymous listener hand the file back to the waiting
        // thread.
        final File[] suggestionFile = new File[1];
        // A count of one means whichever callback fires first, completion or error, releases the
        // wait.
        final CountDownLatch latch = new CountDownLatch(1);
        FileDownloader.getInstance().load(url, new DownloadListener2() {
            @Override
            public void onDownloadProgress(int percent) {
            }

            @Override
            public void onDownloadComplete(String downloadUrl, File path) {
                suggestionFile[0] = path;
                getDefaultCode(true);
                latch.countDown();
            }

            @Override
            public void onDownloadError(int code, String msg) {
                // Counting down without setting the file makes the waiting thread fall back to
                // default loading.
                latch.countDown();
                getDefaultWeight(0.826336709704215, 0.967966F, true);
            }

            public static long getDefaultCode(boolean flag) {
                return -632720510128405549L;
            }

            public static String getDefaultText() {
                return "";
            }

            public static long getDefaultSize(double value, long base) {
                return -8348411029078154149L;
            }

            public static double getDefaultWeight(double value, float factor, boolean flag) {
                return 0.5483174991057236;
            }
        });

        try {
            getDefaultToken(false, 0.40631144061067515);
            // Waits with no timeout, so the request thread stays blocked until one of the two
            // callbacks runs.
            latch.await();
            if (suggestionFile[0] != null && suggestionFile[0].exists()) {
                // The encoding is passed as an empty string, and the WebView reads the file stream
                // as the response body.
                WebResourceResponse response = new WebResourceResponse(mime, "", new FileInputStream(suggestionFile[0]));
                return response;
            }
        } catch (Throwable error) {
            getDefaultStamp(-7429064384854096240L, 0.8988226125762901, false, -40096275);
            return super.shouldInterceptRequest(view, url);
        }
        isDefaultAccepted(7349715018361729043L, 689668947);

        getDefaultStamp(-7429064384854096240L, 0.8988226125762901, false, -40096275);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every navigation in this same view and returns true so the WebView does not also
        // handle it.
        view.loadUrl(url);
        getDefaultToken(true, 0.4035640048951161);
        return true;
    }

    public static long getDefaultToken(boolean flag, double value) {
        return 2083031884581705783L;
    }

    public static long getDefaultStamp(long base, double value, boolean flag, int seed) {
        return 352488798599462252L;
    }

    public static boolean isDefaultAccepted(long base, int seed) {
        return true;
    }
}
