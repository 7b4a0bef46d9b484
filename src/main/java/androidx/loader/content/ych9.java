package androidx.loader.content;

/**
 * The ad loader handle that AdManager.getLoader() hands out; the ad manager keeps none.
 */
public class ych9 {
}
