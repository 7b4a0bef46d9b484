package app.resource;

/**
 * 缓存中的一项资源
 */
public interface Resource<Z> {
}
