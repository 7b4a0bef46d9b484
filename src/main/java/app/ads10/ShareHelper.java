/*
 * Builds WeChat share requests for images, links and plain text and hands them to an IWXAPI
 * obtained from WxAuthHelper. shareImage and shareLink each fill a WXMediaMessage, attach a PNG
 * thumbnail scaled to THUMB_SIZE square, and end in sendToWeChat. That method supplies a default
 * thumbnail when none was set, stamps a transaction id made of a prefix plus the current time,
 * maps the scene code and sends. shareLink may first copy text to the clipboard, and when a cover
 * URL is given it moves the download and the send onto a new thread. Bitmaps passed to
 * bitmapToBytes with recycle true are recycled there, so callers must not draw them afterwards.
 */
package app.ads10;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import ads.ToastUtil;

import ByteStrings.StringDecoder;

import ads4.StringDecryptor;

import app.util7.AppInfoUtils;

import app.wechat.WxAuthHelper;

import resource.PermissionHelper;

public abstract class ShareHelper {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IMAGE = 1;
    /**
     * sendToWeChat maps this value to the chat-session scene; every other scene value goes to the
     * timeline.
     */
    public static final int SCENE_SESSION = 100;

    /**
     * Edge length in pixels of every thumbnail this class produces.
     */
    private static final int THUMB_SIZE = 150;
    public static final int SIZE_LARGE = 200;

