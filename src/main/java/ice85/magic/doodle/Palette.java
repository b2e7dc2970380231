/*
 * Picks drawing colors from a fixed table of 25 entries and converts a hue angle to an RGB color.
 * setTag chooses how colors are picked: tags 0..24 fix that table entry (mode 0), and 25 and 26
 * select modes 1 and 2. getColor treats modes 1 and 2 the same, returning a new random entry on
 * each call.
 */
package ice85.magic.doodle;

import android.graphics.Color;

import java.util.Random;

public class Palette {
   int screenR, screenG, screenB;
   int index = 4;
   int mode = 2;
   int color = 0;
   int tag = 25;
   double kRGB = 4.25;
   /**
    * Seeded here and reseeded with 2 in init, so the random color sequence is the same on every
    * run.
    */
   Random random = new Random(1);

    static int[] colors = new int[] {
    0xffffffff, //white
    0xff000000, //black
    0xffffff00, //yellow
    0xffcccc33,

    0xffffcc00,
    0xffcc9900,
    0xffff6600,
    0xffff3300,

    0xffff0033,
    0xffff0066,
    0xffff00ff,
    0xFF9900cc,

    0xFF6600ff,
    0xFF330099,
    0xFF333399,
    0xFF3366ff,

    0xFF0033ff,
    0xFF00ffff,
    0xFF33ffcc,
    0xFF00cc99,

    0xFF33cc66,
    0xFF00ff66,
    0xFF00ff00, //green
    0xFF33cc00,

    0xFF00cc33,
    };

    public Palette() {
        super();
        init();
    }

    void init() {
        random.setSeed(2);
        index= random.nextInt(24);
    }

    /**
     * Negative tags and tags above 26 are ignored and leave the current settings unchanged.
     */
    void setTag(int tagNew) {
        if (tagNew<0) {
            return;
        }
        if (tagNew<25) {
            this.mode=0;
            this.tag = tagNew;
            this.color=colors[tagNew];
            return;
        }
        if (tagNew==25) {
            this.tag = tagNew;
            this.mode=1;
            return;
        }
        if (tagNew==26) {
            this.tag = tagNew;
            this.mode=2;
        }
    }

    void setRandom() {
        this.mode=1;
    }
    void setRandom2() {
        this.mode=2;
    }
    
    /**
     * In the random modes it draws indexes 0..23, so the last table entry is never picked at
     * random. It retries up to 100 times to get an index different from the previous one and
     * accepts a repeat if every try matches.
     */
    int getColor() {
        int index2;
        if (this.mode==0) {
            return color;
        }
        index2=0;
        for (int i = 0; i < 100; i++) {
            index2=random.nextInt(24);
            if (index2!=index) {
                break;
            }
        }
        index=index2;
        return colors[index];
    }

    /**
     * Walks a hue wheel of six 60-degree segments, ramping one channel in each; kRGB is 255/60, so
     * a channel climbs from 0 to 255 across a segment. Example: alfa = 90 gives R = 255 - 30*4.25,
     * truncated to 127, with G = 255 and B = 0.
     */
    public int alfaToRGB(double alfa){ //0..360 grad
        if (alfa < 60){
            screenR = 255;
            screenG = (int) (alfa * kRGB);
            screenB = 0;
        }else if ((alfa >= 60) && (alfa < 120)){
            screenR = (int) (255 - (alfa-60) * kRGB);
            screenG = 255;
            screenB = 0;
        }
        else if ((alfa >= 120) && (alfa < 180)){
            screenR = 0;
            screenG = 255;
            screenB = (int) ((alfa-120) * kRGB);
        }
        else if ((alfa >= 180) && (alfa < 240)){
            screenR = 0;
            screenG = (int) (255 - (alfa-180) * kRGB);
            screenB = 255;
        }
        else if ((alfa >= 240) && (alfa < 300)){
            screenR = (int) ((alfa-240) * kRGB);
            screenG = 0;
            screenB = 255;
        }
        else if ((alfa >= 300)){
            screenR = 255;
            screenG = 0;
            screenB = (int) (255 - (alfa-300) * kRGB);
        }
        return Color.argb(255, screenR, screenG, screenB);
    }

}
