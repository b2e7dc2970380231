/*
 * Allocates a square, fully transparent ARGB bitmap 20 * scale pixels on a side, truncated to int,
 * so a scale of 1.5 gives 30 by 30.
 */
package ice85.magic.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

public class MPen {
    Bitmap.Config gConfig;
    Bitmap zBitmap;
    Canvas zCanvas;
    float scale;

    public MPen(float scale) {
        this.scale = scale;
        gConfig = Bitmap.Config.ARGB_8888;
        zBitmap = Bitmap.createBitmap((int) (20 * this.scale), (int) (20 * this.scale), gConfig);
        zCanvas = new Canvas(zBitmap);
        _clear(zCanvas);
    }

    void _clear(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }
}
