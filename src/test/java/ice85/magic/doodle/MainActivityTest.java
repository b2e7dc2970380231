/*
 * Tests MainActivity through its real buttons and picker dialogs. Each test gets a fresh activity,
 * drags on gview with Screens.drag, and reads MDraw's gBitmap. choose opens a picker and clicks
 * one choice in the dialog just shown. Save, Share and Play are checked against the files under
 * Share's root folder and against a PlayActivity built from the started intent.
 */
package ice85.magic.doodle;

import static ice85.magic.doodle.Screens.drag;
import static ice85.magic.doodle.Screens.playToEnd;
import static ice85.magic.doodle.Screens.step;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    int px(int x, int y) {
        return main.magicDraw.gBitmap.getPixel(x, y);
    }

    /**
     * Row-major copy with a stride of one row, so two bitmaps can be compared as arrays.
     */
    static int[] pixels(Bitmap bitmap) {
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return all;
    }

    void click(int id) {
        main.findViewById(id).performClick();
    }

    void choose(int button, int choice) {
        click(button);
        // The latest dialog is the picker the button just showed, since each button shows its own
        // Dialog.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void dragPaintsTheStrokeAndItsMirrorCopies() {
        drag(main.gview, 100, 60, 120);
        int color = px(90, 100);
        // The starting colour isn't fixed by the test, only required to be one of Palette.colors,
        // matched by its decimal value.
        assertTrue(java.util.Arrays.toString(Palette.colors).contains(String.valueOf(color)));
        // Sized like MDraw so it computes the same 12 copy positions the drawing used.
        Mirror copies = new Mirror(main.magicDraw.displayWidth, main.magicDraw.displayHeight);
        copies.setPoint(90, 100);
        assertEquals(12, copies.lines);
        for (int i = 0; i < copies.lines; i++)
            assertEquals(color, px(Math.round(copies.gx[i]), Math.round(copies.gy[i])));
    }

    @Test
    public void pickersChangeTheNextStroke() {
        choose(R.id.btn_mode, R.id.mirror1);
        choose(R.id.btn_color, R.id.color2);
        choose(R.id.btn_brush, R.id.brush5);
        // A choice dismisses its picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        drag(main.gview, 100, 60, 120);
        assertEquals(Color.YELLOW, px(90, 100));
        // Brush 5 has the largest plain radius, so the stroke still covers 7 px below its line,
        // while mirror 1 leaves the far side black.
        assertEquals(Color.YELLOW, px(90, 107));
        assertEquals(Color.BLACK, px(main.magicDraw.displayWidth - 90, 100));
    }

    @Test
    public void undoAndRedoButtons() {
        drag(main.gview, 100, 60, 120);
        drag(main.gview, 200, 60, 120);
        click(R.id.btn_undo);
        // Undo blanks only the later stroke, back to the black background.
        assertEquals(Color.BLACK, px(90, 200));
        assertNotEquals(Color.BLACK, px(90, 100));
        click(R.id.btn_redo);
        assertNotEquals(Color.BLACK, px(90, 200));
    }

    @Test
    public void clearWipesThePictureToTheBackground() {
        drag(main.gview, 100, 60, 120);
        click(R.id.btn_clear);
        // Every pixel becomes the background, black from onCreate.
        for (int pixel : pixels(main.magicDraw.gBitmap)) assertEquals(Color.BLACK, pixel);
    }

    @Test
    public void saveWritesImageThumbnailAndRecording() {
        drag(main.gview, 100, 60, 120);
        click(R.id.btn_save);
        File root = new File(main.share.getFolderRoot());
        String[] images = root.list((dir, name) -> name.endsWith(".png"));
        assertEquals(1, images.length);
        String name = images[0].substring(0, 13);
        assertTrue(new File(root, ".thb/" + name + ".png").isFile());
        Mult recording = new Mult(main);
        // loadName reads the recording saved under the base name; the item count must match the
        // live Mult.
        recording.loadName(name);
        assertEquals(main.mult.items.size(), recording.items.size());
        Bitmap image = BitmapFactory.decodeFile(new File(root, images[0]).getPath());
        assertArrayEquals(pixels(main.magicDraw.gBitmap), pixels(image));
    }

    @Test
    @Config(qualifiers = "land")
    public void saveInLandscapeWritesTheThumbnailAndRecordingToo() {
        drag(main.gview, 100, 60, 120);
        click(R.id.btn_save);
        File root = new File(main.share.getFolderRoot());
        String name = root.list((dir, n) -> n.endsWith(".png"))[0].substring(0, 13);
        assertTrue(new File(root, ".thb/" + name + ".png").isFile());
        assertTrue(new File(root, ".mlt/" + name + ".mlt").isFile());
    }

    @Test
    public void shareOpensTheChooserWithThePng() {
        drag(main.gview, 100, 60, 120);
        click(R.id.btn_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared PNG holds the same pixel as the live bitmap.
        assertEquals(px(90, 100), BitmapFactory.decodeFile(png.getPath()).getPixel(90, 100));
    }

    @Test
    public void playReplaysTheDrawingPausesAndHidesTheMenu() {
        // The recording covers a mirror change, a colour and brush change between strokes, and a
        // clear, and the replay must end on the exact same bitmap.
        choose(R.id.btn_mode, R.id.mirror2);
        drag(main.gview, 100, 60, 120);
        choose(R.id.btn_color, R.id.color6);
        choose(R.id.btn_brush, R.id.brush7);
        drag(main.gview, 200, 60, 120);
        click(R.id.btn_clear);
        drag(main.gview, 150, 40, 100);
        click(R.id.btn_play);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        playToEnd(play);
        assertArrayEquals(pixels(main.magicDraw.gBitmap), pixels(play.magicDraw.gBitmap));

        // A timer task stepped by hand. After the end, Play and one step leave iPlay at 1, a step
        // while paused keeps it there, and a step after resuming moves it to 2.
        PlayActivity.UpdateTimeTask tick = play.new UpdateTimeTask();
        play.findViewById(R.id.btn_play).performClick();
        step(play, tick);
        play.findViewById(R.id.btn_pause).performClick();
        step(play, tick);
        assertEquals(1, play.mult.iPlay);
        play.findViewById(R.id.btn_play).performClick();
        step(play, tick);
        assertEquals(2, play.mult.iPlay);

        View panel = play.findViewById(R.id.linearLayout2);
        // The menu button toggles the panel: GONE, then VISIBLE.
        play.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        play.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
