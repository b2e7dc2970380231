/*
 * Replays a saved drawing. onCreate loads the recording into Mult, builds the drawing view and
 * starts a Timer. Every 50 ms the Timer takes the next recorded step from Mult on the UI thread
 * and applies it to MDraw. The pause field is shared by the button listeners and the timer task,
 * and while it is 1 no steps are taken. Play either resumes a paused replay or restarts it on a
 * black canvas. GraphicsView only paints what MDraw holds, and onDestroy cancels the timer.
 */
package ice85.magic.doodle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends Activity {
	int displayHeight;
	int displayWidth;

	int hideBtns;
	LinearLayout face;
	Button btnPlay;
	Button btnPause;
	Button btnShare;
	GraphicsView gview = null;
	MDraw magicDraw;
	Palette palette;
	Share share;
	PlayActivity act;

	int pause=0;
	Timer timer;
	String fileName="";
	Mult mult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act=this;

		// The display size is read here, and the height is later reduced by the button bar before
		// it reaches MDraw.
		displayHeight =getWindow().getWindowManager().getDefaultDisplay().getHeight();
		displayWidth=getWindow().getWindowManager().getDefaultDisplay().getWidth();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_play);

		Bundle bundle = this.getIntent().getExtras();
		// The launching intent must carry a fileName extra, because the equals call below needs a
		// non-null value.
		fileName=bundle.getString("fileName");

		mult=new Mult(this);
		// "tmp.png" selects the temporary recording, and any other name is loaded by that name.
		if(fileName.equals("tmp.png")) mult.loadTmp();
		else mult.loadName(fileName);

		share=new Share(this);

		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mAdView.setAdSize(AdSize.BANNER);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout5);
		layout.addView(mAdView);

		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("A2904476D184D720F5BB5FE084E9B131");
		builder.addTestDevice("B4467C70A14398DD8DEF0684C9204885");
		builder.addTestDevice("3A4244B26EA168E0C757B15A33CB2813");
		builder.addTestDevice("A309FC3C7E700411A9D381A3D15F875D");
		mAdView.loadAd(builder.build());


		gview = new GraphicsView(this);
		layout = (LinearLayout) findViewById(R.id.LinearLayout4);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Index 0 puts the view first in LinearLayout4, and it fills both dimensions.
		layout.addView(gview, 0, params);


		// 55 dp becomes pixels, so at density 2.0 that is 110 px and a 1920 px tall display gives
		// MDraw a height of 1810.
		int btnh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
		displayHeight=displayHeight-btnh;

		palette=new Palette();
		magicDraw=new MDraw(this, palette, displayWidth,displayHeight);

		// A value of 1 means the control panel is shown.
		hideBtns=1;
		face = (LinearLayout)findViewById(R.id.linearLayout2);

		btnPlay = (Button) findViewById(R.id.btn_play);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback resumes only when it is paused and not finished. In every other case it
				// restarts on a cleared black canvas.
				if(mult.isEnd()==0 && pause==1){
					pause=0;
				}else {
					pause=0;
					magicDraw.clear(Color.BLACK);
					mult.startPlay();
				}
			}});
		btnPause = (Button) findViewById(R.id.btn_pause);
		btnPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pause=1;
			}});

		Button btnMenu = (Button) findViewById(R.id.btn_menu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// XOR flips 1 to 0 and 0 back to 1, and the panel is hidden at 0.
				hideBtns =hideBtns ^1;
				if(hideBtns ==0) face.setVisibility(LinearLayout.GONE);
				else 			face.setVisibility(LinearLayout.VISIBLE);
			}});

		timer = new Timer();
		// With no delay and a 50 ms period, about 20 steps run per second on the Timer's own
		// thread.
		timer.schedule(new UpdateTimeTask(), 0, 50);

		// The first replay starts at once, without the Play button.
		magicDraw.clear(Color.BLACK);
		mult.startPlay();
	}
	@Override
	public void onDestroy() {
		// Cancelling stops ticks that would otherwise keep posting work for a destroyed activity.
		timer.cancel();
		super.onDestroy();
	}

	class UpdateTimeTask extends TimerTask {
		@Override
		public void run() {
			// The check runs on the timer thread, so while paused no step is posted at all.
			if(pause==1) return;
			// Steps change MDraw and invalidate the view, so they are run on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// nextPlay returns a step code. Only the drag codes 0 to 2 use the point in
					// mult.mItem and redraw. Codes with no case, such as 3, do nothing.
					switch(mult.nextPlay()){
						case	0: //0 startdragall
							magicDraw.setPoint(mult.mItem.a, mult.mItem.b);
							magicDraw.actionDown();
							gview.invalidate();
							break;
						case	1: //1 enddragall
							magicDraw.setPoint(mult.mItem.a, mult.mItem.b);
							magicDraw.actionUp();
							gview.invalidate();
							break;
						case	2: //2 dragall
							magicDraw.setPoint(mult.mItem.a, mult.mItem.b);
							magicDraw.actionMove();
							gview.invalidate();
							break;
						// Codes 4 and 18 both set the mrr tag from mItem.a.
						case	4: //4 setMirr
							magicDraw.mrr.setTag(mult.mItem.a);
							break;
						case	5: //5 random palette
							magicDraw.palette.setRandom();
							break;
						case	6: //6 random palette2
							magicDraw.palette.setRandom2();
							break;
						case	7:
							magicDraw.setCenter0();
							break;
						case	8:
							magicDraw.setCenter1();
							break;
						case	9: //9 clear
							magicDraw.clear(mult.getColor());
							break;
						case 17: //17 set brush
							magicDraw.brush.setTag(mult.mItem.a);
							break;
						case 18: //18 setmd
							magicDraw.mrr.setTag(mult.mItem.a);
							break;
						case 19: //19 setpallet
							magicDraw.palette.setTag(mult.mItem.a);
							break;
					}
				}
			});
		}
	}

	public class GraphicsView extends View {
		Context context;
		int counter;
		public GraphicsView(Context context) {
			super(context);
			this.context=context;
		}

		@Override
		public void onSizeChanged(int xNew, int yNew, int xOld, int yOld){}

		@Override
		protected void onDraw(Canvas canvas) {
			magicDraw.draw(canvas);
		}
	}

}
