/*
 * Empty interface that carries only the two marker annotations declared on it.
 */
package app.policy;

import app.markers.ApiMarker;
import app.meta.TypeMarker;

@ApiMarker
@TypeMarker
public interface MarkerAnnotation {
}
