package ice85.magic.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stamps the pen at every point the mirror gives for each step of a stroke. Brushes 1 to 5 keep
 * the palette's colour for the whole stroke; brushes 6 to 9 run it through the hues.
 */
public class MBrush {
    Mirror mrr;
    Palette palette;
    MPen pen;
    Paint paint;
    int tag = 3;
    int hue = 0;
    float radius;
    /**
     * Hue angle in degrees, 0..360; it grows by the length of each step on a hue brush.
     */
    double alfa = 0;
    /**
     * Indexed by tag 1..9: the stamp's radius in units of the pen, which is 20 units wide.
     */
    private int[] radiusTable = {0, 1, 2, 4, 6, 9, 2, 4, 6, 9};

    public MBrush(Context context) {
        pen = new MPen(context.getResources().getDisplayMetrics().density);
        paint = new Paint();
        // Hard edges: anti-aliased edges of overlapping stamps would shift the colour by rounding.
        paint.setAntiAlias(false);
        setTag(tag);
    }

    void setTag(int tagNew) {
        this.tag = tagNew;
        this.radius = radiusTable[tagNew] * pen.scale;
        this.hue = tagNew > 5 ? 1 : 0;
    }

    void down() {
        stamp(palette.getColor());
    }

    /**
     * Redraws the pen as a solid disc of the given colour.
     */
    void stamp(int color) {
        pen._clear(pen.zCanvas);
        paint.setColor(color);
        float half = pen.zBitmap.getWidth() / 2f;
        pen.zCanvas.drawCircle(half, half, radius, paint);
    }

    void draw(Canvas canvas, float x, float y, double len) {
        if (hue == 1) {
            alfa = (alfa + len) % 360;
            stamp(palette.alfaToRGB(alfa));
        }
        mrr.setPoint(x, y);
        float half = pen.zBitmap.getWidth() / 2f;
        // Whole pixels, so the stamp is copied and never resampled.
        for (int i = 0; i < mrr.lines; i++)
            canvas.drawBitmap(pen.zBitmap, Math.round(mrr.gx[i] - half), Math.round(mrr.gy[i] - half), null);
    }
}
