package ice85.magic.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * What Android does between the app's calls and Robolectric does not: touches and frames.
 */
class Screens {
    /** One frame: the view draws itself, as after each invalidate on a device. */
    static void frame(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        frame(view);
    }

    /** A straight drag along y from x0 to x1, one move every 10 px, with a frame after each. */
    static void drag(View view, int y, int x0, int x1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y);
        for (int x = x0 + 10; x <= x1; x += 10) touch(view, MotionEvent.ACTION_MOVE, x, y);
        touch(view, MotionEvent.ACTION_UP, x1, y);
    }

    /**
     * Stops the playback's own timer, so that no step goes by without a frame, restarts it with
     * Play and runs the timer's steps until the recording ends.
     */
    static void playToEnd(PlayActivity play) {
        play.timer.cancel();
        ShadowLooper.idleMainLooper();
        play.findViewById(R.id.btn_play).performClick();
        PlayActivity.UpdateTimeTask tick = play.new UpdateTimeTask();
        while (play.mult.isEnd() == 0) step(play, tick);
    }

    static void step(PlayActivity play, PlayActivity.UpdateTimeTask tick) {
        tick.run();
        ShadowLooper.idleMainLooper();
        frame(play.gview);
    }
}
