/*
 * Empty serializable type; its serialVersionUID pins the stream version.
 */
package androidx.core.view.accessibility;

import java.io.Serializable;

/**
 * 存入公共下载目录的数据对象
 */
public class ucyi6 implements Serializable {
    private static final long serialVersionUID = 1L;
}
