/*
 * Immutable holder whose constructor fixes every field: a name, a position of type mbpseihhb2, an
 * image URL and an image resource id, a scale and the Intent to open on a click. The getters only
 * read these values back.
 */
package androidx.activity.contextaware;

import android.content.Intent;

import androidx.core.text.mbpseihhb2;

/**
 * 一项悬浮/壁纸推广：名称、停靠位置、图片（网址或资源）、缩放与点击后的页面
 */
public class qaqjoqsgky2 {
    private final String name;
    private final mbpseihhb2 position;
    /**
     * Both image sources are kept, and the class does not choose between them, so any reader must
     * decide whether the URL or the resource id applies.
     */
    private final String imageUrl;
    private final int imageRes;
    private final float scale;
    private final Intent intent;

    public qaqjoqsgky2(String name, mbpseihhb2 position, String imageUrl, int imageRes, float scale, Intent intent) {
        this.name = name;
        this.position = position;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.scale = scale;
        this.intent = intent;
    }

    public String getName() {
        return name;
    }

    public mbpseihhb2 getPosition() {
        return position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public float getScale() {
        return scale;
    }

    public Intent getIntent() {
        return intent;
    }
}
