/*
 * Turns one input point into a set of symmetric copies, written into the parallel arrays gx and
 * gy. setTag picks a mode and the matching point count from lineTable, and setPoint sends the
 * point to the mirror method for that mode. The simple modes reflect across the screen's middle
 * lines. The rotation modes first call calcAlfaRadius to get the point's angle and distance from
 * (x0, y0), then setPointMirror places rotated copies; modes 23-29 also reflect each copy across x
 * = width/2 with mirror_x. After each setPoint the caller reads the first lines entries of gx and
 * gy.
 */
package ice85.magic.doodle;

public class Mirror {
    //Setting
    double alfa, radius;
    /**
     * Offsets of the last point from the center, each pushed away from zero by calcAlfaRadius;
     * setPointMirror checks the sign of dy.
     */
    double dx, dy;
    /**
     * mode selects the branch in setPoint, and lines is how many entries of gx and gy the current
     * mode fills, looked up in lineTable.
     */
    int mode, lines;
    int width, height;
    int tag = 26;
    /**
     * Rotation center. setSize puts it at the screen middle and setCenter can move it, but
     * mirror_x and modes 2, 3 and 14 still use width and height.
     */
    double x0,y0;
    /**
     * Point count per mode, indexed by tag 0..29. Each count is the highest index the mode's
     * method writes plus one; for example, entry 26 is 12 because mirror26 fills gx[0..11]. Modes
     * with no case in setPoint get 1.
     */
    private int [] lineTable={1,1,2,2,1,1,1,1,1,1,1,1,1,1,4,5,6,7,8,9,1,1,1,6,8,10,12,14,16,18}; 
    /**
     * Output buffers of 40 entries. The largest index any dispatched mode writes is 17, so a call
     * overwrites only the front of the arrays and older values past lines stay in place.
     */
    float gx[], gy[];
    double test;
    
    /**
     * Starts in mode 26, which gives 12 points, with the center at the middle of the screen.
     */
    public Mirror(int width, int height) {
        setSize(width, height);
        this.gx= new float [40];
        this.gy= new float [40];
        setTag(26);
        this.test=0;
    }
    /**
     * Moves the center back to the middle of the new size, undoing any earlier setCenter.
     */
    void setSize(int width, int height) {
       this.width = width;
       this.height = height;
       this.x0=width/2.0;
       this.y0=height/2.0;
    }
    void setCenter(float xNew, float yNew) {
        this.x0 = xNew;
        this.y0 = yNew;
    }
    /**
     * tagNew must be 0..29, the bounds of lineTable. A larger value throws
     * ArrayIndexOutOfBoundsException after tag and mode have already been changed, so lines keeps
     * its old value.
     */
    void setTag(int tagNew) {
        this.tag=tagNew;
        this.mode=tagNew;
        this.lines=lineTable[tagNew];
    }
    /**
     * Modes with no case here (0, 4-13, 20-22) leave gx and gy as they were.
     */
    void setPoint(float x, float y) {
        switch (mode) {
            case 1: mirror1(x,y); break;
            case 2: mirror2(x,y); break;
            case 3: mirror3(x,y); break;
            //ABS MODE: 4,5,6,7,8,9,10,11,12,13 NOT exist
            //CONM MODE:
            case 14: mirror14(x,y); break;
            case 15: mirror15(x, y); break;
            case 16: mirror16(x, y); break;
            case 17: mirror17(x, y); break;
            case 18: mirror18(x, y); break;
            case 19: mirror19(x, y); break;
            //INVERS mode: 20,21,22 NOT exist
            case 23: mirror23(x, y); break;
            case 24: mirror24(x, y); break;
            case 25: mirror25(x, y); break;
            case 26: mirror26(x, y); break;
            case 27: mirror27(x, y); break;
            case 28: mirror28(x, y); break;
            case 29: mirror29(x, y); break;
        }
    }

    void mirror1(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
    }

    void mirror2(float x, float y) {
        //reflection across the vertical line of the screen
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        // width - x mirrors across x = width/2 no matter where the center is.
        this.gx[ 1]=this.width-x;
        this.gy[ 1]=y ;

    }

    void mirror3(float x, float y) {
        //reflection across the horizontal line of the screen
        this.gx[ 0]=x;
        this.gy[ 0]=y; 
        this.gx[ 1]=x; 
        this.gy[ 1]=this.height-y;
            
    }

