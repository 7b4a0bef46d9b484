package ad.callback;

/**
 * {@link BaseResult} under the name its callers here use.
 */
public class EcpmUtils extends BaseResult {
}
