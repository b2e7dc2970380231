/*
 * Saves drawings and shares them, with the paths all resolved against one folder on external
 * storage. A drawing is three files with one timestamp base name: the full PNG in the root folder,
 * a thumbnail PNG in .thb and the data written by Mult.save in .mlt. export zips these three
 * files, and StartActivity.importZip unpacks such a zip. saveBitmap and sharePng set uriShare,
 * fileShare and isErrorSave, and openDialog then attaches uriShare, so one of them must run before
 * it. The rest builds store intents and keeps a rate lock, a start time and a launch counter in
 * private SharedPreferences.
 */
package ice85.magic.doodle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Share {

	/**
	 * Name of the private preferences file that holds the keys tmLock, tmStart and counterGame.
	 */
	public static final String APP_PREFERENCES="ise85doodle";
	
	public MediaPlayer mMediaPlayer = null;
	Context context;
	/**
	 * This is the stream that openDialog attaches. Only saveBitmap and sharePng set it, so it
	 * stays null until one of them runs.
	 */
	Uri uriShare;
	String fileShare;
	/**
	 * Each save attempt resets this to 0. saveBitmap sets it to 1 when writing fails.
	 */
	int isErrorSave;
	SharedPreferences mSettings;
	/**
	 * Folder under the external storage root that holds every saved, thumbnail, data, temp and
	 * export file.
	 */
	String myFolder;
	String DEVELOPER;
	String PACKAGE_NAME;
	String APP_NAME;
	String MESSAGE;

	public Share(Context context) {
		this.context=context;
		myFolder=context.getResources().getString(R.string.myFolder);
		DEVELOPER =context.getString(R.string.DEVELOPER);
		PACKAGE_NAME =context.getApplicationContext().getPackageName();
		APP_NAME= context.getString(R.string.app_name);
		// The app name is put into the msg_share format string. openDialog uses the result as the
		// subject and as the start of the text.
		MESSAGE= String .format(context.getString(R.string.msg_share),APP_NAME);
		mSettings = context.getSharedPreferences(APP_PREFERENCES,Context.MODE_PRIVATE);
	}
	
	
	/**
	 * Opens a market: search for the developer's apps. If no activity handles the scheme, the
	 * exception is swallowed and nothing happens.
	 */
	void more(){
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:"+DEVELOPER));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			
		}
	}

	/**
	 * Opens the market: details page of this package. A missing handler is swallowed as in more().
	 */
	void review(){
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id="+PACKAGE_NAME));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
		}
	}

	/**
	 * Returns 1 and shows a long toast when the static flag set by StartActivity is 0, otherwise
	 * returns 0. Callers treat 1 as a signal to stop.
	 */
	int showMsgStore(){
		if(StartActivity.permissionStorage==0){
			Toast.makeText(context, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
			return 1;
		} else {
			return 0;
		}
	}	
	
	
	/**
	 * Sends a PNG stream with a promotional text through a chooser titled with the app name.
	 * Unlike more(), this has no catch around startActivity.
	 */
	void openDialog() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, MESSAGE + "Download: https://market.android.com/details?id=" +PACKAGE_NAME);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, MESSAGE);
		sendIntent.setType("image/png");
		sendIntent.putExtra(Intent.EXTRA_STREAM, uriShare);
		context.startActivity(Intent.createChooser(sendIntent,APP_NAME));
	}

	/**
	 * Builds <external root>/<myFolder>/<dir> and creates any missing folders, ignoring the result
	 * of mkdirs. With an empty dir it resolves to the drawing root.
	 */
	String getFolderToSave(String dir) {
		String PATH = Environment.getExternalStorageDirectory().toString() 
				+ "/"+ myFolder+"/"+dir;
		File file = new File(PATH);
		file.mkdirs();
		return file.toString();
	}
	
	/**
	 * The pattern always gives 13 characters: six date digits, an underscore and six time digits.
	 * delFiles depends on that length. Two saves within the same second get the same name, and the
	 * second overwrites the first.
	 */
	String dateToFileName() {
		Date mDate = new Date();
		SimpleDateFormat fileNameDate = new SimpleDateFormat("yyMMdd_HHmmss");
		return fileNameDate.format(mDate);
	}
	
	/**
	 * Overwrites .tmp/tmp.png and then opens the chooser. The chooser opens even when the save
	 * failed.
	 */
	void shareTmp(Bitmap bm){

		String folder=getFolderToSave(".tmp");
		File file = new File(folder,"tmp.png");
		saveBitmap(file,bm);
		openDialog();
	}
	
	void shareId(int resid){
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),resid);
		shareTmp(bm);
		// The PNG is already written by this point, so the decoded bitmap is freed once the
		// chooser has been started.
		bm.recycle();
	}	
	
	/**
	 * Shares a file that already exists without writing anything. The name "tmp.png" resolves in
	 * .tmp and any other name resolves in the root folder. The file is not checked for existence.
	 */
	void sharePng(String file_name){
		
		String folder;
		if(file_name.equals("tmp.png")){
			folder=getFolderToSave(".tmp");
		} else {
			folder=getFolderToSave("");
		}
		File file = new File(folder, file_name);
		uriShare = Uri.fromFile(file);
		fileShare= file.toString();
		isErrorSave=0;
		openDialog();
	}
	
	
	void export(String file_name){
		String rootFolder=Environment.getExternalStorageDirectory().toString() + "/"+ myFolder;
		File exportFolder=new File(rootFolder+"/export");
		exportFolder.mkdirs();
		String zipName=exportFolder + "/"+ file_name +".zip";
		
        // The entry names are fixed so that importZip can map each entry back to its folder,
        // whatever the base name was.
        zip(
        	new String[]{
        		rootFolder+"/.mlt/"+ file_name + ".mlt",
        		rootFolder+"/.thb/"+ file_name + ".png",
        		rootFolder+"/"+ file_name + ".png"
                },
            	new String[]{
        		"mlt.mlt","thb.png","img.png"
                },
                zipName
        );		
	}
	                  

	/**
	 * Same path as getFolderToSave("") but without creating the folder.
	 */
	String getFolderRoot(){
		return Environment.getExternalStorageDirectory().toString() + "/"+ myFolder;
	}

    void importImg(Uri content){
		
		
	}

    /**
     * Chunk size for each read when copying into the zip, and the buffer size of the input stream.
     */
    static int BUFFER = 1024;
    
    /**
     * _names[i] becomes the entry name for _files[i], so both arrays need the same length. Any
     * failure, such as a missing source file, is only logged and removes the partial zip, and the
     * caller gets no result.
     */
    public void zip(String[] _files, String[] _names, String zipFileName) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(zipFileName);
             ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(fileOutputStream))) {

            byte[] data = new byte[BUFFER];

            for (int i = 0; i < _files.length; i++) {
                FileInputStream fileInputStream = new FileInputStream(_files[i]);
                try (BufferedInputStream origin = new BufferedInputStream(fileInputStream, BUFFER)) {

                    ZipEntry entry = new ZipEntry(_names[i]);
                    zip.putNextEntry(entry);
                    int count;

                    // read returns -1 at the end of the source file, and each chunk is written
                    // into the current entry.
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        zip.write(data, 0, count);
                    }
                    origin.close();
                }
            }

            zip.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            new File(zipFileName).delete();
        }
    }

	
	
	/**
	 * uriShare and fileShare are set before writing, so after a failure openDialog still points at
	 * this file. PNG is lossless, so compress ignores the quality value 85.
	 */
	void saveBitmap(File file,Bitmap bm){
		uriShare = Uri.fromFile(file);
		fileShare= file.toString();
		isErrorSave=0;
		try (OutputStream fOut = new FileOutputStream(file)) {
			bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			Toast.makeText(context, "Error: " + fileShare, Toast.LENGTH_SHORT).show();
			Toast.makeText(context, "Error: " + fileShare, Toast.LENGTH_SHORT).show();
			Toast.makeText(context, "Error: " + fileShare, Toast.LENGTH_SHORT).show();
			isErrorSave=1;
		}
	}
	
	/**
	 * Writes the full image, then the thumbnail, then m's data, all under one new timestamp name.
	 * The thumbnail's saveBitmap runs last, so afterwards uriShare points at the thumbnail. bm
	 * belongs to the caller and is not recycled here.
	 */
	void saveFiles(Mult m, Bitmap bm){
        String file_name=dateToFileName();
        String folder=getFolderToSave("");
        File fileTmp = new File(folder, file_name+".png");
        saveBitmap(fileTmp,bm);
        // Crops a centred square as wide as the shorter side. Example: 720x1280 gives y 280 and a
        // 720x720 square; 1280x720 gives x 280.
        int w = Math.min(bm.getWidth(), bm.getHeight());
        Bitmap square=Bitmap.createBitmap(bm, (bm.getWidth()-w)/2, (bm.getHeight()-w)/2, w, w);
        // scaled bitmap
        int wScaled = w/3;
        Bitmap scaled = Bitmap.createScaledBitmap(square, wScaled, wScaled, false);
        //save .thb/
        String fThb=getFolderToSave(".thb");
        File fileScaled = new File(fThb, file_name+".png");
        saveBitmap(fileScaled,scaled);
        //save .mlt/*.mlt
        String fMlt=getFolderToSave(".mlt");
        File fileMlt = new File(fMlt, file_name+".mlt");
        m.save(fileMlt);
        // Freed only after both saves and the data write have finished.
        square.recycle();
        scaled.recycle();
	};
	
	void delFiles(String name){
        // name must have at least 13 characters or substring throws. Any extension or suffix after
        // the timestamp is dropped.
        String file_name=name.substring(0,13);  //base name without extension
        //img
        String folder=getFolderToSave("");
        File file = new File(folder, file_name+".png");
        // The three deletes ignore their results, so files that are already missing are skipped
        // without error.
        file.delete();
        //thumb
        String fThb=getFolderToSave(".thb");
        File fileThb = new File(fThb, file_name+".png");
        fileThb.delete();
        //mlt
        String fMlt=getFolderToSave(".mlt");
        File fileMlt = new File(fMlt, file_name+".mlt");
        fileMlt.delete(); 
	}
	
	
	/**
	 * 0 by default. After the user picks Rate it is 1, and onBackPressed then stops offering the
	 * rate dialog.
	 */
	int getRateLock(){
  	    return mSettings.getInt("tmLock",0);
	}
	
	void setRateLock0(){
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt("tmLock", 0);
		editor.commit();
	}

	void setRateLock1(){
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt("tmLock", 1);
		editor.commit();
	}

	
	void setTmStart(){
		long tm=System.currentTimeMillis();
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putLong("tmStart", tm);
		editor.commit();
	}
	
	/**
	 * Whole seconds since setTmStart stored its value. If nothing was stored, the default is the
	 * current time and the result is 0.
	 */
	long getTmInterval(){
		long tm1=System.currentTimeMillis();
		long tm0 = mSettings.getLong("tmStart", tm1);
		return (tm1-tm0)/1000;
	}

	int getCounterGame(){
		return mSettings.getInt("counterGame", 0);
	}

	void rstCounterGame(){
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt("counterGame", 0);
		editor.commit();
	}
	
	/**
	 * Read, add one, then commit synchronously. For example, a stored 5 becomes 6.
	 */
	void addCounterGame(){
		int counter = mSettings.getInt("counterGame", 0);
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt("counterGame", counter+1);
		editor.commit();
	}	
};
