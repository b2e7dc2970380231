/*
 * Feeds MDraw with points given relative to the screen centre, with y pointing up, and converts
 * each one to screen pixels before the action. On an 800 by 600 screen, (100, 50) becomes (500,
 * 250).
 */
package ice85.magic.doodle;

public class MHand {
    MDraw mDraw;
    int x_, y_;
    int W, H;

    public MHand(MDraw mDraw) {
        this.mDraw = mDraw;
        W = mDraw.displayWidth;
        H = mDraw.displayHeight;
        x_ = W / 2;
        y_ = H / 2;
    }

    float sX(float x) {
        return x_ + x;
    }

    float sY(float y) {
        return y_ - y;
    }

    void down(float x, float y) {
        mDraw.setPoint(sX(x), sY(y));
        mDraw.actionDown();
    }

    void move(float x, float y) {
        mDraw.setPoint(sX(x), sY(y));
        mDraw.actionMove();
    }

    void up(float x, float y) {
        mDraw.setPoint(sX(x), sY(y));
        mDraw.actionUp();
    }

    /**
     * Repeated moves to the same spot add no point, because MPath ignores moves under 4 pixels.
     */
    void test() {
        float ax = 55, ay = 50, //a0
                mx = 60, my = 60,
                sx = 250, sy = 200, //a1
                ex = 100, ey = 200,
                ux = 300, uy = 0;
        down(ax, ay);
        move(mx, my);
        move(sx, sy);
        move(sx, sy);
        move(ex, ey);
        move(ex, ey);
        move(ux, uy);
        move(ux, uy);
    }
}
