/*
 * Mutable holder for one promotional popup: preview bitmap, title, description, and whether it may
 * be dismissed, which starts as true.
 */
package popup;

import android.graphics.Bitmap;

/**
 * 推广弹窗的数据：预览图、标题、描述、能否关闭
 */
public class AdUtils {
    private Bitmap bitmap;
    private String title;
    private String description;
    private boolean dismissable = true;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    /**
     * 预览图已就绪
     */
    public boolean isLoaded() {
        // Only the bitmap counts here; title and description may still be null when this returns
        // true.
        return bitmap != null;
    }
}
