/*
 * Supplies a ViewPager with one page per .png file found in the app folder on external storage.
 * The constructor collects the file names once. instantiateItem inflates pager_view, decodes the
 * matching file into its ImageView and adds the page to the pager, and destroyItem removes it
 * again. A tap on any image calls hideButtons on the owning Gallery2Activity through the shared
 * myOnClickListener.
 */
package ice85.magic.doodle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    public static final String CAPT1 = "capt1";
    public static final String ICON1 = "icon1";

    List <String> fileNames;
    Gallery2Activity act;
    String defPackage,folder, myFolder;
    MyPagerAdapter pagerAdapter;
    MyOnClickListener myOnClickListener;
    Dialog dialogType;
    int savePosition;
    Context context;
    private ExpandableListView.OnGroupClickListener myListGroupClicked = new ExpandableListView.OnGroupClickListener() {
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return false;
        }
    };
    public class MyListOnClickListener implements AdapterView.OnItemClickListener {

        long date;
        int mode;

        public MyListOnClickListener(int modeN, long dateN) {
            this.date=dateN;
            this.mode=modeN;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        }
    }
    public class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MyPagerAdapter.this.act.hideButtons();
        }
    }
    public MyPagerAdapter(Gallery2Activity activity) {
        this.act = activity;
        this.context=activity;
        // myFolder must be set before getListFiles runs, because both the listing and the later
        // folder path are built from it.
        this.myFolder=context.getResources().getString(R.string.myFolder);
        pagerAdapter=this;
        defPackage = act.getPackageName();
        fileNames = new ArrayList<String>();
        getListFiles();
        // folder ends with a slash so instantiateItem can append a file name directly.
        folder = Environment.getExternalStorageDirectory().toString()+ "/" + this.myFolder + "/";
        myOnClickListener = new MyOnClickListener();
    }
    /**
     * A folder that is missing or can't be read gives no pages. Names keep listFiles order, which
     * is not sorted.
     */
    void getListFiles() {
        File dir = new File(Environment.getExternalStorageDirectory(), "/"+this.myFolder+"/");
        File[] files = dir.listFiles();
        if (files == null) return;
        // Appends to fileNames without clearing them, so a second call would list each file twice.
        for (File file: files) {
            if (file.isFile()) {
                String name = file.getName();
                if (name.endsWith(".png")) {
                    this.fileNames.add(name);
                }
            }
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = act.getLayoutInflater().inflate(R.layout.pager_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // decodeFile returns null for a file it can't decode, which leaves the page blank instead
        // of throwing.
        Bitmap bitmap=BitmapFactory.decodeFile(this.folder + fileNames.get(position));
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(this.myOnClickListener);
        ((ViewPager) container).addView(view, 0);

        // The view itself is the page key, which isViewFromObject and destroyItem rely on.
        return view;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {

        return fileNames.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
