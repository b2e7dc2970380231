/*
 * Records drawing actions as a list of MItem entries, each a type code plus two short values, and
 * replays them in order. The add and set methods append entries with fixed codes (3 color, 4
 * mirror mode, 5-8 random and center switches, 9 background color, 11-16 brushes, 17-19 tags), or
 * with a code the caller gives in addEvent and addMode. Playback needs startPlay first, then
 * repeated nextPlay, which sets mItem for getColor to read. save and load keep the list in files
 * under the app folder on external storage.
 */
package ice85.magic.doodle;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Mult {
    MItem mItem;
    Context context;
    /**
     * iPlay is the next index to play, and iPlayMax is the list size taken by startPlay, so items
     * added later are not played until startPlay runs again.
     */
    int iPlay = 0;
    int iPlayMax = 0;
    List <MItem> items;
    String myFolder;

    public Mult(Context context) {
        this.context = context;
        this.myFolder=context.getResources().getString(R.string.myFolder);
        items = new ArrayList<MItem>();
    }
    void clear() {
        this.items.clear();
    }
    void startPlay() {
        this.iPlay=0;
        this.iPlayMax=this.items.size();
    }
    /**
     * Returns the type code of the next item and makes it the current mItem, or -1 once iPlayMax
     * items have been returned. mItem still holds the last item after the end.
     */
    int nextPlay() {
        if (iPlay >= iPlayMax) {
            return -1;  //End
        }
        mItem=items.get(iPlay);
        iPlay++;
        return mItem.type;
    }
    int isEnd() {
        if (iPlay >= iPlayMax) {
            return 1;
        }
        return 0;
    }
    //Add event for drawing
    void addEvent(int type, float x, float y) {
        items.add(new MItem((char) type, x, y));
    }
    void addMode(int mode) {
        items.add(new MItem((char) mode));
    }
    /**
     * Splits the color into two shorts: a holds its low 16 bits and b its red byte, and the alpha
     * byte is dropped. Example: 0xFF123456 gives a = 0x3456 and b = 0x12.
     */
    void setColor(int color) {
        items.add(new MItem((char) 3, (short) (0xFFFF & color), (short)((0xFF0000&color)>>16)));
    }
    void setRandom() {
        items.add(new MItem((char) 5, 0, 0));
    }
    void setRandom2() {
        items.add(new MItem((char) 6, 0, 0));
    }
    void setCenter0() {
        items.add(new MItem((char) 7, 0, 0));
    }
    void setCenter1() {
        items.add(new MItem((char) 8, 0, 0));
    }
    void setColorBg(int color) {
        items.add(new MItem((char) 9, (short) (0xFFFF & color), (short) ((0xFF0000 & color)>>16)));
    }

    void setBrush1() {
        items.add(new MItem((char) 11, 0, 0));
    }
    void setBrush2() {
        items.add(new MItem((char) 12, 0, 0));
    }
    void setBrush3() {
        items.add(new MItem((char) 13, 0, 0));
    }
    void setBrush4() {
        items.add(new MItem((char) 14, 0, 0));
    }
    void setBrush5() {
        items.add(new MItem((char) 15, 0, 0));
    }
    void setBrush6() {
        items.add(new MItem((char) 16, 0, 0));
    }
    void setBrushTag(short tag){
        items.add(new MItem((char) 17, tag, 0));
    }
    
    void setMirrorTag(short tag){
        items.add(new MItem((char) 18, tag, 0));
    }
    void setColorTag(short tag){
        items.add(new MItem((char) 19, tag, 0));
    }
    void addMirrorMode(int mode) {
        items.add(new MItem((char) 4, (short) mode, 0));
    }
    /**
     * Rebuilds the color of the item last returned by nextPlay with alpha forced to 0xFF, so a =
     * 0x3456 and b = 0x12 give 0xFF123456. The 0x0000FFFF mask keeps only the low 16 bits of a.
     */
    int getColor() {
        return (0xFF000000 | (0x0000FFFF & mItem.a)| ((0x00FF0000 & (mItem.b<<16))));
    }
    
    /**
     * Writes an int count, then for each item a char type and two shorts. The data goes through an
     * ObjectOutputStream, so the file also carries that stream's header and must be read back with
     * an ObjectInputStream. Any IOException, including failure to open the file, is swallowed and
     * can leave a partial file.
     */
    void save(File file) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try (fileOutputStream) {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                int n=items.size();
                objectOutputStream.writeInt(n);
                MItem mItem;
                for (int i = 0; i < n; i++) {
                    mItem = items.get(i);
                    objectOutputStream.writeChar(mItem.type);
                    objectOutputStream.writeShort(mItem.a);
                    objectOutputStream.writeShort(mItem.b);
                }
                objectOutputStream.flush();
                objectOutputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                // write errors are ignored
            }
        } catch (FileNotFoundException e) {
            // missing file is ignored
        }
    }
    
    /**
     * Appends to items without clearing them, so call clear first to avoid duplicated entries. A
     * read error partway keeps the records read so far, and a negative count reads nothing.
     */
    void load(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try (fileInputStream) {
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                int n = objectInputStream.readInt();
                char cz;
                short az, bz;
                for (int i = 0; i < n; i++) {
                    cz = objectInputStream.readChar();
                    az = objectInputStream.readShort();
                    bz = objectInputStream.readShort();
                    items.add(new MItem(cz, az, bz));
                }
                objectInputStream.close();
                fileInputStream.close();
            } catch (IOException e) {
                // read errors are ignored
            }
        } catch (FileNotFoundException e) {
            // missing file is ignored
        }
    }

    /**
     * One fixed file shared by saveTmp and loadTmp, so each saveTmp replaces the previous one.
     */
    File getTmpFile() {
        String folder0=Environment.getExternalStorageDirectory().toString()+"/"+myFolder+"/.tmp";
        File myPath=new File(folder0);
        myPath.mkdirs();
        return new File(myPath, "tmp.mlt");
    }
    /**
     * name must have at least 13 characters, or substring throws StringIndexOutOfBoundsException;
     * longer names are cut to 13. mkdirs creates the .mlt folder when needed, and its result is
     * not checked.
     */
    File getNameFile(String name) {
        String folder0=Environment.getExternalStorageDirectory().toString()+"/"+myFolder+"/.mlt";
        File myPath=new File(folder0);
        myPath.mkdirs();                
        name=name.substring(0, 13);
        return new File(myPath, name+".mlt");
    }

    void saveTmp() {
        save(getTmpFile());
    }
    void loadTmp() {
        load(getTmpFile());
    }
    void loadName(String name) {
        load(getNameFile(name));
    }

}
