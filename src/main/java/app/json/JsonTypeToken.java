package app.json;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading generic lists: subclassed anonymously, its getType() gives the full generic type.
 */
public class JsonTypeToken<T> extends TypeToken<T> {
}
