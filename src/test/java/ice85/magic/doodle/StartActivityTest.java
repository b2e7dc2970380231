/*
 * Robolectric tests for StartActivity. Each test builds a new activity with setup, then works its
 * buttons, back key, dialogs and permission callback. It checks the activities started, the toasts
 * shown and the counters kept in its share settings. Started intents are taken from the shadow's
 * queue in order, so each check sees only starts made after the previous one. The export test
 * saves a drawing, zips it, deletes it, imports the zip again and compares the image bytes, then
 * checks that a zip of unrelated entries is refused.
 */
package ice85.magic.doodle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own activity; setup
     * runs it through create, start and resume, which counts one launch.
     */
    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

    /** The next activity started by class, past the permission request. */
    String startedClass() {
        // The loop takes intents off the queue until one names a component, skipping any that do
        // not; each call drains what it reads, so later calls see only newer starts.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; )
            if (next.getComponent() != null) return next.getComponent().getClassName();
        return null;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the test reads any state.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsPlayAndGalleryAndCountsLaunches() {
        assertEquals("Play", ((Button) start.findViewById(R.id.btn_play)).getText().toString());
        assertEquals("Gallery", ((Button) start.findViewById(R.id.btn_gallery)).getText().toString());
        assertEquals(1, start.share.getCounterGame());
        // A second activity raises the count to 2, and the first activity's share reads that same
        // stored count.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(2, start.share.getCounterGame());
        start.btn_play.performClick();
        assertEquals(MainActivity.class.getName(), startedClass());
        start.btn_gallery.performClick();
        assertEquals(Gallery2Activity.class.getName(), startedClass());
    }

    @Test
    public void deniedStoragePermissionStopsPlayAndGallery() {
        try {
            start.onRequestPermissionsResult(StartActivity.PERMISSION_REQUEST_CODE,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            start.btn_play.performClick();
            start.btn_gallery.performClick();
            assertNull(startedClass());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("permission"));
        } finally {
            // permissionStorage is static and outlives this test, so it is set back to 1 in
            // finally, even when an assertion fails, to keep the denial from reaching other tests.
            StartActivity.permissionStorage = 1;
        }
    }

    @Test
    public void storagePermissionDeniedOnceIsAskedForAgain() {
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // With the rationale flag set, a newly built activity must request exactly the storage
        // permission again.
        shadowOf(start.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertArrayEquals(new String[]{storage}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backShowsTheQuitDialogAndQuitCloses() {
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog == start.quitDialog && dialog.isShowing());
        // The negative button closes the dialog without finishing; the second back press shows the
        // same dialog object, whose neutral button finishes the activity.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(start.isFinishing());
        start.onBackPressed();
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(start.isFinishing());
    }

    void meetRateConditions() {
        // A count of 6 and a start time 201 seconds in the past are chosen to meet the rating
        // conditions; commit writes them at once, so the next back press reads them.
        start.share.mSettings.edit().putInt("counterGame", 6)
                .putLong("tmStart", System.currentTimeMillis() - 201_000).commit();
    }

    @Test
    public void backOffersRatingWhenItsConditionsAreMet() {
        meetRateConditions();
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog == start.rateDialog && dialog.isShowing());
        // Accepting sets the rate lock to 1 and opens the store page; after that, back shows the
        // quit dialog instead of the rating dialog.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, start.share.getRateLock());
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=ice85.magic.doodle"), store.getData());
        start.onBackPressed();
        assertTrue(start.quitDialog.isShowing());
    }

    @Test
    public void rateCancelResetsTheCountAndCloses() {
        meetRateConditions();
        start.onBackPressed();
        // Declining resets the launch count to 0 and finishes the activity.
        press(start.rateDialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, start.share.getCounterGame());
        assertTrue(start.isFinishing());
    }

    static List<String> entries(File zip) throws Exception {
        List<String> names = new ArrayList<String>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) names.add(e.getName());
        }
        return names;
    }

    @Test
    public void exportAndImportASavedDrawing() throws Exception {
        Mult mult = new Mult(start);
        mult.setColorBg(0xFF000000);
        start.share.saveFiles(mult, Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888));
        File root = new File(start.share.getFolderRoot());
        // The drawing's name is the first 13 characters of the only png in the root folder; export
        // and delFiles both take that name.
        String name = root.list((dir, n) -> n.endsWith(".png"))[0].substring(0, 13);
        byte[] image = Files.readAllBytes(new File(root, name + ".png").toPath());
        start.share.export(name);
        File zip = new File(root, "export/" + name + ".zip");
        // The entry order is checked exactly, not only which entries are present.
        assertEquals(List.of("mlt.mlt", "thb.png", "img.png"), entries(zip));

        start.share.delFiles(name);
        assertTrue(start.importZip(Uri.fromFile(zip)));
        String[] images = root.list((dir, n) -> n.endsWith(".png"));
        assertEquals(1, images.length);
        // The imported name is read again from the folder, because the test does not require it to
        // match the exported one.
        String imported = images[0].substring(0, 13);
        assertTrue(new File(root, ".thb/" + imported + ".png").isFile());
        Mult back = new Mult(start);
        back.loadName(imported);
        assertEquals(1, back.items.size());
        // The image restored from the zip must match, byte for byte, the one saved before
        // deletion.
        assertTrue(java.util.Arrays.equals(image, Files.readAllBytes(new File(root, images[0]).toPath())));

        File other = new File(root, "other.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(other))) {
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write(1);
        }
        // A zip holding only readme.txt lacks the expected entries, so importZip returns false.
        assertFalse(start.importZip(Uri.fromFile(other)));
    }
}
