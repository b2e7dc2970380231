/*
 * Tests Gallery2Activity reached the way a user reaches it. Drawings are saved by dragging on a
 * MainActivity and clicking Save, and the gallery is built from the intent that StartActivity's
 * Gallery button starts. Page count, the panel toggle, Play, Share and Delete are checked against
 * the files under Share's root folder, and so is a gallery with nothing to list.
 */
package ice85.magic.doodle;

import static ice85.magic.doodle.Screens.drag;
import static ice85.magic.doodle.Screens.playToEnd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The gallery as StartActivity's Gallery button opens it, on drawings the drawing screen saved.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    {
        // Instance initializers run in textual order, so the permission is granted before the
        // StartActivity field below is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

    /** Saves drawings from the drawing screen, a second apart so that their date names differ. */
    void saveDrawings(int count) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < count; i++) {
            if (i > 0) Thread.sleep(1000);
            drag(main.gview, 100 + 100 * i, 60, 140);
            main.findViewById(R.id.btn_save).performClick();
        }
    }

    Gallery2Activity openGallery() {
        start.btn_gallery.performClick();
        // The started intent is only captured; building the gallery from it passes the same
        // extras.
        Intent intent = shadowOf(start).getNextStartedActivity();
        Gallery2Activity gallery = Robolectric.buildActivity(Gallery2Activity.class, intent).setup().get();
        // Runs the tasks queued on the main thread before the test inspects the gallery.
        ShadowLooper.idleMainLooper();
        return gallery;
    }

    File root() {
        return new File(start.share.getFolderRoot());
    }

    @Test
    public void showsEachDrawingAsAPageAndATapHidesTheButtons() throws Exception {
        saveDrawings(2);
        Gallery2Activity gallery = openGallery();
        assertEquals(2, gallery.pager.getAdapter().getCount());
        View panel = gallery.findViewById(R.id.linearLayout2);
        // The image on the current page: the first click hides the panel and the second shows it
        // again.
        gallery.pager.findViewById(R.id.image).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        gallery.pager.findViewById(R.id.image).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void playReplaysTheDrawingOfThePage() throws Exception {
        saveDrawings(1);
        Gallery2Activity gallery = openGallery();
        gallery.findViewById(R.id.btn_play).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        // With one drawing saved, page 0 holds the only name.
        String name = gallery.pagerAdapter.fileNames.get(0);
        assertEquals(name, intent.getStringExtra("fileName"));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        playToEnd(play);
        // The replay must match the saved PNG pixel for pixel.
        int[] saved = MainActivityTest.pixels(BitmapFactory.decodeFile(new File(root(), name).getPath()));
        assertArrayEquals(saved, MainActivityTest.pixels(play.magicDraw.gBitmap));
    }

    @Test
    public void shareSendsThePng() throws Exception {
        saveDrawings(1);
        Gallery2Activity gallery = openGallery();
        gallery.findViewById(R.id.btn_share).performClick();
        // Share opens a chooser; the send intent inside it carries the PNG from the root folder as
        // its stream.
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(root(), gallery.pagerAdapter.fileNames.get(0)).getPath(), png.getPath());
    }

    @Test
    public void deleteRemovesTheFilesAndThePage() throws Exception {
        saveDrawings(2);
        Gallery2Activity gallery = openGallery();
        // The first 13 characters are the base name that the PNG, the .thb thumbnail and the .mlt
        // recording share.
        String name = gallery.currentName().substring(0, 13);
        gallery.findViewById(R.id.btn_del).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, gallery.pager.getAdapter().getCount());
        assertFalse(gallery.pagerAdapter.fileNames.contains(name + ".png"));
        assertFalse(new File(root(), name + ".png").exists());
        assertFalse(new File(root(), ".thb/" + name + ".png").exists());
        assertFalse(new File(root(), ".mlt/" + name + ".mlt").exists());
    }

    @Test
    public void anEmptyGalleryOpensAndItsButtonsDoNothing() throws Exception {
        Gallery2Activity gallery = openGallery();
        assertEquals(0, gallery.pager.getAdapter().getCount());
        gallery.findViewById(R.id.btn_play).performClick();
        gallery.findViewById(R.id.btn_share).performClick();
        gallery.findViewById(R.id.btn_del).performClick();
        // With no pages, no button starts an activity.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // a file where the folder should be: the folder can't be listed
        assertTrue(root().delete() && root().createNewFile());
        assertEquals(0, openGallery().pager.getAdapter().getCount());
    }
}
