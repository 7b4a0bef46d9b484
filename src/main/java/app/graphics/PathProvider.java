/*
 * Extends PathSource with a getter returning an Android graphics Path.
 */
package app.graphics;

import android.graphics.Path;

public interface PathProvider extends PathSource {
    public Path getPath();
}
