package app.logging;

/**
 * Where {@link app.bitmap.Logger} writes its lines; set with Logger.setLogger.
 */
public interface LogWriter {

    void write(String line);
}
