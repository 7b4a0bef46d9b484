package androidx.cursoradapter.widget;

/**
 * An app card of a download ad: the app's name, the APK path and the package name.
 */
public class inbnusf4 {
    public String appName;
    public String path;
    public String pkName;
}