    /**
     * Reflects point n0 across x = width/2 into n1, using the screen width rather than x0. This
     * holds even after setCenter. n0 must already be written for this call.
     */
    void mirror_x(int n0, int n1) {
        this.gx[n1] = this.width - this.gx[n0];
        this.gy[n1] = this.gy[n0];
    }

    /**
     * Any offset smaller than 0.1 in size is replaced by +0.1, which also drops its sign. A point
     * exactly at the center therefore gets dx = dy = 0.1 and a radius of about 0.141.
     */
    void calcAlfaRadius(float x, float y) { //angle and distance of the point from the center
        this.dx = x-x0;
        this.dy = y-y0;
        if (Math.abs(dx)<0.1) {
            this.dx=0.1;
        }
        if (Math.abs(dy)<0.1) {
            this.dy=0.1;
        }
        this.radius=dx*dx+dy*dy;
        if (this.radius < 0.1) {
            this.radius=0.1;
        }
        this.radius=Math.sqrt(this.radius);
        // asin yields an angle in [-pi/2, pi/2] that carries only the sign of dx, so
        // setPointMirror uses dy to tell the two halves apart.
        this.alfa=Math.asin(dx/radius);
    }

    /**
     * Must follow calcAlfaRadius for the same point, because it reads the alfa, radius and dy left
     * there. An angle t places a point at (x0 + r*sin t, y0 + r*cos t). Example: center (100,100)
     * and point (130,60) give dx = 30, dy = -40, r = 50, alfa = asin(0.6), about 0.644. With zn =
     * 0 and dy < 0, t = pi - 0.644, so sin t = 0.6 and cos t = -0.8, which gives back (130,60).
     */
    void setPointMirror(int n, double zn) {
        //point n is the point rotated by zn around the center
        this.gx[n] = (float) (this.x0 + radius * Math.sin(this.alfa + zn));
        this.gy[n] = (float) (this.y0 + radius * Math.cos(this.alfa + zn));
        
        // Replaces the first pair of assignments when dy is negative, since alfa alone always
        // gives cos >= 0. Using pi - alfa keeps sin and flips cos to match dy.
        if (dy < 0) {
            this.gx[n] = (float) (this.x0 + radius * Math.sin(Math.PI-this.alfa + zn));
            this.gy[n] = (float) (this.y0 + radius * Math.cos(Math.PI-this.alfa + zn));
        }
    }

    void mirror14(float x, float y) {
        //reflection across both center lines of the screen
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.gx[ 1]=this.width-x;
        this.gy[ 1]=y;
        this.gx[ 2]=x;
        this.gy[ 2]=this.height-y ;
        // Point 3 is reflected across both middle lines, which is a half-turn about the screen
        // middle.
        this.gx[ 3]=this.width-x;
        this.gy[ 3]=this.height-y ;

    }

