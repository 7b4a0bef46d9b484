package display;

/**
 * {@link DisplayUtils} under the name its callers here use.
 */
public class DensityUtils extends DisplayUtils {
}
