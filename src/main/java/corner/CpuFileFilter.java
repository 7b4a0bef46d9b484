/*
 * Callbacks for a view with rounded corners: its layout bounds and its corner radius.
 */
package corner;

/**
 * 可设圆角的视图的回调
 */
public interface CpuFileFilter {

    void onLayout(boolean changed, int l, int t, int r, int b);

    void setCornerRadius(float r);
}
