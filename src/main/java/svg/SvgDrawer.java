/*
 * Loads an SVG resource once and renders it centred and scaled to fit a width-by-height box, with
 * the paint's stroke width as padding. extractPaths renders through a Canvas subclass that records
 * each path in output coordinates instead of drawing it, and wraps each one in an SvgPath carrying
 * the paint's stroke settings. SvgPath can then cut its path to a given length. Until loadSvg
 * succeeds, nothing is drawn and extractPaths adds no paths.
 */
package svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.List;

public class SvgDrawer {

    private static final String TAG = "SVGUtils";
    private SVG svg;
    private final List<SvgPath> paths = new ArrayList<>();
    private final Paint paint;
    private void drawScaled(int width, int height, float padding, Canvas canvas) {
        if (svg == null) {
            return;
        }
        RectF bounds = svg.getDocumentViewBox();
        // Padding is added to the viewBox before scaling. For a 24x24 viewBox with stroke 2 in a
        // 100x50 box, the scale is min(100/26, 50/26) ≈ 1.92, and offsets of about 26.9 and 1.9
        // centre the 46px image.
        float scaleW = width / (bounds.width() + padding);
        float scaleH = height / (bounds.height() + padding);
        float scale = Math.min(scaleW, scaleH);
        float offsetX = (width - bounds.width() * scale) / 2f;
        float offsetY = (height - bounds.height() * scale) / 2f;
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        svg.renderToCanvas(canvas);
    }


    public SvgDrawer(Paint paint) {
        this.paint = paint;
    }


    public List<SvgPath> extractPaths(final int width, final int height) {
        final float strokeWidth = paint.getStrokeWidth();
        Canvas canvas = new Canvas() {
            private final Matrix mMatrix = new Matrix();

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                Path scaledPath = new Path();
                // Reads the translate and scale applied by drawScaled, so the stored path is
                // already in box coordinates.
                getMatrix(mMatrix);
                path.transform(mMatrix, scaledPath);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paths.add(new SvgPath(scaledPath, paint));
            }
        };

        drawScaled(width, height, strokeWidth, canvas);
        // paths is a field that is not cleared here, so each call appends to the same list and
        // returns it.
        return paths;
    }

    public void draw(Canvas canvas, int width, int height) {
        float strokeWidth = paint.getStrokeWidth();
        drawScaled(width, height, strokeWidth, canvas);
    }

    public void loadSvg(Context context, int iconResId) {
        if (svg != null) {
            return;
        }

        try {
            svg = SVG.getFromResource(context, iconResId);
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.LETTERBOX);
        } catch (SVGParseException e) {
            // svg stays null when the resource cannot be parsed
        }
    }

    public interface RenderCallback {
        void onChanged();
    }

    public static class SvgPath {
        private static final Region EMPTY_REGION = new Region();
        private static final Region CLIP_REGION = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

        public final Path path;
        public final Paint paint;
        public RenderCallback listener;
        public float length;
        public final Rect bounds;
        public final PathMeasure measure;

        public SvgPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
            measure = new PathMeasure(path, false);
            length = measure.getLength();
            // Setting the path on a region clipped to the whole int range yields the path's
            // integer bounding box.
            EMPTY_REGION.setPath(path, CLIP_REGION);
            bounds = EMPTY_REGION.getBounds();
        }

        /**
         * Replaces the stored path with its first length units, measured by the PathMeasure built
         * in the constructor.
         */
        public void updateProgress(float length) {
            path.reset();
            measure.getSegment(0F, length, path, true);
            // Appends a zero-length line after the extracted segment, then notifies the listener,
            // if any, so it can redraw.
            path.rLineTo(0F, 0F);
            if (listener != null) listener.onChanged();
        }

        public void setListener(RenderCallback listener) {
            this.listener = listener;
        }

        public float getLength() {
            return length;
        }
    }

}