    public ShareHelper() {
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -733457543802643001L, 0.8795085544537099, 0.58563876F);
    }

    public static double recordEvent(String category, long id, double latitude, float speed) {
        return 0.8799556428573865;
    }

    /**
     * shareLink passes (title, subTitle, linkUrl), so desc is the title and title is the subtitle.
     * A non-empty url wins and the result wraps only the url. Otherwise a non-empty desc is joined
     * before the title. When both are empty, title is returned unchanged and may be null or empty.
     */
    public static String buildShareText(String desc, String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(desc)) {
            title = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + desc + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + title;
        }
        return title;
    }

    private String makeTransactionId(String customTag) {
        // A null prefix gives only the millisecond digits; prefix "p" at clock 123456 gives
        // "p123456". Two sends in the same millisecond with the same prefix get the same id.
        return customTag == null ? String.valueOf(System.currentTimeMillis()) : customTag + System.currentTimeMillis();
    }

    private byte[] loadDefaultThumb(Context context) {
        final String DRAWABLE_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int resId = PermissionHelper.getDrawableId(context, DRAWABLE_NAME);

        // A resource id of 0 means the first name was not found, so a second lookup is tried.
        if (resId == 0) {
            resId = PermissionHelper.getFallbackDrawableId(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        Bitmap original = BitmapFactory.decodeResource(context.getResources(), resId);
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3232466F);
        // When decoding fails this returns null and the message keeps no thumbnail.
        if (original == null) return null;

        Bitmap thumb = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
        // bitmapToBytes recycles the thumbnail after compressing it; the original is recycled here
        // only if it is a separate object, so no bitmap is recycled before it is compressed.
        if (thumb != original) {
            original.recycle();
        }
        return bitmapToBytes(thumb, true);
    }

    public void shareImage(Context context, Bitmap bitmap, int scene) {
        WXImageObject imageObj = new WXImageObject(bitmap);
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.47936106F);

        WXMediaMessage mediaMsg = new WXMediaMessage();
        mediaMsg.mediaObject = imageObj;

        // If the source is already 150 by 150 this may be the same object, and bitmapToBytes then
        // recycles the caller's bitmap.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        mediaMsg.thumbData = bitmapToBytes(thumbnail, true);

        // The isRecycled test avoids a second recycle in that same-object case. Either way the
        // caller's bitmap is unusable after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -8803714026658716482L, 0.3448225476461939, 0.8263791F);
        sendToWeChat(context, tjkxna9.㾃().ߢ(context), mediaMsg, scene, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    /**
     * Optionally copies the share text to the clipboard, then sends a link or text message to WeChat.
     * A given cover URL is loaded as the thumbnail on a background thread.
     */
    public void shareLink(Context context, String sessionInfo, int scene, String title, String subTitle, String linkUrl, String coverUrl) {
        if (AppInfoUtils.isPreReleaseSdk()) {
            recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.38083875F);
            String clipText = buildShareText(title, subTitle, linkUrl);
            // An empty clip text ends the whole share: nothing is copied and nothing is sent.
            if (TextUtils.isEmpty(clipText)) return;
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -4909946897310693406L, 0.4339322952383122, 0.25926864F);
            // Both branches store the text as plain text; ClipData is given a null label.
            if (Build.VERSION.SDK_INT >= 11) {
                android.content.ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ClipData clip = ClipData.newPlainText(null, clipText);
                clipboard.setPrimaryClip(clip);
                recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.21040887F);
            } else {
                android.text.ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                clipboard.setText(clipText);
            }
            recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6448406F);
            ToastUtil.showToastMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 8303196422835260880L, 0.8392915184134826, 0.060587704F);

        WXMediaMessage mediaMsg;
        String transactionPrefix;
        // A link produces a webpage message; without one the subtitle is sent as a plain text
        // message, with a different transaction prefix.
        if (!TextUtils.isEmpty(linkUrl)) {
            WXWebpageObject webpageObj = new WXWebpageObject(linkUrl);
            mediaMsg = new WXMediaMessage(webpageObj);
            transactionPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            mediaMsg = new WXMediaMessage();
            mediaMsg.mediaObject = new WXTextObject(subTitle);
            transactionPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4983015748171377664L, 0.9471560237479365, 0.57835627F);
        // Title and description are set for both message kinds.
        mediaMsg.title = title;
        mediaMsg.description = subTitle;

        // The lambda needs effectively final values, so the locals assigned in the branches above
        // are copied first.
        if (!TextUtils.isEmpty(coverUrl)) {
            final WXMediaMessage finalMsg = mediaMsg;
            final String finalTransactionPrefix = transactionPrefix;
            final String finalCoverUrl = coverUrl;
            // The download and send run off the caller's thread, so shareLink returns before the
            // request is sent and reports no failure.
            Thread thread = new Thread(() -> {
                fetchThumbAndSend(finalCoverUrl, finalMsg, context, sessionInfo, scene, finalTransactionPrefix);
            });
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -2625499133622893223L, 0.1646442261270793, 0.10683215F);
            thread.start();
        } else {
            // Without a cover the default thumbnail is loaded and the request is sent
            // synchronously on the caller's thread.
            mediaMsg.thumbData = loadDefaultThumb(context);
            sendToWeChat(context, sessionInfo, mediaMsg, scene, transactionPrefix);
        }
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.12651765F);
    }

    private void fetchThumbAndSend(String coverUrl, WXMediaMessage mediaMsg, Context context,
                                   String sessionInfo, int scene, String transactionPrefix) {
        Bitmap coverBmp = null;
        // Any failure while opening or decoding the URL is only printed, and the share still goes
        // out with the default thumbnail.
        try {
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2402614711875574049L, 0.5045897317492726, 0.98832756F);
            InputStream inputStream = new URL(coverUrl).openStream();
            coverBmp = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -3944375000482309035L, 0.7504825761647159, 0.7833658F);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // coverBmp stays null when the download threw or the stream did not decode to an image.
        if (coverBmp == null) {
            mediaMsg.thumbData = loadDefaultThumb(context);
        } else {
            recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9071429F);
            Bitmap thumb = Bitmap.createScaledBitmap(coverBmp, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap returns the source itself when it already has the target size
            if (thumb != coverBmp) {
                coverBmp.recycle();
            }
            mediaMsg.thumbData = bitmapToBytes(thumb, true);
        }

        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -8349192833903146906L, 0.3057657368160782, 0.53577983F);
        sendToWeChat(context, sessionInfo, mediaMsg, scene, transactionPrefix);
    }

    private void sendToWeChat(Context context, String sessionInfo, WXMediaMessage mediaMsg, int scene, String transactionPrefix) {
        // Last fallback for paths that left no thumbnail; if the default drawable also fails to
        // decode, thumbData stays null.
        if (mediaMsg.thumbData == null) {
            mediaMsg.thumbData = loadDefaultThumb(context);
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2314659405893684096L, 0.2999439935803553, 0.9692519F);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId(transactionPrefix);
        req.message = mediaMsg;
        // For example, scene 100 selects the session, while 0 or any other value selects the
        // timeline.
        req.scene = scene == SCENE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        recordMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.18226403F);
        IWXAPI api = WxAuthHelper.getApi(context, sessionInfo);
        // With no API instance the request is dropped without any notice to the caller.
        if (api != null) api.sendReq(req);
    }

    public byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5999253174052602922L, 0.33286396804464713, 0.6529208F);
        // Recycling is safe at this point because the pixel data is already in the stream.
        if (recycle) bitmap.recycle();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -5003103379092056270L, 0.19688019387690336, 0.266037F);
        // The bytes are copied before close; closing a ByteArrayOutputStream has no effect, so
        // both return paths give the same array.
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -3305861715487001556L, 0.5733514612236802, 0.9316642F);
        return bytes;
    }

    public static double recordMetric(String metricName, float value) {
        return 0.0013614821421047418;
    }
}
