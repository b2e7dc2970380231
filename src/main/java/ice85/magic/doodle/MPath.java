/*
 * Queues touch points in a fixed ring buffer that MDraw reads. actionDown empties the queue and
 * records the start point. actionMove adds the current point once it has moved 4 pixels on either
 * axis since the last added point, and getPoint removes the oldest into x2, y2.
 */
package ice85.magic.doodle;

public class MPath {
    int sz = 200;
    float px[];
    float py[];
    int pz[];
    int points;
    int index;

    float x, y;
    float x1, y1;
    float x2, y2;
    int dz;

    float mx, my;
    float dx, dy;
    private static final float TOUCH_TOLERANCE = 4;

    public MPath() {
        px = new float[sz + 1];
        py = new float[sz + 1];
        pz = new int[sz + 1];
        reset();
    }

    void setPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    void reset() {
        for (index = 0; index < sz; index++) {
            px[index] = 0;
            py[index] = 0;
            pz[index] = 0;
        }
        points = 0;
        index = 0;
    }

    void addPoint() {
        index = index % sz;
        px[index] = x;
        py[index] = y;
        points++;
        index++;
    }

    boolean getPoint() {
        if (points <= 0) return false;
        // The oldest unread point sits points slots behind index; with index 5 and 3 points, (5 +
        // 200 - 3) % 200 = 2.
        int i = (index + sz - points) % sz;
        x2 = px[i];
        y2 = py[i];
        points--;
        return true;
    }

    void actionDown() {
        reset();
        x1 = x;
        y1 = y;
        mx = x1;
        my = y1;
    }

    void actionMove() {
        // Refusing new points when the buffer is full keeps unread points from being overwritten.
        if (points >= sz) return;
        float absX = Math.abs(x - mx);
        float absY = Math.abs(y - my);
        if (absX >= TOUCH_TOLERANCE || absY >= TOUCH_TOLERANCE) {
            addPoint();
            mx = x;
            my = y;
        }
    }

    void actionUp() {

    }
}
