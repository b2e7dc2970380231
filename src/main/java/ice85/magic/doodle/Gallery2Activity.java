/*
 * Shows the saved drawings one to a page in a ViewPager fed by MyPagerAdapter. The buttons act on
 * the page in view through currentName, which looks up the pager's current index in the adapter's
 * fileNames. Play starts PlayActivity with that name as the "fileName" extra, Share passes it to
 * Share.sharePng, and Delete removes the files and then the list entry. Each button returns at
 * once when there are no pages, because currentName would otherwise index an empty list.
 */
package ice85.magic.doodle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Gallery: one saved drawing a page, with Play, Share and Delete for the page shown. Tapping the
 * image hides and shows the buttons.
 */
public class Gallery2Activity extends Activity {
	/**
	 * 1 while the button panel is shown and 0 while it is hidden; hideButtons flips it with XOR 1.
	 */
	int hideBtns;
	LinearLayout face;
	ViewPager pager;
	MyPagerAdapter pagerAdapter;
	Share share;
	Gallery2Activity act;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act=this;
		setContentView(R.layout.activity_gallery2);

		share=new Share(this);
		// MyPagerAdapter lists the folder, and listFiles gives null for a missing one.
		share.getFolderToSave("");
		// Created only after getFolderToSave, so the folder the adapter lists already exists where
		// it can be made.
		pagerAdapter=new MyPagerAdapter(this);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);

		hideBtns=1;
		face = (LinearLayout)findViewById(R.id.linearLayout2);

		Button btnPlay = (Button) findViewById(R.id.btn_play);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(pagerAdapter.getCount()==0) return;
				Intent intent = new Intent(act, PlayActivity.class);
				intent.putExtra("fileName", currentName());
				act.startActivity(intent);
			}});
		Button btnShare = (Button) findViewById(R.id.btn_share);
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(pagerAdapter.getCount()==0) return;
				share.sharePng(currentName());
			}});
		Button btnDel = (Button) findViewById(R.id.btn_del);
		btnDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(pagerAdapter.getCount()==0) return;
				share.delFiles(currentName());
				// Removes the same index that currentName read, and only after the files are gone;
				// notifyDataSetChanged then tells the pager its pages changed.
				pagerAdapter.fileNames.remove(pager.getCurrentItem());
				pagerAdapter.notifyDataSetChanged();
			}});
	}

	String currentName() {
		return pagerAdapter.fileNames.get(pager.getCurrentItem());
	}

	/**
	 * Each call flips between hidden and shown, so two taps restore the panel; GONE also gives up
	 * the panel's space in the layout.
	 */
	void hideButtons() {
		hideBtns =hideBtns ^1;
		if(hideBtns ==0) face.setVisibility(LinearLayout.GONE);
		else 			face.setVisibility(LinearLayout.VISIBLE);
	}
}
