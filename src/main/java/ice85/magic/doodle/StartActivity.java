/*
 * Launch screen. onCreate records storage permission in a static flag that Share.showMsgStore
 * reads, and wires the play and gallery buttons to refuse to open while the flag is 0. It also
 * builds the rate and quit dialogs once, resets the stored start time and counts a launch. Back
 * press uses those stored values to choose between the two dialogs. The zip helpers read an
 * archive from a content Uri, and importZip writes its entries into the three drawing folders
 * under one new timestamp name.
 */
package ice85.magic.doodle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StartActivity extends Activity {

	Button 	btn_play;
	Button	btn_gallery;
	AlertDialog rateDialog ;
	AlertDialog quitDialog ;
	Share 	share;
	Activity act;
	
	static final int PERMISSION_REQUEST_CODE = 1;
	/**
	 * 1 means storage may be used and 0 means it was denied. It starts at 1, and only
	 * onRequestPermissionsResult sets it to 0. It is static so that Share can read it without an
	 * instance.
	 */
	static int permissionStorage=1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_start);
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		act=this;
		share=new Share(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
		// Runtime permission requests exist only from API 23. On earlier versions the permission
		// is granted at install.
		if(Build.VERSION.SDK_INT >= 23){
			if (checkPermission()) {
				permissionStorage=1;
			} else {
				requestPermission();
			}
		} else {
			permissionStorage=1;
		}		
		// The permission answer arrives later, so on a first request this check still sees the
		// previous flag value.
		share.showMsgStore();
		
		
		btn_play =(Button)findViewById(R.id.btn_play);
		btn_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks opening the drawing screen while storage is denied. The gallery button
				// below uses the same guard.
				if(share.showMsgStore()==1){
					return;
				}
				Intent intent = new Intent(act, MainActivity.class);
				act.startActivity(intent);
			}
		});

		btn_gallery =(Button)findViewById(R.id.btn_gallery);
		btn_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(share.showMsgStore()==1){
					return;
				}
				Intent intent = new Intent(act, Gallery2Activity.class);
				act.startActivity(intent);
			}
		});		
		
		// Built once here and only shown later from onBackPressed.
		rateDialog = myRateDialog();
		quitDialog = myQuitDialog();
	    // Each onCreate, including a recreated activity, restarts the timer and adds one to the
	    // launch counter.
	    share.setTmStart();
	    share.addCounterGame();
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 123) && (resultCode == Activity.RESULT_OK)) {
			Uri selectedImage = data.getData();
		}
	}

	/**
	 * Reads the DATA column of the first row the content resolver returns. When there is no
	 * cursor, it falls back to the Uri's own path.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		Cursor cursor = act.getContentResolver().query(contentUri, null, null, null, null);
		if (cursor == null) { 
			return contentUri.getPath();
		} else { 
			cursor.moveToFirst(); 
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA); 
			String ret= cursor.getString(idx);
			cursor.close();
			return ret;
		}
	}

	/**
	 * Walks the archive's entries and toasts the name when an entry is mlt.mlt. It stops at the
	 * first directory entry. Returns true if the archive was read, false on IOException.
	 */
	public boolean testZip(Uri uri) {
		try (InputStream inputStream = getContentResolver().openInputStream(uri);
				ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {
			ZipEntry entry;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				String name=entry.getName();
				if(name.equals("mlt.mlt")){
					Toast.makeText(act,name, Toast.LENGTH_LONG).show();
				}
				if (entry.isDirectory()) {
					zipInputStream.closeEntry();
					break;
				}
				zipInputStream.closeEntry();
			}
			zipInputStream.close();
			return true;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return false;
	}

	/**
	 * Every entry gets the same new timestamp base name f, so the image, thumbnail and data stay
	 * paired as saveFiles would write them.
	 */
	public boolean importZip(Uri uri) {
		String folder=share.getFolderRoot();
		String f=share.dateToFileName();
		try (InputStream inputStream = getContentResolver().openInputStream(uri);
				ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {
			ZipEntry entry;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				String outFileName="";
				String name=entry.getName();
				if(name.equals("mlt.mlt")){
					outFileName=folder+"/.mlt/"+f+".mlt";
				} else if (name.equals("thb.png")){
					outFileName=folder+"/.thb/"+f+".png";
				} else if (name.equals("img.png")){
					outFileName=folder+"/"+f+".png";
				} 
				// If an entry has an unrecognised name, the path is empty, FileOutputStream
				// throws and the import returns false.
				byte[] buffer = new byte[1024];
			    try (FileOutputStream fos = new FileOutputStream(outFileName)) {
			    	int len;
			    	// Here read returns -1 at the end of the current entry, not the end of the
			    	// archive.
			    	while ((len = zipInputStream.read(buffer)) != -1) {
			    		fos.write(buffer, 0, len);
			    	}
			    	fos.close();	
			    }
				zipInputStream.closeEntry();
			}
			zipInputStream.close();
			return true;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return false;
	}
	    



	private boolean checkPermission() {
	    int result = ContextCompat.checkSelfPermission(act,Manifest.permission.WRITE_EXTERNAL_STORAGE);
	    if (result == PackageManager.PERMISSION_GRANTED) {
	        return true;
	    } else {
	        return false;
	    }
	}

	private void requestPermission() {
	    if (ActivityCompat.shouldShowRequestPermissionRationale(act,
	            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
	        share.showMsgStore();
	    }
	    // Asked again after an earlier denial too; onRequestPermissionsResult records the answer.
	    ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
	}

	/**
	 * Only PERMISSION_REQUEST_CODE is handled. An empty grantResults, which happens when the
	 * request is interrupted, counts as a denial and sets the flag to 0.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case PERMISSION_REQUEST_CODE:
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	permissionStorage=1;
	            } else {
	            	permissionStorage=0;
	            }
	            break;
	    }
	}




	/**
	 * Cancel and cancelling with the back key both reset the launch counter and close the
	 * activity. Rate sets the lock so the dialog is not offered again, opens the store page and
	 * leaves the activity open.
	 */
	AlertDialog myRateDialog() {
		AlertDialog.Builder builder = new  AlertDialog.Builder(act);
		builder.setTitle("Rate");
		builder.setMessage("If you enjoy this game, please help rate. Thanks :)");

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				share.rstCounterGame();
				act.finish();
			}
		});

		builder.setNeutralButton("Rate", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				share.setRateLock1();
				share.review();
			}
		});

		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				share.rstCounterGame();
				act.finish();
			}
		});
		return builder.create();
	}

	/**
	 * The neutral button closes the activity. The negative button and cancelling only dismiss the
	 * dialog.
	 */
	AlertDialog myQuitDialog() {

		AlertDialog.Builder builder = new  AlertDialog.Builder(act);
		builder.setTitle(getString(R.string.D11));
		builder.setMessage(getString(R.string.D12));

		builder.setNegativeButton(getString(R.string.D13), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.setNeutralButton(getString(R.string.D14), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				act.finish();
			}
		});

		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});
		return builder.create();
	}

	/**
	 * Returns true only when there is an active network and it is both available and connected.
	 */
	private boolean checkInternetConnection(Context context) {   
	    ConnectivityManager connectivity = (ConnectivityManager)
	        this.getSystemService(Context.CONNECTIVITY_SERVICE);   
	    if (connectivity.getActiveNetworkInfo() == null)
	        return false;
	    else if (connectivity.getActiveNetworkInfo().isAvailable()==false)
	    	return false;
	    else if (connectivity.getActiveNetworkInfo().isConnected()==false)
	    	return false;
    	else 
    		return true;
	}

	
	@Override
	public void onBackPressed() {
		// The rate dialog needs all four conditions: no lock, more than 200 seconds since onCreate
		// stored the start time, at least 6 counted launches, and a connection. For example, a
		// sixth launch after 201 seconds online qualifies, while a fifth launch does not.
		if(share.getRateLock()==0
				&&share.getTmInterval()>200
				&&share.getCounterGame()>5 
				&&checkInternetConnection(StartActivity.this)
				){
			rateDialog.show();
		} else {
			quitDialog.show();
		}
	}

};