    /**
     * Point 0 is the input itself, and the four offsets are successive multiples of the first, so
     * the five points sit at equal angle steps around (x0, y0). mirror16 to mirror19 follow the
     * same pattern with more points.
     */
    void mirror15(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 1.2566370614359172);
        setPointMirror(2, 2.5132741228718345);
        setPointMirror(3, 3.7699111843077517);
        setPointMirror(4, 5.026548245743669);
    }
    void mirror16(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 1.0471975511965976);
        setPointMirror(2, 2.0943951023931953);
        setPointMirror(3, Math.PI);
        setPointMirror(4, 4.1887902047863905);
        setPointMirror(5, 5.235987755982988);
    }
    void mirror17(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.8975979010256552);
        setPointMirror(2, 1.7951958020513104);
        setPointMirror(3, 2.6927937030769655);
        setPointMirror(4, 3.5903916041026207);
        setPointMirror(5, 4.487989505128276);
        setPointMirror(6, 5.385587406153931);
    }
    void mirror18(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.7853981633974483);
        setPointMirror(2, 1.5707963267948966);
        setPointMirror(3, 2.356194490192345);
        setPointMirror(4, Math.PI);
        setPointMirror(5, 3.9269908169872414);
        setPointMirror(6, 4.71238898038469);
        setPointMirror(7, 5.497787143782138);
    }
    void mirror19(float x, float y) {
        this.gx[ 0]=x;
        this.gy[ 0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.6981317007977318);
        setPointMirror(2, 1.3962634015954636);
        setPointMirror(3, 2.0943951023931953);
        setPointMirror(4, 2.792526803190927);
        setPointMirror(5, 3.490658503988659);
        setPointMirror(6, 4.1887902047863905);
        setPointMirror(7, 4.886921905584122);
        setPointMirror(8, 5.585053606381854);
    }

    /**
     * Writes the rotated points 0..2 first, because mirror_x copies from them; the reflections
     * then fill 3..5, so point k+3 mirrors point k. mirror24 to mirror29 repeat this with n
     * rotations in 0..n-1 and their reflections in n..2n-1.
     */
    void mirror23(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 2.0943951023931953);
        setPointMirror(2, 4.1887902047863905);
        // The reflections read the rotated points, so they must come after every setPointMirror
        // call.
        mirror_x(0, 3);
        mirror_x(1, 4);
        mirror_x(2, 5);
    }
    void mirror24(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 1.5707963267948966);
        setPointMirror(2, Math.PI);
        setPointMirror(3, 4.71238898038469);
        mirror_x(0, 4);
        mirror_x(1, 5);
        mirror_x(2, 6);
        mirror_x(3, 7);
    }
    void mirror25(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 1.2566370614359172);
        setPointMirror(2, 2.5132741228718345);
        setPointMirror(3, 3.7699111843077517);
        setPointMirror(4, 5.026548245743669);
        mirror_x(0, 5);
        mirror_x(1, 6);
        mirror_x(2, 7);
        mirror_x(3, 8);
        mirror_x(4, 9);
    }
    void mirror26(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 1.0471975511965976);
        setPointMirror(2, 2.0943951023931953);
        setPointMirror(3, Math.PI);
        setPointMirror(4, 4.1887902047863905);
        setPointMirror(5, 5.235987755982988);
        mirror_x(0, 6);
        mirror_x(1, 7);
        mirror_x(2, 8);
        mirror_x(3, 9);
        mirror_x(4, 10);
        mirror_x(5, 11);
    }
    void mirror27(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.8975979010256552);
        setPointMirror(2, 1.7951958020513104);
        setPointMirror(3, 2.6927937030769655);
        setPointMirror(4, 3.5903916041026207);
        setPointMirror(5, 4.487989505128276);
        setPointMirror(6, 5.385587406153931);
        mirror_x(0, 7);
        mirror_x(1, 8);
        mirror_x(2, 9);
        mirror_x(3, 10);
        mirror_x(4, 11);
        mirror_x(5, 12);
        mirror_x(6, 13);
    }
    void mirror28(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.7853981633974483);
        setPointMirror(2, 1.5707963267948966);
        setPointMirror(3, 2.356194490192345);
        setPointMirror(4, Math.PI);
        setPointMirror(5, 3.9269908169872414);
        setPointMirror(6, 4.71238898038469);
        setPointMirror(7, 5.497787143782138);
        mirror_x(0, 8);
        mirror_x(1, 9);
        mirror_x(2, 10);
        mirror_x(3, 11);
        mirror_x(4, 12);
        mirror_x(5, 13);
        mirror_x(6, 14);
        mirror_x(7, 15);
    }
    void mirror29(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.6981317007977318);
        setPointMirror(2, 1.3962634015954636);
        setPointMirror(3, 2.0943951023931953);
        setPointMirror(4, 2.792526803190927);
        setPointMirror(5, 3.490658503988659);
        setPointMirror(6, 4.1887902047863905);
        setPointMirror(7, 4.886921905584122);
        setPointMirror(8, 5.585053606381854);
        mirror_x(0, 9);
        mirror_x(1, 10);
        mirror_x(2, 11);
        mirror_x(3, 12);
        mirror_x(4, 13);
        mirror_x(5, 14);
        mirror_x(6, 15);
        mirror_x(7, 16);
        mirror_x(8, 17);
    }
    void mirror30(float x, float y) {
        this.gx[0]=x;
        this.gy[0]=y;
        this.calcAlfaRadius(x, y);
        test=alfa;
        setPointMirror(1, 0.17453292519943295);
        setPointMirror(2, 0.3490658503988659);
        setPointMirror(3, 0.5235987755982988);
        setPointMirror(4, 0.6981317007977318);
        setPointMirror(5, 0.8726646259971648);
        setPointMirror(6, 1.0471975511965976);
        setPointMirror(7, 1.2217304763960306);
        setPointMirror(8, 1.3962634015954636);
    }



}
