/*
 * Holds a char tag with two short values, and the value a constructor doesn't take is set to 0.
 */
package ice85.magic.doodle;

public class MItem {
    char type;
    short a;
    short b;

    public MItem(char type) {
        this.type = type;
        this.a = 0;
        this.b = 0;
    }

    public MItem(char type, float a, float b) {
        this.type = type;
        // Casting truncates toward zero, so 3.9f stores 3 and -3.9f stores -3.
        this.a = (short) a;
        this.b = (short) b;
    }

    public MItem(char type, short a, short b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    public MItem(char type, short a) {
        this.type = type;
        this.a = a;
        this.b = 0;
    }
}
