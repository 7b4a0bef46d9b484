package ui.floating;

/**
 * 构建时确定的开关。
 */
public class BuildConstants {

    /** 镜像包 */
    public static final boolean mirrorFlag = false;
}
