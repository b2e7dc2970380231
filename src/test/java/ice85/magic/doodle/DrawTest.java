/*
 * Tests the drawing engine without any activity. Each test gets a fresh Palette and a 600 by 800
 * MDraw, moves strokes through setPoint and the action calls as GraphicsView does, and reads the
 * results from MDraw's gBitmap. A draw to a scratch canvas follows each event, as onDraw follows
 * each invalidate. The last tests check Mirror geometry, the MPath queue, Palette and Mult on
 * their own.
 */
package ice85.magic.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawing engine as the screens drive it: MDraw with its brush, mirror and palette.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    /**
     * The mirror modes turn and flip about the centre, W/2 and H/2, which is 300 and 400.
     */
    static final int W = 600, H = 800;
    static final int YELLOW = Palette.colors[2];
    Palette palette = new Palette();
    MDraw draw = new MDraw(RuntimeEnvironment.getApplication(), palette, W, H);
    /**
     * Scratch target for draw; the assertions read gBitmap, not this canvas.
     */
    Canvas screen = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));

    /** A horizontal stroke at height y from x0 to x1, a frame after each event. */
    void stroke(int y, int x0, int x1) {
        draw.setPoint(x0, y);
        draw.actionDown();
        draw.draw(screen);
        // Moves in steps of 10 px: from 100 to 200 that is ten moves, 110 to 200, then up at 200.
        for (int x = x0 + 10; x <= x1; x += 10) {
            draw.setPoint(x, y);
            draw.actionMove();
            draw.draw(screen);
        }
        draw.setPoint(x1, y);
        draw.actionUp();
        draw.draw(screen);
    }

    int px(float x, float y) {
        return draw.gBitmap.getPixel(Math.round(x), Math.round(y));
    }

    @Test
    public void strokeLeavesThePaletteColourAtEveryMirrorCopy() {
        palette.setTag(2);
        draw.mrr.setTag(2);
        stroke(100, 100, 200);
        // Mirror 2 copies left to right: 150 gives 450 on the same row, while the row at H - 100
        // stays the white a new MDraw starts with.
        assertEquals(YELLOW, px(150, 100));
        assertEquals(YELLOW, px(W - 150, 100));
        assertEquals(Color.WHITE, px(150, H - 100));

        draw.clear(Color.BLACK);
        draw.mrr.setTag(26);
        stroke(300, 200, 300);
        // An independent Mirror of the same size, used only to compute where the 12 copies of
        // (250, 300) must fall.
        Mirror copies = new Mirror(W, H);
        copies.setPoint(250, 300);
        assertEquals(12, copies.lines);
        for (int i = 0; i < 12; i++) assertEquals(YELLOW, px(copies.gx[i], copies.gy[i]));

        draw.clear(Color.BLACK);
        draw.mrr.setTag(1);
        stroke(100, 100, 200);
        assertEquals(YELLOW, px(150, 100));
        // Mirror 1 draws the stroke alone, so the mirrored spot keeps the cleared black.
        assertEquals(Color.BLACK, px(W - 150, 100));

        // lifted before a frame has drawn the queued moves
        draw.clear(Color.BLACK);
        draw.setPoint(100, 300);
        draw.actionDown();
        for (int x = 110; x <= 200; x += 10) {
            draw.setPoint(x, 300);
            draw.actionMove();
        }
        // No setPoint here, so the up uses the last move, x 200; the single draw afterwards still
        // paints all the queued moves.
        draw.actionUp();
        draw.draw(screen);
        assertEquals(YELLOW, px(150, 300));
    }

    @Test
    public void hueBrushRunsThroughTheHuesAndClearResetsIt() {
        palette.setTag(2);
        draw.mrr.setTag(1);
        draw.brush.setTag(7);
        stroke(100, 100, 300);
        // alfa grows with each step's length, so points 160 px apart along the stroke get
        // different hues, neither of them the palette's yellow.
        assertNotEquals(px(120, 100), px(280, 100));
        assertNotEquals(YELLOW, px(280, 100));
        assertNotEquals(0, draw.brush.alfa, 0);
        draw.clear(Color.BLACK);
        assertEquals(0, draw.brush.alfa, 0);
    }

    @Test
    public void undoRedoAndTheTenStrokeHistory() {
        palette.setTag(2);
        draw.mrr.setTag(1);
        stroke(100, 100, 200);
        stroke(200, 100, 200);
        // undo returns 1 when it undid a stroke; the undone row returns to the background it had
        // before the stroke.
        assertEquals(1, draw.undo());
        assertEquals(Color.WHITE, px(150, 200));
        assertEquals(YELLOW, px(150, 100));
        assertEquals(1, draw.redo());
        assertEquals(YELLOW, px(150, 200));
        assertEquals(0, draw.redo());

        // A new stroke after an undo drops the redo: redo returns 0 and the undone stroke stays
        // gone.
        draw.undo();
        stroke(300, 100, 200);
        assertEquals(0, draw.redo());
        assertEquals(Color.WHITE, px(150, 200));

        draw.clear(Color.WHITE);
        // Ten strokes after a clear allow only nine undos: the stroke at y 50 stays, and the one
        // at y 100 is gone.
        for (int i = 0; i < 10; i++) stroke(50 + 50 * i, 100, 200);
        int undone = 0;
        while (draw.undo() == 1) undone++;
        assertEquals(9, undone);
        assertEquals(YELLOW, px(150, 50));
        assertEquals(Color.WHITE, px(150, 100));
    }

    @Test
    public void handDrawsInCentredCoordinates() {
        palette.setTag(2);
        draw.mrr.setTag(1);
        MHand hand = new MHand(draw);
        hand.test();
        Bitmap shown = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        draw.draw(new Canvas(shown));
        // sX and sY turn MHand's centred coordinates into pixels. With mirror 1 the point mirrored
        // across the centre, x -55, stays white.
        assertEquals(YELLOW, shown.getPixel((int) hand.sX(55), (int) hand.sY(50)));
        assertEquals(YELLOW, shown.getPixel((int) hand.sX(175), (int) hand.sY(200)));
        assertEquals(Color.WHITE, shown.getPixel((int) hand.sX(-55), (int) hand.sY(50)));
    }

    @Test
    public void mirrorModes() {
        // Expected copy counts by tag: 14 to 19 give tag - 10, and 23 to 29 give 2 * (tag - 20),
        // so 26 gives 12.
        int[] tags = {1, 2, 3, 14, 15, 16, 17, 18, 19, 23, 24, 25, 26, 27, 28, 29};
        int[] points = {1, 2, 2, 4, 5, 6, 7, 8, 9, 6, 8, 10, 12, 14, 16, 18};
        Mirror m = new Mirror(W, H);
        for (int k = 0; k < tags.length; k++) {
            m.setTag(tags[k]);
            assertEquals(points[k], m.lines);
            m.setPoint(350, 300);
            for (int i = 0; i < m.lines; i++) {
                // No two copies may fall within a pixel of each other.
                for (int j = 0; j < i; j++)
                    assertFalse("tag " + tags[k], Math.abs(m.gx[i] - m.gx[j]) < 1 && Math.abs(m.gy[i] - m.gy[j]) < 1);
                // For these tags every copy lies as far from the centre as the point itself: (350,
                // 300) is 50 across and 100 up from (300, 400), about 111.80 px.
                if (tags[k] > 14)
                    assertEquals(Math.hypot(50, 100), Math.hypot(m.gx[i] - W / 2, m.gy[i] - H / 2), 0.01);
            }
        }
        m.setTag(3);
        m.setPoint(350, 300);
        // Mirror 3's second copy flips vertically: y 300 becomes 500.
        assertEquals(H - 300, m.gy[1], 0);
        m.setTag(14);
        m.setPoint(350, 300);
        // Mirror 14's fourth copy flips both ways: (350, 300) becomes (250, 500).
        assertEquals(W - 350, m.gx[3], 0);
        assertEquals(H - 300, m.gy[3], 0);
        // a quarter turn about the centre, and the half turn for a point below the centre
        m.setTag(24);
        m.setPoint(350, 300);
        // Offset (50, -100) turned a quarter becomes (-100, -50), which is (200, 350); gx[5]
        // mirrors it to 400.
        assertEquals(W / 2 - 100, m.gx[1], 0.01);
        assertEquals(H / 2 - 50, m.gy[1], 0.01);
        assertEquals(W - m.gx[1], m.gx[5], 0.01);
        m.setTag(16);
        m.setPoint(350, 500);
        assertEquals(350, m.gx[0], 0);
        // Offset (50, 100) turned half becomes (-50, -100), which is (250, 300).
        assertEquals(250, m.gx[3], 0.01);
        assertEquals(300, m.gy[3], 0.01);
    }

    @Test
    public void pathQueue() {
        MPath path = new MPath();
        path.setPoint(0, 0);
        path.actionDown();
        path.setPoint(3, 3);
        path.actionMove();
        // Neither the down point nor a move about 4 px from it gives a point to draw.
        assertFalse(path.getPoint());
        path.setPoint(10, 0);
        path.actionMove();
        path.setPoint(20, 0);
        path.actionMove();
        // Queued moves come out once each, in order, with x2 holding the current one.
        assertTrue(path.getPoint());
        assertEquals(10, path.x2, 0);
        assertTrue(path.getPoint());
        assertEquals(20, path.x2, 0);
        assertFalse(path.getPoint());
        for (int i = 1; i <= 250; i++) {
            path.setPoint(20 + 10 * i, 0);
            path.actionMove();
        }
        // 250 moves only queue 200: the queue stops taking points when full and keeps the oldest,
        // so the next point out is 30, the first of the 250.
        assertEquals(200, path.points);
        path.getPoint();
        assertEquals(30, path.x2, 0);
    }

    @Test
    public void paletteTagsRandomColoursAndHues() {
        palette.setTag(7);
        assertEquals(Palette.colors[7], palette.getColor());
        // Out-of-range tags, -1 and 27, leave tag 7 in place.
        palette.setTag(-1);
        palette.setTag(27);
        assertEquals(Palette.colors[7], palette.getColor());
        // Tags 25 and 26 give a new colour on every getColor, never the previous one and never
        // colors[24].
        for (int tag = 25; tag <= 26; tag++) {
            palette.setTag(tag);
            int last = palette.getColor();
            for (int i = 0; i < 200; i++) {
                int next = palette.getColor();
                assertNotEquals(last, next);
                assertNotEquals(Palette.colors[24], next);
                last = next;
            }
        }
        // Hue in degrees: 0 red, 90 (127, 255, 0), 180 cyan, 240 blue, 300 magenta.
        assertEquals(Color.RED, palette.alfaToRGB(0));
        assertEquals(Color.rgb(127, 255, 0), palette.alfaToRGB(90));
        assertEquals(Color.CYAN, palette.alfaToRGB(180));
        assertEquals(Color.BLUE, palette.alfaToRGB(240));
        assertEquals(Color.MAGENTA, palette.alfaToRGB(300));
    }

    @Test
    public void recordingPacksColoursAndTruncatesPoints() {
        Mult mult = new Mult(RuntimeEnvironment.getApplication());
        mult.setColorBg(0xFF33CC99);
        mult.addEvent(2, 3.9f, -3.9f);
        mult.startPlay();
        // The background is recorded as a code 9 item that carries the full ARGB value.
        assertEquals(9, mult.nextPlay());
        assertEquals(0xFF33CC99, mult.getColor());
        assertEquals(2, mult.nextPlay());
        // Coordinates are truncated toward zero: 3.9 becomes 3 and -3.9 becomes -3. After the last
        // item, nextPlay gives -1 and isEnd gives 1.
        assertEquals(3, mult.mItem.a);
        assertEquals(-3, mult.mItem.b);
        assertEquals(-1, mult.nextPlay());
        assertEquals(1, mult.isEnd());
    }
}
