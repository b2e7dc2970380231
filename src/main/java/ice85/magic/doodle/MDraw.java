/*
 * Keeps a finger-painted picture as a stack of full-screen layers on top of a flattened base, so
 * recent strokes can be undone and redone. Touch points queue in MPath, and draw turns them into
 * quadratic curves that MBrush stamps into the active layer. actionUp moves on to the next layer,
 * and drawRu rebuilds the composite gBitmap from the base and the visible layers. A stroke runs
 * actionDown, then any actionMove and draw calls, then actionUp, with setPoint supplying the
 * position before each action.
 */
package ice85.magic.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

public class MDraw {
    Context context;
    int displayWidth;
    int displayHeight;
    Palette palette;
    int colorPaint;
    int colorBg;
    MPath path;
    /**
     * mx, my hold the last raw point, which serves as the curve's control point; ax, ay hold the
     * midpoint where the next curve segment starts.
     */
    float mx, my;
    float ax, ay;
    MBrush brush;
    Bitmap.Config gConfig;
    Bitmap gBitmap;
    Canvas gCanvas;
    /**
     * Only the first maxAc slots get a bitmap in the constructor, and each holds one stroke on a
     * transparent background.
     */
    Bitmap gBmp[] = {null, null, null, null, null, null, null, null, null, null, null, null};
    Canvas gCnv[] = {null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * The base holds the background plus every stroke pushed out of the layer stack, so undo can
     * no longer remove those strokes.
     */
    Bitmap gBmpBuf;
    Canvas gCnvBuf;

    int maxAc = 10;
    /**
     * iAc is the layer the current stroke draws into and iRu the count of layers shown; iRu never
     * exceeds iAc, which never exceeds maxAc - 1.
     */
    int iAc = 0;
    int iRu = 0;
    int indx;
    Mirror mrr;
    int lock = 0;
    int isDown = 0;
    float dX = 0, dY = 0;
    int stateCenter = 0;
    int modeCenter = 0;
    double alfa = 0;
    float _x, _y;

    public MDraw(Context context, Palette palette, int width, int height) {
        this.context = context;
        this.displayWidth = width;
        this.displayHeight = height;

        this.palette = palette;
        colorBg = Color.WHITE;

        path = new MPath();

        mrr = new Mirror(width, height);

        brush = new MBrush(context);
        brush.mrr = mrr;
        brush.palette = palette;

        gConfig = Bitmap.Config.ARGB_8888;
        gBitmap = Bitmap.createBitmap(width, height, gConfig);
        gCanvas = new Canvas(gBitmap);
        setCenter1();

        for (int i = 0; i < maxAc; i++) {
            gBmp[i] = Bitmap.createBitmap(width, height, gConfig);
            gCnv[i] = new Canvas(gBmp[i]);
        }

        gBmpBuf = Bitmap.createBitmap(width, height, gConfig);
        gCnvBuf = new Canvas(gBmpBuf);
        clear(Color.WHITE);
    }

    void setModeCenter(int mode) {
    }

    /**
     * _x, _y hold the point's offset from the screen centre, positive to the left and above it,
     * while the path keeps the raw coordinates.
     */
    void setPoint(float x, float y) {    //x -> _x
        _x = displayWidth / 2 - x;
        _y = displayHeight / 2 - y;
        path.setPoint(x, y);
    }

    void setCenter0() {
        setModeCenter(0);
    }

    void setCenter1() {
        setModeCenter(1);
    }

    void actionDown() {
        colorPaint = palette.getColor();
        path.actionDown();
        mx = path.x1;
        my = path.y1;
        ax = mx;
        ay = my;
        // Starting at iRu discards any undone layers above it, so redo has nothing left after a
        // new stroke.
        iAc = iRu;
        isDown = 1;
        // The layer may still hold an undone stroke, so it is wiped before reuse.
        _clear(gCnv[iAc]);
        brush.down();
    }

    void actionMove() {
        path.actionMove();
    }

    void actionUp() {
        // Points still queued belong to this stroke, so draw them into its layer before the layers
        // move on. The composite that this also paints on gCanvas is rebuilt by drawRu below.
        draw(gCanvas);
        // When the stack is full (iAc is 9 with maxAc 10), the oldest layer is merged into the
        // base, cleared and rotated to the end. The new stroke then sits at index maxAc - 2 and
        // stays visible, and iAc remains maxAc - 1.
        if (iAc >= maxAc - 1) {
            gCnvBuf.drawBitmap(gBmp[0], 0, 0, null);
            _clear(gCnv[0]);
            Bitmap _gBmp;
            Canvas _gCnv;

            _gBmp = gBmp[0];
            _gCnv = gCnv[0];
            int i = 0;
            while (i < maxAc - 1) {
                gBmp[i] = gBmp[i + 1];
                gCnv[i] = gCnv[i + 1];
                i++;
            }
            gBmp[maxAc - 1] = _gBmp;
            gCnv[maxAc - 1] = _gCnv;
        } else {
            iAc++;
        }
        iRu = iAc;
        drawRu();
        isDown = 0;
    }

    void drawRu() {
        // Order matters here: clear to transparent, lay down the base, then draw layers 0 to iRu -
        // 1 oldest first, so later strokes cover earlier ones.
        _clear(gCanvas);
        gCanvas.drawBitmap(gBmpBuf, 0, 0, null);
        for (indx = 0; indx < iRu; indx++)
            gCanvas.drawBitmap(gBmp[indx], 0, 0, null);
    }

    /**
     * Returns 1 when a layer was hidden and 0 when none is visible; the hidden layer keeps its
     * pixels, so redo can show it again.
     */
    int undo() {
        if (iRu > 0) {
            iRu--;
            drawRu();
            return 1;
        } else return 0;
    }

    int redo() {
        if (iRu < iAc) {
            iRu++;
            drawRu();
            return 1;
        } else return 0;
    }

    /**
     * Evaluates a quadratic Bezier at t; for t = 0.5, p0 = 0, p1 = 10, p2 = 0 it gives 0.25*0 +
     * 0.5*10 + 0.25*0 = 5.
     */
    float quart(float t, float p0, float p1, float p2) {
        float t1 = (1 - t);
        return (t1 * t1 * p0 + 2 * t * t1 * p1 + t * t * p2);
    }

    /**
     * Straight-line distance between the curve points at i*d and (i+1)*d, which approximates that
     * arc's length.
     */
    double lenQuart(int i, float d, float xx0, float yy0, float xx1, float yy1, float xx2, float yy2) {
        float t = i * d;
        float tx = quart(t, xx0, xx1, xx2);
        float ty = quart(t, yy0, yy1, yy2);
        t = (i + 1) * d;
        float lx = quart(t, xx0, xx1, xx2);
        float ly = quart(t, yy0, yy1, yy2);
        float x = tx - lx;
        float y = ty - ly;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Same chord length, measured from parameter t to t + d.
     */
    double lenQuart2(float t, float d, float xx0, float yy0, float xx1, float yy1, float xx2, float yy2) {
        float tx = quart(t, xx0, xx1, xx2);
        float ty = quart(t, yy0, yy1, yy2);
        t = (t + d);
        float lx = quart(t, xx0, xx1, xx2);
        float ly = quart(t, yy0, yy1, yy2);
        float x = tx - lx;
        float y = ty - ly;
        return Math.sqrt(x * x + y * y);
    }

    void draw(Canvas canvas) {
        float lx, ly;
        double len;
        float t;

        // Each queued point yields one curve from the previous midpoint through the last raw point
        // to the midpoint with the new point, so consecutive curves meet at shared midpoints.
        while (path.getPoint()) {
            double d = 0.01f;
            lx = (mx + path.x2) / 2;
            ly = (my + path.y2) / 2;

            // walk the quadratic curve, rescaling the step so each segment is about one pixel long
            for (t = 0.0f; t < 1; t += d) {
                len = lenQuart2(t, (float) d, ax, ay, mx, my, lx, ly);
                // If a 0.01 step spans 4 pixels, d becomes 0.0025, so the following stamps land
                // about one pixel apart.
                if ((len < 0.9) || (len > 1.1)) {
                    d = d / len;
                }
                len = lenQuart2(t, (float) d, ax, ay, mx, my, lx, ly);
                float x = quart(t, ax, mx, lx);
                float y = quart(t, ay, my, ly);
                // Stamps always go into the active layer, not the canvas argument, and len is
                // passed as the distance to the next stamp.
                brush.draw(gCnv[iAc], x, y, len);
            }

            mx = path.x2;
            my = path.y2;
            ax = lx;
            ay = ly;
            path.x1 = path.x2;
            path.y1 = path.y2;
        }

        // During a stroke the active layer goes on top of the composite, because drawRu leaves
        // layer iAc out of gBitmap.
        canvas.drawBitmap(gBitmap, 0, 0, null);
        if (isDown == 1)
            canvas.drawBitmap(gBmp[iAc], 0, 0, null);
    }

    void _clear(Canvas canvas) {
        // CLEAR mode makes every pixel fully transparent, while clearBg paints the background
        // colour.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    void clearBg(Canvas gCnv) {
        gCnv.drawColor(colorBg);
    }

    void setColorBg(int color) {
        colorBg = color;
    }

    /**
     * Resets the whole picture and sets both indices to 0, which drops all undo and redo history.
     */
    void clear(int colorbg) {
        setColorBg(colorbg);
        for (int i = 0; i < maxAc; i++) _clear(gCnv[i]);
        clearBg(gCnvBuf);
        clearBg(gCanvas);
        iAc = 0;
        iRu = 0;
        palette.init();
        brush.alfa = 0;
    }
}
